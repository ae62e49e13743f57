/*
 * Verifies an OTP according to the `otpMode` argument. Mode 2 hands the OTP back to the caller
 * without a server check; `BaseLoginFragment.openInputOtp` launches with that mode. The other
 * modes validate the OTP with the server. On success, mode 0 opens the set-password screen and
 * modes 1 and 3 return the OTP. On failure an incorrect-OTP or error dialog is shown, and
 * dismissing it in mode 3 cancels the flow. Subclasses supply the OTP text through `onNotFound`.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.SetPasswordAndFinishRegActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.ValidateOtpResponse;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class OtpVerifyFragment extends BaseFragment {

    private String userName;
    private int otpMode;
    private String presetOtp;
    private boolean disableLoadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userName = getArguments().getString("EXTRA_USER_NAME");
        // `Bundle.getInt` returns 0 when the key is missing, so a launch without a mode follows
        // the mode-0 set-password path.
        otpMode = getArguments().getInt("EXTRA_OTP_MODE");
        presetOtp = getArguments().getString("EXTRA_PRESET_OTP");
        // False when absent, so the loading dialog is shown by default.
        disableLoadingDialog = getArguments().getBoolean("EXTRA_DISABLE_LOADING_DIALOG");

    }

    protected final String getUserName() {
        return userName;
    }

    protected final int getOtpMode() {
        return otpMode;
    }

    protected final String getPresetOtp() {
        return presetOtp;
    }

    /**
     * In mode 2 the `otp` argument is not used; `returnOtpResult` takes the value from
     * `onNotFound` instead.
     */
    protected final void authenticateOtp(String userName, String otp) {
            if (getOtpMode() == 2) {
                returnOtpResult();
            } else {
                validateOtp(userName, otp);
            }
        }

    private void returnOtpResult() {
        Intent intent = new Intent();
        // The caller reads this extra; `BaseLoginFragment` reads it for request code 2 and
        // registers the device with it.
        intent.putExtra("EXTRA_RETURN_OTP", onNotFound());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    protected void handleVerifyResult(boolean success) {
        if (success) {
            proceedAfterVerify();
        } else {
            showIncorrectOtpDialog();
        }
    }

    protected final void validateOtp(String userName, String otp) {
        // The callbacks call `hideLoading` even when the dialog was not shown here.
        if (!disableLoadingDialog) {
            getHostActivity().getDialogHelper().showLoading();
        }

        Callback<ValidateOtpResponse> callback = new Callback<ValidateOtpResponse>() {
            @Override
            public void success(ValidateOtpResponse validateOtpResponse, Response response) {
                handleSuccess(validateOtpResponse, response);
            }

            public void handleSuccess(ValidateOtpResponse validateOtpResponse, Response response) {
                OtpVerifyFragment.this.getHostActivity().getDialogHelper().hideLoading();
                handleVerifyResult(validateOtpResponse.success);
            }

            @Override
            public void failure(RetrofitError error) {
                OtpVerifyFragment.this.getHostActivity().getDialogHelper().hideLoading();
                handleOtpError(error);
            }
        };

        SoltenorApp.getInstance().getSoltenorApi().validateOtp(userName,
                SharedManagerProvider.getSharedManager().getCompanyId(),
                otp, ApiHelper.getAppInstallId(), callback);


    }

    protected void handleOtpError(RetrofitError error) {
        // Both 401 and 400 count as a wrong OTP; any other failure shows the generic error. In
        // both cases, dismissing in mode 3 cancels the flow.
        if (ApiHelper.hasHttpStatus(error, 401) || ApiHelper.hasHttpStatus(error, 400)) {
            getHostActivity().getDialogHelper().showMessage(R.string.input_otp_incorrect,
                    new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                            if (getOtpMode() == 3) {
                                cancelOtpFlow();
                            }
                        }
                    });
        } else {
            getHostActivity().getDialogHelper().showError(
                    new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                            if (getOtpMode() == 3) {
                                cancelOtpFlow();
                            }
                        }
                    });
        }
    }

    protected void proceedAfterVerify() {
        // Mode 2 never reaches server validation through `authenticateOtp`, so it does nothing
        // here, as does any mode not listed.
        switch (getOtpMode()) {
            case 0:
                openSetPassword();
                break;
            case 1:
                returnOtpResult();
                break;
            case 3:
                returnOtpResult();
                break;
            case 2:
                break;
        }
    }

    protected void showIncorrectOtpDialog() {
        getHostActivity().getDialogHelper().showMessage(R.string.input_otp_incorrect,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getOtpMode() == 3) {
                            cancelOtpFlow();
                        }
                    }
                });
    }

    protected void cancelOtpFlow() {
        // The caller receives `RESULT_CANCELED` with no OTP data.
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    protected void openSetPassword() {
        Intent intent = new Intent(getActivity(),
                SetPasswordAndFinishRegActivity.class);
        intent.putExtra("EXTRA_USER_NAME", getUserName());
        // The OTP is forwarded as `EXTRA_OTP`, and the OTP screen is finished so back does not
        // return to it.
        intent.putExtra("EXTRA_OTP", onNotFound());
        startActivity(intent);
        getActivity().finish();
    }


    /**
     * Supplies the OTP currently entered; it is used both for the returned result and for the
     * set-password screen.
     */
    protected abstract String onNotFound();
}
