/*
 * Shows a workflow custom field as a spinner of options taken from the field's detail JSON,
 * optionally with a free-text entry, or as plain text when read-only. addEditableContent builds
 * the option list, records the choice in selectedOption and freeTextMode through the spinner
 * listener, and preselects the stored value. getFinalInputValue picks between the spinner choice
 * and the trimmed free text, and both hasValue and getFormSubmitValue read through it.
 */
package com.galvinia.soltenor.ui.workflow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvinia.soltenor.api.model.WorkflowDropDownDetail;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.WorkflowRealmMapper;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom drop down field item.
 */
public class WorkflowDropDownFormItem extends BaseWorkflowFormItem {

    private ViewGroup inputLayout;
    private Spinner optionSpinner;
    private EditText freeTextInput;
    private TextView displayTextView;

    /**
     * Null until the spinner reports a selection, and an empty string when the blank first entry
     * is chosen.
     */
    private String selectedOption;
    private boolean freeTextMode;

    public WorkflowDropDownFormItem(Context context) {
        super(context);
    }

    @Override
    protected boolean hasValue() {
        if(isRequired()) {
            return true;
        }

        return !TextUtils.isEmpty(getFinalInputValue());
    }

    @Override
    protected WorkflowFormSubmitValue getFormSubmitValue() {
        String value = getFinalInputValue();

        return getNewSubmitValue()
                .setValue(value);
    }

    private String getFinalInputValue() {
        String optionValue = selectedOption;

        // In free-text mode the edit text is read at submit time, so text typed after choosing the
        // free-text entry is included, although selectedOption captured only the text present at
        // selection.
        return (freeTextMode) ? freeTextInput.getText().toString().trim() : optionValue;
    }

    @Override
    protected void inflateContent() {
        inflate(getContext(), R.layout.view_workflow_drop_down_item, mContentLayout);

        inputLayout = (ViewGroup) findViewById(R.id.workflow_drop_down_input_layout);
        optionSpinner = (Spinner) findViewById(R.id.workflow_drop_down_input_spinner);
        freeTextInput = (EditText) findViewById(R.id.workflow_drop_down_input_edittext);
        displayTextView = (TextView) findViewById(R.id.workflow_drop_down_display_textview);
    }

    @Override
    protected void addEditableContent() {
        // Set before the detail is checked, so a missing or empty option list leaves the input
        // layout visible with no adapter.
        inputLayout.setVisibility(VISIBLE);
        displayTextView.setVisibility(GONE);

        WorkflowDropDownDetail details = WorkflowRealmMapper.parseDropDownDetail(getCustomField().getDetail(), JsonMapperUtils.createMapper());
        if (details == null) {
            return;

        }

        if (details.options == null || details.options.isEmpty()) {
            return;
        }

        // An is_extra_text value of 1 enables free text; any other value disables it.
        boolean freeText = (details.is_extra_text == 1);

        inputLayout.setVisibility(VISIBLE);
        freeTextInput.setVisibility(freeText ? VISIBLE : GONE);

        // Setup adapter
        List<String> options = new ArrayList<>(details.options);
        // The blank first entry lets the spinner start with no choice. With options A and B and
        // free text enabled, the list is "", A, B and then the free-text label, four entries in
        // all.
        options.add(0, "");
        if(freeText) {
            options.add(getContext().getString(R.string.workflow_form_free_text_option));
        }

        String[] optionArray = options.toArray(new String[options.size()]);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, optionArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        optionSpinner.setAdapter(adapter);
        optionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // In that example position 3 is the free-text entry; the freeText check keeps the
                // last real option from being taken as free text when no label was appended.
                if(position == options.size() - 1 && freeText) {
                    freeTextMode = true;
                    freeTextInput.setVisibility(VISIBLE);

                    selectedOption = freeTextInput.getText().toString().trim();
                } else {
                    freeTextMode = false;
                    freeTextInput.setVisibility(GONE);
                    freeTextInput.clearFocus();

                    selectedOption = options.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // Set existing value
        if (!TextUtils.isEmpty(getCustomFieldValueString())) {

            boolean matched = false;

            for(int i = 0; i < options.size(); i++) {
                // Matching is exact, and the matched position is then reported to the listener,
                // which sets selectedOption.
                if(getCustomFieldValue().getValue().equals(options.get(i))) {
                    matched = true;
                    optionSpinner.setSelection(i);
                    break;
                }
            }

            // An unmatched stored value goes into the edit text under the free-text entry, so "C"
            // selects position 3 and fills the box with "C"; without free text nothing is
            // preselected.
            if(!matched && freeText) {
                optionSpinner.setSelection(options.size() - 1);
                freeTextInput.setText(getCustomFieldValueString());
            }
        }
    }

    @Override
    protected void addReadOnlyContent() {
        inputLayout.setVisibility(GONE);
        displayTextView.setVisibility(VISIBLE);
        // Read-only mode shows the raw stored string without matching it to any option.
        displayTextView.setText(getCustomFieldValueString());
    }
}
