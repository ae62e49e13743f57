/*
 * Shows the list of enabled, unexpired questionnaires or, when built with a target questionnaire
 * id, opens that one questionnaire directly. getProjection queues a background GetQuestionnaireJob
 * and starts a CursorLoader whose cursor goes to QuestionnaireAdapter. The adapter reports back
 * through onSelected, onNotFound and onCountChanged, and a LoadingFlag event on the subscribed
 * stream stops the refresh spinner. In target mode the list stays hidden behind a loading
 * indicator. A delayed runnable on the shared handler then shows a not-found dialog unless
 * onSelected cancels it first, and the isBusy flag lets only the first outcome act.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.LoadingFlag;
import com.galvinia.soltenor.activity.QuestionnaireFormActivity;
import com.galvinia.soltenor.adapter.QuestionnaireAdapter;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.data.provider.SoltenorContent.Questionnaire.Columns;
import com.galvinia.soltenor.job.GetQuestionnaireJob;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;

public class QuestionnaireFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener, QuestionnaireAdapter.Callback {
    /**
     * Argument key read back by loadArguments; a null or empty value leaves the fragment in plain
     * list mode.
     */
    private static final String EXTRA_TARGET_QUESTIONNAIRE_ID = "EXTRA_TARGET_QUESTIONNAIRE_ID";
    /**
     * Loader id checked in onCreateLoader and bindCursor. It has the same value as the request
     * code below, but the two are matched in separate places.
     */
    private static final int URL_LOADER = 1;
    private static final int REQUEST_OPEN_QUESTIONNAIRE = 1;
    /**
     * Wait before showing the not-found dialog when mSwipeRefreshLayout.isRefreshing() is false.
     */
    private static final long REFRESH_DELAY_MILLIS = 100;
    /**
     * Wait used instead when mSwipeRefreshLayout.isRefreshing() is true.
     */
    private static final long EXTENDED_REFRESH_DELAY_MILLIS = 4000;

    ListView mListView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    View mBlankPageLayout;

    private QuestionnaireAdapter adapter;
    private Handler handler;

    /**
     * Target questionnaire id from the arguments; a non-empty value switches on target mode
     * throughout the class.
     */
    private String questionnaireId;
    /**
     * Set once the target is matched or the not-found dialog is shown, and never cleared in this
     * class, so later adapter callbacks return early.
     */
    private boolean isBusy;
    /**
     * Created once and reused, so handler.removeCallbacks can cancel exactly the pending not-found
     * dialog.
     */
    private Runnable refreshRunnable;

    /**
     * Passing null gives an argument bundle with no id, which leaves the fragment in list mode.
     */
    public static QuestionnaireFragment newInstance(String questionnaireId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TARGET_QUESTIONNAIRE_ID, questionnaireId);
        QuestionnaireFragment fragment = new QuestionnaireFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_questionnaire, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getProjection() {
        // The handler and runnable are set up before the adapter and loader, because onSelected
        // and onNotFound use both.
        handler = new Handler();

        loadArguments();

        initRefreshRunnable();

        getHostActivity().getToolBarHandler().setTitle(R.string.content_questionnaire);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.theme_color_accent);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        adapter = new QuestionnaireAdapter(this, questionnaireId);
        mListView.setAdapter(adapter);

        // In target mode the list is hidden and a loading indicator stays up until onSelected or
        // the not-found dialog hides it.
        if (!TextUtils.isEmpty(questionnaireId)) {
            mListView.setVisibility(View.GONE);
            getHostActivity().getDialogHelper().showLoading();
        }

        // Passing true posts runRefresh, so the spinner is shown and the job queued once the
        // view's queue runs.
        refreshData(true);

        // restartLoader rebuilds the query, so the current time bound into its selection is fresh.
        getLoaderManager().restartLoader(URL_LOADER, null, this);
    }

    private void loadArguments(){
        String key = EXTRA_TARGET_QUESTIONNAIRE_ID;
        if (getArguments() != null) {
            questionnaireId = getArguments().getString(key);
        }
    }

    private void initRefreshRunnable(){
        refreshRunnable = () -> showNotFoundDialog();
    }

    private void showNotFoundDialog(){
        // isBusy is set before the context check, so even a detached fragment stops later
        // callbacks from acting.
        isBusy = true;
        if (getContext() == null) {
            return;
        }
        getHostActivity().getDialogHelper().hideLoading();
        getHostActivity().getDialogHelper().showMessage(R.string.soltenor_scheme_resource_not_found, (dialog, which) -> onNotFoundConfirmed(dialog, which));
    }

    private void onNotFoundConfirmed(DialogInterface dialog, int which){
        // Confirming the not-found message closes the host activity, whichever button was pressed.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(QuestionnaireFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler!=null) {
            // Passing null drops every pending callback, including a queued not-found dialog, so
            // it cannot fire after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        if(mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.setOnRefreshListener(null);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.toolbar_left_imageview) {
            // The click is forwarded with the view found in the activity; if that view is absent,
            // nothing further happens.
            View item = getActivity().findViewById(R.id.toolbar_left_imageview);
            if (item != null) {
                getHostActivity().onClick(item);
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshData(false);
    }

    /**
     * true is for programmatic refreshes that must show the spinner themselves; false is the swipe
     * path, where SwipeRefreshLayout already shows it.
     */
    private void refreshData(boolean runRefresh) {
        if (runRefresh) {
            mSwipeRefreshLayout.post(this::runRefresh);
        } else {
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetQuestionnaireJob());
        }
    }

    private void runRefresh() {
        // The posted call can run after the view is unbound or the fragment detached, so it
        // returns early then.
        if (getContext() == null || mSwipeRefreshLayout == null) {
            return;
        }
        mSwipeRefreshLayout.setRefreshing(true);
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetQuestionnaireJob());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OPEN_QUESTIONNAIRE) {
            if (resultCode == Activity.RESULT_OK) {
                refreshData(true);
            }

            // In target mode the host activity closes after the form returns, whatever its result;
            // only RESULT_OK triggers the refresh above.
            if (!TextUtils.isEmpty(questionnaireId)) {
                getActivity().finish();
            }
        }
    }

    void onItemClick(int position) {
        if (mSwipeRefreshLayout.isRefreshing()) { //avoid clicking when refreshing
            return;
        }

        // Passing false marks a list click, so dismissing a warning dialog leaves the activity
        // open.
        openQuestionnaire(adapter.getQuestionnaire(position), false);
    }

    private void openQuestionnaire(QuestionnaireAdapter.Questionnaire questionnaire, boolean shouldQueryAtOpen) {
        // Checks run in order: a completed, non-revisable questionnaire is refused first, then one
        // whose expiryDate is before now, and only otherwise is the form opened. For example,
        // answered=true with revisable=true skips the first branch and goes on to the expiry
        // check.
        if (questionnaire.answered && !questionnaire.revisable) {
            getHostActivity().getDialogHelper().showMessage(R.string.questionnaire_already_completed, (dialog, which) -> onAlreadyCompletedConfirmed(shouldQueryAtOpen, dialog, which));
        } else if (questionnaire.expiryDate < System.currentTimeMillis()) {
            getHostActivity().getDialogHelper().showMessage(R.string.questionnaire_expired, (dialog, which) -> onExpiredConfirmed(shouldQueryAtOpen, dialog, which));

            // From the list, the loader is rerun with a new current time, so the expired row drops
            // out of the results.
            if (!shouldQueryAtOpen) {
                getLoaderManager().restartLoader(URL_LOADER, null, this);
            }
        } else {
            Intent intent = new Intent(getActivity(), QuestionnaireFormActivity.class);
            intent.putExtra("EXTRA_QUESTIONNAIRE_ID", questionnaire.questionnaireId);
            // The result comes back to onActivityResult under REQUEST_OPEN_QUESTIONNAIRE.
            startActivityForResult(intent, REQUEST_OPEN_QUESTIONNAIRE);
        }
    }

    private void onAlreadyCompletedConfirmed(boolean shouldQueryAtOpen, DialogInterface dialog, int which){
        // Only target mode closes the activity after the message; from the list the user stays on
        // the screen.
        if (shouldQueryAtOpen) {
            getActivity().finish();
        }
    }

    private void onExpiredConfirmed(boolean shouldQueryAtOpen, DialogInterface dialog, int which){
        if (shouldQueryAtOpen) {
            getActivity().finish();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case URL_LOADER: {
                // The current time, converted by DateTimeUtils.toSeconds and formatted as a Double
                // string, is the bound value for the expiry comparison.
                String nowSeconds = Double.toString(DateTimeUtils.toSeconds(System.currentTimeMillis()));
                String where = Columns.IS_ENABLED.getName() + " = 1 and " + Columns.EXPIRY_DATE.getName() + " > ?";
                // Newest create date first; rows with equal dates are ordered by title.
                return new CursorLoader(getActivity(), SoltenorContent.Questionnaire.contentUri, QuestionnaireListQuery.columns, where, new String[]{nowSeconds}, Columns.CREATE_DATE.getName() + " DESC," + Columns.TITLE.getName());
            }
        }
        // Any other id gets no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        bindCursor(loader, data);
    }

    public void bindCursor(Loader<Cursor> loader, Cursor data){
        if (loader.getId() == URL_LOADER) {
            // The adapter takes the cursor and reports counts and target matches through the
            // callbacks below.
            adapter.loadQuestionnaires(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> observable) {

        // Every event on the stream reaches onRxEvent, but only LoadingFlag is acted on.
        Disposable subscription = observable.subscribe(this::onRxEvent);
        return subscription;
    }

    private void onRxEvent(Object event) throws Exception {
        if (event instanceof LoadingFlag) {
            onRefreshJobDone((LoadingFlag) event);
        }
    }

    private void onRefreshJobDone(LoadingFlag job) {
        // The event can arrive after unbind, when the field is null.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void updateBlankPage(int count) {
        if (getContext() == null || mBlankPageLayout == null) {
            return;
        }
        // Target mode never shows the blank page, since the list itself is hidden there.
        if (!TextUtils.isEmpty(questionnaireId)) {
            return;
        }
        // For example, a count of 0 shows the blank page and a count of 3 hides it.
        if (count > 0) {
            mBlankPageLayout.setVisibility(View.GONE);
        } else {
            mBlankPageLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSelected(QuestionnaireAdapter.Questionnaire questionnaire) {
        if (isBusy || getContext() == null) {
            return;
        }

        // Cancels a not-found dialog already queued by onNotFound, so a late match still wins.
        handler.removeCallbacks(refreshRunnable);

        getHostActivity().getDialogHelper().hideLoading();
        isBusy = true;
        openQuestionnaire(questionnaire, true);
    }

    @Override
    public void onNotFound() {
        if (isBusy || getContext() == null || mSwipeRefreshLayout == null) {
            return;
        }

        handler.removeCallbacks(refreshRunnable);

        // While a refresh is still running, the dialog waits 4000 ms instead of 100 ms. Each
        // onNotFound call removes and reposts the runnable, so the wait restarts from the latest
        // call.
        long delay = (mSwipeRefreshLayout.isRefreshing()) ? EXTENDED_REFRESH_DELAY_MILLIS : REFRESH_DELAY_MILLIS;
        handler.postDelayed(refreshRunnable, delay);
    }

    @Override
    public void onCountChanged(int count) {
        updateBlankPage(count);
    }

    public static class QuestionnaireListQuery {
        /**
         * Projection handed to the CursorLoader, in the same order as PROJ_COL.
         */
        private static String[] columns = new String[] {
                Columns.QUESTIONNAIRE_ID.getName(),
                Columns.TITLE.getName(),
                Columns.ANSWERED.getName(),
                Columns.IS_REVISABLE.getName(),
                Columns.EXPIRY_DATE.getName(),
        };


        /**
         * Constants are listed in the same order as columns, so each ordinal equals that column's
         * index in the projection; for example, EXPIRY_DATE has ordinal 4.
         */
        public enum PROJ_COL {
            QUESTIONNAIRE_ID,
            TITLE,
            ANSWERED,
            IS_REVISABLE,
            EXPIRY_DATE;
        }
    }
}
