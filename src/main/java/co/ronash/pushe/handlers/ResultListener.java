package co.ronash.pushe.handlers;

import co.ronash.pushe.message.ServerResponse;

public interface ResultListener {
    /**
     * MessageReceiver passes every t2 response body here, whatever its request type.
     */
    void onRegisterResult(ServerResponse result);
}
