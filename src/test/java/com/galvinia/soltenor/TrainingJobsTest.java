package com.galvinia.soltenor;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.activity.TrainingQuizQuestionActivity;
import com.galvinia.soltenor.api.model.TrainingCourseDetailMaterialResponse;
import com.galvinia.soltenor.api.model.TrainingCourseDetailResponse;
import com.galvinia.soltenor.api.model.TrainingQuizDetailResponse;
import com.galvinia.soltenor.api.model.TrainingQuizFieldResponse;
import com.galvinia.soltenor.util.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.Store;
import standin.Training;

/** Part 8's training jobs, from the drawer's training entry on the messenger's main screen. */
@RunWith(RobolectricTestRunner.class)
public class TrainingJobsTest {

    private final ProgramRunner program = new ProgramRunner();
    private final Training training = program.server.store.training;
    private final long now = System.currentTimeMillis() / 1000;

    public TrainingJobsTest() throws Exception {
        Store.Account me = program.server.store.addAccount("examplecorp", "erin", "pw", "Erin");
        String token = program.server.store.newSession(me, "dev").token;
        SessionManager.getInstance().saveLoginCredentials(me.userId, "erin", "pw");
        SessionManager.getInstance().setSessionToken(token, me.userId);
        SessionManager.getInstance().setActiveAccountId(me.userId);
        SessionManager.getInstance().setLoginState(true);
        SoltenorApp.getInstance().getAppPref().put("LAST_APP_VERSION_CODE", "210");
        SoltenorApp.getInstance().setDebugFlag(true); // as the splash leaves it once its checks pass
        addCourse("c1", "Safety basics");
        addQuiz("c1", "q1", "Fire drill quiz", now - 3600, now + 3600);
        addQuiz("c1", "q2", "Evacuation quiz", now - 7200, now - 3600);
        addCourse("c2", "Customer care");
    }

    @After
    public void stop() {
        program.stop();
    }

    private void addCourse(String id, String name) {
        TrainingCourseDetailResponse course = new TrainingCourseDetailResponse();
        course.course_id = id;
        course.name = name;
        course.description = name + " for new staff";
        course.status = 1;
        course.materials = new ArrayList<>();
        training.courses.put(id, course);
    }

    /** A quiz of two questions (right answers "Stairs" and "Call"), open from start to end (seconds). */
    private void addQuiz(String courseId, String id, String name, long start, long end) {
        TrainingCourseDetailMaterialResponse material = new TrainingCourseDetailMaterialResponse();
        material.material_id = id;
        material.course_id = courseId;
        material.name = name;
        material.order = training.courses.get(courseId).materials.size();
        training.courses.get(courseId).materials.add(material);
        TrainingQuizDetailResponse quiz = new TrainingQuizDetailResponse();
        quiz.material_id = id;
        quiz.course_id = courseId;
        quiz.name = name;
        quiz.type = "quiz";
        quiz.time_limit = "600";
        quiz.total_mark = "2";
        quiz.passing_ratio = "0.5";
        quiz.quiz_start = String.valueOf(start);
        quiz.quiz_end = String.valueOf(end);
        quiz.is_show_model_answers = 1;
        training.quizzes.put(id, quiz);
        training.questions.put(id, List.of(question(id + "-1", 0, "Way out in a fire?", "Stairs", "Lift"),
                question(id + "-2", 1, "First step?", "Run", "Call")));
    }

    private static TrainingQuizFieldResponse question(String id, int index, String text, String... options) {
        TrainingQuizFieldResponse question = new TrainingQuizFieldResponse();
        question.field_id = id;
        question.field_index = index;
        question.name = text;
        question.detail = "{\"options\":[\"" + String.join("\",\"", options) + "\"]}";
        question.model_answer = index == 0 ? "Stairs" : "Call";
        question.correct_mark = "1";
        question.wrong_mark = "0";
        question.explanation = "Fire safety";
        return question;
    }

    private void openTraining() throws Exception {
        MainScreenActivity main = (MainScreenActivity) program.start(new Intent(program.app, MainScreenActivity.class)).runUntilIdle();
        main.switchContent("TRAINING_COURSE", false);
        program.runUntilIdle();
    }

    @Test
    public void coursesAreListed() throws Exception {
        openTraining();
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().containsAll(List.of("Safety basics", "Customer care")));
    }

    @Test
    public void courseShowsItsQuizzes() throws Exception {
        openTraining();
        program.click("Safety basics");
        program.click("Next");
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().containsAll(List.of("Safety basics", "Fire drill quiz", "Evacuation quiz")));
    }

    private void openQuizOptions(String quiz) throws Exception {
        openTraining();
        program.click("Safety basics");
        program.click("Next");
        program.click(quiz);
        program.click("Next");
    }

    @Test
    public void quizPastItsWindowDoesNotStart() throws Exception {
        openQuizOptions("Evacuation quiz");
        program.click("All");
        program.click("Start");
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("Quiz ended"));
    }

    private void startQuiz() throws Exception {
        openQuizOptions("Fire drill quiz");
        program.click("All");
        program.click("Start");
    }

    @Test
    public void quizInItsTimeWindowStarts() throws Exception {
        startQuiz();
        assertTrue(program.front() instanceof TrainingQuizQuestionActivity);
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().containsAll(List.of("Question 1: Way out in a fire?", "A. Stairs", "B. Lift")));
    }

    private void answerAndSubmit() throws Exception {
        startQuiz();
        program.click("A. Stairs");
        program.front().findViewById(com.hkgcommunity.R.id.training_quiz_question_bottom_bar_next_imageview).performClick();
        program.runUntilIdle();
        program.click("A. Run");
        program.click("Submit");
    }

    @Test
    public void submittedQuizShowsItsScore() throws Exception {
        answerAndSubmit();
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().containsAll(List.of("1", "50.0%", "Passed")));
        assertTrue(training.submitted.size() == 1 && "1.0".equals(training.submitted.get(0).mark));
    }

    @Test
    public void reviewListsTheAnswersGiven() throws Exception {
        answerAndSubmit();
        program.click("Show all questions");
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().containsAll(List.of("1", "(A)", "2")));
    }

    @Test
    public void reviewedQuestionShowsItsAnswers() throws Exception {
        answerAndSubmit();
        program.click("Show all questions");
        program.click("2");
        assertTrue(program.front() instanceof TrainingQuizQuestionActivity);
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().containsAll(List.of("Question 2: First step?", "A. Run", "B. Call", "B")));
    }
}
