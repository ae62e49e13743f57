/*
 * Collects form inputs (text fields and spinners), each paired with a regex rule and stored under
 * a string tag, so callers can validate them all at once or read one field's value by tag. Text
 * items read the EditText's content. Spinner items map the selected position into a parallel
 * values array, so the labels shown can differ from the values returned. Items must be registered
 * with an add method before updateSpinner or getValue can find them. The map is a HashMap, so
 * getInvalidItems returns items in no fixed order.
 */
package com.galvinia.soltenor.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.galvinia.commonutils.CommonLogger;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Utility class for form item validation
 */
public class FormItemParser {
	/**
	 * Used only to build spinner adapters.
	 */
	private Context context;
	/**
	 * Keyed by the caller's tag or a generated one; a second item under the same tag replaces the
	 * first.
	 */
	private HashMap<String, FormItem> items = new HashMap<String, FormItem>();
	
	public FormItemParser(Context context) {
		this.context = context;
	}
	
	/**
	 * An empty or null tag gets a generated key. The item itself keeps the empty tag it was built
	 * with, and the generated key is not returned, so getValue cannot address such an item by any
	 * tag the caller knows.
	 */
	private void register(FormItem item, String tag) {
		if(TextUtils.isEmpty(tag)) {
			tag = generateTag();
		}
		items.put(tag, item);
	}
	
	private String generateTag() {
		// The current map size keeps keys distinct within one millisecond; two registrations at
		// the same time give suffixes _0 and _1.
		return "form_item_view_tag_" + String.valueOf(System.currentTimeMillis()) + "_" + items.size();
	}
	
	public void addTextField(EditText editText, ValidationRule rule, String tag) {
        register(new EditTextFormItem(editText, rule, tag), tag);
	}
	/**
	 * The id becomes its decimal string, so id 5 and tag "5" address the same item.
	 */
	public void addTextField(EditText editText, ValidationRule rule, int id) {
		addTextField(editText, rule, String.valueOf(id));
	}

	public void addSpinner(Spinner spinner, String[] items, String[] values, ValidationRule rule, int id) {
		addSpinner(spinner, items, values, rule, String.valueOf(id), R.layout.support_simple_spinner_dropdown_item, R.layout.view_spinner_dropdown_item);
	}
	
	/**
	 * items are the visible labels and values the parallel returned strings. values must be at
	 * least as long as items, because getText indexes values by the selected position.
	 */
	public void addSpinner(Spinner spinner, String[] items, String[] values, ValidationRule rule, String tag, int spinnerItemRes, int dropdownItemRes) {
		SpinnerFormItem item = new SpinnerFormItem(spinner, values, rule, tag);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, spinnerItemRes, items);
        adapter.setDropDownViewResource(dropdownItemRes);
        spinner.setAdapter(adapter);
        register(item, tag);
	}	
	
	public void updateSpinner(int id, String[] items, String[] values) {
		updateSpinner(String.valueOf(id), items, values);
	}
	
	/**
	 * The tag must name a spinner item. A missing tag fails on the null item, and a text item
	 * fails the cast. The default layouts are used here whatever layouts were passed to
	 * addSpinner.
	 */
	public void updateSpinner(String tag, String[] items, String[] values) {
		SpinnerFormItem item = (SpinnerFormItem) this.items.get(tag);
		Spinner spinner = item.getView();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.support_simple_spinner_dropdown_item, items);
        adapter.setDropDownViewResource(R.layout.view_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        item.setValues(values);
	}		
	
	public List<FormItem> getInvalidItems() {
		List<FormItem> invalids = new ArrayList<FormItem>();
		for(FormItem item: items.values()) {
			boolean valid = item.validate();
			if(!valid) invalids.add(item);
		}
		return invalids;
	}	
	
	public String getValue(int id) {
		return getValue(String.valueOf(id));
	}	
	
	/**
	 * An unknown tag yields "" rather than null.
	 */
	public String getValue(String tag) {
		String value = "";
		FormItem item = items.get(tag);
		if(item != null) {
			value = item.getText();
		}
		return value;
	}	
	
	public static class ValidationRule {
		private String pattern; 
		private String message;
		public ValidationRule(String pattern, String message) {
			this.pattern = pattern;
			this.message = message;
		}
		public String getMessage() {
			return message;
		}
		public String getPattern() {
			return pattern;
		}
	}
	
	public static abstract class FormItem <T> {
		private T view;
		private ValidationRule rule;
		private String tag;
		public FormItem(T view, ValidationRule rule, String tag) {
			this.view = view;
			this.rule = rule;
			this.tag = tag;
		}
		public ValidationRule getRule() {
			return rule;
		}
		public T getView() {
			return view;
		}
		/**
		 * A null or empty pattern counts as valid. Otherwise the whole trimmed text must match,
		 * because matches() is used rather than find(); for example, the pattern \d+ accepts " 12
		 * " as "12" but rejects "12a".
		 */
		public boolean validate() {
			CommonLogger.logDebug("Validating " + view.getClass() + " tag:" + tag);
			boolean valid = true;
			if(!TextUtils.isEmpty(rule.getPattern())) {
				Pattern p = Pattern.compile(rule.getPattern());
				String text = getText().trim();
				valid = p.matcher(text).matches();
				CommonLogger.logDebug("content: " + text + ", valid ? " + valid);
			}
			else {
				CommonLogger.logDebug("valid ? " + valid);
			}
			return valid;
		}
		protected abstract String getText();
	}
	
	private static class EditTextFormItem extends FormItem<EditText> {
		public EditTextFormItem(EditText editText, ValidationRule rule, String tag) {
			super(editText, rule, tag);
		}
		@Override
		protected String getText() {
			return getView().getText().toString();
		}
	}

	private static class SpinnerFormItem extends FormItem<Spinner> {
		private String[] values;
		public SpinnerFormItem(Spinner spinner, String[] values, ValidationRule rule, String tag) {
			super(spinner, rule, tag);
			setValues(values);
		}
		public void setValues(String[] values) {
			this.values = values;
		}
		@Override
		protected String getText() {
			// With no values array or no selection the text is "", which fails any pattern that
			// requires at least one character.
			if(this.values == null || getView().getSelectedItemPosition() == Spinner.INVALID_POSITION) {
				return "";
			}
			else {
				return values[getView().getSelectedItemPosition()];
			}
		}
	}	
}
