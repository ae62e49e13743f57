/*
 * Keeps a view disabled until every given text field holds non-whitespace text. The watcher has to
 * be added to each field itself; every text change then rechecks all fields, and the first blank
 * one disables the view again.
 */
package com.galvinia.soltenor.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class RequiredFieldsWatcher implements TextWatcher {

	private View view;
	private EditText[] fields;

	public RequiredFieldsWatcher(View view, EditText... fields) {
		this.view = view;
		this.view.setEnabled(false);
		this.fields = fields;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		for (EditText field : fields) {
			if (isBlank(field)) {
				view.setEnabled(false);
				return;
			}
		}
		view.setEnabled(true);
	}

	private boolean isBlank(EditText field) {
		String string = field.getText().toString().trim();
		return string.length() <= 0;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
