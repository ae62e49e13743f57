/*
 * Drives an app's launch screen through a chain of asynchronous server checks, then logs in and
 * opens a target screen, while subclasses start the steps and fill in the empty hooks. The check
 * chain runs in this order: upgrade cleanup and version check, terms, blacklisted OS, auth
 * methods, then encryption key. Each step starts the next when it succeeds, and for some steps on
 * a 404, and the chain ends at isExemptFromInactivity. A failed step shows a retry dialog that
 * restarts the chain from redirectToSplashIfNeeded; with offline mode on and no response, it shows
 * the connection dialog instead. A separate login path and a registration-state path route through
 * SessionManager to the target activity or to the onLoggedIn, onLoggedOut and onLoginRequired
 * hooks, and all RxJava requests share one CompositeDisposable.
 */
package com.galvinia.soltenor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.LoginInfoParser;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.api.model.AuthMethodsResponse;
import com.galvinia.soltenor.api.model.GetTandCResponse;
import com.galvinia.soltenor.api.model.GetVersionResponse;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.api.model.PreferAuthMethod;
import com.galvinia.soltenor.api.model.RegStateResponse;
import com.galvinia.soltenor.fragment.TermsDialogFragment;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.TAndCHook;
import com.galvinia.soltenor.hook.VersionCheckingHook;
import com.galvinia.soltenor.util.AppUpdateHelper;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.login.AuthHelper;
import com.galvinia.soltenor.util.login.LoginService;
import com.hkgcommunity.R;

import org.apache.commons.io.IOUtils;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements TermsDialogFragment.TermsDialogListener so the terms dialog shown by
 * applyTabletOrientation reports back through onTermsAccepted and onTermsDeclined.
 */
public abstract class BaseLaunchActivity extends SecureBaseActivity implements TermsDialogFragment.TermsDialogListener {

    /**
     * Holds every RxJava request this class starts; clearing it in stopScreenshotDetection
     * disposes any request still pending, which fires that request's doOnDispose handler.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built with the looper of the thread that creates the activity, the main thread, so the
     * delayed logouts posted by showRegistrationLocked and showRegistrationSuspended run there.
     */
    private Handler handler = new Handler();
    /**
     * Screen opened by launchTargetActivity; it is set only in loginAndOpen, so the login path
     * must go through that method first.
     */
    private Class targetActivityClass;

    /**
     * Shows a non-cancelable retry dialog whose message is connection_fail when the device has a
     * network and network_na when it has none; Cancel finishes the activity. Exceptions from
     * building or showing the dialog are logged instead of thrown.
     */
    protected void showConnectionError(DialogInterface.OnClickListener listener) {
        try {
            new AlertDialog.Builder(this).
                    setMessage(NetworkUtils.isNetworkAvailable(this) ? R.string.connection_fail : R.string.network_na)
                    .setPositiveButton(R.string.splash_retry, listener)
                    .setNegativeButton(R.string.cancel, (dialog, i) -> onConnectionErrorCancel(dialog, i))
                    .setCancelable(false).show();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void onConnectionErrorCancel(DialogInterface dialog, int i) {
        finish();
    }

    /**
     * Shows the update dialog for the given download URL with finish as its callback, so the check
     * chain stops here instead of moving on to the terms step.
     */
    protected void onScreenshotDetected(String str) {
        AppUpdateHelper.showUpdateDialog(this, str, this::finish);
    }

    /**
     * Uses the update option from the VERSION_CHECKING hook; snoozing, later and skip all continue
     * the chain at the terms check, while downloading now finishes the activity.
     */
    protected void showVersionUpdate(final String str) {
        VersionCheckingHook versionCheckingHook = (VersionCheckingHook) HookRegistry.createHook("VERSION_CHECKING");
        AppUpdateHelper.showForceUpdateDialog(this, str, versionCheckingHook.getUpdateOption(), new AppUpdateHelper.UpdateChoiceListener() {
            @Override
            public void onSnoozed() {
                BaseLaunchActivity.this.registerKeyboardListener();
            }

            @Override
            public void onDownloadNow() {
                BaseLaunchActivity.this.finish();
            }

            @Override
            public void onDownloadLater() {
                BaseLaunchActivity.this.registerKeyboardListener();
            }

            @Override
            public void onSkip() {
                BaseLaunchActivity.this.registerKeyboardListener();
            }
        });
    }

    protected final void showAppVersion() {
        SoltenorRabbitCommManager.checkMessageReady();
    }

    /**
     * Runs the login path with the main screen class from the shared manager as its target.
     */
    protected final void disableAutofill() {
        loginAndOpen(SharedManagerProvider.getSharedManager().getMainScreenActivityClass());
    }

    /**
     * Stores the target first because every success path ends in launchTargetActivity, which reads
     * it. When tryAutoLogin starts nothing, falls back to a password login with the active
     * account's username and stored password.
     */
    protected final void loginAndOpen(Class cls) {
        this.targetActivityClass = cls;
        if (!tryAutoLogin(null)) {
            String activeAccountId = SessionManager.getInstance().getActiveAccountId();
            httpLogin(SessionManager.getInstance().getUsername(activeAccountId),
                    SessionManager.getInstance().getPassword(activeAccountId));
        }
    }

    /**
     * Returns false when there is no preferred auth method or LoginService gives no observable, so
     * loginAndOpen falls back to a password login. Returns true when it either opened the target
     * offline or subscribed to the login. With offline mode on and no network, the target opens
     * without contacting the server.
     */
    protected final boolean tryAutoLogin(String str) {
        PreferAuthMethod preferAuthMethod = SessionManager.getInstance().getPreferAuthMethod();
        boolean z = false;
        if (preferAuthMethod == null) {
            return false;
        }
        Boolean offlineMode = SharedManagerProvider.getSharedManager().isOfflineModeEnabled();
        if (offlineMode && !NetworkUtils.isNetworkAvailable(this)) {
            launchTargetActivity();
            return true;
        }
        io.reactivex.Observable<LoginResponse> loginWithAuthMethod = LoginService.loginWithAuthMethod(this, preferAuthMethod, str, null);
        if (loginWithAuthMethod != null) {
            Disposable subscribe = loginWithAuthMethod.subscribe((Consumer<LoginResponse>) response -> onAutoLoginSuccess(offlineMode, response), (Consumer<Throwable>) error -> onAutoLoginError(offlineMode, error));
            this.disposables.add(subscribe);
            z = true;
        }
        return z;
    }

    private void onAutoLoginSuccess(Boolean isOfflineAvailable, LoginResponse loginResponse) throws Exception {
        handleLoginResponse(loginResponse, isOfflineAvailable);
    }

    /**
     * Unless handleLoginFailure handled the error, any outcome other than an HTTP 500 response
     * marks the session logged out and returns the app to its splash screen. Example: a 401 the
     * parser doesn't handle shows the registration-failed dialog and then resets to splash, while
     * a 500 leaves that dialog up for a retry. A non-Retrofit throwable counts as a null error and
     * also resets.
     */
    private void onAutoLoginError(Boolean isOfflineAvailable, Throwable th) throws Exception {
        RetrofitError asRetrofitError = asRetrofitError(th);
        if (!handleLoginFailure(asRetrofitError, isOfflineAvailable) && (asRetrofitError == null || asRetrofitError.getResponse() == null ||
                asRetrofitError.getResponse().getStatus() != 500)) {
            SessionManager.getInstance().setLoginState(false);
            SoltenorApp.getInstance().returnToSplashDefault();
        }
    }

    /**
     * Logs in with the given username and stored password; with offline mode on and no network, it
     * skips the request and opens the target at once.
     */
    private void httpLogin(String str, String encrypted) {
        CommonLogger.logInfo("http login");
        Boolean offlineMode = SharedManagerProvider.getSharedManager().isOfflineModeEnabled();
        if (offlineMode && !NetworkUtils.isNetworkAvailable(this)) {
            launchTargetActivity();
            return;
        }
        // A request disposed before its answer is treated as a failure without a response, so with
        // offline mode on it opens the target.
        Disposable subscribe = LoginService.login(this, str, encrypted).doOnDispose(() -> {
            onHttpLoginComplete(offlineMode);
        }).subscribe(response -> onHttpLoginSuccess(offlineMode, response), error -> onHttpLoginError(offlineMode, error));
        this.disposables.add(subscribe);
    }

    private void onHttpLoginComplete(Boolean isOfflineAvailable) {
        handleLoginFailure(null, isOfflineAvailable);
    }

    private void onHttpLoginSuccess(Boolean isOfflineAvailable, LoginResponse loginResponse) throws Exception {
        handleLoginResponse(loginResponse, isOfflineAvailable);
    }

    private void onHttpLoginError(Boolean isOfflineAvailable, Throwable th) throws Exception {
        handleLoginFailure(asRetrofitError(th), isOfflineAvailable);
    }

    /**
     * A null response is handled as a failure without a response. Otherwise LoginInfoParser
     * decides first: when it handles a restricted account, nothing more happens here; otherwise a
     * due password-change reminder is shown before the target, or the target opens at once.
     */
    private void handleLoginResponse(LoginResponse loginResponse, boolean z) {
        if (loginResponse == null) {
            handleLoginFailure(null, z);
            return;
        }
        LoginInfoParser loginInfoParser = new LoginInfoParser(loginResponse);
        if (!loginInfoParser.handleRestrictedAccount()) {
            if (loginInfoParser.isPasswordChangeReminderDue()) {
                showPasswordExpiryReminder(loginResponse);
            } else {
                launchTargetActivity();
            }
        }
    }

    /**
     * The message carries the parser's days until the password expires. The first listener opens
     * the target and the second goes to applySecureWindow.
     */
    private void showPasswordExpiryReminder(LoginResponse loginResponse) {
        getDialogHelper().showConfirmDialog(getString(R.string.input_password_expiry_reminder, new LoginInfoParser(loginResponse).getDaysUntilPasswordExpiry()),
                (dialog, i) -> onExpiryRemind(dialog, i),
                (dialog, i) -> onExpirySkip(dialog, i));
    }

    private void onExpiryRemind(DialogInterface dialog, int i) {
        launchTargetActivity();
    }

    private void onExpirySkip(DialogInterface dialog, int i) {
        applySecureWindow();
    }

    /*
     * 修復密碼的邏輯
     */
    protected void applySecureWindow() {
        // Passes the active account's username, its stored password as the old password, an empty
        // OTP and finish-registration mode 4 to the set-password screen. It then finishes so this
        // launcher is gone from the back stack.
        String activeAccountId = SessionManager.getInstance().getActiveAccountId();
        String username = SessionManager.getInstance().getUsername(activeAccountId);
        String encrypted = SessionManager.getInstance().getPassword(activeAccountId);
        Intent intent = new Intent(this, SetPasswordAndFinishRegActivity.class);
        intent.putExtra("EXTRA_USER_NAME", username);
        intent.putExtra("EXTRA_OTP", "");
        intent.putExtra("EXTRA_OLD_PASS_WORD", encrypted);
        intent.putExtra("EXTRA_FINISH_REG_MODE", 4);
        startActivity(intent);
        finish();
    }

    /*
     * if not internet, but it is enable offline mode, shall be launch main view
     */
    private boolean handleLoginFailure(RetrofitError retrofitError, boolean isOfflineAvailable) {
        // A null error, or one without an HTTP response, counts as no connection; only then, and
        // only with offline mode on, does the target open and true come back. Otherwise the parser
        // decides, and when it doesn't handle the error, the retry dialog from
        // applyWatermarkIfNeeded is shown and false is returned, which onAutoLoginError reads.
        if (((retrofitError == null || retrofitError.getResponse() == null) ? 1 : 0) != 0
                && isOfflineAvailable) {
            launchTargetActivity();
            return true;
        }
        CommonLogger.logError("onHttpLoginFailure");
        boolean handleRetrofitError = LoginInfoParser.handleRetrofitError(retrofitError);
        if (!handleRetrofitError) {
            applyWatermarkIfNeeded();
        }
        return handleRetrofitError;
    }

    /**
     * Shows the non-cancelable registration-failed dialog; retry runs a fresh password login for
     * the active account and cancel finishes.
     */
    protected void applyWatermarkIfNeeded() {
        new AlertDialog.Builder(this).setMessage(R.string.splash_check_registration_failed)
                .setPositiveButton(R.string.splash_retry, (dialog, i) -> onRegistrationRetry(dialog, i))
                .setNegativeButton(R.string.cancel, (dialog, i) -> onRegistrationCancel(dialog, i))
                .setCancelable(false).show();
    }

    private void onRegistrationRetry(DialogInterface dialog, int i) {
        String activeAccountId = SessionManager.getInstance().getActiveAccountId();
        httpLogin(SessionManager.getInstance().getUsername(activeAccountId),
                SessionManager.getInstance().getPassword(activeAccountId));
    }

    private void onRegistrationCancel(DialogInterface dialog, int i) {
        finish();
    }

    /**
     * Marks the session logged in before starting the target, and finishes this activity so
     * pressing back from the target doesn't return here.
     */
    private void launchTargetActivity() {
        SessionManager.getInstance().setLoginState(true);
        startActivity(new Intent(this, this.targetActivityClass));
        finish();
    }

    /**
     * Any other throwable maps to null, which every error handler treats like an error with no
     * HTTP response.
     */
    private RetrofitError asRetrofitError(Throwable th) {
        if (th instanceof RetrofitError) {
            return (RetrofitError) th;
        }
        return null;
    }

    /**
     * Auth-methods step, reached after the blacklist check. Offline mode, a session that isn't
     * logged out and no network together go straight to the connection dialog. When a company
     * domain is required but none was entered, the request is skipped and handleAuthMethods gets
     * null, which ends the chain without fetching the encryption key.
     */
    protected void isMainScreenActivity() {
        CommonLogger.logInfo("get auth methods");
        boolean offlineMode = SharedManagerProvider.getSharedManager().isOfflineModeEnabled();
        boolean isLoggedOut = SessionManager.getInstance().isLoggedOut();
        if (offlineMode && !isLoggedOut && !NetworkUtils.isNetworkAvailable(this)) {
            requestScreenshotPermission();
        } else if (!(SharedManagerProvider.getSharedManager().isCompanyDomainInputRequired()
                && TextUtils.isEmpty(SoltenorApp.getInstance().getAppPref().get("INPUT_COMPANY_DOMAIN")))) {
            Disposable subscribe = LoginService.getAuthMethods().doOnDispose(() -> {
                onAuthMethodsRetry(offlineMode);
            }).subscribe(list -> handleAuthMethods(list), error -> onAuthMethodsError(offlineMode, error));
            this.disposables.add(subscribe);
        } else {
            handleAuthMethods(null);
        }
    }

    private void onAuthMethodsRetry(boolean z) throws Exception {
        handleAuthMethodsError(null, z);
    }

    private void onAuthMethodsError(boolean z, Throwable th) throws Exception {
        handleAuthMethodsError(asRetrofitError(th), z);
    }

    /**
     * Null means no request was made; a list is saved to the session before the encryption-key
     * step runs.
     */
    private void handleAuthMethods(List<AuthMethodsResponse> list) {
        if (list == null) {
            isExemptFromInactivity();
            return;
        }
        SessionManager.getInstance().setAvailableAuthMethods(list);
        fetchEncryptionKey();
    }

    /**
     * When app encryption is off, the stored public key is set to empty and the chain ends.
     * Otherwise the offline shortcut here also needs a session that isn't logged out before it
     * shows the connection dialog.
     */
    private void fetchEncryptionKey() {
        if (!SharedManagerProvider.getSharedManager().isAppEncryptionEnabled()) {
            SoltenorApp.getInstance().getAppPref().put("APP_ENCRYPTION_PUBLIC_KEY", "");
            isExemptFromInactivity();
            return;
        }
        boolean offlineMode = SharedManagerProvider.getSharedManager().isOfflineModeEnabled();
        boolean isLoggedOut = SessionManager.getInstance().isLoggedOut();
        if (offlineMode && !isLoggedOut && !NetworkUtils.isNetworkAvailable(this)) {
            requestScreenshotPermission();
            return;
        }
        Disposable subscribe = LoginService.getEncryptionPublicKey()
                .doOnDispose(() -> onEncryptionKeyRetry(offlineMode))
                .subscribe(response -> storeEncryptionKey(response), error -> onEncryptionKeyError(offlineMode, error));
        this.disposables.add(subscribe);
    }

    private void onEncryptionKeyRetry(boolean z) throws Exception {
        handleAuthMethodsError(null, z);
    }

    private void onEncryptionKeyError(boolean z, Throwable th) throws Exception {
        handleEncryptionKeyError(asRetrofitError(th), z);
    }

    /**
     * Reads the whole response body as text and stores it as APP_ENCRYPTION_PUBLIC_KEY. A read
     * failure is only logged, leaving any earlier stored key in place, and the chain ends either
     * way.
     */
    private void storeEncryptionKey(Response response) {
        if (response == null) {
            isExemptFromInactivity();
            return;
        }
        try {
            String publicKey = IOUtils.toString(response.getBody().in());
            SoltenorApp.getInstance().getAppPref().put("APP_ENCRYPTION_PUBLIC_KEY", publicKey);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        isExemptFromInactivity();
    }

    /**
     * No response with offline mode on shows the connection dialog. A 404 is treated as having no
     * auth-method list, and the chain moves on to the encryption key. Any other failure is logged
     * and shows the connection dialog, whose retry restarts the chain from the version check.
     */
    private void handleAuthMethodsError(RetrofitError retrofitError, boolean z) {
        if (((retrofitError == null || retrofitError.getResponse() == null) ? 1 : 0) != 0) {
            if (z) {
                requestScreenshotPermission();
                return;
            }
        }
        if (!ApiHelper.hasHttpStatus(retrofitError, 404)) {
            CommonLogger.logError("get auth method failed: " +
                    (retrofitError == null || TextUtils.isEmpty(retrofitError.getMessage()) ? "" : retrofitError.getMessage()));
            showConnectionError((dialog, i) -> onAuthMethodsRetryClick(dialog, i));
        } else {
            fetchEncryptionKey();
        }
    }

    private void onAuthMethodsRetryClick(DialogInterface dialog, int i) {
        applyScreenCaptureRestriction();
    }

    /**
     * Works like handleAuthMethodsError, except the offline shortcut also needs a session that
     * isn't logged out, and a 404 means there is no key, so the chain ends without one.
     */
    private void handleEncryptionKeyError(RetrofitError retrofitError, boolean z) {
        boolean isLoggedOut = SessionManager.getInstance().isLoggedOut();
        if (((retrofitError == null || retrofitError.getResponse() == null) ? 1 : 0) != 0) {
            if (z && !isLoggedOut) {
                requestScreenshotPermission();
                return;
            }
        }
        if (!ApiHelper.hasHttpStatus(retrofitError, 404)) {
            CommonLogger.logError("get encryption pyblic key failed: " +
                    (retrofitError == null || TextUtils.isEmpty(retrofitError.getMessage()) ? "" : retrofitError.getMessage()));
            showConnectionError((dialog, i) -> onEncryptionKeyRetryClick(dialog, i));
        } else {
            isExemptFromInactivity();
        }
    }

    private void onEncryptionKeyRetryClick(DialogInterface dialog, int i) {
        applyScreenCaptureRestriction();
    }

    /**
     * Every retry button lands here, so a retry reruns the whole chain from the upgrade cleanup
     * check rather than only the failed step.
     */
    protected void applyScreenCaptureRestriction() {
        redirectToSplashIfNeeded();
    }

    private void onOfflineRetryClick(DialogInterface dialog, int i) {
        applyScreenCaptureRestriction();
    }

    /**
     * Used wherever offline mode is on and the server gave no response; its retry restarts the
     * chain like the other retry buttons.
     */
    protected void requestScreenshotPermission() {
        showConnectionError((dialog, i) -> onOfflineRetryClick(dialog, i));
    }

    /**
     * Entry to the check chain. A pending upgrade cleanup stops it at once, offline mode without a
     * network goes to the connection dialog, and otherwise the version check result goes to
     * handleVersionCheck.
     */
    protected final void redirectToSplashIfNeeded() {
        CommonLogger.logInfo("checkVersionAndInit");
        if (handleVersionUpgrade(SharedManagerProvider.getSharedManager().getResetAppOnOrBeforeVersionCode())) return;
        Boolean offlineMode = SharedManagerProvider.getSharedManager().isOfflineModeEnabled();
        if (offlineMode && !NetworkUtils.isNetworkAvailable(this)) {
            requestScreenshotPermission();
        } else {
            Disposable subscribe = LoginService.checkVersion(this)
                    .doOnDispose(() -> onVersionCheckRetry(offlineMode))
                    .subscribe(response -> handleVersionCheck(response), error -> onVersionCheckError(offlineMode, error));
            this.disposables.add(subscribe);
        }
    }

    private void onVersionCheckRetry(Boolean isOfflineAvailable) throws Exception {
        handleVersionCheckError(null, isOfflineAvailable);
    }

    /**
     * Status 0 moves on to the terms check, 1 shows the update dialog that finishes the activity,
     * and 2 shows the forced update dialog; any other value stops the chain with nothing shown.
     */
    private void handleVersionCheck(GetVersionResponse getVersionResponse) throws Exception {
        int checkVersionStatus = AppUpdateHelper.checkVersionStatus(this, getVersionResponse);
        if (checkVersionStatus == 0) {
            registerKeyboardListener();
        } else if (checkVersionStatus == 1) {
            onScreenshotDetected(getVersionResponse.url);
        } else if (checkVersionStatus == 2) {
            showVersionUpdate(getVersionResponse.url);
        }
    }

    private void onVersionCheckError(Boolean isOfflineAvailable, Throwable th) throws Exception {
        handleVersionCheckError(asRetrofitError(th), isOfflineAvailable);
    }

    /**
     * Terms step, reached after the version check or from the update dialog choices. With a
     * required but empty company domain, the request is skipped and the response is treated as
     * null, which clears the remote terms data and moves on.
     */
    protected void registerKeyboardListener() {
        CommonLogger.logInfo("checkTandCUpdate");
        Boolean offlineMode = SharedManagerProvider.getSharedManager().isOfflineModeEnabled();
        if (offlineMode && !NetworkUtils.isNetworkAvailable(this)) {
            requestScreenshotPermission();
            return;
        }
        if (!(SharedManagerProvider.getSharedManager().isCompanyDomainInputRequired() &&
                TextUtils.isEmpty(SoltenorApp.getInstance().getAppPref().get("INPUT_COMPANY_DOMAIN")))) {
            Disposable subscribe = LoginService.getTandC()
                    .doOnDispose(() -> onTandCRetry(offlineMode))
                    .subscribe(response -> handleTandCResponse(response), error -> onTandCError(offlineMode, error));
            this.disposables.add(subscribe);
        } else {
            handleTandCResponse(null);
        }
    }

    private void onTandCRetry(Boolean isOfflineAvailable) throws Exception {
        handleTandCError(null, isOfflineAvailable);
    }

    private void onTandCError(Boolean isOfflineAvailable, Throwable th) throws Exception {
        handleTandCError(asRetrofitError(th), isOfflineAvailable);
    }

    /**
     * A missing response, a non-positive update_date or an empty html_id clears the hook's remote
     * id and sets its time to -1 before moving to the blacklist step. Otherwise the id and
     * update_date in millis are stored, and the terms dialog appears only when the hook reports
     * new terms and the session isn't logged out.
     */
    private void handleTandCResponse(GetTandCResponse getTandCResponse) {
        TAndCHook tAndCHook = (TAndCHook) HookRegistry.createHook("T_AND_C");
        if (getTandCResponse == null || getTandCResponse.update_date <= 0.0d ||
                TextUtils.isEmpty(getTandCResponse.html_id)) {
            tAndCHook.setRemoteFileId(null);
            tAndCHook.setRemoteUpdateTime(-1L);
            initToolbarAndViews();
        } else {
            tAndCHook.setRemoteFileId(getTandCResponse.html_id);
            tAndCHook.setRemoteUpdateTime(DateTimeUtils.toMillisDouble(getTandCResponse.update_date));
            if (tAndCHook.hasNewTerms() && !SessionManager.getInstance().isLoggedOut()) {
                applyTabletOrientation();
            } else {
                initToolbarAndViews();
            }
        }
    }

    /**
     * Shows the terms dialog; its answer comes back through onTermsAccepted or onTermsDeclined.
     */
    protected void applyTabletOrientation() {
        TermsDialogFragment.newInstance().show(getSupportFragmentManager(), null);
    }

    /**
     * Blacklisted-OS step; as in the terms step, a required but empty company domain skips the
     * request and passes null on.
     */
    protected void initToolbarAndViews() {
        CommonLogger.logInfo("checkGetBlackListedOs");
        Boolean offlineMode = SharedManagerProvider.getSharedManager().isOfflineModeEnabled();
        if (offlineMode && !NetworkUtils.isNetworkAvailable(this)) {
            requestScreenshotPermission();
            return;
        }
        if (!(SharedManagerProvider.getSharedManager().isCompanyDomainInputRequired() &&
                TextUtils.isEmpty(SoltenorApp.getInstance().getAppPref().get("INPUT_COMPANY_DOMAIN")))) {
            Disposable subscribe = LoginService.getBlacklistedOs()
                    .doOnDispose(() -> onBlacklistRetry(offlineMode))
                    .subscribe(list -> handleBlacklistResult(list), error -> onBlacklistError(offlineMode, error));
            this.disposables.add(subscribe);
        } else {
            handleBlacklistResult(null);
        }
    }

    private void onBlacklistRetry(Boolean isOfflineAvailable) throws Exception {
        handleBlacklistError(null, isOfflineAvailable);
    }

    private void onBlacklistError(Boolean isOfflineAvailable, Throwable th) throws Exception {
        handleBlacklistError(asRetrofitError(th), isOfflineAvailable);
    }

    /**
     * A match shows the blocking message; otherwise the chain continues with the auth-methods
     * step. In the company-domain case, what AuthHelper makes of a null list decides the branch.
     */
    private void handleBlacklistResult(List<String> list) {
        if (AuthHelper.isCurrentUserInList(list)) {
            isSplashScreen();
        } else {
            isMainScreenActivity();
        }
    }

    /**
     * The only button finishes the activity, so a blacklisted device cannot get past this point.
     */
    protected void isSplashScreen() {
        getDialogHelper().showMessageDialog(R.string.splash_disable_blacklisted_os, (dialog, i) -> onBlacklistedExit(dialog, i));
    }

    private void onBlacklistedExit(DialogInterface dialog, int i) {
        finish();
    }

    /**
     * Final step of the chain, reached after the encryption key is stored, skipped or not found.
     * It is empty here, so a subclass puts its next action in an override.
     */
    protected void isExemptFromInactivity() {
    }

    /**
     * Clearing disposes every pending request and fires its doOnDispose handler, and through it
     * the failure path; the container stays usable for later requests.
     */
    protected final void stopScreenshotDetection() {
        this.disposables.clear();
    }

    /**
     * Accepting the terms continues at the blacklist step, and declining finishes the activity.
     */
    @Override
    public void onTermsAccepted() {
        initToolbarAndViews();
    }

    @Override
    public void onTermsDeclined() {
        finish();
    }

    /**
     * Unlike the other steps, a 404 gets no special case here; every failure except an offline
     * no-response one is logged and shows the retry dialog.
     */
    private void handleVersionCheckError(RetrofitError retrofitError, boolean z) {
        if (((retrofitError == null || retrofitError.getResponse() == null) ? 1 : 0) != 0 && z) {
            requestScreenshotPermission();
            return;
        }
        CommonLogger.logError("check version failed: " +
                (retrofitError == null || TextUtils.isEmpty(retrofitError.getMessage()) ? "" : retrofitError.getMessage()));
        showConnectionError((dialog, i) -> onVersionCheckRetryClick(dialog, i));
    }

    private void onVersionCheckRetryClick(DialogInterface dialog, int i) {
        applyScreenCaptureRestriction();
    }

    /**
     * A 404 means there are no terms on the server, so the hook's remote data is cleared and the
     * chain moves to the blacklist step.
     */
    private void handleTandCError(RetrofitError retrofitError, boolean z) {
        if (((retrofitError == null || retrofitError.getResponse() == null) ? 1 : 0) != 0 && z) {
            requestScreenshotPermission();
            return;
        }
        if (ApiHelper.hasHttpStatus(retrofitError, 404)) {
            TAndCHook tAndCHook = (TAndCHook) HookRegistry.createHook("T_AND_C");
            tAndCHook.setRemoteFileId(null);
            tAndCHook.setRemoteUpdateTime(-1L);
            initToolbarAndViews();
            return;
        }
        CommonLogger.logError("get t and c failed: " +
                (retrofitError == null || TextUtils.isEmpty(retrofitError.getMessage()) ? "" : retrofitError.getMessage()));
        showConnectionError((dialog, i) -> onTandCRetryClick(dialog, i));
    }

    private void onTandCRetryClick(DialogInterface dialog, int i) {
        applyScreenCaptureRestriction();
    }

    /**
     * A 404 skips the blacklist check and moves on to the auth-methods step.
     */
    private void handleBlacklistError(RetrofitError retrofitError, boolean z) {
        if (((retrofitError == null || retrofitError.getResponse() == null) ? 1 : 0) != 0 && z) {
            requestScreenshotPermission();
            return;
        }
        if (ApiHelper.hasHttpStatus(retrofitError, 404)) {
            isMainScreenActivity();
            return;
        }
        CommonLogger.logError("get black listed os failed: " +
                (retrofitError == null || TextUtils.isEmpty(retrofitError.getMessage()) ? "" : retrofitError.getMessage()));
        showConnectionError((dialog, i) -> onBlacklistRetryClick(dialog, i));
    }

    private void onBlacklistRetryClick(DialogInterface dialog, int i) {
        applyScreenCaptureRestriction();
    }

    /**
     * Maps the registration action to a route; the hash comparisons only pre-filter, and equals
     * decides. "login" routes by login state; "register" logs out when an account is active and
     * not in forget-password mode, and otherwise routes by login state. Any other text, empty
     * included, does nothing.
     */
    protected final void routeByAction(String str) {
        int i = -1;
        int hashCode = str.hashCode();
        if (hashCode != -690213213) {
            if (hashCode == 103149417 && str.equals("login")) {
                i = 1;
            }
        } else if (str.equals("register")) {
            i = 0;
        }
        if (i != 0) {
            if (i == 1) {
                routeByLoginState();
                return;
            }
            return;
        }
        if (!TextUtils.isEmpty(SessionManager.getInstance().getActiveAccountId()) &&
                !SessionManager.getInstance().isForgetPasswordMode()) {
            SoltenorApp.getInstance().logout(true);
        } else {
            routeByLoginState();
        }
    }

    /**
     * A logged-out session or forget-password mode goes to onLoggedIn. Otherwise a session that
     * isn't logged in or has expired calls showAppVersion, clears the login state and goes to
     * onLoggedOut, while a live session goes to onLoginRequired.
     */
    protected final void routeByLoginState() {
        CommonLogger.logInfo("redirect based on login state");
        if (!SessionManager.getInstance().isLoggedOut() &&
                !SessionManager.getInstance().isForgetPasswordMode()) {
            if (!SessionManager.getInstance().isLoggedIn() ||
                    SessionManager.getInstance().isSessionExpired()) {
                showAppVersion();
                SessionManager.getInstance().setLoginState(false);
                onLoggedOut();
                return;
            } else if (SessionManager.getInstance().isLoggedIn()) {
                onLoginRequired();
                return;
            } else {
                return;
            }
        }
        onLoggedIn();
    }

    /**
     * A logged-out session skips the server and routes at once; otherwise the active account's
     * username is sent to fetch its registration state.
     */
    protected final void startRegistrationCheck() {
        if (SessionManager.getInstance().isLoggedOut()) {
            routeByLoginState();
        } else {
            fetchRegistrationState(SessionManager.getInstance().getUsername(SessionManager.getInstance().getActiveAccountId()));
        }
    }

    protected void onLoginRequired() {

    }

    protected void onLoggedIn() {

    }

    protected void onLoggedOut() {

    }

    protected void onRouteNotReady() {

    }

    /**
     * Routing needs both an active account id and a session token; without either, the
     * onRouteNotReady hook runs instead.
     */
    protected void startRouting() {
        if (TextUtils.isEmpty(SessionManager.getInstance().getActiveAccountId()) ||
                TextUtils.isEmpty(SessionManager.getInstance().getActiveSessionToken())) {
            onRouteNotReady();
        } else {
            routeByLoginState();
        }
    }

    /**
     * Throws IllegalArgumentException for a null or empty username before sending any request.
     * Forget-password mode is sent as 1, otherwise 0, along with the registration domain and the
     * app install id, and the callbacks hand off to handleRegistrationState or
     * handleRegistrationError.
     */
    protected final void fetchRegistrationState(String str) {
        if (!TextUtils.isEmpty(str)) {
            SoltenorApp.getInstance().getSoltenorApi().getRegistrationState(
                    str,
                    SharedManagerProvider.getSharedManager().getRegistrationDomain(),
                    ApiHelper.getAppInstallId(),
                    SessionManager.getInstance().isForgetPasswordMode() ? 1 : 0,
                    new Callback<RegStateResponse>() {
                        @Override
                        public void success(RegStateResponse regStateResponse, Response response) {
                            handleRegistrationState(regStateResponse);
                        }

                        @Override
                        public void failure(RetrofitError retrofitError) {
                            CommonLogger.logError("Get registration state failed: " +
                                    (!TextUtils.isEmpty(retrofitError.getMessage()) ? retrofitError.getMessage() : ""));
                            handleRegistrationError(retrofitError);
                        }
                    });
            return;
        }
        throw new IllegalArgumentException("user name must not be empty");
    }

    /**
     * The caller's listener handles retry, and cancel finishes the activity.
     */
    protected void showRegistrationFailed(DialogInterface.OnClickListener onClickListener) {
        try {
            new AlertDialog.Builder(this).setMessage(R.string.splash_check_registration_failed)
                    .setPositiveButton(R.string.splash_retry, onClickListener)
                    .setNegativeButton(R.string.cancel, (dialog, i) -> onRegistrationExit(dialog, i))
                    .setCancelable(false).show();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void onRegistrationExit(DialogInterface dialog, int i) {
        finish();
    }

    /**
     * The dialog has no buttons and cannot be cancelled, and 2000 ms later the app logs out
     * whether or not the dialog could be shown.
     */
    protected final void showRegistrationLocked() {
        try {
            new AlertDialog.Builder(this).setMessage(R.string.splash_check_registration_failed_locked)
                    .setCancelable(false).show();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        this.handler.postDelayed(() -> unlockAfterDelay(), 2000);
    }

    private static void unlockAfterDelay() {
        SoltenorApp.getInstance().logout(true);
    }

    protected final void showRegistrationSuspended() {
        try {
            new AlertDialog.Builder(this).setMessage(R.string.splash_check_registration_failed_suspended)
                    .setCancelable(false).show();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        this.handler.postDelayed(() -> unlockAfterSuspend(), 2000);
    }

    private static void unlockAfterSuspend() {
        SoltenorApp.getInstance().logout(true);
    }

    /**
     * Checked in order: 400 logs out at once; 401 for a suspended account and 403 show their
     * dialogs and log out after 2 s. Anything else, including a 401 for an account that isn't
     * suspended, shows a retry dialog that starts the registration check again.
     */
    protected void handleRegistrationError(RetrofitError retrofitError) {
        if (ApiHelper.hasHttpStatus(retrofitError, 400)) {
            SoltenorApp.getInstance().logout(true);
        } else if (ApiHelper.hasHttpStatus(retrofitError, 401) && LoginInfoParser.isAccountSuspended(retrofitError)) {
            showRegistrationSuspended();
        } else if (ApiHelper.hasHttpStatus(retrofitError, 403)) {
            showRegistrationLocked();
        } else {
            showRegistrationFailed((dialog, i) -> onRegistrationErrorRetry(dialog, i));
        }
    }

    private void onRegistrationErrorRetry(DialogInterface dialog, int i) {
        startRegistrationCheck();
    }

    /**
     * A null action or require becomes an empty string, so a missing action is logged and then
     * routes nowhere.
     */
    protected void handleRegistrationState(RegStateResponse regStateResponse) {
        String nullToEmpty = CompressUtils.nullToEmpty(regStateResponse.action);
        CommonLogger.logInfo("Get registration state, action: " + nullToEmpty +
                " require: " + CompressUtils.nullToEmpty(regStateResponse.require));
        routeByAction(nullToEmpty);
    }

    /*
     * back navigation is only allowed when this returns true
     */
    protected boolean stopBlur() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (stopBlur()) {
            super.onBackPressed();
        }
    }

    /**
     * Runs 6.5 s after the cleanup progress dialog appears: it dismisses the dialog and logs out.
     */
    private void finishCleanUp() {
        getDialogHelper().dismissCurrentDialog();
        SoltenorApp.getInstance().logout(true);
    }

    /**
     * Cleans up when the last recorded version code is known (not -1) and at or below the reset
     * threshold, returning true so the caller stops. Example: a stored 12 with threshold 15 shows
     * the progress dialog and logs out 6500 ms later. Otherwise the current version code is
     * recorded and false is returned; the cleanup path never records it.
     */
    protected boolean handleVersionUpgrade(int i) {
        int readLastVersionCode = readLastVersionCode();
        if (readLastVersionCode <= i && readLastVersionCode != -1) {
            CommonLogger.logInfo("clean app data");
            getDialogHelper().showProgressDialog(R.string.app_upgrade_clean_up);
            new Handler().postDelayed(() -> finishCleanUp(), 6500);
            return true;
        }
        SoltenorApp.getInstance().getAppPref().put("LAST_APP_VERSION_CODE", String.valueOf(DeviceUtils.getVersionCode(this)));
        return false;
    }

    /**
     * Starts at 1. When the stored value is missing or not a number, a device with no active
     * account gets -1, which handleVersionUpgrade never cleans up. A device with an account keeps
     * 1, so it is cleaned up for any threshold of 1 or more.
     */
    private int readLastVersionCode() {
        int i = 1;
        try {
            i = Integer.parseInt(SoltenorApp.getInstance().getAppPref().get("LAST_APP_VERSION_CODE"));
        } catch (Exception e) {
            CommonLogger.logException(e);
            try {
                if (TextUtils.isEmpty(SessionManager.getInstance().getActiveAccountId())) {
                    i = -1;
                }
            } catch (Exception e2) {
                CommonLogger.logException(e2);
            }
        }
        CommonLogger.logInfo("last installed app version code: " + i);
        return i;
    }
}
