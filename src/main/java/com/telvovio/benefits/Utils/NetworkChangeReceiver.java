/*
 * Decides on each received broadcast whether to post a new-post notification. It requires the
 * network to be up, the "notifications_new_post" preference to allow it, and
 * Utils.firstTimeOfDayNotify to agree. It then asks FeedProvider for the latest post, passing
 * itself as the callback. onSuccess compares that post's id with the stored last id and, if the
 * post is newer, posts a notification that opens SplashActivity with the post id.
 */
package com.telvovio.benefits.Utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.Html;

import com.telvovio.benefits.R;
import com.telvovio.benefits.Utils.Posts.POJOS.Feeds;
import com.telvovio.benefits.activities.SplashActivity;

import java.util.ArrayList;

public class NetworkChangeReceiver extends BroadcastReceiver implements Interfaces.VolleyCallback {

    private Context context;
    private Utils utils;
    private FeedProvider mFeedProvider;
    @Override
    public void onReceive(Context context, Intent intent) {
        // Context and utils are kept in fields because the asynchronous onSuccess callback needs
        // them after onReceive has returned.
        this.context=context;
        utils = new Utils(context);
        if (utils.isNetworkAvailable()&&utils.shouldNotify("notifications_new_post")) {
            if(utils.firstTimeOfDayNotify()){
                mFeedProvider=new FeedProvider(context);
                mFeedProvider.getlastPost("خواص-میوه-ها",this);
            }
        }
    }
    private void sendNotification(Intent intent, String title,String shortContent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The fixed prompt string goes in the title slot, and the post title, rendered from HTML,
        // goes in the text line.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(shortContent)
                .setContentText(Html.fromHtml(title))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification id 0 and request code 0 are fixed, so a new notification replaces the
        // previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }
    @Override
    public void onPreRequest() {

    }

    @Override
    public void onSuccess(ArrayList<Feeds> result) {

        // Only a first post whose id exceeds the stored last id triggers a notification, and
        // setDayNotify is called only after a notification has actually been sent.
        if(result!=null && utils.getLastPostId()<result.get(0).getId())
        {
            Intent i = new Intent(context, SplashActivity.class);
            i.putExtra("NotificationPostId",result.get(0).getId());
            sendNotification(i, result.get(0).getTitle(),"برای مشاهده کلیک کنید");
            utils.setDayNotify();
        }
    }

    @Override
    public void onFailure(String msg) {

    }
}
