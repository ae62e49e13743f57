/*
 * Row for choosing a usergroup. It shows the group's name, avatar and a selection mark whose
 * visibility follows selection mode and whose state follows the shared selected map. Callers set
 * the mode and map through chained setters before bindView, which reads both together with the row
 * data on each call.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.soltenor.adapter.UsergroupSelectionAdapter;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class WorkflowUsergroupSelectionViewHolder extends BaseViewHolder<UsergroupSelectionAdapter.Usergroup> {

    ImageView mAvatarImageView;
    TextView mNameTextView;
    ImageView mSelectedImageView;

    private boolean selectionMode;
    /**
     * Replaced by whatever map setSelectedItems receives, so it stays shared with the caller;
     * entries are matched by usergroup id.
     */
    private Map<String, UsergroupSelectionAdapter.Usergroup> selectedItems = new HashMap<>();

    public WorkflowUsergroupSelectionViewHolder setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public WorkflowUsergroupSelectionViewHolder setSelectedItems(Map<String, UsergroupSelectionAdapter.Usergroup> selectedItems) {
        this.selectedItems = selectedItems;
        return this;
    }

    @Override
    public void bindView() {
        mNameTextView.setText(getData().name);
        mSelectedImageView.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // Selected state is reset on every bind, so a recycled row shows the current membership
        // even when the mark is hidden.
        mSelectedImageView.setSelected(selectedItems.containsKey(getData().id));
        // Avatars load at the contact list avatar size with center crop, and the group placeholder
        // shows while loading.
        Picasso.with(mAvatarImageView.getContext())
                .load(getData().avatarUrl)
                .placeholder(R.drawable.contacts_group_placeholder)
                .resizeDimen(R.dimen.contact_list_item_avatar_img_size,
                        R.dimen.contact_list_item_avatar_img_size)
                .centerCrop()
                .into(mAvatarImageView);
    }

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_workflow_usergroup_selection_item;
    }

}
