/*
 * ButterKnife binder that stores the button's text view and sends its debounced clicks to
 * onBtnClick; unbind clears that field.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommFilterTypeBtn$$ViewBinder<T extends AaCommFilterTypeBtn> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_filter_type_btn_textview, "field 'mTextView' and method 'onBtnClick'");
    target.mTextView = finder.castView(view, R.id.aa_comm_filter_type_btn_textview, "field 'mTextView'");
    // The click is set on the text view itself, so only taps on the text trigger onBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTextView = null;
  }
}
