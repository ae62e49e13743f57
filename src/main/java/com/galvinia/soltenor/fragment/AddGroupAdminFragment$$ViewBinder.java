/*
 * Binds the fragment's list view, search bar stub and root layout into its package-visible fields,
 * and wires list item clicks to the fragment's onItemClick. The matching unbind sets those fields
 * back to null, so the fragment keeps no references to views after its view is gone.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AddGroupAdminFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.AddGroupAdminFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent from the inflated layout,
    // so each of these three ids must exist in fragment_add_group_admin.
    view = finder.findRequiredView(source, R.id.add_group_admin_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.add_group_admin_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(

          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Only the raw list position is forwarded; the fragment subtracts one itself before
          // selecting an item.
          target.onItemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.add_group_admin_sticky_search_bar_stub, "field 'mStickySearchBarStub'");
    target.mStickySearchBarStub = finder.castView(view, R.id.add_group_admin_sticky_search_bar_stub, "field 'mStickySearchBarStub'");
    view = finder.findRequiredView(source, R.id.add_group_admin_root_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.add_group_admin_root_layout, "field 'mRootLayout'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in the fragment's onDestroyView.
    target.mListView = null;
    target.mStickySearchBarStub = null;
    target.mRootLayout = null;
  }
}
