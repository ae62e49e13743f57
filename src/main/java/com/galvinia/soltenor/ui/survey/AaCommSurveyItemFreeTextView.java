/*
 * Question view for a free-text answer. The title comes from the stored question and the answer is
 * read straight from the input box. A mandatory question counts as answered only when the trimmed
 * input is non-empty.
 */
package com.galvinia.soltenor.ui.survey;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * UI類 - survey 自由填写题
 */
public class AaCommSurveyItemFreeTextView
        extends AaCommBaseSurveyItemView {
    TextView mTitleTextView;
    EditText mEditText;
    View mUnfinishedView;

    /**
     * 建構子
     */
    public AaCommSurveyItemFreeTextView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_aa_comm_survey_item_free_text_view, this);
        ButterKnife.bind(this);
    }

    /**
     * 處理UI
     */
    @Override
    public void populate() {
        mTitleTextView.setText(getQuestion().title);
    }

    /**
     * Always a one-element list holding the trimmed input, even when blank: "  hi " gives ["hi"]
     * and an empty box gives [""].
     */
    @Override
    public Object getContent() {
        List<String> answer = new ArrayList<>();
        String text = mEditText.getText().toString().trim();
        answer.add(text);
        return answer;
    }

    @Override
    public boolean isAnswerValid() {
        // 判断输入框是否必须
        if (isMandatory()) {
            // 判断输入框是否填写
            String text = mEditText.getText().toString().trim();
            // Input of only spaces trims to empty and fails here.
            return !TextUtils.isEmpty(text);
        }
        return true;
    }

    @Override
    public void showUnfinishedIndicator() {
        // Only ever shows the indicator; nothing in this class hides it again once the answer
        // becomes valid.
        if (!isAnswerValid()) {
            mUnfinishedView.setVisibility(VISIBLE);
        }
    }
}
