/*
 * Binds the switch bar's views from its inflated layout using ButterKnife. bind looks up five
 * required views by id and stores them in the target's fields. The two button views also get
 * debounced click listeners that forward to the target's click handlers. unbind nulls every field
 * again, but the listeners stay attached to the views.
 */
package com.galvinia.soltenor.ui.jobdispatch;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class StoreReportJobDispatchSwitchBar$$ViewBinder<T extends StoreReportJobDispatchSwitchBar> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message if the id is absent, so
    // the layout must contain every one of these five ids.
    view = finder.findRequiredView(source, R.id.store_report_job_dispatch_switch_bar_report_textview, "field 'mReportTextView'");
    // castView converts the found View to the field's declared type, here TextView.
    target.mReportTextView = finder.castView(view, R.id.store_report_job_dispatch_switch_bar_report_textview, "field 'mReportTextView'");
    view = finder.findRequiredView(source, R.id.store_report_job_dispatch_switch_bar_job_textview, "field 'mJobTextView'");
    target.mJobTextView = finder.castView(view, R.id.store_report_job_dispatch_switch_bar_job_textview, "field 'mJobTextView'");
    view = finder.findRequiredView(source, R.id.store_report_job_dispatch_switch_bar_report_btn, "field 'mReportBtn' and method 'onReportBtnClick'");
    target.mReportBtn = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one burst of taps runs
    // onReportBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReportBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.store_report_job_dispatch_switch_bar_job_btn, "field 'mJobBtn' and method 'onJobBtnClick'");
    target.mJobBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJobBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.store_report_job_dispatch_switch_bar_job_count_textview, "field 'mJobCountTextView'");
    target.mJobCountTextView = finder.castView(view, R.id.store_report_job_dispatch_switch_bar_job_count_textview, "field 'mJobCountTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mReportTextView = null;
    target.mJobTextView = null;
    target.mReportBtn = null;
    target.mJobBtn = null;
    target.mJobCountTextView = null;
  }
}
