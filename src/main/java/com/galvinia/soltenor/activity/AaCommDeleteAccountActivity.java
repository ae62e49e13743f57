/*
 * Runs account deletion with no layout of its own, using only dialogs. A confirmation dialog
 * appears at start; cancelling finishes the activity. Confirming shows a loading dialog and calls
 * deleteAccount off the main thread, using the session token read from Realm. A successful reply
 * logs out through LogoutHelper. A false reply or any error shows a network error dialog. finish
 * is overridden so the activity closes without a transition animation.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.model.AaCommDeleteAccountResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.LogoutHelper;
import com.hkgcommunity.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

public class AaCommDeleteAccountActivity extends SoltenorBaseActivity {

    private AlertDialog loadingDialog;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void setupContent() {
        // Do not call setContentView. No need to show anything.

        loadingDialog = new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_loading))
                .create();

        // The dialog is the only visible content, so it is shown straight from setup.
        showDeleteConfirmDialog();
    }

    private void showDeleteConfirmDialog() {

        new AaCommDialogBuilder(this)
                .setTitle(getString(R.string.aa_comm_delete_account_dialog_title))
                .setMessage(getString(R.string.aa_comm_delete_account_dialog_content))
                .setPositiveText(getString(R.string.aa_comm_delete_account_dialog_delete))
                .setNegativeText(getString(R.string.aa_comm_delete_account_dialog_cancel))
                .setPositiveListener(view -> onDeleteConfirmed(view))
                .setNegativeListener(view -> onDeleteCancelled(view))
                .create()
                .show();
    }

    private void onDeleteConfirmed(View view) {
        requestDeletion();
    }

    private void onDeleteCancelled(View view) {
        finish();
    }

    private void requestDeletion() {

        loadingDialog.show();
        // The Realm read and the delete request run on the io scheduler, and the reply is handled
        // on the main thread, where dialogs can be shown.
        Disposable disposable = io.reactivex.Observable.fromCallable(() -> callDeleteAccount())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    onDeleteResponse(response);
                }, e -> onDeleteError(e));
        disposables.add(disposable);
    }

    private void onDeleteResponse(AaCommDeleteAccountResponse response) throws Exception {

        loadingDialog.dismiss();

        // Only is_success triggers logout; a reply with is_success false is reported like a failed
        // request.
        if (response.is_success) {
            LogoutHelper.logout();
        } else {
            showNetworkError();
        }
    }

    /**
     * Also receives the IllegalStateException from getSessionToken when no account is stored.
     */
    private void onDeleteError(Throwable e) throws Exception {
        loadingDialog.dismiss();
        CommonLogger.logException(e);
        showNetworkError();
    }

    private void showNetworkError() {
        new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_network_error))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .create()
                .show();
    }

    /**
     * Returns the token of the first stored AaCommRealmAccountInfo and throws when no session is stored.
     */
    private String getSessionToken() {
        // Opened on the io thread that calls it, because a Realm instance is confined to the
        // thread that opened it.
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        AaCommRealmAccountInfo accountInfo = realm.where(AaCommRealmAccountInfo.class).findFirst();

        if (accountInfo == null) {
            realm.close();
            throw new IllegalStateException("Account info cannot be null");
        }

        // The token is read before close because a managed Realm object cannot be used after its
        // Realm is closed.
        String token = accountInfo.getSessionToken();
        realm.close();
        return token;
    }

    private AaCommDeleteAccountResponse callDeleteAccount() {
        return getApiClient().deleteAccount(getSessionToken(), LogoutHelper.getAppInstallId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations closes this invisible activity with no visible transition.
        overridePendingTransition(0, 0);
    }
}
