/*
 * Runs the app's launch screen as a chain of callbacks, each starting the next. initContentViews
 * sets up the window and a pulsing loading label, then runs database backfills on an io thread.
 * onLocalDataReady then restores session, install id and preference state on the main thread and
 * starts the startup system check. A passing check leads to the country code step, which either
 * continues at once or waits for an IndexedFlag event from a background job. initToolbarAndViews
 * may then trim messages behind a progress dialog, and reportUserActivity opens the main activity
 * and finishes; isDestroyed, startUpDisposable and alertDialog carry state between these
 * callbacks.
 */
package com.galvinia.soltenor.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.securityutils.FingerprintHelper;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.LoginInfoParser;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.contactfts.ContactsFts;
import com.galvinia.soltenor.data.contactfts.MessageFts;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.IndexedFlag;
import com.galvinia.soltenor.event.TallyCounter;
import com.galvinia.soltenor.hook.AppStartUpSystemCheckHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.job.CountryCodeProcessJob;
import com.galvinia.soltenor.service.CameraActiveService;
import com.galvinia.soltenor.service.DocumentChooserActiveService;
import com.galvinia.soltenor.util.AppPref;
import com.galvinia.soltenor.util.ExcessiveMessagesCleaner;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.LanguageHelper;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.path.android.jobqueue.JobManager;
import com.soltenor.externalappintegrator.ExternalAppRegistry;

import java.io.InputStream;

public class SplashActivity extends SecureBaseActivity {

    /**
     * Pulses the loading label. It stays null when initContentViews returns early, which is why
     * onDestroy checks it.
     */
    private ValueAnimator loadingAnimator;
    /**
     * Progress dialog that exists only while excessive messages are being deleted;
     * onUpdateProgress and dismissDialog both treat null as no dialog.
     */
    private AlertDialog alertDialog;

    /**
     * Assigned directly by the ButterKnife binder in this package, so these fields must not be
     * private.
     */
    TextView mLoadingTextView;
    ImageView mBgImageView;
    /**
     * Set in onDestroy so that a system check result arriving afterwards is dropped rather than
     * acted on.
     */
    private boolean isDestroyed;
    /**
     * Subscription for the io-thread backfill; disposing it in onDestroy keeps onLocalDataReady
     * from running after the activity is gone.
     */
    private io.reactivex.disposables.Disposable startUpDisposable;

    @Override
    protected void initContentViews() {
        // Runs before setContentView. It only changes decor flags and the status bar colour, and
        // only when the secure window option is on and the device runs API 21 or later.
        showAppVersion();
        setContentView(R.layout.activity_splash);

        Window window = getWindow();
        // Drops the window background so only the layout draws behind the content.
        window.setBackgroundDrawable(null);

        ButterKnife.bind(this);

        // -1 means no override, so the layout's own background image stays.
        int bgResId = SharedManagerProvider.getSharedManager().getBackgroundResId();
        if (bgResId != -1) mBgImageView.setImageResource(bgResId);

        boolean isRestart = getIntent().getBooleanExtra("EXTRA_IS_RESTART", false);
        boolean ignoreTaskRootCheck = getIntent().getBooleanExtra("EXTRA_IGNORE_TASK_ROOT_CHECK", false);
        // A splash started on top of an existing task is closed unless the intent marks it as a
        // restart or asks to skip this check. Returning here leaves loadingAnimator and
        // startUpDisposable null.
        if(!isTaskRoot() && !isRestart && !ignoreTaskRootCheck) {
            CommonLogger.logInfo("Splash Activity is not task root, finish");
            finish();
            return;
        }

        disableAutofill();


        CommonLogger.logInfo("App started, using server config,\n" +
                "-    httpServerUrl: " + SharedManagerProvider.getSharedManager().getServerUrl() + "\n" +
                "-    rabbitmqServerUrl: " + SharedManagerProvider.getSharedManager().getRabbitmqServerUrl() + "\n" +
                "-    rabbitmqServerPort: " + SharedManagerProvider.getSharedManager().getRabbitmqServerPort() + "\n" +
                "-    useSslForRabbitMq: " + SharedManagerProvider.getSharedManager().isSslForRabbitMq() + "\n" +
                "-    sslTrustAll: " + SharedManagerProvider.getSharedManager().isSslTrustAll() + "\n" +
                "-    companyDomain: " + SharedManagerProvider.getSharedManager().getCompanyDomain());

        // With a single value, the animator moves alpha from its current value to 1, then reverses
        // forever with 1000 ms legs. It waits 3 s first, so if onLocalDataReady cancels it sooner,
        // no pulsing is ever shown.
        loadingAnimator = ObjectAnimator.ofFloat(mLoadingTextView, "alpha", 1f);
        loadingAnimator.setDuration(1000);
        loadingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setStartDelay(3000);
        loadingAnimator.start();

        // applySecureWindow's result is always 0 and only triggers onLocalDataReady. If it throws,
        // logStartUpError runs and onLocalDataReady still follows, so startup continues.
        startUpDisposable = io.reactivex.Observable.fromCallable(this::applySecureWindow)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorReturn(e -> { logStartUpError(e); return 0; })
                .subscribe(this::onLocalDataReady, SplashActivity::logStartUpError);

    }

    /**
     * Runs on the main thread after the backfill finishes or fails; the Integer is always 0 and
     * unused. Order matters here: the roster cleanup may clear the roster-requested flag before
     * applyScreenCaptureRestriction reads it, and all state is prepared before the hook's checks
     * begin.
     */
    private void onLocalDataReady(Integer integer) throws Exception {
        loadingAnimator.cancel();
        mLoadingTextView.setVisibility(View.GONE);
        // Only a stored value that parses as true, such as "true", triggers the cleanup; null or
        // any other text parses as false.
        if (logStartUpErrorCheck()) {
            redirectToSplashIfNeeded();
        }
        applyWatermarkIfNeeded();
        registerKeyboardListener();
        isExemptFromInactivity();
        restoreLoginSession();
        applyScreenCaptureRestriction();
        requestScreenshotPermission();
        // The hook is fetched by key and cast unchecked, so the registry must return an
        // AppStartUpSystemCheckHook for this key.
        AppStartUpSystemCheckHook hook = (AppStartUpSystemCheckHook)
                HookRegistry.createHook("APP_STARTUP_SYSTEM_CHECK");
        hook.runChecks(this, this::onSystemCheckResult);
    }

    /**
     * Three outcomes. A closable result just finishes, a failed check shows a blocking dialog
     * whose buttons finish, and only a pass moves on to the country code step.
     */
    private void onSystemCheckResult(AppStartUpSystemCheckHook.CheckResult result) {
        // The result may arrive after onDestroy, and is then ignored.
        if (isDestroyed) return;
        if (result.closable) {
            finish();
        } else {
            if (!result.passed) {
                setBackPressListener(result);
            } else {
                updateCountryCodes();
            }
        }
    }

    /**
     * Sends the error to the local log and to Crashlytics. It serves both as the onErrorReturn
     * hook and as the subscriber's error handler.
     */
    private static void logStartUpError(Throwable e) throws Exception {
        CommonLogger.logThrowable(e);
        com.crashlytics.android.Crashlytics.logException(e);
    }

    private void showAppVersion() {
        // Skipped when the secure window option is off or below API 21, where setStatusBarColor
        // does not exist.
        if (!SharedManagerProvider.getSharedManager().isSecureWindowEnabled() ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        // Lets the layout draw under a transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Stops two services on each launch. Each stop has its own try, so a failure stopping the
     * first still lets the second be stopped.
     */
    private void disableAutofill() {
        try {
            stopService(new Intent(this, DocumentChooserActiveService.class));
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        try {
            stopService(new Intent(this, CameraActiveService.class));
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Runs on an io thread and returns 0 only to feed onLocalDataReady; nothing happens when
     * logged out.
     */
    private int applySecureWindow() {
        if (SessionManager.getInstance().isLoggedOut()) return 0;
        Cursor cursor = SoltenorApp.getInstance().getContentResolver().query(
                SoltenorContent.Module.moduleUri, new String[]{"count(*)"}, null, null, null);
        if (cursor != null) {
            cursor.close();
        }
        // Each FTS backfill runs only while its flag is "1", and the flag becomes "0" afterwards,
        // so it runs once. If the insert throws, the flag stays "1" and the backfill is retried on
        // the next start.
        if ("1".equals(SoltenorApp.getInstance().getAppPref().getValue("PREF_KEY_NEED_RUN_MESSAGE_FTS_INSERT"))) {
            MessageFts.insertMissingMessages(CustomSoltenorProvider.getLocalDatabase());
            SoltenorApp.getInstance().getAppPref().setValue("PREF_KEY_NEED_RUN_MESSAGE_FTS_INSERT", "0");
        }
        if ("1".equals(SoltenorApp.getInstance().getAppPref().getValue("PREF_KEY_NEED_RUN_CONTACTS_FTS_INSERT"))) {
            ContactsFts.insertMissingContacts(CustomSoltenorProvider.getLocalDatabase());
            SoltenorApp.getInstance().getAppPref().setValue("PREF_KEY_NEED_RUN_CONTACTS_FTS_INSERT", "0");
        }
        return 0;
    }

    @Override
    protected io.reactivex.disposables.Disposable createSubscription(io.reactivex.Observable<Object> observable) {
        return observable
                .subscribe(this::dispatchEvent);
    }

    /**
     * IndexedFlag completes the country code step and TallyCounter updates cleanup progress; any
     * other object is ignored.
     */
    private void dispatchEvent(Object o) throws Exception {
        if (o instanceof IndexedFlag) {
            onCountryCodeUpdated((IndexedFlag) o);
        } else if (o instanceof TallyCounter) {
            onUpdateProgress((TallyCounter) o);
        }
    }

    /**
     * When logged out, sets the launcher badge count to 0; any exception from the badge library is
     * ignored.
     */
    private void applyWatermarkIfNeeded() {
        if (SessionManager.getInstance().isLoggedOut()) {
            try {
                me.leolin.shortcutbadger.ShortcutBadger.applyCount(this, 0);
            } catch (Exception e) {
                CommonLogger.ignore(e);
            }
        }
    }

    /**
     * Resets roster and login state, rebuilds the contacts FTS index and deletes all rows from six
     * contact, chat and group tables. LOGIN_GET_ROSTER_INSERTING is reset last, so if an earlier
     * step throws, the cleanup runs again on the next launch.
     */
    private void redirectToSplashIfNeeded() {
        SessionManager.getInstance().setRosterRequested(false);
        SessionManager.getInstance().setLoginState(false);
        ContactsFts.rebuildFts(CustomSoltenorProvider.getLocalDatabase());
        getContentResolver().delete(SoltenorContent.Contacts.CONTACTS_URI, null, null);
        getContentResolver().delete(SoltenorContent.ChatMember.contentUri, null, null);
        getContentResolver().delete(SoltenorContent.ChatInfo.chatInfoUri, null, null);
        getContentResolver().delete(SoltenorContent.UserGroup.contentUri, null, null);
        getContentResolver().delete(SoltenorContent.ContactsUserGroup.contentUri, null, null);
        getContentResolver().delete(SoltenorContent.ChildParentUserGroup.contentUri, null, null);
        SoltenorApp.getInstance().getAppPref().setValue("LOGIN_GET_ROSTER_INSERTING", "false");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isDestroyed lets onSystemCheckResult drop a late result, and dispose stops a pending
        // onLocalDataReady. The null checks cover the early return in initContentViews, where
        // neither object was created.
        isDestroyed = true;
        if (startUpDisposable != null) startUpDisposable.dispose();
        if (loadingAnimator != null) loadingAnimator.cancel();
    }

    /**
     * Back does nothing, so startup cannot be left halfway; only the finish calls close this
     * screen.
     */
    @Override
    public void onBackPressed() {}

    /**
     * Settles the app install id in three cases. A stored device token comes first: it is saved as
     * the install id and then cleared to "", so it is reused only once. Otherwise, a logged-out
     * user gets a new id only if none is stored, and a logged-in user with none stored gets a hash
     * of the device id; an existing id is kept.
     */
    private void registerKeyboardListener() {
        boolean isLoggedOut = SessionManager.getInstance().isLoggedOut();
        String appInstallId = SoltenorApp.getInstance().getDeviceToken();
        if (!TextUtils.isEmpty(appInstallId)) {
            CommonLogger.logInfo("Reuse app install id exist, recover it");
            ApiHelper.saveAppInstallId(appInstallId);
            SoltenorApp.getInstance().saveDeviceToken("");
        } else if (isLoggedOut) {
            if (TextUtils.isEmpty(ApiHelper.loadAppInstallId())) {
                CommonLogger.logInfo("Generate new app install id");
                ApiHelper.initAppInstallId(this);
            }
        } else {
            if (TextUtils.isEmpty(ApiHelper.loadAppInstallId())) {
                CommonLogger.logInfo("Set hashed device uuid as app install id");
                ApiHelper.saveAppInstallId(ApiHelper.computeDeviceIdHash(this));
            } else {
                CommonLogger.logInfo("App install id exists, no need to generate");
            }
        }
    }

    /**
     * Builds a non-cancelable dialog for a failed check. The positive label falls back to
     * R.string.ok when the result has none, and a negative button appears only for a non-empty
     * cancelLabel; either button finishes the activity.
     */
    private void setBackPressListener(AppStartUpSystemCheckHook.CheckResult result) {
        String actionLabel = TextUtils.isEmpty(result.actionLabel)
                ? getString(R.string.ok) : result.actionLabel;
        String cancelLabel = result.cancelLabel;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(result.message)
                .setPositiveButton(actionLabel,
                        (dialog, which) -> {
                            onStartUpDialogClick(result, dialog, which);
                        })
                .setCancelable(false);
        if (!TextUtils.isEmpty(cancelLabel)) {
            builder.setNegativeButton(cancelLabel,
                    (dialog, which) -> {
                        onStartUpDialogDismiss(dialog, which);
                    });
        }
        builder.show();
    }

    /**
     * Opens the result's action intent when there is one, and logs a missing target activity; the
     * splash finishes in every case.
     */
    private void onStartUpDialogClick(AppStartUpSystemCheckHook.CheckResult result, DialogInterface dialog, int which) {
        if (result.actionIntent != null) {
            try {
                startActivity(result.actionIntent);
            } catch (ActivityNotFoundException e) {
                CommonLogger.logException(e);
            }
        }
        finish();
    }

    private void onStartUpDialogDismiss(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Reads LOGIN_GET_ROSTER_INSERTING; a failed read counts as false, so no cleanup runs.
     */
    private boolean logStartUpErrorCheck() {
        try {
            return Boolean.parseBoolean(SoltenorApp.getInstance().getAppPref()
                    .getValue("LOGIN_GET_ROSTER_INSERTING"));
        } catch(Exception e) {
            CommonLogger.logException(e);
            return false;
        }
    }

    /**
     * Trims messages only when logged in and the cleaner reports too many. The blocking dialog
     * stays up while the delete runs on an io thread. Success and failure both dismiss it and go
     * on to the main screen, so a failed delete does not stop startup.
     */
    private void initToolbarAndViews() {
        final ExcessiveMessagesCleaner messagesCleaner = new ExcessiveMessagesCleaner(this);
        final boolean isReadyForCleaning = !(SessionManager.getInstance().isLoggedOut()) && messagesCleaner.isExcessive();

        if (isReadyForCleaning) {
            isMainScreenActivity();

            io.reactivex.Observable.fromCallable(messagesCleaner::deleteExcessiveMessages)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onDatabaseUpdateDone, this::onDatabaseUpdateError);
        } else {
            reportUserActivity();
        }
    }

    private void onDatabaseUpdateDone(Boolean b1) throws Exception {
        dismissDialog();
        reportUserActivity();
    }

    private void onDatabaseUpdateError(Throwable e) throws Exception {
        dismissDialog();
        CommonLogger.logThrowable(e);
        reportUserActivity();
    }

    /**
     * Nulls the field after dismissing, so later progress events and repeat calls do nothing.
     */
    private void dismissDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * Shows the non-cancelable progress dialog held in alertDialog; onUpdateProgress appends a
     * percentage to its message.
     */
    private void isMainScreenActivity() {
        alertDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.start_up_update_database)
                .setCancelable(false)
                .create();
        alertDialog.show();
    }

    /**
     * Ignored when no cleanup dialog is open. A count of 40 gives the message text followed by "
     * 40%".
     */
    private void onUpdateProgress(TallyCounter t1) {
        if (alertDialog != null) {
            alertDialog.setMessage(getString(R.string.start_up_update_database) + " " + t1.getCount() + "%");
        }
    }

    /**
     * Opens the configured main activity with no animation, through both the intent flag and
     * overridePendingTransition(0, 0). It then finishes, so the splash leaves the back stack.
     */
    private void reportUserActivity() {
        final Class<?> targetClass = SharedManagerProvider.getSharedManager().getMainActivityClass();

        Intent mainScreenActivity = new Intent(this, targetClass);
        mainScreenActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(mainScreenActivity);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * A stored DB_COUNTRY_CODE_VER of "1" means the data is current, and startup goes on directly;
     * a failed read of the preference also counts as "1". Any other value, null included, loads
     * country_code.json from assets into bytes and passes it to a background job. Startup then
     * waits for onCountryCodeUpdated.
     */
    private void updateCountryCodes() {
        String countryCodeVer;
        try {
            countryCodeVer = SoltenorApp.getInstance().getAppPref()
                    .getValue("DB_COUNTRY_CODE_VER");
        } catch (Exception e) {
            CommonLogger.logException(e);
            countryCodeVer = "1";
        }

        if ("1".equals(countryCodeVer)) {
            CommonLogger.logInfo("country code up-to-date, no need to setup again");
            initToolbarAndViews();
        } else {
            CommonLogger.logInfo("country code data need update. Update country code now");
            try {
                final byte[] countryCodeByte;
                // try-with-resources closes the asset stream before the job is queued.
                try (InputStream inputStream = getAssets().open("country_code.json")) {
                    countryCodeByte = org.apache.commons.io.IOUtils.toByteArray(inputStream);
                }
                JobManager jobManager = new JobManager(SoltenorApp.getInstance());
                jobManager.addJobInBackground(new CountryCodeProcessJob(countryCodeByte));
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }

    /**
     * Runs only for a logged-in user with a stored login response. Offline settings come from the
     * parsed user, when there is one. If the legacy offline flag is set and the offline session
     * has timed out, both the flag and the login state are cleared. A parse error is logged and
     * leaves the session unchanged.
     */
    private void restoreLoginSession() {
        if (SessionManager.getInstance().isLoggedOut()) return;
        String loginResponseJson = SoltenorApp.getInstance().getAppPref()
                .getValue("LAST_LOGIN_RESPONSE_JSON");
        if (TextUtils.isEmpty(loginResponseJson)) return;
        try {
            LoginResponse response = JsonMapperUtils.createMapper().readValue(loginResponseJson, LoginResponse.class);
            if (response.user != null) {
                LoginInfoParser.storeLoginSettings(response.user.offline_session_duration,
                        response.user.enable_offline_mode);
            }
            if (SharedManagerProvider.getSharedManager().isLegacyOfflineFlagSet()
                    && SessionManager.getInstance().isOfflineTimedOut()) {
                SharedManagerProvider.getSharedManager().setLegacyOfflineFlag(false);
                SessionManager.getInstance().setLoginState(false);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Resets app and session state on every launch. The integration state is reset unless the
     * intent says the launch came from sharing. When logged out, the local provider is closed, the
     * job manager is stopped and the active account is cleared; forget-password mode also closes
     * the provider.
     */
    private void isExemptFromInactivity() {
        SoltenorApp.getInstance().setDebugFlag(true);
        SoltenorApp.getInstance().setMode(0);
        SoltenorRabbitCommManager.loadMessageTimestamp();
        SoltenorRabbitCommManager.loadPresenceTimestamp();
        SessionManager.getInstance().resetSessionExpiry();
        if (!getIntent().getBooleanExtra("EXTRA_IS_FROM_SHARING", false)) {
            ExternalAppRegistry.getIntegration().reset();
        }
        if (SessionManager.getInstance().isLoggedOut()) {
            CustomSoltenorProvider.closeLocalProvider();
            SoltenorApp.getInstance().stopJobManager();
            SessionManager.getInstance().setActiveAccountId((String) null);
        }
        if (SessionManager.getInstance().isForgetPasswordMode()) {
            CustomSoltenorProvider.closeLocalProvider();
        }
    }

    /**
     * Turns the roster-requested session flag into a RECENT_MESSAGE_REQUESTED preference. It runs
     * after redirectToSplashIfNeeded, which may already have cleared that flag.
     */
    private void applyScreenCaptureRestriction() {
        if (SessionManager.getInstance().isRosterRequested()) {
            SoltenorApp.getInstance().getAppPref().setValue("RECENT_MESSAGE_REQUESTED", "true");
        }
    }

    private void requestScreenshotPermission() {
        String lastAppVersionCodeStr = SoltenorApp.getInstance().getAppPref()
                .getValue("LAST_APP_VERSION_CODE");
        try {
            // A missing version string maps to -1. Any value below 251110, -1 included, creates a
            // fingerprint key when fingerprint auth is available; a non-numeric string throws and
            // is only logged.
            int lastAppVersionCode = !TextUtils.isEmpty(lastAppVersionCodeStr) ? Integer.parseInt(lastAppVersionCodeStr) : -1;
            if (lastAppVersionCode < 251110) {
                FingerprintHelper fingerprintHelper = new FingerprintHelper(this);
                if (fingerprintHelper.isAuthAvailable()) {
                    fingerprintHelper.createKey();
                }
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        AppPref pref = SoltenorApp.getInstance().getAppPref();
        // When logged out, the saved language index is stored as text, so index 2 becomes "2".
        // When logged in, "1" is written only if nothing is stored yet.
        if (SessionManager.getInstance().isLoggedOut()) {
            pref.setValue("APP_FIRST_LOGIN_LANGUAGE_CODE", LanguageHelper.getSavedLanguageIndex() + "");
        } else {
            if (TextUtils.isEmpty(pref.getValue("APP_FIRST_LOGIN_LANGUAGE_CODE"))) {
                pref.setValue("APP_FIRST_LOGIN_LANGUAGE_CODE", "1");
            }
        }
    }

    /**
     * Acts only on an event with selected set and index 0. It stores DB_COUNTRY_CODE_VER as "1"
     * without waiting, so later launches skip the import, then continues to message cleanup and
     * the main screen.
     */
    public void onCountryCodeUpdated(IndexedFlag w1) {
        if (w1.selected && w1.index == 0) {
            try {
                SoltenorApp.getInstance().getAppPref().setValueAsync("DB_COUNTRY_CODE_VER", "1", null);
                initToolbarAndViews();
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }
}
