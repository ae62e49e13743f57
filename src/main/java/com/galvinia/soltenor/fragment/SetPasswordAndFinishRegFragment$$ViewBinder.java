/*
 * Copies views from the set-password layout into the fragment's fields and attaches debounced
 * click handlers that call submitPassword and onBottomTextViewClick. Every lookup uses
 * findOptionalView, so when the fragment inflates the transparent layout instead, the fields end
 * up null and no listener is set. unbind clears only the four fields.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class SetPasswordAndFinishRegFragment$$ViewBinder<T extends SetPasswordAndFinishRegFragment>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view passes through castView as null, which is why the fragment null-checks these
    // fields before hiding them.
    view = finder.findOptionalView(source, R.id.set_password_reenter_password_edittext, null);
    target.mReenterPasswordEditText = finder.castView(view, R.id.set_password_reenter_password_edittext, "field 'mReenterPasswordEditText'");
    view = finder.findOptionalView(source, R.id.set_password_new_password_edittext, null);
    target.mNewPasswordEditText = finder.castView(view, R.id.set_password_new_password_edittext, "field 'mNewPasswordEditText'");
    view = finder.findOptionalView(source, R.id.set_password_submit_btn, null);
    target.mSubmitBtn = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.submitPassword();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.set_password_title_textview, null);
    target.mTitleTextView = finder.castView(view, R.id.set_password_title_textview, "field 'mTitleTextView'");
    // This view is only wired for clicks and is not stored, so unbind has nothing to clear for it.
    view = finder.findOptionalView(source, R.id.login_bottom_textview, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onBottomTextViewClick();
        }
      });
    }
  }

  @Override public void unbind(T target) {
    target.mReenterPasswordEditText = null;
    target.mNewPasswordEditText = null;
    target.mSubmitBtn = null;
    target.mTitleTextView = null;
  }
}
