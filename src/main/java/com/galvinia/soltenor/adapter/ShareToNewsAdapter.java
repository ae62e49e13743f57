/*
 * ListView adapter of news items that a NewsLoadTask reads from a Cursor and reports back through
 * onNewsLoaded. loadCursor cancels any earlier task before starting one for the new cursor. Loaded
 * items go through SoltenorHelper.isInTimeRange, and only those for which it returns false replace
 * the current list.
 */
package com.galvinia.soltenor.adapter;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvinia.soltenor.adapter.dataitem.NewsItem;
import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ShareToNewsViewHolder;
import com.galvinia.soltenor.task.NewsLoadTask;
import com.galvinia.soltenor.util.SoltenorHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareToNewsAdapter extends BaseAdapter implements NewsLoadTask.NewsLoadCallback {

    private List<NewsItem> items = new ArrayList<>();
    /**
     * Most recently started task, kept so cancelLoading can stop it.
     */
    private NewsLoadTask loader;

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareToNewsViewHolder viewHolder = (ShareToNewsViewHolder) BaseViewHolder.create(ShareToNewsViewHolder.class, parent, convertView);
        NewsItem item = getEntry(position);
        viewHolder.setData(item, position, getCount())
                .bindView();
        return viewHolder.getItemView();
    }

    public NewsItem getEntry(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void cancelLoading() {
        if (loader != null) {
            loader.cancel(true);
        }
    }

    public void loadCursor(Cursor cursor) {
        cancelLoading();
        loader = new NewsLoadTask(cursor, this);
        loader.execute();
    }

    /**
     * Keeps an item only when isInTimeRange returns false for its updatedAt and readAt. The result
     * list is presized to the input size because at most every item passes.
     */
    private List<NewsItem> filterVisibleItems(List<NewsItem> items) {
        List<NewsItem> visibleItems = new ArrayList<>(items.size());
        for (NewsItem item : items) {
            if (!SoltenorHelper.isInTimeRange(item.updatedAt, item.readAt)) {
                visibleItems.add(item);
            }
        }
        return visibleItems;
    }

    @Override
    public void onNewsLoaded(ArrayList<NewsItem> newsItems, long oldestTime) {
        // Clearing before adding means the list holds only the latest load. oldestTime is not used
        // by this adapter.
        items.clear();
        items.addAll(filterVisibleItems(newsItems));
        notifyDataSetChanged();
    }
}
