package co.ronash.pushe.message.upstream;

import co.ronash.pushe.util.DataMap;

/**
 * The upstream requests; each is sent with its payload under its code.
 */
public enum RequestType {
    REGISTER("register"),
    UNREGISTER("unregister"),
    SUBSCRIBE("subscribe"),
    UNSUBSCRIBE("unsubscribe");

    private final String code;

    RequestType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The upstream message {"message_id": ..., code: {key: value}}.
     */
    public DataMap toMessage(String key, String value) {
        // Example: SUBSCRIBE with ("topic", "news") gives {"message_id": ..., "subscribe":
        // {"topic": "news"}}.
        DataMap payload = new DataMap();
        payload.putValue(key, value);
        DataMap message = new DataMap();
        message.putValue("message_id", MessageIds.generate());
        message.putValue(code, payload);
        return message;
    }
}
