/*
 * Binds the text comment row's views for ButterKnife. After the base binder, the content TextView
 * is stored in mContentTextView and its long press is routed to onTextLongClick. unbind clears
 * that field after the base unbind.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class NewsDetailCommentViewHolder$$ViewBinder<T extends NewsDetailCommentViewHolder> extends BaseNewsDetailCommentViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.news_detail_comment_item_content_textview, "field \'mContentTextView\' and method \'onTextLongClick\'");
    // castView casts the found view to the field's type, and fails with the quoted description if
    // it does not match.
    target.mContentTextView = finder.castView(view, R.id.news_detail_comment_item_content_textview, "field \'mContentTextView\'");
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The returned boolean tells Android whether the long press was consumed.
        return target.onTextLongClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mContentTextView = null;
  }
}
