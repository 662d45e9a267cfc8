package co.ronash.pushe.util;

import android.content.Context;
import android.os.PowerManager;

/**
 * Runs after a notification is posted: wakes the screen for a few seconds.
 */
public class PostNotificationAction {

    public static void run(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        power.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "pushe:notification").acquire(5000);
    }
}
