package co.ronash.pushe.dispatch;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.util.Patterns;

import co.ronash.pushe.exception.NotificationException;
import co.ronash.pushe.handlers.MessageHandler;
import co.ronash.pushe.log.LogData;
import co.ronash.pushe.log.Logger;
import co.ronash.pushe.message.PendingNotificationStore;
import co.ronash.pushe.message.downstream.DownstreamMessage;
import co.ronash.pushe.message.downstream.MessageType;
import co.ronash.pushe.message.downstream.NotificationMessage;
import co.ronash.pushe.storage.MessageStore;
import co.ronash.pushe.storage.Preferences;
import co.ronash.pushe.task.TaskScheduler;
import co.ronash.pushe.task.jobs.NotificationRetryJob;
import co.ronash.pushe.util.DataMap;
import co.ronash.pushe.util.JsonUtils;
import co.ronash.pushe.util.NotificationFactory;
import co.ronash.pushe.util.NotificationIdGenerator;
import co.ronash.pushe.util.PostNotificationAction;

/**
 * Handles notification messages. It applies the message filters, shows the notification, and
 * always broadcasts the message contents to the host app. Its mediaPlayer field is shared with
 * SoundTask and StopSoundRunnable.
 */
public class NotificationHandler implements MessageHandler {

    MediaPlayer mediaPlayer;
    Context context;

    public NotificationHandler(Context context) {
        this.context = context;
    }

    // Appends a screen density suffix to the icon file name, before its extension
    private static String resolveIconUrl(String iconUrl, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        String suffix = "";
        if (metrics.densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
            suffix = "-m";
        } else if (metrics.densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            suffix = "-h";
        } else if (metrics.densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
            suffix = "-xh";
        } else if (metrics.densityDpi <= DisplayMetrics.DENSITY_XXHIGH) {
            suffix = "-xxh";
        } else if (metrics.densityDpi > DisplayMetrics.DENSITY_XXHIGH) {
            suffix = "-xxh";
        }
        // The extension keeps its leading dot, so the suffix is inserted between the base name and
        // ".ext". A URL without a dot is kept as it is.
        if (iconUrl.lastIndexOf(".") < 0) return iconUrl;
        String extension = iconUrl.substring(iconUrl.lastIndexOf("."));
        iconUrl = iconUrl.substring(0, iconUrl.lastIndexOf("."));
        iconUrl = iconUrl.concat(suffix);
        iconUrl = iconUrl.concat(extension);
        Logger.debug("Notification Icon url for this device ", new LogData("density", String.valueOf(metrics.densityDpi), "Icon url", iconUrl));
        return iconUrl;
    }

    /**
     * Checks to see if URL is valid.
     * If it is valid, returns true; otherwise, returns false.
     * @param url URL to be checked
     * @return Returns true if URL is valid, otherwise false.
     */
    public static boolean isValidUrl(final String url) {
        // Null and empty values are rejected before the pattern is applied, because matcher()
        // cannot take a null input.
        if (url == null || url.isEmpty())
            return false;
        return Patterns.WEB_URL.matcher(url).matches();
    }

    @Override
    public void handle(DownstreamMessage message) {
        // Both type checks lead to a cast to NotificationMessage, so any message that matches must
        // actually be one.
        if (MessageType.NOTIFICATION.equals(message.getType()) || "t30".equals(message.getType())) {
            final NotificationMessage notificationMessage = (NotificationMessage) message;
            // A message that fails either filter is dropped completely: no notification is shown
            // and nothing is broadcast.
            if (notificationMessage.hasPrimaryFilter() && !notificationMessage.passesPrimaryFilter(context)) {
                return;
            }
            if (notificationMessage.hasSecondaryFilter() && !notificationMessage.passesSecondaryFilter(context)) {
                return;
            }
            // The icon URL is rewritten before the notification is built and before the broadcast,
            // so both see the density-specific URL.
            if (notificationMessage.getIconUrl() != null) {
                notificationMessage.setIconUrl(resolveIconUrl(notificationMessage.getIconUrl(), context));
            }

            // The user's "notif_off" setting is bypassed only by forced messages. A message
            // without a title never shows a notification, but it is still broadcast.
            boolean notificationOff = Preferences.getInstance(context).getBoolean("notif_off", false);
            if (notificationMessage.showsNotification() && notificationMessage.getTitle() != null && (!notificationOff || notificationMessage.isForced())) {
                try {
                    showNotification(notificationMessage);
                } catch (NotificationException e) {
                    PendingNotificationStore.getInstance().add(context, notificationMessage);
                    DataMap jobData = new DataMap();
                    jobData.putValue("message_id", notificationMessage.getMessageId());
                    jobData.putValue("image_retry", "true");
                    Logger.warn("First attempt at loading notification failed, scheduling task");
                    TaskScheduler.getInstance(context).scheduleWithData(NotificationRetryJob.class, jobData);
                }
            }
            // This runs whether or not a notification was shown.
            broadcastMessage(notificationMessage);
        }
    }

    /**
     * Showing a notification
     * @param message Message which contains notification contents
     */
    public void showNotification(NotificationMessage message) throws NotificationException {
        MessageStore database = MessageStore.getInstance(context);
        database.open();
        if (!database.hasMessage(message.getMessageId())) {
            database.saveMessage(message.getMessageId(), message.getType().getCode());
        } else if (!message.hasSecondaryFilter() && !message.allowsDuplicate()) {
            Logger.debug("Ignoring duplicate notification with MessageID = " + message.getMessageId());
            return;
        }
        // A fresh id is taken for every notification shown, so repeated messages never replace
        // each other.
        int notificationId = NotificationIdGenerator.next();
        Notification notification = NotificationFactory.create(context, message, notificationId).build();

        // When the sound URL is valid, posting is handed to SoundTask, which posts the
        // notification only after the sound has been prepared.
        if (isValidUrl(message.getSoundUrl())) {
            SoundTask soundTask = new SoundTask(this);
            soundTask.execute(message.getSoundUrl(), notificationId, notification);
        } else {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, notification);
        }

        // The post action runs after posting or handing off, but not for ignored duplicates.
        if (message.hasPostAction()) PostNotificationAction.run(context);
    }

    /**
     * Broadcasting converted message to application
     * @param message The message which must be broadcasted to application
     */
    public void broadcastMessage(NotificationMessage message) {

        Intent intent = new Intent("co.ronash.pushe.RECEIVE");
        intent.setPackage(context.getPackageName());

        if (message.getCustomContent() != null) {
            Logger.info("Invoking custom message handler", new LogData("Custom Message", message.getCustomContent().asString()));
            intent.putExtra("json", JsonUtils.toJson(message.getCustomContent()));
        }
        DataMap broadcastMessage = new DataMap();
        broadcastMessage.put("title", message.getTitle());
        broadcastMessage.put("bigTitle", message.getBigTitle());
        broadcastMessage.put("content", message.getContent());
        broadcastMessage.put("bigContent", message.getBigContent());
        broadcastMessage.put("summary", message.getSummary());
        broadcastMessage.put("ticker", message.getTicker());
        broadcastMessage.put("imageUrl", message.getImageUrl());
        broadcastMessage.put("iconUrl", message.getIconUrl());
        intent.putExtra("messageContent", JsonUtils.toJson(broadcastMessage));
        context.startService(intent);
    }
}
