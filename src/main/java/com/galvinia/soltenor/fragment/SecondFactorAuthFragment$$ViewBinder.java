/*
 * Binds SecondFactorAuthFragment to whichever layout it inflated: every lookup is optional, so
 * fields may be left null and each click listener is attached only when its view exists.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class SecondFactorAuthFragment$$ViewBinder<T extends SecondFactorAuthFragment>
implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView gives null when the id is not in the layout, which lets one binder serve
    // both layouts the fragment can inflate.
    view = finder.findOptionalView(source, R.id.second_factor_title_textview, null);
    target.mTitleTextView = finder.castView(view, R.id.second_factor_title_textview, "field 'mTitleTextView'");
    view = finder.findOptionalView(source, R.id.second_factor_edittext, null);
    target.mFactorEditText = finder.castView(view, R.id.second_factor_edittext, "field 'mFactorEditText'");
    view = finder.findOptionalView(source, R.id.second_factor_submit_btn, null);
    // The submit view is stored uncast as a plain View, since the fragment only enables it and
    // listens for clicks.
    target.mSubmitBtn = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.submitInitReg();
        }
      });
    }
    // The bottom text is used only for its click and is not kept in a field, so unbind does not
    // clear it.
    view = finder.findOptionalView(source, R.id.login_bottom_textview, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onBottomTextViewClick();
        }
      });
    }
  }

  /**
   * Only the three fields are cleared; the listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mFactorEditText = null;
    target.mSubmitBtn = null;
  }
}
