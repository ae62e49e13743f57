/*
 * Backs a RecyclerView of recent searches. setItems replaces the adapter's own list, and
 * onCreateViewHolder and onBindViewHolder hand off to the public createItemViewHolder and
 * bindItem. Each row's holder reports clear-button and row taps to the OnRecentClickListener.
 */
package com.galvinia.soltenor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists recent searches with a single view type. Clicks are passed back as AaCommRealmSearchRecent entries.
 */
public class AaCommSearchRecentAdapter extends RecyclerView.Adapter {

    /**
     * Holds the adapter's own copy of the entries; getItemCount, bindItem and the holders' click
     * handlers all read positions from this list.
     */
    private List<AaCommRealmSearchRecent> items = new ArrayList<>();
    private OnRecentClickListener listener;

    /**
     * onClearClick is for the row's clear button and onRecentItemClick is for the row itself. The
     * adapter never removes an entry by itself, so any change must come back through setItems.
     */
    public interface OnRecentClickListener {
        void onClearClick(AaCommRealmSearchRecent group);
        void onRecentItemClick(AaCommRealmSearchRecent group);
    }

    public AaCommSearchRecentAdapter(OnRecentClickListener listener) {
        this.listener = listener;
    }

    /**
     * layoutId is ignored because every row uses the same layout. attachToRoot is false because
     * RecyclerView adds the view to the parent itself.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_aa_comm_search_recent_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Only the entry's name is shown.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        AaCommRealmSearchRecent item = items.get(position);
        holder.textView.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both click handlers pass the AaCommRealmSearchRecent at the holder's current adapter position, not the
         * position it was bound at.
         */
        void onClearBtnClick() {
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onClearClick(items.get(position));
            }
        }

        void onItemClick() {
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onRecentItemClick(items.get(position));
            }
        }
    }

    /**
     * Copies the entries so that later changes to the caller's list are not seen until the next
     * call, then redraws every row.
     */
    public void setItems(List<AaCommRealmSearchRecent> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createItemViewHolder only creates ItemViewHolder.
        bindItem((ItemViewHolder) viewHolder, i);
    }
}
