/*
 * Shows one checkbox per option listed in the field's name3 detail and keeps the labels currently
 * checked in selectedValues, an insertion-ordered set. populate pre-checks the options whose
 * labels appear in the stored JSON string list and disables every box in read-only mode. Each
 * later toggle adds or removes its label, and getFormSubmitValue serializes the set as the field's
 * value.
 */
package com.galvinia.soltenor.ui.workflow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.model.WorkflowCheckBoxDetail;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.WorkflowRealmMapper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.hkgcommunity.R;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class WorkflowCheckBoxFormItem extends BaseWorkflowFormItem {
	/**
	 * Not cleared by populate, so a second render keeps earlier selections; two options with the
	 * same label share one entry here.
	 */
	private Set<String> selectedValues = new LinkedHashSet<>();
	private ViewGroup checkBoxContainer;

	public WorkflowCheckBoxFormItem(Context context) {
		super(context);
	}

	@Override
	protected boolean hasValue() {
		if (isRequired()) {
			return true;
		}
		return !selectedValues.isEmpty();
	}

	@Override
	protected WorkflowFormSubmitValue getFormSubmitValue() {
		// The set is serialized in insertion order: options [A, B, C] with stored ["C", "A"] give
		// A then C, and checking B afterwards appends B.
		return getNewSubmitValue()
                .setValue(JsonMapperUtils.toJson(selectedValues));
	}

	@Override
	protected void inflateContent() {
		inflate(getContext(), R.layout.view_workflow_check_box_item, mContentLayout);
		checkBoxContainer = (ViewGroup) findViewById(R.id.workflow_check_box_content_layout);
	}

	@Override
	protected void addEditableContent() {
		populate(false);
	}

	@Override
	protected void addReadOnlyContent() {
		populate(true);
	}

	private void addCheckBox(final String label, List<String> preCheckValues, boolean readOnly) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.view_workflow_check_box_row_item, checkBoxContainer, false);
		// The listener is attached before setChecked, so pre-checking also reaches onCheckChanged;
		// the set ignores the second add of the same label.
		checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(label, buttonView, isChecked));
		checkBox.setText(label);
		if (preCheckValues.contains(label)) {
			checkBox.setChecked(true);
			selectedValues.add(label);
		}
		if (readOnly) {
			checkBox.setEnabled(false);
		}
		checkBoxContainer.addView(checkBox);
	}

	private void onCheckChanged(final String label, CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			selectedValues.add(label);
		} else {
			selectedValues.remove(label);
		}
	}

	private List<String> getPreCheckValues() {
		// An empty or malformed stored value gives no pre-checked boxes, the latter after logging;
		// stored labels that match no option are ignored.
		if (TextUtils.isEmpty(getCustomFieldValueString())) {
			return Collections.emptyList();
		}
		try {
			return JsonMapperUtils.createMapper().readValue(getCustomFieldValueString(), new TypeReference<List<String>>() {});
		} catch (Exception e) {
			CommonLogger.logException(e);
			return Collections.emptyList();
		}
	}

	private void populate(boolean readOnly) {
		final WorkflowCheckBoxDetail detail = WorkflowRealmMapper.parseCheckBoxDetail(getCustomField().getName3(), JsonMapperUtils.createMapper());
		// With no detail or no options nothing is drawn.
		if (detail == null || detail.options == null || detail.options.isEmpty()) {
			return;
		}
		final List<String> preCheckValues = getPreCheckValues();
		for (String option : detail.options) {
			addCheckBox(option, preCheckValues, readOnly);
		}
	}
}
