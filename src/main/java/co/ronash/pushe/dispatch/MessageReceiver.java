package co.ronash.pushe.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.ronash.pushe.log.Logger;
import co.ronash.pushe.message.ServerResponse;
import co.ronash.pushe.message.downstream.DownstreamMessage;
import co.ronash.pushe.message.downstream.MessageType;
import co.ronash.pushe.message.downstream.NotificationMessage;
import co.ronash.pushe.message.downstream.SentryConfigMessage;
import co.ronash.pushe.message.downstream.TopicsMessage;
import co.ronash.pushe.message.downstream.WebViewMessage;
import co.ronash.pushe.task.BackgroundTask;
import co.ronash.pushe.task.TaskScheduler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the messages that the device's push service delivers: the string extra "message" holds
 * {"message_id": ..., "<type code>": {body}}. Each body present goes to its type's handler on the
 * background thread.
 */
public class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final JSONObject message;
        try {
            // A missing extra gives null, which the JSONObject constructor rejects with
            // NullPointerException. In both cases the message is dropped.
            message = new JSONObject(intent.getStringExtra("message"));
        } catch (JSONException | NullPointerException e) {
            Logger.warn("Ignoring a push message that is not JSON", e);
            return;
        }
        // Only parsing happens on the receiver's thread. The handling moves to the background
        // because onReceive must return quickly.
        TaskScheduler.getInstance(context).execute(new BackgroundTask() {
            @Override
            public void run(Context context) {
                // An absent id becomes the empty string, not null.
                String id = message.optString("message_id");
                // One message may carry several bodies. Each body present is handled, in enum
                // order, within this one task.
                for (MessageType type : MessageType.values()) {
                    JSONObject body = message.optJSONObject(type.getCode());
                    if (body != null)
                        dispatch(context, type, id, body);
                }
            }
        });
    }

    /**
     * A new handler for each body, so no state carries from one message to the next.
     */
    private void dispatch(Context context, MessageType type, String id, JSONObject body) {
        switch (type) {
            case NOTIFICATION:
                new NotificationHandler(context).handle(new NotificationMessage(id, body));
                break;
            case RESPONSE:
                // A response body goes to the registration result, whatever request it answers.
                new RegistrationHandler(context).onRegisterResult(new ServerResponse(body));
                break;
            case TOPICS:
                new TopicSubscriptionHandler(context).handle(new TopicsMessage(id, body));
                break;
            case DEVICE_INFO:
                new DeviceInfoHandler(context).handle(new DownstreamMessage(type, id, body));
                break;
            case USER_INFO:
                new UserInfoHandler(context).handle(new DownstreamMessage(type, id, body));
                break;
            case APP_LIST:
                new TopicSyncHandler(context).handle(new DownstreamMessage(type, id, body));
                break;
            case SENTRY_CONFIG:
                new SentryHandler(context).handle(new SentryConfigMessage(id, body));
                break;
            case WEBVIEW_NOT_SHOW_NOTIFICATION:
                new WebviewHandler(context).handle(new WebViewMessage(id, body));
                break;
        }
    }
}
