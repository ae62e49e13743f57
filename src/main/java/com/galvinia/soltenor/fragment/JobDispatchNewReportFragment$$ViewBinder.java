/*
 * Binds the fragment's three view fields from the inflated layout and sends debounced clicks on
 * the discard-draft view to onDiscardDraftClick. unbind nulls the same fields so that the fragment
 * keeps no views after its view is torn down.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class JobDispatchNewReportFragment$$ViewBinder<T extends JobDispatchNewReportFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description if the id is missing, so a layout
        // that drops any of these ids fails here at bind time rather than later with a null field.
        view = finder.findRequiredView(source, R.id.job_dispatch_new_report_content_layout, "field 'mRootContentLayout'");
        target.mRootContentLayout = finder.castView(view, R.id.job_dispatch_new_report_content_layout, "field 'mRootContentLayout'");
        view = finder.findRequiredView(source, R.id.job_dispatch_new_report_header_textview, "field 'mHeaderTextView'");
        target.mHeaderTextView = finder.castView(view, R.id.job_dispatch_new_report_header_textview, "field 'mHeaderTextView'");
        view = finder.findRequiredView(source, R.id.job_dispatch_new_repot_discard_draft_btn, "field 'mDiscardDraftBtn' and method 'onDiscardDraftClick'");
        target.mDiscardDraftBtn = view;
        // DebouncingOnClickListener ignores clicks that follow another too quickly, so a double
        // tap opens only one discard dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onDiscardDraftClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Reached through ButterKnife.unbind in the fragment's onDestroyView; the fragment's null
        // checks on these fields depend on it.
        target.mRootContentLayout = null;
        target.mHeaderTextView = null;
        target.mDiscardDraftBtn = null;
    }
}
