/*
 * Connects WorkflowUsergroupSelectionFragment to its inflated layout. bind looks up four views by
 * id in source and stores them in the fragment's package-private fields, and it makes list item
 * clicks call onUsergroupSelected with the clicked position. unbind clears the same fields, so the
 * fragment keeps no views after its view is gone.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class WorkflowUsergroupSelectionFragment$$ViewBinder<T extends WorkflowUsergroupSelectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so every id looked
    // up here must exist in the layout.
    view = finder.findRequiredView(source, R.id.workflow_usergroup_selection_listview, "field 'mListView' and method 'onUsergroupSelected'");
    target.mListView = finder.castView(view, R.id.workflow_usergroup_selection_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onUsergroupSelected(position);
      }
    });

    view = finder.findRequiredView(source, R.id.blank_page_layout, "field 'mBlankPageLayout'");
    target.mBlankPageLayout = view;


    view = finder.findRequiredView(source, R.id.loading_page_layout, "field 'mLoadingPageLayout'");
    target.mLoadingPageLayout = view;


    view = finder.findRequiredView(source, R.id.workflow_usergroup_sticky_search_bar_stub, "field 'mStickySearchBarStub'");
    target.mStickySearchBarStub = finder.castView(view, R.id.workflow_usergroup_sticky_search_bar_stub, "field 'mStickySearchBarStub'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mBlankPageLayout = null;
    target.mLoadingPageLayout = null;
    target.mStickySearchBarStub = null;

  }
}
