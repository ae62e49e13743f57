/*
 * Connects InputUserIdFragment to its layout through ButterKnife. bind looks up the required login
 * ID view, which must exist in the layout, and fills the field with it. It adds a debounced click
 * handler to the bottom text view only when the layout has one. unbind clears the field so the
 * fragment keeps no view after teardown.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class InputUserIdFragment$$ViewBinder<T extends InputUserIdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mLoginIdView = finder.castView(finder.findRequiredView(source, R.id.input_user_id_login_id_view, "field 'mLoginIdView'"), R.id.input_user_id_login_id_view, "field 'mLoginIdView'");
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
    target.mLoginIdView = null;
  }
}
