/*
 * Signs a user in from a JWT passed in the launching intent, through a chain of background
 * requests: init registration, then finish registration, then login, then a fetch of the current
 * mute settings, after which the main screen opens. Each request runs on the io scheduler and
 * returns its result on the main thread. There, the callback writes to the Realm and starts the
 * next step. The steps hand data to each other through the stored AaCommRealmAccountInfo record
 * rather than through arguments. Failures in the first three steps show a dialog that closes the
 * activity, while a mute fetch failure offers a retry of that step alone.
 */
package com.galvinia.soltenor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.AaCommFinishRegResponse;
import com.galvinia.soltenor.api.model.AaCommGetCurrentMuteResponse;
import com.galvinia.soltenor.api.model.AaCommInitRegistrationResponse;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.job.AaCommAcceptMarketingJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountState;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.LogoutHelper;
import com.galvinia.soltenor.util.PostRealmSync;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import io.realm.Realm;

import java.util.List;
import java.util.UUID;

public class AaCommHkiaLoginHandleActivity extends SoltenorBaseActivity{

    /**
     * Built once in setupContent and shared by every step; each step shows it before its request
     * and its callbacks dismiss it.
     */
    private AlertDialog loadingDialog;
    /**
     * Holds every in-flight request, so clearing it disposes them and no result callback runs
     * after the activity is destroyed.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    @Override
    protected void setupContent() {
        loadingDialog = new AaCommDialogBuilder(this)
                .setMessage(this.getString(R.string.aa_comm_loading))
                .create();
        // A missing extra gives null, which is passed on unchanged to the init registration
        // request.
        String hkiaJWT = getIntent().getStringExtra("EXTRA_HKIA_JWT");
        startHkiaLogin(hkiaJWT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here drops the pending result of whichever step is running at the time.
        disposables.clear();
    }

    private void startHkiaLogin(String jwt){
        // Dismissed in onInitRegistrationResult or handleInitRegistrationError, whichever the
        // subscription delivers.
        loadingDialog.show();
        io.reactivex.disposables.Disposable disposable =
                io.reactivex.Observable.fromCallable(() -> requestInitRegistration(jwt))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onInitRegistrationResult, this::handleInitRegistrationError);
        disposables.add(disposable);
    }
    private AaCommInitRegistrationResponse requestInitRegistration(String jwt) throws Exception {
        return callInitRegistrationApi(jwt);
    }

    private void handleInitRegistrationError(Throwable e) throws Exception {
        loadingDialog.dismiss();
        showErrorDialogAndFinish();
        CommonLogger.logThrowable(e);
    }

    private AaCommInitRegistrationResponse callInitRegistrationApi(String jwt) {
        // The JWT is sent with the current app language name and the fixed "hkaacom" value;
        // anything thrown here reaches handleInitRegistrationError through fromCallable.
        return getApiClient().initRegistrationByHkiaJwt(AppLanguageManager.getCurrentLanguageName(), "hkaacom", jwt);
    }

    private void onInitRegistrationResult(AaCommInitRegistrationResponse response) {
        loadingDialog.dismiss();
        // A response with success false is treated like a network error and ends the flow at the
        // error dialog.
        if (response.success) {
            saveAccountAndFinishRegistration(response);
        } else {
            showErrorDialogAndFinish();
        }
    }

    /**
     * The account must be stored before the finish call is made, because callFinishRegistration
     * reads username and password back from the stored AaCommRealmAccountInfo, not from this response.
     */
    private void saveAccountAndFinishRegistration(final AaCommInitRegistrationResponse sent) {
        loadingDialog.show();
        // The Realm is closed right after the transaction; each step opens its own instance on the
        // thread it runs on.
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        realm.executeTransaction(realm1 -> saveRegistrationAccount(sent, realm1));
        realm.close();
        io.reactivex.disposables.Disposable disposable =
                io.reactivex.Observable.fromCallable(() -> requestFinishRegistration(sent))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onFinishRegistrationResult, this::handleFinishRegistrationError);
        disposables.add(disposable);
    }

    private static void saveRegistrationAccount(AaCommInitRegistrationResponse sent, Realm realm1) {
        // Deleting an earlier record first means that, with at most one record stored, later
        // findFirst() calls return this new one.
        AaCommRealmAccountInfo accountInfo = realm1.where(AaCommRealmAccountInfo.class).findFirst();
        if (accountInfo != null) {
            accountInfo.deleteFromRealm();
        }
        accountInfo = realm1.createObject(AaCommRealmAccountInfo.class);
        // The response's user_name is kept as the token and a fresh random UUID as username2;
        // later requests send them as password and username.
        accountInfo.setToken(sent.user_name);
        accountInfo.setUsername2(UUID.randomUUID().toString());
    }

    private AaCommFinishRegResponse requestFinishRegistration(AaCommInitRegistrationResponse sent) throws Exception {
        return callFinishRegistration(sent.recipient);
    }

    private void handleFinishRegistrationError(Throwable e) throws Exception {
        loadingDialog.dismiss();
        showErrorDialogAndFinish();
        CommonLogger.logThrowable(e);
    }

    private AaCommFinishRegResponse callFinishRegistration(String recipient) {
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        // Runs on the io thread, so it opens its own Realm instead of reusing one from the main
        // thread.
        AaCommRealmAccountInfo accountInfo = realm.where(AaCommRealmAccountInfo.class).findFirst();
        if (accountInfo == null) {
            realm.close();
            throw new IllegalStateException("Account info should not be null");
        }
        // Values are copied into locals before close, since a managed Realm object cannot be read
        // once its Realm is closed.
        String username = accountInfo.getUsername2();
        String password = accountInfo.getToken();
        realm.close();
        // Finish registration and login go through the secondary API factory, while init
        // registration and the mute fetch use getApiClient().
        SoltenorApi api = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
        return api.finishRegistration(password, "hkaacom", username, recipient,
                LogoutHelper.getAppInstallId(), SharedManagerProvider.getSharedManager().getPushToken(),
                DeviceUtils.getDeviceName(), DeviceUtils.getDeviceModel(),
                ApiHelper.getDeviceIdHash(this));
    }

    private void onFinishRegistrationResult(AaCommFinishRegResponse response) {
        // On success the loading dialog stays up, because loginAfterRegistration shows it for the
        // login request.
        if (response.success) {
            loginAfterRegistration(response.profile_token);
        } else {
            loadingDialog.dismiss();
            showErrorDialogAndFinish();
        }
    }

    private void loginAfterRegistration(String profileToken) {
        loadingDialog.show();
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        // The profile token is stored, in the record's deviceName field, before the login request
        // is subscribed.
        realm.executeTransaction(realm1 -> saveProfileToken(profileToken, realm1));
        realm.close();
        io.reactivex.disposables.Disposable disposable =
                io.reactivex.Observable.fromCallable(this::requestLogin)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onLoginResult, this::handleLoginError);
        disposables.add(disposable);
    }

    private static void saveProfileToken(String profileToken, Realm realm1) {
        AaCommRealmAccountInfo accountInfo = realm1.where(AaCommRealmAccountInfo.class).findFirst();
        if (accountInfo != null) {
            // This -1 is replaced by 1 in saveLoginData once a login response arrives.
            accountInfo.setFailedAttempts(-1);
            accountInfo.setDeviceName(profileToken);
        }
        // Skipped when no AaCommRealmAccountState exists, whereas a missing account record makes
        // the later steps throw.
        AaCommRealmAccountState accountState = realm1.where(AaCommRealmAccountState.class).findFirst();
        if (accountState != null) {
            accountState.setDarkMode(true);
        }
    }

    /**
     * Any delivered LoginResponse is stored and the flow moves on; only an error from the request
     * stops it here.
     */
    private void onLoginResult(LoginResponse response) throws Exception {
        loadingDialog.dismiss();
        saveLoginAndProceed(response);
    }

    private void handleLoginError(Throwable e) throws Exception {
        loadingDialog.dismiss();
        showErrorDialogAndFinish();
        CommonLogger.logThrowable(e);
    }

    private LoginResponse requestLogin() {
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        AaCommRealmAccountInfo accountInfo = realm.where(AaCommRealmAccountInfo.class).findFirst();
        if (accountInfo == null) {
            realm.close();
            throw new IllegalStateException("Account info should not be null");
        }
        String password = accountInfo.getToken();
        String username = accountInfo.getUsername2();
        realm.close();
        SoltenorApi api = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
        // The stored token goes as the password and username2 as the username, the same pair that
        // callFinishRegistration sends.
        return api.login(password, "hkaacom", username, LogoutHelper.getAppInstallId(),
                ApiHelper.getDeviceIdHash(this));
    }

    private void saveLoginAndProceed(LoginResponse response) {
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        realm.executeTransaction(realm1 -> saveLoginData(response, realm1));
        realm.close();
        // The marketing job is queued in the background and not awaited; the mute fetch starts
        // straight away.
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommAcceptMarketingJob());
        continueAfterLogin();
    }

    private static void saveLoginData(LoginResponse response, Realm realm1) {
        AaCommRealmAccountInfo accountInfo = realm1.where(AaCommRealmAccountInfo.class).findFirst();
        // Throwing inside executeTransaction makes Realm cancel the transaction, so nothing from
        // the login is written.
        if (accountInfo == null) {
            throw new IllegalStateException("Account info should not be null");
        }
        accountInfo.setLoggedIn(false);
        accountInfo.setLoginJson(JsonMapperUtils.toJson(response));
        accountInfo.setFailedAttempts(1);
        // Only a value of zero or below is replaced with the current time in milliseconds, so an
        // expiry that is already set is kept.
        if (accountInfo.getExpiresAt() <= 0) {
            accountInfo.setExpiresAt(System.currentTimeMillis());
        }
    }

    private void continueAfterLogin() {
        fetchCurrentMute();
    }

    private void fetchCurrentMute() {
        loadingDialog.show();
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.fromCallable(this::requestCurrentMute)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onCurrentMuteResult, this::handleMuteFetchError);
        // A failure here leads to showRetryDialog, which can call this method again any number of
        // times.
        this.disposables.add(disposable);
    }
    private void onCurrentMuteResult(List<AaCommGetCurrentMuteResponse> result) throws Exception {
        loadingDialog.dismiss();
        saveMuteList(result);
    }

    private void handleMuteFetchError(Throwable e) throws Exception {
        loadingDialog.dismiss();
        showRetryDialog();
        CommonLogger.logThrowable(e);
    }

    // When any entry has an order, the initial interest setup is marked as skipped before moving on
    private void saveMuteList(List<AaCommGetCurrentMuteResponse> result) {
        // Example: an empty list, or one whose entries all have a null or empty order, leaves this
        // true, so nothing is written before the main screen opens.
        boolean isOrderEmpty = true;
        for (AaCommGetCurrentMuteResponse aaCommGetCurrentMuteResponse : result) {
            if (!TextUtils.isEmpty(aaCommGetCurrentMuteResponse.order)) {
                isOrderEmpty = false;
                break;
            }
        }
        if (isOrderEmpty) {
            openMainScreen();
        } else {
            // try-with-resources closes the Realm before the main screen opens; the Realm is
            // opened with the application instance as its context.
            try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
                realm.executeTransaction(transactionRealm -> storeMuteSettings(realm, result, transactionRealm));
            }
            openMainScreen();
        }
    }

    private static void storeMuteSettings(Realm realm, List<AaCommGetCurrentMuteResponse> result, Realm transactionRealm) {
        // The existing AaCommRealmPref for this key is reused when present, so repeated runs update one entry.
        AaCommRealmPref tag = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_SKIP_INIT_INTEREST_SETUP").findFirst();
        if (tag == null) {
            tag = realm.createObject(AaCommRealmPref.class, "KEY_SKIP_INIT_INTEREST_SETUP");
        }
        tag.setValue3(Boolean.toString(true));
        // The whole list is passed on, including entries whose order is empty.
        PostRealmSync.saveMuteCategories(transactionRealm, result);
    }


    /**
     * OK retries only the mute fetch; the account and login data written earlier are kept.
     */
    private void showRetryDialog() {
        new AaCommDialogBuilder(this)
                .setMessage(this.getString(R.string.aa_comm_network_error))
                .setPositiveText(this.getString(R.string.aa_comm_ok))
                .setPositiveListener(this::onRetryClicked)
                .create()
                .show();
    }

    private void onRetryClicked(View view) {
        fetchCurrentMute();
    }

    private void openMainScreen() {
        hideKeyboard();
        // FLAG_ACTIVITY_CLEAR_TASK clears the task the main screen is launched into, so that
        // screen becomes the root of its back stack.
        this.setResult(Activity.RESULT_OK);
        Intent intent = new Intent(this, AaCommMainScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void hideKeyboard() {
        // Any failure is logged and swallowed, so hiding the keyboard cannot stop navigation.
        try {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Used for every failure before the mute fetch; pressing OK closes the activity.
     */
    private void showErrorDialogAndFinish() {
        new AaCommDialogBuilder(this)
                .setMessage(this.getString(R.string.aa_comm_network_error))
                .setPositiveText(this.getString(R.string.aa_comm_ok))
                .setPositiveListener(this::onErrorDialogOkClicked)
                .create()
                .show();
    }

    private void onErrorDialogOkClicked(View view) {
        AaCommHkiaLoginHandleActivity.this.finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition on every finish(), the error
        // path included.
        overridePendingTransition(0, 0);
    }
    private List<AaCommGetCurrentMuteResponse> requestCurrentMute() {
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        AaCommRealmAccountInfo accountInfo = realm.where(AaCommRealmAccountInfo.class).findFirst();
        // A missing record throws on the io thread and ends in handleMuteFetchError, which offers
        // the retry dialog.
        if (accountInfo == null) {
            realm.close();
            throw new IllegalStateException("Account info should not be null");
        }
        String sessionToken = accountInfo.getSessionToken();
        realm.close();
        return getApiClient().getCurrentMute(sessionToken, LogoutHelper.getAppInstallId());
    }

}
