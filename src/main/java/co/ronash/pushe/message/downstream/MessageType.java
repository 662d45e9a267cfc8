package co.ronash.pushe.message.downstream;

/**
 * The downstream message types; each message carries its body under its type's code.
 */
public enum MessageType {
    /**
     * These codes are the keys used on the wire, so changing one stops that type from being
     * parsed.
     */
    NOTIFICATION("t1"),
    RESPONSE("t2"),
    TOPICS("t3"),
    DEVICE_INFO("t4"),
    USER_INFO("t5"),
    APP_LIST("t6"),
    SENTRY_CONFIG("t7"),
    WEBVIEW_NOT_SHOW_NOTIFICATION("t8");

    private final String code;

    MessageType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
