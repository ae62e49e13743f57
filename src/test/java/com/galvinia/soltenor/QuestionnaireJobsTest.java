/*
 * Robolectric tests that drive the messenger's questionnaire screens through ProgramRunner and
 * check them against the server store's surveys. The constructor logs Erin in twice over: it
 * creates an account and session in the store, then writes the same credentials, token and active
 * account into SessionManager so the app starts already signed in. It then seeds one enabled
 * questionnaire, "qn1", holding a mandatory choice question and a mandatory text question. Each
 * test opens the list from the drawer, and fillIn then answers and submits. The tests check the
 * visible texts and what the store recorded in surveys.answers.
 */
package com.galvinia.soltenor;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.galvinia.soltenor.api.model.QuestionnaireListResponse;
import com.galvinia.soltenor.util.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.Store;
import standin.Surveys;

/** The questionnaire jobs, from the drawer's questionnaire entry on the messenger's main screen. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own runner and store;
     * stop() ends the runner afterwards.
     */
    private final ProgramRunner program = new ProgramRunner();
    /**
     * Field initialisers run in textual order, so this line depends on program being declared
     * above it.
     */
    private final Surveys surveys = program.server.store.surveys;
    private final Store.Account me;

    public QuestionnaireJobsTest() throws Exception {
        // The account and the session token must come from the same store that the app's requests
        // reach, or the SessionManager state below would name a session the server does not know.
        me = program.server.store.addAccount("examplecorp", "erin", "pw", "Erin");
        String token = program.server.store.newSession(me, "dev").token;
        SessionManager.getInstance().saveLoginCredentials(me.userId, "erin", "pw");
        SessionManager.getInstance().setSessionToken(token, me.userId);
        SessionManager.getInstance().setActiveAccountId(me.userId);
        SessionManager.getInstance().setLoginState(true);
        SoltenorApp.getInstance().getAppPref().put("LAST_APP_VERSION_CODE", "210");
        SoltenorApp.getInstance().setDebugFlag(true); // as the splash leaves it once its checks pass
        QuestionnaireListResponse canteen = new QuestionnaireListResponse();
        canteen.questionnaire_id = "qn1";
        canteen.title = "Canteen survey";
        canteen.is_enabled = true;
        // Times are seconds as doubles: now plus 86400 puts the expiry one day ahead, for example
        // 1700000000.0 gives 1700086400.0, so the questionnaire is still open when listed.
        canteen.expiry_date = System.currentTimeMillis() / 1000.0 + 86400;
        canteen.create_date = System.currentTimeMillis() / 1000.0;
        // Only the first question carries options in its detail; the second carries just the
        // mandatory flag and is the one fillIn types into. List.of is wrapped in an ArrayList so
        // the list stays mutable.
        canteen.questions = new ArrayList<>(List.of(question("qn1-1", 1, 1, "Lunch was", "{\"options\":[{\"option\":\"Good\"},{\"option\":\"Poor\"}],\"is_mandatory\":true}"),
                question("qn1-2", 2, 2, "What should change?", "{\"is_mandatory\":true}")));
        // It is keyed by its own id, which is also the key the tests read back from
        // surveys.answers.
        surveys.questionnaires.put(canteen.questionnaire_id, canteen);
    }

    /**
     * Every question built here belongs to "qn1", the only questionnaire seeded.
     */
    private static QuestionnaireListResponse.Question question(String id, int index, int type, String title, String detail) {
        QuestionnaireListResponse.Question question = new QuestionnaireListResponse.Question();
        question.question_id = id;
        question.questionnaire_id = "qn1";
        question.question_index = index;
        question.type = type;
        question.title = title;
        question.detail = detail;
        return question;
    }

    @After
    public void stop() {
        program.stop();
    }

    private void openQuestionnaires() throws Exception {
        program.openDrawerEntry("QUESTIONNAIRE");
    }

    @Test
    public void questionnairesAreListed() throws Exception {
        openQuestionnaires();
        // The failure message carries the whole list of visible texts to show what was on screen
        // instead.
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("Canteen survey"));
    }

    /** Opens the questionnaire, picks the first answer and writes the text answer. */
    private void fillIn(String text) throws Exception {
        openQuestionnaires();
        // a tap on the list's row (the list hands it to its item listener)
        ListView list = program.front().findViewById(com.hkgcommunity.R.id.questionnaire_listview);
        // Child 0 is the first row on screen; with one questionnaire seeded it is the canteen
        // survey.
        program.tap(list.getChildAt(0));
        // the answer's radio beside its label
        program.tap(ProgramRunner.find(program.front().getWindow().getDecorView(), "Good")
                .findViewById(com.hkgcommunity.R.id.questionnaire_form_item_radio_imageview));
        // The text question is laid out after the choice question, so the last shown field in tree
        // order is its input.
        EditText input = lastInput(program.front().getWindow().getDecorView());
        input.setText(text);
        program.click("Submit");
    }

    /**
     * Walks the view tree depth first. Each later shown EditText overwrites the earlier match, so
     * the last one in tree order wins. Hidden fields are skipped through isShown, and the result
     * is null when none is found.
     */
    private static EditText lastInput(View view) {
        EditText found = view instanceof EditText && view.isShown() ? (EditText) view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText inner = lastInput(((ViewGroup) view).getChildAt(i));
                if (inner != null) found = inner;
            }
        }
        return found;
    }

    @Test
    public void filledInQuestionnaireIsSent() throws Exception {
        fillIn("More fruit");
        // Answers are kept per questionnaire and then per user id; the empty-map default avoids
        // calling get on a missing questionnaire entry.
        String sent = surveys.answers.getOrDefault("qn1", java.util.Map.of()).get(me.userId);
        assertTrue(program.visibleTexts() + " " + sent, program.visibleTexts().contains("Your answers have been submitted.") && sent.contains("More fruit"));
    }

    @Test
    public void requiredAnswerLeftEmptyIsRefused() throws Exception {
        // An empty string leaves the mandatory text question unanswered, while the choice question
        // is still ticked.
        fillIn("");
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("Please fill in all fields"));
        // The refusal happens before any request, so the store holds no answers for any
        // questionnaire.
        assertTrue(surveys.answers.isEmpty());
    }
}
