/*
 * Binds the event layout's list view, swipe refresh layout and blank page view to EventFragment,
 * and clears them on unbind. Besides storing the list view, bind attaches an item click listener
 * that passes only the clicked position to the fragment's onItemClick, so the fragment looks up
 * the item itself.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

// Generated code from Butter Knife. Do not modify!
public class EventFragment$$ViewBinder<T extends EventFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.event_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onItemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.event_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.event_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.blank_page_layout, "field 'mBlankPageLayout'");
    target.mBlankPageLayout = view;
  }

  /**
   * Clearing the fields does not remove the item click listener that bind set on the list view.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mSwipeRefreshLayout = null;
    target.mBlankPageLayout = null;
  }
}
