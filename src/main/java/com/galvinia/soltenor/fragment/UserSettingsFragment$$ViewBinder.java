/*
 * Binds the fragment's content layout to its mContentLayout field when the view is bound, and sets
 * that field back to null on unbind so the fragment keeps no reference to a destroyed view.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class UserSettingsFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.UserSettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.user_settings_content_layout, "field 'mContentLayout'");
    target.mContentLayout = (LinearLayout) finder.castView(view, R.id.user_settings_content_layout, "field 'mContentLayout'");
  }

  @Override public void unbind(T target) {
    target.mContentLayout = null;
  }
}
