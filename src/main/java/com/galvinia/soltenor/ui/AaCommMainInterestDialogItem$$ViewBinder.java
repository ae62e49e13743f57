/*
 * Binds AaCommMainInterestDialogItem with ButterKnife. One required text view serves both as the
 * mTextView field and as the click target that calls onBtnClick, with quick repeated clicks
 * debounced. unbind clears the field.
 */
package com.galvinia.soltenor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommMainInterestDialogItem$$ViewBinder<T extends AaCommMainInterestDialogItem>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.<View>findRequiredView(source, R.id.aa_comm_main_welcome_dialog_item_textview, "field 'mTextView' and method 'onBtnClick'");
    target.mTextView = finder.castView(view, R.id.aa_comm_main_welcome_dialog_item_textview, "field 'mTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTextView = null;
  }
}
