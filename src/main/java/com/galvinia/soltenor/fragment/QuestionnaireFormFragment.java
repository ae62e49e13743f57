/*
 * Shows one questionnaire as a form, validates the answers and queues them for submission. Two
 * cursor loaders run side by side. Loader 1 reads the questions in index order and hands the
 * cursor to a background task that parses each row's JSON detail, after which the main thread
 * builds a title row plus an input widget for each question. Loader 2 only sets the toolbar title.
 * The built widgets are kept in four lists by kind, and both validation and answer collection walk
 * them. On submit, a background task turns those lists into a map from question key to answer
 * strings and serializes it to JSON for a job; the outcome returns as a SwitchFlag on the bus and
 * ends in a dialog.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.SwitchFlag;
import com.galvinia.soltenor.api.model.QuestionnaireListResponse;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.SubmitQuestionnaireAnswerJob;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.questionnaire.CheckBoxGroup;
import com.galvinia.soltenor.util.questionnaire.CheckBoxItem;
import com.galvinia.soltenor.util.questionnaire.RadioItemGroup;
import com.galvinia.soltenor.util.questionnaire.RadioItem;
import com.galvinia.soltenor.util.questionnaire.RatingGroup;
import com.galvinia.soltenor.util.questionnaire.RatingItem;
import com.galvinia.soltenor.util.questionnaire.TextInputItem;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionnaireFormFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Set by the generated view binder and nulled on unbind; all title rows and question widgets
     * are appended to it.
     */
    LinearLayout mContentLayout;

    View mSubmitButton;

    TextView mFinishTextView;

    /**
     * Read from the arguments in getProjection; it filters both loaders and is handed with the
     * answers to the submit job.
     */
    private String questionnaireId;

    /**
     * At most one question-parsing task is kept; a new question cursor or view destruction cancels
     * the previous one.
     */
    private LoadQuestionsTask loadTask;

    /**
     * Widgets by kind, appended in question order by the add*Item methods and read by validation
     * and by SubmitAnswerTask; this list holds the free-text inputs.
     */
    private ArrayList<TextInputItem> booleanItems = new ArrayList<>();
    private ArrayList<RatingGroup> ratingItems = new ArrayList<>();
    private ArrayList<RadioItemGroup> radioItems = new ArrayList<>();
    private ArrayList<CheckBoxGroup> checkboxItems = new ArrayList<>();

    /**
     * The id travels in the arguments bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static QuestionnaireFormFragment newInstance(String qid) {
        QuestionnaireFormFragment fragment = new QuestionnaireFormFragment();

        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_QUESTIONNAIRE_ID", qid);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_questionnaire_form, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().configureLeftButton();
        getHostActivity().getToolBarHandler().configureRightButton();
        getHostActivity().getToolBarHandler().configureTitle();

        questionnaireId = getArguments().getString("EXTRA_QUESTIONNAIRE_ID");

        this.getLoaderManager().restartLoader(1, null, this);
        this.getLoaderManager().restartLoader(2, null, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling here stops a pending parse from rendering into views that no longer exist,
        // since a cancelled AsyncTask skips onPostExecute.
        cancelLoadTask();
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

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> rxBus) {
        return rxBus
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (o instanceof SwitchFlag) {
                            showSubmitResult((SwitchFlag) o);
                        }
                    }
                });
    }

    /**
     * Ends the progress dialog shown by SubmitAnswerTask. A true flag shows a confirmation whose
     * button returns RESULT_OK to the calling activity and closes it; false shows a generic error
     * and leaves the form open for another try.
     */
    public void showSubmitResult(SwitchFlag ev) {
        getHostActivity().getDialogHelper().hideProgress();
        if (ev.on) {
            getHostActivity().getDialogHelper().showMessage(R.string.questionnaire_form_submitted, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getHostActivity().finish();
                }
            });
        } else {
            getHostActivity().getDialogHelper().showError();
        }
    }

    /**
     * The network is checked before validation, so offline users see the network message rather
     * than field errors; answers are sent only when every widget passes validation.
     */
    public void submit() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            getHostActivity().getDialogHelper().showNoNetwork();
            return;
        }
        boolean inputValid = onNotFound();
        if (inputValid) {
            new SubmitAnswerTask().execute();
        }
    }

    /**
     * Validates every widget without stopping at the first failure, so each unfinished question
     * gets its indicator set and completed ones get it cleared; the error dialog appears at most
     * once. Example: two empty mandatory text inputs are both flagged and one message is shown.
     */
    private boolean onNotFound() {
        boolean inputValid = true;

        for (TextInputItem inputItem : booleanItems) {
            if (inputItem.isValid()) {
                inputItem.setUnfinishedIndicator(false);
            } else {
                inputItem.setUnfinishedIndicator(true);
                inputValid = false;
            }
        }

        for (RatingGroup group : ratingItems) {
            if (group.hasValidSelection()) {
                group.setUnfinishedIndicator(false);
            } else {
                group.setUnfinishedIndicator(true);
                inputValid = false;
            }
        }

        for (RadioItemGroup group : radioItems) {
            if (group.hasValidSelection()) {
                group.setUnfinishedIndicator(false);
            } else {
                group.setUnfinishedIndicator(true);
                inputValid = false;
            }
        }

        for (CheckBoxGroup group : checkboxItems) {
            if (group.hasValidSelection()) {
                group.setUnfinishedIndicator(false);
            } else {
                group.setUnfinishedIndicator(true);
                inputValid = false;
            }
        }

        if (!inputValid) {
            showInputError();
        }

        return inputValid;
    }

    private void showInputError() {
        getHostActivity().getDialogHelper().showMessage(R.string.questionnaire_form_input_all_field);
    }

    /**
     * The title row is inflated against mContentLayout for its layout params but attached
     * explicitly, then returned so the question's widget can be given it as its container.
     * Example: question index 3 arrives here as "3. ".
     */
    private ViewGroup addTitleItem(String num, String title) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        ViewGroup rootView = (ViewGroup) layoutInflater.inflate(
                R.layout.view_questionnaire_form_item_title, mContentLayout, false);

        TextView titleTextView = (TextView) ButterKnife.findById(rootView,
                R.id.questionnaire_form_item_title_textview);
        TextView numberTextView = (TextView) ButterKnife.findById(rootView,
                R.id.questionnaire_form_item_title_number_textview);

        numberTextView.setText(num);
        titleTextView.setText(title);

        mContentLayout.addView(rootView);
        return rootView;
    }

    /**
     * The widget view is appended to mContentLayout right after the title row, not inside it; the
     * title row is only passed through setContainer.
     */
    private void addBooleanItem(ViewGroup parent, String key, boolean mandatory) {
        TextInputItem inputItem = new TextInputItem(getContext(), mContentLayout, key, mandatory);
        inputItem.setContainer(parent);
        booleanItems.add(inputItem);
        mContentLayout.addView(inputItem.getView());
    }

    /**
     * num is the question index and maxStar the detail's star count; both go unchanged to
     * RatingGroup.
     */
    private void addRatingItem(ViewGroup parent, String key, int num,
                               String minStarTitle, String maxStarTitle,
                               List<QuestionnaireListResponse.DetailOption> options, int maxStar) {
        RatingGroup ratingGroup = new RatingGroup(getContext(), num, mContentLayout,
                key, minStarTitle, maxStarTitle, options, maxStar);
        ratingGroup.setContainer(parent);
        ratingItems.add(ratingGroup);

        mContentLayout.addView(ratingGroup.getView());
    }

    private void addRadioItem(ViewGroup parent, String key, List<QuestionnaireListResponse.DetailOption> options) {
        RadioItemGroup radioGroup = new RadioItemGroup(getContext(), mContentLayout,
                key, options);
        radioGroup.setContainer(parent);
        radioItems.add(radioGroup);

        mContentLayout.addView(radioGroup.getView());
    }

    private void addCheckboxItem(ViewGroup parent, String key, List<QuestionnaireListResponse.DetailOption> options) {
        CheckBoxGroup checkboxGroup = new CheckBoxGroup(getContext(), mContentLayout,
                key, options);
        checkboxGroup.setContainer(parent);
        checkboxItems.add(checkboxGroup);

        mContentLayout.addView(checkboxGroup.getView());
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loader 1 selects this questionnaire's questions sorted by QUESTION_INDEX, so render
        // order follows that column.
        if (id == 1) {
            return new CursorLoader(getActivity(),
                    SoltenorContent.QuestionnaireQuestion.contentUri,
                    QuestionnaireQuery.projection,
                    SoltenorContent.QuestionnaireQuestion.Columns.QUESTIONNAIRE_ID.getName() + " = ?", new String[]{questionnaireId},
                    SoltenorContent.QuestionnaireQuestion.Columns.QUESTION_INDEX.getName());
        } else if (id == 2) {
            // Loader 2 reads only the questionnaire's title column for the toolbar.
            return new CursorLoader(getActivity(),
                    SoltenorContent.Questionnaire.contentUri,
                    QuestionnaireInfoQuery.projection,
                    SoltenorContent.QuestionnaireQuestion.Columns.QUESTIONNAIRE_ID.getName() + " = ?", new String[]{questionnaireId},
                    null);
        }
        // No other loader ids are started by this fragment.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        onCursorLoaded(loader, data);
    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor data) {
        int id = loader.getId();

        // The parse runs on the thread pool rather than AsyncTask's default serial executor, so it
        // does not wait behind other tasks; an older parse still running is cancelled first, so
        // only the newest cursor is rendered.
        if (id == 1) {
            cancelLoadTask();
            loadTask = new LoadQuestionsTask(data);
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (id == 2) {
            showQuestionnaireTitle(data);
        }
    }

    private void cancelLoadTask() {

        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    private void showQuestionnaireTitle(Cursor data) {
        // An empty cursor or a read failure leaves the title empty, and the toolbar is still set
        // so it does not keep an earlier title.
        String title = "";
        try {
            if (data != null && data.getCount() > 0) {
                data.moveToFirst();
                title = data.getString(QuestionnaireInfoQuery.PROJ_COL.QUESTIONNAIRE_TITLE.ordinal());
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        getHostActivity().getToolBarHandler().setTitle(title);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Reads the question cursor off the main thread and renders on it afterwards. The cursor
     * belongs to loader 1 and must stay open until doInBackground finishes, which is why the
     * loader is destroyed only in onQuestionsLoaded.
     */
    private class LoadQuestionsTask extends AsyncTask<Void, Void, Void> {
        private Cursor cursor;
        private ArrayList<QuestionItem> questionItems = new ArrayList<>();
        private ObjectMapper mapper;

        public LoadQuestionsTask(Cursor cursor) {
            this.cursor = cursor;
            this.mapper = JsonMapperUtils.createMapper();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Rows are read in cursor order, so the question list keeps the loader's
                // QUESTION_INDEX sort.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        QuestionItem questionItem = new QuestionItem();
                        questionItem.questionId = cursor.getString(QuestionnaireQuery.PROJ_COL.QUESTION_ID.ordinal());
                        questionItem.questionTitle = cursor.getString(QuestionnaireQuery.PROJ_COL.QUESTION_TITLE.ordinal());
                        questionItem.questionType = cursor.getInt(QuestionnaireQuery.PROJ_COL.QUESTION_TYPE.ordinal());
                        questionItem.questionIndex = cursor.getInt(QuestionnaireQuery.PROJ_COL.QUESTION_INDEX.ordinal());

                        String json = cursor.getString(QuestionnaireQuery.PROJ_COL.QUESTION_DETAIL.ordinal());
                        // A missing or malformed detail only leaves questionDetail null; the
                        // question itself is still added.
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                QuestionnaireListResponse.QuestionDetail detail = mapper.readValue(json, QuestionnaireListResponse.QuestionDetail.class);
                                questionItem.questionDetail = detail;
                            } catch (Exception e) {
                                CommonLogger.logException(e);
                            }
                        }

                        questionItems.add(questionItem);

                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // A cursor failure ends the loop early but keeps the questions read so far.
                CommonLogger.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onQuestionsLoaded(aVoid);
        }

        private void renderQuestions() {
            // Clearing first makes a repeated render replace the form's views instead of stacking
            // them.
            mContentLayout.removeAllViews();
            for (QuestionItem item : questionItems) {
                String title = item.questionTitle;
                String indexStr = item.questionIndex + ". ";
                ViewGroup titleItem = addTitleItem(indexStr, title);

                // question types: 2 text, 1 radio, 3 checkbox, 4 rating. Without a detail a text
                // question is optional and the other types get only the title row.
                if (item.questionType == QuestionnaireListResponse.QuestionType.FREE_TEXT) {
                    // A text question is mandatory only when its detail says so.
                    boolean mandatory = item.questionDetail != null && item.questionDetail.is_mandatory;
                    addBooleanItem(titleItem, item.questionId, mandatory);
                } else if (item.questionDetail == null) {
                    continue;
                } else if (item.questionType == QuestionnaireListResponse.QuestionType.MC) {
                    addRadioItem(titleItem, item.questionId, item.questionDetail.options);
                } else if (item.questionType == QuestionnaireListResponse.QuestionType.CHECK_BOX) {
                    addCheckboxItem(titleItem, item.questionId, item.questionDetail.options);
                } else if (item.questionType == QuestionnaireListResponse.QuestionType.RATING) {
                    addRatingItem(titleItem, item.questionId, item.questionIndex,
                            item.questionDetail.one_star_caption, item.questionDetail.max_star_caption,
                            item.questionDetail.options, item.questionDetail.max_star);
                }
            }

            // show finish text
            mFinishTextView.setVisibility(View.VISIBLE);
            // show submit button
            mSubmitButton.setVisibility(View.VISIBLE);
        }

        /**
         * Rendering is skipped when the fragment has no context, since nothing could be inflated.
         */
        protected void onQuestionsLoaded(Void aVoid) {
            super.onPostExecute(aVoid);

            if (getContext() == null) {
                return;
            }

            // Loader 1 is destroyed once its cursor has been fully read, so later changes to the
            // question data do not rebuild the form while the user is answering.
            QuestionnaireFormFragment.this.getLoaderManager().destroyLoader(1);

            renderQuestions();
        }
    }

    /**
     * onPreExecute shows progress on the main thread, doInBackground builds the answer map, and
     * onAnswerSubmitted queues the job back on the main thread; the progress stays until
     * showSubmitResult receives a SwitchFlag.
     */
    private class SubmitAnswerTask extends AsyncTask<Void, Void, Void> {
        private String answerJson;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            getHostActivity().getDialogHelper().showProgress();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Each question key maps to a list of strings; a HashMap keeps no key order, and a key
            // put twice keeps only its last value.
            Map<String, List<String>> map = new HashMap<>();
            for (TextInputItem item : booleanItems) {
                List<String> values = new ArrayList<>();
                // Every text input contributes its trimmed text, even when that text is empty.
                values.add(item.getText().trim());
                map.put(item.getKey(), values);
            }

            for (RatingGroup group : ratingItems) {
                List<String> values = new ArrayList<>();
                // One entry per rating row in the group, in row order; example: ratings 4 and 5
                // give ["4", "5"].
                for (RatingItem item : group.getItems()) {
                    values.add(String.valueOf(item.getRating()));
                }
                map.put(group.getKey(), values);
            }

            for (RadioItemGroup group : radioItems) {
                List<String> values = new ArrayList<>();
                for (RadioItem item : group.getItems()) {
                    // Only the first selected option counts; an option with an input field adds
                    // its label followed by the trimmed input, e.g. [label, input]. A group with
                    // nothing selected adds no key at all.
                    if (item.isSelected()) {
                        if (item.shouldShowInput()) {
                            values.add(item.getLabel());
                            values.add(item.getInput().trim());
                            map.put(group.getKey(), values);
                        } else {
                            values.add(item.getLabel());
                            map.put(group.getKey(), values);
                        }

                        break;
                    }
                }
            }

            for (CheckBoxGroup group : checkboxItems) {
                List<CheckBoxItem> items = group.getItems();
                List<String> values = new ArrayList<>();
                // Each selected box adds its label, plus its trimmed input when it shows one, so
                // the list can mix labels and inputs; the key is added even when the list ends up
                // empty.
                for (CheckBoxItem item : items) {
                    if (item.isSelected()) {
                        if (item.shouldShowInput()) {
                            values.add(item.getLabel());
                            values.add(item.getInput().trim());
                        } else {
                            values.add(item.getLabel());
                        }
                    }
                }
                map.put(group.getKey(), values);
            }

            // Stored in the field so onAnswerSubmitted can pass it to the job on the main thread.
            answerJson = JsonMapperUtils.toJson(map);
            CommonLogger.logDebug("answerJson: " + answerJson);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onAnswerSubmitted(aVoid);
        }

        protected void onAnswerSubmitted(Void aVoid) {
            super.onPostExecute(aVoid);

            // Queued without blocking the main thread; the questionnaire id and this JSON are the
            // job's only inputs from the form.
            SoltenorApp.getInstance().getOrCreateJobManager()
                    .addJobInBackground(new SubmitQuestionnaireAnswerJob(questionnaireId, answerJson));
        }
    }

    /**
     * One parsed question row; questionDetail is null when the row had no usable detail JSON.
     */
    private class QuestionItem {
        public String questionId;
        public String questionTitle;
        public int questionType;
        public int questionIndex;
        public QuestionnaireListResponse.QuestionDetail questionDetail;
    }

    public static class QuestionnaireQuery {
        /**
         * Column order here must match PROJ_COL, whose ordinals serve as column indexes: TITLE is
         * 0, QUESTION_INDEX 1, QUESTION_ID 2, DETAIL 3, TYPE 4. Reordering one without the other
         * reads the wrong columns.
         */
        private static String[] projection = {
                SoltenorContent.QuestionnaireQuestion.Columns.TITLE.getName(),
                SoltenorContent.QuestionnaireQuestion.Columns.QUESTION_INDEX.getName(),
                SoltenorContent.QuestionnaireQuestion.Columns.QUESTION_ID.getName(),
                SoltenorContent.QuestionnaireQuestion.Columns.DETAIL.getName(),
                SoltenorContent.QuestionnaireQuestion.Columns.TYPE.getName()
        };

        public enum PROJ_COL {
            QUESTION_TITLE,
            QUESTION_INDEX,
            QUESTION_ID,
            QUESTION_DETAIL,
            QUESTION_TYPE
        }
    }

    public static class QuestionnaireInfoQuery {
        /**
         * Single-column projection, so QUESTIONNAIRE_TITLE's ordinal 0 is its column index.
         */
        private static String[] projection = {
                SoltenorContent.Questionnaire.Columns.TITLE.getName()
        };

        public enum PROJ_COL {
            QUESTIONNAIRE_TITLE
        }
    }
}
