/*
 * Binds the share item container into ShareToFragment.mItemLayout. The lookup is required, so a
 * layout without that ID fails at bind time, and unbind nulls the field.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class ShareToFragment$$ViewBinder<T extends ShareToFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_to_item_layout, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.share_to_item_layout, "field 'mItemLayout'");
  }

  @Override public void unbind(T target) {
    target.mItemLayout = null;
  }
}
