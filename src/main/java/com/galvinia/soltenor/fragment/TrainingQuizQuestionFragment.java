/*
 * Shows one multiple-choice training question at a time, either as a timed attempt or as a
 * read-only review. A new attempt starts a background job, resets the shared progress record and
 * waits for a FlaggedText event carrying the quiz id; review mode already has the id and loads at
 * once. loadQuizData runs async Realm queries for the exam and the attempt, and their first
 * results fill the header and the sorted question list. The progress record keyed "v1" holds one
 * answer slot per question, the start and end times and the large-font flag, and every write to it
 * runs inside a Realm transaction.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.TrainingResultActivity;
import com.galvinia.soltenor.activity.TrainingReviewQuestionsActivity;
import com.galvinia.soltenor.api.model.TrainingQuizMultipleChoiceDetail;
import com.galvinia.soltenor.event.FlaggedText;
import com.galvinia.soltenor.job.StartTrainingQuizJob;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizField;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizPref;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.TrainingQuizAttemptSaver;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrainingQuizQuestionFragment extends BaseSoltenorFragment {

  /**
   * The bundle keys must match those read back in readArguments. jumpToFieldListIndex becomes the
   * first question shown.
   */
  public static TrainingQuizQuestionFragment newInstance(boolean isReviewMode,
                                                         String materialId,
                                                         ArrayList<String> selectedQuizTags,
                                                         int selectedQuizQuestionLimit,
                                                         String quizId,
                                                         int jumpToFieldListIndex) {
    TrainingQuizQuestionFragment instance = new TrainingQuizQuestionFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("EXTRA_IS_REVIEW_MODE", isReviewMode);
    bundle.putString("EXTRA_MATERIAL_ID", materialId);
    bundle.putStringArrayList("EXTRA_QUIZ_SELECTED_TAGS", selectedQuizTags);
    bundle.putInt("EXTRA_QUIZ_QUESTION_LIMIT", selectedQuizQuestionLimit);
    bundle.putString("EXTRA_QUIZ_ID", quizId);
    bundle.putInt("EXTRA_JUMP_TO_FIELD_LIST_INDEX", jumpToFieldListIndex);
    instance.setArguments(bundle);
    return instance;
  }
  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The user realm opened here is closed in onDestroyView. Every query and transaction in this
    // fragment depends on it.
    realm = RealmFactory.openUserRealm(getContext(), SessionManager.getInstance().getActiveAccountId());
    View view = inflater.inflate(R.layout.fragment_training_quiz_question, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override protected void getProjection() {
    // Must run first, because the mode, ids and start index it reads drive every later step.
    readArguments();
    getHostActivity().getToolBarHandler().clearState();
    getHostActivity().getToolBarHandler().showBackButton();
    setUpGestureDetector();
    if (reviewMode) {
      mAnswerBoxLayout.setVisibility(View.VISIBLE);
      mRemainTimeTextView.setVisibility(View.GONE);
      loadQuizData();
    } else {
      // The quiz id is not known yet. It arrives later through a FlaggedText event, and
      // onQuizStarted then calls loadQuizData.
      startQuizJob();
      // Resetting the record here ensures it exists before saveAnswerList and loadQuizData look it
      // up.
      onNotFound();
      getHostActivity().getToolBarHandler().setRightText(R.string.training_quiz_question_submit);
    }
  }

  private void onNotFound() {
    Realm.Transaction transaction = realm -> resetPreferenceRecord(realm);
    realm.executeTransaction(transaction);
  }

  // Creates the progress record if missing and clears any previous attempt.
  private static void resetPreferenceRecord(Realm realm) {
    RealmTrainingQuizPref record = realm.where(RealmTrainingQuizPref.class).equalTo("prefVersion", "v1").findFirst();
    if (record == null) {
      // createObject uses "v1" as the primary key, so there is at most one such record.
      record = realm.createObject(RealmTrainingQuizPref.class, "v1");
    }
    record.setNote("");
    record.getIds().clear();
    record.setStartTime(-1);
    record.setEndTime(-1);
    // Clearing this flag also returns the large-font choice to normal for a new attempt.
    record.setDone(false);
  }

  private void loadQuizData() {
    // Happens when a new attempt has not yet received its quiz id. onQuizStarted calls this method
    // again once it has.
    if (TextUtils.isEmpty(quizId)) {
      return;
    }

    examResults = realm.where(RealmTrainingQuizDetail.class).equalTo("materialId", materialId).findAllAsync();
    // Each listener removes itself after its first call, so later database changes do not rebuild
    // the header or the question list.
    examResults.addChangeListener((RealmChangeListener<RealmResults<RealmTrainingQuizDetail>>) TrainingQuizQuestionFragment.this::onExamResultsLoaded);

    quizResults = realm.where(RealmTrainingQuizAttempt.class).equalTo("quizId", quizId).findAllAsync();
    quizResults.addChangeListener((RealmChangeListener<RealmResults<RealmTrainingQuizAttempt>>) (TrainingQuizQuestionFragment.this::onQuizLoaded));

    // progress is found synchronously, so it is already set when the async listeners later read it
    // in updateExamName and showQuestion.
    progress = realm.where(RealmTrainingQuizPref.class).equalTo("prefVersion", "v1").findFirst();
    if (progress != null && progress.isDone()) {
      // The done flag stores the saved large-font choice. Toggling from the default small size
      // restores it.
      toggleFontSize();
    }
  }

  private void onExamResultsLoaded(RealmResults<RealmTrainingQuizDetail> resultSet) {
    updateExamName();
    examResults.removeAllChangeListeners();
  }

  private void onQuizLoaded(RealmResults<RealmTrainingQuizAttempt> resultSet) {
    updateQuizQuestions();
    quizResults.removeAllChangeListeners();
  }

  private void startQuizJob() {
    getHostActivity().getDialogHelper().showProgressDialog();
    SoltenorApp app = SoltenorApp.getInstance();
    app.getOrCreateJobManager().addJobInBackground(new StartTrainingQuizJob(materialId, selectedTags, questionLimit));
  }

  private void updateExamName() {
    if (getContext() == null || examResults == null || !examResults.isLoaded()) {
      return;
    }
    // Only the first matching exam is used. With no match the header keeps its layout text and
    // mockExamMode stays false.
    exam = examResults.isEmpty() ? null : examResults.first();
    if (exam == null) {
      return;
    }
    // A sequence of 1 turns on the completeness check in finishQuiz.
    mockExamMode = exam.getSequence() == 1;
    String name = CompressUtils.nullToEmpty(exam.getNotes());
    String course;
    if (progress == null || TextUtils.isEmpty(progress.getSummary())) {
      course = getString(R.string.training_predefined_course_name);
    } else {
      course = progress.getSummary();
    }
    String examName = getString(R.string.training_quiz_question_mock_exam_name, course, name);
    mExamNameTextView.setText(examName);
  }

  private void updateQuizQuestions() {
    if (getContext() == null || quizResults == null || !quizResults.isLoaded()) {
      return;
    }
    quiz = quizResults.isEmpty() ? null : quizResults.first();
    if (quiz == null) {
      return;
    }
    // The questions are shown in fieldIndex order, and position i matches answer slot i in
    // progress.
    questions = quiz.getContacts().sort("fieldIndex");
    if (!reviewMode) {
      // Writes one null slot per question before any answer can be saved. Without it, showQuestion
      // and saveAnswer would index an empty list.
      initAnswerRecords();
      // The countdown begins one second later, after the first question has been drawn.
      mQuestionTextView.postDelayed(this::startCountdown, 1000);
    }

    updateNavigationButtons();
    showQuestion(currentIndex);
  }

  // One unanswered (null) slot per question.
  private void initAnswerRecords() {
    List<Integer> emptyList = new ArrayList<>(questions.size());
    for (int i = 0; i < questions.size(); i++) {
      emptyList.add(null);
    }
    Realm.Transaction transaction = realm -> saveAnswerList(emptyList, realm);
    realm.executeTransaction(transaction);
  }

  /**
   * The record is dereferenced without a null check, which relies on resetPreferenceRecord having
   * created it. The start time written here is the base for updateElapsedTime.
   */
  private void saveAnswerList(List<Integer> answerIds, Realm realm) {
    RealmTrainingQuizPref record = realm.where(RealmTrainingQuizPref.class)
        .equalTo("prefVersion", "v1")
        .findFirst();
    record.getIds().clear();
    record.getIds().addAll(answerIds);
    record.setNote(quizId);
    record.setStartTime(System.currentTimeMillis());
  }

  private void setUpGestureDetector() {
    gestureDetector = new GestureDetectorCompat(getContext(), new SwipeListener());
    // The fling detector sees every touch on the scroll view. Returning its result leaves normal
    // scrolling alone for touches it does not consume.
    mQuestionAnswerScrollView.setOnTouchListener((v, event) -> onQuestionTouch(v, event));
  }

  private boolean onQuestionTouch(View v, MotionEvent event) {
    boolean handled = gestureDetector.onTouchEvent(event);
    return handled;
  }

  private void readArguments() {
    reviewMode = getArguments().getBoolean("EXTRA_IS_REVIEW_MODE");
    materialId = getArguments().getString("EXTRA_MATERIAL_ID");
    selectedTags = getArguments().getStringArrayList("EXTRA_QUIZ_SELECTED_TAGS");
    questionLimit = getArguments().getInt("EXTRA_QUIZ_QUESTION_LIMIT");
    quizId = getArguments().getString("EXTRA_QUIZ_ID");
    jumpIndex = getArguments().getInt("EXTRA_JUMP_TO_FIELD_LIST_INDEX");
    currentIndex = jumpIndex;
  }

  private void startCountdown() {
    if (getContext() == null) {
      return;
    }
    // The total comes from the quiz description and ticks every second. The getContext checks drop
    // callbacks that arrive after the fragment is detached.
    timer = new CountDownTimer(getTimeLimitMillis(), 1000) {
      @Override public void onTick(long millisUntilFinished) {
        if (getContext() == null) {
          return;
        }
        mRemainTimeTextView.setText(getString(R.string.training_quiz_question_remain_time, formatTime(millisUntilFinished)));
      }
      @Override public void onFinish() {
        if (getContext() == null) {
          return;
        }
        // Running out of time finishes the quiz with the time-up message, not the manual-submit
        // message.
        finishQuiz(false);
      }
    };
    timer.start();
  }

  // Time limit is stored in seconds; falls back to two hours if it cannot be parsed.
  private long getTimeLimitMillis() {
    long timeLimit;
    try {
      // The cast applies to the parsed float before multiplying, so fractions are dropped. For
      // example, "90.7" gives 90 * 1000 = 90000 ms. A null quiz or description throws and falls
      // back to the default.
      timeLimit = (int) Float.parseFloat(quiz.getDescription()) * 1000L;
    } catch (Exception e) {
      CommonLogger.logException(e);
      timeLimit = 7200000L;
    }
    return timeLimit;
  }

  /**
   * Splits the time into whole hours, minutes and seconds. For example, 3,725,000 ms gives 1 h,
   * then 125,000 ms gives 2 min, then 5 s, shown as "01:02:05".
   */
  private String formatTime(long milliseconds) {
    long hour = milliseconds / (60 * 60 * 1000);
    milliseconds -= hour * (60 * 60 * 1000);
    long minute = milliseconds / (60 * 1000);
    milliseconds -= minute * (60 * 1000);
    long second = milliseconds / 1000;
    return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
  }

  private void showQuestion(int index) {
    boolean questionsNotLoaded = questions == null || !questions.isLoaded();
    boolean progressNotValid = progress == null || !progress.isValid();
    // Returns without changes until the questions and the progress record are both ready, or when
    // the index is out of range. Next and previous rely on this guard at the ends.
    if (getContext() == null || questionsNotLoaded || progressNotValid || index >= questions.size() || index < 0) {
      return;
    }
    RealmTrainingQuizField question = questions.get(index);
    // The number shown comes from currentIndex, not from index. Every caller passes currentIndex,
    // so the two agree.
    mQuestionTextView.setText(getString(R.string.training_quiz_question_mock_question, (currentIndex + 1), CompressUtils.nullToEmpty(question.getAddress())));
    mAnswerRadioGroup.removeAllViews();
    TrainingQuizMultipleChoiceDetail detail = null;
    String data = question.getEmail();
    try {
      ObjectMapper mapper = JsonMapperUtils.createMapper();
      // The question's options are JSON parsed into the detail object. A parse failure is logged
      // and the radio group is left empty.
      detail = mapper.readValue(data, TrainingQuizMultipleChoiceDetail.class);
    } catch (Exception e) {
      CommonLogger.logException(e);
    }
    if (detail == null || detail.options == null) {
      return;
    }
    String myAnswer = "";
    // Answer ids are 0-based option positions, and null means unanswered.
    Integer savedAnswerId = progress.getIds().get(index);
    int id = 0;
    char prefix = 'A';
    for (String option : detail.options) {
      String content = prefix + ". " + option;
      boolean isChecked = savedAnswerId != null && savedAnswerId == id;
      mAnswerRadioGroup.addView(createAnswerButton(content, id, index));
      if (isChecked) {
        // The button's listener is already attached, so checking it calls onAnswerChecked and
        // writes the same id back.
        mAnswerRadioGroup.check(mAnswerRadioGroup.getChildAt(mAnswerRadioGroup.getChildCount() - 1).getId());
        myAnswer += prefix;
      }
      if (reviewMode) {
        mAnswerRadioGroup.getChildAt(mAnswerRadioGroup.getChildCount() - 1).setEnabled(false);
      }
      prefix++;
      id++;
    }
    if (reviewMode) {
      // The correct option is matched by text. For options [x, y, z] with correct text y,
      // answerIndex is 1 and answerKey is "B". With no match the key is empty.
      int answerIndex = detail.options.indexOf(question.getBiography());
      String answerKey = "";
      if (answerIndex >= 0) {
        answerKey += (char) ('A' + answerIndex);
      }
      mAnswerBoxAnswerTextView.setText(answerKey);
      mAnswerBoxQuestionIdInfoTextView.setText("");
      mAnswerBoxQuestionIdTextView.setVisibility(View.INVISIBLE);
      mAnswerBoxChapterInfoTextView.setText(question.getPhone());
      // With saved id 2 and key "B", myAnswer is "C", so the third button gets the cross. An
      // unanswered question marks the first button.
      if (!myAnswer.equals(answerKey)) {
        int errorIndex = 0;
        if (savedAnswerId != null) {
          errorIndex = savedAnswerId;
        }
        ((RadioButton) mAnswerRadioGroup.getChildAt(errorIndex)).setCompoundDrawablesWithIntrinsicBounds(null, null,
            getResources().getDrawable(R.drawable.training_question_answer_cross), null);
      }
    }

    mQuestionAnswerScrollView.scrollTo(0, 0);
    // Newly inflated buttons have the default text size, so the current font choice is applied
    // again.
    applyFontSize(largeFont);
  }

  private RadioButton createAnswerButton(String option, int answerId, int questionIndex) {
    RadioButton button = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_training_radio_button, mAnswerRadioGroup, false);
    button.setText(option);
    button.setOnCheckedChangeListener((view, isChecked) -> onAnswerChecked(questionIndex, answerId, view, isChecked));
    return button;
  }

  private void onAnswerChecked(int questionIndex, int answerId, CompoundButton compoundButton, boolean isChecked) {
    // Only the newly checked button writes. The uncheck event from the previously selected button
    // is ignored.
    if (isChecked) {
      Realm.Transaction transaction = realm -> saveAnswer(questionIndex, answerId, realm);
      realm.executeTransaction(transaction);
    }
  }

  private void saveAnswer(int questionIndex, int answerId, Realm realm) {
    // Realm objects can change only inside a write transaction, which is why this runs through
    // executeTransaction.
    progress.getIds().set(questionIndex, answerId);
  }

  @Override public void onPause() {
    super.onPause();

    Realm.Transaction transaction = realm -> saveFontPreference(realm);
    realm.executeTransaction(transaction);
  }

  private void saveFontPreference(Realm realm) {
    if (progress != null) {
      // The done field holds the large-font choice, so it survives until loadQuizData reads it
      // again.
      progress.setDone(largeFont);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (timer != null) {
      timer.cancel();
    }
    // Closed here to pair with the open in onCreateView. The timer is cancelled first so it cannot
    // fire into a closed realm.
    realm.close();
    ButterKnife.unbind(TrainingQuizQuestionFragment.this);
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.toolbar_left_imageview:
        requireActivity().finish();
        break;

      case R.id.toolbar_right_textview:
        finishQuiz(true);
        break;
    }
  }

  private void finishQuiz(boolean isUserManualTrigger) {
    // Only a mock exam checks for unanswered questions. Other quizzes finish at once.
    if (mockExamMode) {
      RealmList<Integer> ids = progress.getIds();
      // Stays true only when the slot list exists and no slot is null. Any null slot, or a missing
      // list, leads to the confirm dialog.
      boolean unTouchedQuestion = ids != null;
      if (ids != null) {
        for (Integer id : ids) {
          if (id == null) {
            unTouchedQuestion = false;
            break;
          }
        }
      }

      if (!unTouchedQuestion) {
        int message = isUserManualTrigger ? R.string.training_quiz_complete_question : R.string.training_quiz_time_up_incomplete;
        getHostActivity().getDialogHelper().showConfirmDialog(message,
            (dialogInterface, i) -> onFinishDialogClick(isUserManualTrigger, dialogInterface, i));
        return;
      }
    }

    // The elapsed time is saved before this screen is finished and the result screen is opened.
    saveTimeSpent();
    requireActivity().finish();
    Intent intent = new Intent(getContext(), TrainingResultActivity.class);
    intent.putExtra("EXTRA_MATERIAL_ID", materialId);
    intent.putExtra("EXTRA_QUIZ_ID", quizId);
    startActivity(intent);
  }

  private void onFinishDialogClick(boolean isUserManualTrigger, DialogInterface dialogInterface, int i) {
    // After a time-up prompt the screen closes without opening the result screen. After a manual
    // submit the dialog is dismissed and the quiz stays open.
    if (!isUserManualTrigger) {
      requireActivity().finish();
    }
  }

  private void saveTimeSpent() {
    realm.executeTransaction(realm -> updateElapsedTime(realm));
  }

  // The recorded end time never exceeds the allowed duration.
  private void updateElapsedTime(Realm realm) {
    long startTimeMillis = progress.getStartTime();
    long stopTimeMillis = System.currentTimeMillis();
    long allowedDurationTimeMillis = getTimeLimitMillis();
    // For example, with a start of 0, a limit of 7,200,000 and a stop of 7,500,000, the end time
    // is set to 7,200,000.
    if (stopTimeMillis - startTimeMillis > allowedDurationTimeMillis) {
      stopTimeMillis = startTimeMillis + allowedDurationTimeMillis;
    }
    progress.setEndTime(stopTimeMillis);
    progress.setDone(largeFont);
  }

  /**
   * The index changes before any bounds check. showQuestion ignores out-of-range values, and
   * updateNavigationButtons hides the arrow at each end, so the index cannot keep drifting.
   */
  void onNextClick() {
    currentIndex++;
    showQuestion(currentIndex);
    updateNavigationButtons();
  }

  void onPreviousClick() {
    currentIndex--;
    showQuestion(currentIndex);
    updateNavigationButtons();
  }

  void onMenuClick() {
    if (reviewMode) {
      requireActivity().finish();
    } else {
      if (TextUtils.isEmpty(quizId)) {
        return;
      }
      Intent intent = new Intent(getContext(), TrainingReviewQuestionsActivity.class);
      // The review list opens with mode 2 and request code 1. onActivityResult matches that code
      // to jump to the chosen question.
      intent.putExtra("EXTRA_REVIEW_MODE", 2);
      intent.putExtra("EXTRA_MATERIAL_ID", materialId);
      intent.putExtra("EXTRA_QUIZ_ID", quizId);
      startActivityForResult(intent, 1);
    }
  }

  void onFontClick() {
    toggleFontSize();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      // If the list returns no index, the current question stays on screen.
      int index = data.getIntExtra("EXTRA_RETURN_JUMP_TO_FIELD_LIST_INDEX", currentIndex);
      currentIndex = index;
      showQuestion(currentIndex);
      updateNavigationButtons();
    }
  }

  private void updateNavigationButtons() {
    boolean hasPrevious;
    boolean hasNext;
    if (questions == null || !questions.isLoaded()) {
      hasPrevious = false;
      hasNext = false;
    } else {
      hasPrevious = currentIndex > 0;
      // For 5 questions at index 4, next is hidden and previous is shown. INVISIBLE keeps the
      // arrows' space in the bar.
      hasNext = currentIndex < questions.size() - 1;
    }
    mNextImageView.setVisibility(hasNext ? View.VISIBLE : View.INVISIBLE);
    mPreviousImageView.setVisibility(hasPrevious ? View.VISIBLE : View.INVISIBLE);
  }

  private void toggleFontSize() {
    largeFont = !largeFont;
    // The large scale comes from TrainingQuizAttemptSaver, and normal size uses a factor of 1 on
    // the dimension resources.
    float scale = largeFont ? TrainingQuizAttemptSaver.getDefaultScale() : 1;
    mExamNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.training_quiz_question_header_exam_name) * scale);
    mQuestionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.training_quiz_question_header_question) * scale);
    applyFontSize(largeFont);
  }

  private void applyFontSize(boolean large) {
    float scale = large ? TrainingQuizAttemptSaver.getDefaultScale() : 1;
    for (int i = 0; i < mAnswerRadioGroup.getChildCount(); i++) {
      ((RadioButton) mAnswerRadioGroup.getChildAt(i))
          .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.training_radio_text) * scale);
    }
  }

  @Override protected Disposable createSubscription(Observable<Object> event) {
    // Every bus event reaches onEventReceived, which reacts only to FlaggedText.
    return event.subscribe(obj -> onEventReceived(obj));
  }

  private void onEventReceived(Object obj) throws Exception {
    if (obj instanceof FlaggedText) {
      onQuizStarted((FlaggedText) obj);
    }
  }

  private void onQuizStarted(FlaggedText quizResult) {
    if (getContext() == null) {
      return;
    }
    getHostActivity().getDialogHelper().hideProgressDialog();
    // enabled marks a successful start, and text carries the new quiz id. On failure the dialog's
    // button closes the screen.
    if (quizResult.enabled) {
      quizId = quizResult.text;
      loadQuizData();
    } else {
      getHostActivity().getDialogHelper().showConfirmDialog(R.string.connection_fail,
          (dialogInterface, i) -> onConnectionFailDialogClick(dialogInterface, i));
    }
  }

  private void onConnectionFailDialogClick(DialogInterface dialogInterface, int i) {
    requireActivity().finish();
  }

  private class SwipeListener extends GestureDetector.SimpleOnGestureListener {
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 200;

    @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      if (e1 == null || e2 == null) {
        return super.onFling(e1, e2, velocityX, velocityY);
      }

      // Flings that move more than 250 px vertically count as scrolling, not swiping.
      if (Math.abs(e1.getY() - e2.getY()) > 250) {
        return super.onFling(e1, e2, velocityX, velocityY);
      }

      float diff = e1.getX() - e2.getX();
      boolean isSwipe = Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD;
      // A leftward fling goes forward. For example, a fling from x 500 to 350 gives a diff of 150,
      // which is over 100, and with enough speed it calls onNextClick. Checking that the arrow is
      // visible keeps swipes within the question range.
      if (diff > SWIPE_THRESHOLD && isSwipe && mNextImageView.getVisibility() == View.VISIBLE) {
        onNextClick();
        return true;
      } else {
        if (diff < -SWIPE_THRESHOLD && isSwipe && mPreviousImageView.getVisibility() == View.VISIBLE) {
          onPreviousClick();
          return true;
        }
      }
      return super.onFling(e1, e2, velocityX, velocityY);
    }
  }

  /**
   * Assigned by the generated view binder and cleared on unbind. These fields are not private so
   * the binder can reach them.
   */
  ImageView mNextImageView;
  ImageView mPreviousImageView;
  TextView mRemainTimeTextView;
  TextView mQuestionTextView;
  View mAnswerBoxLayout;
  TextView mExamNameTextView;
  RadioGroup mAnswerRadioGroup;
  TextView mAnswerBoxAnswerTextView;
  TextView mAnswerBoxQuestionIdInfoTextView;
  TextView mAnswerBoxChapterInfoTextView;
  ScrollView mQuestionAnswerScrollView;
  TextView mAnswerBoxQuestionIdTextView;
  private Realm realm;
  private RealmResults<RealmTrainingQuizDetail> examResults;
  private RealmResults<RealmTrainingQuizAttempt> quizResults;
  private RealmTrainingQuizDetail exam;
  private RealmTrainingQuizAttempt quiz;
  private RealmResults<RealmTrainingQuizField> questions;
  /**
   * The index of the question on screen. It may briefly step past either end, and showQuestion
   * ignores such values.
   */
  private int currentIndex;
  private CountDownTimer timer;
  private GestureDetectorCompat gestureDetector;
  /**
   * Set from the exam sequence. When true, finishQuiz asks for confirmation if answers are
   * missing.
   */
  private boolean mockExamMode;
  private boolean reviewMode;
  /**
   * The current font choice. It is saved into the progress record's done flag on pause and on
   * finish.
   */
  private boolean largeFont;
  /**
   * The single "v1" progress record. It is read by showQuestion and finishQuiz and written only
   * inside transactions.
   */
  private RealmTrainingQuizPref progress;
  private int jumpIndex;
  private String materialId;
  private ArrayList<String> selectedTags;
  private int questionLimit;
  private String quizId;
}
