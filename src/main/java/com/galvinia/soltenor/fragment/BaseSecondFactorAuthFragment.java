/*
 * Runs the second-factor step of registration. It reads its settings from the fragment arguments,
 * sends an init-registration request and routes the reply either back to the calling activity or
 * on to the OTP or set-password screen. Subclasses call startRegistration, which leads to
 * initRegistration. Its callbacks pass through handleInitResponse or handleRequestError, and on
 * success finishRegistration picks the route from the mode read in onCreate. The required factor
 * named in the arguments also selects the prompt and hint strings.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.InputOtpActivity;
import com.galvinia.soltenor.activity.SetPasswordAndFinishRegActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.InitRegResponse;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.login.AuthHelper;
import com.hkgcommunity.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class BaseSecondFactorAuthFragment extends BaseFragment {
    /**
     * Key of the second factor the server asks for; it is read back through onNotFound and
     * switched on by getRequireMessage and getHintMessage.
     */
    private String requireSecondFactor;
    private String userName;
    private int mode;
    private String presetSecondFactor;
    private boolean disableLoadingDialog;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here. Missing int and boolean extras fall back to 0 and
        // false, so with no EXTRA_MODE the fragment is not in result mode and the loading dialog
        // is shown.
        requireSecondFactor = getArguments().getString("EXTRA_REQUIRE_SECOND_FACTOR");
        userName = getArguments().getString("EXTRA_USER_NAME");
        mode = getArguments().getInt("EXTRA_MODE");
        presetSecondFactor = getArguments().getString("EXTRA_PRESET_SECOND_FACTOR");
        disableLoadingDialog = getArguments().getBoolean("EXTRA_DISABLE_LOADING_DIALOG");
    }

    protected String onNotFound() {
        return requireSecondFactor;
    }

    protected String getUserName() {
        return userName;
    }

    protected int getMode() {
        return mode;
    }

    protected String getPresetSecondFactor() {
        return presetSecondFactor;
    }

    /**
     * Overridable entry point. The default goes straight to the final initRegistration, so
     * subclasses can add work before the request while the request itself stays fixed.
     */
    protected void startRegistration(String secondFactorMethod, String userName) {
        initRegistration(secondFactorMethod, userName);
    }

    protected final void initRegistration(final String secondFactorMethod, final String userName) {
        // Both callbacks call hideLoading whether or not the dialog was shown.
        if (!disableLoadingDialog) {
            getHostActivity().getDialogHelper().showLoading();
        }
        // The fifth argument is 1 while the session is in forget-password mode and 0 otherwise.
        SoltenorApp.getInstance().getSoltenorApi().
                initRegistration(userName, SharedManagerProvider.getSharedManager().getAppKey(), secondFactorMethod, ApiHelper.getAppInstallId(), SessionManager.getInstance().isForgetPasswordMode() ? 1 : 0, new Callback<InitRegResponse>() {
                    @Override
                    public void success(final InitRegResponse initRegResponse, final Response response) {
                        getHostActivity().getDialogHelper().hideLoading();
                        handleInitResponse(initRegResponse);
                    }

                    @Override
                    public void failure(final RetrofitError error) {
                        getHostActivity().getDialogHelper().hideLoading();
                        handleRequestError(error);
                    }
                });
    }

    private void handleInitResponse(final InitRegResponse initRegResponse) {
        if (initRegResponse.success) {
            // Both strings go through CompressUtils.nullToEmpty before routing, so the "none"
            // check in verifySecondFactor sees the converted value.
            finishRegistration(CompressUtils.nullToEmpty(initRegResponse.method), CompressUtils.nullToEmpty(initRegResponse.recipient));
        }
        else {
            showIncorrectDialog();
        }
    }

    protected void handleRequestError(final RetrofitError error) {
        // Only an HTTP 401 counts as wrong input. A null error, an error with no response, or any
        // other status such as 500 is shown as a connection failure.
        if (error != null && error.getResponse() != null && error.getResponse().getStatus() == 401) {
            showIncorrectDialog();
        }
        else {
            showFailureDialog();
        }
    }

    protected void showFailureDialog() {
        getHostActivity().getDialogHelper().showConnectionFailDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // In result mode, closing the dialog cancels the whole activity. Otherwise the
                // dialog just closes and the user stays on this screen to try again.
                if (isResultMode()) {
                    finishWithCancel();
                }
            }
        });
    }

    protected void showIncorrectDialog() {
        getHostActivity().getDialogHelper().showMessageDialog(R.string.second_factor_auth_incorrect, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (isResultMode()) {
                    finishWithCancel();
                }
            }
        });
    }

    protected void finishWithCancel() {
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    /**
     * Hands the method, the recipient and the user name from the arguments back to the caller with
     * RESULT_OK, then closes the activity.
     */
    protected void returnResult(final String method, final String recipient) {
        final Intent data = new Intent();
        data.putExtra("EXTRA_RETURN_METHOD", method);
        data.putExtra("EXTRA_RETURN_RECIPIENT", recipient);
        data.putExtra("EXTRA_RETURN_USER_NAME", userName);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    /**
     * Result mode returns what the server sent and stops. Any other mode goes on to verify the
     * factor on this device.
     */
    protected void finishRegistration(final String method, final String recipient) {
        if (isResultMode()) {
            returnResult(method, recipient);
        }
        else {
            verifySecondFactor(method, recipient);
        }
    }

    protected void openSetPassword(String otp) {
        final Intent setPasswordIntent = new Intent(getActivity(), SetPasswordAndFinishRegActivity.class);
        setPasswordIntent.putExtra("EXTRA_USER_NAME", getUserName());
        setPasswordIntent.putExtra("EXTRA_OTP", otp);
        // The activity finishes after starting the next screen, so back does not return here;
        // openInputOtp does the same.
        startActivity(setPasswordIntent);
        getActivity().finish();
    }

    protected void verifySecondFactor(final String method, final String recipient) {
        // For the method "none" the set-password screen opens directly, and the recipient value is
        // what it receives as its OTP extra.
        if ("none".equals(method)) {
            openSetPassword(recipient);
        }
        else {
            // A result of -1 opens the OTP screen at once. Any other value is a string resource
            // that is shown first, and the OTP screen opens when that dialog is clicked.
            final int resId = AuthHelper.getOtpMethodLabel(method, recipient);
            if (resId == -1) {
                openInputOtp();
            }
            else {
                showErrorDialog(resId);
            }
        }
    }

    protected void showErrorDialog(final int messageResId) {
        getHostActivity().getDialogHelper().showMessageDialog(messageResId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                openInputOtp();
            }
        });
    }

    protected void openInputOtp() {
        final Intent inputOtpIntent = new Intent(getActivity(), InputOtpActivity.class);
        inputOtpIntent.putExtra("EXTRA_USER_NAME", getUserName());
        startActivity(inputOtpIntent);
        getActivity().finish();
    }

    protected String getRequireMessage() {
        // Starts from the mobile message, which "none" and any unlisted key keep; for example
        // "email" selects the email prompt. onNotFound() must not return null, since switching on
        // a null String throws NullPointerException.
        int resId = R.string.second_factor_auth_require_mobile;

        switch (onNotFound()) {
            case "mobile":
                resId = R.string.second_factor_auth_require_mobile;
                break;
            case "staff_id":
                resId = R.string.second_factor_auth_require_staffid;
                break;
            case "email":
                resId = R.string.second_factor_auth_require_email;
                break;
            case "hkid":
                resId = R.string.second_factor_auth_require_hkid;
                break;
            case "fullname":
                resId = R.string.second_factor_auth_require_fullname;
                break;
            case "ldap_pw":
                resId = R.string.second_factor_auth_require_ldap_pw;
                break;
            case "none":
                break;
        }

        return getString(resId);
    }

    protected String getHintMessage() {
        // Same mapping as getRequireMessage but to hint strings, with the same mobile default and
        // the same non-null rule.
        int resId = R.string.second_factor_auth_hint_mobile;

        switch (onNotFound()) {
            case "mobile":
                resId = R.string.second_factor_auth_hint_mobile;
                break;
            case "staff_id":
                resId = R.string.second_factor_auth_hint_staffid;
                break;
            case "email":
                resId = R.string.second_factor_auth_hint_email;
                break;
            case "hkid":
                resId = R.string.second_factor_auth_hint_hkid;
                break;
            case "fullname":
                resId = R.string.second_factor_auth_hint_fullname;
                break;
            case "ldap_pw":
                resId = R.string.second_factor_auth_hint_ldap_pw;
                break;
            case "none":
                break;
        }

        return getString(resId);
    }

    protected final boolean isResultMode() {
        // Only mode 1 is result mode; 0, the value when EXTRA_MODE is absent, is not.
        return getMode() == 1;
    }
}
