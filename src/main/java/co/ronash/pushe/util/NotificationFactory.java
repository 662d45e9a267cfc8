package co.ronash.pushe.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import co.ronash.pushe.exception.NotificationException;
import co.ronash.pushe.message.downstream.NotificationMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Builds the notification of a message; its images are downloaded here.
 */
public class NotificationFactory {

    public static Notification.Builder create(Context context, NotificationMessage message, int id) throws NotificationException {
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setTicker(message.getTicker())
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null)
            builder.setContentIntent(PendingIntent.getActivity(context, id, launch, 0));
        if (message.getBigContent() != null) {
            builder.setStyle(new Notification.BigTextStyle().setBigContentTitle(message.getBigTitle())
                    .bigText(message.getBigContent()).setSummaryText(message.getSummary()));
        }
        if (message.getIconUrl() != null)
            builder.setLargeIcon(download(message.getIconUrl()));
        if (message.getImageUrl() != null) {
            builder.setStyle(new Notification.BigPictureStyle().setBigContentTitle(message.getBigTitle())
                    .bigPicture(download(message.getImageUrl())).setSummaryText(message.getSummary()));
        }
        return builder;
    }

    private static Bitmap download(String url) throws NotificationException {
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null)
                    throw new IOException("not an image");
                return bitmap;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new NotificationException("Downloading " + url + " failed", e);
        }
    }
}
