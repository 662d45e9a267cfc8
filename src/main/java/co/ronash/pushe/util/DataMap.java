package co.ronash.pushe.util;

import java.util.HashMap;

/**
 * A message or its payload: a map of JSON-compatible values.
 */
public class DataMap extends HashMap<String, Object> {

    public void putValue(String key, Object value) {
        put(key, value);
    }

    public String asString() {
        return JsonUtils.toJson(this);
    }
}
