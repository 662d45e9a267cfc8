package co.ronash.pushe.log;

import android.content.Context;

import co.ronash.pushe.storage.Preferences;

import java.util.Random;

/**
 * Error reporting is on when a DSN is stored and a draw 0..99 is below the stored percent. While
 * on, an uncaught exception is logged before it goes on to the previous handler.
 */
public class ErrorReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Static and volatile, so a later init on any thread also switches the installed handler on or
     * off.
     */
    private static volatile boolean enabled;
    private final Thread.UncaughtExceptionHandler previous;

    private ErrorReporter(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static void init(Context context) {
        Preferences preferences = Preferences.getInstance(context);
        // The draw is 0..99. Percent 30 enables on draws 0..29, about 30% of runs. Percent 0 never
        // enables, and 100 always does.
        enabled = preferences.getString("user_sentry_report_dsn", null) != null
                && new Random().nextInt(100) < preferences.getInt("user_sentry_report_percent", 0);
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Installs only once, so repeated init calls do not wrap the previous handler twice.
        if (enabled && !(current instanceof ErrorReporter))
            Thread.setDefaultUncaughtExceptionHandler(new ErrorReporter(current));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        if (enabled)
            Logger.error("Uncaught exception in thread " + thread.getName(), error);
        // Handing on keeps the default crash behaviour. previous is null when no handler was
        // installed before.
        if (previous != null)
            previous.uncaughtException(thread, error);
    }
}
