/*
 * Robolectric tests for the messenger's training courses, quizzes and corporate materials, driven
 * through ProgramRunner from the main screen's drawer and checked against the store's training
 * data. The constructor logs in a per-run account, with a nanoTime-suffixed name, the same way the
 * questionnaire tests do. It then seeds course c1 with two quizzes, one open now and one already
 * closed, and an empty course c2. Helpers chain the navigation: openTraining, openQuizOptions,
 * startQuiz and answerAndSubmit each build on the one before. The material tests add folders,
 * files and an ebook whose bytes are uploaded with addFile. Assertions read visible texts, the
 * front activity, the user Realm, toasts, and what the store recorded.
 */
package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvinia.rabbitcommunicationscore.model.AmqpChatMessage;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.activity.AaCommStartUpActivity;
import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.activity.CorporateMaterialActivity;
import com.galvinia.soltenor.activity.CorporateMaterialImageViewerActivity;
import com.galvinia.soltenor.activity.NewCorporateMaterialActivity;
import com.galvinia.soltenor.activity.NewCorporateMaterialEbookActivity;
import com.galvinia.soltenor.activity.TrainingQuizQuestionActivity;
import com.galvinia.soltenor.api.model.CorporateMaterialItem;
import com.galvinia.soltenor.api.model.NewCorporateMaterialEbookResponse;
import com.galvinia.soltenor.api.model.NewCorporateMaterialItemResponse;
import com.galvinia.soltenor.api.model.TrainingCourseDetailMaterialResponse;
import com.galvinia.soltenor.api.model.TrainingCourseDetailResponse;
import com.galvinia.soltenor.api.model.TrainingQuizDetailResponse;
import com.galvinia.soltenor.api.model.TrainingQuizFieldResponse;
import com.galvinia.soltenor.job.GetModuleJob;
import com.galvinia.soltenor.job.GetTrainingCourseDetailJob;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.realm.Realm;

import standin.Store;
import standin.Training;

/** The training jobs, from the drawer's training entry on the messenger's main screen. */
@RunWith(RobolectricTestRunner.class)
public class TrainingJobsTest {

    /**
     * program is declared first, because training below reads program.server in textual order.
     */
    private final ProgramRunner program = new ProgramRunner();
    private final Training training = program.server.store.training;
    /**
     * now is taken once in seconds and shared by both quiz windows.
     */
    private final long now = System.currentTimeMillis() / 1000;

    // a broker user of this run alone: other runs may use the same broker at the same time
    private final String erin = "erin" + System.nanoTime();
    /**
     * me is assigned in the constructor, after erin is set, because the account name comes from
     * that field.
     */
    private final Store.Account me;

    public TrainingJobsTest() throws Exception {
        me = program.server.store.addAccount("examplecorp", erin, "pw", "Erin");
        // The store session's token is the one SessionManager carries below, so the app's requests
        // match a known session.
        String token = program.server.store.newSession(me, "dev").token;
        SessionManager.getInstance().saveLoginCredentials(me.userId, erin, "pw");
        SessionManager.getInstance().setSessionToken(token, me.userId);
        SessionManager.getInstance().setActiveAccountId(me.userId);
        SessionManager.getInstance().setLoginState(true);
        SoltenorApp.getInstance().getAppPref().put("LAST_APP_VERSION_CODE", "210");
        SoltenorApp.getInstance().setDebugFlag(true); // as the splash leaves it once its checks pass
        addCourse("c1", "Safety basics");
        // The q1 window runs from now-3600 to now+3600, so it is open; q2 ran from now-7200 to
        // now-3600, so it ended an hour ago.
        addQuiz("c1", "q1", "Fire drill quiz", now - 3600, now + 3600);
        addQuiz("c1", "q2", "Evacuation quiz", now - 7200, now - 3600);
        // c2 has no materials and only has to be listed.
        addCourse("c2", "Customer care");
    }

    @After
    public void stop() {
        program.stop();
    }

    /**
     * The materials list is a mutable ArrayList so that addQuiz can append to it.
     */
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
        // A material's order is the count already in its course: q1 gets 0 and q2 gets 1 in c1.
        material.order = training.courses.get(courseId).materials.size();
        training.courses.get(courseId).materials.add(material);
        TrainingQuizDetailResponse quiz = new TrainingQuizDetailResponse();
        quiz.material_id = id;
        quiz.course_id = courseId;
        quiz.name = name;
        quiz.type = "quiz";
        // The limit is seconds: 900 s starts the countdown at 00:14:xx. A total of 2 with a
        // passing ratio of 0.5 means one right answer out of two, 1/2 = 50%, is a pass.
        quiz.time_limit = "900";
        quiz.type_id = "drill";
        quiz.total_mark = "2";
        quiz.passing_ratio = "0.5";
        quiz.quiz_start = String.valueOf(start);
        quiz.quiz_end = String.valueOf(end);
        quiz.is_show_model_answers = 1;
        training.quizzes.put(id, quiz);
        // Question ids are the quiz id plus a suffix, for example q1-1 and q1-2.
        training.questions.put(id, List.of(question(id + "-1", 0, "Way out in a fire?", "Stairs", "Lift"),
                question(id + "-2", 1, "First step?", "Run", "Call")));
    }

    /**
     * The options become a JSON array in detail: ("Stairs", "Lift") gives
     * {"options":["Stairs","Lift"]}. The model answer depends only on the index, Stairs for 0 and
     * Call otherwise, and a right answer is worth 1 mark, a wrong one 0.
     */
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
        // The drawer entry name used for the training courses.
        open("TRAINING_COURSE");
    }

    /** The drawer's entry of this name on the messenger's main screen. */
    private void open(String entry) throws Exception {
        program.openDrawerEntry(entry);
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
        // The course's first screen is passed with Next before its quizzes are listed.
        program.click("Next");
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().containsAll(List.of("Safety basics", "Fire drill quiz", "Evacuation quiz")));
    }

    @Test
    public void twoCoursesFetchedInTurnAreBothKept() throws Exception {
        // the screens of two courses opened one after the other each ask for their course
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetTrainingCourseDetailJob("c1"));
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetTrainingCourseDetailJob("c2"));
        program.runUntilIdle();
        // Try-with-resources closes the Realm instance this test opened.
        try (Realm realm = RealmFactory.openUserRealm(program.app, me.userId)) {
            assertEquals(1, realm.where(RealmTrainingCourseDetail.class).equalTo("courseId", "c1").count());
            assertEquals(1, realm.where(RealmTrainingCourseDetail.class).equalTo("courseId", "c2").count());
        }
    }

    /**
     * Each step clicks by visible text, so the course and quiz names must match the seeded ones.
     */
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
        // q2's window has already closed, so starting it shows the ended message instead of a
        // question.
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("This quiz has ended."));
    }

    private void startQuiz() throws Exception {
        openQuizOptions("Fire drill quiz");
        program.click("All");
        program.click("Start");
        // the attempt comes from the server through the job queue, which a busy machine may start late
        for (int i = 0; i < 10 && !program.visibleTexts().contains("A. Stairs"); i++) program.runUntilIdle();
    }

    @Test
    public void quizInItsTimeWindowStarts() throws Exception {
        startQuiz();
        assertTrue(program.front() instanceof TrainingQuizQuestionActivity);
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().containsAll(List.of("Question 1: Way out in a fire?", "A. Stairs", "B. Lift")));
        // the countdown runs from the quiz's 900 s limit, and the attempt keeps its type id beside it
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().stream().anyMatch(t -> t.startsWith("Time left: 00:14:")));
        try (Realm realm = RealmFactory.openUserRealm(program.app, me.userId)) {
            // The attempt's getLocale holds the quiz's type_id, "drill".
            assertEquals("drill", realm.where(RealmTrainingQuizAttempt.class).findFirst().getLocale());
        }
    }

    private void answerAndSubmit() throws Exception {
        startQuiz();
        // The first answer, Stairs, is right; the bottom-bar arrow moves on; Run is wrong for the
        // second question, whose model answer is Call. That scores 1 of 2.
        program.click("A. Stairs");
        program.tap(program.front().findViewById(com.hkgcommunity.R.id.training_quiz_question_bottom_bar_next_imageview));
        program.click("A. Run");
        program.click("Submit");
    }

    @Test
    public void submittedQuizShowsItsScore() throws Exception {
        answerAndSubmit();
        // The screen shows mark 1, 50.0% and Passed, and the store received exactly one submission
        // with mark "1.0".
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().containsAll(List.of("1", "50.0%", "Passed")));
        assertTrue(training.submitted.size() == 1 && "1.0".equals(training.submitted.get(0).mark));
    }

    @Test
    public void reviewListsTheAnswersGiven() throws Exception {
        answerAndSubmit();
        program.click("Show all questions");
        // The review grid lists the question numbers and "(A)" for the option chosen.
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().containsAll(List.of("1", "(A)", "2")));
    }

    @Test
    public void reviewedQuestionShowsItsAnswers() throws Exception {
        answerAndSubmit();
        program.click("Show all questions");
        // Tapping number 2 reopens that question in review, showing both options and B, the model
        // answer's letter.
        program.click("2");
        assertTrue(program.front() instanceof TrainingQuizQuestionActivity);
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().containsAll(List.of("Question 2: First step?", "A. Run", "B. Call", "B")));
    }

    /** A root folder holding a document and a two-page ebook (each page an HTML file with its Cantonese reading). */
    private void addMaterials() {
        NewCorporateMaterialItemResponse folder = new NewCorporateMaterialItemResponse();
        folder.user_group_id = "g1";
        folder.folder_id = "g1";
        folder.name = "Handbooks";
        folder.order = "1";
        NewCorporateMaterialItemResponse.NewCorporateMaterialFile file = new NewCorporateMaterialItemResponse.NewCorporateMaterialFile();
        file.file_id = "f1";
        file.name = "Safety rules";
        file.attachment_id = program.server.store.addFile("safety.pdf", "application/pdf", "%PDF-1.4".getBytes(), "admin").id;
        file.attachment = new NewCorporateMaterialItemResponse.NewCorporateMaterialFileAttachment();
        file.attachment.content_type = "application/pdf";
        folder.files = List.of(file);
        NewCorporateMaterialItemResponse.NewCorporateMaterialEbook book = new NewCorporateMaterialItemResponse.NewCorporateMaterialEbook();
        book.book_id = "b1";
        book.name = "Staff handbook";
        folder.ebooks = List.of(book);
        training.materialFolders.add(folder);

        NewCorporateMaterialEbookResponse ebook = new NewCorporateMaterialEbookResponse();
        ebook.book_id = "b1";
        ebook.name = "Staff handbook";
        ebook.pages = List.of(page(1), page(2));
        training.ebooks.put("b1", ebook);
    }

    /**
     * Each page stores an HTML file and an mp3 marked "cantonese"; page 2, for example, has
     * page_id "b1-2" and files page2.html and page2.mp3.
     */
    private NewCorporateMaterialEbookResponse.NewCorporateMaterialEbookPages page(int number) {
        NewCorporateMaterialEbookResponse.NewCorporateMaterialEbookPages page = new NewCorporateMaterialEbookResponse.NewCorporateMaterialEbookPages();
        page.page_id = "b1-" + number;
        page.page_no = number;
        page.attachment_id = program.server.store.addFile("page" + number + ".html", "text/html", ("<p>Page " + number + "</p>").getBytes(), "admin").id;
        NewCorporateMaterialEbookResponse.NewCorporateMaterialEbookAudioTracks audio = new NewCorporateMaterialEbookResponse.NewCorporateMaterialEbookAudioTracks();
        audio.attachment_id = program.server.store.addFile("page" + number + ".mp3", "audio/mpeg", new byte[]{1, 2, 3}, "admin").id;
        audio.audio_type = "cantonese";
        page.audio_tracks = List.of(audio);
        return page;
    }

    @Test
    public void materialFolderShowsItsDocumentsAndEbooks() throws Exception {
        addMaterials();
        open("NEW_CORPORATE_MATERIAL");
        program.click("Handbooks");
        assertTrue(program.front() instanceof NewCorporateMaterialActivity);
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().containsAll(List.of("Handbooks", "Safety rules", "Staff handbook")));
    }

    @Test
    public void documentFromTheMaterialsIsSavedUnderItsName() throws Exception {
        addMaterials();
        // Downloads are allowed for this file only; the download button depends on it.
        training.materialFolders.get(0).files.get(0).allow_download = 1;
        // the system grants the storage permission the save asks for
        shadowOf(program.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The storage permissions are granted before the materials screen opens.
        open("NEW_CORPORATE_MATERIAL");
        program.click("Handbooks");
        // the row's download button, shown to be tapped
        View download = program.front().findViewById(R.id.new_corporate_material_download_imageview);
        // The button must be shown and laid out with a positive width for the tap to land on it.
        assertTrue(download.isShown() && download.getWidth() > 0);
        program.tap(download);
        // The save reports its path in a toast; everything before the first '/' is dropped to
        // leave the path.
        String saved = ShadowToast.getTextOfLatestToast();
        File file = new File(saved.substring(saved.indexOf('/')));
        // The saved name is the material's name plus the PDF extension, and its bytes are exactly
        // those uploaded.
        assertEquals("Safety rules.pdf", file.getName());
        assertEquals("%PDF-1.4", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void ebookShowsItsPagesAndPlaysTheirAudio() throws Exception {
        addMaterials();
        // Every media source reports a 60000 ms duration, so playback can start on the simulated
        // player.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(60000, 0)); // the device plays the page's minute-long recording
        open("NEW_CORPORATE_MATERIAL");
        program.click("Handbooks");
        program.click("Staff handbook");
        assertTrue(program.front() instanceof NewCorporateMaterialEbookActivity);
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("1 / 2"));
        // the page's Cantonese reading plays once the page and its recording are downloaded
        assertTrue(program.front().findViewById(com.hkgcommunity.R.id.new_corporate_material_ebook_play_imageview).isSelected());
        // The next arrow moves the page counter from 1 / 2 to 2 / 2.
        program.tap(program.front().findViewById(com.hkgcommunity.R.id.new_corporate_material_ebook_next_imageview));
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("2 / 2"));
    }

    @Test
    public void olderMaterialOpensFromItsFolder() throws Exception {
        CorporateMaterialItem form = new CorporateMaterialItem();
        form.training_id = "t1";
        form.folder = "Forms";
        form.name = "Leave form";
        form.status = "1";
        // file_ids takes the single id returned by addFile.
        form.file_ids = program.server.store.addFile("leave.png", "image/png", new byte[]{1}, "admin").id;
        training.trainingMaterials.add(form);
        // the login's step that keeps the account's modules (the training app's materials among them)
        me.modules.add("training_app");
        // The module is added before the job runs, so the fetched module list includes it when the
        // drawer entry is opened.
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetModuleJob(null));
        open("CORPORATE_MATERIAL");
        program.click("Forms");
        assertTrue(program.front() instanceof CorporateMaterialActivity);
        program.click("Leave form");
        assertTrue(program.front() instanceof CorporateMaterialImageViewerActivity);
        // The form's single image gives the counter 1 / 1.
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("1 / 1"));
    }

    @Test
    public void documentFromTheMaterialsIsSentInAChat() throws Exception {
        addMaterials();
        Store.Account dave = program.server.store.addAccount("examplecorp", "dave", "pw", "Dave");
        // The chat's members are Erin and Dave, so the room can be opened with Dave as contact.
        program.server.store.chats.put("chat1", Set.of(me.userId, dave.userId));
        // The broker is given Erin's per-run name with the active session token, so the app's chat
        // connection for this user is accepted.
        program.server.broker.issue(erin, SessionManager.getInstance().getActiveSessionToken());
        // the login's step that keeps the account's modules (corporate material among them)
        me.modules.add("corporate_material");
        // the user lets the app read the device's files, as the document picker asks
        shadowOf(program.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetModuleJob(null));
        // the program started as a user starts it, then the room with the extras the chat list gives it
        program.launch();
        for (int i = 0; i < 10 && !(program.front() instanceof AaCommStartUpActivity); i++) program.runUntilIdle();
        // The room is started directly with the extras the chat list would pass, and run to idle
        // before tapping.
        program.start(new Intent(program.app, ChatroomActivity.class)
                .putExtra("EXTRA_CHAT_ROOM_ID", "chat1").putExtra("EXTRA_CONTACT_ID", dave.userId)).runUntilIdle();
        // Path to the material: attach, then document, then from corporate material, then folder,
        // then file.
        program.tap(program.front().findViewById(R.id.chatroom_attach_btn));
        program.tap(program.front().findViewById(R.id.chatroom_attach_doc_btn));
        program.click(program.app.getString(R.string.chatroom_doc_select_from_corporate_material));
        program.click("Handbooks");
        program.click("Safety rules");
        // the chat's document message names the material's file, as the server relayed it
        String fileId = training.materialFolders.get(0).files.get(0).attachment_id;
        // Only messages of type "3" are collected; each body is parsed as an AmqpChatMessage for
        // its attachment id, and exactly one must name the material's file.
        List<String> sent = new ArrayList<>();
        for (AmqpMsgResponseItem item : program.server.store.chatMessages.getOrDefault("chat1", List.of())) {
            if ("3".equals(item.type)) sent.add(new ObjectMapper().readValue(item.body, AmqpChatMessage.class).attachment_id);
        }
        assertEquals(List.of(fileId), sent);
    }
}
