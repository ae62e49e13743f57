/*
 * Shows a folder entry whose icon may be loaded from a thumbnail URL, and never shows a date or
 * unread badge. A tap opens NewCorporateMaterialActivity for the folder's linkUrl. It also passes
 * on the current select-mode info, which may be null.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.galvinia.soltenor.activity.NewCorporateMaterialActivity;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialLinkItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

public class NewCorporateMaterialFolderListViewHolder extends BaseNewCorporateMaterialListViewHolder {

    @Override
    protected CorporateMaterialLinkItem getData() {
        return getFolderItem();
    }

    @Override
    public void bindView() {
        // The default folder icon is set first. Picasso replaces it only when thumbnailUrl is
        // non-empty, so a row without thumbnailUrl never keeps an earlier icon.
        Picasso.with(getItemView().getContext()).cancelRequest(iconImageView);
        iconImageView.setImageResource(R.drawable.new_corporate_material_folder);
        if(!TextUtils.isEmpty(getFolderItem().thumbnailUrl))
            Picasso.with(getItemView().getContext())
                .load(ApiHelper.buildUrl(getFolderItem().thumbnailUrl, true))
                .fit()
                .centerCrop()
                .into(iconImageView);
        nameTextView.setText(getFolderItem().id);
        dateTextView.setVisibility(View.GONE);
        unreadTextView.setVisibility(View.GONE);
    }

    protected CorporateMaterialLinkItem getFolderItem() {
        return (CorporateMaterialLinkItem) super.getData();
    }

    void onItemClick() {
        final Context context = getItemView().getContext();
        Intent intent = new Intent(context, NewCorporateMaterialActivity.class);
        // The next screen receives the folder's linkUrl, not its id, as the folder to view.
        intent.putExtra("EXTRA_VIEWING_FOLDER_ID", getFolderItem().linkUrl);
        intent.putExtra("EXTRA_FILE_SELECT_MODE_INFO", getFileSelectModeInfo());
        context.startActivity(intent);
    }
}
