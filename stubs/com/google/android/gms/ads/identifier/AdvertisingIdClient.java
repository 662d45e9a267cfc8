// Stand-in for Play services' advertising-id client. There is no ad service here, so asking for
// the id always fails with IOException, as the real client does when the service can't be reached.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    /**
     * No main-thread check, unlike Play services.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("No advertising id service on this device");
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
