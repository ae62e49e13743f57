/*
 * Rating question view that turns each option of the parsed question detail into an
 * AaCommSurveyItemRatingItemView row inside one container, with divider views between rows.
 * Answers, validation and the unfinished markers all walk that container's children and act only
 * on the rating rows, skipping dividers by type check. A mandatory question needs every row to
 * have at least one star.
 */
package com.galvinia.soltenor.ui.survey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.api.model.AaCommGetPostResponse;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * UI類 - 问题选项类型为评分类
 */
public class AaCommSurveyItemRatingView
        extends AaCommBaseSurveyItemView {
    TextView mTitleTextView;
    LinearLayout mRatingLayout;
    TextView mOneStarDescTextView;
    TextView mFiveStarDescTextView;

    /**
     * 建構子
     */
    public AaCommSurveyItemRatingView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_aa_comm_survey_item_rating_view, this);
        ButterKnife.bind(this);
    }

    /**
     * 處理UI
     */
    @Override
    public void populate() {
        // 设置UI
        mTitleTextView.setText(getQuestion().title);
        AaCommGetPostResponse.QuestionDetail questionDetail = getQuestionDetail();
        if (questionDetail == null) {
            // Unparseable detail leaves the title set but the captions and existing rows
            // untouched.
            return;
        }
        mOneStarDescTextView.setText(questionDetail.one_star_caption);
        mFiveStarDescTextView.setText(questionDetail.max_star_caption);

        // Clearing first keeps a repeated populate from stacking rows.
        mRatingLayout.removeAllViews();
        for (AaCommGetPostResponse.DetailOption option : questionDetail.options) {
            // rating行间加入分割线
            if (mRatingLayout.getChildCount() > 0) {
                // With three options the container ends up as row, divider, row, divider, row:
                // five children.
                View ratingDividerView = getNewDividerView();
                mRatingLayout.addView(ratingDividerView);
            }

            AaCommSurveyItemRatingItemView ratingItemView = getNewRatingItemView();
            // The order text is empty, and max_star sets how many stars the row shows.
            ratingItemView.bind(option.section, "", questionDetail.max_star);
            mRatingLayout.addView(ratingItemView);
        }
    }

    /**
     * Each row is created in code rather than inflated here; it inflates its own layout in its
     * constructor.
     */
    private AaCommSurveyItemRatingItemView getNewRatingItemView() {
        return new AaCommSurveyItemRatingItemView(getContext());
    }

    private View getNewDividerView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated against the container without attaching, so it gets the container's layout
        // params before addView.
        return inflater.inflate(R.layout.view_aa_comm_rating_item_rating_divider, mRatingLayout, false);
    }

    @Override
    public Object getContent() {
        List<String> answer = new ArrayList<>();
        int childCount = mRatingLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = mRatingLayout.getChildAt(i);
            // Dividers are skipped, so answers map to options in order: ratings of 4, none and 5
            // give ["4", "0", "5"].
            if (childView instanceof AaCommSurveyItemRatingItemView) {
                int starCount = ((AaCommSurveyItemRatingItemView) childView).getSelectedStarCount();
                answer.add(String.valueOf(starCount));
            }
        }
        return answer;
    }

    @Override
    public boolean isAnswerValid() {
        // 如果评分是必须填写的, 那必須每一行都有選中項
        if (isMandatory()) {
            int childCount = mRatingLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = mRatingLayout.getChildAt(i);
                // 判断是否有未選中項
                if (childView instanceof AaCommSurveyItemRatingItemView) {
                    int starCount = ((AaCommSurveyItemRatingItemView) childView).getSelectedStarCount();
                    // A row nobody tapped holds 0, which fails this check.
                    if (starCount <= 0) {
                        // 如果有評分未做, 返回no
                        return false;
                    }
                }
            }
        }
        // 反之，問題非必須，或者條目都完成了, 返回yes
        return true;
    }

    /**
     * Rated rows are left as they are; this only turns indicators on, never off.
     */
    @Override
    public void showUnfinishedIndicator() {
        // 如果评分是必须填写的, 那必須每一行都有選中項
        if (isMandatory()) {
            int childCount = mRatingLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = mRatingLayout.getChildAt(i);

                // 判断是否有未選中項
                if (childView instanceof AaCommSurveyItemRatingItemView) {
                    AaCommSurveyItemRatingItemView itemView = (AaCommSurveyItemRatingItemView) childView;
                    int starCount = itemView.getSelectedStarCount();
                    if (starCount <= 0) {
                        // 如果有評分未做, 顯示未完成提示
                        itemView.setUnfinishedVisible(true);
                    }
                }
            }
        }
    }
}
