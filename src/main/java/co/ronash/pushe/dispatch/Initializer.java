package co.ronash.pushe.dispatch;

import android.content.Context;

import co.ronash.pushe.Bootstrap;
import co.ronash.pushe.handlers.MessageHandler;
import co.ronash.pushe.message.downstream.DownstreamMessage;

/**
 * Starts the library bootstrap on demand. Incoming messages are ignored.
 */
public class Initializer implements MessageHandler {
    private Context context;

    public Initializer(Context context) {
        this.context = context;
    }

    public void init() {
        Bootstrap.start(context);
    }

    @Override
    public void handle(DownstreamMessage message) {

    }
}
