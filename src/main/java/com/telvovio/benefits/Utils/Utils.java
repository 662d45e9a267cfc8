package com.telvovio.benefits.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import java.util.TimeZone;

/**
 * Network state and the app's settings, kept in the default shared preferences.
 */
public class Utils {
    private Context context;
    private SharedPreferences prefs;

    public Utils(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A setting that was never stored counts as on.
     */
    public boolean shouldNotify(String key) {
        return prefs.getBoolean(key, true);
    }

    public int getLastPostId() {
        return prefs.getInt("last_post_id", 0);
    }

    public void setLastPostId(int id) {
        prefs.edit().putInt("last_post_id", id).apply();
    }

    /**
     * True unless setDayNotify ran earlier on the same (Persian calendar) day.
     */
    public boolean firstTimeOfDayNotify() {
        return prefs.getLong("notify_day", 0) != today();
    }

    public void setDayNotify() {
        prefs.edit().putLong("notify_day", today()).apply();
    }

    /**
     * Today's local date as PersianCalendarUtils packs it. 2440588 is the Julian day number of
     * 1970-01-01.
     */
    private static long today() {
        long now = System.currentTimeMillis();
        long days = (now + TimeZone.getDefault().getOffset(now)) / 86400000L;
        return PersianCalendarUtils.julianToPersian(2440588 + days);
    }
}
