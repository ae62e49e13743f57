/*
 * Shows one DepartmentItem as a contact row. The background colour comes from SchedulerDateUtils
 * for the row position returned by getStart, the name is set as text, and Picasso loads the item's
 * id as the image source into the avatar.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.soltenor.adapter.dataitem.DepartmentItem;
import com.galvinia.soltenor.util.SchedulerDateUtils;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

public class SchedulerWeekViewContactsViewHolder extends BaseViewHolder<DepartmentItem> {
	
	TextView mNameTextView;
	
	ImageView mAvatarImageView;
    
	@Override
	public void bindView() {
        int backgroundColor = SchedulerDateUtils.getRowBackgroundColor(getItemView().getContext(), getStart());
		getItemView().setBackgroundColor(backgroundColor);
		
		mNameTextView.setText(getData().name);
		
		// The placeholder covers the avatar while it loads. The same dimension is used for width
		// and height, so centerCrop fills a square without distortion.
		Picasso.with(getItemView().getContext()).load(getData().id)
		  .placeholder(R.drawable.contacts_placeholder).resizeDimen(
		  		R.dimen.scheduler_week_view_contact_item_avatar_size, 
		  		R.dimen.scheduler_week_view_contact_item_avatar_size)
		  .centerCrop()
		  .into(mAvatarImageView);
    }

	@Override
	protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
		return R.layout.view_scheduler_week_view_contact_item;
	}
}
