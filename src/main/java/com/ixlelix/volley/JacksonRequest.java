package com.ixlelix.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * A Volley request whose body is parsed by Jackson into the listener's return type. Both the
 * result and any error reach {@link JacksonRequestListener#onResponse}.
 *
 * @param <T> - object model to represent the mappings of JSON response
 */
public class JacksonRequest<T> extends Request<T> {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private final JacksonRequestListener<T> listener;
    private int statusCode;

    public JacksonRequest(int method, String url, JacksonRequestListener<T> listener) {
        super(method, url, null);
        this.listener = listener;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        statusCode = response.statusCode;
        try {
            T result = MAPPER.readValue(response.data, listener.getReturnType());
            return listener.onParseResponseComplete(
                    Response.success(result, HttpHeaderParser.parseCacheHeaders(response)));
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response, statusCode, null);
    }

    @Override
    public void deliverError(VolleyError error) {
        // Errors without a network response (no connection, timeout, parse) have no status code.
        listener.onResponse(null, error.networkResponse != null ? error.networkResponse.statusCode : -1, error);
    }
}
