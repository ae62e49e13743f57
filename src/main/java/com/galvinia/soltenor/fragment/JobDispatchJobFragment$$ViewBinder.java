/*
 * Wires the views of an inflated job dispatch layout into a JobDispatchJobFragment. bind looks up
 * four views by id, casts them into the target's fields, and sends list row clicks to the target's
 * onItemClick. unbind clears the same four fields, so the fragment stops holding the views.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.galvinia.soltenor.ui.jobdispatch.StoreReportJobDispatchSwitchBar;
import com.hkgcommunity.R;

public class JobDispatchJobFragment$$ViewBinder<T extends JobDispatchJobFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.job_dispatch_job_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = (ListView) finder.castView(view, R.id.job_dispatch_job_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Only the row position is passed on, and the fragment looks up the row item itself with
          // getItemAtPosition.
          target.onItemClick(position);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.job_dispatch_job_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.job_dispatch_job_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.blank_page_layout, "field 'mBlankPageLayout'");
    // The blank page view is stored without a cast because the target field is a plain View.
    target.mBlankPageLayout = view;
    view = (View) finder.findRequiredView(source, R.id.job_dispatch_job_switch_bar, "field 'mSwitchBar'");
    target.mSwitchBar = (StoreReportJobDispatchSwitchBar) finder.castView(view, R.id.job_dispatch_job_switch_bar, "field 'mSwitchBar'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mSwipeRefreshLayout = null;
    target.mBlankPageLayout = null;
    target.mSwitchBar = null;
  }
}
