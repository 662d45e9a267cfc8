package co.ronash.pushe.device;

/**
 * An installed app: package, version name and priority (0 user-installed, 1 system).
 */
public class AppEntry {
    private final String packageName;
    private final String version;
    private final int priority;

    /**
     * Values are stored as given, with no checks; version may be null.
     */
    public AppEntry(String packageName, String version, int priority) {
        this.packageName = packageName;
        this.version = version;
        this.priority = priority;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersion() {
        return version;
    }

    public int getPriority() {
        return priority;
    }
}
