/*
 * Runs the main screen: a side drawer of pages, an optional bottom tab bar and one fragment frame
 * showing a page at a time. Drawer rows come from drawerItemKeys (order) and drawerItemConfigs
 * (page settings); cursor loaders, Realm listeners and bus events change those keys or the per-key
 * counts in contentPageCounts, after which stopBlur rebuilds the rows and updateItemCount patches
 * badges. Page changes go through switchContent, which pushes one back-stack entry per key, and
 * onBackStackChanged maps the shown fragment back to currentContentKey so drawer and tabs stay
 * highlighted.
 */
package com.galvinia.soltenor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvinia.baidupush.BaiduPushHelper;
import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.commonutils.StringUtils;
import com.galvinia.soltenor.activity.mainscreen.CountAndNameQuery;
import com.galvinia.soltenor.activity.mainscreen.CountQuery;
import com.galvinia.soltenor.activity.mainscreen.MainScreenFullColumns;
import com.galvinia.soltenor.activity.mainscreen.MainScreenUserColumns;
import com.galvinia.soltenor.activity.mainscreen.SingleNameQuery;
import com.galvinia.soltenor.activity.mainscreen.TotalCountQuery;
import com.galvinia.soltenor.activity.mainscreen.UnreadCountQuery;
import com.galvinia.commonutils.backgroundtask.BackgroundTaskRequest;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.securityutils.FingerprintHelper;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.callback.SettingsSource;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.CloseMarker;
import com.galvinia.soltenor.event.CountHolder;
import com.galvinia.soltenor.event.IndexedLabel;
import com.galvinia.soltenor.event.RangeBounds;
import com.galvinia.soltenor.event.StatePair;
import com.galvinia.soltenor.event.SyncMarker;
import com.galvinia.soltenor.fcm.SoltenorRegistrationIntentService;
import com.galvinia.soltenor.fragment.BaseSoltenorFragment;
import com.galvinia.soltenor.fragment.ChatsFragment;
import com.galvinia.soltenor.fragment.JobDispatchJobFragment;
import com.galvinia.soltenor.fragment.JobDispatchReportFragment;
import com.galvinia.soltenor.fragment.NotificationTutorialCardDialogFragment;
import com.galvinia.soltenor.fragment.WorkflowListFragment;
import com.galvinia.soltenor.hook.BadgeHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.MainScreenHook;
import com.galvinia.soltenor.hook.NewsUiHook;
import com.galvinia.soltenor.hook.SideDrawerHook;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.galvinia.soltenor.job.BaseGetLoginInfoJob;
import com.galvinia.soltenor.job.UpdateChatListMsgInfoJob;
import com.galvinia.soltenor.loaderQuery.MessageQueries;
import com.galvinia.soltenor.loaderQuery.NewsGroupQuery;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmWorkflowForm;
import com.galvinia.soltenor.realm.model.RealmWorkflowType;
import com.galvinia.soltenor.service.ReadCountService;
import com.galvinia.soltenor.service.backgroundTask.TNBackgroundTaskIntentService;
import com.galvinia.soltenor.service.backgroundTask.TaskKeys;
import com.galvinia.soltenor.ui.DrawerItemHelper;
import com.galvinia.soltenor.ui.MainScreenBottomTabBar;
import com.galvinia.soltenor.util.AppPref;
import com.galvinia.soltenor.util.BadgeCountHelper;
import com.galvinia.soltenor.util.CensorshipFilterUtil;
import com.galvinia.soltenor.util.NotificationRedirectionHandler;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.SoltenorHelper;
import com.galvinia.soltenor.util.WorkflowRealmMapper;
import com.galvinia.soltenor.util.config.PageInfo;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;
import com.soltenor.base.AbstractBase;
import com.soltenor.externalappintegrator.ExternalAppRegistry;
import com.soltenor.externalappintegrator.IntegrationAction;
import com.soltenor.externalappintegrator.intent.WebAction;

import io.reactivex.subjects.PublishSubject;
import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Loader callbacks use raw types: onCreateLoader builds loaders 0 to 8 and onLoadCursor routes
 * each finished cursor to its handler by loader ID. The SettingsSource methods expose the current
 * drawer keys and configs.
 */
public class MainScreenActivity extends SecureBaseActivity implements
        FragmentManager.OnBackStackChangedListener, LoaderManager.LoaderCallbacks, SettingsSource,
        MainScreenBottomTabBar.OnTabSelectedListener {

    /**
     * Builds the screen in a fixed order: views and hooks first, then drawer keys and rows, then
     * loaders, page selection and redirects. Later steps read fields that earlier ones fill;
     * stopBlur needs drawerItemKeys and drawerItemConfigs, and most steps need mainScreenHook.
     */
    @Override
    protected void initContentViews() {
        // If the user Realm can't be opened the error is only logged and realm stays null, so
        // start-up goes on; onDestroy checks for null before closing it.
        try {
            realm = RealmFactory.openUserRealm(this, SessionManager.getInstance().getActiveAccountId());
        } catch (Exception e) {
            CommonLogger.logException(e);
            com.crashlytics.android.Crashlytics.logException(e);
        }

        setContentView(R.layout.activity_main_screen);
        // Removes the window background drawable, so only the layout draws the screen.
        getWindow().setBackgroundDrawable(null);

        // Fills the @Bind fields; every view field used below is null before this call.
        ButterKnife.bind(this);

        // Badge refreshes are debounced: notifyRefresh pushes a timestamp, and updateBadges runs
        // on the main thread only after 500 ms without a new one. Counts changing at 0, 200 and
        // 400 ms give a single updateBadges near 900 ms.
        refreshSubject = PublishSubject.create();
        disposables.add(refreshSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(timestamp -> refreshBadges(timestamp)));

        // Hooks are created once and kept in fields; mainScreenHook is read by later steps, by
        // back handling and by updateItemCount, so this must run before any of them.
        sideDrawerHook = (SideDrawerHook) HookRegistry.createHook("SIDE_DRAWER");
        mainScreenHook = (MainScreenHook) HookRegistry.createHook("MAIN_SCREEN");

        SoltenorApp.getInstance().createJobManager();
        CensorshipFilterUtil.init();

        // Schedules the login-info job 1.8 s later; the next call queues the chat-list update job
        // and nine background tasks.
        requestScreenshotPermission();
        isExemptFromInactivity();

        // Push registration follows the configured service names; when both GCM and BAIDU are
        // listed, both start.
        List<String> pushServices = SharedManagerProvider.getSharedManager().getEnabledPushServices();
        if (pushServices.contains("GCM")) {
            startGcmRegistration();
        }
        if (pushServices.contains("BAIDU")) {
            startBaiduPush();
        }

        // ReadCountService starts only while the app reports itself resumed; onResume repeats the
        // same check and onDestroy stops the service.
        if (SoltenorApp.getInstance().isResumed()) {
            Intent intent = new Intent(this, ReadCountService.class);
            startService(intent);
        }
        // drawerItemConfigs must hold the page configs before updateBadges and the drawer build
        // read it; contentPageCounts is still empty here, so the first badge total is 0.
        drawerItemConfigs = SharedManagerProvider.getSharedManager().getPageConfigs();
        getToolBarHandler().setupToolbar();
        updateBadges();

        // Must be set before any call to updateItemCount
        if (mainScreenHook.getExtraItems() != null) {
            if (mBottomTabBar != null) {
                mBottomTabBar.setContentPageCounts(contentPageCounts);
            }
        }

        // Resets drawerItemKeys to the configured drawer order; stopBlur below builds one row per
        // visible key, so the keys must be in place first.
        stopScreenshotDetection();

        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.LEFT);
        // Any drawer slide, opening or closing, hides the soft keyboard.
        mDrawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

                hideKeyboard();
            }
        });

        mProfilePanelLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.drawer_profile_bg));

        // Builds the drawer rows from the base keys; rebuildDrawerFromModules and the report and
        // workflow refreshes rebuild them again when their data arrives.
        stopBlur();
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // Sorts the list returned by getSortedDrawerKeys in place by the configured sort order;
        // sortDrawerItems shows where unknown keys end up.
        sortDrawerItems(SharedManagerProvider.getSharedManager().getSortedDrawerKeys());

        // restartLoader drops any earlier loader with the same ID and queries afresh: 0 profile, 1
        // modules, 2 questionnaires, 4 news-group contacts, 5 and 7 job dispatch counts. Loader 3
        // is started only from onUnreadMessagesChecked and loader 6 only from
        // rebuildDrawerFromModules.
        getSupportLoaderManager().restartLoader(0, null, this);
        getSupportLoaderManager().restartLoader(1, null, this);
        getSupportLoaderManager().restartLoader(2, null, this);
        getSupportLoaderManager().restartLoader(4, null, this);
        getSupportLoaderManager().restartLoader(5, null, this);
        getSupportLoaderManager().restartLoader(7, null, this);
        // initLoader, unlike restartLoader, reuses an existing loader 8 and its last result
        // instead of querying again.
        getSupportLoaderManager().initLoader(8, null, this);

        // After one second, the CHATS badge is set from SoltenorApp.getMode(); onDestroy removes
        // this callback if it has not run yet.
        handler.postDelayed(openChatsTask, 1000);

        // When the hook hides the drawer, the toolbar shows a back arrow and the drawer is locked
        // closed so a swipe can't open it.
        if (!mainScreenHook.shouldShowDrawer()) {
            getToolBarHandler().setBackArrowVisible(true);
            getToolBarHandler().enableHomeButton();
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // -1 means the hook names no default toolbar page; otherwise the old selection is cleared
        // and that index is selected.
        if (mainScreenHook.getDefaultIndex() != -1) {

            getToolBarHandler().resetSelection();
            getToolBarHandler().setSelectedPage(mainScreenHook.getDefaultIndex(), true);
        }

        // The tab bar is set up only when the hook supplies extra items, with this activity
        // receiving onTabSelected.
        if (mainScreenHook.getExtraItems() != null) {
            mBottomTabBar.setTabs(mainScreenHook.getExtraItems(), this);
        }

        // Each of these checks its own condition and stored flag and may do nothing.
        showNotificationTutorial();
        showFingerprintPromptIfNeeded();
        checkGooglePlayServices();
        applyScreenCaptureRestriction();

        // Runs before the first page is chosen, so a pending share opens ShareToActivity over the
        // main screen.
        handleExternalShare();

        // The default display page is the main screen's first page: the pages opened later stand
        // above it in the back stack, and back from it closes the main screen.
        onScreenshotDetected(SharedManagerProvider.getSharedManager().getDefaultDisplayContentPage());

        // The redirect is handled after the default page is in place, so a redirected page or
        // activity lands above it; a type 1 redirect when the default page is CHATS only closes
        // the drawer. With no redirect the stored drawer-open flag is checked instead.
        if (!handleNotificationRedirect()) {
            reportUserActivity();
        } else {
            // clear drawer postback flag
            SoltenorApp.getInstance().getAppPref().setValueAsync("OPEN_DRAWER_ON_MAIN_SCREEN_LAUNCH", Boolean.FALSE.toString(), null);
        }

        // Looks up a random current ad message off the main thread and opens FullScreenAdsActivity
        // when one is found.
        isMainScreenActivity();

        showAppVersion();
    }

    /**
     * Subscriber of refreshSubject; the debounced timestamp is ignored and every badge total is
     * recomputed.
     */
    private void refreshBadges(Object tick) throws Exception {
        updateBadges();
    }

    private void showAppVersion() {

        // Returns at once unless the hook hides the title; only then is an auth_token cookie with
        // the active session token set for the configured cookie domain in the WebView
        // CookieManager.
        if (!mainScreenHook.isTitleHidden()) return;

        String domain = SharedManagerProvider.getSharedManager().getCookieDomain();
        String cookie = "auth_token=" + SessionManager.getInstance().getActiveSessionToken() + ";";

        CookieManager.getInstance().setCookie(domain, cookie);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts ReadCountService again on each resume while the app is resumed; starting an
        // already running service only delivers another start request. Failures are logged so
        // resume goes on.
        if (SoltenorApp.getInstance().isResumed()) {
            try {
                Intent intent = new Intent(this, ReadCountService.class);
                startService(intent);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }

        // Restarting loader 1 queries the modules again and so rebuilds the drawer through
        // rebuildDrawerFromModules.
        if (mainScreenHook.shouldRedirect()) {
            getSupportLoaderManager().restartLoader(1, null, this);
        }
    }

    private void isMainScreenActivity() {
        // The query runs on an I/O thread and openFullScreenAds gets the id on the main thread.
        // The subscription lives in disposables, so once onDestroy clears them a late result no
        // longer reaches openFullScreenAds.
        disposables.add(io.reactivex.Observable.fromCallable(this::queryLatestAdsMessageId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::openFullScreenAds, CommonLogger::logThrowable));
    }

    private String queryLatestAdsMessageId() throws Exception {
        // Adds a LIKE on the chat id to the shared type-and-expiry filter. Its argument is
        // appended after the ones from buildArgs because its placeholder comes last in the where
        // text; a tag ab gives %ab%, matching any chat id containing it.
        String where = MessageQueries.typeAndExpiryFilter + " and " +
                "message." + SoltenorContent.Message.Columns.CHAT_ID.getName() + " like ?";
        String advertisementTag = SoltenorHelper.getAdvertisementTag(SharedManagerProvider.getSharedManager().getAdTagSource());
        String[] params = MessageQueries.buildArgs();

        params = Arrays.copyOf(params, params.length + 1);
        params[params.length - 1] = "%" + advertisementTag + "%";

        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(
                    CustomSoltenorProvider.ProviderUris.newsMessageAttachmentUri,
                    new String[]{"message." + SoltenorContent.Message.Columns.ID.getName()},
                    where,
                    params,
                    "RANDOM()" + SqlUtils.limitClause(1) // random message id
            );
            // Returns the id from the single random row, or an empty string when nothing matches,
            // which openFullScreenAds treats as no ad.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
            return "";
        } finally {
            // Closed in finally, so the cursor is released on both returns and when the query
            // throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void openFullScreenAds(String messageId) throws Exception {
        if (!TextUtils.isEmpty(messageId)) {
            Intent intent = new Intent(this, FullScreenAdsActivity.class);
            intent.putExtra("EXTRA_ADS_NEWS_MSG_ID", messageId);
            startActivity(intent);
        }
    }

    // Opens the drawer once if the launch flag is set
    private void reportUserActivity() {
        final AppPref appPref = SoltenorApp.getInstance().getAppPref();

        // The flag is read asynchronously; when true, the drawer opens 600 ms later and the flag
        // is written back to false so the next launch doesn't open it. The null check covers a
        // drawer that is gone by the time the delayed task runs.
        appPref.getValueAsync("OPEN_DRAWER_ON_MAIN_SCREEN_LAUNCH", value -> {
            if (Boolean.parseBoolean(value)) {
                mDrawerLayout.postDelayed(() -> {
                    if (mDrawerLayout != null) {
                        mDrawerLayout.openDrawer(mDrawerContentLayout);
                    }

                    appPref.setValueAsync("OPEN_DRAWER_ON_MAIN_SCREEN_LAUNCH", Boolean.FALSE.toString(), null);
                }, 600);
            }
        });
    }

    /**
     * Check if external app has sent some integration action.
     */
    private void handleExternalShare() {
        IntegrationAction integration = ExternalAppRegistry.getIntegration();
        // -1 means no pending integration. reset() after starting ShareToActivity keeps the same
        // share from being sent again on the next start-up.
        if (integration.getSlot() != -1) {
            Intent intent = new Intent(this, ShareToActivity.class);
            intent.putExtra("EXTRA_SHARE_TYPE", integration.getSlot());
            intent.putExtra("EXTRA_SHARE_TEXT", integration.getText());
            intent.putExtra("EXTRA_SHARE_MEDIA_URI", integration.getUri());
            startActivity(intent);
            integration.reset();
        }
    }

    /**
     * Handle notification redirect from notification data.
     */
    private boolean handleNotificationRedirect() {
        // Inside this method handler is the NotificationRedirectionHandler singleton, not the
        // activity's Handler field of the same name.
        final NotificationRedirectionHandler handler = NotificationRedirectionHandler.getInstance();
        // 0 means no pending redirect. Otherwise type and id are copied into fields, read later by
        // applyTabletOrientation and initToolbarAndViews, and the type picks the target: 1
        // switches to CHATS, 2 or 3 open the news redirect, 11112 push-to-talk, 5 a job dispatch
        // report, 6 a job, 7 a workflow form; any other type goes to the hook.
        if (handler.getRedirectType() != 0) {
            this.redirectType = handler.getRedirectType();
            this.redirectId = handler.getRedirectId();

            if (handler.getRedirectType() == 1) {
                onScreenshotDetected("CHATS");
            } else if (handler.getRedirectType() == 2 ||
                    handler.getRedirectType() == 3) {
                openNewsPendingRedirect(handler);
            } else if (handler.getRedirectType() == 11112) {
                openPushToTalk(handler);
            } else if (handler.getRedirectType() == 5) {
                openJobDispatchReportDetail(handler);
            } else if (handler.getRedirectType() == 6) {
                openJobDispatchJobDetail(handler);
            } else if (handler.getRedirectType() == 7) {
                openWorkflowPendingRedirect(handler);
            } else if (mainScreenHook.handleRedirect(handler, this)) {
                // handled
            } else {
                // Neither a known type nor taken by the hook: the stored fields are cleared and
                // the singleton reset, and false lets initContentViews check the drawer-open flag
                // instead.
                redirectType = 0;
                redirectId = new NotificationRedirectionHandler.RedirectId();
                handler.reset();
                return false;
            }

            // Reset after every handled redirect so it is acted on only once.
            handler.reset();
            return true;

        } else {
            return false;
        }
    }

    private void openWorkflowPendingRedirect(NotificationRedirectionHandler handler) {
        final NotificationRedirectionHandler.RedirectId id = handler.getRedirectId();
        Intent viewIntent = new Intent(this, WorkflowPendingRedirectActivity.class);
        viewIntent.putExtra("EXTRA_REDIRECT_FORM_ID", id.getTargetId());
        startActivity(viewIntent);
    }

    /**
     * Sends the report id, the type and the target id as job id, with the assigned-item flag;
     * openJobDispatchJobDetail below sends the target id as report id, an empty job id and no
     * assigned-item flag.
     */
    private void openJobDispatchReportDetail(NotificationRedirectionHandler handler) {
        final NotificationRedirectionHandler.RedirectId id = handler.getRedirectId();
        Intent viewIntent = new Intent(this, JobDispatchDetailReportActivity.class);
        viewIntent.putExtra("EXTRA_REPORT_ID", id.getReportId());
        viewIntent.putExtra("EXTRA_TYPE_ID", id.getTargetType());
        viewIntent.putExtra("EXTRA_JOB_ID", id.getTargetId());
        viewIntent.putExtra("EXTRA_IS_LOAD_WEB_NEEDED", true);
        viewIntent.putExtra("EXTRA_IS_ASSIGNED_ITEM", true);
        startActivity(viewIntent);
    }

    private void openJobDispatchJobDetail(NotificationRedirectionHandler handler) {
        final NotificationRedirectionHandler.RedirectId id = handler.getRedirectId();
        Intent viewIntent = new Intent(this, JobDispatchDetailReportActivity.class);
        viewIntent.putExtra("EXTRA_REPORT_ID", id.getTargetId());
        viewIntent.putExtra("EXTRA_TYPE_ID", id.getTargetType());
        viewIntent.putExtra("EXTRA_IS_LOAD_WEB_NEEDED", true);
        viewIntent.putExtra("EXTRA_JOB_ID", "");
        startActivity(viewIntent);
    }

    private void openPushToTalk(NotificationRedirectionHandler handler) {
        Intent pushToTalkIntent = new Intent(this, PushToTalkActivity.class);
        pushToTalkIntent.putExtra("EXTRA_CHAT_ID", handler.getRedirectId().getChatId());
        pushToTalkIntent.putExtra("EXTRA_CONTACT_ID", handler.getRedirectId().getContactId());
        startActivity(pushToTalkIntent);
    }

    /**
     * The whole RedirectId goes into the intent, so it must be Parcelable or Serializable for
     * putExtra to accept it.
     */
    private void openNewsPendingRedirect(NotificationRedirectionHandler handler) {
        Intent viewIntent = new Intent(this, NewsPendingRedirectActivity.class);
        viewIntent.putExtra("EXTRA_REDIRECT_TYPE", handler.getRedirectType());
        viewIntent.putExtra("EXTRA_REDIRECT_ID", handler.getRedirectId());
        startActivity(viewIntent);
    }

    private void isExemptFromInactivity() {
        //update all data chat list msg
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new UpdateChatListMsgInfoJob());

        new BackgroundTaskRequest(this, TNBackgroundTaskIntentService.class, TaskKeys.clearTmpFiles).start();
        new BackgroundTaskRequest(this, TNBackgroundTaskIntentService.class, TaskKeys.clearExpiredMessages).start();
        new BackgroundTaskRequest(this, TNBackgroundTaskIntentService.class, TaskKeys.clearInvalidMsgAttachment).start();
        new BackgroundTaskRequest(this, TNBackgroundTaskIntentService.class, TaskKeys.setPresenceToOffline).start();
        new BackgroundTaskRequest(this, TNBackgroundTaskIntentService.class, TaskKeys.requestUnknownUsergroup).start();
        new BackgroundTaskRequest(this, TNBackgroundTaskIntentService.class, TaskKeys.requestUnknownMember).start();
        new BackgroundTaskRequest(this, TNBackgroundTaskIntentService.class, TaskKeys.clearHighClassificationMessages).start();
        new BackgroundTaskRequest(this, TNBackgroundTaskIntentService.class, TaskKeys.clearDeletedMessages).start();
        new BackgroundTaskRequest(this, TNBackgroundTaskIntentService.class, TaskKeys.clearTmpAttachFiles).start();
    }

    private void applyScreenCaptureRestriction() {
        mainScreenHook.onHookStart();
    }

    private void requestScreenshotPermission() {
        // Posts runLoginInfoJob to run after 1800 ms; it is static, so the posted method reference
        // holds no reference to this activity.
        handler.postDelayed(MainScreenActivity::runLoginInfoJob, 1800);
    }

    private static void runLoginInfoJob() {
        try {
            // The job class comes from configuration and is created with newInstance, which needs
            // a public no-argument constructor. Any failure, including a class that isn't a
            // BaseGetLoginInfoJob, is logged and no job is queued.
            BaseGetLoginInfoJob infoJob = (BaseGetLoginInfoJob) SharedManagerProvider.getSharedManager()
                    .getLoginInfoJobClass().newInstance();
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(infoJob);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void stopScreenshotDetection() {
        // Clears drawerItemKeys before refilling it, dropping every key added later by modules,
        // report types or workflow types.
        drawerItemKeys.clear();

        // INFO: Get Drawer original order
        List<String> orders = SharedManagerProvider.getSharedManager().getDrawerOrder();
        drawerItemKeys.addAll(orders);
    }

    @Override
    protected final io.reactivex.disposables.Disposable createSubscription(io.reactivex.Observable<Object> events) {
        // Every bus event goes to dispatchEvent on whatever thread events emits on; the Disposable
        // is returned to the caller.
        return events.subscribe(this::dispatchEvent);
    }

    /**
     * Routes by event type with instanceof and ignores unlisted types. SyncMarker restarts the
     * activity, CountHolder and IndexedLabel set badge counts, StatePair toggles the chats toolbar
     * icon, and CloseMarker and RangeBounds are only logged.
     */
    protected void dispatchEvent(Object event) {
        if (event instanceof SyncMarker) {
            recreateOnUserChange((SyncMarker) event);
        } else if (event instanceof CountHolder) {
            onChatSelected((CountHolder) event);
        } else if (event instanceof StatePair) {
            onChatToggleEvent((StatePair) event);
        } else if (event instanceof IndexedLabel) {
            onSwitchContentEvent((IndexedLabel) event);
        } else if (event instanceof CloseMarker) {
            onLoginInfoComplete((CloseMarker) event);
        } else if (event instanceof RangeBounds) {
            onPushBadgeEvent((RangeBounds) event);
        }
    }

    private void stopBlur() {
        // Rebuilds every drawer row. Keys with no config or with addToBackStack set get no row, so
        // a row's index in mDrawerItemsLayout equals its key's position among visible keys, which
        // updateItemCount relies on when it calls getChildAt.
        mDrawerItemsLayout.removeAllViews();
        drawerItemViews.clear();

        for (String key : drawerItemKeys) {
            PageInfo config = drawerItemConfigs.get(key);

            if (config != null && !config.addToBackStack) {
                DrawerItemHelper.DrawerItemBuilder builder = new DrawerItemHelper.DrawerItemBuilder(this);
                // A non-empty tag is used as literal title text, otherwise titleRes is loaded;
                // nameRes is passed as the icon.
                String title = TextUtils.isEmpty(config.tag) ? getString(config.titleRes) : config.tag;

                View view = builder.setTitle(title)
                        .setIcon(config.nameRes)
                        .setOnClickListener(v -> onDrawerItemClicked(key, v))
                        .build();

                // Counts stored before the rebuild are reapplied, so rebuilding keeps the badges.
                if (contentPageCounts.containsKey(key)) {
                    final int count = contentPageCounts.get(key);
                    DrawerItemHelper.updateBadge(view, count, config.flags);
                }

                mDrawerItemsLayout.addView(view);
                // drawerItemViews maps each key to its new row for highlightSelectedItem; it was
                // cleared above so no old rows remain in it.
                drawerItemViews.put(key, view);
            }
        }
    }

    private void onDrawerItemClicked(String key, View view) {
        onDrawerItemSelected(key, view);
    }

    @Override
    public List<String> disableAutofill() {
        List<String> result = new ArrayList<>();
        result.addAll(drawerItemKeys);

        return result;
    }

    @Override
    public SimpleArrayMap<String, PageInfo> applySecureWindow() {
        return new SimpleArrayMap<>(drawerItemConfigs);
    }

    // region Push Service related
    private void startBaiduPush() {
        try {
            // Reads the push API key from the app's manifest meta-data under baidu_api_key;
            // without meta-data nothing starts, and lookup errors are only logged.
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);

            Bundle metaData = (appInfo != null) ? appInfo.metaData : null;
            if (metaData != null) {
                CommonLogger.logInfo("baidu push service start work");

                BaiduPushHelper.baiduPushStartWork(metaData.getString("baidu_api_key"));
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void startGcmRegistration() {
        // JobIntentService needs the same job ID for every enqueue of one service class, so 1522
        // must stay constant for SoltenorRegistrationIntentService.
        JobIntentService.enqueueWork(this, SoltenorRegistrationIntentService.class, 1522, new Intent());
    }
    // endregion

    public void onDrawerItemSelected(String key, View view) {
        mDrawerLayout.closeDrawer(mDrawerContentLayout);

        // delay for 300ms, so that drawer close up first before switch screen
        mDrawerLayout.postDelayed(() -> switchContentLater(key), 300);
    }

    private void switchContentLater(String key) {
        onScreenshotDetected(key);
    }

    /**
     * Locks the drawer closed so a swipe can't open it; redirectToSplashIfNeeded below unlocks it
     * again. Both do nothing once mDrawerLayout is null.
     */
    public void applyWatermarkIfNeeded() {
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void redirectToSplashIfNeeded() {
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * The flag is openDrawer's animate argument: false still opens the drawer, only without
     * animation.
     */
    public void setDrawerOpen(boolean drawerOpen) {
        if (mDrawerLayout != null) {
            mDrawerLayout.openDrawer(mDrawerContentLayout, drawerOpen);
        }
    }

    public void onChatSelected(CountHolder event) {
        updateItemCount("CHATS", event.count);
    }

    /**
     * Sums stored counts of drawer items that have a row (in drawerItemKeys, with a config,
     * addToBackStack off), skipping flags 2 and 3. badge includes every such item; dBadge leaves
     * out keys the BADGE hook lists. CHATS 3, NEWS 2 with flags 2, and hook-listed QUESTIONNAIRE 1
     * give badge 4 and dBadge 3.
     */
    private void updateBadges() {
        int badge = 0;
        int dBadge = 0;

        BadgeHook badgeHook = (BadgeHook) HookRegistry.createHook("BADGE");
        List<String> bypassBadges = badgeHook.getBadgeTypes();

        for (Map.Entry<String, Integer> entry : contentPageCounts.entrySet()) {
            PageInfo pageInfo = drawerItemConfigs.get(entry.getKey());
            if (drawerItemKeys.contains(entry.getKey()) && pageInfo != null && !pageInfo.addToBackStack) {
                boolean isUpper = pageInfo.flags == 2 || pageInfo.flags == 3;
                if (isUpper) {
                    continue;
                }

                badge += entry.getValue();

                if (!bypassBadges.contains(entry.getKey())) {
                    dBadge += entry.getValue();
                }
            }
        }

        // The full total goes to the toolbar and to BadgeCountHelper.updateBadgeCount; the reduced
        // total is only cached.
        getToolBarHandler().setUnreadCount(badge);
        BadgeCountHelper.cacheDrawerCountWithoutNewsAndChat(dBadge);
        BadgeCountHelper.updateBadgeCount(badge);
    }

    private void notifyRefresh() {
        // Null until initContentViews creates the subject; no refresh is scheduled before that.
        if (refreshSubject != null) {
            refreshSubject.onNext(System.currentTimeMillis());
        }
    }

    // region Drawer Related
    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The toolbar's left image opens the drawer; other clicks are left to the base class.
        if (v.getId() == R.id.toolbar_left_imageview) {
            mDrawerLayout.openDrawer(mDrawerContentLayout);
        }
    }
    // endregion

    @Override
    protected void onDestroy() {
        // Undoes what start-up began: stops ReadCountService, closes the Realm, removes the two
        // stored runnables if still pending and disposes every Rx subscription.
        super.onDestroy();

        stopService(new Intent(this, ReadCountService.class));

        if (realm != null) {
            realm.close();
        }

        handler.removeCallbacks(openChatsTask);
        handler.removeCallbacks(refreshToolbarTask);

        disposables.clear();
    }

    public void recreateOnUserChange(SyncMarker event) {
        // Restarts the screen by launching the same intent and finishing this instance, so
        // initContentViews rebuilds everything in the new one.
        startActivity(getIntent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. On the last back-stack entry the hook may take the
        // press; otherwise the toolbar is reset unless back is disabled and default handling pops
        // the top page, which with one entry left ends in onBackStackChanged calling the hook's
        // finishActivity.
        if (mDrawerLayout == null) return;

        if (mDrawerLayout.isDrawerOpen(mDrawerContentLayout)) {
            mDrawerLayout.closeDrawer(mDrawerContentLayout);
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1
                && mainScreenHook.shouldInterceptBack(this)) {
            // back press handled by the main screen hook
        } else {
            if (!isBackPressDisabled()) {
                resetToolbar();
            }

            super.onBackPressed();
        }
    }

    private void resetToolbar() {
        // Puts the toolbar back to a plain one-line title without icons, custom view, overflow,
        // menu or search button before another page sets it up.
        if (getToolBarHandler() == null) return;

        if (getToolBarHandler().getTitleView() != null) {
            getToolBarHandler().getTitleView().setMaxLines(1);
            getToolBarHandler().getTitleView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            getToolBarHandler().getTitleView().setCompoundDrawablePadding(0);
        }
        getToolBarHandler().clearTitleIcon();
        getToolBarHandler().hideCustomView();
        getToolBarHandler().hideOverflow();
        getToolBarHandler().hideMenuButton();
        getToolBarHandler().hideSearchButton();
    }

    public void registerKeyboardListener() {
        // Pops the top back-stack entry; switchContent calls this when backPressDisabled is set,
        // so the new page takes the current one's place instead of stacking on it.
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Shows the page for key with back enabled and no extras.
     */
    public void onScreenshotDetected(String key) {
        switchContent(key, false, null);
    }

    public void switchContent(String key, boolean backPressDisabled) {
        switchContent(key, backPressDisabled, null);
    }

    public void switchContent(String key, boolean backPressDisabled, Bundle extras) {
        // Switches the frame to the page for key. Keys with an activityClass start that activity
        // and leave currentContentKey alone; others return to their existing back-stack entry or
        // push a new fragment under the key's name. Keys without a config in drawerItemConfigs
        // change nothing beyond hiding the keyboard.
        hideKeyboard();

        // Back is re-enabled on every switch, including one that returns early.
        setBackPressDisabled(false);

        // INFO: current key selected, do not re-create screen
        if (key.equals(currentContentKey)) {
            // just close the drawer, not to re-create screen
            mDrawerLayout.closeDrawer(mDrawerContentLayout);
            return;
        }

        CommonLogger.logInfo("switchContent: " + key);

        if (drawerItemConfigs != null && drawerItemConfigs.get(key) != null) {

            if (backPressDisabled) {
                registerKeyboardListener();
            }

            Class activityClass = drawerItemConfigs.get(key).activityClass;
            if (activityClass != null) {
                try {
                    startActivity(new Intent(this, activityClass));
                } catch (Exception e) {
                    CommonLogger.logException(e);
                }
            } else {
                resetToolbar();
                // popBackStackImmediate with flag 0 pops everything above the entry named key and
                // leaves that entry on top; it returns true only if such an entry existed, and
                // then the page is reused rather than created.
                if (getSupportFragmentManager().popBackStackImmediate(key, 0)) {
                    // just close the drawer, not to re-create screen
                    highlightSelectedItem(key);
                    mDrawerLayout.closeDrawer(mDrawerContentLayout);
                    currentContentKey = key;
                    return;
                } else {
                    // Set before the transaction; onBackStackChanged, run by the commit, then
                    // derives the key again from the fragment shown.
                    currentContentKey = key;

                    Fragment f = null;
                    try {
                        // fragmentClass needs a public no-argument constructor; if creation fails
                        // the error is logged and the switch stops here.
                        f = (Fragment) drawerItemConfigs.get(key).fragmentClass.newInstance();
                    } catch (Exception e) {
                        CommonLogger.logException(e);
                    }
                    if (f == null) return;

                    // Args from the page config replace the caller's extras when both exist, so
                    // caller extras only reach pages whose config has no args. Extras are
                    // delivered only to BaseSoltenorFragment subclasses.
                    Bundle args = drawerItemConfigs.get(key).args;
                    if (args != null) {
                        extras = args;
                    }

                    if (extras != null && f instanceof BaseSoltenorFragment) {
                        ((BaseSoltenorFragment) f).setPendingArgs(extras);
                    }

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.main_screen_fragment_frame, f);
                    transaction.addToBackStack(key); // for restore fragment when press back
                    // A transition is set only when an entry already exists, so the very first
                    // page appears without one.
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        transaction.setTransition(4097);
                    }
                    transaction.commit();
                    // Runs the commit now, so the fragment is in the frame and onBackStackChanged
                    // has run before the highlighting and toolbar updates below.
                    getSupportFragmentManager().executePendingTransactions();
                }

                highlightSelectedItem(key);
                getToolBarHandler().showToolbarIcon();

                // refreshToolbarTask re-applies the chats icon state 300 ms later; onDestroy
                // removes it if still pending.
                handler.postDelayed(refreshToolbarTask, 300);
            }
        }
    }

    private void clearDrawerSelection() {
        for (Map.Entry<String, View> entry : drawerItemViews.entrySet()) {
            DrawerItemHelper.setItemSelected(entry.getValue(), false);
        }
    }

    private void highlightSelectedItem(String key) {
        // highlighted selected menu
        try {
            // Job pages have no drawer row of their own, so their keys select the matching report
            // row: ..._TYPE_JOB_42 selects ..._TYPE_42 and STORE_REPORT_JOB_DISPATCH_JOB selects
            // STORE_REPORT_JOB_DISPATCH_REPORT. A key without a row gives a null view, and errors
            // here are only logged.
            if (key.startsWith("STORE_REPORT_JOB_DISPATCH_REPORT_TYPE_JOB_")) {
                key = key.replace("STORE_REPORT_JOB_DISPATCH_REPORT_TYPE_JOB_", "STORE_REPORT_JOB_DISPATCH_REPORT_TYPE_");
            } else if (key.equals("STORE_REPORT_JOB_DISPATCH_JOB")) {
                key = "STORE_REPORT_JOB_DISPATCH_REPORT";
            }
            clearDrawerSelection();
            DrawerItemHelper.setItemSelected(drawerItemViews.get(key), true);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        // The tab bar gets currentContentKey, not the mapped key, and only when the hook supplies
        // extra items.
        if (mainScreenHook.getExtraItems() != null) {
            if (mBottomTabBar != null) {
                mBottomTabBar.setSelectedTab(currentContentKey);
            }
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // 0 means no stored redirect. After a chat redirect (type 1) the first user interaction
        // clears it through isSplashScreen; other types are left as they are.
        if (redirectType == 0) return;

        if (redirectType == 1) {
            isSplashScreen();
        }
    }

    @Override
    public void onBackStackChanged() {
        // An empty back stack means the last page was popped, and the hook decides how the screen
        // finishes. Otherwise currentContentKey is worked out from the fragment now in the frame.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            mainScreenHook.finishActivity(this);
        } else {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.main_screen_fragment_frame);
            if (f != null) {
                if (f instanceof JobDispatchReportFragment) {
                    // Report and job pages keep their type id in arguments, so they must be
                    // created with arguments: an empty id maps to the total key, id 42 to
                    // STORE_REPORT_JOB_DISPATCH_REPORT_TYPE_42, or
                    // STORE_REPORT_JOB_DISPATCH_REPORT_TYPE_JOB_42 for a job page.
                    String typeId = f.getArguments().getString("EXTRA_VIEW_REPORT_TYPE_ID");
                    if (TextUtils.isEmpty(typeId)) {
                        currentContentKey = "STORE_REPORT_JOB_DISPATCH_REPORT";
                    } else {
                        currentContentKey = "STORE_REPORT_JOB_DISPATCH_REPORT_TYPE_" + typeId;
                    }
                } else if (f instanceof JobDispatchJobFragment) {
                    String typeId = f.getArguments().getString("EXTRA_VIEW_REPORT_TYPE_ID");
                    if (TextUtils.isEmpty(typeId)) {
                        currentContentKey = "STORE_REPORT_JOB_DISPATCH_JOB";
                    } else {
                        currentContentKey = "STORE_REPORT_JOB_DISPATCH_REPORT_TYPE_JOB_" + typeId;
                    }
                } else if (f instanceof WorkflowListFragment) {
                    // Workflow pages use EXTRA_TARGET_TYPE_ID the same way, giving WORK_FLOW or
                    // WORK_FLOW_TYPE_PREFIX followed by the id.
                    String typeId = f.getArguments().getString("EXTRA_TARGET_TYPE_ID");
                    if (TextUtils.isEmpty(typeId)) {
                        currentContentKey = "WORK_FLOW";
                    } else {
                        currentContentKey = "WORK_FLOW_TYPE_PREFIX" + typeId;
                    }
                } else {
                    // Any other fragment takes the first drawer key whose config has the same
                    // class; if none matches, currentContentKey keeps its previous value.
                    for (String key : drawerItemKeys) {
                        PageInfo pageInfo = drawerItemConfigs.get(key);
                        if (pageInfo != null) {
                            if (f.getClass().equals(pageInfo.fragmentClass)) {
                                currentContentKey = key;
                                break;
                            }
                        }
                    }
                }

                highlightSelectedItem(currentContentKey);

                CommonLogger.logInfo("onBackStackChanged, current content page: " + currentContentKey);

                getToolBarHandler().showToolbarIcon();
                handler.postDelayed(refreshToolbarTask, 300);
            }
        }
    }

    /**
     * Gives the stored redirect type, 0 when none is stored or after isSplashScreen.
     */
    public int applyTabletOrientation() {
        return redirectType;
    }

    /**
     * Gives the stored RedirectId, an empty one when no redirect is stored.
     */
    public NotificationRedirectionHandler.RedirectId initToolbarAndViews() {
        return redirectId;
    }

    /**
     * Clears the stored redirect; onUserInteraction calls this after a chat redirect.
     */
    public void isSplashScreen() {
        redirectType = 0;
        redirectId = new NotificationRedirectionHandler.RedirectId();
    }

    private Runnable openChatsTask = () -> openChatsPage();

    /**
     * Posted 300 ms after each page change; it re-applies the last chat toggle state.
     */
    private Runnable refreshToolbarTask = () -> refreshToolbarIcon();

    private void openChatsPage() {
        updateItemCount("CHATS", SoltenorApp.getInstance().getMode());
    }

    private void refreshToolbarIcon() {
        updateToolbarIcon(chatToggleEnabled);
    }

    // region Events Bus
    public void onChatToggleEvent(StatePair event) {
        // The toggle is kept so refreshToolbarTask can apply it again after later page changes.
        chatToggleEnabled = event.enabled;

        updateToolbarIcon(chatToggleEnabled);
    }

    public void onSwitchContentEvent(IndexedLabel event) {
        // label is used as the drawer key and index as its count.
        updateItemCount(event.label, event.index);
    }

    public void onLoginInfoComplete(CloseMarker event) {
        CommonLogger.logDebug("LoginInfoJobCompleteEvent received");
    }

    protected void onPushBadgeEvent(RangeBounds event) {
        CommonLogger.logDebug("PushMessageBadgeEvent received");
    }
    // endregion

    private void updateToolbarIcon(boolean show) {
        // The toggle matters only while ChatsFragment is in the frame; any other page always shows
        // the icon.
        if (getSupportFragmentManager().findFragmentById(R.id.main_screen_fragment_frame) instanceof ChatsFragment) {
            if (show) {
                getToolBarHandler().showToolbarIcon();
            } else {
                getToolBarHandler().hideToolbarIcon();
            }
        } else {
            getToolBarHandler().showToolbarIcon();
        }
    }

    protected void updateItemCount(String key, int count) {
        // Stores the count first, so it survives row rebuilds and feeds updateBadges even for keys
        // without a row; an empty key stops after storing. For a row, the key's position among
        // visible keys picks the child: with PROFILE (addToBackStack on), CHATS, NEWS, NEWS is
        // child 1.
        contentPageCounts.put(key, count);

        if (TextUtils.isEmpty(key)) return;

        try {
            // drawer item views are only created for visible items
            List<String> visibleKeys = new ArrayList<>();
            for (String itemKey : drawerItemKeys) {
                PageInfo config = drawerItemConfigs.get(itemKey);
                if (config != null && !config.addToBackStack) {
                    visibleKeys.add(itemKey);
                }
            }

            // indexOf gives -1 for a key without a row, and then only the stored count changes.
            int index = visibleKeys.indexOf(key);
            if (index != -1) {
                PageInfo config = drawerItemConfigs.get(key);
                if (!config.addToBackStack) {
                    DrawerItemHelper.updateBadge(mDrawerItemsLayout.getChildAt(index), count, config.flags);
                }
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        // Schedules a debounced badge total instead of recomputing it for every count.
        notifyRefresh();

        if (mainScreenHook.getExtraItems() != null) {
            if (mBottomTabBar != null) {
                mBottomTabBar.setContentPageCounts(contentPageCounts);
            }
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Every loader here yields a Cursor, so the raw data is cast and routed by loader ID.
        onLoadCursor(loader, (Cursor) data);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        if (id == 0) {
            // current user's contact
            CursorLoader cursorLoader = new CursorLoader(
                    this,
                    SoltenorContent.Contacts.CONTACTS_URI,
                    MainScreenFullColumns.getColumns(),
                    SoltenorContent.Contacts.Columns.ID.getName() + " = ?",
                    new String[]{SessionManager.getInstance().getActiveAccountId()},
                    null);

            // Reloads caused by content changes arrive at most every 3000 ms for the profile and
            // every 1500 ms for the other loaders below.
            cursorLoader.setUpdateThrottle(3 * 1000);
            return cursorLoader;
        } else if (id == 1) {
            // modules
            CursorLoader cursorLoader = new CursorLoader(
                    this,
                    SoltenorContent.Module.moduleUri,
                    SingleNameQuery.getColumns(),
                    null,
                    null,
                    null
            );

            cursorLoader.setUpdateThrottle(1500);
            return cursorLoader;

        } else if (id == 2) {
            // open questionnaires
            String timeTick = Double.toString(DateTimeUtils.toSeconds(System.currentTimeMillis()));
            // Open means unanswered, enabled and not yet expired. The cut-off is the time in
            // seconds when the loader is created and moves forward only when loader 2 is
            // restarted.
            CursorLoader cursorLoader = new CursorLoader(
                    this,
                    SoltenorContent.Questionnaire.contentUri,
                    TotalCountQuery.getColumns(),
                    SoltenorContent.Questionnaire.Columns.ANSWERED.getName() + " = 0 and " +
                            SoltenorContent.Questionnaire.Columns.IS_ENABLED.getName() + " = 1 and " +
                            SoltenorContent.Questionnaire.Columns.EXPIRY_DATE.getName() + " > ?",
                    new String[]{timeTick},
                    null
            );

            cursorLoader.setUpdateThrottle(1500);
            return cursorLoader;

        } else if (id == 3) {
            // unread news messages

            String typeField = "message." + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName();
            // News means server type 5 or 9, not expired and unread; unlike loader 2 the expiry
            // cut-off here is in milliseconds.
            String newsTypeField = "(" + typeField + " = 5 or " + typeField + " = 9" + ")";
            String filter = newsTypeField + " and " + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " > ?"
                    + " and " + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " = 0";
            String currentTime = String.valueOf(System.currentTimeMillis());

            NewsUiHook newsHook = (NewsUiHook) HookRegistry.createHook("NEWS_UI");
            String voteFilter = newsHook.getVoteTitle();

            String[] selectionArgs = {currentTime};
            // With a vote title from the news hook, only chat ids containing it count; a title v
            // adds the argument %v%, and the array is rebuilt so its order matches the two
            // placeholders.
            if (!TextUtils.isEmpty(voteFilter)) {
                filter += " and " + SoltenorContent.Message.Columns.CHAT_ID.getName() + " like ?";
                selectionArgs = new String[]{currentTime, "%" + voteFilter + "%"};
            }

            CursorLoader cursorLoader = new CursorLoader(
                    this,
                    SoltenorContent.Message.MESSAGE_URI,
                    UnreadCountQuery.getColumns(),
                    filter,
                    selectionArgs,
                    null
            );

            cursorLoader.setUpdateThrottle(1500);
            return cursorLoader;
        } else if (id == 4) {
            // news group contacts
            CursorLoader cursorLoader = new CursorLoader(
                    this,
                    SoltenorContent.Contacts.CONTACTS_URI,
                    NewsGroupQuery.getColumns(),
                    SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName() + " = ?",
                    new String[]{String.valueOf(3)},
                    null
            );

            cursorLoader.setUpdateThrottle(1500);
            return cursorLoader;
        } else if (id == 5) {
            // assigned jobs of report types hidden from the menu

            String acceptStatusField = SoltenorContent.JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName();
            // Counts assigned jobs with accept status 0, 1 or 2 whose report type allows dispatch
            // but isn't shown in the menu; the total becomes the STORE_REPORT_JOB_DISPATCH_REPORT
            // badge. Loader 7 uses the same filter for types shown in the menu.
            String where = SoltenorContent.JobDispatchReport.Columns.IS_ASSIGNED_LIST_ITEM.getName() + " = 1 and " +
                    "(" + acceptStatusField + " = 0 or " + acceptStatusField + " = 1 or " + acceptStatusField + " = 2) and " +
                    SoltenorContent.JobDispatchReportType.Columns.VISIBLE_IN_APP_MENU.getColumnName() + " <> 1 and " +
                    SoltenorContent.JobDispatchReportType.Columns.ALLOW_JOB_DISPATCH.getColumnName() + " = 1";

            String[] columns = CountQuery.getColumns();
            CursorLoader cursorLoader = new CursorLoader(
                    this,
                    CustomSoltenorProvider.ProviderUris.jobDispatchReportTypeUri,
                    columns,
                    where,
                    null,
                    null
            );

            cursorLoader.setUpdateThrottle(1500);
            return cursorLoader;
        } else if (id == 6) {
            // report types shown in the menu
            SqlUtils.OrderClause orderClause = new SqlUtils.OrderClause(
                    SoltenorContent.JobDispatchReportType.Columns.NAME.getColumnName()).withNoCase(true);

            // Case-insensitive name order becomes the order of the per-type rows
            // refreshJobDispatchItems inserts.
            CursorLoader cursorLoader = new CursorLoader(
                    this,
                    SoltenorContent.JobDispatchReportType.contentUri,
                    MainScreenUserColumns.getColumns(),
                    SoltenorContent.JobDispatchReportType.Columns.VISIBLE_IN_APP_MENU.getColumnName() + " = 1",
                    null,
                    orderClause.toClause()
            );

            cursorLoader.setUpdateThrottle(1500);
            return cursorLoader;
        } else if (id == 7) {
            // assigned jobs grouped by report types shown in the menu

            String acceptStatusField = SoltenorContent.JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName();
            // Yields one row per shown report type with its name and job count, read by
            // updateReportTypeItems.
            String where = SoltenorContent.JobDispatchReport.Columns.IS_ASSIGNED_LIST_ITEM.getName() + " = 1 and " +
                    "(" + acceptStatusField + " = 0 or " + acceptStatusField + " = 1 or " + acceptStatusField + " = 2) and " +
                    SoltenorContent.JobDispatchReportType.Columns.VISIBLE_IN_APP_MENU.getColumnName() + " = 1 and " +
                    SoltenorContent.JobDispatchReportType.Columns.ALLOW_JOB_DISPATCH.getColumnName() + " = 1";

            String[] columns = CountAndNameQuery.getColumns();
            CursorLoader cursorLoader = new CursorLoader(
                    this,
                    CustomSoltenorProvider.ProviderUris.jobDispatchReportGroupByTypeUri,
                    columns,
                    where,
                    null,
                    null
            );

            cursorLoader.setUpdateThrottle(1500);
            return cursorLoader;
        } else if (id == 8) {
            // important news whose pop-up has not been shown, newest first
            SoltenorContent.Message.Columns[] columns = {SoltenorContent.Message.Columns.ID, SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE,
                    SoltenorContent.Message.Columns.IS_IMPORTANT, SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE,
                    SoltenorContent.Message.Columns.IMPORTANT_LEVEL, SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE,
                    SoltenorContent.Message.Columns.SUB_MESSAGE_ID};
            // Columns are prefixed with message. to keep them unambiguous in the provider's query;
            // their order fixes the indexes openImportantNewsPopUp reads.
            String[] projection = new String[columns.length];
            for (int i = 0; i < columns.length; i++) projection[i] = "message." + columns[i].getName();
            // The four added arguments follow buildArgs in placeholder order: dialog shown 0, read
            // 0, important 1, level 1.
            return new CursorLoader(this, SoltenorContent.Message.MESSAGE_URI, projection,
                    MessageQueries.typeAndExpiryFilter + " and " + SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getName() + " = ? and "
                            + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " = ? and (" + SoltenorContent.Message.Columns.IS_IMPORTANT.getName()
                            + " = ? or " + SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getName() + " = ?)",
                    java.util.stream.Stream.concat(java.util.Arrays.stream(MessageQueries.buildArgs()), java.util.stream.Stream.of("0", "0", "1", "1"))
                            .toArray(String[]::new), MessageQueries.sortOrder);
        }

        return null;
    }

    public void onLoadCursor(Loader<Cursor> loader, Cursor cursor) {

        int id = loader.getId();

        if (id == 0) {

            updateProfile(cursor);

        } else if (id == 1) {
            rebuildDrawerFromModules(cursor);
        } else if (id == 2) {
            updateQuestionnaireCount(cursor);
        } else if (id == 3) {
            updateNewsCount(cursor);
        } else if (id == 4) {
            checkUnreadMessages(cursor);
        } else if (id == 5) {
            updateJobDispatchCount(cursor);
        } else if (id == 6) {
            refreshJobDispatchItems(cursor);
        } else if (id == 7) {
            updateReportTypeItems(cursor);
        } else if (id == 8) {
            openImportantNewsPopUp(cursor);
        }
    }

    /** The newest important news not yet popped up opens in the pop-up, which marks them all shown. */
    private void openImportantNewsPopUp(Cursor cursor) {
        // Only the first row is used and an empty cursor does nothing; indexes 0 to 6 follow
        // loader 8's projection order.
        if (cursor == null || !cursor.moveToFirst()) return;
        Intent intent = new Intent(this, ImportantNewsPopUpDialogActivity.class);
        intent.putExtra("EXTRA_MESSAGE_ID", cursor.getString(0));
        intent.putExtra("EXTRA_IMPORTANT_DIALOG_MESSAGE", cursor.getString(1));
        intent.putExtra("EXTRA_IS_IMPORTANT", cursor.getInt(2) == 1);
        intent.putExtra("EXTRA_IMPORTANT_DIALOG_TYPE", cursor.getInt(3));
        intent.putExtra("EXTRA_IMPORTANT_LEVEL", cursor.getInt(4));
        intent.putExtra("EXTRA_MESSAGE_TYPE", cursor.getInt(5));
        intent.putExtra("EXTRA_SUB_MESSAGE_ID", cursor.getString(6));
        startActivity(intent);
    }

    // region Workflow feature
    private Realm realm;
    /**
     * Live list of workflow types; its change listener rebuilds the workflow rows and is removed
     * by rebuildDrawerFromModules before it subscribes again.
     */
    private RealmList<RealmWorkflowType> workflowTypes;
    /**
     * Async query of forms at the user's active stage or pending; its listener updates the
     * workflow badges.
     */
    private RealmResults<RealmWorkflowForm> pendingItems;

    private void subscribeWorkflowTypes() {

        Realm db = realm;

        // Rows are built right away from the current types, then again on every change. The form
        // query runs asynchronously, so the first badge update comes from its listener once
        // results load; listeners of the previous query are removed before it is replaced.
        workflowTypes = WorkflowRealmMapper.getPrefVersion(db).getSections();
        refreshWorkflowMenuItems(workflowTypes);

        workflowTypes.addChangeListener(types -> refreshWorkflowMenuItems(types));

        if (pendingItems != null) {
            pendingItems.removeAllChangeListeners();
        }
        pendingItems = db.where(RealmWorkflowForm.class)
                .equalTo("isUserActiveStagePic", true).or()
                .equalTo("isPendingItem", true).findAllAsync();

        pendingItems.addChangeListener(items -> {
            updateWorkflowMenuItems(items);
        });
    }

    private void updateWorkflowMenuItems(RealmResults<RealmWorkflowForm> items) {
        if (mDrawerItemsLayout == null) return;

        try {
            // All workflow badges are zeroed first, so types without pending forms, or an empty
            // result, end at 0 instead of keeping old counts.
            for (String key : drawerItemKeys) {
                if (key.startsWith("WORK_FLOW_TYPE_PREFIX")
                        || key.equals("WORK_FLOW")) {
                    updateItemCount(key, 0);
                }
            }

            if (items == null || items.isEmpty()
                    || workflowTypes == null || workflowTypes.isEmpty()) return;

            // Each type's value from getIcon() is matched against the forms' typeId and also forms
            // the key, as in refreshWorkflowMenuItems.
            for (RealmWorkflowType section : workflowTypes) {
                String typeId = section.getIcon();
                int count = (int) items.where().equalTo("typeId", typeId).count();
                updateItemCount("WORK_FLOW_TYPE_PREFIX" + typeId, count);
            }

            // for shown on project/workflow total view only
            final RealmResults<RealmWorkflowType> sections = workflowTypes.where()
                    .equalTo("visibleInAppMenu", 0).findAll();

            // WORK_FLOW counts only forms of types hidden from the menu (visibleInAppMenu 0). With
            // shown type A holding 2 forms and hidden type B holding 3, the A row shows 2 and
            // WORK_FLOW shows 3.
            final String[] filterTypeIds = new String[sections.size()];
            for (int i = 0; i < sections.size(); i++) {
                RealmWorkflowType section = sections.get(i);
                if (section != null) {
                    filterTypeIds[i] = section.getIcon();
                }
            }

            int count = (int) items.where().in("typeId", filterTypeIds).count();
            updateItemCount("WORK_FLOW", count);

        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void refreshWorkflowMenuItems(RealmList<RealmWorkflowType> types) {
        if (mDrawerItemsLayout == null) return;

        // Rebuilds the per-type workflow rows from types shown in the menu, sorted by
        // lowercaseName.
        final int VISIBLE_IN_APP_MENU = 1;
        final SimpleArrayMap<String, PageInfo> configs =
                new SimpleArrayMap<>(drawerItemConfigs);

        // Starts from a copy of the current configs and drops every workflow type key, so
        // types removed since the last call lose their rows.
        List<String> removing = new ArrayList<>();
        for (String key : drawerItemKeys) {
            if (key.startsWith("WORK_FLOW_TYPE_PREFIX")) {
                removing.add(key);
            }
        }
        drawerItemKeys.removeAll(removing);

        // for shown on project/workflow total view only
        PageInfo pageInfo = configs.get("WORK_FLOW");
        // The WORK_FLOW total gets addToBackStack, and so no row, when no type is hidden from the
        // menu, since each type then has its own row.
        pageInfo.addToBackStack = types.where()
                .equalTo("visibleInAppMenu", 0).count() <= 0;

        try {
            // Type rows go right after WORK_FLOW, else after PROFILE, else at index 0 when neither
            // key is present (-1 + 1).
            int idx = drawerItemKeys.indexOf("WORK_FLOW");
            if (idx == -1) idx = drawerItemKeys.indexOf("PROFILE");
            idx = idx + 1;

            final RealmResults<RealmWorkflowType> sections = types.where()
                    .equalTo("visibleInAppMenu", VISIBLE_IN_APP_MENU)
                    .sort("lowercaseName").findAll();

            for (RealmWorkflowType section : sections) {
                String key = "WORK_FLOW_TYPE_PREFIX" + section.getIcon();
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_TARGET_TYPE_NAME", section.getDescription());
                bundle.putString("EXTRA_TARGET_TYPE_ID", section.getIcon());

                // Each type gets a WorkflowListFragment page whose arguments carry the type name
                // and id that onBackStackChanged reads back.
                configs.put(key, new PageInfo(
                        section.getDescription(), R.drawable.drawer_planogram,
                        WorkflowListFragment.class, bundle));

                // idx++ keeps the sorted order, each row going after the previous one.
                drawerItemKeys.add(idx++, key);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        // The new config map replaces the old one before the rows are rebuilt, and selection is
        // restored on the new rows.
        drawerItemConfigs = configs;
        stopBlur();
        highlightSelectedItem(currentContentKey);
    }

    private void updateReportTypeItems(Cursor cursor) {
        try {
            // Zeroes every report-type badge first so types missing from the result lose their
            // count. The key suffix from readName must match the suffix refreshJobDispatchItems
            // builds for the badge to reach a row.
            for (String key : drawerItemKeys) {
                if (key.startsWith("STORE_REPORT_JOB_DISPATCH_REPORT_TYPE_")) {
                    updateItemCount(key, 0);
                }
            }

            if (cursor == null || !cursor.moveToFirst()) return;

            do {
                String reportName = CountAndNameQuery.readName(cursor);
                int badge = CountAndNameQuery.readCount(cursor);
                updateItemCount("STORE_REPORT_JOB_DISPATCH_REPORT_TYPE_" + reportName, badge);

            } while (cursor.moveToNext());

        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void refreshJobDispatchItems(Cursor cursor) {
        // Same pattern as refreshWorkflowMenuItems for job dispatch: remove old type keys, decide
        // whether the total row shows, insert one row per type, swap in the new configs and
        // rebuild.
        final SimpleArrayMap<String, PageInfo> configs =
                new SimpleArrayMap<>(drawerItemConfigs);

        List<String> removing = new ArrayList<>();
        for (String key : drawerItemKeys) {
            if (key.startsWith("STORE_REPORT_JOB_DISPATCH_REPORT_TYPE_")) {
                removing.add(key);
            }
        }
        drawerItemKeys.removeAll(removing);

        // for shown on jobdispatch total view only
        PageInfo pageInfo = configs.get("STORE_REPORT_JOB_DISPATCH_REPORT");
        if (pageInfo != null) {
            // Counts report types hidden from the menu with a direct query on the calling thread;
            // with none hidden, the total gets addToBackStack and so no drawer row.
            Cursor typeCursor = getContentResolver().query(
                    SoltenorContent.JobDispatchReportType.contentUri,
                    new String[]{"count(*)"},
                    SoltenorContent.JobDispatchReportType.Columns.VISIBLE_IN_APP_MENU.getColumnName() + " <> 1",
                    null,
                    null);
            if (typeCursor != null) {
                if (typeCursor.moveToFirst()) {
                    pageInfo.addToBackStack = typeCursor.getInt(0) <= 0;
                }
                typeCursor.close();
            }
        }

        try {
            PageInfo reportConfig = configs.get("STORE_REPORT_JOB_DISPATCH_REPORT");
            if (cursor != null && cursor.moveToFirst() && reportConfig != null) {

                // Rows are inserted in cursor order right after STORE_REPORT_JOB_DISPATCH_REPORT.
                int idx = drawerItemKeys.indexOf("STORE_REPORT_JOB_DISPATCH_REPORT") + 1;
                if (idx == -1) idx = drawerItemKeys.indexOf("PROFILE") + 1;

                do {
                    final String name = MainScreenUserColumns.readUserId(cursor);
                    final String reportId = MainScreenUserColumns.readUserName(cursor);

                    final String key = "STORE_REPORT_JOB_DISPATCH_REPORT_TYPE_" + reportId;
                    // Each type registers two pages with the same name and type id arguments: a
                    // report page that gets a drawer row, and a job page reached only by key
                    // through switchContent.
                    final String keyJob = "STORE_REPORT_JOB_DISPATCH_REPORT_TYPE_JOB_" + reportId;

                    final Bundle bundle1 = new Bundle();
                    bundle1.putString("EXTRA_VIEW_REPORT_NAME", name);
                    bundle1.putString("EXTRA_VIEW_REPORT_TYPE_ID", reportId);
                    configs.put(key, new PageInfo(name,
                            R.drawable.drawer_planogram, JobDispatchReportFragment.class, bundle1));

                    final Bundle bundle2 = new Bundle();
                    bundle2.putString("EXTRA_VIEW_REPORT_NAME", name);
                    bundle2.putString("EXTRA_VIEW_REPORT_TYPE_ID", reportId);
                    configs.put(keyJob, new PageInfo(
                            name, R.drawable.drawer_job_dispatch, JobDispatchJobFragment.class, bundle2));

                    drawerItemKeys.add(idx++, key);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        drawerItemConfigs = configs;
        stopBlur();
        highlightSelectedItem(currentContentKey);
    }

    private void updateJobDispatchCount(Cursor cursor) {
        // Reads the count on an I/O thread and stores it on the main thread; loaders 2, 3 and 4
        // below use the same shape.
        disposables.add(io.reactivex.Observable
                .fromCallable(() -> queryJobDispatchCount(cursor))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onJobDispatchCount, CommonLogger::logThrowable));
    }

    private static Integer queryJobDispatchCount(Cursor cursor) throws Exception {
        // A null or empty cursor counts as 0; otherwise the count comes from the first row.
        if (cursor == null || cursor.getCount() <= 0) return 0;

        cursor.moveToFirst();
        return CountQuery.readCount(cursor);
    }

    private void onJobDispatchCount(Integer count) throws Exception {
        updateItemCount("STORE_REPORT_JOB_DISPATCH_REPORT", count);
    }

    private void checkUnreadMessages(Cursor cursor) {
        // Loader 4 lists news-group contacts; its row count decides whether the news badge loader
        // runs.
        disposables.add(io.reactivex.Observable
                .fromCallable(() -> countCursorRows(cursor))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onUnreadMessagesChecked, CommonLogger::logThrowable));
    }

    private static Integer countCursorRows(Cursor cursor) throws Exception {
        // Gives the row count, 0 for a null cursor; the caller only checks whether it is above 0.
        if (cursor == null) return 0;

        return cursor.getCount();
    }

    private void onUnreadMessagesChecked(Integer count) throws Exception {
        // Loader 3 runs only while news-group contacts exist; with none it is destroyed and NEWS
        // is set to 0 directly.
        if (count > 0) {
            // news badge
            getSupportLoaderManager().restartLoader(3, null, MainScreenActivity.this);
        } else {
            // news badge clear
            getSupportLoaderManager().destroyLoader(3);
            updateItemCount("NEWS", 0);
        }
    }

    private void updateNewsCount(Cursor cursor) {
        disposables.add(io.reactivex.Observable
                .fromCallable(() -> queryNewsCount(cursor))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onNewsCount, CommonLogger::logThrowable));
    }

    private static Integer queryNewsCount(Cursor cursor) throws Exception {
        if (cursor == null || cursor.getCount() <= 0) return 0;

        cursor.moveToFirst();
        return UnreadCountQuery.readCount(cursor);
    }

    private void onNewsCount(Integer count) throws Exception {
        updateItemCount("NEWS", count);
    }

    private void updateQuestionnaireCount(Cursor cursor) {
        disposables.add(io.reactivex.Observable
                .fromCallable(() -> queryQuestionnaireCount(cursor))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onQuestionnaireCount, CommonLogger::logThrowable));
    }

    private static Integer queryQuestionnaireCount(Cursor cursor) throws Exception {
        if (cursor == null || cursor.getCount() <= 0) return 0;

        cursor.moveToFirst();
        return TotalCountQuery.readCount(cursor);
    }

    private void onQuestionnaireCount(Integer count) throws Exception {
        updateItemCount("QUESTIONNAIRE", count);
    }

    /**
     * Column names are taken from SoltenorContent, so queries here follow any rename there.
     */
    public static class ContactKeys extends AbstractBase {
        public static final String name = SoltenorContent.Contacts.Columns.NAME.getName();
        public static final String description = SoltenorContent.Contacts.Columns.DESCRIPTION.getName();
        public static final String avatarId = SoltenorContent.Contacts.Columns.AVATAR_ID.getName();
        public static final String department = SoltenorContent.Contacts.Columns.DEPARTMENT.getName();
        public static final String email = SoltenorContent.Contacts.Columns.EMAIL.getName();
        public static final String staffId = SoltenorContent.Contacts.Columns.STAFF_ID.getName();
        public static final String contactId = SoltenorContent.Contacts.Columns.ID.getName();
        public static final String departmentCode = SoltenorContent.Contacts.Columns.DEPARTMENT_CODE.getName();
    }

    public static class ModuleKeys extends AbstractBase {
        public static final String moduleId = SoltenorContent.Module.Columns.MODULE_ID.getName();
    }

    public static class JobDispatchReportTypeKeys extends AbstractBase {
        public static final String name = SoltenorContent.JobDispatchReportType.Columns.NAME.getColumnName();
        public static final String typeId = SoltenorContent.JobDispatchReportType.Columns.TYPE_ID.getColumnName();
    }

    public static class JobDispatchReportKeys extends AbstractBase {
        /**
         * Carries the jobDispatchReport. table prefix, unlike the other constants in these
         * classes.
         */
        public static final String typeId = "jobDispatchReport." +
                SoltenorContent.JobDispatchReport.Columns.TYPE_ID.getName();
    }

    private void updateProfile(Cursor cursor) {
        // Profile fields are read off the main thread and bound to views on it.
        disposables.add(io.reactivex.Observable
                .fromCallable(() -> readProfileFields(cursor))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::bindProfile, CommonLogger::logThrowable));
    }

    private static String[] readProfileFields(Cursor cursor) throws Exception {
        // Field order is fixed because bindProfile reads by position: 0 description, 1 department,
        // 2 contact id, 3 email, 4 staff id, 5 avatar id, 6 name, 7 department code. With no row
        // every field is an empty string.
        String[] fields = new String[8];

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            fields[0] = MainScreenFullColumns.readDescription(cursor);
            fields[1] = MainScreenFullColumns.readDepartment(cursor);
            fields[2] = MainScreenFullColumns.readContactId(cursor);
            fields[3] = MainScreenFullColumns.readEmail(cursor);
            fields[4] = MainScreenFullColumns.readStaffId(cursor);
            fields[5] = MainScreenFullColumns.readAvatarId(cursor);
            fields[6] = MainScreenFullColumns.readName(cursor);
            fields[7] = MainScreenFullColumns.readDepartmentCode(cursor);
        } else {
            Arrays.fill(fields, "");
        }
        return fields;
    }

    private void bindProfile(String[] fields) throws Exception {
        String description = fields[0];
        String department = fields[1];
        String contactId = fields[2];
        String email = fields[3];
        String staffId = fields[4];
        String avatarId = fields[5];
        String name = fields[6];
        String departmentCode = fields[7];

        mDrawerNameTextView.setText(name);

        // The second line comes from the side-drawer hook using description, department and staff
        // id; when the hook says animated, that line is blanked, hidden and given zero height.
        final String title = sideDrawerHook.normalizeDrawerLabel(description, department, staffId);

        mDrawerDescTextView.setText(title);

        if (sideDrawerHook.isDrawerAnimated()) {
            mDrawerDescTextView.setVisibility(View.INVISIBLE);
            mDrawerDescTextView.setText("");

            mDrawerDescTextView.getLayoutParams().height = 0;
        }

        // The small QR replaces the plain profile image; the large QR panel has its own flag, so
        // both QR views can show together.
        final boolean visibleSmall = sideDrawerHook.isDrawerDividerVisible();
        final boolean visibleBig = sideDrawerHook.isDrawerHeaderVisible();

        mDrawerQrCodeLayout.setVisibility(visibleSmall ? View.VISIBLE : View.GONE);
        mDrawerProfileImageView.setVisibility(visibleSmall ? View.GONE : View.VISIBLE);
        mDrawerQrCodeLargeLayout.setVisibility(visibleBig ? View.VISIBLE : View.GONE);

        int targetSize = visibleSmall ? R.dimen.drawer_profile_qr_code_avatar_img_size : R.dimen.drawer_profile_img_size;
        // The avatar goes into whichever image view is showing, at that view's dimension; RGB_565
        // uses 2 bytes per pixel instead of 4 and has no alpha.
        ImageView targetImageView = visibleSmall ? mDrawerQrCodeAvatarImageView : mDrawerProfileImageView;

        // Update profile image
        Picasso.with(this)
                .load(ApiHelper.buildUrl(avatarId, true))
                .placeholder(R.drawable.contacts_placeholder)
                .resizeDimen(targetSize, targetSize)
                .centerCrop()
                .config(Bitmap.Config.RGB_565)
                .into(targetImageView);

        // Generate QR code content
        if (visibleSmall || visibleBig) {
            // QR text and both colours come from the hook; the same content feeds both sizes and
            // the large viewer.
            String content = sideDrawerHook.getDrawerLabel(email, contactId, staffId, departmentCode, name, title, department);
            int bgColor = sideDrawerHook.getDrawerBackgroundColor(email, contactId, staffId, departmentCode);
            int qrColor = sideDrawerHook.getDrawerTextColor(email, contactId, staffId, departmentCode);

            int qrImgSize = getResources().getDimensionPixelSize(R.dimen.drawer_profile_qr_code_img_size);
            int qrImgLargeSize = getResources().getDimensionPixelSize(R.dimen.drawer_profile_qr_code_large_img_size);

            // UTF-8 allows non-ASCII text, the quiet margin is 2 modules, and level H is the
            // highest QR error correction, recovering about 30% of codewords.
            Map<EncodeHintType, Object> encodeHashMap = new EnumMap<>(EncodeHintType.class);
            encodeHashMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            encodeHashMap.put(EncodeHintType.MARGIN, 2);
            encodeHashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            com.galvinia.soltenor.util.ColorBarcodeEncoder barcodeEncoder = new com.galvinia.soltenor.util.ColorBarcodeEncoder();
            Bitmap qrCodeBitmap;

            // Both QR views open the same full-size viewer with this content, avatar and colours.
            View.OnClickListener qrClickListener = (v) -> openLargeQrCodeViewer(content, avatarId, bgColor, qrColor, v);

            if (visibleSmall) {
                qrCodeBitmap = barcodeEncoder.encodeBitmap(content, BarcodeFormat.QR_CODE, qrImgSize, qrImgSize, encodeHashMap, bgColor, qrColor);
                mDrawerQrCodeImageView.setImageBitmap(qrCodeBitmap);
                mDrawerQrCodeLayout.setOnClickListener(qrClickListener);
            }

            if (visibleBig) {
                qrCodeBitmap = barcodeEncoder.encodeBitmap(content, BarcodeFormat.QR_CODE, qrImgLargeSize, qrImgLargeSize, encodeHashMap, bgColor, qrColor);
                mDrawerQrCodeLargeImageView.setImageBitmap(qrCodeBitmap);
                mDrawerQrCodeLargeLayout.setOnClickListener(qrClickListener);

                Picasso.with(this)
                        .load(ApiHelper.buildUrl(avatarId, true))
                        .placeholder(R.drawable.contacts_placeholder)
                        .resizeDimen(
                                R.dimen.drawer_profile_qr_code_large_avatar_img_size,
                                R.dimen.drawer_profile_qr_code_large_avatar_img_size)
                        .centerCrop()
                        .into(mDrawerQrCodeAvatarLargeImageView);

                // QR Code is bigger on this mode and padding needs to be adjusted
                mProfilePanelLayout.setPadding(
                        getResources().getDimensionPixelSize(R.dimen.general_space_half),
                        mProfilePanelLayout.getPaddingTop(),
                        getResources().getDimensionPixelSize(R.dimen.general_space_quarter),
                        getResources().getDimensionPixelSize(R.dimen.general_space_quarter)
                );
            }
        }
    }

    private void openLargeQrCodeViewer(String content, String targetAvatarId, int qrForeground, int qrBackground, View view) {
        // Starts DrawerLargeQrCodeViewerActivity with the QR content, avatar id and the two colour
        // ints as given.
        Intent intent = new Intent(this, DrawerLargeQrCodeViewerActivity.class);

        intent.putExtra("EXTRA_QR_CODE_CONTENT", content);
        intent.putExtra("EXTRA_AVATAR_ID", targetAvatarId);
        intent.putExtra("EXTRA_QR_CODE_CONTENT_COLOR", qrForeground);
        intent.putExtra("EXTRA_QR_CODE_BG_COLOR", qrBackground);
        startActivity(intent);
    }

    /**
     * Runs on every module-cursor delivery and rebuilds the keys from scratch: detach workflow
     * listeners and loader 6, reset to the base order, insert each module's keys, sort, rebuild
     * rows, then restart loader 6 and workflow tracking only when their total keys are present.
     */
    private void rebuildDrawerFromModules(Cursor cursor) {
        if (workflowTypes != null) {
            workflowTypes.removeAllChangeListeners();
        }
        getSupportLoaderManager().destroyLoader(6);

        stopScreenshotDetection();

        String fromKey = SharedManagerProvider.getSharedManager().getAnchorDrawerKey();
        // Module keys go just before the anchor key, or at the end when the anchor is missing.
        int fromIndex = drawerItemKeys.indexOf(fromKey);
        if (fromIndex == -1) {
            fromIndex = drawerItemKeys.size();
        }

        List<String> hiddenKeys = SharedManagerProvider.getSharedManager().getHiddenModuleIds();
        HashMap<String, String[]> tracingMap = SharedManagerProvider.getSharedManager().getModuleChildMap();

        // fromSelection counts keys from the anchor on and stays fixed, so size minus it always
        // points just before the anchor. With A, B, ANCHOR, C it is 2: the first module's X, Y go
        // to index 2, and the next module starts at 6 - 2 = 4, still before ANCHOR.
        int fromSelection = drawerItemKeys.size() - fromIndex;
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        int position = drawerItemKeys.size() - fromSelection;

                        String moduleId = StringUtils.nullToEmpty(SingleNameQuery.readName(cursor));

                        // The watermark check comes before the hidden-module check, so it runs
                        // even when watermark_app is hidden.
                        if (moduleId.equals("watermark_app")) {
                            showWatermarkIfNeeded();
                        }
                        // skip hidden modules
                        if (hiddenKeys != null && hiddenKeys.contains(moduleId)) continue;

                        // continue in this do-while still evaluates cursor.moveToNext(), so a
                        // hidden module is just passed over; a module without an entry in the
                        // child map adds no keys.
                        String[] sortedKeys = tracingMap.get(moduleId);
                        // add the drawer keys of this module
                        if (sortedKeys != null && sortedKeys.length > 0) {

                            for (String neededKey : sortedKeys) {
                                drawerItemKeys.add(position++, neededKey);
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }

        sortDrawerItems(drawerItemKeys);

        stopBlur();
        highlightSelectedItem(currentContentKey);
        // Stores the CHATS count from getMode again, which also schedules a debounced badge
        // refresh.
        updateItemCount("CHATS", SoltenorApp.getInstance().getMode());

        // Check if report is available and re-query
        if (drawerItemKeys.contains("STORE_REPORT_JOB_DISPATCH_REPORT")) {
            getSupportLoaderManager().restartLoader(6, null, this);
        }

        if (drawerItemKeys.contains("WORK_FLOW")) {
            subscribeWorkflowTypes();
        }
    }

    private void showWatermarkIfNeeded() {
        // startBlur runs only when the hook enables the watermark and no watermark bitmap exists
        // yet.
        WatermarkHook hook = (WatermarkHook) HookRegistry.createHook("WATERMARK");
        if (hook.isWatermarkEnabled()) {
            if (!hasWatermarkBitmap()) {
                startBlur();
            }
        }
    }

    private void sortDrawerItems(List<String> ids) {
        // Sorts ids in place by each key's position in the configured order; unknown keys get
        // 10000 and sort after known ones. Collections.sort is stable, so unknown keys keep their
        // relative order: with order B, A the list X, A, Y, B becomes B, A, X, Y. A null or empty
        // order leaves ids unchanged.
        final List<String> order = SharedManagerProvider.getSharedManager().getSortOrder();
        if (order == null || order.isEmpty() || ids == null) return;

        Collections.sort(ids, (lhs, rhs) -> {
            int lIdx = order.indexOf(lhs);
            lIdx = (lIdx == -1) ? 10000 : lIdx;

            int rIdx = order.indexOf(rhs);
            rIdx = (rIdx == -1) ? 10000 : rIdx;

            // Both indexes lie between 0 and 10000, so the subtraction can't overflow.
            return lIdx - rIdx;
        });
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // do nothing;
    }
    // endregion Workflow feature

    private void checkGooglePlayServices() {
        List<String> pushServices = SharedManagerProvider.getSharedManager().getEnabledPushServices();
        if (!pushServices.contains("GCM")) {
            return; // not using Google Play Services
        }

        // Update required or disabled asks for an update with a later button; missing or invalid
        // shows a one-time notice whose OK stores GOOGLE_PLAY_SERVICE_NA_PROMPT_SHOWN. Any other
        // result shows nothing.
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        boolean needsUpdate = (result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ||
                result == ConnectionResult.SERVICE_DISABLED);
        boolean hasPlayLib = (result == ConnectionResult.SERVICE_MISSING ||
                result == ConnectionResult.SERVICE_INVALID);

        String message = null;
        String okText = null;
        String cancelText = null;
        DialogInterface.OnClickListener listener = null;

        if (needsUpdate) {
            message = getString(R.string.main_google_play_service_outdated_prompt_message);
            okText = getString(R.string.main_google_play_service_update_now);
            cancelText = getString(R.string.main_google_play_service_update_later);
            listener = this::onPlayUpdateClicked;
        } else if (hasPlayLib) {
            if (!Boolean.parseBoolean(SoltenorApp.getInstance().getAppPref().getValue("GOOGLE_PLAY_SERVICE_NA_PROMPT_SHOWN"))) {
                message = getString(R.string.main_google_play_service_not_exist_prompt_message);
                okText = getString(R.string.ok);
                listener = MainScreenActivity::onPlayNotAvailableDismissed;
            }
        }

        // The missing-services notice is skipped when another push service is also enabled; the
        // update prompt still shows then.
        if ((pushServices.size() > 1 && hasPlayLib) || TextUtils.isEmpty(message)) {
            return; // if GCM and another coexists, no prompt
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(okText, listener);
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, null);
        }
        // Not cancelable, so only a button closes it.
        builder.setCancelable(false);
        builder.show();
    }

    private void onPlayUpdateClicked(DialogInterface dialog, int which) {
        openPlayStoreListing();
    }

    /**
     * Stored only when OK is pressed, so the notice keeps showing on later start-ups until then.
     */
    private static void onPlayNotAvailableDismissed(DialogInterface dialog, int which) {
        SoltenorApp.getInstance().getAppPref().setValue("GOOGLE_PLAY_SERVICE_NA_PROMPT_SHOWN", "true");
    }

    /**
     * Opens the Play services store listing through WebAction.
     */
    private void openPlayStoreListing() {
        String listing = "https://play.google.com/store/apps/details?id=com.google.android.gms";
        WebAction action = new WebAction(listing);
        action.open(this, null);
    }

    private void showNotificationTutorial() {
        // Runs only on devices whose model contains the checked text, then reads the shown flag
        // asynchronously.
        if (!DeviceUtils.isModelContaining("xiaomi")) return; // only targets xiaomi devices

        SoltenorApp.getInstance().getAppPref().getValueAsync(
                "NOTIFICATION_TUTORIAL_SHOWN", this::showNotificationTutorialIfNeeded);
    }

    private void showNotificationTutorialIfNeeded(String tutorialShown) {

        // tutorial previous show
        if (Boolean.parseBoolean(tutorialShown)) return;

        NotificationTutorialCardDialogFragment.newInstance()
                .show(getSupportFragmentManager(), null);
    }

    private void showFingerprintPromptIfNeeded() {
        // no fingerprint hardware, don't prompt
        if (!new FingerprintHelper(this).isSupported()) return;

        // No prompt when a preferred auth method is already set; otherwise the stored flag, read
        // asynchronously, decides.
        if (SessionManager.getInstance().getPreferAuthMethod() != null) {
            return;
        }

        SoltenorApp.getInstance().getAppPref().getValueAsync(
                "FINGERPRINT_FEATURE_PROMPT_SHOWN", this::onFingerprintPromptFlag);
    }

    private void onFingerprintPromptFlag(String fingerPrintPrompt) {
        if (Boolean.parseBoolean(fingerPrintPrompt)) return;

        showFingerprintDialog();
    }

    private void showFingerprintDialog() {
        // Both answers store FINGERPRINT_FEATURE_PROMPT_SHOWN as true, so the prompt is shown at
        // most once; only acceptance turns the fingerprint setting on.
        final String message = getString(R.string.main_fingerprint_prompt_message,
                getString(R.string.content_more), getString(R.string.more_settings));

        getDialogHelper().showConfirmDialog(message,
                this::onFingerprintDeclined,
                this::onFingerprintAccepted);
    }

    private void onFingerprintDeclined(DialogInterface dialog, int which) {
        disableFingerprintFeature();
    }

    private void onFingerprintAccepted(DialogInterface dialog, int which) {
        enableFingerprintFeature();
    }

    private void enableFingerprintFeature() {
        SoltenorApp.getInstance().getAppPref().setValue("FINGERPRINT_FEATURE_PROMPT_SHOWN", Boolean.TRUE.toString());
        SoltenorApp.getInstance().getAppPref().setValue("USER_SETTINGS_FINGERPRINT_ENABLED", Boolean.TRUE.toString());
    }

    private void disableFingerprintFeature() {
        SoltenorApp.getInstance().getAppPref().setValue("FINGERPRINT_FEATURE_PROMPT_SHOWN", Boolean.TRUE.toString());
        SoltenorApp.getInstance().getAppPref().setValue("USER_SETTINGS_FINGERPRINT_ENABLED", Boolean.FALSE.toString());
    }

    @Override
    public void onTabSelected(String key) {
        // Switches the page, then marks the tab even when switchContent returned early for the
        // current key.
        onScreenshotDetected(key);
        mBottomTabBar.setSelectedTab(key);
    }

    /**
     * Filled by ButterKnife.bind in initContentViews; these fields are null before that.
     */
    @Bind(R.id.main_screen_drawer_layout)
    DrawerLayout mDrawerLayout;

    @Bind(R.id.drawer_content_layout)
    FrameLayout mDrawerContentLayout;

    @Bind(R.id.drawer_profile_imageview)
    ImageView mDrawerProfileImageView;

    @Bind(R.id.drawer_items_layout)
    LinearLayout mDrawerItemsLayout;

    @Bind(R.id.drawer_desc_textview)
    TextView mDrawerDescTextView;

    @Bind(R.id.drawer_name_textview)
    TextView mDrawerNameTextView;

    @Bind(R.id.drawer_profile_qr_code_layout)
    View mDrawerQrCodeLayout;

    @Bind(R.id.drawer_profile_qr_code_imageview)
    ImageView mDrawerQrCodeImageView;

    @Bind(R.id.drawer_profile_qr_code_avatar_imageview)
    ImageView mDrawerQrCodeAvatarImageView;

    @Bind(R.id.drawer_profile_qr_code_large_layout)
    View mDrawerQrCodeLargeLayout;

    @Bind(R.id.drawer_profile_panel_layout)
    RelativeLayout mProfilePanelLayout;

    @Bind(R.id.drawer_profile_qr_code_large_imageview)
    ImageView mDrawerQrCodeLargeImageView;

    @Bind(R.id.drawer_profile_qr_code_avatar_large_imageview)
    ImageView mDrawerQrCodeAvatarLargeImageView;

    /**
     * Used only when mainScreenHook supplies extra items.
     */
    @Bind(R.id.main_screen_bottom_tab_bar)
    MainScreenBottomTabBar mBottomTabBar;

    // INFO: Drawer original order
    private ArrayList<String> drawerItemKeys = new ArrayList<>();
    /**
     * Page config per key; the refresh methods build a new map and assign it here once their keys
     * are in place.
     */
    private SimpleArrayMap<String, PageInfo> drawerItemConfigs = new SimpleArrayMap<>();

    /**
     * Badge count per key, kept across row rebuilds; may hold keys without a row, which
     * updateBadges skips.
     */
    private ArrayMap<String, Integer> contentPageCounts = new ArrayMap<>();

    /**
     * Row view per key, filled by stopBlur and read for highlighting.
     */
    private ArrayMap<String, View> drawerItemViews = new ArrayMap<>();

    /**
     * Every Rx subscription of this activity; cleared in onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Key of the page in the frame; null before the first switch, so the first switchContent never
     * returns early.
     */
    private String currentContentKey;
    /**
     * 0 when no notification redirect is stored.
     */
    private int redirectType;
    private NotificationRedirectionHandler.RedirectId redirectId = new NotificationRedirectionHandler.RedirectId();

    /**
     * Last chat toggle state, true until a StatePair says otherwise.
     */
    private boolean chatToggleEnabled = true;

    private MainScreenHook mainScreenHook;
    private SideDrawerHook sideDrawerHook;

    /**
     * Created with the activity on the main thread, so it posts to the main looper.
     */
    private Handler handler = new Handler();
    /**
     * Created in initContentViews; feeds the debounced refreshBadges subscription.
     */
    private PublishSubject<Object> refreshSubject;
}
