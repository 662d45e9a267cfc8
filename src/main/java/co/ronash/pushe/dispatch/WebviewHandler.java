package co.ronash.pushe.dispatch;

import android.content.Context;
import android.content.Intent;

import co.ronash.pushe.activities.WebviewActivity;
import co.ronash.pushe.handlers.MessageHandler;
import co.ronash.pushe.message.downstream.DownstreamMessage;
import co.ronash.pushe.message.downstream.MessageType;
import co.ronash.pushe.message.downstream.WebViewMessage;
import co.ronash.pushe.storage.Preferences;

/**
 * Opens a web view for WEBVIEW_NOT_SHOW_NOTIFICATION messages. Other message types are ignored.
 */
public class WebviewHandler implements MessageHandler {
    private Context context;

    public WebviewHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handle(DownstreamMessage message) {
        if (MessageType.WEBVIEW_NOT_SHOW_NOTIFICATION.equals(message.getType())) {
            // Unlike notifications, "notif_off" cannot be overridden here.
            if (Preferences.getInstance(context).getBoolean("notif_off", false))
                return;
            WebViewMessage showWebViewMessage = (WebViewMessage) message;
            if (showWebViewMessage.hasPrimaryFilter() && !showWebViewMessage.passesPrimaryFilter(context)) {
                return;
            }
            if (showWebViewMessage.hasSecondaryFilter() && !showWebViewMessage.passesSecondaryFilter(context)) {
                return;
            }
            final Intent showWebViewIntent = new Intent(context, WebviewActivity.class);
            // NEW_TASK is needed to start an activity from a context that is not an activity.
            // NO_HISTORY removes the activity from the back stack once the user leaves it.
            showWebViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            showWebViewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            showWebViewIntent.putExtra("url", showWebViewMessage.getUrl());
            showWebViewIntent.putExtra("webview_original_msgId", showWebViewMessage.getOriginalMessageId());
            showWebViewIntent.setAction("co.ronash.pushe.SHOW_WEBVIEW");
            context.startActivity(showWebViewIntent);
        }
    }
}
