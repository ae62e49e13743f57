/*
 * Shows one ringtone choice: the title goes into the text view, and the item's selected flag
 * drives the selected state of the image view.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.soltenor.adapter.GroupRingtoneAdapter.RingtoneItem;
import com.hkgcommunity.R;

public class GroupSetNotificationRingtoneViewHolder extends BaseViewHolder<RingtoneItem> {

    TextView mTextView;
    ImageView mSelectedImageView;

    @Override
    protected int getLayoutResId(BaseViewHolder.ViewTypeInfo viewTypeInfo) {
        return R.layout.view_group_set_notification_ringtone_item;
    }

    @Override
    public void bindView() {
        mTextView.setText(getData().getTitle());
        // Only the view's selected state changes here, and how that looks is left to the image's
        // drawable states.
        mSelectedImageView.setSelected(getData().isSelected());
    }
}
