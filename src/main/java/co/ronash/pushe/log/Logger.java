package co.ronash.pushe.log;

import android.util.Log;

/**
 * Writes the library's log to android.util.Log under the tag "Pushe". Each call may add a LogData
 * or a Throwable.
 */
public class Logger {
    private static final String TAG = "Pushe";

    public static void debug(String message, Object... extra) {
        log(Log.DEBUG, message, extra);
    }

    public static void info(String message, Object... extra) {
        log(Log.INFO, message, extra);
    }

    public static void warn(String message, Object... extra) {
        log(Log.WARN, message, extra);
    }

    public static void error(String message, Object... extra) {
        log(Log.ERROR, message, extra);
    }

    private static void log(int priority, String message, Object[] extra) {
        StringBuilder text = new StringBuilder(message);
        for (Object item : extra) {
            // Each extra goes on its own line. A Throwable becomes its stack trace; anything else
            // uses its toString.
            text.append('\n').append(item instanceof Throwable ? Log.getStackTraceString((Throwable) item) : item);
        }
        // A single println keeps the message and its extras together under one tag.
        Log.println(priority, TAG, text.toString());
    }
}
