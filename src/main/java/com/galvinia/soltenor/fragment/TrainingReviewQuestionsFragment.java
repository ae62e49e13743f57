/*
 * Draws one numbered cell per question of a quiz attempt into a grid, marking each cell by
 * comparing the question's stored answer with the v1 pref id list. getProjection reads the mode
 * and ids, sets the toolbar, and starts an async Realm query whose listener redraws the whole grid
 * each time the attempt changes. Modes 0 and 1 color cells as matched or not, while mode 2 only
 * shows the pref letter. Tapping a cell either returns its index to the calling activity (mode 2)
 * or opens the question screen at that index. The Realm opened in onCreateView backs every query
 * and is closed in onDestroyView.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.activity.TrainingQuizQuestionActivity;
import com.galvinia.soltenor.api.model.TrainingQuizMultipleChoiceDetail;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizField;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizPref;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class TrainingReviewQuestionsFragment extends BaseFragment {

    GridLayout mGridLayout;

    private int reviewMode;
    private boolean isWrongOnly;
    private String materialId;
	private String quizId;

	private Realm realm;
	/**
	 * Live Realm objects from the fragment's Realm; renderQuestions checks that they are still
	 * valid before reading them.
	 */
	private RealmTrainingQuizPref prefs;
	private RealmResults<RealmTrainingQuizAttempt> quizResults;
	private RealmTrainingQuizAttempt quiz;

	public static TrainingReviewQuestionsFragment newInstance(int reviewMode, String materialId, String quizId) {
		TrainingReviewQuestionsFragment fragment = new TrainingReviewQuestionsFragment();

		Bundle bundle = new Bundle();
		bundle.putInt("EXTRA_REVIEW_MODE", reviewMode);
		bundle.putString("EXTRA_MATERIAL_ID", materialId);
		bundle.putString("EXTRA_QUIZ_ID", quizId);
		fragment.setArguments(bundle);

		return fragment;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        realm = RealmFactory.openUserRealm(getContext(), SessionManager.getInstance().getActiveAccountId());

        View view = inflater.inflate(R.layout.fragment_training_review_questions, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getProjection() {
		readArguments();

		// Only mode 0 gets the wrong-questions title; modes 1 and 2 share the all-questions title.
		int titleStringId = isWrongOnly ? R.string.training_result_only_show_wrong_questions : R.string.training_result_show_all_questions;
		getHostActivity().getToolBarHandler().setTitle(titleStringId);
		getHostActivity().getToolBarHandler().resetButtons();
		getHostActivity().getToolBarHandler().showBackButton();

		onNotFound();
    }

	private void onNotFound() {
		Realm realm = this.realm;
		this.prefs = realm.where(RealmTrainingQuizPref.class).equalTo("prefVersion", "v1").findFirst();

		// The pref is read synchronously but the attempt is queried asynchronously, so nothing
		// renders until the listener's first callback.
		this.quizResults = realm.where(RealmTrainingQuizAttempt.class).equalTo("quizId", this.quizId).findAllAsync();
		this.quizResults.addChangeListener(new RealmChangeListener() {
			@Override
            public void onChange(Object o) {
                onQuizResultsChanged((RealmResults) o);
            }

            public void onQuizResultsChanged(RealmResults<RealmTrainingQuizAttempt> quizValue) {
                renderQuestions();
            }
		});
	}

	private void readArguments() {
		this.reviewMode = getArguments().getInt("EXTRA_REVIEW_MODE");
		this.isWrongOnly = reviewMode == 0;
		this.materialId = getArguments().getString("EXTRA_MATERIAL_ID");
		this.quizId = getArguments().getString("EXTRA_QUIZ_ID");
	}

	private void renderQuestions() {
		boolean invalidPrefs = this.prefs == null || !this.prefs.isValid();
		boolean invalidQuizResults = this.quizResults == null || !this.quizResults.isValid();

		if (getContext() == null || invalidPrefs || invalidQuizResults) {
			return;
		}

		this.quiz = this.quizResults.isEmpty() ? null : this.quizResults.first();

		if (quiz == null) {
			return;
		}

		LayoutInflater layoutInflater = LayoutInflater.from(getContext());

		int fieldSize = quiz.getFields().size();
		ObjectMapper objectMapper = JsonMapperUtils.createMapper();
		RealmResults<RealmTrainingQuizField> items = quiz.getFields().sort("fieldIndex");

		// Clearing first keeps each change notification from appending a second copy of the cells.
		mGridLayout.removeAllViews();

		for (int i = 0; i < fieldSize; i++) {
			View view = layoutInflater.inflate(R.layout.view_training_review_questions_item, mGridLayout, false);

			final int index = i;
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onQuestionClick(index);
				}
			});

			TextView numberTextView = view.findViewById(R.id.training_review_questions_item_question_number_textview);
			TextView answerTextView = view.findViewById(R.id.training_review_questions_item_question_answer_textview);
			View rootLayout = view.findViewById(R.id.training_review_questions_item_question_root_layout);

			numberTextView.setText(String.valueOf(i + 1));

			// Position i of the pref id list is taken as the option index for question i, e.g. 2
			// becomes "C"; a null or negative id gives an empty string.
			String correctAnswer = indexToLetter(this.prefs.getIds().get(i));

			if (reviewMode == 2) {
				if (!TextUtils.isEmpty(correctAnswer)) {
					answerTextView.setText("(" + correctAnswer + ")");
				}
			} else if (reviewMode == 0 || reviewMode == 1) {
				RealmTrainingQuizField fieldItem = items.get(i);

				String userAnswer = null;

				if (fieldItem != null && !TextUtils.isEmpty(correctAnswer)) {
					try {
						TrainingQuizMultipleChoiceDetail customField = objectMapper.readValue(fieldItem.getDetail(),
							TrainingQuizMultipleChoiceDetail.class);
						// The field's stored answer text is looked up in the parsed option list
						// and its position turned into a letter; text not in the list gives -1,
						// hence an empty letter that never matches.
						userAnswer = indexToLetter(customField.options.indexOf(fieldItem.getAnswer()));
					} catch (Exception e) {
						CommonLogger.logException(e);
					}
				}

				// A cell counts as matched only when the pref letter is non-empty and equal to the
				// answer letter.
				boolean isCorrect = !TextUtils.isEmpty(correctAnswer) && correctAnswer.equals(userAnswer);

				if (isCorrect) {
					// Mode 1 shows matched cells with their letter on the matched background,
					// while mode 0 keeps them in the grid with a blank label and the default
					// background.
					if (reviewMode == 1) {
						answerTextView.setText("(" + correctAnswer + ")");
						rootLayout.setBackgroundResource(R.color.training_review_questions_item_correct_bg);
					} else {
						answerTextView.setText("   ");
					}

				} else {
					// Unmatched cells get the mismatch background; a dash is shown when there is
					// no pref letter.
					if (TextUtils.isEmpty(correctAnswer)) {
						answerTextView.setText(" - ");
					} else {
						answerTextView.setText("(" + correctAnswer + ")");
					}

					rootLayout.setBackgroundResource(R.color.training_review_questions_item_incorrect_bg);
				}
			}

			mGridLayout.addView(view);
		}
	}

	/**
	 * Maps 0 to "A", 1 to "B" and so on by adding the character code of 'A' (65).
	 */
	private String indexToLetter(Integer i) {
		if (i == null || i < 0) {
			return "";
		}
		return "" + (char)(i + 65);
	}

	private void onQuestionClick(int index) {
		// The mode is read again from the arguments rather than from the field; both hold the same
		// value once readArguments has run.
		boolean isJumpMode = getArguments().getInt("EXTRA_REVIEW_MODE") == 2;

        if (isJumpMode) {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_RETURN_JUMP_TO_FIELD_LIST_INDEX", index);
            // In jump mode the index goes back to the calling activity as a result and this screen
            // closes.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            Intent intent = new Intent(getContext(), TrainingQuizQuestionActivity.class);
            intent.putExtra("EXTRA_IS_REVIEW_MODE", true);
            intent.putExtra("EXTRA_MATERIAL_ID", this.materialId);
            intent.putExtra("EXTRA_QUIZ_ID", this.quizId);
            intent.putExtra("EXTRA_JUMP_TO_FIELD_LIST_INDEX", index);
            startActivity(intent);
        }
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
            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;
        }
    }
}
