/*
 * Binds the bottom tab item's icon, label and count bubble from its inflated layout into the
 * item's package-visible fields, and clears them again on unbind. findRequiredView fails when an
 * id is missing from the layout, and castView converts each view to its field's type. The quoted
 * field names are used in those error messages.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class MainScreenBottomTabBarItem$$ViewBinder<T extends MainScreenBottomTabBarItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_screen_bottom_tab_bar_item_imageview, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.main_screen_bottom_tab_bar_item_imageview, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.main_screen_bottom_tab_bar_item_textview, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.main_screen_bottom_tab_bar_item_textview, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.main_screen_bottom_tab_bar_item_bubble_textview, "field 'mBubbleTextView'");
    target.mBubbleTextView = finder.castView(view, R.id.main_screen_bottom_tab_bar_item_bubble_textview, "field 'mBubbleTextView'");
  }

  /**
   * After this, the item's methods that touch these views cannot be used until the item is bound
   * again.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTextView = null;
    target.mBubbleTextView = null;
  }
}
