/*
 * Binds the tutorial card's image, title and description views to the fragment's fields by
 * resource id. A missing id makes bind fail. unbind clears the same three fields, so the destroyed
 * view can be collected.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class NotificationTutorialItemFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.NotificationTutorialItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error message when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.notification_tutorial_card_item_imageview, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.notification_tutorial_card_item_imageview, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.notification_tutorial_card_item_title_textview, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.notification_tutorial_card_item_title_textview, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.notification_tutorial_card_item_desc_textview, "field 'mDescTextView'");
    target.mDescTextView = finder.castView(view, R.id.notification_tutorial_card_item_desc_textview, "field 'mDescTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mTitleTextView = null;
    target.mDescTextView = null;
  }
}
