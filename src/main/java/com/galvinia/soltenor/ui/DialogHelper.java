/*
 * Shows AlertDialogs for a given Context: message dialogs with one OK button, confirm dialogs with
 * OK and cancel, and a single tracked progress dialog. Every message and confirm variant funnels
 * into showOkDialog or the four-argument showConfirmDialog and returns the dialog it shows. The
 * many other public methods are aliases that only pick a text resource or pass their arguments on.
 * Only progress dialogs are kept in currentDialog, so the dismiss methods close the loading
 * dialog, and callers close message and confirm dialogs through the returned reference.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.hkgcommunity.R;

public class DialogHelper {
  private Context context;
  /**
   * Set only by showProgressDialog; it keeps its last value after being cancelled, so it may refer
   * to a dialog that is no longer showing.
   */
  private AlertDialog currentDialog;

  public DialogHelper(Context context) {
    this.context = context;
  }

  /**
   * Returns nothing, so the caller cannot close this dialog itself; the void aliases below share
   * this.
   */
  public void showNetworkError() {
    showMessageDialog(R.string.network_na);
  }

  public AlertDialog showConnectionFailDialog() {
    return showConnectionFailDialog(null);
  }

  public AlertDialog showConnectionFailDialog(DialogInterface.OnClickListener okListener) {
    return showMessageDialog(R.string.connection_fail, okListener);
  }

  public AlertDialog showMessageDialog(int resId) {
    // The text is passed as the title with a null message; every single-text variant shows its
    // text this way.
    return showOkDialog(context.getString(resId), null, null);
  }

  public AlertDialog showTitledDialog(int titleResId, int messageResId) {
    return showOkDialog(context.getString(titleResId), context.getString(messageResId), null);
  }

  public AlertDialog showMessageDialog(int resId, DialogInterface.OnClickListener okListener) {
    return showOkDialog(context.getString(resId), null, okListener);
  }

  public AlertDialog showMessageDialog(String msg, DialogInterface.OnClickListener okListener) {
    return showOkDialog(msg, null, okListener);
  }

  public AlertDialog showMessageDialog(String msg) {
    return showOkDialog(msg, null, null);
  }

  public AlertDialog showTitledDialog(String title, String msg) {
    return showOkDialog(title, msg, null);
  }

  public AlertDialog showOkDialog(String title, String msg, DialogInterface.OnClickListener okListener)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    // A dialog with an OK listener is not cancelable, so back or an outside touch cannot close it
    // without going through OK and its listener. With a null listener it can be dismissed freely,
    // and OK just closes it.
    builder.setTitle(title).setMessage(msg).setPositiveButton(R.string.ok, okListener)
        .setCancelable(okListener == null);
    AlertDialog dialog = builder.create();
    dialog.show();
    return dialog;
  }

  /**
   * Resolves the message resource and delegates with no title.
   */
  public AlertDialog showConfirmDialog(final int message, final DialogInterface.OnClickListener cancelClickListener, final DialogInterface.OnClickListener confirmClickListener) {
    return showConfirmDialog(context.getString(message), null, cancelClickListener, confirmClickListener);
  }

  public AlertDialog showConfirmDialog(final String message, final DialogInterface.OnClickListener cancelClickListener, final DialogInterface.OnClickListener confirmClickListener) {
    return showConfirmDialog(message, null, cancelClickListener, confirmClickListener);
  }

  public AlertDialog showConfirmDialog(final String title, final String message, final DialogInterface.OnClickListener cancelClickListener, final DialogInterface.OnClickListener confirmClickListener) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    // Never cancelable: the user must press OK or cancel, and each button closes the dialog and
    // runs its listener if one is given.
    builder.setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.ok, confirmClickListener)
        .setNegativeButton(R.string.cancel, cancelClickListener)
        .setCancelable(false);
    final AlertDialog dialog = builder.create();
    dialog.show();
    return dialog;
  }

  public void showLoading() {
    showProgressDialog(R.string.loading, null);
  }

  public void showProgressDialog(int msgResId) {
    showProgressDialog(msgResId, null);
  }

  public void showProgressDialog(int msgResId, DialogInterface.OnClickListener onCancel) {
    // Any progress dialog still showing is cancelled first, so at most one tracked progress dialog
    // is visible before the old reference is overwritten.
    dismissCurrentDialog();
    // The early return comes after the dismiss, so a null context still closes the previous dialog
    // but shows nothing new.
    if (context == null) {
      return;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    // Not cancelable, so the dialog stays until dismissCurrentDialog or the optional button closes
    // it.
    builder.setMessage(msgResId).setCancelable(false);
    if (onCancel != null) {
      // The cancel action uses the positive button slot with the cancel label; clicking it also
      // closes the dialog.
      builder.setPositiveButton(R.string.cancel, onCancel);
    }
    currentDialog = builder.create();
    currentDialog.show();
  }

  public void dismissCurrentDialog() {
    // The isShowing check makes repeated calls harmless; cancel() dismisses the dialog and also
    // fires any cancel listener it has.
    if (currentDialog != null && currentDialog.isShowing()) {
      currentDialog.cancel();
    }
  }

  /**
   * May return a dialog that has already been cancelled; check isShowing before using it.
   */
  public AlertDialog getCurrentDialog() {
    return currentDialog;
  }

  public AlertDialog showMessage(int resId) {
    return showMessageDialog(resId);
  }

  public AlertDialog showMessage(String msg) {
    return showMessageDialog(msg);
  }

  public AlertDialog showMessage(int resId, DialogInterface.OnClickListener okListener) {
    return showMessageDialog(resId, okListener);
  }

  public AlertDialog showMessage(String msg, DialogInterface.OnClickListener okListener) {
    return showMessageDialog(msg, okListener);
  }

  public AlertDialog showMessage(int titleResId, int messageResId) {
    return showTitledDialog(titleResId, messageResId);
  }

  /**
   * The arguments come as message then title, the reverse of showTitledDialog(String, String).
   */
  public AlertDialog showMessageDialog(String msg, String title) {
    return showOkDialog(title, msg, null);
  }

  public AlertDialog showMessageText(String msg) {
    return showMessageDialog(msg);
  }

  public AlertDialog showDialog(int resId, DialogInterface.OnClickListener okListener) {
    return showMessageDialog(resId, okListener);
  }

  public AlertDialog showDialog(int resId, DialogInterface.OnClickListener cancelClickListener, DialogInterface.OnClickListener confirmClickListener) {
    return showConfirmDialog(resId, cancelClickListener, confirmClickListener);
  }

  public AlertDialog showAlert(int resId, DialogInterface.OnClickListener okListener) {
    return showMessageDialog(resId, okListener);
  }

  public AlertDialog showAlertDialog(int resId) {
    return showMessageDialog(resId);
  }

  public AlertDialog showAlertDialog(int resId, DialogInterface.OnClickListener okListener) {
    return showMessageDialog(resId, okListener);
  }

  public AlertDialog showMessageWithAction(int resId, DialogInterface.OnClickListener okListener) {
    return showMessageDialog(resId, okListener);
  }

  /**
   * With a null cancel listener, the cancel button only closes the dialog.
   */
  public AlertDialog showConfirmDialog(int message, DialogInterface.OnClickListener confirmClickListener) {
    return showConfirmDialog(message, null, confirmClickListener);
  }

  public AlertDialog showConfirmDialog(String message, DialogInterface.OnClickListener confirmClickListener) {
    return showConfirmDialog(message, null, confirmClickListener);
  }

  public AlertDialog showConfirm(int message, DialogInterface.OnClickListener cancelClickListener, DialogInterface.OnClickListener confirmClickListener) {
    return showConfirmDialog(message, cancelClickListener, confirmClickListener);
  }

  public AlertDialog showConfirm(String message, DialogInterface.OnClickListener cancelClickListener, DialogInterface.OnClickListener confirmClickListener) {
    return showConfirmDialog(message, cancelClickListener, confirmClickListener);
  }

  public AlertDialog createConfirmDialog(int message, DialogInterface.OnClickListener cancelClickListener, DialogInterface.OnClickListener confirmClickListener) {
    return showConfirmDialog(message, cancelClickListener, confirmClickListener);
  }

  /**
   * The error dialogs without their own text say that the connection failed.
   */
  public AlertDialog showError() {
    return showConnectionFailDialog();
  }

  public AlertDialog showError(DialogInterface.OnClickListener okListener) {
    return showConnectionFailDialog(okListener);
  }

  /**
   * Unlike the other showError variants, this one shows the given resource text instead of the
   * connection failure text.
   */
  public AlertDialog showError(int resId) {
    return showMessageDialog(resId);
  }

  public AlertDialog showErrorDialog() {
    return showConnectionFailDialog();
  }

  public AlertDialog showErrorDialog(DialogInterface.OnClickListener okListener) {
    return showConnectionFailDialog(okListener);
  }

  public AlertDialog showErrorDialog(int resId, DialogInterface.OnClickListener okListener) {
    return showMessageDialog(resId, okListener);
  }

  public AlertDialog showErrorMessage() {
    return showConnectionFailDialog();
  }

  public AlertDialog showGeneralError() {
    return showConnectionFailDialog();
  }

  public AlertDialog showConnectionError() {
    return showConnectionFailDialog();
  }

  public AlertDialog showRequestFailed() {
    return showConnectionFailDialog();
  }

  public AlertDialog showRequestFailedDialog() {
    return showConnectionFailDialog();
  }

  public AlertDialog showLoadErrorDialog(DialogInterface.OnClickListener okListener) {
    return showConnectionFailDialog(okListener);
  }

  /**
   * When a listener is passed, the dialog is not cancelable.
   */
  public AlertDialog showDownloadFailed(DialogInterface.OnClickListener okListener) {
    return showMessageDialog(R.string.download_failed, okListener);
  }

  public AlertDialog showDisabledNotice() {
    return showMessageDialog(R.string.setting_disabled_notice);
  }

  public void showNoNetwork() {
    showNetworkError();
  }

  public void showNoNetworkDialog() {
    showNetworkError();
  }

  public void showNoNetworkMessage() {
    showNetworkError();
  }

  public void showNetworkUnavailable() {
    showNetworkError();
  }

  /**
   * Despite the generic name, this shows the loading progress dialog.
   */
  public void show() {
    showLoading();
  }

  public void showLoadingDialog() {
    showLoading();
  }

  public void showProgress() {
    showLoading();
  }

  public void showProgressDialog() {
    showLoading();
  }

  public void showProgress(int msgResId) {
    showProgressDialog(msgResId);
  }

  public void showLoadingMessage(int msgResId) {
    showProgressDialog(msgResId);
  }

  public void showProgressMessage(int msgResId) {
    showProgressDialog(msgResId);
  }

  /**
   * Closes only the tracked progress dialog, not dialogs returned by the message or confirm
   * methods.
   */
  public void hide() {
    dismissCurrentDialog();
  }

  public void dismiss() {
    dismissCurrentDialog();
  }

  public void hideLoading() {
    dismissCurrentDialog();
  }

  public void dismissLoadingDialog() {
    dismissCurrentDialog();
  }

  public void hideProgress() {
    dismissCurrentDialog();
  }

  public void dismissProgress() {
    dismissCurrentDialog();
  }

  public void hideProgressDialog() {
    dismissCurrentDialog();
  }

  public void dismissProgressDialog() {
    dismissCurrentDialog();
  }

  /**
   * Returns the same field as getCurrentDialog.
   */
  public AlertDialog getLoadingDialog() {
    return currentDialog;
  }

}
