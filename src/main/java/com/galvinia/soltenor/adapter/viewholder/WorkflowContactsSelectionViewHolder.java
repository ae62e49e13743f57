/*
 * Row for choosing workflow contacts. It shows the name, optional description, a device icon, a
 * selection mark and an avatar for one ContactSelectionItem. The adapter configures it through
 * chained setters for a UI hook, selection mode and the shared map of selected items, and each of
 * these must be set before bindView runs. bindView reads them all together with the row data on
 * every call.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.soltenor.adapter.WorkflowContactsSelectionAdapter.ContactSelectionItem;
import com.galvinia.soltenor.hook.ContactsItemUiHook;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class WorkflowContactsSelectionViewHolder extends BaseViewHolder<ContactSelectionItem> {

    ImageView mAvatarImageView;
    ImageView mDeviceImageView;
    TextView mNameTextView;
    TextView mDescTextView;
    ImageView mSelectedImageView;

    private boolean selectionMode;
    private ContactsItemUiHook uiHook;
    /**
     * Replaced by whatever map setSelectedItems receives, so selection state is shared with the
     * caller rather than copied; membership is checked by contactId.
     */
    private Map<String, ContactSelectionItem> selectedItems = new HashMap<>();

    public WorkflowContactsSelectionViewHolder setUiHook(ContactsItemUiHook uiHook) {
        this.uiHook = uiHook;
        return this;
    }

    public WorkflowContactsSelectionViewHolder setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public WorkflowContactsSelectionViewHolder setSelectedItems(Map<String, ContactSelectionItem> selectedItems) {
        this.selectedItems = selectedItems;
        return this;
    }

    @Override
    public void bindView() {
        mNameTextView.setText(getData().name);
        // The uiHook decides the description text. An empty or null result hides the description
        // view entirely instead of leaving a blank line.
        String description = uiHook.getDisplayText(getData());
        mDescTextView.setText(description);
        mDescTextView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        // The device icon shows only for a positive deviceCount; zero or negative hides it.
        mDeviceImageView.setVisibility(getData().deviceCount > 0 ? View.VISIBLE : View.GONE);
        mSelectedImageView.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // The mark is visible only in selection mode, but its selected state is always refreshed,
        // so a recycled row never keeps a stale check.
        mSelectedImageView.setSelected(selectedItems.containsKey(getData().contactId));
        // Picasso loads the avatar at the list avatar size with center crop and shows the contact
        // placeholder until the image arrives.
        Picasso.with(mAvatarImageView.getContext())
                .load(getData().avatarUrl)
                .placeholder(R.drawable.contacts_placeholder)
                .resizeDimen(R.dimen.contact_list_item_avatar_img_size,
                        R.dimen.contact_list_item_avatar_img_size)
                .centerCrop()
                .into(mAvatarImageView);
    }

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_workflow_contacts_selection_item;
    }

}
