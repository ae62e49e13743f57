/*
 * Shows a plain-text comment. After the base binding, it puts the item's authorName into the
 * content view and makes its spans clickable. Long presses on the text go to the shared item
 * long-click handler, and the layout used is view_news_detail_comment_item.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.widget.TextView;

import com.galvinia.commonutils.spans.SpanUtils;
import com.galvinia.soltenor.adapter.dataitem.NewsDetailCommentItem;
import com.galvinia.soltenor.util.TextViewClickableSpanImpl;
import com.hkgcommunity.R;

public class NewsDetailCommentViewHolder extends BaseNewsDetailCommentViewHolder {

    TextView mContentTextView;

    @Override
    public void bindView() {
        super.bindView();

        mContentTextView.setText(getData().authorName);
        SpanUtils.applyClickableSpans(mContentTextView, new TextViewClickableSpanImpl(getItemView().getContext()));
    }

    boolean onTextLongClick() {
        return onItemLongClick();
    }

    @Override
    protected int getLayoutResId(NewsDetailCommentViewHolder.ViewTypeInfo viewTypeInfo) {
        return R.layout.view_news_detail_comment_item;
    }
}
