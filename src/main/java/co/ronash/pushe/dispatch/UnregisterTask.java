package co.ronash.pushe.dispatch;

import android.content.Context;

import co.ronash.pushe.collection.CollectionManager;
import co.ronash.pushe.collection.CollectionType;
import co.ronash.pushe.task.BackgroundTask;
import co.ronash.pushe.task.TaskScheduler;
import co.ronash.pushe.task.jobs.SyncJob;

/**
 * Starts every collection type, then schedules a sync job instead of running it inline.
 */
class UnregisterTask extends BackgroundTask {
    final RegistrationHandler handler;

    UnregisterTask(RegistrationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run(final Context context) {
        for (final CollectionType type : CollectionType.values()) {
            CollectionManager.getInstance().start(context, type);
        }

        TaskScheduler.getInstance(context).schedule(SyncJob.class);
    }
}
