package co.ronash.pushe.task;

import android.content.Context;

/**
 * Work run once on the scheduler's background thread.
 */
public abstract class BackgroundTask {
    /**
     * Called with the scheduler's context, off the main thread, so it may block.
     */
    public abstract void run(Context context);
}
