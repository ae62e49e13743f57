package com.galvinia.soltenor;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.galvinia.soltenor.activity.AaCommSurveyActivity;
import com.galvinia.soltenor.api.model.AaCommGetPostResponse;
import com.galvinia.soltenor.api.model.QuestionnaireListResponse;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.Surveys;

/** The community survey: a post's survey answered from the post's page in the community app. */
@RunWith(RobolectricTestRunner.class)
public class CommunitySurveyJobsTest {

    /** The community posts' program: a signed-in community user and the posts the server keeps. */
    private final CommunityPostJobsTest posts = new CommunityPostJobsTest();
    private final ProgramRunner program = posts.program;
    private final Surveys surveys = program.server.store.surveys;

    public CommunitySurveyJobsTest() throws Exception {
    }

    @After
    public void stop() {
        posts.stop();
    }

    /** A post linked to a questionnaire open for a week, with one question that must be answered. */
    private void surveyPost() {
        long now = System.currentTimeMillis() / 1000;
        AaCommGetPostResponse.AaCommPostLinkageTargetQuestion question = new AaCommGetPostResponse.AaCommPostLinkageTargetQuestion();
        question.question_id = "qc-1";
        question.questionnaire_id = "qc";
        question.type = 2;
        question.title = "What should the lounge add?";
        question.detail = "{\"is_mandatory\":1}";
        question.question_index = 1;
        AaCommGetPostResponse.AaCommPostLinkage link = new AaCommGetPostResponse.AaCommPostLinkage();
        link.post_id = "p-survey";
        link.target_id = "qc";
        link.target_type = "questionnaire";
        link.target_object = new AaCommGetPostResponse.AaCommPostLinkageTarget();
        link.target_object.questionnaire_id = "qc";
        link.target_object.name = "Lounge survey";
        link.target_object.questions = List.of(question);
        link.target_object.start_date = String.valueOf(now - 3600);
        link.target_object.expiry_date = String.valueOf(now + 7 * 86400);
        link.target_object.is_enabled = 1;
        posts.post("p-survey", "Lounge survey", "news", "<p>Tell us what you think.</p>").linkage = List.of(link);
        // the server's questionnaire that the answers go to
        QuestionnaireListResponse questionnaire = new QuestionnaireListResponse();
        questionnaire.questionnaire_id = "qc";
        questionnaire.title = "Lounge survey";
        questionnaire.is_enabled = true;
        questionnaire.expiry_date = now + 7 * 86400;
        surveys.questionnaires.put("qc", questionnaire);
    }

    /** The survey opened from its post's page and the answer written. */
    private void answer(String text) throws Exception {
        surveyPost();
        posts.startWithPosts();
        posts.openPost("Lounge survey");
        program.click(posts.text(R.string.aa_comm_post_content_start_survey));
        assertTrue(String.valueOf(program.front()), program.front() instanceof AaCommSurveyActivity);
        ((EditText) program.front().findViewById(R.id.aa_comm_survey_item_free_edittext)).setText(text);
        program.tap(program.front().findViewById(R.id.aa_comm_survey_submit_btn));
    }

    @Test
    public void postsSurveyIsAnswered() throws Exception {
        answer("Quiet rooms");
        posts.await(() -> program.visibleTexts().contains(posts.text(R.string.aa_comm_survey_submitted)));
        String sent = surveys.answers.getOrDefault("qc", Map.of()).get(posts.me.userId);
        assertTrue(String.valueOf(sent), sent != null && sent.contains("Quiet rooms"));
        // back on the post's page, the post fetched again once the answer went: its survey shows as completed
        program.click(posts.text(R.string.aa_comm_ok));
        program.runUntilIdle();
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains(posts.text(R.string.aa_comm_post_content_completed)));
    }

    @Test
    public void surveyWithItsRequiredAnswerEmptyIsNotSent() throws Exception {
        answer(" ");
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains(posts.text(R.string.aa_comm_survey_input_all_field)));
        assertTrue(surveys.answers.isEmpty());
    }
}
