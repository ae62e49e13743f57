/*
 * Binds the admin-assignment fragment's list, search-bar stub and root layout into its fields.
 * List item taps go to the fragment's onItemClick with only the raw position. unbind clears the
 * three fields.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AssignGroupAdminFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.AssignGroupAdminFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.assign_group_admin_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.assign_group_admin_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // Only the raw adapter position is passed, header rows included, and the row id is
        // dropped, so the fragment must shift the position itself.
        target.onItemClick(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.assign_group_admin_sticky_search_bar_stub, "field 'mStickySearchBarStub'");
    target.mStickySearchBarStub = finder.castView(view, R.id.assign_group_admin_sticky_search_bar_stub, "field 'mStickySearchBarStub'");
    view = finder.findRequiredView(source, R.id.assign_group_admin_root_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.assign_group_admin_root_layout, "field 'mRootLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mStickySearchBarStub = null;
    target.mRootLayout = null;
  }
}
