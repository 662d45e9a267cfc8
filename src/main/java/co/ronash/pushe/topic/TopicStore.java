package co.ronash.pushe.topic;

import android.content.Context;

import co.ronash.pushe.storage.Preferences;

/**
 * The subscribed topics: Preferences holds "$topic_NAME" true for each.
 */
public class TopicStore {
    private static final TopicStore INSTANCE = new TopicStore();

    public static TopicStore getInstance() {
        return INSTANCE;
    }

    public void add(Context context, Topic topic) {
        Preferences.getInstance(context).put("$topic_" + topic.getName(), true);
    }

    public void remove(Context context, Topic topic) {
        Preferences.getInstance(context).put("$topic_" + topic.getName(), false);
    }
}
