/*
 * Shows one file entry in the corporate-material list, with an icon chosen from its MIME type, an
 * unread badge and an optional download button. bindView sets the icon, badge, name and button
 * visibility, using an explicit value in each branch. A tap opens the attachment, or records
 * access when getFileSelectModeInfo is non-null. The download button opens a save dialog built
 * from the same item.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;

import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialFileItem;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.fragment.SaveAttachmentDialogFragment;
import com.galvinia.soltenor.util.CorporateMaterialActions;
import com.hkgcommunity.R;

public class NewCorporateMaterialFileListViewHolder extends BaseNewCorporateMaterialListViewHolder {

    @Override
    protected CorporateMaterialFileItem getData() {
        return getFileItem();
    }

    @Override
    public void bindView() {
        bindIcon();
        updateUnreadState();
        nameTextView.setText(getFileItem().id);
        dateTextView.setVisibility(View.GONE);
        final boolean showDownload;
        // Downloading is not offered while selecting files
        if(!getFileItem().downloadable || getFileSelectModeInfo() != null)
            showDownload = false;
        else
            showDownload = true;
        downloadImageView.setVisibility(showDownload ? View.VISIBLE : View.GONE);
    }

    private void updateUnreadState() {
        // Unread means the id set is non-null and lacks this file's fileId. A null set hides the
        // badge.
        if(getFileIds() != null && !getFileIds().contains(getFileItem().fileId))
            unreadTextView.setVisibility(View.VISIBLE);
        else
            unreadTextView.setVisibility(View.GONE);
    }

    private void bindIcon() {
        final int resId;
        // getGeneralType is called again in each branch. Values 1, 3 and 2 pick the img, video and
        // pdf drawables, and any other value falls back to the doc drawable.
        if(Attachment.getGeneralType(getFileItem().mimeType) == 1) {
            resId = R.drawable.new_corporate_material_img;
        } else if(Attachment.getGeneralType(getFileItem().mimeType) == 3) {
            resId = R.drawable.new_corporate_material_video;
        } else if(Attachment.getGeneralType(getFileItem().mimeType) == 2) {
            resId = R.drawable.new_corporate_material_pdf;
        } else {
            resId = R.drawable.new_corporate_material_doc;
        }
        iconImageView.setImageResource(resId);
    }

    protected CorporateMaterialFileItem getFileItem() {
        return (CorporateMaterialFileItem) super.getData();
    }

    void onItemClick() {
        if(getFileSelectModeInfo() == null) {
            CorporateMaterialActions.openAttachment(getItemView().getContext(), getFileItem());
        } else {
            CorporateMaterialActions.recordItemAccess(getFileItem());
        }
    }

    void onDownloadClick() {
        final int generalType = Attachment.getGeneralType(getFileItem().mimeType);
        // The dialog gets the filePath, the id as the name, the same general type and true. It is
        // shown on getFragmentManager with the tag "save".
        SaveAttachmentDialogFragment.newInstance(getFileItem().filePath, getFileItem().id, generalType, true).show(getFragmentManager(), "save");
    }
}
