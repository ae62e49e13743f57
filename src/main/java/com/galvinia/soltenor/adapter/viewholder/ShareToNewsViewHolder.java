/*
 * Row for a news item in a share list that shows only the item's author name, filled into a single
 * text view by bindView.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.widget.TextView;

import com.galvinia.soltenor.adapter.dataitem.NewsItem;
import com.hkgcommunity.R;

public class ShareToNewsViewHolder extends BaseViewHolder<NewsItem> {

    TextView mTextView;

    @Override
    public void bindView() {
        mTextView.setText(getData().authorName);
    }

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_share_to_item;
    }

}
