package co.ronash.pushe.task.jobs;

import android.content.Context;

import co.ronash.pushe.collection.CollectionManager;
import co.ronash.pushe.collection.CollectionType;
import co.ronash.pushe.task.Job;
import co.ronash.pushe.util.DataMap;

/**
 * Runs the handler of each collection type that is due and records the time.
 */
public class SyncJob extends Job {

    @Override
    public void run(Context context, DataMap data) {
        CollectionManager manager = CollectionManager.getInstance();
        for (CollectionType type : CollectionType.values()) {
            if (manager.isDue(context, type)) {
                type.createHandler(context).handle(null);
                manager.setCollected(context, type);
            }
        }
    }
}
