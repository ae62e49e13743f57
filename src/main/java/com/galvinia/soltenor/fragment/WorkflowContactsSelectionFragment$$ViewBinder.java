/*
 * Binds the contacts selection fragment's list, blank page, loading page and search bar stub by
 * id, forwards list item clicks to onContactSelected with the clicked position, and sets all four
 * fields back to null on unbind.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class WorkflowContactsSelectionFragment$$ViewBinder<T extends WorkflowContactsSelectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list view is also the click source; only the position is forwarded, and the fragment
    // looks the item up itself.
    view = finder.findRequiredView(source, R.id.workflow_contacts_selection_listview, "field 'mListView' and method 'onContactSelected'");
    target.mListView = finder.castView(view, R.id.workflow_contacts_selection_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onContactSelected(position);
      }
    });
    // The blank and loading layouts are kept as plain Views with no cast.
    view = finder.findRequiredView(source, R.id.blank_page_layout, "field 'mBlankPageLayout'");
    target.mBlankPageLayout = view;
    view = finder.findRequiredView(source, R.id.loading_page_layout, "field 'mLoadingPageLayout'");
    target.mLoadingPageLayout = view;
    view = finder.findRequiredView(source, R.id.workflow_contacts_sticky_search_bar_stub, "field 'mStickySearchBarStub'");
    target.mStickySearchBarStub = finder.castView(view, R.id.workflow_contacts_sticky_search_bar_stub, "field 'mStickySearchBarStub'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mBlankPageLayout = null;
    target.mLoadingPageLayout = null;
    target.mStickySearchBarStub = null;
  }
}
