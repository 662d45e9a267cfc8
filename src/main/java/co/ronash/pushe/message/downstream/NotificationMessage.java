package co.ronash.pushe.message.downstream;

import co.ronash.pushe.util.DataList;
import co.ronash.pushe.util.DataMap;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * A notification to show (t1). Its custom content, if any, is kept as a DataMap for the app.
 */
public class NotificationMessage extends DownstreamMessage {
    private String iconUrl;
    private final DataMap customContent;

    public NotificationMessage(String messageId, JSONObject body) {
        super(MessageType.NOTIFICATION, messageId, body);
        // Copied into a field, unlike the other values, so that setIconUrl can replace it.
        iconUrl = optString("icon_url");
        JSONObject custom = body.optJSONObject("custom_content");
        // Converted once here, so later changes to the body do not reach it. Null when the key is
        // absent or not an object.
        customContent = custom == null ? null : (DataMap) toData(custom);
    }

    // Nested objects and arrays become DataMaps and DataLists
    private static Object toData(Object value) {
        // Recursive, so the depth follows the JSON nesting. Other values, including
        // JSONObject.NULL, are kept as they are.
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            DataMap map = new DataMap();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toData(object.opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            DataList list = new DataList();
            for (int i = 0; i < array.length(); i++)
                list.add(toData(array.opt(i)));
            return list;
        }
        return value;
    }

    public String getTitle() {
        return optString("title");
    }

    public String getContent() {
        return optString("content");
    }

    public String getBigTitle() {
        return optString("big_title");
    }

    public String getBigContent() {
        return optString("big_content");
    }

    public String getSummary() {
        return optString("summary");
    }

    public String getTicker() {
        return optString("ticker");
    }

    public String getImageUrl() {
        return optString("image_url");
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSoundUrl() {
        return optString("sound_url");
    }

    public DataMap getCustomContent() {
        return customContent;
    }

    public boolean showsNotification() {
        // Shown unless the body sets it to false; the other flags default to false.
        return body.optBoolean("show_notification", true);
    }

    public boolean isForced() {
        return body.optBoolean("forced", false);
    }

    public boolean allowsDuplicate() {
        return body.optBoolean("allow_duplicate", false);
    }

    public boolean hasPostAction() {
        return body.optBoolean("post_action", false);
    }
}
