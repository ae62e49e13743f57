// Stand-in for the company REST server (stubs/server): its training data (TrainingEndpoints) — courses
// with their materials, each quiz material's detail and questions, and the users' attempts; the
// corporate-material folders and their ebooks.
package standin;

import com.galvinia.soltenor.api.model.CorporateMaterialItem;
import com.galvinia.soltenor.api.model.NewCorporateMaterialEbookResponse;
import com.galvinia.soltenor.api.model.NewCorporateMaterialItemResponse;
import com.galvinia.soltenor.api.model.TrainingCourseDetailResponse;
import com.galvinia.soltenor.api.model.TrainingQuizAttemptResponse;
import com.galvinia.soltenor.api.model.TrainingQuizDetailResponse;
import com.galvinia.soltenor.api.model.TrainingQuizFieldResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Training {

    /** Courses by course id, with their materials. */
    public final Map<String, TrainingCourseDetailResponse> courses = new ConcurrentHashMap<>();
    /** Each quiz material's detail, by material id. */
    public final Map<String, TrainingQuizDetailResponse> quizzes = new ConcurrentHashMap<>();
    /** Each quiz material's questions (model_answer holds the right option), by material id. */
    public final Map<String, List<TrainingQuizFieldResponse>> questions = new ConcurrentHashMap<>();
    /** The chapter (tag) of each question, by field id. */
    public final Map<String, String> chapters = new ConcurrentHashMap<>();
    /** Attempts by quiz id; submitted ones carry their answers, marks and end time. */
    public final Map<String, TrainingQuizAttemptResponse> attempts = new ConcurrentHashMap<>();
    /** The material id of each attempt. */
    public final Map<String, String> attemptMaterials = new ConcurrentHashMap<>();
    /** The submissions received, in order. */
    public final List<TrainingQuizAttemptResponse> submitted = new CopyOnWriteArrayList<>();
    /** The older corporate materials (/module/training): each names its folder and its pages' file ids. */
    public final List<CorporateMaterialItem> trainingMaterials = new CopyOnWriteArrayList<>();
    /** Corporate-material folders (user groups) with their files, links and ebooks. */
    public final List<NewCorporateMaterialItemResponse> materialFolders = new CopyOnWriteArrayList<>();
    /** Ebooks with their pages (each an HTML file the server keeps) and the pages' audio tracks, by book id. */
    public final Map<String, NewCorporateMaterialEbookResponse> ebooks = new ConcurrentHashMap<>();
}
