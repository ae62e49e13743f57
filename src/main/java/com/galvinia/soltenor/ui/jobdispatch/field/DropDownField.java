/*
 * Shows a spinner whose entries come from the custom field's JSON detail. A blank entry comes
 * first and, when the detail enables it, a free-text entry comes last and reveals an EditText. The
 * spinner listener records the chosen entry and shows or hides the text box. getValue and hasValue
 * read the choice back through resolveSelection. setValue only works after bindViews has built the
 * options array.
 */
package com.galvinia.soltenor.ui.jobdispatch.field;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.galvinia.soltenor.api.model.JobDispatchDropDownDetail;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.util.JobDispatchUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

public class DropDownField extends ReportField {
    private Spinner spinner;
    private String selectedOption;
    /**
     * Spinner entries in display order. Null until bindViews finds at least one option.
     */
    private String[] options;
    /**
     * True while the last entry, the free-text one, is selected.
     */
    private boolean freeTextSelected;
    private boolean allowsFreeText;

    private EditText freeTextInput;

    public DropDownField(Context context, JobDispatchType.TypeCustomField customField) {
        super(context, customField);
    }

    @Override
    protected void bindViews(ViewGroup rootView) {
        spinner =  rootView.findViewById(R.id.job_dispatch_new_report_field_dropdown_spinner);
        freeTextInput = rootView.findViewById(R.id.job_dispatch_new_report_field_dropdown_free_edittext);
        JobDispatchDropDownDetail  detail = JobDispatchUtils.parseDropDownDetail(getCustomField().detail , JsonMapperUtils.createMapper());

       // Check if there are options
        if (detail == null || detail.options == null || detail.options.isEmpty()) {
            return;
        }

        List<String> validOptions = new ArrayList<>(detail.options);
        validOptions.add(0, ""); //Add blank selection first


        // Only a detail flag equal to 1 enables free text.
        allowsFreeText = detail.is_extra_text == 1;

        if (allowsFreeText) {
            // The free-text label is always added last, so its index is options.length - 1. For
            // options A and B the array is "", A, B, label, and index 3 opens the text box.
            validOptions.add(getContext().getString(R.string.job_dispatch_new_report_free_text_option));
        }
        options =validOptions.toArray(new String[validOptions.size()]);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, options);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // Set the value of the item
                selectedOption = options[position];
                // The allowsFreeText check stops the last real option from being treated as free
                // text when no label was added.
                if (position == options.length -1 && allowsFreeText) {
                    freeTextSelected = true;
                    freeTextInput.setVisibility(View.VISIBLE);
                    freeTextInput.requestFocus();
                } else {
                    freeTextSelected = false;
                    freeTextInput.setVisibility(View.GONE);
                    freeTextInput.clearFocus();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    private String resolveSelection() {
        String output;
        if (freeTextSelected) {

            // Looks up the EditText again instead of using freeTextInput. The text is trimmed, so
            // input made only of spaces counts as empty.
            output = ((EditText) getRootView().findViewById(R.id.job_dispatch_new_report_field_dropdown_free_edittext)).getText().toString().trim();
        } else {
            // selectedOption is null until the spinner reports a selection, and "" for the blank
            // entry. Both make hasValue false.
            output = selectedOption;
        }
        return output;
    }

    @Override
    public boolean hasValue() {
        if (isNullable()){
            return true;
        }
        return !TextUtils.isEmpty(resolveSelection());
    }

    @Override
    public String getValue() {
        return resolveSelection();
    }

    @Override
    public void setValue(String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        if (options != null) {
            boolean found = false;
            for (int i = 0; i < options.length; i++) {
                // An exact match selects that index, and the spinner listener then updates
                // selectedOption.
                if (value.equals(options[i])) {
                    spinner.setSelection(i);
                    found = true;
                    break;
                }
            }
            // A value with no match goes into the free-text box when free text is allowed.
            // Otherwise it is dropped and nothing changes.
            if (!found && allowsFreeText) {
                spinner.setSelection(options.length-1);
                freeTextInput.setText(value);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_job_dispatch_new_report_field_drop_down;
    }
}
