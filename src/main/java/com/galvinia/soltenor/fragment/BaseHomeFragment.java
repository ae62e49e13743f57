/*
 * Home screen base fragment with two areas: an auto-rotating banner pager fed by loader 0, which
 * reads messages, and a paged topic grid fed by loader 1, which reads modules. getProjection sets
 * up the title and banner and starts the loaders. Each cursor is processed on an RxJava io thread,
 * and the result is applied on the main thread. Subclasses shape the screen through protected
 * hooks: the title, whether there is a banner, a chat id filter, grid styling and grid pages.
 * Topic click events from the base class's event stream either open a web URL or are handed to the
 * host activity.
 */
package com.galvinia.soltenor.fragment;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.adapter.HomeBannerPagerAdapter;
import com.galvinia.soltenor.adapter.HomeGridPagerAdapter;
import com.galvinia.soltenor.adapter.HomeTopicAdapter;
import com.galvinia.soltenor.callback.IntCallback;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.TopicItemHolder;
import com.galvinia.soltenor.fragment.home.HomeColumns;
import com.galvinia.soltenor.job.RequestHistoryJob;
import com.galvinia.soltenor.loaderQuery.MessageQueries;
import com.galvinia.soltenor.loaderQuery.cursor.MessageStatusReader;
import com.galvinia.soltenor.ui.PageDotIndicator;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The class implements raw LoaderCallbacks, so loader results arrive as Object and are cast to
 * Cursor in onLoadFinished.
 */
public abstract class BaseHomeFragment extends BaseSoltenorFragment implements LoaderManager.LoaderCallbacks, IntCallback {

    public static class ModuleIdHolder extends com.soltenor.base.AbstractBase {
        /**
         * The column name is read once, when the class is initialised.
         */
        public static final String moduleId = SoltenorContent.Module.Columns.MODULE_ID.getName();
    }

    /**
     * Set by the view binder and nulled by ButterKnife.unbind in onDestroyView; they are only
     * usable between those two points.
     */
    ViewPager mTopViewPager;
    PageDotIndicator mPageDotIndicator;
    ImageView mEmptyPagerImageView;
    View mBannerLayout;

    TextView mTopicTitleTextView;
    PageDotIndicator mGridPageDotIndicator;
    ViewPager mGridViewPager;

    private HomeBannerPagerAdapter topAdapter;
    private HomeGridPagerAdapter gridAdapter;
    /**
     * topPageIndex follows the banner page listener and is read by the auto-scroll and by accept.
     * gridPageIndex survives grid rebuilds, so a reloaded grid reopens on the page the user left.
     */
    private int topPageIndex, gridPageIndex;
    /**
     * Created with the looper of the thread that constructs the fragment; autoScrollRunnable is
     * posted and runs there.
     */
    private Handler handler = new Handler();

    /**
     * Holds the latest list built from the module cursor; showTopics replaces its whole contents.
     */
    private ArrayList<String> chatIds = new ArrayList<>();
    /**
     * Every Rx subscription is added here so that onDestroyView can cancel pending work.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // The view fields are null until this bind.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void getProjection() {

        // Expects the views to be bound already, because it writes to the title text and the
        // banner layout.
        getHostActivity().getToolBarHandler().setTitle(R.string.content_home);

        final String title = getTitle();
        // A null or empty title hides the topic title row.
        if (TextUtils.isEmpty(title)) {
            mTopicTitleTextView.setVisibility(View.GONE);
        } else {
            mTopicTitleTextView.setVisibility(View.VISIBLE);
            mTopicTitleTextView.setText(title);
        }

        if (hasTopBanner()) {
            initTopPager();
        } else {
            mBannerLayout.setVisibility(View.GONE);
        }

        // restartLoader discards any earlier module loader, so each call runs a fresh query.
        getLoaderManager().restartLoader(1, null, this);
    }

    private void initTopPager() {

        // The adapter receives this fragment as its IntCallback, so it can report its page count
        // back through accept.
        topAdapter = new HomeBannerPagerAdapter(getChildFragmentManager(), this);
        // The dot count starts from the adapter's count before any data arrives; accept corrects
        // it later.
        mPageDotIndicator.setTotalPages(topAdapter.getCount());
        mPageDotIndicator.setActiveIndex(0);

        mTopViewPager.setAdapter(topAdapter);
        mTopViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                topPageIndex = position;
                mPageDotIndicator.setActiveIndex(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //autoScrollRunnable start
        handler.removeCallbacks(autoScrollRunnable);
        // Each post is preceded by removeCallbacks, so at most one auto-scroll is pending even
        // though scheduleAutoScroll posts again just below.
        handler.postDelayed(autoScrollRunnable, 6000);

        // The message loader runs only when a banner exists.
        getLoaderManager().restartLoader(0, null, this);

        // Starting at index 0 means the first auto-scroll moves to page 1.
        topPageIndex = 0;
        scheduleAutoScroll();
    }

    /**
     * Advances the banner one page every 6 seconds and wraps at the end. For example, with a count
     * of 3 and index 2, nextIndex becomes 3, which is at least 3, so it wraps to 0. It reschedules
     * itself both normally and after an exception, so rotation continues. With a count of 0 it
     * skips moving but still reschedules.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            int nextIndex = topPageIndex + 1;
            if (nextIndex >= topAdapter.getCount()) {
                nextIndex = 0;
            }
            try {
                if (mTopViewPager != null && topAdapter.getCount() > 0) {
                    mTopViewPager.setCurrentItem(nextIndex);
                }
                scheduleAutoScroll();
            } catch (Exception ex) {
                CommonLogger.logException(ex);
                scheduleAutoScroll();
            }
        }
    };


    /**
     * Collects the value that HomeColumns.getHomeTitle returns for each row, starting from the
     * first row. An empty cursor gives an empty list. The cursor's position is moved, and the
     * cursor is not closed.
     */
    private List<String> extractChatIds(Cursor cursor) {
        final ArrayList<String> chatIds = new ArrayList<>();
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                chatIds.add(HomeColumns.getHomeTitle(cursor));
            } while (cursor.moveToNext());
        }
        return chatIds;
    }

    private void scheduleAutoScroll() {
        // Removing first keeps a single pending run, so repeated calls restart the 6-second wait
        // rather than stacking scrolls.
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, 6000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the adapter that onPause removed and restarts at page 0. The null checks
        // cover fragments whose banner was never set up.
        if (hasTopBanner() && mTopViewPager != null && topAdapter != null) {
            mTopViewPager.setAdapter(topAdapter);
            mTopViewPager.setCurrentItem(0);
            topPageIndex = 0;
            mPageDotIndicator.setActiveIndex(0);
            scheduleAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hasTopBanner()) {
            handler.removeCallbacks(autoScrollRunnable);
            // Stops the rotation while paused and detaches the adapter; onResume attaches it
            // again.
            mTopViewPager.setAdapter(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (topAdapter != null) {
            topAdapter.detach();
        }
        ButterKnife.unbind(this);
        // Disposing the pending count, topic and history work stops their main-thread callbacks
        // from running after the views are unbound.
        disposables.clear();
    }

    /**
     * Hook: a non-empty value narrows loader 0 to messages whose chat id contains this text. It is
     * called more than once per load, so it must return the same value each time.
     */
    protected String getChatIdFilter() {
        return "";
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        if (v.getId() == R.id.toolbar_left_imageview) {
            getHostActivity().onClick(v);
        }
    }

    protected String getTitle() {
        return "";
    }

    protected boolean hasTopBanner() {
        return true;
    }

    /**
     * Its value is passed to setHideHomeTopicItemIfDisabled in setupGridPager.
     */
    protected boolean isGridDotsEnabled() {
        return false;
    }

    protected int getGridBackgroundColor() {
        return Color.WHITE;
    }

    /**
     * The four padding hooks feed spacing and padding setters in setupGridPager; see there for
     * which style each one sets.
     */
    protected int getGridPaddingLeft() {
        return 0;
    }

    protected int getGridPaddingTop() {
        return 0;
    }

    protected int getGridPaddingRight() {
        return 0;
    }

    protected int getGridPaddingBottom() {
        return 0;
    }

    /**
     * Hook called after chatIds has been replaced and before the grid pages are built.
     */
    protected void onTopicsUpdated() {

    }

    // loader 0 reads the banner messages, loader 1 the modules
    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        switch (id) {
            case 0:
                return createChatLoader();
            case 1:
                return createModuleLoader();
            // Any other id yields no loader.
            default:
                return null;
        }
    }

    private Loader<Cursor> createModuleLoader() {

        // Queries the whole module table with the HomeColumns projection, with no selection and no
        // sort.
        final CursorLoader loader = new CursorLoader(getContext(), SoltenorContent.Module.moduleUri, HomeColumns.getProjection(), null, null, null);

        // Content changes within 2 seconds are merged into a single reload.
        loader.setUpdateThrottle(2000L);

        return loader;
    }

    /**
     * Builds the banner message query. For example, with a filter of "abc", the selection becomes
     * typeAndExpiryFilter plus " and <chat id column> like ?", and the args become buildArgs()
     * plus "%abc%", so any chat id containing abc matches. The extra arg must go last because its
     * placeholder follows those of the type filter.
     */
    private Loader<Cursor> createChatLoader() {

        final String type = MessageQueries.typeAndExpiryFilter;

        final String filter;

        if (!TextUtils.isEmpty(getChatIdFilter())) {
            filter = type + " and " + SoltenorContent.Message.Columns.CHAT_ID.getName() + " like ?";
        } else {
            filter = type;
        }

        final String[] args;
        if (TextUtils.isEmpty(getChatIdFilter())) {
            args = MessageQueries.buildArgs();
        } else {
            String[] origin = MessageQueries.buildArgs();
            args = new String[origin.length + 1];
            System.arraycopy(origin, 0, args, 0, origin.length);
            args[args.length - 1] = "%" + getChatIdFilter() + "%";
        }

        final CursorLoader loader = new CursorLoader(getContext(), CustomSoltenorProvider.ProviderUris.newsMessageAttachmentUri,
                MessageStatusReader.getProjection(),
                filter, args,
                MessageQueries.sortOrder + SqlUtils.limitClause(60));

        loader.setUpdateThrottle(2000L);

        return loader;
    }

    @Override
    public void onLoaderReset(final Loader loader) {

    }

    @Override
    public void onLoadFinished(final Loader loader, final Object data) {

        onLoaderData(loader, (Cursor) data);
    }

    public void onLoaderData(final Loader<Cursor> loader, final Cursor data) {

        // Routes each cursor by loader id; other ids are ignored.
        switch (loader.getId()) {
            case 0:
                countChatsAsync(data);
                break;
            case 1:
                loadTopicsAsync(data);
                break;
        }
    }


    /**
     * Counts on an io thread and then hands both the cursor and the count to onCountReady on the
     * main thread; errors are only logged.
     */
    private void countChatsAsync(final Cursor data) {
        final Disposable subscription = io.reactivex.Observable.fromCallable(() -> countRows(data))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(integer -> onCountReady(data, integer), (Consumer<Throwable>) CommonLogger::logThrowable);

        disposables.add(subscription);
    }

    private static Integer countRows(final Cursor data) throws Exception {
        // A null cursor counts as 0.
        return data == null ? 0 : data.getCount();
    }

    private void onCountReady(final Cursor data, final Integer count) throws Exception {

        // Returns early if the fragment is detached or the banner was never set up.
        if (getContext() == null || topAdapter == null) {
            return;
        }

        setEmptyViewVisible(count);

        topAdapter.loadBanners(data);

        // An empty banner result triggers a delayed history request.
        if (count <= 0) {
            requestHistoryDelayed();
        }
    }

    /**
     * The subscription is delayed by 10 seconds, so the contacts query runs well after the empty
     * result. requestHistoryIfEmpty checks the adapter again, so banners that arrive in the
     * meantime cancel the request.
     */
    private void requestHistoryDelayed() {
        final Disposable subscription = io.reactivex.Observable.fromCallable(() -> this.requestHistoryIfEmpty())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .delaySubscription(10, TimeUnit.SECONDS)
                .subscribe(BaseHomeFragment::logHistoryRequest, (Consumer<Throwable>) CommonLogger::logThrowable);

        disposables.add(subscription);
    }

    private static void logHistoryRequest(final Boolean shouldRequest) throws Exception {

        CommonLogger.logDebug("home fragment history requested: " + shouldRequest);
    }

    /**
     * Runs on an io thread. It returns true only when a job was queued: that is, when the banner
     * adapter is still empty and the contacts query found at least one chat id. The ids are read
     * from the first column and sent as a JSON list.
     */
    private boolean requestHistoryIfEmpty() {

        if (topAdapter == null || topAdapter.getCount() > 0) {
            return false;
        }

        final List<String> chatIds = new ArrayList<>();
        final ContentResolver cr = getContext().getContentResolver();

        Cursor contactsCursor = cr.query(SoltenorContent.Contacts.CONTACTS_URI, new String[]{
                SoltenorContent.Contacts.Columns.CHAT_ID.getName()}, SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName() + " = ?", new String[]{String.valueOf(3)}, null);

        if (contactsCursor != null) {
            if (contactsCursor.moveToFirst()) {
                do {
                    chatIds.add(contactsCursor.getString(0));
                } while (contactsCursor.moveToNext());
            }
            // The cursor is closed as soon as all rows have been read.
            contactsCursor.close();
        }

        if (!chatIds.isEmpty()) {
            final String chatList = JsonMapperUtils.toJson(chatIds);
            CommonLogger.logDebug("request history in home fragment: " + chatList);
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new RequestHistoryJob(chatList, -1L, 40));

            return true;
        }
        return false;
    }


    /**
     * A count of 0 or less shows the placeholder image; any exception from the view is logged.
     */
    private void setEmptyViewVisible(final Integer count) {

        if (getContext() == null) return;

        try {
            if (count > 0) {
                mEmptyPagerImageView.setVisibility(View.GONE);
            } else {
                mEmptyPagerImageView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
    }

    /**
     * Same io-to-main-thread pattern as countChatsAsync, here for the module cursor.
     */
    private void loadTopicsAsync(final Cursor data) {
        final Disposable subscription = io.reactivex.Observable.fromCallable(() -> this.extractTopics(data))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showTopics, (Consumer<Throwable>) CommonLogger::logThrowable);

        disposables.add(subscription);
    }

    private List extractTopics(final Cursor data) throws Exception {
        return extractChatIds(data);
    }

    /**
     * Replaces chatIds, notifies the subclass and builds the pages. The dots are hidden when there
     * is at most one page. The grid adapter is built only after the next global layout, so that
     * the pager has a measured width and height for GridStyles.
     */
    private void showTopics(final List topics) throws Exception {

        if (getContext() == null) return;

        chatIds.clear();
        chatIds.addAll(topics);

        onTopicsUpdated();

        final List<List<HomeTopicAdapter.TopicItem>> pages = getGridPages();

        mGridPageDotIndicator.setTotalPages(pages.size());
        mGridPageDotIndicator.setActiveIndex(gridPageIndex);
        mGridPageDotIndicator.setVisibility(pages.size() <= 1 ? View.GONE : View.VISIBLE);

        mGridViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mGridViewPager == null) {
                    return;
                }
                // The listener removes itself first, so the layout caused by setupGridPager does
                // not trigger it again. Each showTopics call therefore builds the grid once.
                mGridViewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mGridViewPager.post(() -> onPagesReady(pages));
            }

            private void onPagesReady(final List<List<HomeTopicAdapter.TopicItem>> pages) {
                setupGridPager(pages);
            }
        });
    }

    /**
     * Default: a single page containing the items from onNotFound, which is empty by default. A
     * single page also keeps the grid dots hidden.
     */
    protected List<List<HomeTopicAdapter.TopicItem>> getGridPages() {
        final List<List<HomeTopicAdapter.TopicItem>> pages = new ArrayList<>();
        final List<HomeTopicAdapter.TopicItem> items = onNotFound();
        pages.add(items);
        return pages;
    }

    protected List<HomeTopicAdapter.TopicItem> onNotFound() {
        return Collections.emptyList();
    }

    /**
     * The null check covers a post that runs after unbind. A new adapter is created on each call,
     * and the old page listeners are cleared so they do not pile up.
     */
    private void setupGridPager(final List<List<HomeTopicAdapter.TopicItem>> pages) {

        if (mGridViewPager == null) {
            return;
        }

        final HomeGridPagerAdapter.GridStyles styles = new HomeGridPagerAdapter.GridStyles();

        // Mapping as written: left sets vertical spacing, top sets horizontal spacing, right sets
        // vertical padding, bottom sets horizontal padding, and isGridDotsEnabled sets whether
        // disabled items are hidden. Width and height are read now, after layout.
        styles.setGridViewBackgroundColor(getGridBackgroundColor())
                .setGridViewVerticalSpacing(getGridPaddingLeft())
                .setGridViewHorizontalSpacing(getGridPaddingTop())
                .setGridViewVerticalPadding(getGridPaddingRight())
                .setGridViewHorizontalPadding(getGridPaddingBottom())
                .setHideHomeTopicItemIfDisabled(isGridDotsEnabled())
                .setGridViewWidth(mGridViewPager.getWidth())
                .setGridViewHeight(mGridViewPager.getHeight());

        gridAdapter = new HomeGridPagerAdapter(getChildFragmentManager(), pages, styles);
        mGridViewPager.setAdapter(gridAdapter);
        mGridViewPager.clearOnPageChangeListeners();
        mGridViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mGridPageDotIndicator.setActiveIndex(position);
                // Storing the pager's current item lets the next rebuild restore this page.
                gridPageIndex = mGridViewPager.getCurrentItem();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Reopens the page that was selected before the rebuild.
        mGridViewPager.setCurrentItem(gridPageIndex);
        mGridPageDotIndicator.setActiveIndex(gridPageIndex);
    }

    /**
     * Passes a per-chat count to the grid adapter; does nothing before the first grid is built.
     */
    protected void updateGridItem(final String chatId, final int count) {

        if (gridAdapter != null) {
            gridAdapter.setPageParam(chatId, count);
        }
    }

    /**
     * Called by the banner adapter with its page count. It resets the dot total, keeps the current
     * index, and restarts the 6-second timer so that the next scroll waits a full interval.
     */
    @Override
    public void accept(final int contentExpiryCount) {
        if (mPageDotIndicator != null) {
            mPageDotIndicator.setTotalPages(contentExpiryCount);
            mPageDotIndicator.setActiveIndex(topPageIndex);
        }

        if (handler != null) {
            handler.removeCallbacks(autoScrollRunnable);
            handler.postDelayed(autoScrollRunnable, 6000);
        }
    }

    @Override
    protected final Disposable createSubscription(final io.reactivex.Observable<Object> flowable) {
        return flowable.subscribe((Consumer<Object>) this::handleEvent);
    }

    /**
     * Returns true when the event was consumed. Subclasses that override it should call super to
     * keep topic clicks working.
     */
    protected boolean handleEvent(final Object event) {

        if (event instanceof TopicItemHolder) {

            onTopicClicked(((TopicItemHolder) event).topic);
            return true;
        }
        return false;
    }

    /**
     * Opens the URL with ACTION_VIEW. Failures, such as no app being able to handle the URI, are
     * logged instead of thrown.
     */
    private void openUrl(final String target) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(target));
            startActivity(intent);
        } catch (final Exception ex) {
            CommonLogger.logException(ex);
        }
    }

    /**
     * Disabled topics are ignored. With no content page, a non-empty web URL is opened. Otherwise
     * the page is passed to the host only if it is a MainScreenActivity; any other host ignores
     * it.
     */
    protected void onTopicClicked(final HomeTopicAdapter.TopicItem topic) {

        if (topic.disable) {
            return;
        }
        if (topic.targetContentPage == null) {

            if (!TextUtils.isEmpty(topic.targetWebUrl)) {
                openUrl(topic.targetWebUrl);
            }
        } else if (getActivity() instanceof MainScreenActivity) {
            ((MainScreenActivity)getActivity()).onScreenshotDetected(topic.targetContentPage);
        }
    }
}
