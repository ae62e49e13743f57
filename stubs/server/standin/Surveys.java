// Stand-in for the company REST server (stubs/server): its questionnaires and votes (SurveyEndpoints)
// and the answers the users sent.
package standin;

import com.galvinia.soltenor.api.model.QuestionnaireListResponse;
import com.galvinia.soltenor.api.model.VoteResponseV2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Surveys {

    /** Questionnaires with their questions, by questionnaire id. */
    public final Map<String, QuestionnaireListResponse> questionnaires = new ConcurrentHashMap<>();
    /** The answers (the app's JSON) each user sent, by questionnaire id and then user id. */
    public final Map<String, Map<String, String>> answers = new ConcurrentHashMap<>();
    /** Votes with their options (counts and the user's own marks are the server's to fill), by vote id. */
    public final Map<String, VoteResponseV2> votes = new ConcurrentHashMap<>();
    /** The option ids each user chose, by vote id and then user id. */
    public final Map<String, Map<String, List<String>>> voteAnswers = new ConcurrentHashMap<>();
}
