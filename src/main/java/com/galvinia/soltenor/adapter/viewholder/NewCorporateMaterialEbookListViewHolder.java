/*
 * Shows one ebook entry in the corporate-material list and handles taps on it. bindView sets a
 * fixed ebook icon, uses the item's id as the name, hides the date and sets the unread badge. A
 * tap opens the ebook, or records access to the item when getFileSelectModeInfo is non-null.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;

import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialFolderItem;
import com.galvinia.soltenor.util.CorporateMaterialActions;
import com.hkgcommunity.R;

public class NewCorporateMaterialEbookListViewHolder extends BaseNewCorporateMaterialListViewHolder {

    @Override
    protected CorporateMaterialFolderItem getData() {
        return getEbookItem();
    }

    @Override
    public void bindView() {
        updateUnreadState();
        iconImageView.setImageResource(R.drawable.new_corporate_material_ebook);
        nameTextView.setText(getEbookItem().id);
        dateTextView.setVisibility(View.GONE);
    }

    private void updateUnreadState() {
        // A null id set hides the badge. Otherwise the badge shows unless the set holds this
        // item's folderId, not its id.
        if(getFileIds() != null && !getFileIds().contains(getEbookItem().folderId))
            unreadTextView.setVisibility(View.VISIBLE);
        else
            unreadTextView.setVisibility(View.GONE);
    }

    protected CorporateMaterialFolderItem getEbookItem() {
        return (CorporateMaterialFolderItem) super.getData();
    }

    void onItemClick() {
        if(getFileSelectModeInfo() == null) {
            CorporateMaterialActions.openEbook(getItemView().getContext(), getEbookItem());
        } else {
            CorporateMaterialActions.recordItemAccess(getEbookItem());
        }
    }
}
