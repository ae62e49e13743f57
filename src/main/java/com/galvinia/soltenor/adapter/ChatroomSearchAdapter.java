/*
 * Holds a flat list of search hits and draws each one through a ChatroomSearchViewHolder, which
 * BaseViewHolder.create builds or recycles from convertView. setItems replaces the whole list and
 * redraws, and the lookup helpers return null instead of throwing when the list is empty or the
 * position is out of range.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.ChatroomSearchViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of a search within a chat room: one row per message found, newest first as given.
 */
public class ChatroomSearchAdapter extends BaseAdapter {

    /**
     * A message found: chatroomId holds the message id, title the sender's name, preview the text.
     */
    public static class SearchResultItem {
        public String chatroomId;
        public String title;
        public String preview;
        public long timestamp;
    }

    /**
     * The adapter owns this list. setItems copies the given entries into it, so later changes to
     * the caller's list do not show until setItems runs again.
     */
    private final List<SearchResultItem> items = new ArrayList<>();

    public void setItems(List<SearchResultItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public List<SearchResultItem> getItems() {
        return items;
    }

    public SearchResultItem getItemAt(int position) {
        // Bounds are checked here, so getItem and getView pass null to the holder rather than
        // throwing. For example, position 3 on a two-item list gives null.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public SearchResultItem getLastItem() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change whenever setItems reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is handed back in, so only the data is rebound and the layout is
        // reused.
        BaseViewHolder holder = BaseViewHolder.create(ChatroomSearchViewHolder.class, parent, convertView);
        holder.setData(getItemAt(position), 0, 0);
        holder.bindView();
        return holder.getItemView();
    }
}
