package com.ixlelix.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.JavaType;

/**
 * Listener to handle JSON response
 *
 * @param <T> - object model to represent the mappings of JSON response
 */
public abstract class JacksonRequestListener<T> {

    /**
     * @return - The {@link JavaType} for the response data
     */
    public abstract JavaType getReturnType();

    /**
     * @param response   - object of the type specified by the {@link JacksonRequestListener#getReturnType()}
     * @param statusCode - Response http status code
     * @param error      - Error if any occurred during request
     */
    public abstract void onResponse(T response, int statusCode, VolleyError error);

    /**
     * Perform any operations on the parsed data that need to occur before delivery.
     */
    public Response<T> onParseResponseComplete(Response<T> response) {
        // By default the parsed response is delivered unchanged. Override to adjust or replace it
        // before onResponse receives it, keeping the type given by getReturnType.
        return response;
    }
}
