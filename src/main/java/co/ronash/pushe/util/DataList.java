package co.ronash.pushe.util;

import java.util.ArrayList;

/**
 * A list of JSON-compatible values, sent as a JSON array.
 */
public class DataList extends ArrayList<Object> {
}
