/*
 * Drives the SASV verification flow. startVerification reads the saved identity fields and cached
 * card images, sends them with sasvInit on an IO thread, and on the main thread turns the reply
 * into one of several dialogs. Confirming a success dialog or a repeated-failure dialog leads to
 * proceedAfterInit, which either opens the OTP screen or sends sasvAdd with the sasv_id from the
 * init reply. A successful add queues login and profile jobs and opens the account verification
 * screen. Each network step shows a loading dialog that is dismissed on both result and error, and
 * the shared static disposable tracks the latest add request.
 */
package com.galvinia.soltenor.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.activity.AaCommAccountVerificationActivity;
import com.galvinia.soltenor.activity.AaCommOtpActivity;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.AaCommSasvAddResponse;
import com.galvinia.soltenor.api.model.AaCommSasvInitResponse;
import com.galvinia.soltenor.job.AaCommGetProfileJob;
import com.galvinia.soltenor.job.AaCommLoginJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountState;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.hkgcommunity.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

public class SasvVerificationHelper {

    /**
     * Holds the latest add request so that the next startAddSasv can dispose it; because it is
     * static, every caller shares it.
     */
    private static Disposable pendingAddRequest;

    public static Disposable startVerification(final Context context, final SoltenorApi api) {
        final AlertDialog loadingDialog = new AaCommDialogBuilder(context)
                .setMessage(context.getString(R.string.aa_comm_loading)).create();
        loadingDialog.show();

        // The caller owns the returned Disposable; disposing it stops both callbacks, including
        // the ones that dismiss the loading dialog.
        return Observable
                .fromCallable(() -> initSasvCall(context, api))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loadingDialog.dismiss();
                    handleInitResponse(context, api, result);
                }, throwable -> {
                    loadingDialog.dismiss();
                    showMessageDialog(context, "", context.getString(R.string.aa_comm_network_error));
                    CommonLogger.logException(throwable);
                });
    }

    /**
     * Throws if no AaCommRealmAccountState row exists, closing the realm first.
     */
    private static AaCommSasvInitResponse initSasvCall(final Context context, final SoltenorApi api) throws Exception {
        Realm realm = AaCommRealmProvider.openAaCommRealm(context);
        AaCommRealmAccountState settings = realm.where(AaCommRealmAccountState.class).findFirst();
        if (settings == null) {
            realm.close();
            throw new IllegalStateException("Account state Object should not be null");
        }
        // card type 1 is the airport octopus card
        boolean isAirport = settings.getCardType() == 1;
        String sid = settings.getSid();
        String documentType = settings.getDocumentType();
        String documentNumber = settings.getDocumentNumber();
        String surName = settings.getSurName();
        String givenName = settings.getGivenName();
        // Every field is copied out before close because a realm object can't be read once its
        // realm is closed, so the network call below runs with no realm open.
        realm.close();

        // An airport card sends only the Octopus front and back images and null for both staff
        // card images, while other cards send all four images, each as a JPEG data URI built from
        // the cached file's base64.
        return api.sasvInit(
                sid,
                givenName,
                surName,
                documentType,
                documentNumber,
                isAirport ? "AIRPORT_OCTOPUS" : "PERSONAL_OCTOPUS_AND_STAFF_CARD",
                "data:image/jpeg;base64," + CardCacheFiles.toBase64(CardCacheFiles.getOctopusFront(context)),
                "data:image/jpeg;base64," + CardCacheFiles.toBase64(CardCacheFiles.getOctopusBack(context)),
                isAirport ? null : "data:image/jpeg;base64," + CardCacheFiles.toBase64(CardCacheFiles.getStaffCardFront(context)),
                isAirport ? null : "data:image/jpeg;base64," + CardCacheFiles.toBase64(CardCacheFiles.getStaffCardBack(context))
        );
    }

    private static void handleInitResponse(final Context context, final SoltenorApi api, final AaCommSasvInitResponse initResponse) {
        // SUSPENDED is checked before success, so a suspended reply shows the suspended message
        // whatever its success flag is, and it is never saved.
        if ("SUSPENDED".equals(initResponse.status)) {
            showMessageDialog(context,
                    context.getString(R.string.aa_comm_init_suspended_dialog_title),
                    context.getString(R.string.aa_comm_init_suspended_dialog_desc));
        } else if (initResponse.success) {
            showStatusDialog(context, api, initResponse);
        } else {
            // Failed replies branch on fail_count: 2 shows the Octopus failure message with no
            // follow-up action, while 3 or more shows the pending dialog, whose OK still continues
            // through proceedAfterInit.
            if (initResponse.fail_count >= 3) {
                showPendingDialog(context, api, initResponse);
            } else {
                showMessageDialog(context,
                        context.getString(R.string.aa_comm_init_fail_octopus_dialog_title),
                        context.getString(R.string.aa_comm_init_fail_octopus_dialog_desc));
            }
        }
    }

    private static void showMessageDialog(final Context context, final String title, final String desc) {
        new AaCommDialogBuilder(context)
                .setTitle(title).setMessage(desc)
                .setPositiveText(context.getString(R.string.aa_comm_ok))
                .create().show();
    }

    private static void showPendingDialog(final Context context, final SoltenorApi api, final AaCommSasvInitResponse initResponse) {
        new AaCommDialogBuilder(context)
                .setTitle(context.getString(R.string.aa_comm_init_pending_dialog_title))
                .setMessage(context.getString(R.string.aa_comm_init_pending_dialog_desc))
                .setPositiveText(context.getString(R.string.aa_comm_ok))
                .setPositiveListener(v -> proceedAfterInit(context, api, initResponse))
                .create().show();
    }

    private static void showStatusDialog(final Context context, final SoltenorApi api, final AaCommSasvInitResponse initResponse) {
        // Only successful replies reach this method, so only they are stored, and they are stored
        // before the dialog appears.
        saveInitResponse(context, initResponse);

        View.OnClickListener listener = v -> proceedAfterInit(context, api, initResponse);
        int titleRes, descRes;
        // PENDING_APPROVAL and any other status both keep the listener that continues the flow on
        // OK; they differ only in title and message.
        if ("PENDING_APPROVAL".equals(initResponse.status)) {
            titleRes = R.string.aa_comm_init_pending_dialog_title;
            descRes = R.string.aa_comm_init_pending_dialog_desc;
        } else if ("SUSPENDED".equals(initResponse.status)) {
            titleRes = R.string.aa_comm_init_suspended_dialog_title;
            descRes = R.string.aa_comm_init_suspended_dialog_desc;
            listener = null;
        } else {
            titleRes = R.string.aa_comm_init_valid_dialog_title;
            descRes = R.string.aa_comm_init_valid_dialog_desc;
        }

        new AaCommDialogBuilder(context)
                .setTitle(context.getString(titleRes))
                .setMessage(context.getString(descRes))
                .setPositiveText(context.getString(R.string.aa_comm_ok))
                .setPositiveListener(listener)
                .create().show();
    }

    private static void proceedAfterInit(final Context context, final SoltenorApi api, final AaCommSasvInitResponse initResponse) {
        Realm realm = AaCommRealmProvider.openAaCommRealm(context);
        // The first account state's isDarkMode flag decides here between sending the add and
        // opening the OTP screen.
        boolean isOtpValidated = realm.where(AaCommRealmAccountState.class).findFirst().isDarkMode();
        realm.close();

        if (isOtpValidated) {
            startAddSasv(context, api, initResponse);
        } else {
            openOtpActivity(context);
        }
    }

    private static void startAddSasv(final Context context, final SoltenorApi api, final AaCommSasvInitResponse initResponse) {
        // Disposing the previous add drops its result handling, so only the newest add reaches
        // handleAddResponse.
        if (pendingAddRequest != null && !pendingAddRequest.isDisposed()) {
            pendingAddRequest.dispose();
        }

        final AlertDialog loadingDialog = new AaCommDialogBuilder(context)
                .setMessage(context.getString(R.string.aa_comm_loading)).create();
        loadingDialog.show();

        pendingAddRequest = Observable
                .fromCallable(() -> performSasvAdd(context, api, initResponse))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loadingDialog.dismiss();
                    handleAddResponse(context, result);
                }, throwable -> {
                    loadingDialog.dismiss();
                    showMessageDialog(context, "", context.getString(R.string.aa_comm_network_error));
                    CommonLogger.logException(throwable);
                });
    }

    private static AaCommSasvAddResponse performSasvAdd(final Context context, final SoltenorApi api, final AaCommSasvInitResponse initResponse) throws Exception {
        return sendSasvAdd(context, api, initResponse);
    }

    private static void handleAddResponse(final Context context, final AaCommSasvAddResponse addResponse) {
        if (addResponse.success) {
            // Both jobs are queued in the background before the screen opens, so the verification
            // screen can appear before they finish.
            JobManagerProvider.getJobManager().addJobInBackground(new AaCommLoginJob());
            JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetProfileJob());
            Intent intent = new Intent(context, AaCommAccountVerificationActivity.class);
            // CLEAR_TOP reuses a verification screen that is already in the back stack and
            // finishes the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            // An unsuccessful add reuses the generic network error message with an empty title.
            showMessageDialog(context, "", context.getString(R.string.aa_comm_network_error));
        }
    }

    /**
     * dob and sid come from AaCommRealmAccountInfo, not AaCommRealmAccountState. sasv_id ties this request to the earlier
     * init response.
     */
    private static AaCommSasvAddResponse sendSasvAdd(final Context context, final SoltenorApi api, final AaCommSasvInitResponse initResponse) {
        Realm realm = AaCommRealmProvider.openAaCommRealm(context);
        AaCommRealmAccountInfo userAccount = realm.where(AaCommRealmAccountInfo.class).findFirst();
        if (userAccount == null) {
            realm.close();
            throw new IllegalStateException("Account info cannot be null");
        }
        String dob = userAccount.getProfileToken();
        String sid = userAccount.getSessionToken();
        String sasvId = initResponse.sasv_id;
        // The realm is closed before the network call, after the needed strings have been copied
        // out.
        realm.close();
        return api.sasvAdd(sid, dob, sasvId);
    }

    private static void openOtpActivity(final Context context) {
        context.startActivity(new Intent(context, AaCommOtpActivity.class));
    }

    /**
     * The response is stored as JSON in AaCommRealmAccountState through storeInitResult, run inside realm.a.
     */
    private static void saveInitResponse(final Context context, final AaCommSasvInitResponse initResponse) {
        Realm realm = AaCommRealmProvider.openAaCommRealm(context);
        realm.executeTransaction(r -> storeInitResult(initResponse, r));
        realm.close();
    }

    private static void storeInitResult(final AaCommSasvInitResponse initResponse, final Realm realm) {
        // This runs inside executeTransaction, so the exception thrown below cancels the
        // transaction and propagates out of saveInitResponse.
        AaCommRealmAccountState state = realm.where(AaCommRealmAccountState.class).findFirst();
        if (state == null) {
            throw new IllegalStateException("Account state Object should not be null");
        }
        // The whole reply is stored as one JSON string, replacing any reply stored earlier.
        state.setSasvInitResponse(JsonMapperUtils.toJson(initResponse));
    }
}
