package co.ronash.pushe.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's own SharedPreferences file.
 */
public class Preferences {
    private final SharedPreferences preferences;

    private Preferences(Context context) {
        // The platform returns the same SharedPreferences object for a name within a process, so
        // every wrapper shares the same state.
        preferences = context.getSharedPreferences("pushe", Context.MODE_PRIVATE);
    }

    public static Preferences getInstance(Context context) {
        return new Preferences(context);
    }

    public void put(String key, String value) {
        // apply() updates memory at once and writes to disk later, so a crash before the write can
        // lose the value.
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * A key stored with another type makes this throw ClassCastException.
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
