/*
 * Single-choice question view. populate parses the question detail and inflates one row per
 * option, each with a tappable label and a free-text box. Taps go through selectOption, which
 * keeps at most one label selected and remembers it with its box. getContent and isAnswerValid
 * read only that remembered pair.
 */
package com.galvinia.soltenor.ui.survey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.api.model.AaCommGetPostResponse;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * UI類 - survey
 */
public class AaCommSurveyItemMcView
        extends AaCommBaseSurveyItemView {
    TextView mTitleTextView;
    LinearLayout mMcLayout;
    View mUnfinishedView;

    /**
     * Set together in selectOption, so both are null until the first tap and both non-null after
     * it.
     */
    private TextView selectedOptionView;
    private EditText selectedFreeTextView;

    public AaCommSurveyItemMcView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_aa_comm_survey_item_mc_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void populate() {
        // 设置UI
        mTitleTextView.setText(getQuestion().title);
        AaCommGetPostResponse.QuestionDetail questionDetail = getQuestionDetail();
        if (questionDetail == null) {
            // With unparseable detail the title is shown but no option rows are built.
            return;
        }

        // Clearing first keeps a repeated populate from stacking duplicate rows.
        mMcLayout.removeAllViews();
        for (AaCommGetPostResponse.DetailOption option : questionDetail.options) {
            View mcItemView = getNewMcItemView();
            TextView optionTextView = (TextView) mcItemView.findViewById(R.id.aa_comm_survey_item_mc_item_textview);
            EditText freeTextEditText =
                    (EditText) mcItemView.findViewById(R.id.aa_comm_survey_item_mc_item_free_edittext);
            optionTextView.setText(option.option);
            // The lambda captures this row's own label and box, so each tap selects the row it
            // came from.
            optionTextView.setOnClickListener((v) -> selectOption(optionTextView, freeTextEditText, v));
            freeTextEditText.setVisibility(needsFreeText(option.free_text) ? VISIBLE : GONE);
            mMcLayout.addView(mcItemView);
        }
    }

    private void selectOption(TextView optionView, EditText freeTextView, View v) {
        if (selectedOptionView != null) {
            selectedOptionView.setSelected(false);
            // The previous box is emptied. Re-tapping the chosen option clears its own free text
            // too, since the old and new pair are the same views.
            selectedFreeTextView.setText("");
        }
        optionView.setSelected(true);
        selectedOptionView = optionView;
        selectedFreeTextView = freeTextView;
    }

    private boolean needsFreeText(String freeText) {
        // Any other free_text value, null included, hides the box.
        return "optional".equals(freeText) || "mandatory".equals(freeText);
    }

    private View getNewMcItemView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing the container as parent without attaching gives the row its layout params;
        // populate adds it itself.
        return inflater.inflate(R.layout.view_aa_comm_survey_item_mc_item_view, mMcLayout, false);
    }

    @Override
    public Object getContent() {
        List<String> answer = new ArrayList<>();
        if (selectedOptionView != null && selectedOptionView.isSelected()) {
            String option = selectedOptionView.getText().toString();
            answer.add(option);

            // Free text is added untrimmed: option "Other" with box text "abc" gives ["Other",
            // "abc"]; no selection gives an empty list.
            if (selectedFreeTextView.getVisibility() == VISIBLE) {
                String freeText = selectedFreeTextView.getText().toString();
                answer.add(freeText);
            }
        }
        return answer;
    }

    @Override
    public boolean isAnswerValid() {
        // Only whether an option was tapped is checked, not the free text.
        return !isMandatory() || selectedOptionView != null;
    }

    @Override
    public void showUnfinishedIndicator() {
        if (!isAnswerValid()) {
            mUnfinishedView.setVisibility(VISIBLE);
        }
    }
}
