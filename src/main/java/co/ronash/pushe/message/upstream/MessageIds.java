package co.ronash.pushe.message.upstream;

import java.util.UUID;

public class MessageIds {

    /**
     * A fresh unique id for an upstream message.
     */
    public static String generate() {
        // A random UUID, unique without any shared counter or stored state.
        return UUID.randomUUID().toString();
    }
}
