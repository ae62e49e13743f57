/*
 * Shows one mention suggestion: the name is always set, and the item's type decides whether the
 * avatar block is shown and loaded.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.soltenor.adapter.MentionAdapter.MentionItem;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

public class MentionTagViewHolder extends BaseViewHolder<MentionItem> {
    ImageView mAvatarImageView;
    TextView mNameTextView;
    ImageView mDeviceImageView;
    View mAvatarLayout;

    @Override
    protected int getLayoutResId(BaseViewHolder.ViewTypeInfo viewTypeInfo) {
        return R.layout.view_mention_tag_list_item;
    }

    @Override
    public void bindView() {
        mNameTextView.setText(getData().name);

        // Type 0 shows the avatar container and shows the device icon when deviceCount is above 0.
        // It loads the avatar with Picasso at the square avatar size from resources,
        // center-cropped, with the contacts placeholder until it arrives.
        if (getData().type == 0) {
            mAvatarLayout.setVisibility(View.VISIBLE);
            mDeviceImageView.setVisibility(getData().deviceCount > 0 ? View.VISIBLE : View.GONE);

            Picasso.with(getItemView().getContext())
                    .load(getData().avatarUrl)
                    .placeholder(R.drawable.contacts_placeholder)
                    .resizeDimen(R.dimen.mention_tag_list_item_avatar_img_size, R.dimen.mention_tag_list_item_avatar_img_size)
                    .centerCrop()
                    .into(mAvatarImageView);
        } else {
            // Any other type hides the whole avatar container and clears the bitmap, so the image
            // view keeps no avatar from an earlier bind.
            mAvatarLayout.setVisibility(View.GONE);
            mAvatarImageView.setImageBitmap(null);
        }
    }
}
