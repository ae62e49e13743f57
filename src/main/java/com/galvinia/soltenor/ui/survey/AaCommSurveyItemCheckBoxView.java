/*
 * Question view for check-box questions that inflates its own layout, binds the title and option
 * container, and fills only the title on populate.
 */
package com.galvinia.soltenor.ui.survey;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

/**
 * UI類 - survey 勾選題
 */
public class AaCommSurveyItemCheckBoxView
        extends AaCommBaseSurveyItemView {
    /**
     * Package-private so the same-package binder class can assign them during ButterKnife.bind.
     */
    TextView mTitleTextView;
    LinearLayout mCheckBoxLayout;

    /**
     * 建構子
     */
    public AaCommSurveyItemCheckBoxView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_aa_comm_survey_item_check_box_view, this);
        // Binding must follow inflate, since the binder looks the views up among the children just
        // added.
        ButterKnife.bind(this);
    }

    /**
     * 處理UI
     */
    @Override
    public void populate() {
        mTitleTextView.setText(getQuestion().title);
    }

    @Override
    public boolean isAnswerValid() {
        return false;
    }

    @Override
    public void showUnfinishedIndicator() {

    }

    @Override
    public String getContent() {
        return null;
    }
}
