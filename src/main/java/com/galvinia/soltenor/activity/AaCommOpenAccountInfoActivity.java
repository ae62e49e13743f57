/*
 * Loads the account's profile from the server on an io thread and stores it as JSON on the first
 * stored AaCommRealmAccountInfo, then opens either the account verification screen or the account
 * info screen. If the profile call fails with HTTP 401, it requests a profile token and opens the
 * OTP screen in profile mode. A successful OTP result leads to the same forwarding step. Any other
 * failure shows a network error dialog whose OK button closes the activity. The shared state is
 * the main-thread Realm used for the async save, one loading dialog, and the subscriptions, all
 * released in onDestroy.
 */
package com.galvinia.soltenor.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.AaCommGetProfileResponse;
import com.galvinia.soltenor.api.model.AaCommRequestProfileTokenResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.LogoutHelper;
import com.hkgcommunity.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import retrofit.RetrofitError;

public class AaCommOpenAccountInfoActivity extends SoltenorBaseActivity {

    private Realm realm;

    /**
     * Holds the profile and token request subscriptions; clearing it in onDestroy disposes them,
     * so no callback reaches a destroyed activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private AlertDialog loadingDialog;

    @Override
    protected void setupContent() {
        // This Realm stays open for the activity's lifetime and is closed in onDestroy. Background
        // work in requestProfile and runDelayedCheck opens its own instance.
        realm = AaCommRealmProvider.openAaCommRealm(this);

        // Built once and reused: shown before each request and dismissed in every success and
        // error callback.
        loadingDialog = new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_loading))
                .create();

        handleSessionExpired();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (realm != null) {
            realm.close();
        }

        // Disposing here drops any result still in flight.
        disposables.clear();
    }

    private void handleSessionExpired() {
        loadingDialog.show();
        // The request blocks, so it runs on the io scheduler; results come back on the main thread
        // because they touch dialogs and start activities.
        Disposable onSubscription = io.reactivex.Observable
                .fromCallable(this::requestProfile)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onProfileLoaded, this::onProfileError);
        disposables.add(onSubscription);
    }

    private void onProfileLoaded(AaCommGetProfileResponse response) throws Exception {
        loadingDialog.dismiss();
        saveProfile(response);
    }

    private void onProfileError(Throwable throwable) throws Exception {
        loadingDialog.dismiss();
        CommonLogger.logThrowable(throwable);
        // The dialog is already dismissed here, so handleError can show the token request's own
        // loading dialog or the error dialog.
        handleError(throwable);
    }

    private void saveProfile(final AaCommGetProfileResponse response) {
        // The lambda's realm is the transaction's background Realm, not the field. The success
        // callback forwards to the next screen only after the write has finished.
        realm.executeTransactionAsync(
                realm -> saveProfileToRealm(response, realm),
                () -> isStartUpActivity()
        );
    }

    /**
     * With no AaCommRealmAccountInfo nothing is stored and no error is raised.
     */
    private static void saveProfileToRealm(final AaCommGetProfileResponse response, Realm realm) {
        // Only the first record is read; the whole response is serialized into it.
        AaCommRealmAccountInfo accountInfo = realm.where(AaCommRealmAccountInfo.class).findFirst();
        if (accountInfo != null) {
            accountInfo.setProfileJson(JsonMapperUtils.toJson(response));
        }
    }

    private void handleError(Throwable throwable) {
        // Unauthorized: a profile token has to be requested and verified by OTP first
        if (throwable instanceof RetrofitError
                && ApiHelper.hasHttpStatus((RetrofitError) throwable, 401)) {
            setupKeyboardListener();
        } else {
            // Every other failure ends here. This includes the IllegalStateException that
            // requestProfile throws when no account record exists.
            showNetworkError();
        }
    }

    private void openOtpScreen(int method) {
        Intent intent = new Intent(this, AaCommOtpActivity.class);
        intent.putExtra("EXTRA_IS_PROFILE_MODE", true);
        intent.putExtra("EXTRA_PROFILE_MODE_METHOD", method);
        // Request code 0 is the only one onActivityResult accepts as a success.
        startActivityForResult(intent, 0);
    }

    /**
     * Copies the device name and session token out of a short-lived Realm. getProfile is called
     * only after that Realm is closed, with the copied strings. Throws IllegalStateException when
     * no AaCommRealmAccountInfo exists.
     */
    private AaCommGetProfileResponse requestProfile() {
        String deviceName;
        String sessionToken;
        // Realm instances are confined to their thread, and this runs on the io thread, so it
        // cannot use the main-thread field.
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(this)) {
            AaCommRealmAccountInfo accountInfo = realm.where(AaCommRealmAccountInfo.class).findFirst();
            if (accountInfo == null) {
                throw new IllegalStateException("Account info cannot be null");
            }

            deviceName = accountInfo.getDeviceName();
            sessionToken = accountInfo.getSessionToken();
        }

        // Any exception from this call goes to onProfileError.
        return getApiClient().getProfile(
                AppLanguageManager.getCurrentLanguageName(),
                deviceName,
                sessionToken,
                LogoutHelper.getAppInstallId()
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK continues. A cancelled OTP or any other result closes
        // this screen without an exit animation.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            isStartUpActivity();
        } else {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    private void isStartUpActivity() {
        Intent intent;
        // The extra defaults to false, so an intent without it leads to the account info screen.
        if (getIntent().getBooleanExtra("EXTRA_REDIRECT_TO_ACCOUNT_VERIFY", false)) {
            intent = new Intent(this, AaCommAccountVerificationActivity.class);
        } else {
            intent = new Intent(this, AaCommAccountInfoActivity.class);
        }
        startActivity(intent);
        // Finishing keeps this intermediate screen off the back stack.
        finish();
    }

    private void setupKeyboardListener() {
        loadingDialog.show();
        Disposable onSubscription = io.reactivex.Observable
                .fromCallable(this::requestProfileToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onTokenReceived, this::onTokenError);
        disposables.add(onSubscription);
    }

    private void onTokenError(Throwable throwable) throws Exception {
        loadingDialog.dismiss();
        showNetworkError();
        CommonLogger.logThrowable(throwable);
    }

    private void onTokenReceived(AaCommRequestProfileTokenResponse response) {
        loadingDialog.dismiss();
        // The method is compared ignoring case, so "SMS" gives 1. Any other value gives 0, and so
        // does a null method, because equalsIgnoreCase(null) returns false.
        openOtpScreen("sms".equalsIgnoreCase(response.method) ? 1 : 0);
    }

    /**
     * Returns the stored session token. Throws IllegalStateException when no AaCommRealmAccountInfo exists.
     */
    private String runDelayedCheck() {
        String sessionToken;
        // A fresh Realm is opened because this is reached from requestProfileToken on the io
        // thread.
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(this)) {
            AaCommRealmAccountInfo accountInfo = realm.where(AaCommRealmAccountInfo.class).findFirst();
            if (accountInfo == null) {
                throw new IllegalStateException("Account info cannot be null");
            }

            sessionToken = accountInfo.getSessionToken();
        }

        return sessionToken;
    }

    private AaCommRequestProfileTokenResponse requestProfileToken() {
        // runDelayedCheck runs first on the io thread; its IllegalStateException reaches
        // onTokenError like a network failure.
        return getApiClient().requestProfileToken(
                AppLanguageManager.getCurrentLanguageName(),
                runDelayedCheck(),
                LogoutHelper.getAppInstallId()
        );
    }

    private void showNetworkError() {
        new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_network_error))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .setPositiveListener(this::checkKeyboardVisibility)
                .create()
                .show();
    }

    /**
     * The clicked View is not used; confirming the error always closes the screen with no
     * animation.
     */
    private void checkKeyboardVisibility(View v) {
        finish();
        overridePendingTransition(0, 0);
    }

}
