package co.ronash.pushe.dispatch;

import android.content.Context;

import co.ronash.pushe.collection.CollectionManager;
import co.ronash.pushe.collection.CollectionType;
import co.ronash.pushe.task.BackgroundTask;
import co.ronash.pushe.task.jobs.SyncJob;

/**
 * Resets every collection type, then runs a sync immediately on this thread.
 */
class RegisterTask extends BackgroundTask {
    final RegistrationHandler handler;

    RegisterTask(RegistrationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run(final Context context) {
        for (final CollectionType type : CollectionType.values()) {
            CollectionManager.getInstance().reset(context, type);
        }

        new SyncJob().run(handler.context, null);
    }
}
