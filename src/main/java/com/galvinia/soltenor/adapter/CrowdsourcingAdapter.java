/*
 * Builds the category items off the cursor with a NewsCategoryLoadTask and shows each as a name
 * with an avatar. loadCursor cancels any earlier task before starting a new one, and the task
 * hands its result back through onLoaded, which replaces the list and redraws.
 */
package com.galvinia.soltenor.adapter;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.soltenor.adapter.dataitem.AaIdeaCrowdsourcingItem;
import com.galvinia.soltenor.task.NewsCategoryLoadTask;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The news categories of the ideas crowdsourcing page (AaIdeasCrowdsourcingFragment), read from
 * the contacts cursor by NewsCategoryLoadTask.
 */
public class CrowdsourcingAdapter extends BaseAdapter implements NewsCategoryLoadTask.CategoryLoadListener {

    private final boolean shareMode;
    private final List<AaIdeaCrowdsourcingItem> items = new ArrayList<>();
    /**
     * The task of the latest cursor. It is kept only so the next loadCursor can cancel it.
     */
    private NewsCategoryLoadTask loader;

    public CrowdsourcingAdapter(boolean shareMode) {
        this.shareMode = shareMode;
    }

    public void loadCursor(Cursor cursor) {
        if (loader != null) {
            // Stops the previous load, so only the task for the newest cursor is left running.
            loader.cancel(true);
        }
        loader = new NewsCategoryLoadTask(cursor, this);
        loader.execute();
    }

    @Override
    public void onLoaded(List<AaIdeaCrowdsourcingItem> loaded) {
        // The loaded items replace the whole list rather than being merged into it.
        items.clear();
        items.addAll(loaded);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AaIdeaCrowdsourcingItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_aa_ideas_crowdsourcing_item, parent, false);
        }
        AaIdeaCrowdsourcingItem item = getItem(position);
        ((TextView) view.findViewById(R.id.aa_ideas_crowdsourcing_item_name_textview)).setText(item.name);
        // The placeholder covers a recycled view's old avatar until the new one arrives.
        Picasso.with(parent.getContext())
                .load(item.avatarUrl)
                .placeholder(R.drawable.news_avatar_placeholder)
                .into((ImageView) view.findViewById(R.id.aa_ideas_crowdsourcing_item_avatar_imageview));
        return view;
    }
}
