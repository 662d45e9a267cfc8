package co.ronash.pushe.util;

import org.json.JSONObject;

public class JsonUtils {

    /**
     * Nested maps and lists become objects and arrays; null values become JSON null.
     */
    public static String toJson(DataMap map) {
        return new JSONObject(map).toString();
    }
}
