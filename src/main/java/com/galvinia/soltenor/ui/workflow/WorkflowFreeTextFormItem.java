/*
 * A free text field. One layout holds an EditText for editing and a TextView for read-only
 * display, and only one of them is visible at a time. The answer is the edit text trimmed of
 * surrounding whitespace, set as the value of a new submit value.
 */
package com.galvinia.soltenor.ui.workflow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.hkgcommunity.R;

public class WorkflowFreeTextFormItem extends BaseWorkflowFormItem {

    private EditText editText;
    private TextView textView;

    public WorkflowFreeTextFormItem(Context context) {
        super(context);
    }

    /**
     * Returns true whenever isRequired() is true, without reading the text. Otherwise it returns
     * true only if the trimmed text is non-empty, so "   " counts as no value.
     */
    @Override
    protected boolean hasValue() {
        if(isRequired()) {
            return true;
        }
        return !TextUtils.isEmpty(editText.getText().toString().trim());
    }

    @Override
    protected WorkflowFormSubmitValue getFormSubmitValue() {
        return getNewSubmitValue()
                .setValue(editText.getText().toString().trim());
    }

    @Override
    protected void inflateContent() {
        // Both views are looked up right after inflating into mContentLayout. The editable and
        // read-only methods depend on both being set.
        inflate(getContext(), R.layout.view_workflow_free_text_item, mContentLayout);
        editText = (EditText) findViewById(R.id.workflow_free_text_edittext);
        textView = (TextView) findViewById(R.id.workflow_free_text_textview);
    }

    @Override
    protected void addEditableContent() {
        editText.setVisibility(VISIBLE);
        textView.setVisibility(GONE);
        editText.setText(getCustomFieldValueString());
    }

    @Override
    protected void addReadOnlyContent() {
        editText.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
        textView.setText(getCustomFieldValueString());
    }
}
