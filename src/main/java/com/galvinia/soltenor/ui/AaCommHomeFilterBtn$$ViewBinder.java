/*
 * ButterKnife binder for the home filter button: it stores the dot image view and the text view,
 * and sends debounced taps on the text view to onClick. unbind clears both fields.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommHomeFilterBtn$$ViewBinder<T extends AaCommHomeFilterBtn> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_home_filter_btn_dot_imageview, "field 'mDotImageView'");
    target.mDotImageView = finder.castView(view, R.id.aa_comm_home_filter_btn_dot_imageview, "field 'mDotImageView'");
    // Only the text view gets the click listener; taps on the dot do not reach onClick.
    view = finder.findRequiredView(source, R.id.aa_comm_home_filter_btn_textview, "field 'mTextView' and method 'onClick'");
    target.mTextView = finder.castView(view, R.id.aa_comm_home_filter_btn_textview, "field 'mTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears both fields set in bind.
    target.mDotImageView = null;
    target.mTextView = null;
  }
}
