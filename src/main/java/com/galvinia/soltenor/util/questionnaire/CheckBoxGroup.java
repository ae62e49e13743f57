/*
 * Builds a vertical list of CheckBoxItem rows, one for each DetailOption, and keeps them for
 * completion checks. The click handling for each row lives here. Clicking a checked row unchecks
 * it and clears its text, and clicking an unchecked row checks it; rows never affect one another.
 * hasValidSelection requires at least one checked row, and every checked mandatory row must have
 * non-blank text.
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

/**
 * Form item representing a group of checkboxes.
 */
public class CheckBoxGroup extends FormItem {

  /**
   * Holds the rows in the same order they are added to layout; getItems returns this list itself.
   */
  private List<CheckBoxItem> items = new ArrayList<>();
  private Context context;
  private LinearLayout layout;

  public CheckBoxGroup(Context context, ViewGroup parent, String key,
                       List<DetailOption> detailOptions) {
    this.context = context;
    this.key = key;
    layout = new LinearLayout(context);
    layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    layout.setOrientation(LinearLayout.VERTICAL);
    // The layout is not attached here; callers add getView() to their own hierarchy.
    populateItems(detailOptions);
  }

  private void populateItems(List<DetailOption> options) {
    // Clearing both the views and items first keeps them in step; a null option list leaves an
    // empty group.
    layout.removeAllViews();
    items.clear();
    if (options == null) {
      return;
    }
    for (int i = 0; i < options.size(); i++) {
      // Every row receives the group's key. free_text decides whether the row shows a text field
      // and whether that field is required.
      final CheckBoxItem item = new CheckBoxItem(context, layout, getKey(),
              options.get(i).option, options.get(i).free_text);
      item.setListener(new CheckBoxItem.CheckBoxClickListener() {
        @Override
        public void onClicked() {
          // item is the row this listener was made for, so a click changes only that row.
          // Unchecking also clears the text, so a deselected option carries no answer.
          if (item.isSelected()) {
            item.unselect();
            item.clearInput();
          } else {
            item.select();
          }
        }
      });
      items.add(item);
      layout.addView(item.getView());
    }
  }

  public List<CheckBoxItem> getItems() {
    return items;
  }

  public View getView() {
    return layout;
  }

  public boolean hasValidSelection() {
    boolean hasSelection = false;
    for (CheckBoxItem item : items) {
      if (item.isSelected()) {
        hasSelection = true;
        // Example: if row A is checked and mandatory with text "  ", the method returns false at
        // once; with text "x" the loop finishes and returns true. When nothing is checked, the
        // result is false.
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
