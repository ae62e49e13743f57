/*
 * Shared base for one survey question view. Callers store a question with setQuestion, call
 * populate to fill the UI, and later read getContent, isAnswerValid and showUnfinishedIndicator
 * from the subclass. The question's detail string is parsed as JSON into a QuestionDetail on every
 * call to getQuestionDetail, and isMandatory builds on that parse, so setQuestion must come first.
 */
package com.galvinia.soltenor.ui.survey;

import android.content.Context;
import android.widget.FrameLayout;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.model.AaCommGetPostResponse;
import com.galvinia.soltenor.util.JsonMapperUtils;

/**
 * UI基本類 - survey
 */
public abstract class AaCommBaseSurveyItemView
        extends FrameLayout {
    // 數據
    private AaCommGetPostResponse.AaCommPostLinkageTargetQuestion question;

    /**
     * 建構子
     */
    public AaCommBaseSurveyItemView(Context context) {
        super(context);
    }

    /**
     * 處理UI
     */
    public abstract void populate();

    /**
     * 綁定數據, 並儲存到類
     */
    public void setQuestion(AaCommGetPostResponse.AaCommPostLinkageTargetQuestion question) {
        this.question = question;
    }

    protected AaCommGetPostResponse.AaCommPostLinkageTargetQuestion getQuestion() {
        return question;
    }

    /**
     * Any failure is logged and yields null, and that includes a question that was never set,
     * since the resulting exception is caught too; callers must handle null.
     */
    protected AaCommGetPostResponse.QuestionDetail getQuestionDetail() {
        try {
            return JsonMapperUtils.createMapper().readValue(getQuestion().detail, AaCommGetPostResponse.QuestionDetail.class);
        } catch (Exception e) {
            CommonLogger.logException(e);
            return null;
        }
    }

    /**
     * Needs setQuestion to have run first, unlike getQuestionDetail, which catches the failure.
     */
    public String getQuestionId() {
        return question.question_id;
    }

    /**
     * @return 根據內容返回的答案
     */
    public abstract Object getContent();

    public abstract boolean isAnswerValid();

    public abstract void showUnfinishedIndicator();

    /**
     * False when the detail cannot be parsed; only is_mandatory equal to 1 counts as mandatory.
     */
    public boolean isMandatory() {
        AaCommGetPostResponse.QuestionDetail questionDetail = getQuestionDetail();
        return questionDetail != null && questionDetail.is_mandatory == 1;
    }
}
