/*
 * Shows one stored survey post as a list of question views and sends the answers. setupContent
 * opens a Realm kept for the activity's lifetime and closed in onDestroy, reads the post id from
 * the intent, and loads the question JSON from the post's first subtask. Submitting validates
 * every question view, builds a JSON map keyed by question id, and sends it on the io scheduler
 * behind a progress dialog. On success the post's author is marked read in an async transaction
 * and a job is queued to fetch the post again.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.AaCommGetPostResponse;
import com.galvinia.soltenor.api.model.AaCommSubmitSurveyAnswerResponse;
import com.galvinia.soltenor.job.AaCommGetPostJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage;
import com.galvinia.soltenor.realm.model.AaCommRealmPost;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.ui.survey.AaCommBaseSurveyItemView;
import com.galvinia.soltenor.ui.survey.AaCommSurveyItemFreeTextView;
import com.galvinia.soltenor.ui.survey.AaCommSurveyItemMcView;
import com.galvinia.soltenor.ui.survey.AaCommSurveyItemRatingView;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.LogoutHelper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.hkgcommunity.R;

import io.realm.Realm;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AaCommSurveyActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {

    AaCommToolbar mToolbar;

    TextView mTitleTextView;

    LinearLayout mContentLayout;

    private Realm realm;
    private String postId;
    private AaCommRealmPost surveyPost;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_survey);
        ButterKnife.bind(this);

        // The Realm is opened before the post id check, so it exists even when the activity
        // finishes at once, and onDestroy still closes it.
        realm = AaCommRealmProvider.openAaCommRealm(this);
        Intent intent = getIntent();
        postId = intent.getStringExtra("EXTRA_POST_ID");
        if (TextUtils.isEmpty(postId)) {
            finish();
            return;
        }

        mToolbar.setListener(this);
        // Button id 0 is the one onButtonClick treats as back.
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);
        mToolbar.setShowDivider(true);

        handleSessionExpired();
    }

    private void handleSessionExpired() {
        try {
            surveyPost = realm.where(AaCommRealmPost.class).equalTo("postId", postId).findFirst();
            // The question list is stored as JSON in the userId field of the first subtask's
            // author. A missing post, an empty subtask list or bad JSON throws, and the catch logs
            // it and closes the activity.
            String questions = surveyPost.getSubtasks().first().getAuthor().getUserId();
            mTitleTextView.setText(surveyPost.getTitle2());
            renderQuestions(JsonMapperUtils.createMapper().readValue(questions, new TypeReference<List<AaCommGetPostResponse.AaCommPostLinkageTargetQuestion>>() {}));
        } catch (Exception e) {
            CommonLogger.logException(e);
            finish();
        }
    }

    private void renderQuestions(List<AaCommGetPostResponse.AaCommPostLinkageTargetQuestion> questions) {
        mContentLayout.removeAllViews();
        // Sorts by question_index ascending, so for indexes 3, 1, 2 the views are added in order
        // 1, 2, 3.
        Collections.sort(questions, (left, right) -> left.question_index - right.question_index);

        for (AaCommGetPostResponse.AaCommPostLinkageTargetQuestion question : questions) {
            AaCommBaseSurveyItemView questionView = null;
            // Types 1, 2 and 4 get a view; type 3 and any other value are skipped, so they take no
            // part in validation or answers.
            switch (question.type) {
                case 1:
                    questionView = new AaCommSurveyItemMcView(this);
                    break;
                case 2:
                    // free text
                    questionView = new AaCommSurveyItemFreeTextView(this);
                    break;
                case 3:
                    // no view for this type
                    break;
                case 4:
                    questionView = new AaCommSurveyItemRatingView(this);
                    break;
            }

            if (questionView == null) continue;
            questionView.setQuestion(question);
            questionView.populate();
            // Every child added here is a survey item view, which the casts in isStartUpActivity
            // and setupKeyboardListener depend on.
            mContentLayout.addView(questionView);
        }
    }

    @Override
    public void onButtonClick(int buttonId) {
        if (buttonId == 0) {
            finish();
        }
    }

    void onCancelBtnClick() {
        finish();
    }

    void onSubmitBtnClick() {
        // Submission goes ahead only when every shown question has a valid answer.
        if (isStartUpActivity()) {
            String answers = setupKeyboardListener();
            CommonLogger.logDebugParts("answers:", answers);
            submitAnswers(answers);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (realm != null) {
            realm.close();
        }

        disposables.clear();
    }

    private void submitAnswers(String answers) {
        try {
            String sessionToken;
            String publisherId;

            AaCommRealmAccountInfo account = realm.where(AaCommRealmAccountInfo.class).findFirst();
            // Uses the access token of the first stored account and the publisher id from the same
            // subtask author that held the questions. If either lookup fails, the error is only
            // logged and nothing is sent.
            sessionToken = account.getAccessToken();
            publisherId = surveyPost.getSubtasks().first().getAuthor().getPublisherId();

            AlertDialog progressDialog = new AaCommDialogBuilder(this).setMessage(getString(R.string.aa_comm_loading)).create();
            progressDialog.show();

            // No timeout is set, so the progress dialog stays until the request returns or fails.
            io.reactivex.disposables.Disposable d = io.reactivex.Observable.fromCallable(() -> {
                return requestSubmit(sessionToken, publisherId, answers);
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> {
                onSubmitResponse(progressDialog, response);
            }, e -> {
                onSubmitError(progressDialog, e);
            });

            disposables.add(d);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private AaCommSubmitSurveyAnswerResponse requestSubmit(String sessionToken, String publisherId, String answers) throws Exception {
        return submitSurveyAnswer(sessionToken, publisherId, answers);
    }

    private void onSubmitResponse(AlertDialog progressDialog, AaCommSubmitSurveyAnswerResponse response) throws Exception {
        progressDialog.dismiss();
        handleSubmitResult(response);
    }

    private void onSubmitError(AlertDialog progressDialog, Throwable e) throws Exception {
        progressDialog.dismiss();
        showNetworkError();
        CommonLogger.logThrowable(e);
    }

    private void handleSubmitResult(AaCommSubmitSurveyAnswerResponse response) {
        if (response.isSuccess) {
            new AaCommDialogBuilder(this)
                    .setMessage(getString(R.string.aa_comm_survey_submitted))
                    .setPositiveText(getString(R.string.aa_comm_ok))
                    .setPositiveListener(v -> {
                        checkKeyboardVisibility(v);
                    })
                    .create().show();
            // The success dialog and the async write start together; the refresh job is queued
            // only in the success callback, after the write commits.
            realm.executeTransactionAsync(t -> {
                markPostSubmitted(t);
            }, () -> {
                runDelayedCheck();
            });
        } else {
            showNetworkError();
        }
    }

    private void checkKeyboardVisibility(View v) {
        finish();
    }

    private void markPostSubmitted(Realm t) {
        // The post is looked up again on the transaction's own Realm, because surveyPost belongs
        // to the main-thread instance and cannot be used on the background thread.
        AaCommRealmPost post = t.where(AaCommRealmPost.class).equalTo("postId", postId).findFirst();
        if (post != null) {
            try {
                AaCommRealmPostLinkage message = post.getSubtasks().first();
                message.getAuthor().setRead(true);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }

    private void runDelayedCheck() {
        // Queues a background fetch of this post so it is refreshed after the local change.
        AaCommGetPostJob job = new AaCommGetPostJob(postId);
        JobManagerProvider.getJobManager().addJobInBackground(job);
    }

    private void showNetworkError() {
        // This dialog has no listener, so it only closes and the user stays on the survey to try
        // again.
        new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_network_error))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .create().show();
    }

    private AaCommSubmitSurveyAnswerResponse submitSurveyAnswer(String sessionToken, String publisherId, String answers) {
        SoltenorApi client = getApiClient();
        return client.submitSurveyAnswer(sessionToken, publisherId, answers, LogoutHelper.getAppInstallId());
    }

    private boolean isStartUpActivity() {
        boolean allAnswersValid = true;
        int childCount = mContentLayout.getChildCount();
        // Every child is checked without stopping at the first invalid one, so each unfinished
        // question shows its indicator and one dialog covers them all.
        for (int i = 0; i < childCount; ++i) {
            AaCommBaseSurveyItemView child = (AaCommBaseSurveyItemView) mContentLayout.getChildAt(i);
            if (!child.isAnswerValid()) {
                allAnswersValid = false;
                child.showUnfinishedIndicator();
            }
        }

        if (!allAnswersValid) {
            new AaCommDialogBuilder(this)
                    .setMessage(getString(R.string.aa_comm_survey_input_all_field))
                    .setPositiveText(getString(R.string.aa_comm_ok))
                    .create()
                    .show();
        }

        return allAnswersValid;
    }

    private String setupKeyboardListener() {
        Map<Object, Object> answerMap = new HashMap<>();

        int childCount = mContentLayout.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            AaCommBaseSurveyItemView child = (AaCommBaseSurveyItemView) mContentLayout.getChildAt(i);
            // Answers are keyed by question id, so if two views share an id only the later answer
            // remains in the map.
            answerMap.put(child.getQuestionId(), child.getContent());
        }

        return JsonMapperUtils.toJson(answerMap);
    }
}
