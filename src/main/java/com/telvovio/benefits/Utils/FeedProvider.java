package com.telvovio.benefits.Utils;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.ixlelix.volley.JacksonRequest;
import com.ixlelix.volley.JacksonRequestListener;
import com.telvovio.benefits.R;
import com.telvovio.benefits.Utils.Posts.POJOS.Feeds;

import java.util.ArrayList;

/**
 * Fetches posts from the web API (the api_url string). Results arrive on the main thread.
 */
public class FeedProvider {
    private static RequestQueue queue;
    private Context context;

    public FeedProvider(Context context) {
        this.context = context;
    }

    /** All posts of the category ("" = every category), newest first. */
    public void getPosts(String category, Interfaces.VolleyCallback callback) {
        request("posts?category=" + Uri.encode(category), callback);
    }

    /** A list holding only the newest post of the category. */
    public void getlastPost(String category, Interfaces.VolleyCallback callback) {
        request("posts?category=" + Uri.encode(category) + "&count=1", callback);
    }

    private void request(String path, final Interfaces.VolleyCallback callback) {
        callback.onPreRequest();
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        queue.add(new JacksonRequest<ArrayList<Feeds>>(Request.Method.GET,
                context.getString(R.string.api_url) + path, new JacksonRequestListener<ArrayList<Feeds>>() {
            @Override
            public JavaType getReturnType() {
                return TypeFactory.defaultInstance().constructCollectionType(ArrayList.class, Feeds.class);
            }

            @Override
            public void onResponse(ArrayList<Feeds> response, int statusCode, VolleyError error) {
                if (error != null) {
                    callback.onFailure(error.toString());
                } else {
                    callback.onSuccess(response);
                }
            }
        }));
    }
}
