/*
 * Validates an airport staff card number, surname and given name, then sends a check request on an
 * IO thread. The response is stored in the Realm account state and decides the next step: a
 * suspended dialog, an already-registered dialog, a confirmation dialog, or the Octopus
 * verification screen. Confirming the dialog either sends an add request in the background or
 * opens the OTP screen, depending on the stored isDarkMode flag. Every path that leaves for
 * another screen, and the add request, first saves the form into the account state. Pending check
 * and add requests are disposed in onDestroy.
 */
package com.galvinia.soltenor.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.AaCommSasvAddResponse;
import com.galvinia.soltenor.api.model.AaCommSasvCheckResponse;
import com.galvinia.soltenor.job.AaCommGetProfileJob;
import com.galvinia.soltenor.job.AaCommLoginJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountState;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;

public class AaCommAirportStaffVerifyActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {

    AaCommToolbar mToolbar;
    EditText mNumberEditText;
    EditText mSurnameEditText;
    EditText mGivenNameEditText;

    private Disposable checkDisposable;
    private Disposable addDisposable;

    /**
     * ButterKnife.bind must run before mToolbar is used, because it is what fills the field.
     */
    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_airport_staff_verify);
        ButterKnife.bind(this);
        mToolbar.setListener(this);
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);
    }

    /**
     * Id 0 is the left back button added in setupContent, so pressing it closes the screen.
     */
    @Override
    public void onButtonClick(int id) {
        if (id == 0) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (checkDisposable != null) {
            checkDisposable.dispose();
        }
        if (addDisposable != null) {
            addDisposable.dispose();
        }
    }

    /**
     * Checks run in order and only the first failure is shown. With a card number of 8 to 10
     * trimmed characters (for example "12345678", length 8), the surname and then the given name
     * must be non-empty. A 7-character number shows the invalid-card dialog before the names are
     * looked at.
     */
    void onSubmitBtnClick() {
        int num = getCardNumber().length();
        if (num >= 8 && num <= 10) {
            if (TextUtils.isEmpty(getSurname())) {
                showErrorDialog(R.string.aa_comm_airport_staff_verify_octopus_empty_surname_desc);
            } else if (TextUtils.isEmpty(getGivenNameText())) {
                showErrorDialog(R.string.aa_comm_airport_staff_verify_octopus_empty_given_name_desc);
            } else {
                startSasvCheck();
            }
        } else {
            showErrorDialog(R.string.aa_comm_airport_staff_verify_octopus_invalid_dialog_desc);
        }
    }


    /**
     * Dialog related methods
     */
    private void showErrorDialog(int desc) {
        // Every validation error shares one title; only the message resource changes.
        new AaCommDialogBuilder(this)
                .setTitle(getString(R.string.aa_comm_airport_staff_verify_octopus_invalid_dialog_title))
                .setMessage(getString(desc))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .create()
                .show();
    }

    /**
     * Realm related methods
     */
    private void saveFormToRealm() {
        // Opens its own Realm, runs writeFormToRealm inside a transaction and then closes the
        // Realm. It is called on the main thread, right before leaving the screen or starting the
        // add request.
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        realm.executeTransaction(AaCommAirportStaffVerifyActivity.this::writeFormToRealm);
        realm.close();
    }

    /**
     * Requires an existing AaCommRealmAccountState row; with none, this throws and nothing is written.
     */
    private void writeFormToRealm(Realm realm) {
        AaCommRealmAccountState state = realm.where(AaCommRealmAccountState.class).findFirst();
        if (state == null) {
            throw new IllegalStateException("Account state Object should not be null");
        }
        // Surname, given name and card number are kept in the syncMode, backupPath and sortMode
        // fields. Readers of AaCommRealmAccountState must use the same mapping.
        state.setLineSpacing(3);
        state.setSyncMode(getSurname());
        state.setBackupPath(getGivenNameText());
        state.setSortMode(getCardNumber());
    }

    /**
     * Stores the whole check response as JSON in the account state's lastSyncToken. It runs before
     * handleCheckResponse branches, so even a suspended result is stored.
     */
    private void saveSasvCheckResponse(AaCommSasvCheckResponse response) {
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        realm.executeTransaction((realm1) -> AaCommAirportStaffVerifyActivity.writeSasvCheckResponse(response, realm1));
        realm.close();
    }

    private static void writeSasvCheckResponse(AaCommSasvCheckResponse response, Realm realm) {
        AaCommRealmAccountState state = realm.where(AaCommRealmAccountState.class).findFirst();
        if (state == null) {
            throw new IllegalStateException("Account state Object should not be null");
        }
        state.setLastSyncToken(JsonMapperUtils.toJson(response));
    }

    /**
     * Request related methods
     */

    private void openOtpScreen() {
        saveFormToRealm();
        Intent intent = new Intent(this, AaCommOtpActivity.class);
        startActivity(intent);
    }

    private void openOctopusVerify() {
        saveFormToRealm();
        Intent intent = new Intent(this, AaCommOctopusActivity.class);
        startActivity(intent);
    }

    private String getCardNumber() {
        return mNumberEditText.getText().toString().trim();
    }

    private String getSurname() {
        return mSurnameEditText.getText().toString().trim();
    }

    private String getGivenNameText() {
        return mGivenNameEditText.getText().toString().trim();
    }

    private AaCommSasvCheckResponse requestSasvCheck(String cardNumber, String givenName, String surname) {
        return getApiClient().sasvCheck(cardNumber, givenName, surname);
    }

    /**
     * The three fields are read here on the main thread into final locals, because the callable
     * runs on Schedulers.io(), where the EditTexts must not be touched. The progress dialog is
     * dismissed in both the success and the failure callback.
     */
    private void startSasvCheck() {
        AlertDialog progressDialog = new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_loading))
                .create();
        progressDialog.show();
        final String cardNumber = getCardNumber();
        final String givenName = getGivenNameText();
        final String surname = getSurname();
        checkDisposable = io.reactivex.Observable
                .fromCallable(() -> requestSasvCheck(cardNumber, givenName, surname))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        (response) -> this.onCheckSucceeded(progressDialog, response),
                        (error) -> this.onCheckFailed(progressDialog, error)
                );
    }

    private void onCheckSucceeded(final AlertDialog progressDialog, AaCommSasvCheckResponse response) throws Exception {
        progressDialog.dismiss();
        handleCheckResponse(response);
    }

    /**
     * Any failure, including one thrown while building the request or parsing the response, shows
     * the generic network error dialog and is logged.
     */
    private void onCheckFailed(final AlertDialog progressDialog, Throwable error) throws Exception {
        progressDialog.dismiss();
        new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_network_error))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .create()
                .show();
        CommonLogger.logThrowable(error);
    }

    /**
     * Status "SUSPENDED" is checked first, so it wins over is_sasv_exist. Otherwise: if the record
     * exists and is registered, the registered dialog is shown; if it exists and is not
     * registered, the confirm dialog; if it does not exist, the Octopus screen.
     */
    private void handleCheckResponse(AaCommSasvCheckResponse response) {
        saveSasvCheckResponse(response);
        if ("SUSPENDED".equals(response.status)) {
            new AaCommDialogBuilder(this)
                    .setTitle(getString(R.string.aa_comm_init_suspended_dialog_title))
                    .setMessage(getString(R.string.aa_comm_init_suspended_dialog_desc))
                    .setPositiveText(getString(R.string.aa_comm_ok))
                    .create()
                    .show();
        } else if (response.is_sasv_exist) {
            if (response.registered) {
                // Show Already Registered Dialog
                new AaCommDialogBuilder(this)
                        .setTitle(getString(R.string.aa_comm_init_error_dialog_title))
                        .setMessage(getString(R.string.aa_comm_init_registered_already_dialog_desc))
                        .setPositiveText(getString(R.string.aa_comm_ok))
                        .create()
                        .show();
            } else {
                // Show Valid Dialog
                showValidDialog(response);
            }
        } else {
            // Redirect to Octopus Verify
            redirectToOctopusVerify();
        }
    }

    /**
     * The positive button carries the check response to onValidDialogConfirmed, which needs its
     * sasv_id for the add request.
     */
    private void showValidDialog(AaCommSasvCheckResponse response) {
        new AaCommDialogBuilder(this)
                .setTitle(getString(R.string.aa_comm_airport_staff_verify_valid_dialog_title))
                .setMessage(getString(R.string.aa_comm_airport_staff_verify_valid_dialog_desc))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .setPositiveListener((v) -> this.onValidDialogConfirmed(response, v))
                .create()
                .show();
    }

    private void onValidDialogConfirmed(AaCommSasvCheckResponse response, View v) {
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        // The AaCommRealmAccountState row is read without a null check, unlike writeFormToRealm.
        boolean isDarkMode = realm.where(AaCommRealmAccountState.class).findFirst().isDarkMode();
        // The Realm is closed before branching. Both branches later open their own Realm to save
        // the form.
        realm.close();
        if (isDarkMode) {
            addSasvInBackground(response);

        } else {
            openOtpScreen();
        }
    }

    private void redirectToOctopusVerify() {
        openOctopusVerify();
    }

    /**
     * The form is saved on the main thread before the request starts, so the account state holds
     * the names and card number whether the add request succeeds or fails.
     */
    private void addSasvInBackground(AaCommSasvCheckResponse response) {
        saveFormToRealm();
        AlertDialog progressDialog = new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_loading))
                .create();
        progressDialog.show();
        addDisposable = io.reactivex.Observable
                .fromCallable(() -> this.requestSasvAdd(response))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        (addResponse) -> this.onAddSucceeded(progressDialog, addResponse),
                        (error) -> this.onAddFailed(progressDialog, error)
                );
    }

    private AaCommSasvAddResponse requestSasvAdd(AaCommSasvCheckResponse response) throws Exception {
        return addSasvAccount(this, getApiClient(), response.sasv_id);
    }

    private void onAddSucceeded(final AlertDialog progressDialog, AaCommSasvAddResponse response) throws Exception {
        progressDialog.dismiss();
        handleAddResponse(response);
    }

    private void onAddFailed(final AlertDialog progressDialog, Throwable error) throws Exception {
        progressDialog.dismiss();
        new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_network_error))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .create()
                .show();
        CommonLogger.logThrowable(error);
    }

    /**
     * This runs on the IO thread and so opens its own Realm there. The device name and session
     * token are copied into locals before close, because the Realm object cannot be read once its
     * Realm is closed. With no AccountInfo row, the IllegalStateException reaches onAddFailed and
     * shows the network error dialog.
     */
    private AaCommSasvAddResponse addSasvAccount(Context context, SoltenorApi api, String sasvId) {
        Realm realm = AaCommRealmProvider.openAaCommRealm(context);
        AaCommRealmAccountInfo accountInfo = realm.where(AaCommRealmAccountInfo.class).findFirst();
        if (accountInfo == null) {
            realm.close();
            throw new IllegalStateException("Account info cannot be null");
        }

        String deviceName = accountInfo.getDeviceName();
        String sessionToken = accountInfo.getSessionToken();
        realm.close();

        AaCommSasvAddResponse response = api.sasvAdd(sessionToken, deviceName, sasvId);
        return response;
    }

    /**
     * On success, login and profile jobs are queued and the account verification screen is opened
     * with CLEAR_TOP. A response with success false shows the same network error dialog as a
     * transport failure.
     */
    private void handleAddResponse(AaCommSasvAddResponse response) {
        if (response.success) {
            JobManagerProvider.getJobManager()
                    .addJobInBackground(new AaCommLoginJob());

            JobManagerProvider.getJobManager()
                    .addJobInBackground(new AaCommGetProfileJob());

            Intent intent = new Intent(this, AaCommAccountVerificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else {
            new AaCommDialogBuilder(this)
                    .setMessage(getString(R.string.aa_comm_network_error))
                    .setPositiveText(getString(R.string.aa_comm_ok))
                    .create()
                    .show();
        }
    }
}
