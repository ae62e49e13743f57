/*
 * Lets the user choose how to take a training quiz for one material and then opens the question
 * screen. When getProjection runs, it reads the material ID from the arguments and posts
 * refreshQuiz, which queues a GetTrainingQuizDetailJob in the background. When a NameToggle bus
 * event carrying that job's name arrives, the fragment runs an async Realm query for the material
 * and fills the header, the optional description WebView and the option controls from the first
 * result. The chosen option type and spinner positions stay on the fragment until onStartClick
 * checks the time window and passes them to TrainingQuizQuestionActivity as extras.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.TrainingQuizQuestionActivity;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.TrainingHook;
import com.galvinia.soltenor.job.GetTrainingQuizDetailJob;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail;
import com.galvinia.soltenor.ui.ExternalLinkWebViewClient;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;

public class TrainingQuizOptionFragment
        extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Question limits for option type 1, shown in the question count spinner; a spinner position
     * indexes straight into this array, so position 1 sends 20.
     */
    private static final int[] QUESTION_COUNTS = new int[]{
            10, 20, 30
    };

    /**
     * Question limits for option type 2, indexed by the part count spinner position, so position 2
     * sends 15.
     */
    private static final int[] PART_QUESTION_COUNTS = new int[]{
            5, 10, 15
    };

    TextView mHeaderTitleTextView;

    TextView mHeaderMinuteTextView;

    TextView mHeaderTitleDescTextView;

    RadioGroup mQuizRadioGroup;

    SwipeRefreshLayout mSwipeRefreshLayout;

    ViewStub mDescWebViewStub;

    /**
     * Inflated from mDescWebViewStub only when the hook enables descriptions and null otherwise,
     * which releaseDescWebView checks for.
     */
    private WebView descWebView;

    private Spinner questionCountSpinner;
    private Spinner partCountSpinner;
    private Spinner chapterSpinner;

    /**
     * Opened for the active account in onCreateView and closed in onDestroyView; the async query
     * in subscribeQuizResults runs on it.
     */
    private Realm realm;
    private RealmResults<RealmTrainingQuizDetail> quizResults;
    private RealmTrainingQuizDetail material;
    private TrainingHook hook;

    private String materialId;

    /**
     * -1 means no option has been chosen yet and makes onStartClick return; 0, 1 and 2 are set by
     * the buttons titled with the all, part and chapter strings.
     */
    private int selectedOptionType = -1;
    /**
     * Stays -1 for option type 0; for types 1 and 2, onStartClick fills it from the matching count
     * array.
     */
    private int questionLimit = -1;

    /**
     * Filled from the material's getRating and getMinScore in bindMaterial and used as the open
     * and close bounds in isQuizAvailable; both stay -1 until a material is bound.
     */
    private double startTime = -1d;
    private double endTime = -1d;

    /**
     * Holds plain copies of the material's tags, so the Intent receives an ArrayList rather than a
     * Realm-managed list.
     */
    private ArrayList<String> selectedTags = new ArrayList<>();

    /**
     * The material ID travels in the arguments Bundle under EXTRA_MATERIAL_ID, which onNotFound
     * reads back.
     */
    public static TrainingQuizOptionFragment newInstance(String materialId) {
        TrainingQuizOptionFragment fragment = new TrainingQuizOptionFragment();

        Bundle arguments = new Bundle();
        arguments.putString("EXTRA_MATERIAL_ID", materialId);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Each call to onCreateView opens a Realm here, and onDestroyView closes it.
        realm = RealmFactory.openUserRealm(
                getContext(),
                SessionManager.getInstance().getActiveAccountId()
        );

        View view = inflater.inflate(R.layout.fragment_training_quiz_option, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getProjection() {
        hook = (TrainingHook) HookRegistry.createHook("TRAINING");
        onNotFound();

        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().hideRightButton();

        // Connect swipe refresh layout with layout
        mSwipeRefreshLayout.setColorSchemeResources(R.color.theme_color_accent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Posting to the view runs refreshQuiz later on the main thread, after getProjection has
        // returned.
        mSwipeRefreshLayout.post(() -> refreshQuiz());
    }

    private void refreshQuiz() {
        // Both checks make a late posted call return when the fragment has no context or its views
        // have been unbound to null.
        if (getContext() == null) {
            return;
        }

        if (mSwipeRefreshLayout == null) {
            return;
        }

        mSwipeRefreshLayout.setRefreshing(true);
        // Only queues the job; the result comes back through the app bus as a NameToggle, which
        // onDetailJobFinished handles.
        fetchQuizDetail();
    }

    private void onNotFound() {
        materialId = getArguments().getString("EXTRA_MATERIAL_ID");
    }

    private void subscribeQuizResults() {
        // findAllAsync returns at once with results that are not loaded yet, so binding waits for
        // the change listener instead of reading the list here.
        quizResults = realm
                .where(RealmTrainingQuizDetail.class)
                .equalTo("materialId", materialId)
                .findAllAsync();
        quizResults.addChangeListener(this::onQuizResultsChanged);
    }

    /**
     * Removing every listener after the first callback makes bindMaterial run once per
     * subscription, so later writes to the material do not rebuild the screen.
     */
    private void onQuizResultsChanged(RealmResults realmResults) {
        bindMaterial();
        quizResults.removeAllChangeListeners();
    }

    private void fetchQuizDetail() {
        GetTrainingQuizDetailJob job = new GetTrainingQuizDetailJob(materialId);
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(job);
    }

    private void bindMaterial() {
        if (getContext() == null) {
            return;
        }

        // Results that are not loaded or are empty leave the screen as it is, and since the
        // listener is removed afterwards, nothing retries until subscribeQuizResults runs again.
        if (quizResults == null || !quizResults.isLoaded() || quizResults.isEmpty()) {
            return;
        }

        material = quizResults.first();

        if (material == null) {
            return;
        }

        // The selection resets because the radio group is rebuilt below with no button checked.
        selectedOptionType = -1;
        questionLimit = -1;

        RealmList<String> tags = material.getTags();
        selectedTags = new ArrayList<>();
        if (tags != null) {
            selectedTags.addAll(tags);
        }

        mHeaderTitleTextView.setText(material.getNotes());

        if (TextUtils.isEmpty(material.getAgenda())) {
            mHeaderMinuteTextView.setText("");
        } else {
            // The agenda value is parsed as a float, divided by 60 and truncated to an int, so
            // "150" shows 2; a non-numeric value makes parseFloat throw NumberFormatException.
            int minutes = (int) (Float.parseFloat(material.getAgenda()) / 60F);
            mHeaderMinuteTextView.setText(getString(R.string.training_quiz_option_minute, minutes));
        }

        if (hook.isDescriptionEnabled()) {
            setupDescWebView();
            // The location string is loaded as HTML content with an empty base URL and an empty
            // history URL.
            descWebView.loadDataWithBaseURL(
                    "",
                    material.getLocation(),
                    "text/html",
                    "UTF-8",
                    ""
            );
        }

        // Clearing first stops a repeated bind from stacking a second set of buttons and spinners.
        mQuizRadioGroup.removeAllViews();

        if (hook.isQuizOptionEnabled()) {
            // Each option button is followed by the spinners it uses, all as children of the radio
            // group; the chapter option is added only when the material has tags, because the
            // chapter spinner lists them.
            mQuizRadioGroup.addView(
                    createOptionButton(getString(R.string.training_quiz_option_all), 0)
            );

            if (hook.isPartOptionEnabled()) {
                mQuizRadioGroup.addView(
                        createOptionButton(getString(R.string.training_quiz_option_part), 1)
                );
                mQuizRadioGroup.addView(createQuestionCountSpinner());
            }

            if (material.getTags() != null && !material.getTags().isEmpty()) {
                mQuizRadioGroup.addView(
                        createOptionButton(getString(R.string.training_quiz_option_chapter), 2)
                );
                mQuizRadioGroup.addView(createChapterSpinner());
                mQuizRadioGroup.addView(createPartCountSpinner());
            }

            mQuizRadioGroup.setVisibility(View.VISIBLE);
        } else {
            // With options turned off there is nothing to pick, so type 0 is preselected and
            // onStartClick can go ahead.
            selectedOptionType = 0;
        }

        startTime = material.getRating();
        endTime = material.getMinScore();
    }

    private void setupDescWebView() {
        // ViewStub.inflate replaces the stub with the WebView in the hierarchy and returns that
        // WebView.
        descWebView = (WebView) mDescWebViewStub.inflate();

        descWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        descWebView.setVerticalScrollBarEnabled(false);
        descWebView.setHorizontalScrollBarEnabled(false);

        descWebView.getSettings().setBuiltInZoomControls(false);
        descWebView.getSettings().setDisplayZoomControls(false);

        // Returning true consumes every long click, so the WebView's default long-press handling
        // never runs.
        descWebView.setOnLongClickListener((View v) -> true);
        descWebView.setWebViewClient(new ExternalLinkWebViewClient());
        getHostActivity().applyLocale();
    }

    private void releaseDescWebView() {
        // Exceptions are logged instead of thrown, for example when the WebView has no parent and
        // the cast or the removeView call fails.
        try {
            if (descWebView != null) {
                descWebView.removeAllViews();
                ((ViewGroup) descWebView.getParent()).removeView(descWebView);
                descWebView.destroy();
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After unbind the view fields are null, so callbacks that arrive later return early
        // through their null checks.
        realm.close();
        ButterKnife.unbind(this);
        getHostActivity().applyLocale();
        releaseDescWebView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.toolbar_left_imageview) {
            requireActivity().finish();
        }
    }

    void onStartClick() {
        // Without a chosen option the click does nothing and shows no message.
        if (selectedOptionType == -1) {
            // Please select an option
            return;
        }

        if (!isQuizAvailable()) {
            return;
        }

        Intent intent = new Intent(getContext(), TrainingQuizQuestionActivity.class);

        // Passing in list object instead of realm
        selectedTags = new ArrayList<>();
        // The tags are copied again from the material in the same order the chapter spinner lists
        // them, so the spinner position picks the matching tag.
        selectedTags.addAll(material.getTags());

        if (selectedOptionType == 0) {
            // The all option sends a null tag list and the -1 limit left by bindMaterial.
            selectedTags = null;
        } else if (selectedOptionType == 1) {
            final int pos = questionCountSpinner.getSelectedItemPosition();
            questionLimit = QUESTION_COUNTS[pos];
        } else if (selectedOptionType == 2) {
            final int pos = partCountSpinner.getSelectedItemPosition();
            questionLimit = PART_QUESTION_COUNTS[pos];
            // Example: with tags [A, B, C] and chapter position 1, the extra carries only [B], and
            // the limit comes from PART_QUESTION_COUNTS.
            String tag = selectedTags.get(chapterSpinner.getSelectedItemPosition());
            // Only 1 tag
            selectedTags = new ArrayList<>(1);
            selectedTags.add(tag);
        }

        intent.putExtra("EXTRA_MATERIAL_ID", materialId);
        intent.putExtra("EXTRA_QUIZ_SELECTED_TAGS", selectedTags);
        intent.putExtra("EXTRA_QUIZ_QUESTION_LIMIT", questionLimit);
        startActivity(intent);
        // The host activity finishes once the question screen has been started.
        requireActivity().finish();
    }

    private boolean isQuizAvailable() {
        // Both bounds go through DateTimeUtils.toMillisDouble before being compared with the
        // current time; a time equal to either bound still counts as available.
        long now = System.currentTimeMillis();
        long start = DateTimeUtils.toMillisDouble(startTime);
        long end = DateTimeUtils.toMillisDouble(endTime);

        if (start > now) {
            getHostActivity()
                    .getDialogHelper()
                    .showMessage(R.string.training_quiz_option_quiz_not_started);
            return false;
        }

        if (now > end) {
            getHostActivity()
                    .getDialogHelper()
                    .showMessage(R.string.training_quiz_option_quiz_ended);
            return false;
        }

        return true;
    }

    /**
     * The button is inflated against the radio group for its layout parameters but not attached,
     * and bindMaterial adds it; the type captured by the lambda is what onOptionChecked stores.
     */
    private RadioButton createOptionButton(String title, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        RadioButton button = (RadioButton) layoutInflater.inflate(
                R.layout.view_training_radio_button,
                mQuizRadioGroup,
                false
        );

        button.setText(title);
        button.setOnCheckedChangeListener((view, isChecked) -> onOptionChecked(type, view, isChecked));
        return button;
    }

    private void onOptionChecked(int type, CompoundButton buttonView, boolean isChecked) {
        // Only checks are recorded, and an unchecked event leaves the last type in place.
        if (isChecked) {
            selectedOptionType = type;
        }
    }

    private Spinner createQuestionCountSpinner() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        questionCountSpinner = (Spinner) inflater.inflate(
                R.layout.view_training_spinner,
                mQuizRadioGroup,
                false
        );

        // The three labels follow the QUESTION_COUNTS order, so an item position equals the array
        // index used in onStartClick.
        String s1 = getString(R.string.training_quiz_option_number_question, QUESTION_COUNTS[0]);
        String s2 = getString(R.string.training_quiz_option_number_question, QUESTION_COUNTS[1]);
        String s3 = getString(R.string.training_quiz_option_number_question, QUESTION_COUNTS[2]);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(),
                android.R.layout.simple_spinner_item,
                new String[]{s1, s2, s3}
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        questionCountSpinner.setAdapter(adapter);
        return questionCountSpinner;
    }

    private Spinner createPartCountSpinner() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        partCountSpinner = (Spinner) inflater.inflate(
                R.layout.view_training_spinner,
                mQuizRadioGroup,
                false
        );

        // The labels follow the PART_QUESTION_COUNTS order, matching the index onStartClick reads
        // for option type 2.
        String s1 = getString(R.string.training_quiz_option_number_question, PART_QUESTION_COUNTS[0]);
        String s2 = getString(R.string.training_quiz_option_number_question, PART_QUESTION_COUNTS[1]);
        String s3 = getString(R.string.training_quiz_option_number_question, PART_QUESTION_COUNTS[2]);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(),
                android.R.layout.simple_spinner_item,
                new String[]{s1, s2, s3}
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        partCountSpinner.setAdapter(adapter);
        return partCountSpinner;
    }

    private Spinner createChapterSpinner() {
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        chapterSpinner = (Spinner) inflater.inflate(
                R.layout.view_training_spinner,
                mQuizRadioGroup,
                false
        );

        RealmList<String> tags = material.getTags();

        // The items keep the tag order, which is the same list order that onStartClick indexes.
        String[] items = new String[tags.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = tags.get(i);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(),
                android.R.layout.simple_spinner_item,
                items
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        chapterSpinner.setAdapter(adapter);
        return chapterSpinner;
    }

    @Override
    public void onRefresh() {
        // Pull to refresh reruns the detail job; onDetailJobFinished disables the layout after the
        // first job finishes, so this runs only before then.
        fetchQuizDetail();
    }

    @Override
    protected Disposable createSubscription(Observable<Object> appBus) {
        // Every app bus event reaches onBusEvent, which acts only on NameToggle events.
        return appBus.subscribe(this::onBusEvent);
    }

    private void onBusEvent(Object event) throws Exception {
        if (event instanceof NameToggle) {
            onDetailJobFinished((NameToggle) event);
        }
    }

    private void onDetailJobFinished(NameToggle nameToggle) {
        if (getContext() == null) {
            return;
        }

        if (mSwipeRefreshLayout == null) {
            return;
        }

        // Only the detail job's name ends refreshing; the layout is then disabled and a new async
        // Realm query is subscribed.
        if ("GetTrainingQuizDetailJob".equals(nameToggle.name)) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(false);
            subscribeQuizResults();
        }
    }

}
