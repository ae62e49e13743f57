/*
 * Wires the workflow list fragment's views and click handlers from an inflated layout. bind looks
 * up each required view by resource id, stores the cast view in the target's field, and attaches
 * listeners that call the target's handler methods. unbind clears those same five fields. The list
 * view passes item clicks on with the row position, while the dim view, the new-form button and
 * the filter button use debouncing click listeners. The target's fields and handlers must be
 * reachable from this package, since they are assigned and called directly here.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class WorkflowListFragment$$ViewBinder<T extends WorkflowListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing required view makes the finder throw, and the quoted text names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.workflow_list_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.workflow_list_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.workflow_list_listview, "field 'mListView' and method 'onListItemClick'");
    target.mListView = finder.castView(view, R.id.workflow_list_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onListItemClick(position);
      }
    });
    view = finder.findRequiredView(source, R.id.blank_page_layout, "field 'mBlankPageLayout'");
    target.mBlankPageLayout = view;
    view = finder.findRequiredView(source, R.id.workflow_list_menu_layout, "field 'mMenuLayout'");
    target.mMenuLayout = finder.castView(view, R.id.workflow_list_menu_layout, "field 'mMenuLayout'");
    view = finder.findRequiredView(source, R.id.workflow_list_dim_view, "field 'mDimView' and method 'onDimViewClick'");
    target.mDimView = view;
    // Rapid repeated taps are collapsed by the debouncing listener, so one tap does not toggle the
    // menu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDimViewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.workflow_list_new_form_btn, "method 'onNewFormClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewFormClick();
      }
    });
    view = finder.findRequiredView(source, R.id.workflow_list_filter_btn, "method 'onFilterClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; the click listeners stay attached to the views.
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
    target.mBlankPageLayout = null;
    target.mMenuLayout = null;
    target.mDimView = null;
  }
}
