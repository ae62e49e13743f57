/*
 * Inflates a rating block with a one-star description, a five-star description and a list of
 * RatingItem rows, one for each DetailOption section, with divider views between rows. Each row
 * gets a letter label from its index, from "a. " to "z. " and then two letters, and every row gets
 * the same star count. The group counts as complete only when every row has a rating, and
 * setUnfinishedIndicator marks only the rows that still lack one.
 */
package com.galvinia.soltenor.util.questionnaire;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvinia.soltenor.api.model.QuestionnaireListResponse.DetailOption;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

public class RatingGroup extends FormItem {

  private View view;
  private Context context;
  private List<RatingItem> items = new ArrayList<>();
  /**
   * Passed unchanged to every RatingItem, which hides the stars above this count.
   */
  private int starCount;
  private EditText comment;

  public RatingGroup(Context context, int type, ViewGroup parent, String key, String freeText,
                     String descHigh, List<DetailOption> details, int starCount) {
    this.context = context;
    this.key = key;
    this.starCount = starCount;
    view = LayoutInflater.from(context).inflate(
            R.layout.view_questionnaire_form_item_rating_group, parent, false);
    comment = (EditText) view.findViewById(R.id.questionnire_form_item_rating_group_comment_edittext);
    setupDescriptions(freeText, descHigh, details, type);
  }

  private void setupDescriptions(String freeText, String descHigh, List<DetailOption> details, int type) {
    TextView descLow = (TextView) view.findViewById(R.id.questionnaire_form_item_rating_group_one_star_desc);
    // freeText fills the one-star description and descHigh fills the five-star one.
    descLow.setText(freeText);
    TextView descHighView = (TextView) view.findViewById(R.id.questionnaire_form_item_rating_group_five_star_desc);
    descHighView.setText(descHigh);
    populateItems(details, type);
  }

  private void populateItems(List<DetailOption> details, int type) {
    LinearLayout container = (LinearLayout) view.findViewById(R.id.questionnaire_form_item_rating_group_item_layout);
    // Clearing first avoids duplicate rows on a rebuild. A null list leaves no rows, and
    // hasValidSelection then returns true because there is nothing to rate.
    container.removeAllViews();
    items.clear();
    if (details == null) {
      return;
    }
    for (int i = 0; i < details.size(); i++) {
      // A divider is added only when the container already holds a row, so dividers sit between
      // rows and never before the first one.
      if (container.getChildCount() > 0) {
        container.addView(createDivider(container));
      }
      // 97 and 122 are the char codes of 'a' and 'z', so indexes 0 to 25 get a single letter. For
      // example, index 2 gives 99 and the label "c. ".
      int letterIdx = i + 97;
      String label;
      // Example: index 26 gives code 123. Then second = 26 % 26 + 97 = 'a' and first = 26 /
      // 26 - 1 + 97 = 'a', so the label is "aa. ". Index 27 gives "ab. ".
      if (letterIdx > 122) {
        // past 'z' (122): use a two-letter label
        char second = toLetter(i % 26 + 97);
        // The first letter advances once every 26 rows: index 51 gives "az. " and index 52 gives
        // "ba. ".
        char first = toLetter(i / 26 - 1 + 97);
        // Character.toString(first) forces string concatenation; first + second alone would add
        // the two char codes as int values.
        label = Character.toString(first) + second + ". ";
      } else {
        label = toLetter(letterIdx) + ". ";
      }
      // The section text becomes the row's question title.
      RatingItem item = createRatingItem(container, label, details.get(i).section, starCount);
      items.add(item);
      container.addView(item.getView());
    }
  }

  private RatingItem createRatingItem(LinearLayout parent, String label, String title, int type) {
    return new RatingItem(context, parent, getKey(), label, title, type);
  }

  private View createDivider(ViewGroup parent) {
    return LayoutInflater.from(context).inflate(
            R.layout.view_questionnaire_form_item_rating_divider, parent, false);
  }

  public List<RatingItem> getItems() {
    return items;
  }

  public View getView() {
    return view;
  }

  public boolean hasValidSelection() {
    for (RatingItem item : items) {
      // Returns at the first row without a rating.
      if (!item.hasRating()) {
        return false;
      }
    }
    return true;
  }

  public void setUnfinishedIndicator(boolean show) {
    for (RatingItem item : items) {
      // Each row shows its own marker exactly when it has no rating yet; the shared title
      // indicator from FormItem is not used.
      item.setUnfinishedIndicator(!item.hasRating());
    }
  }

  private char toLetter(int code) {
    return (char) code;
  }
}
