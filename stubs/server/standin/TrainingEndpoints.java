// Stand-in for the company REST server (stubs/server): training courses and quizzes (/training/*) from
// the store's Training data. A quiz starts as an attempt on the material's questions (a chapter's only,
// the first `limit` ones, when the filters say so) without their model answers; a submission marks each
// answer against the model answer, sums the marks and closes the attempt. Corporate material: the
// older materials (/module/training), the folders (/corporate_material) and an ebook with its pages
// (/corporate_material/ebook).
package standin;

import com.galvinia.soltenor.api.model.TrainingCourseDetailResponse;
import com.galvinia.soltenor.api.model.TrainingCourseListItemResponse;
import com.galvinia.soltenor.api.model.TrainingQuizAttemptResponse;
import com.galvinia.soltenor.api.model.TrainingQuizCustomField;
import com.galvinia.soltenor.api.model.TrainingQuizDetailResponse;
import com.galvinia.soltenor.api.model.TrainingQuizFieldResponse;
import com.galvinia.soltenor.api.model.TrainingQuizFilter;
import com.galvinia.soltenor.api.model.TrainingQuizListItemResponse;
import com.galvinia.soltenor.api.model.TrainingQuizStartBody;
import com.galvinia.soltenor.api.model.TrainingQuizSubmitBody;
import com.galvinia.soltenor.api.model.TrainingQuizType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class TrainingEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        Training training = server.store.training;
        corporateMaterial(server, training);

        server.on("POST", "/training/courses/all", call -> {
            server.store.session(call.field("access_token"));
            List<TrainingCourseListItemResponse> list = new ArrayList<>();
            for (TrainingCourseDetailResponse course : training.courses.values()) {
                list.add(Call.JSON.convertValue(Map.of("course_id", course.course_id, "name", course.name,
                        "description", course.description, "status", course.status, "create_date", course.create_date,
                        "update_date", course.update_date), TrainingCourseListItemResponse.class));
            }
            call.json(list);
        });

        server.on("POST", "/training/courses", call -> {
            server.store.session(call.field("access_token"));
            call.json(found(training.courses.get(call.field("course_id"))));
        });

        server.on("POST", "/training/quiz", call -> {
            server.store.session(call.field("access_token"));
            call.json(found(training.quizzes.get(call.field("material_id"))));
        });

        server.on("POST", "/training/quiz/list", call -> {
            server.store.session(call.field("access_token"));
            List<TrainingQuizListItemResponse> list = new ArrayList<>();
            for (TrainingQuizDetailResponse quiz : training.quizzes.values()) {
                list.add(Call.JSON.convertValue(type(quiz), TrainingQuizListItemResponse.class));
            }
            call.json(list);
        });

        server.on("POST", "/training/quiz/start", call -> {
            TrainingQuizStartBody body = Call.JSON.readValue(call.requestBody, TrainingQuizStartBody.class);
            Store.Session session = server.store.session(body.access_token);
            TrainingQuizDetailResponse quiz = found(training.quizzes.get(body.material_id));
            List<TrainingQuizFieldResponse> chosen = new ArrayList<>();
            for (TrainingQuizFieldResponse question : training.questions.getOrDefault(quiz.material_id, List.of())) {
                chosen.add(copy(question, false));
            }
            if (body.filters != null) {
                for (TrainingQuizFilter filter : body.filters) {
                    if (filter.tags != null) chosen.removeIf(q -> !filter.tags.contains(training.chapters.get(q.field_id)));
                    if (filter.limit != null && chosen.size() > filter.limit) chosen = new ArrayList<>(chosen.subList(0, filter.limit));
                }
            }
            TrainingQuizAttemptResponse attempt = new TrainingQuizAttemptResponse();
            attempt.quiz_id = UUID.randomUUID().toString();
            attempt.user_id = session.account.userId;
            attempt.type_id = quiz.type_id;
            attempt.total_mark = quiz.total_mark;
            attempt.time_limit = quiz.time_limit;
            attempt.start_time = System.currentTimeMillis() / 1000.0;
            attempt.type = Call.JSON.convertValue(type(quiz), TrainingQuizType.class);
            attempt.questions = chosen;
            training.attempts.put(attempt.quiz_id, attempt);
            training.attemptMaterials.put(attempt.quiz_id, quiz.material_id);
            call.json(attempt);
        });

        server.on("POST", "/training/quiz/submit", call -> {
            TrainingQuizSubmitBody body = Call.JSON.readValue(call.requestBody, TrainingQuizSubmitBody.class);
            Store.Session session = server.store.session(body.access_token);
            TrainingQuizAttemptResponse attempt = found(training.attempts.get(body.quiz_id));
            if (!attempt.user_id.equals(session.account.userId)) {
                throw new Call.Fail(403, Map.of("success", false, "error", "not the user's attempt"));
            }
            TrainingQuizDetailResponse quiz = training.quizzes.get(training.attemptMaterials.get(attempt.quiz_id));
            List<TrainingQuizFieldResponse> questions = new ArrayList<>();
            double mark = 0;
            attempt.custom_fields = new ArrayList<>();
            for (TrainingQuizFieldResponse asked : attempt.questions) {
                TrainingQuizFieldResponse question = question(training, quiz.material_id, asked.field_id);
                questions.add(copy(question, quiz.is_show_model_answers == 1));
                TrainingQuizCustomField answer = new TrainingQuizCustomField();
                answer.field_id = question.field_id;
                answer.name = question.name;
                answer.value = "";
                if (body.custom_fields != null) {
                    for (TrainingQuizCustomField given : body.custom_fields) {
                        if (question.field_id.equals(given.field_id) && given.value != null) answer.value = given.value;
                    }
                }
                answer.is_correct = answer.value.equals(question.model_answer) ? 1 : 0;
                mark += Double.parseDouble(answer.is_correct == 1 ? question.correct_mark : question.wrong_mark);
                attempt.custom_fields.add(answer);
            }
            attempt.questions = questions;
            attempt.mark = String.valueOf(mark);
            attempt.duration = String.valueOf(body.duration);
            attempt.end_time = System.currentTimeMillis() / 1000.0;
            training.submitted.add(attempt);
            call.json(attempt);
        });
    }

    private static void corporateMaterial(StandInServer server, Training training) {
        server.on("POST", "/module/training", call -> {
            server.store.session(call.field("access_token"));
            call.json(training.trainingMaterials);
        });

        server.on("POST", "/corporate_material", call -> {
            server.store.session(call.field("access_token"));
            call.json(training.materialFolders);
        });

        server.on("POST", "/corporate_material/ebook", call -> {
            server.store.session(call.field("access_token"));
            call.json(found(training.ebooks.get(call.field("book_id"))));
        });
    }

    private static <T> T found(T value) {
        if (value == null) throw new Call.Fail(404, Map.of("success", false, "error", "not found"));
        return value;
    }

    private static TrainingQuizFieldResponse question(Training training, String materialId, String fieldId) {
        for (TrainingQuizFieldResponse question : training.questions.get(materialId)) {
            if (question.field_id.equals(fieldId)) return question;
        }
        throw new Call.Fail(404, Map.of("success", false, "error", "no question " + fieldId));
    }

    private static TrainingQuizFieldResponse copy(TrainingQuizFieldResponse question, boolean withAnswer) {
        TrainingQuizFieldResponse copy = Call.JSON.convertValue(question, TrainingQuizFieldResponse.class);
        if (!withAnswer) copy.model_answer = null;
        return copy;
    }

    /** The quiz's type fields (those of TrainingQuizType and the quiz list items). */
    private static Map<String, Object> type(TrainingQuizDetailResponse quiz) {
        @SuppressWarnings("unchecked")
        Map<String, Object> type = Call.JSON.convertValue(quiz, Map.class);
        type.keySet().retainAll(Call.JSON.convertValue(new TrainingQuizListItemResponse(), Map.class).keySet());
        return type;
    }
}
