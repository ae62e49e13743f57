/*
 * Connects the report fragment's views to its fields by resource id, and sends clicks on the two
 * job buttons to the fragment's handlers. bind finds each view, casts it to the field's type and
 * stores it in the field. unbind clears the same seven fields, so the fragment keeps no views
 * after they go away.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

/**
 * T may be the fragment or any subclass of it, so the same lookups also fill the fields that a
 * subclass inherits.
 */
public class JobDispatchDetailReportFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.JobDispatchDetailReportFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so
    // every view bound here must exist in fragment_job_dispatch_detail_report.
    view = finder.findRequiredView(source, R.id.job_dispatch_detail_report_content_layout, "field 'mRootContentLayout'");
    target.mRootContentLayout = finder.castView(view, R.id.job_dispatch_detail_report_content_layout, "field 'mRootContentLayout'");
    view = finder.findRequiredView(source, R.id.job_dispatch_detail_report_header_textview, "field 'mHeaderTextView'");
    target.mHeaderTextView = finder.castView(view, R.id.job_dispatch_detail_report_header_textview, "field 'mHeaderTextView'");
    view = finder.findRequiredView(source, R.id.job_dispatch_detail_report_job_button_layout, "field 'mJobButtonLayout'");
    target.mJobButtonLayout = finder.castView(view, R.id.job_dispatch_detail_report_job_button_layout, "field 'mJobButtonLayout'");
    // This description names both the field and the click method, because one lookup feeds both
    // the field assignment and the listener below.
    view = finder.findRequiredView(source, R.id.job_dispatch_detail_report_job_positive_button, "field 'mJobPositiveButton' and method 'onJobPositiveBtnClick'");
    target.mJobPositiveButton = finder.castView(view, R.id.job_dispatch_detail_report_job_positive_button, "field 'mJobPositiveButton'");
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a quick double tap starts one reply instead of two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onJobPositiveBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.job_dispatch_detail_report_job_negative_button, "field 'mJobNegativeButton' and method 'onJobNegativeBtnClick'");
    target.mJobNegativeButton = finder.castView(view, R.id.job_dispatch_detail_report_job_negative_button, "field 'mJobNegativeButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onJobNegativeBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.job_dispatch_detail_report_response_content_layout, "field 'mResponseRootContentLayout'");
    target.mResponseRootContentLayout = finder.castView(view, R.id.job_dispatch_detail_report_response_content_layout, "field 'mResponseRootContentLayout'");
    view = finder.findRequiredView(source, R.id.job_dispatch_detail_report_loading_progress_bar, "field 'mLoadingProgressBar'");
    target.mLoadingProgressBar = finder.castView(view, R.id.job_dispatch_detail_report_loading_progress_bar, "field 'mLoadingProgressBar'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set; the click listeners are not removed here.
    target.mRootContentLayout = null;
    target.mHeaderTextView = null;
    target.mJobButtonLayout = null;
    target.mJobPositiveButton = null;
    target.mJobNegativeButton = null;
    target.mResponseRootContentLayout = null;
    target.mLoadingProgressBar = null;
  }
}
