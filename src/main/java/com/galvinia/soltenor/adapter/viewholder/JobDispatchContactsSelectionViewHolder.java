/*
 * Renders one contact in a selection list. The owning adapter configures the holder through the
 * chainable setters for the display hook, selection mode and shared map of selected ids. bindView
 * then reads the current ContactItem to fill the name, description, device badge, selection marker
 * and avatar. The hook must be set before bindView runs, because its text is requested on every
 * bind.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.soltenor.adapter.ContactsSelectionAdapter.ContactItem;
import com.galvinia.soltenor.hook.ContactsItemUiHook;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class JobDispatchContactsSelectionViewHolder extends BaseViewHolder<ContactItem> {
    ImageView mAvatarImageView;
    ImageView mDeviceImageView;
    TextView mNameTextView;
    TextView mDescTextView;
    ImageView mSelectedImageView;

    /**
     * Supplies the description line for each contact; bindView dereferences it without a null
     * check.
     */
    private ContactsItemUiHook contactsUiHook;
    private boolean selectionMode;
    /**
     * Keyed by contact id. setSelectedItems stores the caller's map itself, so entries added or
     * removed there show up on the next bind. The initial empty map leaves every row unselected.
     */
    private Map<String, ContactItem> selectedItems = new HashMap<>();

    public JobDispatchContactsSelectionViewHolder setContactsUiHook(ContactsItemUiHook contactsUiHook) {
        this.contactsUiHook = contactsUiHook;
        return this;
    }

    public JobDispatchContactsSelectionViewHolder setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public JobDispatchContactsSelectionViewHolder setSelectedItems(Map<String, ContactItem> selectedItems) {
        this.selectedItems = selectedItems;
        return this;
    }

    @Override
    protected int getLayoutResId(BaseViewHolder.ViewTypeInfo viewTypeInfo) {
        return R.layout.view_job_dispatch_contacts_selection_item;
    }

    @Override
    public void bindView() {
        mNameTextView.setText(getData().name);

        String desc = contactsUiHook.getDisplayText(getData());
        mDescTextView.setText(desc);
        // A null or empty description hides the line entirely instead of leaving an empty text
        // view in the row.
        mDescTextView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);

        // A deviceCount of 0 or less hides the device icon; 1 or more shows it.
        mDeviceImageView.setVisibility(getData().deviceCount > 0 ? View.VISIBLE : View.GONE);
        mSelectedImageView.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // The marker is visible only in selection mode, and its selected state follows whether the
        // contact id is a key of the selected map.
        mSelectedImageView.setSelected(selectedItems.containsKey(getData().id));

        // Picasso shows the placeholder until the avatar loads, scales it to the square size from
        // the avatar dimension resource and center-crops it into the view.
        Picasso.with(mAvatarImageView.getContext())
                .load(getData().avatarUrl)
                .placeholder(R.drawable.contacts_placeholder)
                .resizeDimen(R.dimen.contact_list_item_avatar_img_size, R.dimen.contact_list_item_avatar_img_size)
                .centerCrop()
                .into(mAvatarImageView);
    }
}
