/*
 * Looks up the two views that AddGroupMemberFragment reads, by id in the inflated layout, and
 * stores them in its package-private fields; unbind clears them again.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AddGroupMemberFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.AddGroupMemberFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error findRequiredView reports when the id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.add_group_member_fragment_frame, "field 'mFragmentFrameLayout'");
    target.mFragmentFrameLayout = finder.castView(view, R.id.add_group_member_fragment_frame, "field 'mFragmentFrameLayout'");
    view = finder.findRequiredView(source, R.id.add_group_member_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.add_group_member_recyclerview, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mFragmentFrameLayout = null;
    target.mRecyclerView = null;
  }
}
