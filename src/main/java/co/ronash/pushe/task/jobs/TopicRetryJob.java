package co.ronash.pushe.task.jobs;

import android.content.Context;

import co.ronash.pushe.dispatch.TopicSubscriptionHandler;
import co.ronash.pushe.task.Job;
import co.ronash.pushe.util.DataMap;

/**
 * Retries the failed topics: data "task_action" ("subscribe" or "unsubscribe") and "topics"
 * (names joined by ';').
 */
public class TopicRetryJob extends Job {

    @Override
    public void run(Context context, DataMap data) {
        TopicSubscriptionHandler handler = new TopicSubscriptionHandler(context);
        handler.updateTopics((String) data.get("task_action"), handler.splitTopics((String) data.get("topics")));
    }
}
