/*
 * Connects JobDispatchContactsSelectionFragment to its layout through ButterKnife. The list, blank
 * page, loading page and search bar stub are all required, so bind fails if any of them is
 * missing. A tap on a list row passes only its position to onContactSelected. unbind nulls all
 * four fields.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class JobDispatchContactsSelectionFragment$$ViewBinder<T extends JobDispatchContactsSelectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the mListView field and the item-click listener. The cast to
    // AdapterView relies on that id being a list-type view.
    view = finder.findRequiredView(source, R.id.job_dispatch_contacts_selection_listview, "field 'mListView' and method 'onContactSelected'");
    target.mListView = finder.castView(view, R.id.job_dispatch_contacts_selection_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onContactSelected(position);
      }
    });
    target.mBlankPageLayout = finder.findRequiredView(source, R.id.blank_page_layout, "field 'mBlankPageLayout'");
    target.mLoadingPageLayout = finder.findRequiredView(source, R.id.loading_page_layout, "field 'mLoadingPageLayout'");
    target.mStickySearchBarStub = finder.castView(finder.findRequiredView(source, R.id.job_dispatch_contacts_sticky_search_bar_stub, "field 'mStickySearchBarStub'"), R.id.job_dispatch_contacts_sticky_search_bar_stub, "field 'mStickySearchBarStub'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mBlankPageLayout = null;
    target.mLoadingPageLayout = null;
    target.mStickySearchBarStub = null;
  }
}
