/*
 * Shows a ChatGroupItem as one text row: the id, a spaced dash, then the name. For example, id 7
 * with name Ops gives "7 - Ops".
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.widget.TextView;

import com.galvinia.soltenor.adapter.dataitem.ChatGroupItem;
import com.hkgcommunity.R;

public class SchedulerListViewHolder extends BaseViewHolder<ChatGroupItem> {
	
    TextView mDateTextView;

	@Override
	public void bindView() {
    	String name = getData().id + " - " + getData().name;
        mDateTextView.setText(name);
    }

	@Override
	protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
		return R.layout.view_scheduler_list_item;
	}
}
