/*
 * Logs a web session in by scanning its QR code. The inherited scanner hands over the scanned
 * text, which is parsed as JSON into a session. Its session id is sent to the server with the
 * current session token and the app install id, on a background thread. The result is shown in a
 * message dialog on the main thread. Every result dialog's listener finishes the host activity,
 * and a cancelled scan restarts the camera preview instead.
 */
package com.galvinia.soltenor.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.QrCodeWebSessionFormat;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.google.zxing.integration.android.IntentResult;
import com.hkgcommunity.R;

public class QrCodeWebLoginFragment extends ZingCodeScanFragment {

    /**
     * Held so the pending login call can be disposed when the fragment is destroyed.
     */
    private io.reactivex.disposables.Disposable loginDisposable;

    /**
     * Despite its name, this is the factory; it sets an empty argument bundle.
     */
    public static QrCodeWebLoginFragment onNotFound() {
        Bundle bundle = new Bundle();
        QrCodeWebLoginFragment fragment = new QrCodeWebLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getProjection() {
        super.getProjection();
        getHostActivity().getToolBarHandler().setTitle(R.string.more_qrcode_web_login);
    }

    @Override
    protected void returnScanResult(IntentResult result) {
        // parsing the result
        QrCodeWebSessionFormat session = null;
        try {
            // Any parse error is logged and leaves session null, which falls into the failure
            // dialog below.
            session = JsonMapperUtils.createMapper().readValue(result.getContents(), QrCodeWebSessionFormat.class);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        if (session == null) {
            getHostActivity().getDialogHelper().showMessageDialog(R.string.qrcode_web_login_fail, this::finishOnCancel);
            return;
        }
        String sessionId = session.session_id;
        // start login task
        getHostActivity().getDialogHelper().showLoading();
        // The network call runs on the io scheduler, and the result or error is delivered on the
        // main thread, where the dialogs are shown.
        loginDisposable = io.reactivex.Observable.fromCallable(() -> sendQrSession(sessionId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onLoginResult, this::onLoginError);
    }

    private void finishOnCancel(DialogInterface dialogInterface, int i) {
        requireActivity().finish();
    }

    private static Boolean sendQrSession(String session) throws Exception {
        // The server's is_success flag becomes the result; a thrown exception goes to onLoginError
        // instead.
        return SoltenorApp.getInstance().getSoltenorApi().setQrCodeSession(session,
                SessionManager.getInstance().getActiveSessionToken(), ApiHelper.getAppInstallId()).is_success;
    }

    private void onLoginResult(Boolean isSuccess) throws Exception {
        // The loading dialog is dismissed before the result dialog is shown.
        getHostActivity().getDialogHelper().dismissCurrentDialog();
        // The success and failure messages both finish the host activity when their listener
        // fires.
        getHostActivity().getDialogHelper().showMessageDialog(isSuccess ? R.string.qrcode_web_login_success : R.string.qrcode_web_login_fail, this::finishOnSuccess);
    }

    private void finishOnSuccess(DialogInterface dialogInterface, int i) {
        requireActivity().finish();
    }

    private void onLoginError(Throwable e) throws Exception {
        CommonLogger.logException(e);
        getHostActivity().getDialogHelper().dismissCurrentDialog();
        // Despite the name of the listener passed here, it only finishes the host activity.
        getHostActivity().getDialogHelper().showMessageDialog(R.string.qrcode_web_login_fail, this::openAppSettingsAndFinish);
    }

    private void openAppSettingsAndFinish(DialogInterface dialogInterface, int i) {
        requireActivity().finish();
    }

    @Override
    protected void returnCancelled() {
        // restart preview
        showLoginUi();
    }

    private void showLoginUi() {
        //  re-activate the preview and capture frames again
        getBarcodeView().resume();
        // The barcode view and the capture manager are both resumed, and decoding is started again
        // so a new code can be scanned.
        getCaptureManager().onResume();
        getCaptureManager().decode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the result callbacks from touching a fragment that has been destroyed.
        if (loginDisposable != null) {
            loginDisposable.dispose();
        }
    }
}
