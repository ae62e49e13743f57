/*
 * Represents one radio row inflated from a layout: a label, a clickable radio image whose selected
 * state marks the chosen option, and a text field that appears only for the "optional" and
 * "mandatory" types. select and unselect change the image state and enable or disable the text
 * field together, so the field accepts input only while the row is chosen.
 */
package com.galvinia.soltenor.util.questionnaire;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hkgcommunity.R;

public class RadioItem extends FormItem implements View.OnClickListener {

  private View view;
  private RadioClickListener listener;
  /**
   * Option type. null or any unknown value hides the text field and makes the row not mandatory.
   */
  private String type;

  public RadioItem(Context context, ViewGroup parent, String key, String label, String type) {
    view = LayoutInflater.from(context).inflate(
            R.layout.view_questionnaire_form_item_radio, parent, false);
    this.key = key;
    this.type = type;
    getLabelView().setText(label);
    getInputView().setVisibility(shouldShowInput() ? View.VISIBLE : View.GONE);
    // Starts disabled to match the image's initial unselected state.
    getInputView().setEnabled(false);
    // The image does not change its own state. RadioItemGroup's listener enforces the single
    // selection.
    getRadioImageView().setOnClickListener(this);
  }

  public void setListener(RadioClickListener listener) {
    this.listener = listener;
  }

  private TextView getLabelView() {
    return (TextView) view.findViewById(R.id.questionnaire_form_item_radio_textview);
  }

  private EditText getInputView() {
    return (EditText) view.findViewById(R.id.questionnaire_form_item_edittext);
  }

  private ImageView getRadioImageView() {
    return (ImageView) view.findViewById(R.id.questionnaire_form_item_radio_imageview);
  }

  public void clearInput() {
    getInputView().setText("");
  }

  public String getInput() {
    return getInputView().getText().toString();
  }

  public void unselect() {
    getRadioImageView().setSelected(false);
    getInputView().setEnabled(false);
  }

  public void select() {
    getRadioImageView().setSelected(true);
    // select does not clear the text, so text typed earlier stays when the row is chosen again
    // before any clearInput.
    getInputView().setEnabled(true);
  }

  public String getLabel() {
    return getLabelView().getText().toString();
  }

  public boolean isSelected() {
    return getRadioImageView().isSelected();
  }

  @Override
  public void onClick(View v) {
    // With no listener set, a click has no visible effect.
    if (listener != null) {
      listener.onClicked();
    }
  }

  public interface RadioClickListener {

    void onClicked();
  }

  public View getView() {
    return view;
  }

  public boolean isMandatory() {
    return "mandatory".equals(type);
  }

  public boolean shouldShowInput() {
    return "optional".equals(type) || "mandatory".equals(type);
  }
}
