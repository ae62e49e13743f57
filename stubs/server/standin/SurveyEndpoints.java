// Stand-in for the company REST server (stubs/server): the questionnaires (/questionnaire/*) from the
// store's Surveys data. The list gives each questionnaire with its questions, marked answered for a user
// who sent answers; an answer is kept for the user, and refused for a questionnaire that is unknown,
// closed or already answered and not revisable. Votes (/module/vote*): a vote is given with each
// option's count and the user's own choice; a choice is kept while the vote is open (refused before
// its start, after its end, when given already and not revisable, or outside its choice rules).
package standin;

import com.galvinia.rabbitcommunicationscore.model.AmqpNewsItem;
import com.galvinia.soltenor.api.model.QuestionnaireListResponse;
import com.galvinia.soltenor.api.model.VoteResponseV2;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SurveyEndpoints implements StandInServer.Endpoints {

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

        server.on("POST", "/module/vote", call -> {
            Store.Session session = server.store.session(call.field("access_token"));
            VoteResponseV2 vote = surveys.votes.get(call.required("vote_id"));
            if (vote == null) throw new Call.Fail(404, Map.of("success", false, "error", "no such vote"));
            Map<String, List<String>> given = surveys.voteAnswers.getOrDefault(vote.vote_id, Map.of());
            VoteResponseV2 copy = Call.JSON.convertValue(vote, VoteResponseV2.class);
            List<String> mine = given.getOrDefault(session.account.userId, List.of());
            copy.has_my_vote = given.containsKey(session.account.userId);
            for (VoteResponseV2.Option option : copy.options) {
                option.count = (int) given.values().stream().filter(chosen -> chosen.contains(option.option_id)).count();
                option.is_my_option = mine.contains(option.option_id) ? 1 : 0;
            }
            call.json(copy);
        });

        server.on("POST", "/module/vote/answer", call -> {
            Store.Session session = server.store.session(call.field("access_token"));
            VoteResponseV2 vote = surveys.votes.get(call.required("vote_id"));
            if (vote == null) throw new Call.Fail(404, Map.of("success", false, "error", "no such vote"));
            List<String> chosen = Call.JSON.readValue(call.required("option_id"), new TypeReference<List<String>>() {});
            Map<String, List<String>> given = surveys.voteAnswers.computeIfAbsent(vote.vote_id, id -> new ConcurrentHashMap<>());
            double now = System.currentTimeMillis() / 1000.0;
            boolean open = now >= vote.vote_start && now <= vote.vote_end;
            boolean known = chosen.stream().allMatch(id -> vote.options.stream().anyMatch(option -> option.option_id.equals(id)));
            boolean fits = vote.allow_multiple_choice
                    ? chosen.size() >= Math.max(1, vote.min_choice) && (vote.max_choice <= 0 || chosen.size() <= vote.max_choice)
                    : chosen.size() == 1;
            if (!open || !known || !fits || given.containsKey(session.account.userId) && !vote.is_revisible) {
                call.json(Map.of("isSuccess", false));
                return;
            }
            given.put(session.account.userId, chosen);
            call.json(Map.of("isSuccess", true));
        });
    }

    /** Keeps a vote and posts it in a news channel (a news message of type 9 naming the vote), as the server's admin does. */
    public static void postVote(StandInServer server, String channelId, String authorId, VoteResponseV2 vote) throws IOException {
        server.store.surveys.votes.put(vote.vote_id, vote);
        AmqpNewsItem news = new AmqpNewsItem();
        news.vote_id = vote.vote_id;
        news.content = vote.title;
        news.vote_start = vote.vote_start;
        news.vote_end = vote.vote_end;
        news.should_display_result = vote.should_display_result ? "1" : "0";
        NewsEndpoints.post(server, channelId, authorId, news);
    }
}
