/*
 * Feeds a RecyclerView from its own copy of the jargon list, inflating one row layout per holder
 * and filling its two text views on bind. setJargons replaces the whole list and redraws every
 * row. Each view holder gets its views from ButterKnife when it is created.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.realm.model.AaCommRealmJargon;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows AaCommRealmJargon rows as title and description pairs: city goes to the title, region to the
 * description.
 */
public class AaCommJargonAdapter extends RecyclerView.Adapter {

    /**
     * Only setJargons fills it, copying the caller's rows, so later changes to the caller's list
     * are not shown until setJargons runs again.
     */
    private List<AaCommRealmJargon> jargons = new ArrayList<>();
    private Context context;
    private JargonListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AaCommJargonAdapter(Context context, JargonListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setJargons(List<AaCommRealmJargon> jargons) {
        this.jargons.clear();
        this.jargons.addAll(jargons);
        notifyDataSetChanged();
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_aa_comm_jargon_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        // The position comes from RecyclerView and lies within getItemCount, so no range check is
        // made here.
        AaCommRealmJargon jargon = jargons.get(position);
        holder.titleTextView.setText(jargon.getCity());
        holder.descTextView.setText(jargon.getRegion());
    }

    @Override
    public int getItemCount() {
        return jargons.size();
    }

    /**
     * ButterKnife fills these fields through the generated ViewBinder when the holder is
     * constructed.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        TextView descTextView;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface JargonListener {

    }
}
