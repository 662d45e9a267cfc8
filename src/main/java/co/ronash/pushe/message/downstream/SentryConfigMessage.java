package co.ronash.pushe.message.downstream;

import org.json.JSONObject;

/**
 * Error-reporting settings: the DSN and the percent of devices that report.
 */
public class SentryConfigMessage extends DownstreamMessage {

    public SentryConfigMessage(String messageId, JSONObject body) {
        super(MessageType.SENTRY_CONFIG, messageId, body);
    }

    public String getDsn() {
        return optString("dsn");
    }

    public int getReportPercent() {
        // optInt gives 0 when the key is absent or not a number.
        return body.optInt("percent");
    }
}
