package co.ronash.pushe;

import android.content.Context;
import android.content.pm.PackageManager;

public class GooglePlayInfo {

    /**
     * The version name of Google Play services, null when it is not installed.
     */
    public static String getVersion(Context context) {
        try {
            // Flags 0 asks for no extra package data; only versionName is read.
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
