/*
 * A toggle chip for an interest-selection dialog, set up through chained setters that each return
 * the item. A tap flips the view's selected state and reports the new state with the item's key to
 * the listener. The text view's click is wired to onBtnClick by its ButterKnife binder.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommMainInterestDialogItem extends LinearLayout {
  TextView mTextView;

  public interface SelectionListener {
    void onSelectionChanged(boolean isChecked, String key);
  }

  private SelectionListener listener;
  private String key;
  private boolean checked;

  public AaCommMainInterestDialogItem(Context context) {
    super(context);
    initView();
  }

  public AaCommMainInterestDialogItem setListener(SelectionListener listener) {
    this.listener = listener;
    return this;
  }

  private void initView() {
    // The width wraps the label; the height fills the parent row.
    setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

    inflate(getContext(), R.layout.view_aa_comm_main_interest_dialog_item, this);
    ButterKnife.bind(this);
  }

  public AaCommMainInterestDialogItem setLabel(String label) {
    this.mTextView.setText(label);
    return this;
  }

  public AaCommMainInterestDialogItem setKey(String key) {
    this.key = key;
    return this;
  }

  public AaCommMainInterestDialogItem setLocked(boolean locked) {
    this.checked = locked;
    // A locked item gets a disabled text view, and a disabled view does not deliver clicks, so
    // onBtnClick is not reached.
    this.mTextView.setEnabled(!this.checked);
    return this;
  }

  public void onBtnClick() {
    // The state lives in View's selected flag. Example: tapping an unselected item makes it
    // selected and the listener gets true and the key.
    setSelected(!isSelected());
    if (this.listener != null) {
      this.listener.onSelectionChanged(isSelected(), this.key);
    }
  }
}
