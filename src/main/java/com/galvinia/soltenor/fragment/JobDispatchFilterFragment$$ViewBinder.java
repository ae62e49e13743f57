/*
 * Binds the filter fragment's layout views to its fields and wires its clickable views to its
 * handler methods. bind() runs once the layout is inflated. It looks up each view by id in the
 * given source, stores it on the target, and attaches click listeners that call back into the
 * target. unbind() clears the same fields when the view is torn down. A field is therefore
 * non-null only between the two calls.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

/**
 * The type bound ties this binder to the fragment's package-visible view fields and click
 * handlers, which it reads and writes directly.
 */
public class JobDispatchFilterFragment$$ViewBinder<T extends JobDispatchFilterFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The single local view is reused for each lookup that needs both a field and a listener, so
     * each cast and listener uses the view just found.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The five section layouts are stored as plain View with no cast, since only their
        // visibility is changed. findRequiredView fails if an id is missing from the layout, and
        // the quoted description names the binding in that error.
        target.mReportDateLayout = finder.findRequiredView(source, R.id.job_dispatch_filter_report_date_layout, "field 'mReportDateLayout'");
        target.mJobDispatchDateLayout = finder.findRequiredView(source, R.id.job_dispatch_filter_job_dispatch_date_layout, "field 'mJobDispatchDateLayout'");
        target.mStoreLayout = finder.findRequiredView(source, R.id.job_dispatch_filter_store_layout, "field 'mStoreLayout'");
        target.mTemplateLayout = finder.findRequiredView(source, R.id.job_dispatch_filter_template_layout, "field 'mTemplateLayout'");
        target.mStatusLayout = finder.findRequiredView(source, R.id.job_dispatch_filter_status_layout, "field 'mStatusLayout'");
        // The description names both the field and the handler, so a missing view reports every
        // binding that depends on it.
        view = finder.findRequiredView(source, R.id.job_dispatch_filter_report_date_from_textview, "field 'mReportDateFromTextView' and method 'onReportDateFromClick'");
        // castView converts the found view to the field's declared TextView type.
        target.mReportDateFromTextView = finder.castView(view, R.id.job_dispatch_filter_report_date_from_textview, "field 'mReportDateFromTextView'");
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession,
        // so one tap opens at most one date picker.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards to the fragment, which opens a date picker bounded by the matching "to"
                // field.
                target.onReportDateFromClick();
            }
        }
        );
        view = finder.findRequiredView(source, R.id.job_dispatch_filter_report_date_to_textview, "field 'mReportDateToTextView' and method 'onReportDateToClick'");
        target.mReportDateToTextView = finder.castView(view, R.id.job_dispatch_filter_report_date_to_textview, "field 'mReportDateToTextView'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReportDateToClick();
            }
        }
        );
        view = finder.findRequiredView(source, R.id.job_dispatch_filter_job_dispatch_date_from_textview, "field 'mJobDispatchDateFromTextView' and method 'onJobDispatchDateFromClick'");
        target.mJobDispatchDateFromTextView = finder.castView(view, R.id.job_dispatch_filter_job_dispatch_date_from_textview, "field 'mJobDispatchDateFromTextView'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJobDispatchDateFromClick();
            }
        }
        );
        view = finder.findRequiredView(source, R.id.job_dispatch_filter_job_dispatch_date_to_textview, "field 'mJobDispatchDateToTextView' and method 'onJobDispatchDateToClick'");
        target.mJobDispatchDateToTextView = finder.castView(view, R.id.job_dispatch_filter_job_dispatch_date_to_textview, "field 'mJobDispatchDateToTextView'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJobDispatchDateToClick();
            }
        }
        );
        // The spinners and the keyword box get fields only, with no listeners here. The fragment
        // attaches the template spinner's selection listener itself after its options load.
        view = finder.findRequiredView(source, R.id.job_dispatch_filter_status_spinner, "field 'mStatusSpinner'");
        target.mStatusSpinner = finder.castView(view, R.id.job_dispatch_filter_status_spinner, "field 'mStatusSpinner'");
        view = finder.findRequiredView(source, R.id.job_dispatch_filter_store_spinner, "field 'mStoreSpinner'");
        target.mStoreSpinner = finder.castView(view, R.id.job_dispatch_filter_store_spinner, "field 'mStoreSpinner'");
        view = finder.findRequiredView(source, R.id.job_dispatch_filter_template_spinner, "field 'mTemplateSpinner'");
        target.mTemplateSpinner = finder.castView(view, R.id.job_dispatch_filter_template_spinner, "field 'mTemplateSpinner'");
        view = finder.findRequiredView(source, R.id.job_dispatch_filter_content_edittext, "field 'mContentEditText'");
        target.mContentEditText = finder.castView(view, R.id.job_dispatch_filter_content_edittext, "field 'mContentEditText'");
        // The apply button is never stored in a field; only its click is bound, and it triggers
        // building and returning the filter.
        view = finder.findRequiredView(source, R.id.job_dispatch_filter_apply_button, "method 'onApplyClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApplyClick();
            }
        }
        );
    }

    /**
     * Nulls each of the 13 fields set in bind, so the fragment holds no views after its view is
     * destroyed. Listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mReportDateLayout = null;
        target.mJobDispatchDateLayout = null;
        target.mStoreLayout = null;
        target.mTemplateLayout = null;
        target.mStatusLayout = null;
        target.mReportDateFromTextView = null;
        target.mReportDateToTextView = null;
        target.mJobDispatchDateFromTextView = null;
        target.mJobDispatchDateToTextView = null;
        target.mStatusSpinner = null;
        target.mStoreSpinner = null;
        target.mTemplateSpinner = null;
        target.mContentEditText = null;
    }
}
