/*
 * Shows one vote with its title, content and options in a list or grid, lets the user select
 * options and submit them, and can show the results instead. Two independent sources feed one
 * adapter. A cursor loader reads the vote message from the local provider and a NewsDetailLoadTask
 * turns it into HTML content. GetVoteDetailV2Job fetches the vote itself, whose reply arrives
 * later as a VoteStateV2 event and is bound to the adapter. Submitting queues VoteAnswerV2Job,
 * answered by a VoteAnswerStateV2 event, and tapping an option opens a detail screen whose
 * returned selection replaces the adapter's.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.VoteAnswerStateV2;
import com.galvinia.soltenor.event.VoteStateV2;
import com.galvinia.soltenor.activity.VoteDetailV2OptionDetailActivity;
import com.galvinia.soltenor.adapter.VoteDetailV2Adapter;
import com.galvinia.soltenor.api.model.VoteAnswerResponseV2;
import com.galvinia.soltenor.api.model.VoteResponseV2;
import com.galvinia.soltenor.task.NewsDetailLoadTask;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.GetVoteDetailV2Job;
import com.galvinia.soltenor.job.VoteAnswerV2Job;
import com.galvinia.soltenor.loaderQuery.cursor.MessageDetailReader;
import com.galvinia.soltenor.ui.GridAutofitLayoutManager;
import com.galvinia.soltenor.util.SoltenorHelper;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Serves as the loader callbacks for the message cursor and as the adapter's OptionListener, so
 * selection changes and option taps come back here.
 */
public class VoteDetailV2Fragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, VoteDetailV2Adapter.OptionListener {

    /**
     * Bound through ButterKnife in onCreateView and set to null again by the unbind in
     * onDestroyView.
     */
    RecyclerView mRecyclerView;

    private static final String EXTRA_VOTE_MESSAGE_ID = "EXTRA_VOTE_MESSAGE_ID";
    private static final String EXTRA_VOTE_ID = "EXTRA_VOTE_ID";
    private static final String EXTRA_RESULT_MODE = "EXTRA_RESULT_MODE";
    private static final int LOADER_ID = 0;
    private static final int REQUEST_CHECK_SINGLE_OPTION_SELECTION = 1;
    /**
     * Read from the arguments in getProjection; voteMessageId keys the local message query and
     * voteId keys both network jobs.
     */
    private String voteMessageId;
    private String voteId;
    /**
     * Picks the title and which branch bindVoteResponse takes; it is switched to true after a
     * successful vote whose results are public.
     */
    private boolean resultMode;

    /**
     * Last parsed message detail; its chat ids are passed to markMessageRead.
     */
    private NewsDetailFragment.NewsDetailInfo detailData;
    /**
     * Latest vote reply; its options list is sorted in place during binding, and it is handed to
     * the option detail screen.
     */
    private VoteResponseV2 voteResponse;
    /**
     * Holds the running load task, if any; each new cursor cancels the previous task before
     * starting another.
     */
    private NewsDetailLoadTask loadTask;
    private VoteDetailV2Adapter adapter;

    /**
     * These fields are copied from each vote reply in bindVoteResponse, and the submit and expiry
     * checks read them, so they keep their default values until a reply has been bound.
     */
    private double voteStart;
    private double voteEnd;
    private boolean shouldDisplayResult;
    private boolean allowMultipleChoice;
    private boolean isRevisible;
    private boolean hasMyVote;
    private boolean isExpired;
    private int minChoice;
    private int maxChoice;

    /**
     * Makes sure the message is marked read once per fragment instance, even when the loader
     * delivers a cursor again.
     */
    private boolean hasSavedVote;

    /**
     * Stores the three values in the arguments bundle, which getProjection reads back.
     */
    public static VoteDetailV2Fragment newInstance(
            String voteMessageId,
            String voteId,
            boolean resultMode) {

        VoteDetailV2Fragment fragment = new VoteDetailV2Fragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_VOTE_MESSAGE_ID, voteMessageId);
        args.putBoolean(EXTRA_RESULT_MODE, resultMode);
        args.putString(EXTRA_VOTE_ID, voteId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_vote_detail_v2, container, false);
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    /**
     * Arguments are read first because the loader and the detail job use voteMessageId and voteId.
     * The adapter and the list layout are created before either source starts, since both
     * callbacks write into the adapter. The list starts as a linear layout and may switch to a
     * grid once the reply arrives.
     */
    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().showLeftButton();
        getHostActivity().getToolBarHandler().hideRightButton();

        voteMessageId = getArguments().getString(EXTRA_VOTE_MESSAGE_ID);
        this.voteId = getArguments().getString(EXTRA_VOTE_ID);
        resultMode = getArguments().getBoolean(EXTRA_RESULT_MODE);
        getHostActivity().setTitle(resultMode ? R.string.vote_detail_v2_result_title : R.string.vote_detail_v2_polling_title);

        adapter = new VoteDetailV2Adapter(getContext(), this);
        configureLayoutManager(false);
        mRecyclerView.setItemAnimator(null);

        // Run once the RecyclerView has been attached
        mRecyclerView.post(this::hideLoading);

        // 載入DB
        getLoaderManager().restartLoader(LOADER_ID, null, this);

        fetchVoteDetail();
    }

    /**
     * Does nothing once the fragment has no context, since this posted call may run after the
     * fragment is detached.
     */
    private void hideLoading() {
        if (getContext() == null) {
            return;
        }

        getHostActivity().getDialogHelper().hideLoading();
    }

    /**
     * Grid mode uses an auto-fit grid sized by the grid item width dimension; otherwise a vertical
     * linear list is used. Called with false during setup and again with the reply's display mode.
     */
    private void configureLayoutManager(boolean isGrid) {
        if (isGrid) {
            final int itemWidth = getResources().getDimensionPixelSize(R.dimen.vote_detail_v2_grid_item_width);
            GridAutofitLayoutManager layoutManager = new GridAutofitLayoutManager(getContext(), itemWidth);
            mRecyclerView.setLayoutManager(layoutManager);

        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * The left toolbar button closes the screen. The right tick button submits, but is ignored in
     * result mode and, through onNotFound, before the vote has started.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;
            case R.id.toolbar_right_imageview:
                if (resultMode) return;

                if (!onNotFound()) return;
                submitVote();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Returns false and shows the not-started message while the current time is before voteStart;
     * the double is truncated to a long before DateTimeUtils converts it for the comparison with
     * System.currentTimeMillis.
     */
    private boolean onNotFound() {
        if (System.currentTimeMillis() < DateTimeUtils.toMillis((long) voteStart)) {
            getHostActivity().getDialogHelper().showMessage(R.string.vote_detail_v2_not_started);
            return false;
        }

        return true;
    }

    /**
     * Multiple-choice votes with fewer than minChoice selections are stopped with a message; for
     * example minChoice 2 with one selection shows the minimum message and sends nothing.
     * Single-choice votes skip the count check. The progress shown here is hidden when the
     * VoteAnswerStateV2 event arrives.
     */
    private void submitVote() {
        if (allowMultipleChoice) {
            List<String> selectedIds = getSelectedOptionIds();
            if (selectedIds.size() < minChoice) {
                getHostActivity().getDialogHelper().showMessage(getString(R.string.vote_detail_v2_min_selection, minChoice));
                return;
            }
        }

        getHostActivity().getDialogHelper().showProgress();
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new VoteAnswerV2Job(voteId, getSelectedOptionIds()));
    }

    /**
     * Copies the adapter's selected id set into a new list; the order follows the set's iteration
     * order.
     */
    private List<String> getSelectedOptionIds() {
        Set<String> selectedOptionIds = adapter.getSelectedOptionIds();
        return new ArrayList<>(selectedOptionIds);
    }

    /**
     * Every event on the stream goes to handleEvent, which ignores types other than the two vote
     * states.
     */
    @Override
    protected io.reactivex.disposables.Disposable createSubscription(io.reactivex.Observable<Object> eventStream) {
        return eventStream
                .subscribe(this::handleEvent);
    }

    private void handleEvent(Object event) throws Exception {
        if (event instanceof VoteAnswerStateV2) {
            onVoteAnswerEvent((VoteAnswerStateV2) event);

        } else if (event instanceof VoteStateV2) {
            onVoteDetailEvent((VoteStateV2) event);

        }
    }

    /**
     * Result of GetVoteDetailV2Job. It hides the progress shown by fetchVoteDetail and binds the
     * vote when submitted is true; otherwise it shows an error dialog whose callback finishes the
     * activity.
     */
    public void onVoteDetailEvent(VoteStateV2 event) {
        getHostActivity().getDialogHelper().hideProgress();

        if (event.submitted) {
            bindVoteResponse(event.vote);
        } else {
            // get error.
            getHostActivity().getDialogHelper().showErrorDialog((dialog, id) -> {
                finishOnDismiss(dialog, id);
            });
        }
    }

    @SuppressWarnings("unused")
    private void finishOnDismiss(DialogInterface dialog, int which) {
        getHostActivity().finish();
    }

    /**
     * Result of VoteAnswerV2Job. When submitted is false, the progress is hidden and nothing else
     * happens.
     */
    public void onVoteAnswerEvent(VoteAnswerStateV2 event) {
        getHostActivity().getDialogHelper().hideProgress();

        if (event.submitted) {
            final VoteAnswerResponseV2 response = event.answer;
            handleVoteAnswerResponse(response);
        }
    }

    /**
     * A null response counts as failure. On success the tick is hidden and a confirmation is
     * shown; failure shows a plain error dialog and leaves the screen and the selection as they
     * were.
     */
    private void handleVoteAnswerResponse(VoteAnswerResponseV2 response) {
        final boolean isSuccess = (response != null) ? response.isSuccess : false;

        if (isSuccess) {
            // 投票成功
            getHostActivity().getToolBarHandler().hideRightButton();
            getHostActivity().getDialogHelper().showMessage(R.string.vote_detail_v2_vote_success, (dialog, which) -> {
                onVoteSuccessConfirmed(dialog, which);
            });

        } else {
            getHostActivity().getDialogHelper().showErrorDialog();
        }
    }

    /**
     * When results are public, this switches to result mode and fetches the vote again, so the
     * next bindVoteResponse takes the result branch; otherwise it closes the screen.
     */
    @SuppressWarnings("unused")
    private void onVoteSuccessConfirmed(DialogInterface dialog, int which) {
        if (shouldDisplayResult) {
            resultMode = true;
            fetchVoteDetail();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Only LOADER_ID is served. Queries the message-with-attachments URI for the row whose message
     * id equals voteMessageId. Rows are ordered by update date newest first, then by message id,
     * then by attachment id.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id != LOADER_ID) {
            return null;
        }

        String[] selectProjection = MessageDetailReader.getProjection();
        String selectSelection = "message." + SoltenorContent.Message.Columns.ID.getColumnName() + " = ?";
        String[] selectSelectionArgs = new String[] { voteMessageId };
        String sortOrder = "message." + SoltenorContent.Message.Columns.UPDATE_DATE.getColumnName() + " DESC, message."
                + SoltenorContent.Message.Columns.ID.getColumnName()
                + ", attachment."
                + SoltenorContent.Attachment.Columns.ID.getColumnName();

        return new CursorLoader(getActivity(),
                CustomSoltenorProvider.ProviderUris.messageAttachmentUri,
                selectProjection,
                selectSelection,
                selectSelectionArgs,
                sortOrder);
    }

    /**
     * The cursor is handed to a fresh NewsDetailLoadTask, which reports through taskCallback, that
     * is bindDetail.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == LOADER_ID) {
            cancelLoadTask();
            loadTask = new NewsDetailLoadTask(data, taskCallback);
            loadTask.execute();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Cancels with interruption allowed and drops the reference.
     */
    private void cancelLoadTask() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * Shows progress and queues GetVoteDetailV2Job for voteId in the background; the reply comes
     * back later as a VoteStateV2 event, not as a return value.
     */
    private void fetchVoteDetail() {
        getHostActivity().getDialogHelper().showProgress();
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetVoteDetailV2Job(voteId));
    }

    /**
     * Returns true only when the current time is past vote_end and the screen is not in result
     * mode, and in that case it shows the expired message as a side effect. In result mode it
     * always returns false.
     */
    private boolean isVoteExpired(double voteEnd, boolean isResultMode) {
        if (System.currentTimeMillis() > DateTimeUtils.toMillis((long) voteEnd) && !isResultMode) {
            getHostActivity().getDialogHelper().showMessage(R.string.vote_detail_v2_expired);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Used when result mode is requested but the vote does not display results; confirming the
     * message closes the screen.
     */
    private void showResultNotPublic() {
        getHostActivity().getDialogHelper().showMessage(R.string.vote_detail_v2_vote_result_not_public, (dialog, which) -> {
            onResultNotPublicConfirmed(dialog, which);
        });
    }

    @SuppressWarnings("unused")
    private void onResultNotPublicConfirmed(DialogInterface dialog, int which) {
        getActivity().finish();
    }

    /**
     * Used when binding the reply throws; confirming the dialog closes the screen.
     */
    private void showLoadError() {
        getHostActivity().getDialogHelper().showErrorDialog((dialog, which) -> {
            onLoadErrorConfirmed(dialog, which);
        });
    }

    @SuppressWarnings("unused")
    private void onLoadErrorConfirmed(DialogInterface dialog, int which) {
        getHostActivity().finish();
    }

    /**
     * Copies the reply into the fields and chooses list or grid from option_display_mode. It then
     * gives the adapter its rules, title and content and sets it on the list. Options are sorted
     * by order in place, so orders 3, 1, 2 become 1, 2, 3. Result mode shows results or the
     * not-public message, and polling mode binds selectable options. Any exception in these steps
     * is logged and turned into the load error dialog.
     */
    private void bindVoteResponse(VoteResponseV2 response) {
        try {
            this.voteResponse = response;

            voteStart = response.vote_start;
            voteEnd = response.vote_end;
            // Runs before the flags below are read, and it may show the expired message at once.
            isExpired = isVoteExpired(voteEnd, resultMode);

            shouldDisplayResult = response.should_display_result;
            allowMultipleChoice = response.allow_multiple_choice;
            isRevisible = response.is_revisible;
            hasMyVote = response.has_my_vote;

            minChoice = response.min_choice;
            maxChoice = response.max_choice;

            final boolean isGrid = (response.option_display_mode == VoteResponseV2.DISPLAY_MODE_GRID);
            adapter.setGridMode(isGrid);
            configureLayoutManager(isGrid);

            adapter.setSelectionRules(allowMultipleChoice, maxChoice, minChoice);
            adapter.setTitleAndContent(response.title, response.detail);
            // The adapter is attached here rather than in getProjection, so the list stays empty
            // until the first reply is bound.
            mRecyclerView.setAdapter(adapter);

            List<VoteResponseV2.Option> options = response.options;

            Collections.sort(options, (o1, o2) -> {
                return o1.order - o2.order;
            });

            if (resultMode) {
                if (shouldDisplayResult) {
                    bindResultOptions(options);
                }
                else {
                    showResultNotPublic();
                }
            }
            else {
                bindOptions(options);

                // Marks the vote as already cast only when the user has voted, revision is not
                // allowed and the vote has not expired. For example has_my_vote true, is_revisible
                // false and a time before vote_end give true, while is_revisible true gives false.
                if (response.has_my_vote && !response.is_revisible && !isExpired) {
                    adapter.setAlreadyVoted(true);
                }
                else {
                    adapter.setAlreadyVoted(false);
                }
            }

            // Show the list after a short delay
            mRecyclerView.postDelayed(this::showRecyclerView, 320);

        } catch (Exception ex) {
            CommonLogger.logException(ex);
            showLoadError();
        }
    }

    private void showRecyclerView() {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Locks the adapter and hides the tick when the user has voted and may not revise, or when the
     * vote has expired. The selection is then rebuilt from the reply: each option whose
     * is_my_option equals 1 is preselected, so earlier answers show as checked even when locked.
     */
    private void bindOptions(List<VoteResponseV2.Option> options) {
        if ((hasMyVote && !isRevisible) || isExpired) {
            getHostActivity().getToolBarHandler().hideRightButton();
            adapter.setLocked(true);
        }
        adapter.setOptions(options);
        adapter.clearSelectedOptions();

        for (VoteResponseV2.Option option : options) {
            if (option.is_my_option == 1) {
                adapter.addSelectedOption(option.option_id);
            }
        }
    }

    /**
     * Sums every option's count into the total the adapter uses for results; counts 4 and 6 give
     * 10, and an empty option list gives 0. Results are always shown locked and with no selection.
     */
    private void bindResultOptions(List<VoteResponseV2.Option> options) {
        int totalCount = 0;
        for (VoteResponseV2.Option option : options) {
            totalCount += option.count;
        }

        adapter.setLocked(true);
        adapter.setShowResults(true);
        adapter.setOptions(options);
        adapter.setTotalVoteCount(totalCount);
        adapter.clearSelectedOptions();
    }

    /**
     * Ignores results that arrive after the fragment has lost its activity or view, and null
     * results from the task.
     */
    private void bindDetail(NewsDetailFragment.NewsDetailInfo detailData) {
        if (getActivity() == null
                || getView() == null
                || detailData == null) {

            return;
        }

        this.detailData = detailData;

        // The loader path and the job path run independently, so this content may arrive before or
        // after bindVoteResponse; both write into the same adapter.
        adapter.setContent(detailData.contentHtml);

        // markMessageRead
        if (!hasSavedVote) {
            hasSavedVote = true;
            SoltenorHelper.markMessageRead(getContext(), voteMessageId, this.detailData.chatIds);
        }
    }

    //------------------------
    // Load Callback
    //------------------------

    private NewsDetailLoadTask.OnDetailLoadedListener taskCallback
            = this::bindDetail;

    /**
     * Enables the tick only when at least one option is selected, and attaches this fragment as
     * its click listener only then; with no selection the listener is cleared, so a tap on the
     * tick does not reach onClick.
     */
    private void updateToolbarTick() {
        boolean isEnabled = !adapter.getSelectedOptionIds().isEmpty();
        getHostActivity().getToolBarHandler().setRightButton(R.drawable.toolbar_tick, isEnabled);
        getHostActivity().getToolBarHandler().getRightImageView().setOnClickListener(isEnabled ? this : null);
    }

    /**
     * Called by the adapter whenever its selection changes.
     */
    @Override
    public void onSelectionChanged() {
        updateToolbarTick();
    }

    /**
     * Opens the option detail screen at the tapped option and passes it a copy of the current
     * selection. Read-only mode follows the adapter's lock and result mode follows its result
     * display. The selection the screen returns is applied in onActivityResult.
     */
    @Override
    public void onOptionClick(String optionId) {
        // The vote is handed over through SoltenorHelper rather than the intent. The option detail
        // screen reads it back with getCurrentVote.
        SoltenorHelper.setCurrentVote(this.voteResponse);

        Intent intent = new Intent(getContext(), VoteDetailV2OptionDetailActivity.class);
        intent.putExtra(VoteDetailV2OptionDetailFragment.EXTRA_INIT_OPTION_ID, optionId);
        intent.putExtra(VoteDetailV2OptionDetailFragment.EXTRA_SELECTED_OPTION_IDS, new ArrayList<>(getSelectedOptionIds()));
        intent.putExtra(VoteDetailV2OptionDetailFragment.EXTRA_IS_READ_ONLY_MODE, adapter.isLocked());
        intent.putExtra(VoteDetailV2OptionDetailFragment.EXTRA_IS_RESULT_MODE, adapter.isShowResults());
        startActivityForResult(intent, REQUEST_CHECK_SINGLE_OPTION_SELECTION);
    }

    /**
     * Only a RESULT_OK reply to the option detail request is applied, and the returned ids replace
     * the adapter's selection entirely. The tick is refreshed only while the adapter is unlocked,
     * so a locked vote keeps its tick hidden.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CHECK_SINGLE_OPTION_SELECTION
                || resultCode != Activity.RESULT_OK) {
            return;
        }
        final ArrayList<String> returnIds = data.getStringArrayListExtra(VoteDetailV2OptionDetailFragment.OPT_DETAIL_EXTRA_RETURN_SELECTED_OPTION_IDS);
        adapter.clearSelectedOptions();
        adapter.addSelectedOptions(returnIds);

        if (!adapter.isLocked()) {
            updateToolbarTick();
        }
    }
}
