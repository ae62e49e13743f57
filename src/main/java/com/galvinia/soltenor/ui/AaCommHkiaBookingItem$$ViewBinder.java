/*
 * ButterKnife binder for the booking card: it stores the background image view and the title text
 * view, and attaches a debounced click on the content layout that calls onItemClick. unbind clears
 * the two fields.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommHkiaBookingItem$$ViewBinder<T extends AaCommHkiaBookingItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_hkia_booking_item_bg_imageview, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.aa_comm_hkia_booking_item_bg_imageview, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.aa_comm_hkia_booking_item_title_textview, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.aa_comm_hkia_booking_item_title_textview, "field 'mTitleTextView'");
    // The content layout gets only a click handler and no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.aa_comm_hkia_booking_item_content_layout, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mTitleTextView = null;
  }
}
