package co.ronash.pushe;

import android.app.IntentService;
import android.content.Intent;

import co.ronash.pushe.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's receiver of notification messages (action co.ronash.pushe.RECEIVE): each intent's
 * custom content ("json") and delivery metadata ("messageContent") reach onMessageReceived.
 */
public abstract class PusheListenerService extends IntentService {

    public PusheListenerService() {
        // The name only labels the worker thread that IntentService creates.
        super("PusheListenerService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs on the IntentService worker thread, one intent at a time. Neither argument is ever
        // null.
        onMessageReceived(extra(intent, "json"), extra(intent, "messageContent"));
    }

    // An absent or unreadable extra is an empty object
    private static JSONObject extra(Intent intent, String key) {
        // onHandleIntent may get a null intent; both extras then become empty objects.
        String json = intent == null ? null : intent.getStringExtra(key);
        try {
            return json == null ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            Logger.warn("Ignoring a message extra that is not JSON", e);
            return new JSONObject();
        }
    }

    public abstract void onMessageReceived(JSONObject customContent, JSONObject deliveryMetadata);
}
