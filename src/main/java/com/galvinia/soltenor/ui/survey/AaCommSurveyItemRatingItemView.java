/*
 * One rating row with up to five tappable stars. bind sets its texts, wires each star to a count
 * and hides stars above the allowed maximum. A tap selects every star up to the tapped one and
 * stores that count, which the parent rating view reads through getSelectedStarCount.
 */
package com.galvinia.soltenor.ui.survey;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * UI類 - 评分类问题的评分行
 */
public class AaCommSurveyItemRatingItemView extends FrameLayout {

    View mUnfinishIndicator;
    TextView mQuestionNumberTextView;
    TextView mQuestionTextView;

    View mFirstStar;
    View mSecondStar;
    View mThirdStar;
    View mForthStar;
    View mFifthStar;

    View mFirstSpacer;
    View mSecondSpacer;
    View mThirdSpacer;
    View mForthSpacer;

    /**
     * Stars in on-screen order, so list index i stands for a rating of i + 1.
     */
    private List<View> starViews = new ArrayList<>();
    // 當前被選中的星星数目
    private int selectedStars;

    public AaCommSurveyItemRatingItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_aa_comm_survey_item_rating_item_view, this);
        ButterKnife.bind(this);
    }

    public void bind(String itemTitle, String itemOrder, int availableStars) {
        // 设置UI
        mQuestionNumberTextView.setText(itemOrder);
        mQuestionTextView.setText(itemTitle);

        // 绑定星星点击事件
        starViews.clear();
        // The list is emptied just before this, so a second bind rebuilds it instead of doubling
        // it.
        starViews.add(mFirstStar);
        starViews.add(mSecondStar);
        starViews.add(mThirdStar);
        starViews.add(mForthStar);
        starViews.add(mFifthStar);
        for (int i = 0; i < starViews.size(); i++) {
            // The third star, at index 2, gets count 3.
            starViews.get(i).setOnClickListener(createStarClickListener(i + 1));
        }

        // 设置available星星
        setUpAvailableStars(availableStars);
    }

    private void setUpAvailableStars(int availableStars) {
        // Hides from the top down, each star with the spacer before it. A value of 3 hides the
        // fifth and fourth stars and two spacers; 5 or more hides none; 1 or less leaves only the
        // first star. Nothing here makes a hidden star visible again.
        if (availableStars < 5) {
            mFifthStar.setVisibility(GONE);
            mForthSpacer.setVisibility(GONE);
        }
        if (availableStars < 4) {
            mForthStar.setVisibility(GONE);
            mThirdSpacer.setVisibility(GONE);
        }
        if (availableStars < 3) {
            mThirdStar.setVisibility(GONE);
            mSecondSpacer.setVisibility(GONE);
        }
        if (availableStars < 2) {
            mSecondStar.setVisibility(GONE);
            mFirstSpacer.setVisibility(GONE);
        }
    }

    private OnClickListener createStarClickListener(int selectedCount) {
        return (v) -> onStarClicked(selectedCount, v);
    }

    private void onStarClicked(int selectedCount, View starView) {
        for (int i = 0; i < starViews.size(); i++) {
            // Tapping the third star (count 3) selects indices 0 to 2 and deselects 3 and 4.
            boolean selected = i < selectedCount;
            View view = starViews.get(i);
            view.setSelected(selected);
        }
        setSelectedStarCount(selectedCount);
    }

    private void setSelectedStarCount(int selectedCount) {
        this.selectedStars = selectedCount;
    }

    public int getSelectedStarCount() {
        // 0 until a star is tapped.
        return selectedStars;
    }

    public void setUnfinishedVisible(boolean visible) {
        mUnfinishIndicator.setVisibility(visible ? VISIBLE : GONE);
    }
}
