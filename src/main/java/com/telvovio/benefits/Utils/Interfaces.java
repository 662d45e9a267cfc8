/*
 * Groups the callback and listener contracts that other classes implement to receive asynchronous
 * results: feed lists, single posts, comments, raw JSON, menu selections, load-more positions and
 * a category string. Most result callbacks pair onSuccess with an onFailure that carries a
 * message. VolleyCallback also has onPreRequest, which NetworkChangeReceiver implements as a
 * no-op.
 */
package com.telvovio.benefits.Utils;

import android.view.MenuItem;

import com.telvovio.benefits.Utils.Comments.POJOS.Comment;
import com.telvovio.benefits.Utils.Posts.POJOS.Feeds;
import com.telvovio.benefits.Utils.Posts.POJOS.Posts;

import java.util.ArrayList;

import org.json.JSONObject;

public class Interfaces
{
    public interface VolleyCallback {
        void onPreRequest();
        void onSuccess(ArrayList<Feeds> result);
        void onFailure(String msg);
    }
    public interface SinglePostCallback {
        void onSuccess(Feeds feed);
        void onFailure(String msg);
    }
    public interface CommentsCallBack{
        void onSuccess(ArrayList<Comment> comments);
        void onFailure(String msg);
    }
    public interface OnNavClickListener {
        void onSelect(MenuItem menuItem);
    }
    public interface NewsCallback{
        void onSuccess(JSONObject result);
        void onFailure(String msg);
    }
    public interface SinglePostCallback2 {
        void onSuccess(Posts post);
        void onFailure(String msg);
    }
    public interface CommentCallback
    {
        void onSuccess(JSONObject result);
        void onFailure(String msg);
    }
    public interface OnLoadMoreListener {
        void loadMore(int position);
    }
    /**
     * CategoryCallback is the only result callback here without an onFailure method, so it offers
     * no failure path.
     */
    public interface CategoryCallback
    {
        void onSuccess(String result);
    }
}
