package co.ronash.pushe.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class AppCollector {
    private final Context context;

    public AppCollector(Context context) {
        this.context = context;
    }

    /**
     * The installed packages, system apps with priority 1, the others 0.
     */
    public List<AppEntry> collect() {
        List<AppEntry> apps = new ArrayList<>();
        // Flags 0: only the package name and version are read.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            // Updated system apps keep FLAG_SYSTEM, so they also get priority 1.
            boolean system = (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // versionName may be null; it is stored as it is.
            apps.add(new AppEntry(info.packageName, info.versionName, system ? 1 : 0));
        }
        return apps;
    }

    /**
     * The package that installed this app, null when none did.
     */
    public String getInstaller() {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }
}
