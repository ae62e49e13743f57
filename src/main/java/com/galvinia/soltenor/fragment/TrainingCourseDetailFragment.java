/*
 * Shows the currently visible materials of one training course as radio buttons and opens
 * TrainingQuizOptionActivity for the chosen one. getProjection reads the course id from the
 * arguments, sets up the toolbar and the swipe layout, and posts a refresh that queues
 * GetTrainingCourseDetailJob. When a NameToggle event names that job, the spinner stops and an
 * async Realm query starts. Its first change callback fills the radio group, stores the course
 * title in the "v1" RealmTrainingQuizPref and then removes itself. The chosen material's title is
 * passed on as EXTRA_MATERIAL_ID.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.TrainingQuizOptionActivity;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.job.GetTrainingCourseDetailJob;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizPref;
import com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial;
import com.galvinia.soltenor.realm.model.RealmTrainingCourseDetail;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmResults;

public class TrainingCourseDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout mSwipeRefreshLayout;
    RadioGroup mMaterialRadioGroup;
    TextView mHeaderTitleTextView;
    TextView mHeaderTitleDescTextView;
    /**
     * Async query for this course's detail rows. It stays null until the job finishes, and until
     * then bindMaterials returns early.
     */
    private RealmResults<RealmTrainingCourseDetail> courseResults;

    private RealmTrainingCourseDetail selectedCourse;
    /**
     * Title of the checked material, or of the only material. It is null until one is chosen and
     * is passed unchanged to the next activity.
     */
    private String selectedMaterialId;
    /**
     * Opened in onCreateView and closed in onDestroyView. Every query and transaction in this
     * class runs on it, so none of them may run after the view is destroyed.
     */
    private Realm realm;

    private String courseId;

    /**
     * The id goes into the arguments Bundle, so it is still there when the fragment is recreated;
     * onNotFound reads it back.
     */
    public static TrainingCourseDetailFragment newInstance(String courseId) {
        Bundle args = new Bundle();
        TrainingCourseDetailFragment fragment = new TrainingCourseDetailFragment();
        args.putString("EXTRA_COURSE_ID", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        realm = RealmFactory.openUserRealm(getContext(), SessionManager.getInstance().getActiveAccountId());
        View view = inflater.inflate(R.layout.fragment_training_course_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getProjection() {
        // This must run first, because it sets courseId, and both the job and the query use it.
        onNotFound();

        getHostActivity().getToolBarHandler().setTitle("");
        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().hideActionButton();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.theme_color_accent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The refresh runs from a posted message, so the fragment may already be detached when it
        // runs; beginRefresh checks for that.
        mSwipeRefreshLayout.post(() -> beginRefresh());
    }

    private void beginRefresh() {
        // This guards against a posted refresh that arrives after the fragment has detached or
        // after unbind has set the layout to null.
        if (getContext() != null && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            fetchCourseDetail();
        }
    }

    private void onNotFound() {
        courseId = getArguments().getString("EXTRA_COURSE_ID");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This close matches the open in onCreateView. unbind then sets mSwipeRefreshLayout to
        // null, so job events that arrive late return early in onJobFinished.
        realm.close();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.toolbar_left_imageview) {
            requireActivity().finish();
        }
    }

    @Override
    public void onRefresh() {
        // A pull only queues the job again; onJobFinished turns the spinner off later.
        fetchCourseDetail();
    }

    private void loadCourseResults() {
        // findAllAsync returns at once with a result that is not loaded yet; the rows come through
        // the change listener.
        courseResults = realm.where(RealmTrainingCourseDetail.class).equalTo("courseId", courseId).findAllAsync();
        courseResults.addChangeListener((results) -> {
            onCoursesChanged(results);
        });
    }

    private void onCoursesChanged(RealmResults results) {
        bindMaterials();
        // The listener is removed after the first callback, so later changes to the rows do not
        // rebuild the group; each finished job attaches a new listener.
        courseResults.removeAllChangeListeners();
    }

    private void fetchCourseDetail() {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetTrainingCourseDetailJob(courseId));
    }

    private void bindMaterials() {
        // isValid becomes false once the realm is closed, so a callback after onDestroyView does
        // nothing.
        if (getContext() == null || courseResults == null || !courseResults.isValid()) {
            return;
        }

        // Only the first matching row is used. If no row matches courseId, the screen keeps its
        // header and its group stays empty.
        selectedCourse = courseResults.isEmpty() ? null : courseResults.first();
        if (selectedCourse == null) {
            return;
        }

        mMaterialRadioGroup.removeAllViews();
        String courseTitle = selectedCourse.getNote();
        mHeaderTitleTextView.setText(courseTitle);
        // The course title is stored on the "v1" RealmTrainingQuizPref. This needs a transaction because
        // the record may be created.
        Realm.Transaction transaction = (txRealm) -> {
            saveTitleToRealm(courseTitle, txRealm);
        };
        realm.executeTransaction(transaction);
        // Converts the current time to seconds as a double, e.g. 12,345 ms becomes 12.345, for
        // comparison with displayStart and displayEnd.
        double currentTimeSec = (double) System.currentTimeMillis() / 1000;
        // Both bounds are strict, so a material whose displayStart equals now is left out. The
        // rest are sorted by ascending order.
        RealmResults<RealmTrainingCourseDetailMaterial> materials = selectedCourse.getTasks().where()
                .lessThan("displayStart", currentTimeSec)
                .greaterThan("displayEnd", currentTimeSec)
                .sort("order")
                .findAll();

        for (RealmTrainingCourseDetailMaterial quiz : materials) {
            // The status is shown as the button text, and the title is the value recorded when
            // that button is checked.
            mMaterialRadioGroup.addView(createRadioButton(quiz.getStatus(), quiz.getTitle()));
        }

        // With exactly one visible material, the screen selects it and opens the quiz option
        // without animation. With zero, it waits for a choice that cannot be made.
        if (materials.size() == 1) {
            // Shortcut
            selectedMaterialId = materials.get(0).getTitle();
            openQuizOption(true);
        }
    }

    /**
     * This runs inside the caller's transaction. createObject with the "v1" key runs only when the
     * lookup finds nothing, because Realm rejects a second object with the same primary key.
     */
    private static void saveTitleToRealm(String title, Realm realm) {
        RealmTrainingQuizPref noteRecord = realm.where(RealmTrainingQuizPref.class)
                .equalTo("prefVersion", "v1")
                .findFirst();
        if (noteRecord == null) {
            noteRecord = realm.createObject(RealmTrainingQuizPref.class, "v1");
        }
        noteRecord.setSummary(title);
    }

    void onNextClick() {
        // RadioGroup returns -1 when no button is checked, so the tap is ignored until a material
        // is chosen.
        int id = mMaterialRadioGroup.getCheckedRadioButtonId();
        if (id == -1) {
            return;
        }
        openQuizOption(false);
    }

    private void openQuizOption(boolean isSkipped) {
        Intent intent = new Intent(getContext(), TrainingQuizOptionActivity.class);
        intent.putExtra("EXTRA_MATERIAL_ID", selectedMaterialId);
        startActivity(intent);
        if (isSkipped) {
            // Disable animation
            requireActivity().overridePendingTransition(0, 0);
        }
    }

    private RadioButton createRadioButton(String buttonText, String quizId) {
        // The button is inflated against the group so that the group's layout params apply, but it
        // is not attached; the caller adds it.
        RadioButton button = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_training_radio_button, mMaterialRadioGroup, false);
        button.setText(buttonText);
        // Only the checked transition is recorded. The stored id is overwritten when another
        // button in the group becomes checked.
        button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onMaterialChecked(quizId, buttonView, isChecked);
        });
        return button;
    }

    private void onMaterialChecked(String quizId, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedMaterialId = quizId;
        }
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> observer) {
        // Every event on the base fragment's stream goes through onEvent, which ignores anything
        // that is not a NameToggle.
        return observer.subscribe((event) -> onEvent(event));
    }

    private void onEvent(Object event) throws Exception {
        if (event instanceof NameToggle) {
            onJobFinished((NameToggle) event);
        }
    }

    private void onJobFinished(NameToggle event) {
        // Job events can arrive after the view is destroyed; a null layout means there is nothing
        // left to update.
        if (getContext() == null || mSwipeRefreshLayout == null) {
            return;
        }

        // The match is on the job's name string, so events from other jobs are ignored. Disabling
        // the layout blocks further pulls after the first load.
        if ("GetTrainingCourseDetailJob".equals(event.name)) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(false);
            loadCourseResults();
        }
    }
}
