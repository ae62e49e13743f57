/*
 * Renders a workflow field as a radio group whose options come from the field's detail JSON, and
 * submits the chosen option's text. setupOptions parses the options and preselects the one equal
 * to the stored value string. addOptionButton inflates one RadioButton per option. A click records
 * that option in selectedOption, which getFormSubmitValue submits as is. Read-only mode builds the
 * same buttons but disables each one.
 */
package com.galvinia.soltenor.ui.workflow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.galvinia.soltenor.api.model.WorkflowMultipleChoiceDetail;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.WorkflowRealmMapper;
import com.hkgcommunity.R;

public class WorkflowMultipleChoiceFormItem extends BaseWorkflowFormItem {

    private RadioGroup optionGroup;

    /**
     * Holds option text, not a button id. It stays null until a stored value matches an option or
     * a button is clicked.
     */
    private String selectedOption;

    public WorkflowMultipleChoiceFormItem(Context context) {
        super(context);
    }

    @Override
    protected boolean hasValue() {
        // A required field reports a value even when nothing is selected.
        if (isRequired()) {
            return true;
        }
        return !TextUtils.isEmpty(selectedOption);

    }

    @Override
    protected WorkflowFormSubmitValue getFormSubmitValue() {
        // Submits null when no option was stored or chosen.
        return getNewSubmitValue().setValue(selectedOption);
    }

    @Override
    protected void inflateContent() {
        inflate(getContext(), R.layout.view_workflow_multiple_choice_item, mContentLayout);
        optionGroup = findViewById(R.id.workflow_multiple_choice_radio_group);
    }

    @Override
    protected void addEditableContent() {
        setupOptions(false);
    }

    @Override
    protected void addReadOnlyContent() {
        setupOptions(true);
    }

    /**
     * The selectedOption parameter shadows the field: it carries the stored value, and
     * this.selectedOption is set only on a match. For example, options [A, B] with stored value B
     * check the second button and set the field to B.
     */
    private void addOptionButton(String option, String selectedOption, boolean readOnly) {
        RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_workflow_multiple_choice_row_item, optionGroup, false);
        radioButton.setOnClickListener(view -> onOptionSelected(option, view));
        radioButton.setText(option);
        optionGroup.addView(radioButton);
        // The button is added to the group before check(), so the group contains the child whose
        // id it checks.
        if (option.equals(selectedOption)) {
            optionGroup.check(radioButton.getId());
            this.selectedOption = option;
        }

        if (readOnly) {
            radioButton.setEnabled(false);
        }
    }

    private void onOptionSelected(String option, View view) {
        this.selectedOption = option;
    }

    private void setupOptions(boolean readOnly) {
        WorkflowMultipleChoiceDetail detail = WorkflowRealmMapper.parseMultipleChoiceDetail(getCustomField().getDetail(), JsonMapperUtils.createMapper());
        // With no detail or no options, the method returns before the group is made visible, and
        // nothing is preselected.
        if (detail == null || detail.options == null || detail.options.isEmpty()) {
            return;
        }

        String existOption = null;
        // An empty stored string is treated as no value, so no button matches it.
        if (!TextUtils.isEmpty(getCustomFieldValueString())) {
            existOption = getCustomFieldValueString();
        }

        optionGroup.setVisibility(View.VISIBLE);
        for (String option : detail.options) {
            addOptionButton(option, existOption, readOnly);
        }

        if (readOnly) {
            // Disabling the group does not disable its child buttons, which is why addOptionButton
            // disables each button itself.
            optionGroup.setEnabled(false);
        }

    }
}
