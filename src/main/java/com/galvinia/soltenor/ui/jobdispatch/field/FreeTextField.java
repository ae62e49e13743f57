/*
 * Wraps a single EditText whose text is read from the view on every call. No state is kept in
 * fields, so bindViews has nothing to wire.
 */
package com.galvinia.soltenor.ui.jobdispatch.field;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galvinia.soltenor.api.model.JobDispatchType;
import com.hkgcommunity.R;

public class FreeTextField extends ReportField {
    public FreeTextField(Context context, JobDispatchType.TypeCustomField customField ) {
        super(context, customField);
    }

    @Override
    protected void bindViews(ViewGroup rootView) {

    }


    @Override
    public boolean hasValue() {
        if (isNullable()){
            return true;
        }
        EditText editText =  getRootView().findViewById(R.id.job_dispatch_new_report_field_free_text_edittext);
        // The trimmed length is tested, so text made only of spaces is not a value. getValue still
        // returns the untrimmed text.
        if (editText.getText().toString().trim().length() > 0) {
           return true;
        }
        return false;
    }

    @Override
    public String getValue() {
        EditText editText =  getRootView().findViewById(R.id.job_dispatch_new_report_field_free_text_edittext);
        return editText.getText().toString();
    }

    @Override
    public void setValue(String value) {
        // Null or empty input leaves the existing text in place, so this cannot clear the box.
        if (value == null || value.isEmpty()){
            return;
        }
        EditText editText =  getRootView().findViewById(R.id.job_dispatch_new_report_field_free_text_edittext);
        editText.setText(value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_job_dispatch_new_report_field_free_text;
    }
}
