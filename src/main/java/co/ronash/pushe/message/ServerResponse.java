package co.ronash.pushe.message;

import co.ronash.pushe.message.upstream.RequestType;

import org.json.JSONObject;

public class ServerResponse {
    private final JSONObject body;

    public ServerResponse(JSONObject body) {
        this.body = body;
    }

    /**
     * The type whose code is the body's "request_type", null when none matches.
     */
    public RequestType getRequestType() {
        for (RequestType type : RequestType.values()) {
            // optString gives "" when the key is absent. That matches no code, so the result is
            // then null.
            if (type.getCode().equals(body.optString("request_type")))
                return type;
        }
        return null;
    }

    /**
     * The body's "status", -1 when absent.
     */
    public int getStatus() {
        return body.optInt("status", -1);
    }
}
