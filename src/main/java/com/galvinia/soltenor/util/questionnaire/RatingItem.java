/*
 * Represents one rating row inflated from a layout, with a number label, a question title and five
 * star views. Clicking star n selects stars 1 through n, unselects the rest and stores n as the
 * rating, and stars beyond starCount are hidden along with their spacers. The rating starts at 0,
 * which hasRating treats as unanswered, and the smallest click sets it to 1, so the stars cannot
 * reset it to 0.
 */
package com.galvinia.soltenor.util.questionnaire;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

public class RatingItem extends FormItem {

  private View view;
  /**
   * 0 means no star has been clicked; otherwise it is 1 to 5, the number of the last star clicked.
   */
  private int rating;
  /**
   * Index i holds star i + 1, in the order the click listeners below assume.
   */
  private List<View> stars = new ArrayList<>();

  public RatingItem(Context context, ViewGroup parent, String key, String label, String title, int starCount) {
    this.key = key;
    rating = 0;
    this.view = LayoutInflater.from(context).inflate(
            R.layout.view_questionnaire_form_item_rating, parent, false);
    setupViews(title, label, starCount);
  }

  private void setupViews(String title, String label, int starCount) {
    TextView questionNum = (TextView) view.findViewById(R.id.questionnaire_form_item_rating_question_number_textview);
    questionNum.setText(label);
    TextView questionTitle = (TextView) view.findViewById(R.id.questionnaire_form_item_rating_question_textview);
    questionTitle.setText(title);
    stars.clear();
    stars.add(view.findViewById(R.id.questionnaire_form_item_rating_first_star));
    stars.add(view.findViewById(R.id.questionnaire_form_item_rating_second_star));
    stars.add(view.findViewById(R.id.questionnaire_form_item_rating_third_star));
    stars.add(view.findViewById(R.id.questionnaire_form_item_rating_forth_star));
    stars.add(view.findViewById(R.id.questionnaire_form_item_rating_fifth_star));
    for (int i = 0; i < stars.size(); i++) {
      // Listener numbers start at 1, so clicking the first star gives a rating of 1.
      stars.get(i).setOnClickListener(createStarClickListener(i + 1));
    }
    applyStarVisibility(starCount);
  }

  private void applyStarVisibility(int starCount) {
    // The checks fall through, so a lower count also hides every higher star. For example,
    // starCount 3 passes the < 5 and < 4 checks and hides the fifth and fourth stars and their
    // spacers, leaving three. A count of 1 or less leaves only the first star.
    if (starCount < 5) {
      view.findViewById(R.id.questionnaire_form_item_rating_fifth_star).setVisibility(View.GONE);
      view.findViewById(R.id.questionnaire_form_item_rating_forth_star_spacer).setVisibility(View.GONE);
    }
    if (starCount < 4) {
      view.findViewById(R.id.questionnaire_form_item_rating_forth_star).setVisibility(View.GONE);
      view.findViewById(R.id.questionnaire_form_item_rating_third_star_spacer).setVisibility(View.GONE);
    }
    if (starCount < 3) {
      view.findViewById(R.id.questionnaire_form_item_rating_third_star).setVisibility(View.GONE);
      view.findViewById(R.id.questionnaire_form_item_rating_second_star_spacer).setVisibility(View.GONE);
    }
    if (starCount < 2) {
      view.findViewById(R.id.questionnaire_form_item_rating_second_star).setVisibility(View.GONE);
      view.findViewById(R.id.questionnaire_form_item_rating_first_star_spacer).setVisibility(View.GONE);
    }
  }

  private View.OnClickListener createStarClickListener(final int starNum) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Example: clicking the third star selects indexes 0 to 2, unselects 3 and 4, then stores
        // 3. Hidden stars are updated too, but they cannot be clicked.
        for (int i = 0; i < stars.size(); i++) {
          if (i < starNum) {
            stars.get(i).setSelected(true);
          } else {
            stars.get(i).setSelected(false);
          }
        }
        setRating(starNum);
      }
    };
  }

  private void setRating(int value) {
    this.rating = value;
  }

  public int getRating() {
    return rating;
  }

  public View getView() {
    return view;
  }

  public boolean hasRating() {
    return getRating() > 0;
  }

  public void setUnfinishedIndicator(boolean show) {
    // Uses this row's own indicator view rather than the FormItem container, so it works without
    // setContainer.
    View indicator = view.findViewById(R.id.questionnaire_form_item_rating_unfinish_indicator_textview);
    indicator.setVisibility(show ? View.VISIBLE : View.GONE);
  }
}
