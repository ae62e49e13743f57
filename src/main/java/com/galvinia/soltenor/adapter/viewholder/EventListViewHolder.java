/*
 * Displays one LocationItem in an event list row: bindView copies five of the item's fields into
 * the five text views that the generated binder attached.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.galvinia.soltenor.adapter.dataitem.LocationItem;
import com.hkgcommunity.R;

public class EventListViewHolder extends BaseViewHolder<LocationItem>{
    TextView mNameTextView;
    TextView mStartEndTimeTextView;
    TextView mDescTextView;
    TextView mAddressTextView;
    TextView mDateHeaderTextView;

    @Override
    protected int getLayoutResId(BaseViewHolder.ViewTypeInfo viewTypeInfo) {
        return R.layout.view_event_list_item;
    }

    @Override
    public void bindView() {
        mNameTextView.setText(getData().id);
        mAddressTextView.setText(getData().address);
        mDescTextView.setText(getData().city);
        mStartEndTimeTextView.setText(getData().district);
        mDateHeaderTextView.setText(getData().placeId);
        // The header line shows only for items whose selected flag is set; otherwise it is GONE
        // and takes no space in the row.
        mDateHeaderTextView.setVisibility(getData().selected ? View.VISIBLE : View.GONE);
    }
}
