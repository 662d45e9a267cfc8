package co.ronash.pushe.message.downstream;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A message from the server: its type, its id and its JSON body. The body may limit the message
 * to some app versions (primary filter) or to devices with a package installed (secondary filter).
 */
public class DownstreamMessage {
    private final MessageType type;
    private final String messageId;
    protected final JSONObject body;

    public DownstreamMessage(MessageType type, String messageId, JSONObject body) {
        this.type = type;
        this.messageId = messageId;
        this.body = body;
    }

    public MessageType getType() {
        return type;
    }

    public String getMessageId() {
        return messageId;
    }

    public boolean hasPrimaryFilter() {
        // The key only has to be present. An empty array then lets no device pass.
        return body.has("filter_versions");
    }

    public boolean passesPrimaryFilter(Context context) {
        JSONArray versions = body.optJSONArray("filter_versions");
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            for (int i = 0; versions != null && i < versions.length(); i++) {
                // Entries that are not numbers read as -1 and are compared like any other value.
                if (versions.optInt(i, -1) == versionCode)
                    return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // without a version the message passes no version filter
        }
        // This is also reached when versions is absent or not an array.
        return false;
    }

    public boolean hasSecondaryFilter() {
        return body.has("filter_package");
    }

    public boolean passesSecondaryFilter(Context context) {
        try {
            // Only whether the package is installed matters; its info is discarded.
            context.getPackageManager().getPackageInfo(body.optString("filter_package"), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A string value of the body, null when absent.
     */
    protected String optString(String key) {
        // isNull is checked first because optString turns a JSON null into the text "null". Absent
        // and JSON null both give null.
        return body.isNull(key) ? null : body.optString(key);
    }
}
