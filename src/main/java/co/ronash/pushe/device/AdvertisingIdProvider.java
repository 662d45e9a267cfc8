package co.ronash.pushe.device;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;

public class AdvertisingIdProvider {
    private final Context context;

    private AdvertisingIdProvider(Context context) {
        this.context = context;
    }

    public static AdvertisingIdProvider getInstance(Context context) {
        return new AdvertisingIdProvider(context);
    }

    /**
     * The device's advertising id, from the ad service.
     */
    public String getId() throws IOException {
        // This call blocks on the ad service, and the library refuses calls from the main thread.
        // The IOException reaches the caller.
        return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }
}
