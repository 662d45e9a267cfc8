package co.ronash.pushe.handlers;

import co.ronash.pushe.message.downstream.DownstreamMessage;

public interface MessageHandler {
    /**
     * Called from a background task, once for each body of its type.
     */
    void handle(DownstreamMessage message);
}
