/*
 * Shows one vote either as a ballot or as its results. A CursorLoader reads the vote's message row
 * and passes it through a NewsDetailLoadTask, which fills the date and avatar and marks the
 * message read. Separately, a GetVoteDetailJob fetches the vote, and the outcome comes back as a
 * VoteState event. Events from createSubscription go to dispatchEvent, which calls bindVote to
 * render either selectable answer rows or percentage bars. Selecting rows arms the toolbar tick,
 * which queues a VoteAnswerJob whose VoteAnswerState outcome drives the success or error dialogs.
 * getProjection touches bound views and sets newsUiHook, so it must run after onCreateView and
 * before any event arrives.
 */
package com.galvinia.soltenor.fragment;

import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.VoteAnswerResponse;
import com.galvinia.soltenor.api.model.VoteResponse;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.VoteAnswerState;
import com.galvinia.soltenor.event.VoteState;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.NewsUiHook;
import com.galvinia.soltenor.job.GetVoteDetailJob;
import com.galvinia.soltenor.job.VoteAnswerJob;
import com.galvinia.soltenor.loaderQuery.cursor.MessageDetailReader;
import com.galvinia.soltenor.task.NewsDetailLoadTask;
import com.galvinia.soltenor.ui.ExternalLinkWebViewClient;
import com.galvinia.soltenor.util.SoltenorHelper;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoteDetailFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Argument keys written by newInstance and read back in getProjection.
     */
    private static final String EXTRA_VOTE_MESSAGE_ID = "EXTRA_VOTE_MESSAGE_ID";
    private static final String EXTRA_RESULT_MODE = "EXTRA_RESULT_MODE";
    private static final String EXTRA_VOTE_ID = "EXTRA_VOTE_ID";

    /**
     * Filled by the view binder in onCreateView and nulled in onDestroyView.
     */
    TextView mNameTextView;
    TextView mDateTextView;
    ImageView mAvatarImageView;
    TextView mContentTextView;
    LinearLayout mAnswerAndResultLayout;
    TextView mAlreadyVotedTextView;
    ScrollView mScrollView;
    ViewStub mContentWebviewStub;

    /**
     * Created from mContentWebviewStub on the first renderContent call and reused by later calls.
     */
    private WebView contentWebView;
    /**
     * Maps option id to its result row; renderResults rebuilds it so its second pass can find each
     * row again.
     */
    private HashMap<String, View> optionViews = new HashMap<>();
    /**
     * Answer rows currently selected, in click order; their tags (option ids) are what submitVote
     * sends.
     */
    private ArrayList<View> selectedViews = new ArrayList<>();
    /**
     * Picasso keeps only weak references to Target objects, so holding them here keeps the
     * anonymous targets alive until their images arrive.
     */
    private List<Target> pendingTargets = new ArrayList<>();

    private String voteMessageId;
    private String voteId;
    /**
     * Raw vote times from VoteResponse; each comparison casts them to long, dropping any fraction,
     * before DateTimeUtils.toMillis converts them.
     */
    private double voteStart, voteEnd;
    private boolean resultMode;
    /**
     * Decides what happens when the success dialog is dismissed: reload in result mode, or close
     * the activity.
     */
    private boolean shouldDisplayResult;
    private boolean allowMultipleChoice, isRevisible;
    /**
     * Together with isRevisible and voteEnded, this locks the answer rows and hides the tick once
     * the user's vote can no longer change.
     */
    private boolean hasMyVote;
    private boolean voteEnded;
    /**
     * Ensures markMessageRead runs at most once per fragment instance, even if the loader delivers
     * several cursors.
     */
    private boolean markedRead;

    private NewsDetailFragment.NewsDetailInfo newsDetail;
    private NewsDetailLoadTask parseTask;
    private NewsUiHook newsUiHook;
    /**
     * Receives each parsed result from NewsDetailLoadTask.
     */
    private NewsDetailLoadTask.OnDetailLoadedListener callback = newsDetail -> {
        bindNewsDetail(newsDetail);
    };

    /**
     * messageId selects the provider row, id is the vote id given to both jobs, and resultMode
     * chooses results over the ballot.
     */
    public static VoteDetailFragment newInstance(String messageId, String id, boolean resultMode) {
        VoteDetailFragment detailFragment = new VoteDetailFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_VOTE_MESSAGE_ID, messageId);
        args.putBoolean(EXTRA_RESULT_MODE, resultMode);
        args.putString(EXTRA_VOTE_ID, id);
        detailFragment.setArguments(args);
        return detailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vote_detail, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void getProjection() {
        // The hook is needed by the visibility check and both hook calls further down, so it is
        // created first.
        newsUiHook = (NewsUiHook) HookRegistry.createHook("NEWS_UI");
        getHostActivity().getToolBarHandler().showLeftButton();
        getHostActivity().getToolBarHandler().hideRightButton();
        voteMessageId = getArguments().getString(EXTRA_VOTE_MESSAGE_ID);
        voteId = getArguments().getString(EXTRA_VOTE_ID);
        resultMode = getArguments().getBoolean(EXTRA_RESULT_MODE);
        // Hides the avatar up front; loadAvatar repeats the same check when the detail arrives.
        if(!newsUiHook.isResultVisible()){
            mAvatarImageView.setVisibility(View.GONE);
        }
        getHostActivity().setTitle(resultMode ? R.string.vote_detail_result_title : R.string.vote_detail_polling_title);
        // restartLoader discards any existing loader 0, so each call runs a fresh query.
        getLoaderManager().restartLoader(0, null, this);
        // Shows a progress dialog that onVoteDetailEvent hides when the job's event arrives.
        requestVoteDetail();
        mAlreadyVotedTextView.setText(newsUiHook.getAlreadyVotedRes(voteMessageId));
        newsUiHook.configureToolBarWithTitle(getHostActivity().getToolBarHandler(), this, voteMessageId);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;
            case R.id.toolbar_right_imageview:
                if (!resultMode && onNotFound()) {
                    submitVote();
                }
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
     * Returns false and shows a "not started" message when the current time is before voteStart;
     * otherwise voting is allowed. The end time is not checked here.
     */
    private boolean onNotFound() {
        if (System.currentTimeMillis() < DateTimeUtils.toMillis((long) voteStart)) {
            getHostActivity().getDialogHelper().showMessage(R.string.vote_detail_not_started);
            return false;
        }
        return true;
    }

    private void submitVote() {
        // An empty selection queues nothing and shows no progress dialog.
        if (selectedViews.isEmpty()) {
            return;
        }
        // Hidden again by onVoteAnswerEvent whether or not the submission succeeded.
        getHostActivity().getDialogHelper().showProgress();
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new VoteAnswerJob(voteId, getSelectedOptionIds()));
    }

    private List<String> getSelectedOptionIds() {
        // Ids come out in the same order as selectedViews; each tag is the option_id set in
        // renderAnswers.
        List<String> optionIds = new ArrayList<>(selectedViews.size());
        for (View optionView : selectedViews) {
            optionIds.add((String) optionView.getTag());
        }
        return optionIds;
    }

    @Override
    protected io.reactivex.disposables.Disposable createSubscription(io.reactivex.Observable<Object> observable) {
        // Every emitted object is handed on, and dispatchEvent ignores any type other than the two
        // it routes.
        return observable.subscribe(event -> {
            dispatchEvent(event);
        });
    }

    /**
     * A VoteState carries the vote detail (a VoteResponse). A VoteAnswerState carries the result
     * of a submission.
     */
    private void dispatchEvent(Object event) throws Exception {
        if (event instanceof VoteAnswerState) {
            onVoteAnswerEvent((VoteAnswerState) event);
        } else if (event instanceof VoteState) {
            onVoteDetailEvent((VoteState) event);
        }
    }

    public void onVoteAnswerEvent(VoteAnswerState event) {
        // The progress dialog is hidden in both branches. A failed submission shows an error
        // dialog whose dismissal closes the activity.
        getHostActivity().getDialogHelper().hideProgress();
        if (event.submitted) {
            VoteAnswerResponse answerResponse = event.answer;
            handleAnswerResponse(answerResponse);
        } else {
            getHostActivity().getDialogHelper().showErrorDialog((dialog, which) -> {
                onAnswerErrorDismissed(dialog, which);
            });
        }
    }

    private void onAnswerErrorDismissed(DialogInterface dialog, int which) {
        getHostActivity().finish();
    }

    public void onVoteDetailEvent(VoteState event) {
        getHostActivity().getDialogHelper().hideProgress();
        // When the event is not marked submitted, only the progress dialog is hidden and the
        // screen keeps its current content.
        if (event.submitted) {
            VoteResponse vote = event.vote;
            bindVote(vote);
        }
    }

    private void handleAnswerResponse(VoteAnswerResponse answerResponse) {
        // A null response is treated as a failure, which shows an error without closing the
        // screen.
        boolean success = answerResponse != null ? answerResponse.isSuccess : false;
        if (success) {
            // Hiding the tick stops the same answer from being sent again from the toolbar.
            getHostActivity().getToolBarHandler().hideRightButton();
            getHostActivity().getDialogHelper().showMessageDialog(newsUiHook.getSuccessRes(voteMessageId), (dialog, which) -> {
                onAnswerSuccessDismissed(dialog, which);
            });
        } else {
            getHostActivity().getDialogHelper().showError();
        }
    }

    private void onAnswerSuccessDismissed(DialogInterface dialog, int which) {
        // Setting resultMode before the new request makes the next bindVote call render results in
        // place of the ballot.
        if (shouldDisplayResult) {
            resultMode = true;
            requestVoteDetail();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only loader id 0 exists. It joins message and attachment rows for this message id,
        // ordered by newest update first, then message id, then attachment id. Any other id
        // returns null.
        switch (id) {
            case 0:
                return new CursorLoader(getActivity(), CustomSoltenorProvider.ProviderUris.messageAttachmentUri,
                        MessageDetailReader.getProjection(),
                        "message." + SoltenorContent.Message.Columns.ID.getName() + " = ?",
                        new String[]{voteMessageId},
                        "message." + SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " DESC, "
                                + "message." + SoltenorContent.Message.Columns.ID.getName() + ", "
                                + "attachment." + SoltenorContent.Attachment.Columns.ID.getName());
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        handleCursorLoaded(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    public void handleCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case 0:
                // Cancels any parse that is still running so that only the task built from the
                // newest cursor continues.
                cancelParseTask();
                parseTask = new NewsDetailLoadTask(cursor, callback);
                parseTask.execute();
                break;
        }
    }

    private void cancelParseTask() {
        if (parseTask != null) {
            parseTask.cancel(true);
            parseTask = null;
        }
    }

    private void requestVoteDetail() {
        getHostActivity().getDialogHelper().showProgress();
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetVoteDetailJob(voteId));
    }

    private boolean isVotingEnded(double voteEnd, boolean resultMode) {
        // True only when the current time is past voteEnd and the screen is not in result mode. In
        // that case it also shows the hook's expired message as a side effect, so in result mode
        // it always returns false.
        if (System.currentTimeMillis() > DateTimeUtils.toMillis((long) voteEnd) && !resultMode) {
            int message = newsUiHook.getExpiredRes(voteMessageId);
            getHostActivity().getDialogHelper().showMessage(message);
            return true;
        }
        return false;
    }

    private void showResultNotPublic() {
        getHostActivity().getDialogHelper().showMessageDialog(R.string.vote_detail_vote_result_not_public, (dialog, which) -> {
            onResultNotPublicDismissed(dialog, which);
        });
    }

    private void onResultNotPublicDismissed(DialogInterface dialog, int which) {
        getActivity().finish();
    }

    private void showLoadError() {
        getHostActivity().getDialogHelper().showErrorDialog((dialog, which) -> {
            onLoadErrorDismissed(dialog, which);
        });
    }

    private void onLoadErrorDismissed(DialogInterface dialog, int which) {
        getHostActivity().finish();
    }

    private void renderContent(String html) {
        // The first call inflates the stub and configures the WebView; later calls reuse it and
        // only load new HTML. Scrollbars and zoom controls are turned off, long presses are
        // swallowed, and link handling goes to ExternalLinkWebViewClient.
        if (contentWebView == null) {
            contentWebView = (WebView) mContentWebviewStub.inflate();
            contentWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            contentWebView.setVerticalScrollBarEnabled(false);
            contentWebView.setHorizontalScrollBarEnabled(false);
            contentWebView.getSettings().setBuiltInZoomControls(false);
            contentWebView.getSettings().setDisplayZoomControls(false);
            contentWebView.setOnLongClickListener(view -> {
                return consumeLongClick(view);
            });
            contentWebView.setWebViewClient(new ExternalLinkWebViewClient());
        }
        getHostActivity().applyLocale();
        // The body is wrapped with the app's styling before being loaded as UTF-8 text/html.
        html = SoltenorHelper.wrapHtmlWithStyle(html);
        contentWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    private void bindVote(VoteResponse vote) {
        // Any exception while binding, such as a missing field in the response, is logged and
        // shown through showLoadError, whose dismissal closes the activity.
        try {
            voteStart = vote.vote_start;
            voteEnd = vote.vote_end;
            // voteEnded must be computed before renderAnswers runs, because it decides whether
            // rows stay clickable.
            voteEnded = isVotingEnded(voteEnd, resultMode);
            mNameTextView.setText(vote.title);
            if (TextUtils.isEmpty(vote.title)) {
                mNameTextView.setVisibility(View.GONE);
            } else {
                mNameTextView.setVisibility(View.VISIBLE);
            }
            // When the hook's isAnonymousAllowed is true, detail is rendered as HTML in the
            // WebView and the text view is hidden; otherwise detail is shown as plain text.
            if (newsUiHook.isAnonymousAllowed()) {
                renderContent(vote.detail);
                mContentTextView.setVisibility(View.GONE);
            } else {
                mContentTextView.setText(vote.detail);
            }
            // These flags must be set before renderAnswers runs, because it reads hasMyVote,
            // isRevisible and allowMultipleChoice (through the click listener).
            shouldDisplayResult = vote.should_display_result;
            allowMultipleChoice = vote.allow_multiple_choice;
            isRevisible = vote.is_revisible;
            hasMyVote = vote.has_my_vote;
            if (resultMode) {
                if (shouldDisplayResult) {
                    renderResults(vote.options);
                } else {
                    // Result mode with private results shows a dialog whose dismissal closes the
                    // activity.
                    showResultNotPublic();
                }
            } else {
                renderAnswers(vote.options);
                // The "already voted" note appears only when the user has voted, cannot revise the
                // vote, and voting is still open.
                if (vote.has_my_vote && !vote.is_revisible && !voteEnded) {
                    mAlreadyVotedTextView.setVisibility(View.VISIBLE);
                } else {
                    mAlreadyVotedTextView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
            showLoadError();
        }
    }

    private void renderAnswers(List<VoteResponse.Option> options) {
        // Rows are rebuilt from scratch on each bind; each row is tagged with its option_id for
        // submission.
        mAnswerAndResultLayout.removeAllViews();
        newsUiHook.decorateLayout(voteMessageId, mAnswerAndResultLayout);
        int answerLayoutRes = newsUiHook.getAnswerLayoutRes(voteMessageId);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        for (VoteResponse.Option option : options) {
            View convertView = inflater.inflate(answerLayoutRes, mAnswerAndResultLayout, false);
            TextView mOptionContentTextView = (TextView) convertView.findViewById(R.id.vote_answer_textview);
            ImageView mOptionImageView = (ImageView) convertView.findViewById(R.id.vote_answer_imageview);
            // Literal "<br>" tags are stripped before parsing, and any img sources go through
            // PicassoImageGetter into this row's ImageView.
            mOptionContentTextView.setText(Html.fromHtml(option.content.replaceAll("<br>", ""), new PicassoImageGetter(mOptionImageView), null));
            newsUiHook.decorateView(voteMessageId, convertView);
            convertView.setTag(option.option_id);
            convertView.setOnClickListener(new OptionClickListener());
            // performClick runs the OptionClickListener, so options the user already picked show
            // as selected and arm the tick. With single choice, each such click clears the
            // previous pick. This happens before the listener may be removed below.
            if (option.is_my_option == 1) {
                convertView.performClick();
            }
            if ((hasMyVote && !isRevisible) || voteEnded) {
                convertView.setOnClickListener(null);
            }
            mAnswerAndResultLayout.addView(convertView);
        }
        // Runs after the loop so that it overrides any tick the preselecting clicks enabled.
        if ((hasMyVote && !isRevisible) || voteEnded) {
            getHostActivity().getToolBarHandler().hideRightButton();
        }
    }

    /**
     * Uses two passes because each percentage needs the total of all counts, which is only known
     * after the first loop. It scrolls to the top because this layout replaces the answer rows.
     */
    private void renderResults(List<VoteResponse.Option> options) {
        mAnswerAndResultLayout.removeAllViews();
        mScrollView.scrollTo(0, 0);
        newsUiHook.decorateLayout(voteMessageId, mAnswerAndResultLayout);
        optionViews.clear();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        int totalVotes = 0;
        for (VoteResponse.Option option : options) {
            View convertView = inflater.inflate(R.layout.view_vote_result, mAnswerAndResultLayout, false);
            TextView mOptionContentTextView = (TextView) convertView.findViewById(R.id.vote_result_content_textview);
            ImageView mOptionImageView = (ImageView) convertView.findViewById(R.id.vote_result_imageview);
            mOptionContentTextView.setText(Html.fromHtml(option.content.replaceAll("<br>", ""), new PicassoImageGetter(mOptionImageView), null));
            convertView.setTag(option.option_id);
            optionViews.put(option.option_id, convertView);
            mAnswerAndResultLayout.addView(convertView);
            totalVotes += option.count;
        }
        for (VoteResponse.Option option : options) {
            View convertView = optionViews.get(option.option_id);
            TextView mPercentageTextView = (TextView) convertView.findViewById(R.id.vote_result_content_percentage_textview);
            // A zero count or a zero total shows a formatted 0 and leaves the bar weights as the
            // layout defines them. This also avoids dividing by zero.
            if (option.count <= 0 || totalVotes == 0) {
                mPercentageTextView.setText(newsUiHook.formatVotePercent(getContext(), 0, 0));
            } else {
                View mProgressView = convertView.findViewById(R.id.vote_result_progress_view);
                View mEmptyView = convertView.findViewById(R.id.vote_result_empty_view);
                // Counts 3 and 1 give a total of 4, so 75.0 and 25.0. Counts 1 and 2 give 33.33
                // and 66.67, which truncate to weights 33 and 66. The bar and the empty part
                // always sum to 100 (33+67), while the text still receives 33.33.
                float percent = (option.count / (totalVotes * 1.0f)) * 100;
                int progressWeight = Math.min(Math.max((int) percent, 0), 100);
                LinearLayout.LayoutParams progressParams = (LinearLayout.LayoutParams) mProgressView.getLayoutParams();
                progressParams.weight = progressWeight;
                progressParams = (LinearLayout.LayoutParams) mEmptyView.getLayoutParams();
                progressParams.weight = 100 - progressWeight;
                percent = Math.min(Math.max(percent, 0), 100);
                mPercentageTextView.setText(newsUiHook.formatVotePercent(getContext(), option.count, percent));
                convertView.invalidate();
            }
        }
    }

    private void bindNewsDetail(NewsDetailFragment.NewsDetailInfo newsDetail) {
        // Drops results that arrive after the fragment has lost its activity or view, and ignores
        // a null result.
        if(getActivity() == null || getView() == null || newsDetail == null) {
            return;
        }
        this.newsDetail = newsDetail;
        mDateTextView.setText(newsDetail.dateText);
        loadAvatar();
        if (!markedRead) {
            markedRead = true;
            SoltenorHelper.markMessageRead(getContext(), voteMessageId, this.newsDetail.chatIds);
        }
    }

    private void loadAvatar() {
        // Creates a fresh hook rather than using the field, then repeats the result-visibility
        // check made in getProjection.
        NewsUiHook newsUiHook = (NewsUiHook) HookRegistry.createHook("NEWS_UI");
        if(!newsUiHook.isResultVisible()){
            mAvatarImageView.setVisibility(View.GONE);
            return;
        }
        mAvatarImageView.setVisibility(View.VISIBLE);
        Picasso.with(getActivity()).load(ApiHelper.buildUrl("", true)).placeholder(R.drawable.vote_avatar_placeholder)
                .resizeDimen(R.dimen.news_item_avatar_img_size, R.dimen.news_item_avatar_img_size).centerCrop().into(mAvatarImageView);
    }

    private static boolean consumeLongClick(View view) {
        // Returning true marks the long press as handled, so the WebView's default long-press
        // behaviour does not run.
        return true;
    }

    /**
     * With multiple choice, a click toggles the row. With single choice, a click clears every
     * selection and then selects the clicked row, so clicking the current row keeps it selected.
     * The tick is then enabled, and wired to this fragment, only while something is selected.
     */
    private class OptionClickListener implements View.OnClickListener {

        private void clearSelection() {
            for (View tempView : selectedViews) {
                tempView.setSelected(false);
            }
            selectedViews.clear();
        }

        @Override
        public void onClick(View view) {
            if (allowMultipleChoice) {
                if (selectedViews.contains(view)) {
                    deselectOption(view);
                } else {
                    selectOption(view);
                }
            } else {
                clearSelection();
                selectOption(view);
            }
            boolean notEmpty = !selectedViews.isEmpty();
            getHostActivity().getToolBarHandler().setRightButton(R.drawable.toolbar_tick, notEmpty);
            getHostActivity().getToolBarHandler().getRightButton().setOnClickListener(notEmpty ? VoteDetailFragment.this : null);
        }
    }

    private void deselectOption(View view) {
        view.setSelected(false);
        selectedViews.remove(view);
    }

    private void selectOption(View view) {
        selectedViews.add(view);
        view.setSelected(true);
    }

    /**
     * Html.fromHtml asks this getter for each img source. It always returns a zero-size
     * transparent drawable, so nothing appears inline, and loads the real image into the row's
     * ImageView instead.
     */
    private class PicassoImageGetter implements Html.ImageGetter {

        private ImageView imageView;

        PicassoImageGetter(ImageView imageView) {
            this.imageView = imageView;
        }

        private Target createImageTarget() {
            return new Target() {

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                    // Ignores bitmaps that arrive after the fragment is detached.
                    if (getContext() == null || imageView == null) {
                        return;
                    }
                    // The bitmap is set while the view is invisible, and the view is shown again
                    // on the next posted frame.
                    imageView.setVisibility(View.INVISIBLE);
                    imageView.setImageBitmap(bitmap);
                    imageView.post(() -> {
                        showImagePlaceholder();
                    });
                }

                private void showImagePlaceholder() {
                    imageView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBitmapFailed(Drawable drawable) {

                }

                @Override
                public void onPrepareLoad(Drawable drawable) {

                }
            };
        }

        private Drawable transparentDrawable() {
            Drawable empty = getResources().getDrawable(R.drawable.transparent_pixel);
            // Zero bounds mean the returned drawable takes up no space in the rendered text.
            empty.setBounds(0, 0, 0, 0);
            return empty;
        }

        @Override
        public Drawable getDrawable(final String source) {
            // An empty source, or a detached fragment, returns the empty drawable without starting
            // any load.
            if (TextUtils.isEmpty(source) || getContext() == null) {
                return transparentDrawable();
            }
            imageView.setImageResource(R.drawable.chatroom_img_placeholder);
            imageView.setVisibility(View.VISIBLE);
            // The load waits for the next layout so that the ImageView's width is known.
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first callback, so each getDrawable call
                    // triggers only one load; older API levels need the older method name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    // Loads at 80% of the view width, capped at 900: a width of 1080 gives 864,
                    // and 1200 gives 960, which is capped to 900. A height of 0 in resize lets
                    // Picasso keep the aspect ratio.
                    int realWidth = Math.min((int) (imageView.getWidth() * 0.8f), 900);
                    String url = source;
                    // The whole source string is URL-encoded before buildUrl; if encoding throws,
                    // the raw source is used.
                    try {
                        url = URLEncoder.encode(source, "UTF-8");
                    } catch (Exception ex) {
                        CommonLogger.logException(ex);
                    }
                    Target target = createImageTarget();
                    pendingTargets.add(target);
                    Picasso.with(getContext()).load(ApiHelper.buildUrl(url, true))
                            .placeholder(R.drawable.chatroom_img_placeholder).resize(realWidth, 0).centerInside()
                            .into(target);
                }
            });
            return transparentDrawable();
        }
    }
}
