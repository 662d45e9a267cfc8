/*
 * Shows a list of News items as cards with name and date; tapping a card opens an AlertDialog
 * whose title is the item's name and whose body is the item's text in an inflated custom view.
 * onCreateViewHolder inflates news_layout into a MyViewHolder, and onBindViewHolder fills that
 * holder from the list entry at the given position. The adapter keeps the list reference it was
 * given, so the count and contents come from that list as it stands.
 */
package com.telvovio.benefits.Utils.Posts;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvovio.benefits.CustomViews.textView;
import com.telvovio.benefits.R;
import com.telvovio.benefits.Utils.Posts.POJOS.News;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<News> data;

    public NewsAdapter(Context context, List<News> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=inflater.inflate(R.layout.news_layout,parent,false);
        // Every viewType gets the same layout and holder type, which the cast in onBindViewHolder
        // relies on.
        return new NewsAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewsAdapter.MyViewHolder viewHolder= (NewsAdapter.MyViewHolder) holder;
        viewHolder.txt_name.setText(data.get(position).getName());
        viewHolder.txt_date.setText(data.get(position).getDate());
        // The click reads data at the position captured at bind time, so the list must not change
        // without a rebind.
        viewHolder.cardView_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog view is inflated on each click with no parent, because the
                // dialog's setView supplies the container.
                View v = View.inflate(context, R.layout.textview_dialog,null);
                textView tv=v.findViewById(R.id.tv_dialog);
                tv.setText(data.get(position).getText());
                // The positive button only dismisses the dialog and starts no other action.
                new AlertDialog.Builder(context).setView(v)
                        .setTitle(data.get(position).getName())
                        .setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }})
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read on every call, so a null list fails here.
        return data.size();
    }

    /**
     * Looks up the card and both text views once per created holder, so later binds reuse them
     * without searching the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        private CardView cardView_item;
        private textView txt_name,txt_date;

        public MyViewHolder(View itemView) {
            super(itemView);
            cardView_item = itemView.findViewById(R.id.cardView_item);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_date = itemView.findViewById(R.id.txt_date);
        }
    }
}
