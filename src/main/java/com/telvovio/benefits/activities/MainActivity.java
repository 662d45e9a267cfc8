package com.telvovio.benefits.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import co.ronash.pushe.dispatch.Initializer;

import com.telvovio.benefits.R;
import com.telvovio.benefits.Utils.FeedProvider;
import com.telvovio.benefits.Utils.Interfaces;
import com.telvovio.benefits.Utils.Posts.NewsAdapter;
import com.telvovio.benefits.Utils.Posts.POJOS.Feeds;
import com.telvovio.benefits.Utils.Posts.POJOS.News;
import com.telvovio.benefits.Utils.Utils;

import java.util.ArrayList;

/**
 * The post list. The category dialog picks which category loadBasedOnCategory shows.
 */
public class MainActivity extends Activity implements Interfaces.VolleyCallback {

    /** The category slug of the web API; "" shows every category. */
    public String category = "";
    public String[] salamati = {"خواص-میوه-ها", "خواص-سبزیجات", "درمان-خانگی"};
    public String[] ashpazi = {"غذای-ایرانی", "دسر", "نوشیدنی"};
    public String[] atarbashi = {"گیاهان-دارویی", "دمنوش"};
    public String[] taghzie = {"رژیم-غذایی", "ویتامین-ها", "خواص-میوه-ها"};
    public String[] shop = {"فروشگاه"};
    public String[] fal = {"فال"};

    private ArrayList<News> news = new ArrayList<>();
    private NewsAdapter adapter;
    private FeedProvider feedProvider;
    private Utils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new Initializer(this).init();
        feedProvider = new FeedProvider(this);
        utils = new Utils(this);
        adapter = new NewsAdapter(this, news);
        ((RecyclerView) findViewById(R.id.recycler_news)).setAdapter(adapter);
        findViewById(R.id.btn_category).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategoryDialog();
            }
        });
        loadBasedOnCategory();
    }

    private void showCategoryDialog() {
        View v = getLayoutInflater().inflate(R.layout.dialog_category, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(v).create();
        v.findViewById(R.id.btn_all).setOnClickListener(new AllCategoriesClickListener(this, dialog));
        v.findViewById(R.id.btn_salamati).setOnClickListener(new SalamatiClickListener(this, this, dialog));
        v.findViewById(R.id.btn_shop).setOnClickListener(new ShopClickListener(this, dialog));
        v.findViewById(R.id.btn_ashpazi).setOnClickListener(new AshpaziClickListener(this, this, dialog));
        v.findViewById(R.id.btn_fal).setOnClickListener(new FalClickListener(this, dialog));
        v.findViewById(R.id.btn_atarbashi).setOnClickListener(new AtarbashiClickListener(this, this, dialog));
        v.findViewById(R.id.btn_taghzie).setOnClickListener(new TaghzieClickListener(this, this, dialog));
        dialog.show();
    }

    /** A list of the given categories; a pick loads that category. */
    public void showDialogList(Context context, final String[] categories) {
        new AlertDialog.Builder(context).setItems(categories, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                category = categories[which];
                loadBasedOnCategory();
            }
        }).show();
    }

    public void loadBasedOnCategory() {
        feedProvider.getPosts(category, this);
    }

    @Override
    public void onPreRequest() {
    }

    /**
     * Shows the posts and remembers the highest id, so NetworkChangeReceiver notifies only of
     * newer ones.
     */
    @Override
    public void onSuccess(ArrayList<Feeds> result) {
        news.clear();
        int lastId = utils.getLastPostId();
        for (Feeds feed : result) {
            news.add(new News(feed.getTitle(), feed.getDate(), feed.getContent()));
            lastId = Math.max(lastId, feed.getId());
        }
        if (lastId > utils.getLastPostId()) {
            utils.setLastPostId(lastId);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
