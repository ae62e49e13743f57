/*
 * Shows a list of profile tags in a RecyclerView, one row per tag with its text and an add icon.
 * setTags replaces the whole list and redraws every row. Rows are inflated and bound through the
 * public create and bind helpers. A tap on a row is mapped back to the tag at the holder's current
 * position and passed to the OnTagClickListener given at construction.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.activity.AaCommAccountInfoCompanyActivity;
import com.galvinia.soltenor.api.model.AaCommGetProfileResponse;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

public class AaCommAccountInfoCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private OnTagClickListener listener;

    /**
     * The adapter keeps its own list. setTags copies entries into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<AaCommGetProfileResponse.AaCommGetProfileTag> tags = new ArrayList<>();

    public AaCommAccountInfoCompanyAdapter(Context context, OnTagClickListener listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    public void setTags(List<AaCommGetProfileResponse.AaCommGetProfileTag> tags) {
        this.tags.clear();
        // A null argument throws NullPointerException here, after the clear, leaving the list
        // empty.
        this.tags.addAll(tags);

        // This is a full refresh: every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_aa_comm_account_info_company_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        AaCommGetProfileResponse.AaCommGetProfileTag tag = tags.get(position);
        holder.companyTextView.setText(tag.tag);

        // The add icon shows only on the tag whose tag_id equals ALL_COMPANY_TAG_ID. Calling
        // equals on the constant means a null tag_id just hides it, and GONE frees its space.
        holder.addImageView.setVisibility(AaCommAccountInfoCompanyActivity.ALL_COMPANY_TAG_ID.equals(tag.tag_id) ? View.VISIBLE : View.GONE);
    }

    @Override public int getItemCount() {
        return tags.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView companyTextView;
        ImageView addImageView;

        ItemViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills companyTextView and addImageView and hooks the row click to
            // onClick.
            ButterKnife.bind(this, view);
        }

        void onClick() {
            int position = getAdapterPosition();
            // NO_POSITION occurs while the holder is being removed or before a pending layout
            // update. A null listener also makes the click a no-op.
            if (listener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onTagClick(tags.get(position));
        }
    }

    public interface OnTagClickListener {
        void onTagClick(AaCommGetProfileResponse.AaCommGetProfileTag tag);
    }
}
