/*
 * Binds the fragment's list, swipe-refresh layout, blank page and switch bar fields from the
 * inflated layout, and routes list item clicks to the fragment's onItemClick with only the row
 * position. unbind nulls the same four fields, so the fragment keeps no view references once it is
 * unbound.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.galvinia.soltenor.ui.jobdispatch.StoreReportJobDispatchSwitchBar;
import com.hkgcommunity.R;

public class JobDispatchReportFragment$$ViewBinder<T extends JobDispatchReportFragment> implements ButterKnife.ViewBinder<T> {

   @Override
   public void bind(ButterKnife.Finder finder, final T target, Object source) {
      // The description string names both the field and the click method, so a missing list view
      // reports both in the failure message.
      View view = (View) finder.findRequiredView(source, R.id.job_dispatch_report_listview, "field 'mListView' and method 'onItemClick'");
      target.mListView = (ListView) finder.castView(view, R.id.job_dispatch_report_listview, "field 'mListView'");
      ((AdapterView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            // Only the position is forwarded; the clicked view and row id are dropped, and the
            // fragment reads the item back from the list itself.
            target.onItemClick(position);
         }
      });
      target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.job_dispatch_report_swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.job_dispatch_report_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
      target.mBlankPageLayout = (View) finder.findRequiredView(source, R.id.blank_page_layout, "field 'mBlankPageLayout'");
      target.mSwitchBar = (StoreReportJobDispatchSwitchBar) finder.castView((View) finder.findRequiredView(source, R.id.job_dispatch_report_switch_bar, "field 'mSwitchBar'"), R.id.job_dispatch_report_switch_bar, "field 'mSwitchBar'");
   }

   @Override
   public void unbind(T target) {
      // Clears exactly the fields set in bind; the click listener stays on the view.
      target.mListView = null;
      target.mSwipeRefreshLayout = null;
      target.mBlankPageLayout = null;
      target.mSwitchBar = null;
   }
}
