/*
 * Shows a web-link entry in the corporate-material list, with a fixed url icon, its id as the
 * name, no date and an unread badge. A tap opens the link, or records access to the item when
 * getFileSelectModeInfo is non-null.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;

import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialTaskItem;
import com.galvinia.soltenor.util.CorporateMaterialActions;
import com.hkgcommunity.R;

public class NewCorporateMaterialUrlListViewHolder extends BaseNewCorporateMaterialListViewHolder {

    @Override
    protected CorporateMaterialTaskItem getData() {
        return getUrlItem();
    }

    @Override
    public void bindView() {
        updateUnreadState();
        iconImageView.setImageResource(R.drawable.new_corporate_material_url);
        nameTextView.setText(getUrlItem().id);
        dateTextView.setVisibility(View.GONE);
    }

    private void updateUnreadState() {
        // The unread check looks up taskName in the id set. A null set hides the badge, and a set
        // without that taskName shows it.
        if(getFileIds() != null && !getFileIds().contains(getUrlItem().taskName))
            unreadTextView.setVisibility(View.VISIBLE);
        else
            unreadTextView.setVisibility(View.GONE);
    }

    protected CorporateMaterialTaskItem getUrlItem() {
        return (CorporateMaterialTaskItem) super.getData();
    }

    void onItemClick() {
        if(getFileSelectModeInfo() == null) {
            CorporateMaterialActions.openWebLink(getItemView().getContext(), getUrlItem());
        } else {
            CorporateMaterialActions.recordItemAccess(getUrlItem());
        }
    }
}
