package co.ronash.pushe.device;

import android.content.Context;
import android.os.Build;

public class DeviceInfo {

    /**
     * The context is not used, and the object keeps no state.
     */
    public DeviceInfo(Context context) {
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
