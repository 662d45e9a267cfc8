package co.ronash.pushe.message.downstream;

import org.json.JSONObject;

/**
 * A web page to open without a notification (t8).
 */
public class WebViewMessage extends DownstreamMessage {

    public WebViewMessage(String messageId, JSONObject body) {
        super(MessageType.WEBVIEW_NOT_SHOW_NOTIFICATION, messageId, body);
    }

    public String getUrl() {
        // Null when the body has no url or holds a JSON null there.
        return optString("url");
    }

    public String getOriginalMessageId() {
        return optString("original_message_id");
    }
}
