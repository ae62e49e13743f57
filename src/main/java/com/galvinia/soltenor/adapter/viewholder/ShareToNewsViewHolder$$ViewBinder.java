/*
 * Assigns the share-to row's text view to ShareToNewsViewHolder.mTextView when the holder is bound
 * and clears that field on unbind. A missing or wrongly typed view fails during bind, and the
 * message names the field.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class ShareToNewsViewHolder$$ViewBinder<T extends ShareToNewsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_to_item_textview, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.share_to_item_textview, "field 'mTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mTextView = null;
  }
}
