/*
 * Connects a HomeBannerItemFragment to its inflated layout. bind looks up the image and text views
 * by id and stores them in the fragment's fields, then attaches a click listener to the root
 * layout. unbind clears those fields again.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class HomeBannerItemFragment$$ViewBinder<T extends HomeBannerItemFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_banner_item_imageview, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.home_banner_item_imageview, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.home_banner_item_textview, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.home_banner_item_textview, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.home_banner_item_root_layout, "method 'onBannerImageClick'");
    // Taps that arrive before the debounce resets are dropped, so a quick double tap does not run
    // onBannerImageClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerImageClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two view fields are cleared; the click listener stays on the root layout view.
    target.mImageView = null;
    target.mTextView = null;
  }
}
