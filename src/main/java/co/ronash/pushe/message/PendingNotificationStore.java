package co.ronash.pushe.message;

import android.content.Context;

import co.ronash.pushe.message.downstream.NotificationMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Notifications waiting for a retry, kept in memory by message id.
 */
public class PendingNotificationStore {
    private static final PendingNotificationStore instance = new PendingNotificationStore();
    /**
     * In memory only, so pending messages are lost when the process ends. The concurrent map lets
     * add and remove run on different threads.
     */
    private final Map<String, NotificationMessage> messages = new ConcurrentHashMap<>();

    public static PendingNotificationStore getInstance() {
        return instance;
    }

    public void add(Context context, NotificationMessage message) {
        // A second message with the same id replaces the first. The context is not used.
        messages.put(message.getMessageId(), message);
    }

    /** Takes the message out; null when none is pending under that id. */
    public NotificationMessage remove(String messageId) {
        return messages.remove(messageId);
    }
}
