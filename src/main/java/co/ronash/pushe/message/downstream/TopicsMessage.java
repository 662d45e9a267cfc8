package co.ronash.pushe.message.downstream;

import co.ronash.pushe.topic.Topic;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Topics to subscribe and to unsubscribe (arrays of names, absent = empty).
 */
public class TopicsMessage extends DownstreamMessage {

    public TopicsMessage(String messageId, JSONObject body) {
        super(MessageType.TOPICS, messageId, body);
    }

    public List<Topic> getSubscribeTopics() {
        return topics("subscribe");
    }

    public List<Topic> getUnsubscribeTopics() {
        return topics("unsubscribe");
    }

    private List<Topic> topics(String key) {
        // A fresh list on each call. An absent or non-array key gives an empty list, never null.
        List<Topic> topics = new ArrayList<>();
        JSONArray names = body.optJSONArray(key);
        for (int i = 0; names != null && i < names.length(); i++) {
            // Entries that are not strings are turned into their text form.
            topics.add(new Topic(names.optString(i)));
        }
        return topics;
    }
}
