/*
 * Decides where the app goes at launch. setupContent starts a version request whose result shows
 * an update dialog or calls routeByStoredSession. That method reads the stored account and state
 * from Realm, then opens the OTP screen, shows the welcome content, or asks the server for the
 * registration state. A login action from the server, or a failed request with no response, leads
 * to setupKeyboardListener, which uses the stored failedAttempts value to open the main screen,
 * log in again, log out or show an error. Requests are held in disposables so onDestroy cancels
 * them.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.AaCommGetRegistrationStateResponse;
import com.galvinia.soltenor.api.model.GetVersionResponse;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountState;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.AppUpdateHelper;
import com.galvinia.soltenor.util.EmmSwitcher;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.LogoutHelper;
import com.hkgcommunity.R;

import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import retrofit.RetrofitError;

public class AaCommStartUpActivity extends SoltenorBaseActivity {

    View mContentLayout;

    /**
     * Holds every in-flight request started here so onDestroy can cancel them together and no
     * callback reaches a destroyed activity.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Main-thread handler for the delayed launchRunnable; onPause removes its pending post.
     */
    private Handler launchHandler = new Handler();
    /**
     * Set once the welcome content is shown; from then on every onResume calls launchAfterDelay
     * again.
     */
    private boolean startPending;

    @Override
    protected void setupContent() {
        // On Lollipop and later the layout extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_aa_comm_startup);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);

        // Binding must come first, because the routing this starts later reads mContentLayout.
        handleSessionExpired();
    }

    private void handleSessionExpired() {
        final io.reactivex.disposables.Disposable d = io.reactivex.Observable.fromCallable(() -> {
            return requestVersion();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).timeout(8L, TimeUnit.SECONDS).subscribe(version -> {
            handleVersionResponse(version);
        }, e -> {
            handleErrorOnUiThread(e);
        });

        disposables.add(d);
    }

    private void handleVersionResponse(GetVersionResponse response) {
        // Status 0 continues routing, 1 shows an update dialog whose callback closes the activity,
        // and 2 shows a dialog where every choice except download now continues routing. Any other
        // value leaves the screen without routing.
        int status = AppUpdateHelper.checkVersionStatus(this, response);
        if (status == 0) {
            routeByStoredSession();
        } else if (status == 1) {
            AppUpdateHelper.showUpdateDialog(this, response.url, this::finish);
        } else if (status == 2) {
            AppUpdateHelper.showForceUpdateDialog(this, response.url, true, new AppUpdateHelper.UpdateChoiceListener() {
                @Override
                public void onSnoozed() {
                    routeByStoredSession();
                }

                @Override
                public void onDownloadNow() {
                    finish();
                }

                @Override
                public void onDownloadLater() {
                    routeByStoredSession();
                }

                @Override
                public void onSkip() {
                    routeByStoredSession();
                }
            });
        }
    }

    private void routeByStoredSession() {
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        String apiToken;
        String language = null;
        String apiEndpoint = null;
        String theme = null;
        int versionType = 0;

        // Only the first row of each table is read; with no account row the token is null and the
        // no-token branch runs.
        AaCommRealmAccountInfo account = realm.where(AaCommRealmAccountInfo.class).findFirst();
        apiToken = account == null ? null : account.getToken();

        AaCommRealmAccountState options = realm.where(AaCommRealmAccountState.class).findFirst();
        theme = options == null ? null : options.getTheme();
        language = options == null ? null : options.getLanguage();
        // versionType comes from getLineSpacing, and it is 0 when there is no AaCommRealmAccountState row.
        versionType = options == null ? 0 : options.getLineSpacing();
        apiEndpoint = options == null ? null : options.getApiEndpoint();
        // All values are copied into locals before close, since Realm objects cannot be read once
        // their Realm is closed.
        realm.close();

        if (TextUtils.isEmpty(apiToken)) {
            // An unfinished registration needs versionType 3, an endpoint, and a theme or a
            // language. For example, versionType 3 with an endpoint, an empty theme and a set
            // language opens the OTP screen, while versionType 3 with both theme and language
            // empty shows the welcome content instead.
            if (versionType == 3 && !TextUtils.isEmpty(apiEndpoint) &&
                    (!TextUtils.isEmpty(theme) || !TextUtils.isEmpty(language))) {
                CommonLogger.logInfo("Have SASV registration data, continue reg flow on OTP page");
                Intent intent = new Intent(this, AaCommOtpActivity.class);
                startActivity(intent);
                finish();
            } else {
                CommonLogger.logInfo("No user name, fresh aa comm app");
                mContentLayout.setVisibility(View.VISIBLE);
                showContentWithAnimation();
                // The EMM launch is started now; startPending makes later resumes restart it if
                // onPause cancelled it.
                launchAfterDelay();
                startPending = true;
            }
        } else {
            CommonLogger.logInfo("Check aa comm account state from server");
            checkRegistrationState(apiToken, isStartUpActivity());
        }
    }

    /**
     * Returns getFontSize of the first AaCommRealmAccountState row, or 0 if there is none.
     * checkRegistrationState maps 1 to "mobile", 2 to "email" and anything else to a null type.
     */
    private int isStartUpActivity() {
        int loginType = 0;
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        AaCommRealmAccountState options = realm.where(AaCommRealmAccountState.class).findFirst();
        if (options != null) {
            loginType = options.getFontSize();
        }
        realm.close();
        return loginType;
    }

    /**
     * Routes by the stored failedAttempts value: 1 opens the main screen after 500 ms, -1 logs in
     * again with the stored credentials, any other value logs out, and no account row shows the
     * error dialog that closes the activity.
     */
    private void setupKeyboardListener() {
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        AaCommRealmAccountInfo session = realm.where(AaCommRealmAccountInfo.class).findFirst();
        if (session != null && session.getFailedAttempts() == 1) {
            scheduleMainScreen();
        } else if (session != null && session.getFailedAttempts() == -1) {
            loginWithStoredAccount();
        } else if (session != null) {
            LogoutHelper.logout();
        } else {
            showNetworkError();
        }
        realm.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending requests so their callbacks do not run after the activity is destroyed.
        disposables.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a launch that has not run yet; onResume reposts it while startPending is set.
        launchHandler.removeCallbacks(launchRunnable);
    }

    void onLoginClick() {
        Intent intent = new Intent(this, AaCommTermsActivity.class);
        startActivity(intent);
    }

    void onChangeLanguageClick() {
        // switch to another language
        AppLanguageManager.wrapWithLanguageIndex(this, AppLanguageManager.isEnglish() ? 1 : 0);
        // restart current activity with new language
        getIntent().putExtra("EXTRA_DISABLE_ANIMATION", true);
        // The relaunched copy gets the extra set above, so showContentWithAnimation skips its
        // fade-in.
        startActivity(getIntent());
        finish();
        // Called after finish so neither the new screen nor the closing one animates.
        overridePendingTransition(0, 0);
    }

    /**
     * The request is limited to 10 seconds, and as in the version request the timeout follows
     * observeOn, so its error can arrive off the main thread.
     */
    private void checkRegistrationState(String apiToken, int loginType) {
        String type;
        if (loginType == 2) {
            type = "email";
        } else if (loginType == 1) {
            type = "mobile";
        } else {
            type = null;
        }

        io.reactivex.disposables.Disposable d = io.reactivex.Observable.fromCallable(() -> {
            return fetchRegistrationState(apiToken, type);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).timeout(10L, TimeUnit.SECONDS).subscribe(response -> {
            handleRegistrationState(response);
        }, e -> {
            handleErrorOnUiThread(e);
        });

        disposables.add(d);
    }

    private AaCommGetRegistrationStateResponse fetchRegistrationState(String apiToken, String type) throws Exception {
        return requestRegistrationState(apiToken, type);
    }

    private Runnable launchRunnable = () -> launchApp();

    /**
     * Exceptions from the EMM switch are logged instead of escaping the posted runnable on the
     * main thread.
     */
    private void launchApp() {
        try {
            EmmSwitcher.enableEmmIfPending(this);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Used when a request got no response at all, so routing falls back to the locally stored
     * session state.
     */
    private void runDelayedCheck() {
        setupKeyboardListener();
    }

    private void showNetworkError() {
        new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_network_error))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .setPositiveListener(v -> {
                    checkKeyboardVisibility(v);
                })
                .create()
                .show();
    }

    /**
     * Receives the dialog button view and closes the activity.
     */
    private void checkKeyboardVisibility(View v) {
        finish();
    }

    /**
     * Any action other than login, including a null one, takes the else branch: with a stored
     * account the user is logged out, otherwise the welcome content is shown. Unlike the
     * fresh-install path, EMM is switched on at once instead of after a delay, while startPending
     * still makes later resumes schedule it.
     */
    private void handleRegistrationState(AaCommGetRegistrationStateResponse response) {
        if ("login".equals(response.action)) {
            setupKeyboardListener();
        } else {
            Realm realm = AaCommRealmProvider.openAaCommRealm(this);
            AaCommRealmAccountInfo account = realm.where(AaCommRealmAccountInfo.class).findFirst();
            boolean accountExists = account != null;
            realm.close();

            if (accountExists) {
                LogoutHelper.logout();
            } else {
                mContentLayout.setVisibility(View.VISIBLE);
                showContentWithAnimation();
                EmmSwitcher.enableEmmIfPending(this);
                startPending = true;
            }
        }
    }

    private void showContentWithAnimation() {
        Intent intent = getIntent();
        boolean disableAnimation = intent.getBooleanExtra("EXTRA_DISABLE_ANIMATION", false);
        if (!disableAnimation) {
            // The fade starts from fully transparent and reaches full opacity after 1000 ms.
            mContentLayout.setAlpha(0.0f);
            mContentLayout.animate().alpha(1.0f).setDuration(1000);
        }
    }

    private AaCommGetRegistrationStateResponse requestRegistrationState(String apiToken, String type) {
        SoltenorApi client = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
        return client.getRegistrationState("hkaacom", apiToken, LogoutHelper.getAppInstallId());
    }

    private void scheduleMainScreen() {
        // Posted on the view, not on launchHandler, so onPause does not cancel it.
        mContentLayout.postDelayed(() -> openMainScreen(), 500);
    }

    private void openMainScreen() {
        Intent intent = new Intent(this, AaCommMainScreenActivity.class);
        // NEW_TASK with CLEAR_TASK drops this activity and the rest of the task, so no explicit
        // finish is needed and back does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    private void loginWithStoredAccount() {
        // Here timeout comes before observeOn, so results and timeout errors both arrive on the
        // main thread and onLoginError can show the dialog directly.
        io.reactivex.disposables.Disposable d = io.reactivex.Observable.fromCallable(() -> {
            return performLogin();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).timeout(10L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> {
            saveLoginResponse(response);
        }, e -> {
            onLoginError(e);
        });

        disposables.add(d);
    }

    private void onLoginError(Throwable e) throws Exception {
        showNetworkError();
        CommonLogger.logThrowable(e);
    }

    private void saveLoginResponse(LoginResponse response) {
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        // The write runs synchronously on the main thread, so the main screen is scheduled only
        // after it commits.
        realm.executeTransaction(t -> {
            updateAccountFromLogin(response, t);
        });
        realm.close();

        scheduleMainScreen();
    }

    /**
     * failedAttempts becomes 1, so the next setupKeyboardListener call, for example on a later
     * launch, goes straight to the main screen instead of logging in again. Throwing when there is
     * no account row makes executeTransaction cancel the write.
     */
    private static void updateAccountFromLogin(LoginResponse response, Realm realm) {
        AaCommRealmAccountInfo account = realm.where(AaCommRealmAccountInfo.class).findFirst();
        if (account == null) {
            throw new IllegalStateException("Account info should not be null");
        }

        account.setLoggedIn(false);
        account.setLoginJson(JsonMapperUtils.toJson(response));
        account.setFailedAttempts(1);
    }

    /**
     * Runs on the io thread with its own Realm, copies the stored token and session token as
     * username and password, and closes the Realm before the network call so it is not held open
     * during the request.
     */
    private LoginResponse performLogin() {
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        AaCommRealmAccountInfo account = realm.where(AaCommRealmAccountInfo.class).findFirst();
        if (account == null) {
            throw new IllegalStateException("Account info should not be null");
        }
        String username = account.getToken();
        String password = account.getSessionToken();

        realm.close();

        SoltenorApi client = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
        return client.login(username, "hkaacom", password, LogoutHelper.getAppInstallId(), ApiHelper.getDeviceIdHash(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set only once routing has shown the welcome content, so a resume before then does
        // nothing.
        if (startPending) {
            launchAfterDelay();
        }
    }

    private GetVersionResponse requestVersion() {
        SoltenorApi client = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
        return client.getVersionCode(getPackageName(), LogoutHelper.getAppInstallId());
    }

    private void handleErrorOnUiThread(Throwable e) {
        // Error callbacks can arrive on a timer thread after a timeout, so handling is moved to
        // the main thread where dialogs may be shown.
        runOnUiThread(() -> handleRequestError(e));
    }

    private void handleRequestError(Throwable e) {
        // A RetrofitError without a response means the server was never reached, and one with a
        // response means the server answered with an error. Any other Throwable, such as a
        // timeout, also shows the dialog that closes the activity.
        if (e instanceof RetrofitError) {
            if (((RetrofitError) e).getResponse() == null) {
                // request failed because of network error
                runDelayedCheck();
            } else {
                // request failed because of server error
                showNetworkError();
            }
        } else {
            showNetworkError();
        }
        CommonLogger.logThrowable(e);
    }

    private void launchAfterDelay() {
        // Above Android P the launch waits 600 ms on launchHandler, where onPause can cancel it;
        // on P and below it runs at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            launchHandler.postDelayed(launchRunnable, 600);
        } else {
            EmmSwitcher.enableEmmIfPending(this);
        }
    }
}
