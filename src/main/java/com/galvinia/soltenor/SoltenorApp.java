/*
 * Sets up the app process and tracks whether the app is in the foreground. In a process whose name
 * contains "bdservice", onCreate stops right after the superclass call. In any other process,
 * onCreate subscribes to the event bus, registers for activity lifecycle callbacks, initializes
 * libraries, syncs the company domain and listens for connectivity changes. A resume marks the app
 * as foreground and a pause posts a task that marks it as background one second later, unless
 * another resume cancels it. Each resume also checks for a session timeout; when a timeout is
 * found while the app is backgrounded, the logout is deferred to the next resume. A per-account
 * job manager is created lazily, and the logout and clear-session paths stop it.
 */
package com.galvinia.soltenor;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.commonutils.ui.clipper.ClipboardHelper;
import com.galvinia.soltenor.api.BaseRestService;
import com.galvinia.soltenor.api.SoltenorApiHolder;
import com.galvinia.soltenor.api.RabbitMqServiceManager;
import com.galvinia.soltenor.api.SolteNorApi;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.api.io.amqp.AckBatcher;
import com.galvinia.soltenor.api.io.amqp.MessageBatcher;
import com.galvinia.soltenor.api.io.notify.ContentChangeNotifier;
import com.galvinia.soltenor.activity.BaseLaunchActivity;
import com.galvinia.soltenor.activity.InputPasswordActivity;
import com.galvinia.soltenor.activity.SetPasswordAndFinishRegActivity;
import com.galvinia.soltenor.activity.SplashActivity;
import com.galvinia.soltenor.event.FlagHolder;
import com.galvinia.soltenor.event.NamedIndex;
import com.galvinia.soltenor.event.SelectableText;
import com.galvinia.soltenor.event.TextChecked;
import com.galvinia.soltenor.api.model.PreferAuthMethod;
import com.galvinia.soltenor.data.CustomAppPrefProvider;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.hook.AppOpenCloseHook;
import com.galvinia.soltenor.hook.ApplicationHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.job.JobQueueFactory;
import com.galvinia.soltenor.receiver.BackgroundDataTransferrer;
import com.galvinia.soltenor.receiver.ConnectivityReceiver;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.ui.picassoHandler.MediaStoreThumbnailHandler;
import com.galvinia.soltenor.ui.picassoHandler.SecureNetworkRequestHandler;
import com.galvinia.soltenor.util.AppPref;
import com.galvinia.soltenor.util.ClipperPreferenceStore;
import com.galvinia.soltenor.util.EventBus;
import com.galvinia.soltenor.util.KimojiPreferenceStore;
import com.galvinia.soltenor.util.LanguageHelper;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.login.SolteNorGoogleAuth;
import com.galvinia.soltenor.util.media.PicassoLruCache;
import com.baidu.mapapi.SDKInitializer;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;
import com.path.android.jobqueue.log.CustomLogger;
import com.squareup.picasso.Picasso;
import com.soltenor.externalappintegrator.ExternalAppRegistry;
import com.soltenor.kimoji.StorageRegistry;

import io.fabric.sdk.android.Fabric;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;

public class SoltenorApp extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Assigned in the constructor, so getInstance returns the application object that the system
     * built for this process.
     */
    private static SoltenorApp sInstance;
    /**
     * This is static, so the flag is process-wide; only applyDebugFlag writes it.
     */
    private static boolean sDebugFlag;
    /**
     * Holds the class of the most recently resumed activity. Pauses do not clear it, and
     * openMainScreen compares against it.
     */
    private Class currentActivityClass;
    /**
     * A Handler created without a Looper binds to the constructing thread, which is the main
     * thread for an Application. It posts and removes sessionTimeoutTask.
     */
    private Handler handler = new Handler();
    /**
     * Becomes true on any resume and false only when sessionTimeoutTask runs. While it stays true,
     * further resumes do not fire the app-opened hook.
     */
    private boolean resumed;
    /**
     * Set when a timeout is detected while backgrounded; the next onActivityResumed treats it as a
     * timeout even if SessionManager does not.
     */
    private boolean pendingLogout;
    private PicassoLruCache picassoCache;
    private AppPref appPref;
    private EventBus eventBus;
    private JobManager jobManager;
    /**
     * Marks the app as backgrounded, but only if no activity resumes within the delay set in
     * onActivityPaused.
     */
    private Runnable sessionTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Several pauses can each post this runnable. Removing the remaining copies makes the
            // background hook and event fire once per background period.
            handler.removeCallbacks(this);
            resumed = false;
            ((AppOpenCloseHook) HookRegistry.createHook("APP_OPEN_CLOSE")).onAppBackground();
            // This is the counterpart of the FlagHolder(true) that notifyAppOpened publishes, so
            // subscribers see open and close as a pair.
            getEventBus().publish(new FlagHolder(false));
        }
    };
    private int mode;

    public SoltenorApp() {
        sInstance = this;
    }

    public static SoltenorApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // In the "bdservice" process, nothing below runs: there is no event routing, library setup
        // or receiver.
        if(isSecondaryProcess()) return;

        // rx events
        subscribeEvents();

        // register activity lifecycle callback
        registerActivityLifecycleCallbacks(this);

        // init sdks
        initSdks();

        // company domain
        syncCompanyDomain();

        // register connectivity receiver
        registerConnectivityReceiver();
    }

    private void subscribeEvents() {
        // Every event published on the lazily created bus goes through dispatchEvent for the life
        // of the process.
        getEventBus().observe().subscribe(event -> dispatchEvent(event));
    }

    /**
     * Routes by runtime type: NamedIndex goes to onTransferProgress, TextChecked to
     * onTransferFailed and SelectableText to onTransferCompleted. Other types and null fall
     * through every instanceof check and are ignored.
     */
    private void dispatchEvent(Object event) throws Exception {
        if (event instanceof NamedIndex) {
            onTransferProgress((NamedIndex) event);
        } else if (event instanceof TextChecked) {
            onTransferFailed((TextChecked) event);
        } else if (event instanceof SelectableText) {
            onTransferCompleted((SelectableText) event);
        }
    }

    private boolean isSecondaryProcess() {
        String processName = getCurrentProcessName();
        // An empty name, which getCurrentProcessName returns when no entry matches, counts as the
        // main process, so full setup runs.
        return !TextUtils.isEmpty(processName) && processName.contains("bdservice");
    }

    private void syncCompanyDomain() {
        // Acts only when the shared manager reports the domain as pending. Logged out clears the
        // stored value and pushes ""; otherwise it pushes the stored domain.
        if (SharedManagerProvider.getSharedManager().isCompanyDomainPending()) {
            String companyDomain;
            if (SessionManager.getInstance().isLoggedOut()) {
                // clear stored domain
                getAppPref().setValue("INPUT_COMPANY_DOMAIN", "");
                companyDomain = "";
            } else {
                // restore stored domain
                companyDomain = getAppPref().getValue("INPUT_COMPANY_DOMAIN");
            }

            // update company domain
            SharedManagerProvider.getSharedManager().setCompanyDomain(companyDomain);
        }
    }

    /**
     * The APPLICATION hook is created first because its external-app integrator is needed further
     * down.
     */
    private void initSdks() {
        // application hook
        ApplicationHook applicationHook = (ApplicationHook) HookRegistry.createHook("APPLICATION");

        // apply language
        LanguageHelper.applySavedLanguage(this);

        // common library
        CommonLogger.setTag("Soltenor");
        // Library logging follows the shared manager's debug setting, as the job manager's logger
        // does later.
        CommonLogger.setEnabled(SharedManagerProvider.getSharedManager().isDebugEnabled());

        // third party
        FirebaseApp.initializeApp(this);
        Fabric.with(this, new Crashlytics());
        Realm.init(this);
        initPicasso();
        ScreenUtils.init(this);
        try {
            // NoClassDefFoundError is caught as well as exceptions, so a class that cannot be
            // loaded for this SDK is logged and startup continues.
            SDKInitializer.initialize(this);
        } catch (Exception | NoClassDefFoundError ex) {
            CommonLogger.logThrowable(ex);
        }

        // initialize rabbit mq manager
        RabbitMqServiceManager.init(this);

        // initialize session manager
        SessionManager.initialize(this);

        // soltenor component, initialize sticker
        StorageRegistry.init(this, new KimojiPreferenceStore());

        // initialize clipper storage
        ClipboardHelper.setStorage(new ClipperPreferenceStore());

        // initialize content change notifier
        ContentChangeNotifier.init(this);

        // initialize acknowledge batcher
        AckBatcher.init();
        // initialize message batcher
        MessageBatcher.init();

        // external app registry
        ExternalAppRegistry.setIntegration(applicationHook.createExternalAppIntegrator());

        // rxjava error handler
        RxJavaPlugins.setErrorHandler((Consumer<Throwable>) CommonLogger::logThrowable);

        // init reuse timestamp
        SoltenorRabbitCommManager.loadMessageTimestamp();
        // The timestamps are loaded at startup, before any RabbitMQ start that onActivityResumed
        // may schedule.
        SoltenorRabbitCommManager.loadPresenceTimestamp();
    }

    private void registerConnectivityReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered at runtime on the application context, so the receiver lasts as long as the
        // process.
        registerReceiver(new ConnectivityReceiver(), filter);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        CommonLogger.logInfo("onTrimMemory: " + level);
        if (picassoCache != null) {
            // Clears only at TRIM_MEMORY_UI_HIDDEN (20) or above. For example, RUNNING_CRITICAL
            // (15) leaves the cache alone, while UI_HIDDEN or BACKGROUND (40) empties it.
            if (level >= TRIM_MEMORY_UI_HIDDEN) {
                CommonLogger.logInfo("trim memory, clear cache");
                clearImageCache();
            }
        }
    }

    public void clearImageCache() {
        // picassoCache is set only by initPicasso, so before library setup this method does
        // nothing.
        if (picassoCache != null) {
            picassoCache.clear();

            // force gc
            System.gc();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so classes from secondary dex files can be loaded by the time
        // any setup code runs.
        MultiDex.install(this);
    }

    public Class getCurrentActivityClass() {
        return currentActivityClass;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivityClass = activity.getClass();
        // Fires only on the first resume, or after the background task has run. Switching from A
        // to B pauses A and resumes B within one second, so the app-opened hook does not fire
        // again.
        if (!isResumed()) {
            notifyAppOpened(activity);
        }

        // remove scheduled task because any activity is resumed
        handler.removeCallbacks(sessionTimeoutTask);
        // Set before the timeout check, so handleSessionTimeout called just below sees the app as
        // resumed and logs out at once instead of deferring.
        resumed = true;

        // Either a timeout deferred from the background or one that SessionManager reports for
        // this activity counts.
        boolean isSessionTimeout = pendingLogout || SessionManager.getInstance().isSessionTimedOut(activity);
        // Checks when logged in on a non-launch, non-splash screen. The two password screens are
        // always checked, whatever the login state.
        boolean checkLogoutStatus = (SessionManager.getInstance().isLoggedIn() && !isExemptActivity(activity))
                || isSetPasswordActivity(activity) || isInputPasswordActivity(activity);

        if (checkLogoutStatus && isSessionTimeout) {
            // session timed out, log out
            handleSessionTimeout();
        } else {
            // Any deferred logout is dropped once a resume passes the check. RabbitMQ start is
            // skipped on launch and splash screens.
            pendingLogout = false;
            if (!isExemptActivity(activity)) {
                RabbitMqServiceManager.getInstance().scheduleStart();
            }
        }
    }

    /**
     * Activities exempt from the session timeout logout check.
     */
    public boolean isExemptActivity(Activity activity) {
        // A null activity returns false.
        return activity != null
                && (activity instanceof BaseLaunchActivity || activity instanceof SplashActivity);
    }

    public boolean isSetPasswordActivity(Activity activity) {
        return activity instanceof SetPasswordAndFinishRegActivity;
    }

    public boolean isInputPasswordActivity(Activity activity) {
        return activity instanceof InputPasswordActivity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // start task with 1 second delay
        handler.postDelayed(sessionTimeoutTask, 1000L);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private void notifyAppOpened(Activity activity) {
        ((AppOpenCloseHook) HookRegistry.createHook("APP_OPEN_CLOSE")).onAppForeground(activity);
        getEventBus().publish(new FlagHolder(true));
    }

    public void onTransferProgress(NamedIndex event) {
        // Passes the event's position, then the current job count when a job manager exists, to
        // the alarm helper's cancel methods.
        BackgroundDataTransferrer.alarmHelper.cancelAlarmIfZero(this, event.position);
        if (jobManager != null) {
            BackgroundDataTransferrer.alarmHelper.cancelAlarmOnZero(this, jobManager.count());
        }
    }

    public void onTransferFailed(TextChecked event) {
        // Forwards the event's checked flag to the alarm helper's scheduleAlarmIf.
        BackgroundDataTransferrer.alarmHelper.scheduleAlarmIf(this, event.checked);
    }

    public void onTransferCompleted(SelectableText event) {
        // Forwards the event's selected flag to the same scheduling helper.
        BackgroundDataTransferrer.alarmHelper.scheduleAlarmIf(this, event.selected);
    }

    public void handleSessionTimeout() {
        ApplicationHook applicationHook = (ApplicationHook) HookRegistry.createHook("APPLICATION");

        // When in the foreground, it resets the expiry, logs out through the hook and clears the
        // deferral. Otherwise it only sets pendingLogout, which makes the next onActivityResumed
        // treat the session as timed out.
        if (isResumed()) {
            CommonLogger.logInfo("Session timeout, logout user");
            SessionManager.getInstance().resetSessionExpiry();
            applicationHook.logoutUser();
            pendingLogout = false;
        } else {
            pendingLogout = true;
        }
    }

    private String getCurrentProcessName() {
        int currentPid = Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);

        if (manager != null) {
            // Finds this process by matching its pid in the running-process list. If the service
            // is missing or no pid matches, the result stays "".
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == currentPid) {
                    processName = process.processName;
                    break;
                }
            }
        }
        return processName;
    }

    public boolean isDebugFlagSet() {
        return sDebugFlag;
    }

    public void setDebugFlag(boolean debugFlag) {
        applyDebugFlag(debugFlag);
    }

    /**
     * This static setter is the only writer of sDebugFlag.
     */
    private static void applyDebugFlag(boolean debugFlag) {
        SoltenorApp.sDebugFlag = debugFlag;
    }

    private void initPicasso() {
        // Kept in a field so onTrimMemory and clearImageCache can empty Picasso's memory cache
        // later.
        picassoCache = new PicassoLruCache(this);

        Picasso picasso = new Picasso
                .Builder(this)
                .addRequestHandler(new SecureNetworkRequestHandler(this))
                .addRequestHandler(new MediaStoreThumbnailHandler(this))
                .memoryCache(picassoCache)
                .build();

        // Picasso allows the singleton to be set only once, before first use. onCreate runs once
        // per process, which meets both conditions.
        Picasso.setSingletonInstance(picasso);
    }

    public void createJobManager() {
        // Does nothing if a manager already exists, or if no account is active; in that second
        // case jobManager stays null.
        if (jobManager != null) return;

        if (TextUtils.isEmpty(SessionManager.getInstance().getActiveAccountId())) {
            CommonLogger.logWarn("current session id is null or not logged in, cannot create job manager");
            return;
        }

        Configuration config = new Configuration.Builder(this)
                .customLogger(new CustomLogger() {
                    @Override
                    public boolean isDebugEnabled() {
                        return SharedManagerProvider.getSharedManager().isDebugEnabled();
                    }

                    @Override
                    public void d(String text, Object... args) {
                        // The arguments are formatted first, because CommonLogger takes a single
                        // string.
                        CommonLogger.logDebug(String.format(text, args));
                    }

                    @Override
                    public void e(Throwable t, String text, Object... args) {
                        CommonLogger.logError(String.format(text, args));
                        CommonLogger.logThrowable(t);
                    }

                    @Override
                    public void e(String text, Object... args) {
                        CommonLogger.logError(String.format(text, args));
                    }
                })
                .minConsumerCount(0)
                .maxConsumerCount(5)
                .loadFactor(1)
                .queueFactory(new JobQueueFactory())
                .id(SessionManager.getInstance().getActiveAccountId().hashCode() + "_v2_job_manager")
                .build();

        jobManager = new JobManager(this, config);
    }

    /**
     * Stop existing job manager
     */
    public void stopJobManager() {
        if (jobManager != null) {
            // Stops without clearing, so queued jobs remain for a later manager with the same id.
            // clearJobManager also clears them.
            jobManager.stop();
            jobManager = null;
        }
    }

    /**
     * Clear data and perform job manager cleanup
     */
    public void clearJobManager() {
        if (jobManager != null) {
            jobManager.stop();
            // Stopping before clearing keeps consumers from picking up jobs while the queue is
            // wiped.
            jobManager.clear();
            jobManager = null;
        }
    }

    public boolean isResumed() {
        return resumed;
    }

    public AppPref getAppPref() {
        if (appPref == null) {
            appPref = new AppPref(this);
        }
        return appPref;
    }

    public BaseRestService getPrimaryApiFactory() {
        return SharedManagerProvider.getSharedManager().getPrimaryApiFactory();
    }

    public SoltenorApiHolder getSecondaryApiFactory() {
        return SharedManagerProvider.getSharedManager().getSecondaryApiFactory();
    }

    public SolteNorApi getSoltenorApi() {
        try {
            // A ClassCastException, when the configured service is not a SolteNorApi, or any
            // failure in getService is logged and rethrown as IllegalStateException.
            return (SolteNorApi) getPrimaryApiFactory().getService();
        } catch (Exception ex) {
            CommonLogger.logException(ex);
            throw new IllegalStateException("Api not instance of SoltenorApi, did you override it in AppConfig?");
        }
    }

    public EventBus getEventBus() {
        if (eventBus == null) {
            eventBus = new EventBus();
        }
        return eventBus;
    }

    public JobManager getOrCreateJobManager() {
        if(jobManager == null) {
            // Can still return null when no account is active, because createJobManager bails out
            // in that case.
            createJobManager();
        }

        return jobManager;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    private SharedPreferences getAppSharedPrefs(Context context) {
        // A private SharedPreferences file that holds only the reuse device token here.
        return context.getSharedPreferences("app_pref", Context.MODE_PRIVATE);
    }

    public void saveDeviceToken(String deviceToken) {
        SharedPreferences.Editor sharedPrefEditor = getAppSharedPrefs(this).edit();
        sharedPrefEditor.putString("appReuseDeviceToken", deviceToken);
        // commit writes synchronously, so the token is on disk before this method returns.
        sharedPrefEditor.commit();
    }

    public String getDeviceToken() {
        // Returns "" when no token has been saved.
        return getAppSharedPrefs(this).getString("appReuseDeviceToken", "");
    }

    public void logout(boolean isRestart) {
        // A restart, if requested, comes 1100 ms later.
        logoutAndRestart(isRestart, 1100L);
    }

    /**
     * Clear data, logout.
     * @param restart       should restart application
     */
    public void logoutAndRestart(boolean restart, long delay) {
        // stop service
        RabbitMqServiceManager.getInstance().stopService();

        // stop job
        stopJobManager();

        // sign out if session uses google auth login
        refreshGoogleAuth();

        // clear data
        DeviceUtils.clearAppData(this);

        if (restart) {
            // restart application
            restartProcess(delay);
        }
    }

    private void refreshGoogleAuth() {
        SessionManager sessionManager = SessionManager.getInstance();
        PreferAuthMethod preferAuthMethod = sessionManager.getPreferAuthMethod();

        // Only "google" sessions sign out; a null preferred method skips the step.
        if(preferAuthMethod != null && "google".equals(preferAuthMethod.authMethodsResponse.auth_name)) {
            SolteNorGoogleAuth.signOutGoogle(this, preferAuthMethod.authMethodsResponse);
        }
    }

    /**
     * Schedule the splash screen after the given delay and exit the process.
     */
    public void restartProcess(long delay) {
        PendingIntent intent;
        // FLAG_IMMUTABLE exists only from API 23 (M); older versions pass flags 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = PendingIntent.getActivity(getBaseContext(), 0, new Intent(this, SplashActivity.class),
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            intent = PendingIntent.getActivity(getBaseContext(), 0, new Intent(this, SplashActivity.class),
                    0);
        }

        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        if (manager != null) {
            // A one-shot RTC alarm at the current time plus the delay launches SplashActivity
            // after the process exits. For example, logout(true) fires 1100 ms later.
            manager.set(AlarmManager.RTC, System.currentTimeMillis() + delay, intent);
        }

        // This kills the process right after scheduling, so the alarm must already be set for the
        // app to come back.
        System.exit(0);
    }

    /**
     * Cleanup session data
     */
    public void clearSession() {
        // stop service and job
        RabbitMqServiceManager.getInstance().stopService();
        // Unlike logout, this also clears the queued jobs.
        clearJobManager();

        // clear persistent data
        clearRealmData();
        CustomSoltenorProvider.rebuildDatabase();
        CustomAppPrefProvider.resetDatabase();
        SessionManager.destroy();

        // session (recreate session to clear persistent data)
        SessionManager.initialize(this);
    }

    public void clearRealmData() {
        try {
            // Any failure while opening or wiping the account's Realm is only logged, so
            // clearSession continues with the providers and the session.
            Realm realm = RealmFactory.openUserRealm(SoltenorApp.this, SessionManager.getInstance().getActiveAccountId());
            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
            realm.close();
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
    }

    /**
     * Return to splash screen
     */
    public void returnToSplash(boolean isFromSharing) {
        boolean multi = ((ApplicationHook) HookRegistry.createHook("APPLICATION")).isMultiAccountEnabled();
        // Does nothing when multi-account is enabled.
        if (multi) return;

        CommonLogger.logInfo("back to splash activity");
        Intent intent = new Intent(SoltenorApp.this, SplashActivity.class);
        // NEW_TASK is required to start an activity from the application context. CLEAR_TASK
        // removes the activities already in that task, so splash becomes the only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("EXTRA_IS_RESTART", true);
        intent.putExtra("EXTRA_IS_FROM_SHARING", isFromSharing);
        startActivity(intent);
    }

    /**
     * Return to splash screen, not from sharing
     */
    public void returnToSplashDefault() {
        returnToSplash(false);
    }

    /**
     * Open main screen activity
     */
    public void openMainScreen(Context context, boolean shouldClose) {
        Class mainScreenActivity = SharedManagerProvider.getSharedManager().getMainScreenActivityClass();
        // Does nothing when the main screen is the last resumed activity.
        if (mainScreenActivity == currentActivityClass) return;

        CommonLogger.logInfo("back to main screen activity");
        Intent intent = new Intent(context, mainScreenActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if(shouldClose) {
            // Combined with CLEAR_TOP, SINGLE_TOP reuses an existing main-screen instance (via
            // onNewIntent) instead of recreating it.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }
}
