/*
 * Shows the outcome of a finished training quiz and sends its answers for submission. The
 * projection step reads the material and quiz ids, sends back presses to the main screen and fills
 * the exam title from stored data. It then starts a background task that turns the stored answers
 * into submission fields and queues a submit job. A StatusMessage event either shows a retry
 * dialog or, if the result group is visible, starts an async Realm query whose listener computes
 * the score and pass state. The UI-thread Realm is opened in onCreateView and closed in
 * onDestroyView, so every query here must run between the two.
 */
package com.galvinia.soltenor.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.TrainingReviewQuestionsActivity;
import com.galvinia.soltenor.api.model.TrainingQuizCustomField;
import com.galvinia.soltenor.api.model.TrainingQuizMultipleChoiceDetail;
import com.galvinia.soltenor.event.StatusMessage;
import com.galvinia.soltenor.job.SubmitTrainingQuizJob;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizField;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizPref;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrainingResultFragment extends BaseFragment {

    TextView mExamNameTextView;
    TextView mCorrectNumberStatTextView;
    TextView mCorrectPercentageStatTextView;
    TextView mResultStateTextView;
    ImageView mResultStateImageView;
    Group mResultGroup;

	private String materialId;
	private String quizId;

	/**
	 * UI-thread Realm owned by this fragment; the async query results and the live quiz object
	 * below come from it and become invalid once it is closed.
	 */
	private Realm realm;
	private RealmResults<RealmTrainingQuizAttempt> quizResults;
	private RealmTrainingQuizAttempt quiz;
	/**
	 * Built by QuizSubmitTask on a background thread and handed to the submit job from
	 * onPostExecute on the main thread.
	 */
	private List<TrainingQuizCustomField> customFields = new ArrayList<>();

	public static TrainingResultFragment newInstance(String materialId, String quizId) {
		TrainingResultFragment fragment = new TrainingResultFragment();

		Bundle bundle = new Bundle();
		bundle.putString("EXTRA_MATERIAL_ID", materialId);
		bundle.putString("EXTRA_QUIZ_ID", quizId);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		realm = RealmFactory.openUserRealm(getContext(), SessionManager.getInstance().getActiveAccountId());

		View view = inflater.inflate(R.layout.fragment_training_result, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	protected void getProjection() {
		// Must come first: the title lookup and the submit task both read materialId and quizId.
		readArguments();

		getHostActivity().getToolBarHandler().resetButtons();
		getHostActivity().getToolBarHandler().setRightText(R.string.training_result_back_to_main);
		// Back press is disabled here and the listener routes it to the main screen, so leaving
		// this screen goes to the main screen rather than into the quiz.
		getHostActivity().setBackPressDisabled(true);
		getHostActivity().setBackPressListener(this::openMainScreen);

		onNotFound();

		// A new task is created for each run because an AsyncTask instance can execute only once;
		// the thread-pool executor lets it run alongside other tasks.
		new QuizSubmitTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

    private void openMainScreen() {
        SoltenorApp.getInstance().openMainScreen(requireContext(), true);
    }

	/**
	 * Fills the exam title from the quiz detail for this material and the v1 pref, and returns
	 * without touching the views when no valid detail record exists.
	 */
	private void onNotFound() {
		Realm realm = this.realm;
		RealmTrainingQuizDetail session = realm.where(RealmTrainingQuizDetail.class)
			.equalTo("materialId", this.materialId)
			.findFirst();

		if (session == null || !session.isValid()) {
			return;
		}

		RealmTrainingQuizPref prefs = realm.where(RealmTrainingQuizPref.class)
			.equalTo("prefVersion", "v1")
			.findFirst();

		String notes = session.getNotes();
		// The course name falls back to a predefined string when the pref is missing or its
		// summary is empty; the session notes fill the second placeholder.
		String examName = getString(R.string.training_result_exam_name,
			(prefs == null || TextUtils.isEmpty(prefs.getSummary())) ? getString(R.string.training_predefined_course_name) : prefs.getSummary(),
			notes);
		mExamNameTextView.setText(examName);

		// A reminder value of -1 shows the tick and hides the result group, and because
		// onSubmitResult checks that visibility, the score query never starts in this case.
		if (session.getReminderMinutes() == -1) {
			mResultStateImageView.setImageResource(R.drawable.training_result_tick);
			mResultGroup.setVisibility(View.GONE);
		}
	}

	private void readArguments() {
		this.materialId = getArguments().getString("EXTRA_MATERIAL_ID");
		this.quizId = getArguments().getString("EXTRA_QUIZ_ID");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		realm.close();
		ButterKnife.unbind(this);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.toolbar_right_textview:
		    SoltenorApp.getInstance().openMainScreen(requireContext(), true);
			break;
		}
	}

	void onShowWrongQuestionsClick() {
		Intent intent = new Intent(getContext(), TrainingReviewQuestionsActivity.class);
		intent.putExtra("EXTRA_REVIEW_MODE", 0);
		intent.putExtra("EXTRA_MATERIAL_ID", materialId);
		intent.putExtra("EXTRA_QUIZ_ID", quizId);
		startActivity(intent);
	}

	void onShowAllQuestionsClick() {
		Intent intent = new Intent(getContext(), TrainingReviewQuestionsActivity.class);
		intent.putExtra("EXTRA_REVIEW_MODE", 1);
		intent.putExtra("EXTRA_MATERIAL_ID", materialId);
		intent.putExtra("EXTRA_QUIZ_ID", quizId);
		startActivity(intent);
	}

	/**
	 * Called only after a successful submit; the async query delivers results through the change
	 * listener, which also fires on later changes to matching attempts.
	 */
	private void observeQuiz() {
		this.quizResults = realm.where(RealmTrainingQuizAttempt.class)
			.equalTo("quizId", this.quizId)
			.findAllAsync();

		this.quizResults.addChangeListener(this::onQuizChanged);
	}

	private void onQuizChanged(RealmResults quizValue) {
		updateStats();
	}

	private void updateStats() {
		// Covers a detached fragment and a query that is not set up or no longer valid; an empty
		// result also leaves the stats untouched.
		if (getContext() == null || this.quizResults == null || !this.quizResults.isValid()) {
			return;
		}

		this.quiz = this.quizResults.isEmpty() ? null : this.quizResults.first();

		if (this.quiz == null) {
			return;
		}

		RealmList<RealmTrainingQuizCustomField> results = this.quiz.getResults();

		// The total counts every field of the attempt, while the numerator counts only result
		// entries whose result equals 1, so fields without such an entry still lower the
		// percentage.
		int netQuestions = this.quiz.getFields().size();
		int correctQuestions = 0;
		for (RealmTrainingQuizCustomField result : results) {
			boolean isCorrect = result.getResult() == 1;
			if (isCorrect) {
				correctQuestions++;
			}
		}

		// Example: 7 correct of 8 fields gives 87.5, shown as 87.5% with the decimal separator of
		// the device locale.
		float correctPercentage = (correctQuestions / (netQuestions * 1.0f)) * 100f;
		String correctPercentageStr = String.format(Locale.getDefault(), "%.1f", correctPercentage) + "%";

		mCorrectPercentageStatTextView.setText(correctPercentageStr);
		mCorrectNumberStatTextView.setText(String.valueOf(correctQuestions));

		float passingPercentage = 0f;
		try {
			// The passing rate string is parsed and scaled by 100, so "0.8" becomes 80; if it is
			// missing or unparsable the threshold stays 0 and every score passes.
			passingPercentage = Float.parseFloat(this.quiz.getPassingCriteria().getPassingRate()) * 100f;
		} catch (Exception e) {
			CommonLogger.logException(e);
		}

		boolean passed = correctPercentage >= passingPercentage;

		mResultStateTextView.setText(passed ? R.string.training_result_passed : R.string.training_result_failed);
		mResultStateImageView.setImageResource(passed ? R.drawable.training_result_tick : R.drawable.training_result_cross);
	}

	@Override
	protected Disposable createSubscription(io.reactivex.Observable<Object> observable) {
		return observable.subscribe(this::onEvent);
	}

	private void onEvent(Object event) throws Exception {
		if (event instanceof StatusMessage) {
			onSubmitResult((StatusMessage) event);
		}
	}

	private void onSubmitResult(StatusMessage message) {
		if (getContext() == null) {
			return;
		}

		// Closes the progress shown by QuizSubmitTask.onPreExecute; on the success path of the
		// task nothing else dismisses it.
		getHostActivity().getDialogHelper().dismissProgress();

		if (message.success) {
			if (mResultGroup.getVisibility() == View.VISIBLE) {
				observeQuiz();
			}
		} else {
			getHostActivity().getDialogHelper().showErrorDialog(R.string.training_result_submit_fail, this::onRetrySubmit);
		}
	}

	private void onRetrySubmit(DialogInterface dialog, int which) {
		new QuizSubmitTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

    /**
     * Two-phase submission: doInBackground reads Realm and builds the fields off the main thread,
     * then onPostExecute either shows the retry dialog or queues the job. The failed flag and
     * durationSeconds carry state between the two phases.
     */
    private class QuizSubmitTask extends AsyncTask<Void, Void, Void> {
        private int durationSeconds;
        private boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            getHostActivity().getDialogHelper().showProgress();
        }

        @Override
        protected Void doInBackground(Void... args) {
            // Realm instances are confined to the thread that opened them, so the background phase
            // opens its own and closes it in the finally block.
            Realm realm = RealmFactory.openUserRealm(SoltenorApp.getInstance(), SessionManager.getInstance().getActiveAccountId());
            try {

            RealmTrainingQuizAttempt quiz = realm.where(RealmTrainingQuizAttempt.class)
                    .equalTo("quizId", quizId)
                    .findFirst();

            if (quiz == null) {
                throw new IllegalStateException("Realm attempt is null");
            }

            RealmTrainingQuizPref prefs = realm.where(RealmTrainingQuizPref.class)
                    .equalTo("prefVersion", "v1")
                    .findFirst();

            if (prefs == null) {
                throw new IllegalStateException("Realm pref is null");
            }

            // Fields are sorted by fieldIndex so that position i lines up with position i of the
            // pref id list, which is read as the option index for that question.
            RealmResults<RealmTrainingQuizField> fieldItems = quiz.getFields()
                    .sort("fieldIndex");
            RealmList<Integer> responses = prefs.getIds();

            customFields = new ArrayList<>(fieldItems.size());
            ObjectMapper objectMapper = JsonMapperUtils.createMapper();
            for (int i = 0; i < fieldItems.size(); i++) {
                RealmTrainingQuizField fieldItem = fieldItems.get(i);

                if (fieldItem == null) {
                    continue;
                }

                // A null entry leaves the answer label empty, and the field is still submitted
                // with an empty value.
                Integer selectedIndex = responses.get(i);

                String answerLabel = "";

                if (selectedIndex != null) {
                    try {
                        // The field detail is parsed as JSON holding an option list, and the index
                        // picks the option text, e.g. index 2 of ["a","b","c"] gives "c". A parse
                        // error or an out-of-range index is logged and leaves the label empty.
                        TrainingQuizMultipleChoiceDetail customField = objectMapper.readValue(fieldItem.getDetail(),
                                TrainingQuizMultipleChoiceDetail.class);
                        answerLabel = customField.options.get(selectedIndex);
                    } catch (Exception e) {
                        CommonLogger.logException(e);
                    }
                }

                TrainingQuizCustomField customField = new TrainingQuizCustomField();
                customField.field_id = fieldItem.getFieldId();
                customField.value = answerLabel;
                customFields.add(customField);
            }

            // The time difference is divided by 1000 with truncation, so a span of 95500 gives 95.
            durationSeconds = (int) ((prefs.getEndTime() - prefs.getStartTime()) / 1000L);

            } catch (RuntimeException e) {
                CommonLogger.logException(e);
                // A missing attempt or pref record throws IllegalStateException above and ends up
                // here, and onPostExecute then offers a retry.
                failed = true;
            } finally {
                realm.close();
            }
            return null;
        }

        private void submitQuiz() {
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new SubmitTrainingQuizJob(quizId, durationSeconds, customFields));
        }

        @Override
        protected void onPostExecute(Void nothing) {
            super.onPostExecute(nothing);

            // The fragment may have been detached while the task ran; then nothing is shown or
            // submitted.
            if (getContext() == null) {
                return;
            }

            if (failed) {
                getHostActivity().getDialogHelper().dismissProgress();
                getHostActivity().getDialogHelper().showErrorDialog(R.string.training_result_submit_fail, TrainingResultFragment.this::onRetrySubmit);
                return;
            }

            submitQuiz();
        }
    }
}
