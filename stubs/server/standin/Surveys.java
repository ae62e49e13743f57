// Stand-in for the company REST server (stubs/server): its questionnaires (SurveyEndpoints) and the
// answers the users sent.
package standin;

import com.galvinia.soltenor.api.model.QuestionnaireListResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Surveys {

    /** Questionnaires with their questions, by questionnaire id. */
    public final Map<String, QuestionnaireListResponse> questionnaires = new ConcurrentHashMap<>();
    /** The answers (the app's JSON) each user sent, by questionnaire id and then user id. */
    public final Map<String, Map<String, String>> answers = new ConcurrentHashMap<>();
}
