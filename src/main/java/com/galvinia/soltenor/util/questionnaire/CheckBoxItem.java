/*
 * Represents one checkbox row inflated from a layout: a label, a clickable check image whose
 * selected state is the answer, and a text field that appears only for option types asking for
 * free text. The row never toggles itself. A click on the image is only forwarded to the
 * CheckBoxClickListener, and the owner then calls select or unselect, which also enable or disable
 * the text field.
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

public class CheckBoxItem extends FormItem implements View.OnClickListener {

  private View view;
  private CheckBoxClickListener listener;
  /**
   * Option type. "mandatory" and "optional" show the text field, and "mandatory" also makes it
   * required; null or any other value hides it.
   */
  private String type;

  public CheckBoxItem(Context context, ViewGroup parent, String qid, String label, String type) {
    view = LayoutInflater.from(context).inflate(
            R.layout.view_questionnaire_form_item_check_box, parent, false);
    this.key = qid;
    this.type = type;
    getLabelView().setText(label);
    getInputView().setVisibility(shouldShowInput() ? View.VISIBLE : View.GONE);
    // The field starts disabled and only select enables it, so text can be typed only into a
    // checked row.
    getInputView().setEnabled(false);
    getCheckImageView().setOnClickListener(this);
  }

  public void setListener(CheckBoxClickListener listener) {
    this.listener = listener;
  }

  private TextView getLabelView() {
    return (TextView) view.findViewById(R.id.questionnaire_form_item_checkbox_textview);
  }

  private EditText getInputView() {
    return (EditText) view.findViewById(R.id.questionnaire_form_item_edittext);
  }

  private ImageView getCheckImageView() {
    return (ImageView) view.findViewById(R.id.questionnaire_form_item_checkbox_imageview);
  }

  public void clearInput() {
    getInputView().setText("");
  }

  public String getInput() {
    return getInputView().getText().toString();
  }

  public void unselect() {
    getCheckImageView().setSelected(false);
    getInputView().setEnabled(false);
  }

  public void select() {
    getCheckImageView().setSelected(true);
    getInputView().setEnabled(true);
  }

  public String getLabel() {
    return getLabelView().getText().toString();
  }

  public boolean isSelected() {
    return getCheckImageView().isSelected();
  }

  @Override
  public void onClick(View v) {
    // Without a listener, a click has no effect at all, because this class never changes its own
    // selected state.
    if (listener != null) {
      listener.onClicked();
    }
  }

  public interface CheckBoxClickListener {

    void onClicked();
  }

  public View getView() {
    return view;
  }

  public boolean isMandatory() {
    // Calling equals on the literal handles a null type, which then counts as neither mandatory
    // nor optional.
    return "mandatory".equals(type);
  }

  public boolean shouldShowInput() {
    return "optional".equals(type) || "mandatory".equals(type);
  }
}
