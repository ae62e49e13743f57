/*
 * Shows a paged news list built from five cursor loaders and keeps the toolbar, blank page and
 * unread-message bubble in step with them. getProjection creates the hook and the adapter and
 * starts the message-time, contact and module loaders. The news and emoji loaders start only once
 * the adapter reports data, and restart later for paging, type changes and failed emoji jobs.
 * Loader results are routed by id in dispatchLoaded. Some go straight to the adapter, and others
 * are worked out on an RxJava io thread and applied on the main thread. Scrolling to the end grows
 * the local page by ten rows until onTypeChanged switches to unlimited local loading plus a remote
 * history request.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.activity.NewsPublishActivity;
import com.galvinia.soltenor.adapter.NewsAdapter;
import com.galvinia.soltenor.callback.SettingsSource;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.CountHolder;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.NewsUiHook;
import com.galvinia.soltenor.job.RequestHistoryJob;
import com.galvinia.soltenor.loaderQuery.MessageQueries;
import com.galvinia.soltenor.loaderQuery.NewsGroupQuery;
import com.galvinia.soltenor.loaderQuery.cursor.MessageEmojiReader;
import com.galvinia.soltenor.loaderQuery.cursor.MessageStatusReader;
import com.galvinia.soltenor.loaderQuery.cursor.MsgTimeReader;
import com.galvinia.soltenor.task.MarkNewsReadTask;
import com.galvinia.soltenor.ui.ScrollDetectListView;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.ModuleQueries;
import com.galvinia.soltenor.util.config.PageInfo;
import com.hkgcommunity.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NewsFragment extends BaseSoltenorFragment implements LoaderManager.LoaderCallbacks<Cursor>, NewsAdapter.NewsAdapterListener {
    /**
     * Set by the generated view binder and set back to null by ButterKnife.unbind in
     * onDestroyView.
     */
    ScrollDetectListView mListView;
    View mBlankPageLayout;
    View mNewsMsgBubbleView;
    TextView mNewsMsgBubbleTextView;
    TextView mBlankPageTextView;
    ImageView mBlankPageImageView;

    private NewsAdapter adapter;
    private NewsUiHook uiHook;
    /**
     * True between onPause and onResume; failed emoji jobs show no toast while paused.
     */
    private boolean paused;
    /**
     * Set once, on the first onDataStateChanged that sees news rows, and never reset; scroll
     * paging waits for it.
     */
    private boolean dataLoaded;
    /**
     * Allows one more history step. onTypeChanged sets it and loadMoreIfAtEnd clears it when it
     * uses it, so frequent onScroll calls trigger at most one load each time it is set.
     */
    private boolean historyPending;
    /**
     * Once true, the local queries have no limit and further history comes only from remote
     * requests.
     */
    private boolean historyUnlimited;
    /**
     * Holds the pending background cursor jobs so onDestroyView can drop them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stays -1 until the first onTypeChanged, so that first call always counts as a tab change.
     */
    private int tabType = -1;
    // -1 loads the local history without a limit
    private int historyPage = 1;
    /**
     * Filled from the message-time loader (id 4), and stays -1 if that cursor is empty; sent with
     * each remote history request.
     */
    private long oldestTime = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getProjection() {
        // The hook must be set before anything calls getSearchText, isHookEnabled or
        // updateMsgBubble, because those use uiHook directly.
        uiHook = (NewsUiHook) HookRegistry.createHook("NEWS_UI");
        getHostActivity().getToolBarHandler().setTitle(getTitle());
        getHostActivity().getToolBarHandler().getTitleView().setMaxLines(2);
        if (isStandalone()) {
            getHostActivity().getToolBarHandler().showBackButton();
        }
        mBlankPageTextView.setText(getEmptyTextRes());
        mBlankPageImageView.setImageResource(getBlankImageRes());
        adapter = new NewsAdapter(this, getFragmentManager(), isHookEnabled(), !isRemoteEnabled());
        adapter.setHeaderOptions(hasHeader(), getHeaderText(), getFooterText(), getHeaderIconRes());
        setupScrollListener();
        mListView.setAdapter(adapter);
        updateMsgBubble(SoltenorApp.getInstance().getMode());
        // Only loaders 4 (message time), 1 (contacts) and 3 (modules) start here. The news (0) and
        // emoji (2) queries wait for onDataStateChanged.
        getLoaderManager().restartLoader(4, null, this);
        getLoaderManager().restartLoader(1, null, this);
        getLoaderManager().restartLoader(3, null, this);
    }

    /**
     * Subclasses change the title by overriding onNotFound, which returns the string resource id.
     */
    protected String getTitle() {
        return getString(onNotFound());
    }

    /**
     * A non-empty value narrows the news and emoji queries to chat ids matching it.
     */
    protected String getSearchText() {
        return uiHook.getVoteTitle();
    }

    /**
     * When true, readFlags skips the module cursor and leaves every flag false.
     */
    protected boolean isHookEnabled() {
        return uiHook.isVoteClosed();
    }

    private void setupScrollListener() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {}

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                loadMoreIfAtEnd(firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }

    @Override
    protected Disposable createSubscription(Observable<Object> observable) {
        // Events other than CountHolder and NameToggle reach handleEvent and are ignored.
        return observable.subscribe(this::handleEvent);
    }

    private void handleEvent(Object event) throws Exception {
        if (event instanceof CountHolder) {
            onUnreadCountChanged((CountHolder) event);
        } else if (event instanceof NameToggle) {
            handleJobResult((NameToggle) event);
        }
    }

    public void onUnreadCountChanged(CountHolder msg) {
        updateMsgBubble(msg.count);
    }

    private void loadMoreIfAtEnd(int firstVisible, int visibleCount, int totalCount) {
        // Example: first 5, visible 6, total 11 gives 11 >= 11, so it is the end. The visibleCount
        // > 0 check stops an empty layout (0 + 0 >= 0) from counting as the end.
        final boolean listEnd = (visibleCount > 0 && firstVisible + visibleCount >= totalCount);
        if (historyPending && dataLoaded) {
            // In page mode each step raises the limit by ten rows; page 2 reloads with a limit of
            // 20.
            if (!historyUnlimited && listEnd) {
                historyPending = false;
                ++historyPage;
                CommonLogger.logDebug("load news history from local db, page: " + historyPage);
                getLoaderManager().restartLoader(0, null, this);
                getLoaderManager().restartLoader(2, null, this);
            } else if (listEnd || tabType == 0) {
                CommonLogger.logDebug("load news history from web");
                historyPending = false;
                requestHistory();
            }
        }
    }

    private void requestHistory() {
        // The adapter's history targets go out as JSON together with oldestTime and the fixed
        // value 40. The job runs in the background and sends no result to this method.
        final String app = JsonMapperUtils.toJson(adapter.getHistoryTargets());
        CommonLogger.logDebug("request news history for :" + app + ", time: " + oldestTime);
        SoltenorApp.getInstance().getOrCreateJobManager()
                .addJobInBackground(new RequestHistoryJob(app, oldestTime, 40));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The left icon closes a standalone screen or is passed to the host activity; the right
        // icon opens the publish screen.
        switch (v.getId()) {
            case R.id.toolbar_left_imageview: {
                if (isStandalone()) {
                    getActivity().finish();
                } else {
                    getHostActivity().onClick(v);
                }
                break;
            }
            case R.id.toolbar_right_imageview: {
                openNewsPublish();
                break;
            }
        }
    }

    private void openNewsPublish() {
        Intent i = new Intent(getContext(), NewsPublishActivity.class);
        startActivity(i);
    }

    void openChatScreen(View view) {
        // The cast holds only when the fragment sits in a MainScreenActivity; in any other host it
        // throws ClassCastException.
        MainScreenActivity activity = (MainScreenActivity) getActivity();
        activity.onDrawerItemSelected("CHATS", view);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // These ids must match the ids used with restartLoader and in dispatchLoaded; an unknown
        // id gives no loader.
        switch (id) {
            case 0: return createNewsLoader();
            case 1: return createContactLoader();
            case 2: return createPostLoader();
            case 3: return createModuleLoader();
            case 4: return createMessageLoader();
        }
        return null;
    }

    private Loader<Cursor> createMessageLoader() {
        // The sort string is the message time column followed by a one-row limit clause, so only
        // the first row's time is read later. The throttle keeps content changes from reloading
        // more than once a second.
        CursorLoader loader = new CursorLoader(getContext()
                , SoltenorContent.Message.MESSAGE_URI
                , MsgTimeReader.getProjection()
                , MessageQueries.typeAndExpiryFilter
                , MessageQueries.buildArgs()
                , SoltenorContent.Message.Columns.MSG_TIME.getName() + SqlUtils.limitClause(1)
        );
        loader.setUpdateThrottle(1000);
        return loader;
    }

    private Loader<Cursor> createNewsLoader() {
        String sql = MessageQueries.typeAndExpiryFilter;
        String[] args = MessageQueries.buildArgs();
        // The search filter and its argument are appended together, so the added "like ?"
        // placeholder binds the last argument.
        if (!TextUtils.isEmpty(getSearchText())) {
            sql = appendChatIdFilter(sql);
            args = appendSearchArg(getSearchText(), args);
        }
        CursorLoader loader = new CursorLoader(getContext()
                , CustomSoltenorProvider.ProviderUris.newsMessageAttachmentUri
                , MessageStatusReader.getProjection()
                , sql
                , args
                , MessageQueries.sortOrder + getPageOffset()
        );
        loader.setUpdateThrottle(2000);
        return loader;
    }

    private Loader<Cursor> createContactLoader() {
        // Selects contacts whose type column equals 3.
        CursorLoader loader = new CursorLoader(getContext()
                , SoltenorContent.Contacts.CONTACTS_URI
                , NewsGroupQuery.getColumns()
                , SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName() + " = ?"
                , new String[]{String.valueOf(3)}
                , null
        );
        loader.setUpdateThrottle(1000);
        return loader;
    }

    /**
     * Mirrors the news loader, but uses the user emoji filter and its argument set, with the same
     * search and paging rules.
     */
    private Loader<Cursor> createPostLoader() {
        String sql = MessageQueries.userEmojiFilter;
        String[] args = MessageQueries.buildArgsWithUser();
        if (!TextUtils.isEmpty(getSearchText())) {
            sql = appendChatIdFilter(sql);
            args = appendSearchArg(getSearchText(), args);
        }
        CursorLoader loader = new CursorLoader(getContext()
                , CustomSoltenorProvider.ProviderUris.messageEmojiMessageUri
                , MessageEmojiReader.getProjection()
                , sql
                , args
                , MessageQueries.sortOrder + getPageOffset()
                );
        loader.setUpdateThrottle(1500);
        return loader;
    }

    private String getPageOffset() {
        // Example: page 3 gives limitClause(30), while page -1 gives an empty string and so no
        // limit.
        return historyPage != -1 ? SqlUtils.limitClause(historyPage * 10) : "";
    }

    private String appendChatIdFilter(String result) {
        result += " and message." + SoltenorContent.Message.Columns.CHAT_ID.getName() + " like ?";
        return result;
    }

    /**
     * Example: args {"a","b"} and title "x" give {"a","b","%x%"}, so the LIKE matches chat ids
     * containing the title anywhere.
     */
    private String[] appendSearchArg(String title, String[] args) {
        String[] newArgs = new String[args.length + 1];
        System.arraycopy(args, 0, newArgs, 0, args.length);
        newArgs[newArgs.length - 1] = "%" + title + "%";
        return newArgs;
    }

    private Loader<Cursor> createModuleLoader() {
        CursorLoader loader = new CursorLoader(getContext()
                , SoltenorContent.Module.moduleUri
                , ModuleQueries.NewsQuery.getProjection()
                , Keys.moduleIdColumn + " = ? or " + Keys.moduleIdColumn + " = ? or " + Keys.moduleIdColumn + " = ?"
                , new String[] {"message_comment", "message_emoji", "news_app"}
                , null
        );
        loader.setUpdateThrottle(1000);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        dispatchLoaded(loader, data);
    }

    public void dispatchLoaded(Loader<Cursor> loader, Cursor data) {
        // Contacts (1) and emoji (2) cursors go straight to the adapter. News (0), modules (3) and
        // message time (4) go through background work first.
        switch (loader.getId()) {
            case 4: {
                loadLastTimeAsync(data);
                break;
            }
            case 1: {
                adapter.swapGroupCursor(data);
                break;
            }
            case 0: {
                loadCountAsync(data);
                break;
            }
            case 2: {
                adapter.swapEmojiCursor(data);
                break;
            }
            case 3: {
                loadFlagsAsync(data);
                break;
            }
        }
    }

    private void loadCountAsync(Cursor cursor) {
        // getCount can make a cursor fill its window, which is slow on a large result, so the
        // count runs on an io thread. The cursor is handed to the adapter only afterwards.
        final Disposable subscription = Observable.fromCallable(() -> countRows(cursor))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Integer integer) -> applyCount(cursor, integer), (Consumer<Throwable>) CommonLogger::logThrowable);
        disposables.add(subscription);
    }

    private static Integer countRows(Cursor cursor) throws Exception {
        return cursor == null ? 0 : cursor.getCount();
    }

    private void applyCount(Cursor cursor, Integer count) throws Exception {
        // The result comes back later, so the fragment may be detached or not yet set up; in that
        // case both the count and the cursor are dropped.
        if (getContext() == null || adapter == null) {
            return;
        }
        updateBlankPage(count);
        adapter.swapNewsCursor(cursor);
    }

    private void loadLastTimeAsync(Cursor cursor) {
        Disposable subscription = Observable.fromCallable(() -> readLastTime(cursor))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long l) -> setLastTime(l), (Consumer<Throwable>) CommonLogger::logThrowable);
        disposables.add(subscription);
    }

    private static Long readLastTime(Cursor cursor) throws Exception {
        // Gives -1 for a null or empty cursor, which also resets oldestTime.
        long lastTime = -1;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                lastTime = MsgTimeReader.readMsgTime(cursor);
            }
        }
        return lastTime;
    }

    private void setLastTime(Long time) throws Exception {
        oldestTime = time;
    }

    private void loadFlagsAsync(Cursor cursor) {
        Disposable subscription = Observable.fromCallable(() -> readFlags(cursor))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyFlags, (Consumer<Throwable>) CommonLogger::logThrowable);
        disposables.add(subscription);
    }

    private boolean[] readFlags(Cursor cursor) throws Exception {
        boolean contact = false;
        boolean post = false;
        boolean app = false;
        // The result is always {comment, emoji, app} in that order. The loop sets a flag only when
        // its module id appears, and an enabled hook leaves all three false.
        if (cursor != null) {
            if (cursor.moveToFirst() && !isHookEnabled()) {
                do {
                    String moduleId = ModuleQueries.NewsQuery.readString0(cursor);
                    if ("message_comment".equals(moduleId)) {
                        contact = true;
                    } else if ("message_emoji".equals(moduleId)) {
                        post = true;
                    } else if ("news_app".equals(moduleId)) {
                        app = true;
                    }
                } while (cursor.moveToNext());
            }
        }
        return new boolean[] {contact, post, app};
    }

    private void applyFlags(boolean[] flags) throws Exception {
        // Skipped once the fragment is detached, since the toolbar belongs to the host activity.
        if (!isAdded() || adapter == null) {
            return;
        }
        adapter.setCommentEnabled(flags[0]);
        adapter.setEmojiEnabled(flags[1]);
        // The third flag controls the toolbar's add icon, which onClick links to the publish
        // screen.
        getHostActivity().getToolBarHandler().setRightIcon(R.drawable.toolbar_news_add, flags[2]);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields. clear then disposes the pending jobs so their
        // main-thread callbacks cannot reach those fields, and it leaves the container usable if
        // the view is created again.
        super.onDestroyView();
        ButterKnife.unbind(this);
        disposables.clear();
    }

    private void updateBlankPage(int rowCount) {
        // Errors from the blank page layout are logged rather than thrown.
        try {
            if (rowCount > 0) {
                mBlankPageLayout.setVisibility(View.GONE);
            } else {
                mBlankPageLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            CommonLogger.logThrowable(e);
        }
    }

    private boolean isChatTabVisible() {
        // True only when the activity is a SettingsSource, its disableAutofill collection contains
        // "CHATS", and applySecureWindow has a PageInfo for "CHATS" whose flags are not 2.
        if (getActivity() instanceof SettingsSource) {
            SettingsSource source = (SettingsSource) getActivity();
            if (!source.disableAutofill().contains("CHATS")) {
                return false;
            }
            PageInfo info = source.applySecureWindow().get("CHATS");
            if (info != null && info.flags != 2) {
                return true;
            }
        }
        return false;
    }

    private void updateMsgBubble(int msgCount) {
        // Returns without changes when the fragment is detached, the views are unbound, the chat
        // tab is not visible, or the hook reports isVoteEnabled.
        if (getActivity() == null) {
            return;
        }
        if (mNewsMsgBubbleView == null) {
            return;
        }
        if (!isChatTabVisible() || uiHook.isVoteEnabled()) {
            return;
        }
        try {
            // A positive count shows the bubble with that number and switches the list to the
            // larger bottom padding; zero or less hides it and restores the normal padding.
            if (msgCount > 0) {
                mNewsMsgBubbleView.setVisibility(View.VISIBLE);
                mNewsMsgBubbleTextView.setText(String.valueOf(msgCount));
                mListView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.news_item_margin_vertical_extra));
            } else {
                mNewsMsgBubbleView.setVisibility(View.GONE);
                mListView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.news_item_margin_vertical));
            }
        } catch (Exception e) {
            CommonLogger.logThrowable(e);
        }
    }

    @Override
    public void onDataStateChanged() {
        if (getActivity() == null) {
            return;
        }
        boolean hasData = adapter != null && adapter.getNewsCount() > 0;
        // The first time news rows appear, the news and emoji loaders start at the current page,
        // which is ten rows on page 1. Later calls without data show the blank page again.
        if (!dataLoaded && hasData) {
            dataLoaded = true;
            getLoaderManager().restartLoader(0, null, this);
            getLoaderManager().restartLoader(2, null, this);
        } else if (!hasData) {
            updateBlankPage(0);
        }
    }

    @Override
    public void onTypeChanged(int type) {
        if (getContext() == null) {
            return;
        }
        // The tab change only sets historyPending, so the next scroll to the end loads more.
        // Example: the first call with type 0 while tabType is -1 counts as a change.
        if (!historyPending) {
            historyPending = true;
            final boolean tabChanged = tabType != type;
            if (!tabChanged) {
                // A repeat call on the same tab switches once to unlimited local loading and
                // starts a remote request. Once unlimited, it just clears the pending flag.
                if (!historyUnlimited) {
                    CommonLogger.logDebug("set load news history limit to no limit");
                    historyPage = -1;
                    getLoaderManager().restartLoader(0, null, this);
                    getLoaderManager().restartLoader(2, null, this);
                    historyUnlimited = true;
                    requestHistory();
                } else {
                    historyPending = false;
                }
            }
        }
        tabType = type;
        // Each call, whether or not the tab changed, marks news read in the background when remote
        // use is on.
        if (getContext() != null && isRemoteEnabled()) {
            new MarkNewsReadTask(getContext(), getSearchText()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // The locale is applied again and the rows are redrawn, so text updates after returning
        // from another screen.
        getHostActivity().applyLocale();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    private void handleJobResult(NameToggle event) {
        if (getActivity() == null) {
            return;
        }
        // Only send and cancel emoji jobs that report enabled false while the fragment is visible
        // show the network toast and reload the news and emoji queries.
        final boolean isEmojiJob = "SEND_EMOJI_JOB".equals(event.name) || "CANCEL_EMOJI_JOB".equals(event.name);
        if (isEmojiJob && !event.enabled && !paused) {
            Toast.makeText(getContext(), R.string.emoji_send_fail_network_na, Toast.LENGTH_LONG).show();
            getLoaderManager().restartLoader(0, null, this);
            getLoaderManager().restartLoader(2, null, this);
        }
    }

    protected int onNotFound() {
        return R.string.content_news;
    }

    protected int getBlankImageRes() {
        return R.drawable.blank_page_logo;
    }

    /**
     * When true, getProjection shows a back button and the left toolbar icon finishes the
     * activity.
     */
    protected boolean isStandalone() {
        return false;
    }

    protected int getEmptyTextRes() {
        return R.string.news_no_data;
    }

    /**
     * Also passed negated to the adapter, and it decides whether onTypeChanged starts
     * MarkNewsReadTask.
     */
    protected boolean isRemoteEnabled() {
        return true;
    }

    /**
     * This and the header text, footer text and icon are passed together to the adapter's
     * setHeaderOptions.
     */
    protected boolean hasHeader() {
        return false;
    }

    protected String getHeaderText() {
        return null;
    }

    protected int getHeaderIconRes() {
        return R.drawable.vote_thumb;
    }

    protected String getFooterText() {
        return null;
    }

    public static class Keys {
        /**
         * The module id column name used in the module loader's selection.
         */
        public static final String moduleIdColumn = SoltenorContent.Module.Columns.MODULE_ID.getName();
    }
}
