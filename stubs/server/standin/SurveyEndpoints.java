// Stand-in for the company REST server (stubs/server): the questionnaires (/questionnaire/*) from the
// store's Surveys data. The list gives each questionnaire with its questions, marked answered for a user
// who sent answers; an answer is kept for the user, and refused for a questionnaire that is unknown,
// closed or already answered and not revisable.
package standin;

import com.galvinia.soltenor.api.model.QuestionnaireListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class SurveyEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        Surveys surveys = server.store.surveys;

        server.on("POST", "/questionnaire/list", call -> {
            Store.Session session = server.store.session(call.field("access_token"));
            List<QuestionnaireListResponse> list = new ArrayList<>();
            for (QuestionnaireListResponse questionnaire : surveys.questionnaires.values()) {
                QuestionnaireListResponse copy = Call.JSON.convertValue(questionnaire, QuestionnaireListResponse.class);
                copy.answered = surveys.answers.getOrDefault(questionnaire.questionnaire_id, Map.of()).containsKey(session.account.userId);
                list.add(copy);
            }
            call.json(list);
        });

        server.on("POST", "/questionnaire/answer", call -> {
            Store.Session session = server.store.session(call.field("access_token"));
            QuestionnaireListResponse questionnaire = surveys.questionnaires.get(call.required("questionnaire_id"));
            if (questionnaire == null) throw new Call.Fail(404, Map.of("isSuccess", false));
            Map<String, String> given = surveys.answers.computeIfAbsent(questionnaire.questionnaire_id, id -> new ConcurrentHashMap<>());
            boolean open = questionnaire.is_enabled && !questionnaire.is_deleted && questionnaire.expiry_date * 1000 > System.currentTimeMillis();
            if (!open || given.containsKey(session.account.userId) && !questionnaire.revisable) {
                call.json(Map.of("isSuccess", false));
                return;
            }
            given.put(session.account.userId, call.required("answers"));
            call.json(Map.of("isSuccess", true));
        });
    }
}
