/*
 * Connects a SchedulerFragment to its list, swipe-refresh layout and blank-page view after
 * inflation, and sends list item clicks to the fragment's onItemClick. unbind nulls the same three
 * fields, so no view reference outlives the fragment's view.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class SchedulerFragment$$ViewBinder<T extends SchedulerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only appears in the error raised when this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.scheduler_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.scheduler_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long itemId) {
        // Only the position is passed on; the fragment reads the row itself from the list.
        target.onItemClick(position);
      }
    });
    view = finder.findRequiredView(source, R.id.scheduler_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.scheduler_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    // Stored as a plain View without a cast.
    target.mBlankPageLayout = finder.findRequiredView(source, R.id.blank_page_layout, "field 'mBlankPageLayout'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mSwipeRefreshLayout = null;
    target.mBlankPageLayout = null;
  }
}
