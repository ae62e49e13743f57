/*
 * Connects the fragment's layout views to its fields and its click handling. bind looks up the
 * list, blank page and swipe-refresh views by id and stores them on the target. It also sends each
 * list item tap to the target's onListItemClick with the tapped position. unbind clears the same
 * three fields so the target holds no view references once its view is gone.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class StoreReportListFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.StoreReportListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list view lookup feeds both the field and the item click listener, so its description
    // names both.
    view = finder.findRequiredView(source, R.id.store_report_listview, "field 'mListView' and method 'onListItemClick'");
    target.mListView = finder.castView(view, R.id.store_report_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
          target.onListItemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.blank_page_layout, "field 'mBlankPageView'");
    target.mBlankPageView = view;
    view = finder.findRequiredView(source, R.id.store_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.store_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields is what leaves the fragment's view fields null after
    // ButterKnife.unbind in onDestroyView.
    target.mListView = null;
    target.mBlankPageView = null;
    target.mSwipeRefreshLayout = null;
  }
}
