/*
 * Lists all training quizzes as radio buttons, in their stored order, and opens
 * TrainingQuizOptionActivity for the checked one. getProjection sets up the toolbar and the swipe
 * layout and posts a refresh that queues GetTrainingQuizListJob. When a NameToggle event names
 * that job, onNotFound starts an async query whose first callback fills the radio group. The
 * checked quiz's title is sent under EXTRA_MATERIAL_ID, the same key the course detail screen uses
 * for its materials.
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
import com.galvinia.soltenor.job.GetTrainingQuizListJob;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizPref;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class TrainingQuizListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    RadioGroup mQuizRadioGroup;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView mHeaderTitleTextView;
    TextView mHeaderTitleDescTextView;
    /**
     * Stays null until the quiz-list job's event, so a bind before then returns early.
     */
    private RealmResults<RealmTrainingQuizListItem> quizResults;

    /**
     * Title of the checked quiz, set by the button listener; it is null until a button is checked.
     */
    private String selectedQuizId;
    private Realm realm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Opened for the active account before binding; onDestroyView closes it.
        realm = RealmFactory.openUserRealm(getContext(), SessionManager.getInstance().getActiveAccountId());
        View view = inflater.inflate(R.layout.fragment_training_quiz_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().setTitle("");
        getHostActivity().getToolBarHandler().hideActionButton();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.theme_color_accent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // The posted runnable can run after detach, so both the context and the bound
                // layout are checked before the spinner starts.
                if (getContext() != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    fetchQuizList();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing here invalidates quizResults, which makes bindQuizzes ignore late callbacks.
        realm.close();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.toolbar_left_imageview) {
            // A tap on the toolbar's left image is passed to the host activity.
            getHostActivity().onClick(v);
        }
    }

    @Override
    public void onRefresh() {
        fetchQuizList();
    }

    /**
     * This runs after the quiz-list job's event. It attaches the change listener, then clears the
     * summary on the "v1" RealmTrainingQuizPref.
     */
    private void onNotFound() {
        // Sorted by order and loaded asynchronously; the result is empty until the listener fires.
        quizResults = realm.where(RealmTrainingQuizListItem.class).sort("order").findAllAsync();
        quizResults.addChangeListener(new RealmChangeListener<RealmResults<RealmTrainingQuizListItem>>() {
            @Override
            public void onChange(RealmResults<RealmTrainingQuizListItem> element) {
                handleResults(element);
            }

            public void handleResults(RealmResults<RealmTrainingQuizListItem> element) {
                bindQuizzes();
                // The listener is removed after the first callback, so later changes do not
                // rebuild the group until the next job event.
                quizResults.removeAllChangeListeners();
            }
        });

        // The record is created if it is missing, because createObject with an existing "v1" key
        // would fail inside the transaction.
        Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(final Realm realm) {
                RealmTrainingQuizPref noteRecord = realm.where(RealmTrainingQuizPref.class)
                        .equalTo("prefVersion", "v1")
                        .findFirst();
                if (noteRecord == null) {
                    noteRecord = realm.createObject(RealmTrainingQuizPref.class, "v1");
                }
                // The record is kept and only its summary is emptied; the course detail screen
                // later writes its course title into the same record.
                noteRecord.setSummary("");
            }
        };
        // executeTransaction runs synchronously on this thread and commits before the method
        // returns.
        realm.executeTransaction(transaction);
    }

    private void fetchQuizList() {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetTrainingQuizListJob());
    }

    private void bindQuizzes() {
        // Returns while the query has not started or after the realm was closed.
        if (getContext() == null || quizResults == null || !quizResults.isValid()) {
            return;
        }

        // The group is cleared first, so a repeated bind replaces the buttons instead of adding
        // duplicates.
        mQuizRadioGroup.removeAllViews();
        for (RealmTrainingQuizListItem quiz : quizResults) {
            // Quiz title is in author field
            mQuizRadioGroup.addView(createRadioButton(quiz.getAuthor(), quiz.getTitle()));
        }
    }

    void onNextClick() {
        int id = mQuizRadioGroup.getCheckedRadioButtonId();
        // With no checked button (-1), the tap does nothing.
        if (id == -1) {
            return;
        }

        // The quiz title goes under EXTRA_MATERIAL_ID, the key TrainingQuizOptionActivity also
        // receives from the course detail screen.
        Intent intent = new Intent(getContext(), TrainingQuizOptionActivity.class);
        intent.putExtra("EXTRA_MATERIAL_ID", selectedQuizId);
        startActivity(intent);
    }

    private RadioButton createRadioButton(String buttonText, String quizId) {
        // Inflated with the group for its layout params but not attached; bindQuizzes adds it.
        RadioButton button = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_training_radio_button, mQuizRadioGroup, false);
        button.setText(buttonText);
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a button becoming checked updates the selection; when a button is
                // unchecked, the id stays until another one is checked.
                if (isChecked) {
                    selectedQuizId = quizId;
                }
            }
        });
        return button;
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> observable) {
        return observable.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) throws Exception {
                // Events that are not NameToggle are ignored.
                if (event instanceof NameToggle) {
                    onJobFinished((NameToggle) event);
                }
            }
        });
    }

    private void onJobFinished(NameToggle event) {
        // After the view is destroyed the layout is null, and the event is dropped.
        if (getContext() == null || mSwipeRefreshLayout == null) {
            return;
        }

        // Only this job's name ends the refresh. The layout is then disabled, so no further pull
        // can start.
        if ("GetTrainingQuizListJob".equals(event.name)) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(false);
            onNotFound();
        }
    }

}
