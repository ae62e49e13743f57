/*
 * Represents a single text field that is inflated as the item's whole view, with a flag that
 * decides whether blank input counts as finished.
 */
package com.galvinia.soltenor.util.questionnaire;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hkgcommunity.R;

/**
 * Form item for plain text input fields.
 */
public class TextInputItem extends FormItem {

  private EditText input;
  private boolean mandatory;

  public TextInputItem(Context context, ViewGroup parent, String key, boolean mandatory) {
    input = (EditText) LayoutInflater.from(context).inflate(
            R.layout.view_questionnaire_form_item_edittext, parent, false);
    this.key = key;
    this.mandatory = mandatory;
  }

  public String getText() {
    return input.getText().toString();
  }

  public View getView() {
    return input;
  }

  /**
   * The text is trimmed first, so input made only of whitespace counts as empty. An optional field
   * is valid even when empty; a mandatory field is valid only with non-blank text.
   */
  public boolean isValid() {
    return !TextUtils.isEmpty(getText().trim()) || !isMandatory();
  }

  public boolean isMandatory() {
    return mandatory;
  }

  public void setUnfinishedIndicator(boolean show) {
    setIndicatorVisible(show);
  }
}
