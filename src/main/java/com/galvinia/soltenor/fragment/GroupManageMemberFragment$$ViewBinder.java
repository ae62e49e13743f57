/*
 * Generated ButterKnife binding for GroupManageMemberFragment. bind looks up each view by ID in
 * the source and stores it in the fragment's package-visible fields, cast to each field's declared
 * type. unbind sets every field back to null.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class GroupManageMemberFragment$$ViewBinder<T extends GroupManageMemberFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the layout has no view with this ID.
    view = finder.findRequiredView(source, R.id.group_add_member_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.group_add_member_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.group_add_member_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.group_add_member_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.group_add_member_root_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.group_add_member_root_layout, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.loading_page_layout, "field 'mLoadingPageLayout'");
    // The field is declared as a plain View, so it is assigned without a cast.
    target.mLoadingPageLayout = view;
    view = finder.findRequiredView(source, R.id.group_add_member_sticky_search_bar_stub, "field 'mStickySearchBarStub'");
    target.mStickySearchBarStub = finder.castView(view, R.id.group_add_member_sticky_search_bar_stub, "field 'mStickySearchBarStub'");
  }

  /**
   * Runs when the fragment calls ButterKnife.unbind in onDestroyView, so the fragment holds no
   * views once they are destroyed.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mRecyclerView = null;
    target.mRootLayout = null;
    target.mLoadingPageLayout = null;
    target.mStickySearchBarStub = null;
  }
}
