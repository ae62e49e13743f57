/*
 * Builds a vertical list of RadioItem rows, one for each DetailOption, and keeps at most one of
 * them selected. Each row's listener unselects and clears every other row before selecting its own
 * row, so clicking the row that is already chosen keeps it chosen and keeps its text.
 * hasValidSelection requires a chosen row and, when that row is mandatory, non-blank text.
 */
package com.galvinia.soltenor.util.questionnaire;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvinia.soltenor.api.model.QuestionnaireListResponse.DetailOption;

import java.util.ArrayList;
import java.util.List;

public class RadioItemGroup extends FormItem {

  /**
   * Holds the rows in layout order. Every click listener walks this list, so it must contain every
   * row for the single-selection rule to hold.
   */
  private List<RadioItem> items = new ArrayList<>();
  private Context context;
  private LinearLayout layout;

  public RadioItemGroup(Context context, ViewGroup parent, String key,
                     List<DetailOption> options) {
    this.context = context;
    this.key = key;
    layout = new LinearLayout(context);
    layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    layout.setOrientation(LinearLayout.VERTICAL);
    populateItems(options);
  }

  private void populateItems(List<DetailOption> options) {
    layout.removeAllViews();
    items.clear();
    if (options == null) {
      return;
    }
    for (int i = 0; i < options.size(); i++) {
      final RadioItem item = new RadioItem(context, layout, getKey(),
              options.get(i).option, options.get(i).free_text);
      item.setListener(new RadioItem.RadioClickListener() {
        @Override
        public void onClicked() {
          // Compares by reference, so only the clicked row itself is skipped.
          for (RadioItem radioItem : items) {
            if (radioItem != item) {
              radioItem.unselect();
              radioItem.clearInput();
            }
          }
          item.select();
        }
      });
      items.add(item);
      layout.addView(item.getView());
    }
  }

  public List<RadioItem> getItems() {
    return items;
  }

  public View getView() {
    return layout;
  }

  public boolean hasValidSelection() {
    boolean hasSelection = false;
    for (RadioItem item : items) {
      if (item.isSelected()) {
        hasSelection = true;
        // Example: a chosen mandatory row with text " " gives false. With no row chosen, the
        // result is also false.
        if (item.isMandatory() && TextUtils.isEmpty(item.getInput().trim())) {
          return false;
        }
      }
    }
    return hasSelection;
  }

  public void setUnfinishedIndicator(boolean show) {
    setIndicatorVisible(show);
  }
}
