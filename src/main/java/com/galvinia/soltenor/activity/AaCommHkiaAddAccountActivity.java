/*
 * Submits the JWT from the intent through the API client's addHkiarace call on an io thread, with
 * a loading dialog showing meanwhile. It then confirms the result with checkHkiarace. Success
 * returns RESULT_OK and closes the screen; a false result or an error shows a network-error dialog
 * whose OK button closes it.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.hkgcommunity.R;

import io.realm.Realm;

public class AaCommHkiaAddAccountActivity extends SoltenorBaseActivity {

    private AlertDialog loadingDialog;

    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void setupContent() {
        // Created up front so both result callbacks can dismiss the same dialog.
        loadingDialog = new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_loading)).create();
        Intent intent = getIntent();
        addHkiaAccount(intent.getStringExtra("EXTRA_HKIA_JWT"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    private void addHkiaAccount(String jwt) {
        loadingDialog.show();
        io.reactivex.disposables.Disposable subscription = io.reactivex.Observable
                .fromCallable(() -> callAddHkiaAccount(jwt))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onAddAccountResult, this::onAddAccountError);
        disposables.add(subscription);
    }

    private Boolean callAddHkiaAccount(String jwt) throws Exception {
        return addHkiaAccountRemote(jwt);
    }

    private void onAddAccountError(Throwable throwable) throws Exception {
        loadingDialog.dismiss();
        handleSessionExpired();
        CommonLogger.logThrowable(throwable);
    }

    /**
     * Realm is opened and closed on the io thread that runs this method, and closed before any
     * network call is made. A missing account row throws, which reaches onAddAccountError. The
     * result is TRUE only when both addHkiarace and checkHkiarace report is_success.
     */
    private Boolean addHkiaAccountRemote(String jwt) {
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        AaCommRealmAccountInfo unit = realm.where(AaCommRealmAccountInfo.class).findFirst();
        if (null == unit) {
            realm.close();
            throw new IllegalStateException("Account info cannot be null");
        }
        String deviceName = unit.getDeviceName();
        String sessionToken = unit.getSessionToken();
        realm.close();
        if (getApiClient().addHkiarace(deviceName, sessionToken, jwt).is_success) {
            return getApiClient().checkHkiarace(deviceName, sessionToken).is_success ? Boolean.TRUE : Boolean.FALSE;
        } else {
            return Boolean.FALSE;
        }
    }

    private void onAddAccountResult(boolean addSuccess) {
        loadingDialog.dismiss();
        if (addSuccess) {
            setResult(RESULT_OK);
            finish();
        } else {
            // The dialog closes the screen without calling setResult, so the caller receives
            // RESULT_CANCELED.
            handleSessionExpired();
        }
    }

    private void handleSessionExpired() {
        new AaCommDialogBuilder(this)
                .setMessage(this.getString(R.string.aa_comm_network_error))
                .setPositiveText(this.getString(R.string.aa_comm_ok))
                .setPositiveListener(this::checkKeyboardVisibility)
                .create().show();
    }

    private void checkKeyboardVisibility(View view) {
        this.finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
