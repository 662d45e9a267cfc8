package co.ronash.pushe.task.jobs;

import android.content.Context;

import co.ronash.pushe.dispatch.NotificationHandler;
import co.ronash.pushe.exception.NotificationException;
import co.ronash.pushe.log.LogData;
import co.ronash.pushe.log.Logger;
import co.ronash.pushe.message.PendingNotificationStore;
import co.ronash.pushe.message.downstream.NotificationMessage;
import co.ronash.pushe.storage.MessageStore;
import co.ronash.pushe.task.Job;
import co.ronash.pushe.util.DataMap;

/**
 * Shows again a notification whose first attempt failed; data "message_id" names it in the
 * PendingNotificationStore. A second failure is only logged.
 */
public class NotificationRetryJob extends Job {

    @Override
    public void run(Context context, DataMap data) {
        String id = (String) data.get("message_id");
        NotificationMessage message = PendingNotificationStore.getInstance().remove(id);
        if (message == null)
            return;
        // The first attempt stored the id before failing; without this the retry is a duplicate.
        MessageStore store = MessageStore.getInstance(context);
        store.open();
        store.removeMessage(id);
        try {
            new NotificationHandler(context).showNotification(message);
        } catch (NotificationException e) {
            Logger.error("Retrying notification failed", new LogData("message_id", id), e);
        }
    }
}
