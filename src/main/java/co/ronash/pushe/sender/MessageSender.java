package co.ronash.pushe.sender;

import android.content.Context;
import android.content.Intent;

import co.ronash.pushe.util.DataMap;

/**
 * Hands an upstream message to the device's push service, which sends it to the server.
 */
public class MessageSender {
    private final Context context;

    public MessageSender(Context context) {
        this.context = context;
    }

    public void send(DataMap message) {
        Intent intent = new Intent("com.google.android.gcm.intent.SEND");
        // Limited to the Play services package, so no other app receives this broadcast.
        intent.setPackage("com.google.android.gms");
        intent.putExtra("message", message.asString());
        context.sendBroadcast(intent);
    }
}
