/*
 * Base for one report input. A subclass supplies a layout and binds it, and callers read and write
 * the input as a string through getValue, setValue and hasValue. render must be called before any
 * method that uses getRootView, because the root view is only stored there. setCallbacks supplies
 * the listener and the wrapper object that is passed back in listener calls.
 */
package com.galvinia.soltenor.ui.jobdispatch.field;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.ui.jobdispatch.JobDispatchNewReportField;

public abstract class ReportField {
    private JobDispatchType.TypeCustomField customField;
    private Context context;
    private ViewGroup rootView;
    private JobDispatchNewReportField.FieldActionListener listener;
    private JobDispatchNewReportField reportField;
    public ReportField(Context context, JobDispatchType.TypeCustomField customField) {
        this.customField = customField;
        this.context = context;

    }

    protected abstract int getLayoutId();
    protected abstract void bindViews(ViewGroup rootView);
    public abstract void setValue(String value);
    public abstract boolean hasValue();
    public abstract String getValue();
    public String getSummary(){
        return "";
    }
    /**
     * Hook for subclasses that hold resources. The default does nothing.
     */
    public void onDestroy(){

    }
    public final void render(ViewGroup rootView) {
        this.rootView = rootView;
        // Inflates with the root as parent so the layout is attached to it, then binds against
        // that same root.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), rootView);
        bindViews(rootView);
    }
    public void setCallbacks(JobDispatchNewReportField.FieldActionListener listener,JobDispatchNewReportField reportField) {
        this.listener = listener;
        this.reportField = reportField;
    }

    protected final  JobDispatchType.TypeCustomField getCustomField() {
        return customField;
    }
    protected final Context getContext() {
        return context;
    }

    protected final ViewGroup getRootView() {
        return rootView;
    }

    public final boolean isNullable() {
        // Only a flag equal to 1 makes the field optional. Each subclass's hasValue then returns
        // true.
        return getCustomField().is_nullable == 1;
    }
    protected final JobDispatchNewReportField.FieldActionListener getListener() {
        return listener;
    }

    protected final JobDispatchNewReportField getReportField() {
        return reportField;
    }
}
