package co.ronash.pushe.collection;

import android.content.Context;

import co.ronash.pushe.storage.Preferences;

/**
 * Keeps, in Preferences, which collection types are started and when each was last collected.
 */
public class CollectionManager {
    private static final CollectionManager INSTANCE = new CollectionManager();
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    public static CollectionManager getInstance() {
        return INSTANCE;
    }

    public void start(Context context, CollectionType type) {
        // The key ends with the enum name, e.g. "$collection_started_APP_LIST", so renaming a
        // constant loses its stored state.
        Preferences.getInstance(context).put("$collection_started_" + type, true);
    }

    public void reset(Context context, CollectionType type) {
        // Time 0 makes isDue true at the next check, as long as the type is started.
        Preferences.getInstance(context).put("$collection_time_" + type, 0L);
    }

    /**
     * Whether the type is started and was not collected in the last 24 hours (or since its reset).
     */
    public boolean isDue(Context context, CollectionType type) {
        Preferences preferences = Preferences.getInstance(context);
        return preferences.getBoolean("$collection_started_" + type, false)
                && System.currentTimeMillis() - preferences.getLong("$collection_time_" + type, 0L) >= DAY;
    }

    public void setCollected(Context context, CollectionType type) {
        Preferences.getInstance(context).put("$collection_time_" + type, System.currentTimeMillis());
    }
}
