package co.ronash.pushe.task;

import android.content.Context;

import co.ronash.pushe.log.Logger;
import co.ronash.pushe.util.DataMap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks and jobs one after another on the library's single background thread.
 */
public class TaskScheduler {
    private static final ExecutorService thread = Executors.newSingleThreadExecutor();
    private final Context context;

    private TaskScheduler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static TaskScheduler getInstance(Context context) {
        return new TaskScheduler(context);
    }

    public void execute(final BackgroundTask task) {
        thread.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run(context);
                } catch (RuntimeException e) {
                    Logger.error("Background task failed", e);
                }
            }
        });
    }

    public void schedule(Class<? extends Job> jobClass) {
        scheduleWithData(jobClass, null);
    }

    public void scheduleWithData(final Class<? extends Job> jobClass, final DataMap data) {
        execute(new BackgroundTask() {
            @Override
            public void run(Context context) {
                try {
                    jobClass.newInstance().run(context, data);
                } catch (InstantiationException | IllegalAccessException e) {
                    Logger.error("Creating job failed", e);
                }
            }
        });
    }
}
