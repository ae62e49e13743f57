package com.galvinia.soltenor.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.LogoutHelper;
import com.hkgcommunity.R;

import io.realm.Realm;

import retrofit.client.Response;

/**
 * Asks the user to confirm the logout, then logs out through the server.
 */
public class AaCommLogoutActivity extends SoltenorBaseActivity {

    /**
     * Holds the logout request so onDestroy can pass it to c().
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private AlertDialog loadingDialog;

    @Override
    protected void setupContent() {
        // Loading dialog
        loadingDialog = new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_loading)).create();
        // Ask the user to confirm the logout
        handleSessionExpired();
    }

    /**
     * Confirm sends the server logout. Cancel just closes the activity.
     */
    private void handleSessionExpired() {
        // Confirmation to the users
        new AaCommDialogBuilder(this)
                .setTitle(getString(R.string.aa_comm_logout_title))
                .setMessage(getString(R.string.aa_comm_logout_desc))
                .setPositiveText(getString(R.string.aa_comm_logout_confirm))
                .setNegativeText(getString(R.string.aa_comm_logout_cancel))
                .setPositiveListener(v -> onConfirmClick(v))
                .setNegativeListener(v -> checkKeyboardVisibility(v)).create().show();
    }

    private void onConfirmClick(View dialog) {
        // The loading dialog is shown before the request starts and dismissed on both outcomes.
        startLogout();
    }

    private void checkKeyboardVisibility(View dialog) {
        // Nothing and just finish the activity
        finish();
    }

    private void startLogout() {
        // Show loading dialog
        loadingDialog.show();

        // Get the session ID
        // It should never be null in this activity
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable
                .fromCallable(() -> runDelayedCheck())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onLogoutSuccess(response),
                        throwable -> onLogoutError(throwable));
        disposables.add(disposable);

    }

    /**
     * The local logout runs only after the server accepted the logout request.
     */
    private void onLogoutSuccess(Response response) throws Exception {
        // Dismiss the loading dialog
        loadingDialog.dismiss();
        //do logout action
        LogoutHelper.logout();
    }

    private void onLogoutError(Throwable throwable) throws Exception {
        loadingDialog.dismiss();

        // Log throwable
        CommonLogger.logThrowable(throwable);

        // Show the network error
        isStartUpActivity();
    }

    private void isStartUpActivity() {
        new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_network_error))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .create().show();
    }

    /**
     * Returns the session token of the first AaCommRealmAccountInfo row. With no row it throws instead of
     * sending a null token.
     */
    private String setupKeyboardListener() {
        String sessionToken = null;
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        // Get AaCommRealmAccountInfo, which cannot be null at this point
        AaCommRealmAccountInfo accountInfo = realm.where(AaCommRealmAccountInfo.class).findFirst();
        if (accountInfo != null) {
            sessionToken = accountInfo.getSessionToken();
        } else {
            throw new IllegalStateException("Account info cannot be null");
        }
        realm.close();
        return sessionToken;
    }

    private Response runDelayedCheck() {
        // Sends the session token together with the app install id.
        return getApiClient().logout(setupKeyboardListener(), LogoutHelper.getAppInstallId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the activity closes with no animation, whether it was
        // cancelled or finished some other way.
        overridePendingTransition(0, 0);
    }
}
