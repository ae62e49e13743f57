/*
 * Lists the stored training courses as radio buttons, sorted by memo, and opens
 * TrainingCourseDetailActivity for the chosen one. getProjection sets up the toolbar and the swipe
 * layout and posts a refresh that queues GetTrainingCourseListJob. When a NameToggle event names
 * that job, onNotFound starts an async query, and its first callback builds the buttons. Each
 * button shows a course's memo and records its name as the selected id. That id goes to the detail
 * screen as EXTRA_COURSE_ID, the key that screen's arguments use.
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
import com.galvinia.soltenor.activity.TrainingCourseDetailActivity;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.job.GetTrainingCourseListJob;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmTrainingCourseListItem;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmResults;

public class TrainingCourseListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    RadioGroup mCourseRadioGroup;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView mHeaderTitleTextView;
    /**
     * Null until the list job has finished. bindCourses returns early while it is null or invalid.
     */
    private RealmResults<RealmTrainingCourseListItem> courseResults;

    /**
     * Name of the checked course, or of the only course when the screen is skipped.
     */
    private String selectedCourseId;
    private Realm realm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view gets its own realm for the active account; onDestroyView closes it.
        realm = RealmFactory.openUserRealm(getContext(), SessionManager.getInstance().getActiveAccountId());
        View view = inflater.inflate(R.layout.fragment_training_course_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().setTitle("");
        getHostActivity().getToolBarHandler().hideActionButton();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.theme_color_accent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Posted so that the spinner and the first fetch start from the message queue;
        // beginRefresh then checks again that the view still exists.
        mSwipeRefreshLayout.post(() -> beginRefresh());
    }

    private void beginRefresh() {
        if (getContext() != null && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            fetchCourseList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this close, courseResults becomes invalid, and bindCourses ignores any callback
        // that arrives late.
        realm.close();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.toolbar_left_imageview) {
            // A tap on the toolbar's left image is passed to the host activity instead of being
            // handled here.
            getHostActivity().onClick(v);
        }
    }

    @Override
    public void onRefresh() {
        fetchCourseList();
    }

    private void onNotFound() {
        // The createDate sort only sets the starting order; bindCourses sorts the rows again by
        // memo.
        courseResults = realm.where(RealmTrainingCourseListItem.class).sort("createDate").findAllAsync();
        courseResults.addChangeListener((results) -> {
            onCoursesChanged(results);
        });
    }

    private void onCoursesChanged(RealmResults results) {
        bindCourses();
        // The listener is removed after the first load, so the group is rebuilt only when a new
        // job event attaches another listener.
        courseResults.removeAllChangeListeners();
    }

    private void fetchCourseList() {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetTrainingCourseListJob());
    }

    private void bindCourses() {
        if (getContext() == null || courseResults == null || !courseResults.isValid()) {
            return;
        }

        mCourseRadioGroup.removeAllViews();
        // The rows are copied into a plain list because the Realm results are sorted by the query
        // and cannot be re-sorted in place.
        List<RealmTrainingCourseListItem> list = new ArrayList<>(courseResults);
        // Collections.sort is stable, so courses with equal memos keep their createDate order.
        Collections.sort(list, (quizA, quizB) -> {
            return compareCourses(quizA, quizB);
        });
        for (RealmTrainingCourseListItem quiz : list) {
            mCourseRadioGroup.addView(createRadioButton(quiz.getMemo(), quiz.getName()));
        }

        // With exactly one course, it is selected and its detail opens without animation, which
        // skips this screen.
        if (list.size() == 1) {
            // Shortcut
            selectedCourseId = list.get(0).getName();
            openCourseDetail(true);
        }
    }

    private static int compareCourses(RealmTrainingCourseListItem quizA, RealmTrainingCourseListItem quizB) {
        // Lower-casing makes the order ignore case. For example, "beta" and "Alpha" compare as
        // "alpha" < "beta", so Alpha comes first.
        String titleA = quizA.getMemo().toLowerCase();
        String titleB = quizB.getMemo().toLowerCase();
        return titleA.compareTo(titleB);
    }

    void onNextClick() {
        int id = mCourseRadioGroup.getCheckedRadioButtonId();
        // -1 means no radio button is checked; nothing opens until the user picks a course.
        if (id == -1) {
            return;
        }
        openCourseDetail(false);
    }

    private void openCourseDetail(boolean isSkipped) {
        Intent intent = new Intent(getContext(), TrainingCourseDetailActivity.class);
        intent.putExtra("EXTRA_COURSE_ID", selectedCourseId);
        startActivity(intent);
        // The zero-resource transition is used only on the automatic skip, so the list screen is
        // not seen flashing past.
        if (isSkipped) {
            // Disable animation
            requireActivity().overridePendingTransition(0, 0);
        }
    }

    private RadioButton createRadioButton(String buttonText, String quizId) {
        // The layout is inflated with the group as parent for its params, and the caller adds the
        // button.
        RadioButton button = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_training_radio_button, mCourseRadioGroup, false);
        button.setText(buttonText);
        button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCourseChecked(quizId, buttonView, isChecked);
        });
        return button;
    }

    /**
     * Unchecking is ignored; the selection changes only when another button becomes checked.
     */
    private void onCourseChecked(String quizId, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedCourseId = quizId;
        }
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> observer) {
        return observer.subscribe((event) -> onEvent(event));
    }

    private void onEvent(Object event) throws Exception {
        if (event instanceof NameToggle) {
            onJobFinished((NameToggle) event);
        }
    }

    private void onJobFinished(NameToggle event) {
        // Also protects against events that arrive after unbind has set the layout to null.
        if (getContext() == null || mSwipeRefreshLayout == null) {
            return;
        }

        // Events are told apart by the job's name string. Any other name leaves the spinner
        // running.
        if ("GetTrainingCourseListJob".equals(event.name)) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(false);
            onNotFound();
        }
    }
}
