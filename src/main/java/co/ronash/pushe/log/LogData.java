package co.ronash.pushe.log;

/**
 * Key-value pairs attached to a log line, given as key1, value1, key2, value2...
 */
public class LogData {
    private final String[] keysAndValues;

    public LogData(String... keysAndValues) {
        this.keysAndValues = keysAndValues;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        // Only whole pairs are written, and a trailing odd key is dropped: ("a", "1", "b") gives
        // "a=1".
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            text.append(i == 0 ? "" : ", ").append(keysAndValues[i]).append('=').append(keysAndValues[i + 1]);
        }
        return text.toString();
    }
}
