/*
 * Connects InputDomainFragment to its views: bind looks up the domain EditText, which must exist,
 * assigns it to the fragment's field, and sends taps on the submit button to onSubmitClick through
 * a debouncing click listener.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class InputDomainFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.InputDomainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the member in
    // that failure.
    view = finder.findRequiredView(source, R.id.input_domain_domain_edittext, "field 'mDomainEditText'");
    target.mDomainEditText = finder.castView(view, R.id.input_domain_domain_edittext, "field 'mDomainEditText'");
    view = finder.findRequiredView(source, R.id.input_domain_submit_btn, "method 'onSubmitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  /**
   * Only the field is cleared; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.mDomainEditText = null;
  }
}
