/*
 * Drives the password part of registration and password change as a state machine. Step 0 finishes
 * registration, step 1 registers the device, step 2 logs in and step 3 changes a password.
 * Subclasses call proceedToNextStep, and each successful request sets the next step and starts it,
 * so calling proceedToNextStep again after a failure resumes at the step that failed. The mode
 * sets where the chain stops: mode 1 after step 0, mode 2 after device registration, mode 3 after
 * login with the response returned. Other modes go through a second activity to the main one, and
 * mode 4 starts at step 3.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.securityutils.RsaHelper;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.RabbitMqLoginActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.ChangePasswordResponse;
import com.galvinia.soltenor.api.model.FinishRegResponse;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.api.model.PreferAuthMethod;
import com.galvinia.soltenor.api.model.RegisterDeviceResponse;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.PasswordPolicyHook;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.login.LoginService;
import com.hkgcommunity.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class PasswordRegistrationFragment extends BaseFragment {
    private String userName;
    private String presetPlainPassword;
    private String otp;
    private int mode;
    private boolean disableLoadingDialog;

    /**
     * Hook from the registry. It validates passwords and, through isStrictPolicy, decides whether
     * changePassword2 encrypts both passwords.
     */
    private PasswordPolicyHook passwordPolicy;

    /**
     * Index of the request proceedToNextStep sends next, from 0 to 3; any other value makes it do
     * nothing.
     */
    private int step = 0;
    private String oldPassword;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        passwordPolicy = (PasswordPolicyHook) HookRegistry.createHook("PASS_WORD_POLICY");
        mode = getArguments().getInt("EXTRA_FINISH_REG_MODE");
        userName = getArguments().getString("EXTRA_USER_NAME");
        otp = getArguments().getString("EXTRA_OTP");
        presetPlainPassword = getArguments().getString("EXTRA_PRESET_PLAIN_PASS_WORD");
        disableLoadingDialog = getArguments().getBoolean("EXTRA_DISABLE_LOADING_DIALOG");
        oldPassword = getArguments().getString("EXTRA_OLD_PASS_WORD");
        // Mode 4 skips the registration steps and starts with the password change.
        if (mode == 4) {
            step = 3;
        }
    }

    public String getOtp() {
        return otp;
    }

    public int getMode() {
        return mode;
    }

    public String getUserName() {
        return userName;
    }

    public String getPresetPlainPassword() {
        return presetPlainPassword;
    }

    /**
     * Step 0 sends the user name, app key, ApiHelper.hashPassword of the new password, the new
     * password, the cipher password and the install id. On success handleStepOne moves on. A
     * rejected reply goes to showFinishError with the server's reuse_password flag.
     */
    protected final void submitFinishRegistration(final String newPassword, final String cipherPassword, final String userName) {
        if (!disableLoadingDialog) {
            getHostActivity().getDialogHelper().showLoading();
        }
        SoltenorApp.getInstance().getSoltenorApi().finishRegistration(userName, SharedManagerProvider.getSharedManager()
                .getAppKey(), ApiHelper.hashPassword(newPassword), newPassword, cipherPassword, ApiHelper.getAppInstallId(),
                new Callback<FinishRegResponse>() {
                    @Override
                    public void success(final FinishRegResponse finishRegResponse, final Response response) {
                        getHostActivity().getDialogHelper().hideLoading();
                        handleFinishResponse(finishRegResponse, response);
                    }

                    public void handleFinishResponse(final FinishRegResponse finishRegResponse,
                            final Response response) {
                        if (finishRegResponse.success) {
                            handleStepOne(cipherPassword, userName, newPassword);
                        }
                        else {
                            showFinishError(finishRegResponse.reuse_password);
                        }
                    }

                    @Override
                    public void failure(final RetrofitError error) {
                        getHostActivity().getDialogHelper().hideLoading();
                        showFinishRegistrationError(error);
                    }
                });
    }

    protected final void changePassword2(String oldPassword, String newPassword, String recipient) {
        if (!disableLoadingDialog) {
            getHostActivity().getDialogHelper().showLoading();
        }

        // Under a strict policy both passwords go through ApiHelper.encryptPassword before
        // sending; otherwise they are sent as given.
        final String old = passwordPolicy.isStrictPolicy()
                ? ApiHelper.encryptPassword(oldPassword)
                : oldPassword;
        final String _new = passwordPolicy.isStrictPolicy()
                ? ApiHelper.encryptPassword(newPassword)
                : newPassword;

        // The reply is taken as a raw Response and its body is parsed by hand into
        // ChangePasswordResponse.
        SoltenorApp.getInstance().getSoltenorApi().changePassword(SessionManager.getInstance().getActiveSessionToken(),
                SharedManagerProvider.getSharedManager().getAppKey(), old, _new, recipient,
                ApiHelper.getAppInstallId(), new Callback<Response>() {
                    @Override
                    public void success(final Response response, final Response response2) {
                        getHostActivity().getDialogHelper().hideLoading();
                        ChangePasswordResponse jsonObject = null;
                        try {
                            jsonObject = JsonMapperUtils.createMapper().readValue(response.getBody().in(),
                                    ChangePasswordResponse.class);
                        }
                        catch (final Exception e) {
                            CommonLogger.logException(e);
                        }
                        // An unparseable body leaves jsonObject null and is treated as a rejection
                        // with reused false, which shows the connection-failure message. Only a
                        // parsed reply with reuse_password set shows the reused-password message.
                        if (jsonObject == null || !jsonObject.success) {
                            final boolean reused = jsonObject != null && jsonObject.reuse_password;
                            showPasswordReusedError(reused);
                        }
                        else {
                            // Step 2 is set first, so a failed login is retried as a login and not
                            // as another change. The recipient serves as the login user name, and
                            // proceedToNextStep passes the user name in that slot.
                            setStep(2);
                            proceedToLogin(recipient, newPassword);
                        }
                    }

                    @Override
                    public void failure(final RetrofitError error) {
                        getHostActivity().getDialogHelper().hideLoading();
                        showPasswordReusedError(false);
                    }
                });
    }

    protected void proceedToLogin(String recipient, String newPassword) {
        startLogin(recipient, newPassword);
    }

    protected void showPasswordReusedError(final boolean reused) {
        final int messageRes = reused ? R.string.update_expired_password_reused : R.string.connection_fail;
        // The dialog has no click listener, so the user stays here; with the step unchanged, the
        // next proceedToNextStep repeats the change.
        getHostActivity().getDialogHelper().showMessageDialog(messageRes, null);
    }

    /**
     * Step 1 sends the app key, user name, cipher password, install id, stored device token,
     * device name and model, and device id hash. Success goes to onDeviceRegistered, while a
     * rejected reply and a transport failure each get their own dialog.
     */
    protected final void registerDevice(final String userName, final String cipherPassword, final String newPassword) {
        if (!disableLoadingDialog) {
            getHostActivity().getDialogHelper().showLoading();
        }
        SoltenorApp.getInstance().getSoltenorApi().registerDevice(SharedManagerProvider.getSharedManager()
                        .getAppKey(), userName, cipherPassword, ApiHelper.getAppInstallId(), SharedManagerProvider
                        .getSharedManager().getDeviceToken(), DeviceUtils.getDeviceName(), DeviceUtils.getDeviceModel(),
                ApiHelper.getDeviceIdHash(getContext()),
                new Callback<RegisterDeviceResponse>() {
                    @Override
                    public void success(final RegisterDeviceResponse registerDeviceJson,
                            final Response response) {
                        getHostActivity().getDialogHelper().hideLoading();
                        handleRegisterResponse(registerDeviceJson, response);
                    }

                    public void handleRegisterResponse(final RegisterDeviceResponse registerDeviceJson,
                            final Response response) {
                        if (registerDeviceJson.success) {
                            onDeviceRegistered(userName, newPassword);
                        }
                        else {
                            showRegisterDeviceFailed();
                        }
                    }

                    @Override
                    public void failure(final RetrofitError error) {
                        getHostActivity().getDialogHelper().hideLoading();
                        showRegisterDeviceError();
                    }
                });
    }

    protected final void requestLogin(final String userName, final String cipherPassword) {
        if (!disableLoadingDialog) {
            getHostActivity().getDialogHelper().showLoading();
        }
        // One callback serves both login calls below. A reply flagged device_limit goes to
        // onLoginFailure even though the request itself succeeded.
        final Callback<LoginResponse> callback = new Callback<LoginResponse>() {
            @Override
            public void success(final LoginResponse loginResponse, final Response response) {
                getHostActivity().getDialogHelper().hideLoading();
                handleLoginResponse(loginResponse, response);
            }

            public void handleLoginResponse(final LoginResponse loginResponse,
                    final Response response) {
                if (loginResponse.device_limit) {
                    onLoginFailure(null, loginResponse);
                }
                else {
                    onLoginSuccess(loginResponse, cipherPassword);
                }
            }

            @Override
            public void failure(final RetrofitError error) {
                // No hideLoading here, because onLoginFailure does it first.
                onLoginFailure(error, null);
            }
        };
        final String encryptionPublicKey = SoltenorApp.getInstance().getAppPref().getString("APP_ENCRYPTION_PUBLIC_KEY");
        // With no stored public key, the password goes through encryptPasswordIfRequired to the
        // plain login call. With a key, RsaHelper encrypts it with that key and it goes to
        // loginEncrypted. Both calls send "0" as the last value.
        if (TextUtils.isEmpty(encryptionPublicKey)) {
            SoltenorApp.getInstance().getSoltenorApi().login(userName,
                    SharedManagerProvider.getSharedManager().getAppKey(), ApiHelper.encryptPasswordIfRequired(cipherPassword),
                    ApiHelper.getAppInstallId(), ApiHelper.getDeviceIdHash(getContext()), "0", callback);
        }
        else {
            final String encryptedPassword = RsaHelper.encrypt(cipherPassword, encryptionPublicKey);
            SoltenorApp.getInstance().getSoltenorApi().loginEncrypted(userName,
                    SharedManagerProvider.getSharedManager().getAppKey(), encryptedPassword, ApiHelper.getAppInstallId(),
                    ApiHelper.getDeviceIdHash(getContext()), "0", callback);
        }
    }

    protected void onLoginFailure(final RetrofitError error, final LoginResponse loginResponse) {
        getHostActivity().getDialogHelper().hideLoading();
        // Statuses 401 and 400 show the login-failed message and anything else shows connection
        // failure. A device_limit response replaces either with the maximum-devices message.
        final int baseMessageResId = (ApiHelper.hasHttpStatus(error, 401)
                || ApiHelper.hasHttpStatus(error, 400))
                ? R.string.input_password_login_failed
                : R.string.connection_fail;
        int messageResId = baseMessageResId;
        if (loginResponse != null && loginResponse.device_limit) {
            messageResId = R.string.input_password_login_max_reg_device;
        }
        getHostActivity().getDialogHelper().showMessageDialog(messageResId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Only mode 3 cancels the activity here. Other modes leave the user on this screen
                // with the step still at 2, so a retry logs in again.
                if (getMode() == 3) {
                    finishWithCancel();
                }
            }
        });
    }

    protected void onLoginSuccess(final LoginResponse loginResponse, final String cipherPassword) {
        // Mode 3 returns the whole login response in EXTRA_RETURN_LOGIN_RESPONSE and stops. Other
        // modes keep the response, password and session token in fields, because they are used
        // only after the next activity returns.
        if (getMode() == 3) {
            final Intent data = new Intent();
            data.putExtra("EXTRA_RETURN_LOGIN_RESPONSE", loginResponse);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
        else {
            this.loginResponse = loginResponse;
            this.plainPassword = cipherPassword;
            this.sessionToken = loginResponse.session_token;
            startRabbitMqLogin(loginResponse.user.user_id, loginResponse.session_token,
                    loginResponse.user.user_name, cipherPassword);
        }
    }

    /**
     * Set by onLoginSuccess and read by onActivityResult and saveLoginSession. plainPassword holds
     * whatever password reached onLoginSuccess, which is null on the preferred-auth path.
     */
    private LoginResponse loginResponse;
    private String plainPassword;
    private String sessionToken;

    private void startRabbitMqLogin(String userId, String sessionToken, String userName, String cipherPassword) {
        final Intent i = new Intent(getActivity(), RabbitMqLoginActivity.class);
        i.putExtra("EXTRA_USER_ID", userId);
        i.putExtra("EXTRA_SESSION_TOKEN", sessionToken);
        i.putExtra("EXTRA_USER_NAME", userName);
        i.putExtra("EXTRA_USER_PLAIN_PASS_WORD", cipherPassword);
        // Request code 1 is what onActivityResult checks before saving the session.
        startActivityForResult(i, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With code 1 and RESULT_OK, data must be non-null and carry EXTRA_USER_ID. Any other code
        // or result leaves the session unsaved and this screen open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            final String userId = data.getStringExtra("EXTRA_USER_ID");
            saveLoginSession(userId, userName, plainPassword, sessionToken);
            openMainActivity();
        }
    }

    private void saveLoginSession(String userId, String userName, String cipherPassword, String sessionToken) {
        // Forget-password mode is cleared before the credentials are stored, so a later
        // initRegistration sends 0 for it unless the mode is set again.
        SessionManager.getInstance().setForgetPasswordMode(false);
        SessionManager.getInstance().saveLoginCredentials(userId, userName, cipherPassword);
        // Uses the response kept by onLoginSuccess, not a parameter.
        ApiHelper.handleLoginResponse(loginResponse);
    }

    protected void openMainActivity() {
        // The main activity class comes from the shared manager, and this screen finishes so back
        // does not return to it.
        final Intent inputOtpIntent = new Intent(getActivity(),
                SharedManagerProvider.getSharedManager().getMainActivityClass());
        startActivity(inputOtpIntent);
        getActivity().finish();
    }

    protected final void startLogin(String userName, String newPassword) {
        requestLogin(userName, newPassword);
    }

    /**
     * Returns true when a preferred auth method is stored and an id-token login has started.
     * Returns false otherwise, so the caller falls back to the password login. The outcome arrives
     * later at onPreferAuthSuccess or showPreferAuthError.
     */
    protected final boolean tryPreferAuthLogin(final String newPassword, final boolean shouldRegisterDevice) {
        final PreferAuthMethod method = SessionManager.getInstance().getPreferAuthMethod();
        if (method != null) {
            // Loading is shown here regardless of disableLoadingDialog.
            getHostActivity().getDialogHelper().showLoading();
            LoginService.loginWithIdToken(method.idToken,
                    method.authMethodsResponse.auth_name, null, newPassword)
                    .subscribe(loginResponse -> onPreferAuthSuccess(shouldRegisterDevice, loginResponse),
                            e -> showPreferAuthError(newPassword, shouldRegisterDevice, e));
            return true;
        }
        return false;
    }

    private void onPreferAuthSuccess(boolean shouldRegisterDevice, final LoginResponse loginResponse) throws Exception {
        getHostActivity().getDialogHelper().hideLoading();
        // Registers the device with the argument values getUserName, getOtp and
        // getPresetPlainPassword, in the user-name, cipher-password and new-password slots.
        // Otherwise the login counts as done with a null password kept.
        if (shouldRegisterDevice) {
            registerDevice(getUserName(), getOtp(), getPresetPlainPassword());
        }
        else {
            onLoginSuccess(loginResponse, null);
        }
    }

    private void showPreferAuthError(final String newPassword, final boolean shouldRegisterDevice, final Throwable e) throws Exception {
        getHostActivity().getDialogHelper().hideLoading();
        // Back and outside taps cannot close this dialog. Retry starts the same id-token login
        // with the same arguments, and cancel finishes the activity without calling setResult.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.connection_fail)
                .setPositiveButton(R.string.retry, (dialog, which) -> retryPreferAuth(newPassword, shouldRegisterDevice, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> finishOnCancel(dialog, which))
                .setCancelable(false)
                .show();
    }

    private void retryPreferAuth(String newPassword, boolean shouldRegisterDevice, DialogInterface dialog, int which) {
        tryPreferAuthLogin(newPassword, shouldRegisterDevice);
    }

    private void finishOnCancel(DialogInterface dialog, int which) {
        getActivity().finish();
    }

    protected void onDeviceRegistered(final String userName, final String newPassword) {
        // Mode 2 stops here with RESULT_OK. Other modes first set step 2, so a failed login
        // retries as a login, then use the password login only when no preferred method is stored.
        if (getMode() == 2) {
            finishWithSuccess();
        }
        else {
            setStep(2);
            if (!tryPreferAuthLogin(null, false)) {
                startLogin(userName, newPassword);
            }
        }
    }

    protected void showRegisterDeviceFailed() {
        getHostActivity().getDialogHelper().showMessageDialog(R.string.set_password_register_device_failed, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Only mode 2 cancels the activity after a device-registration failure; other
                // modes stay at step 1 for a retry.
                if (getMode() == 2) {
                    finishWithCancel();
                }
            }
        });
    }

    protected void showRegisterDeviceError() {
        getHostActivity().getDialogHelper().showConnectionFailDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (getMode() == 2) {
                    finishWithCancel();
                }
            }
        });
    }

    protected final boolean isRegistrationMode() {
        // True for modes 1, 2 and 3; mode 4 and the default 0 are not registration modes.
        return getMode() == 1 ||
                getMode() == 2 ||
                getMode() == 3;
    }

    /**
     * Each case starts one request, whose callbacks move the step forward and continue the chain,
     * so this is called only to start or to retry. In step 3 the user name is passed as the
     * recipient of changePassword2.
     */
    protected final void proceedToNextStep(String newPassword, String cipherPassword, String userName) {
        switch (getStep()) {
            case 0:
                submitFinishRegistration(newPassword, cipherPassword, userName);
                break;
            case 1:
                registerDevice(userName, cipherPassword, newPassword);
                break;
            case 2:
                startLogin(userName, newPassword);
                break;
            case 3:
                this.changePassword2(oldPassword, newPassword, userName);
                break;
            default:
                break;
        }
    }

    protected final void setStep(final int step) {
        this.step = step;
    }

    protected final int getStep() {
        return step;
    }

    /** Mode 2: the registration is given up; the screen closes as cancelled, nothing is sent. */
    protected final void cancelRegistration(String userName, String otp, String presetPlainPassword) {
        finishWithCancel();
    }

    private void finishWithCancel() {
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    private void finishWithSuccess() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    protected void showFinishRegistrationError(final RetrofitError error) {
        getHostActivity().getDialogHelper().showConnectionFailDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Only mode 1 cancels. Other modes keep step 0, so the same request can be
                // repeated.
                if (getMode() == 1) {
                    finishWithCancel();
                }
            }
        });
    }

    /**
     * Mode 1 ends here with RESULT_OK. Other modes set step 1 and register the device at once with
     * the same credentials.
     */
    protected void handleStepOne(String cipherPassword, String userName, String newPassword) {
        if (getMode() == 1) {
            finishWithSuccess();
        }
        else {
            setStep(1);
            registerDevice(userName, cipherPassword, newPassword);
        }
    }

    protected void showFinishError(final boolean reused) {
        // The server's reuse_password flag picks the reused-password message over the generic
        // failure.
        final int messageRes = reused
                ? R.string.update_expired_password_reused
                : R.string.set_password_finish_registration_failed;
        getHostActivity().getDialogHelper().showMessageDialog(messageRes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (getMode() == 1) {
                    finishWithCancel();
                }
            }
        });
    }

    protected boolean validatePassword(final String plainPassword, final String cipherPassword, final String otp) {
        // The hook returns an error string, and null or empty means valid. A non-empty string is
        // shown as is, and false lets the caller stop before any request.
        final String error = passwordPolicy.validatePassword(getContext(), plainPassword, cipherPassword, otp);
        if (TextUtils.isEmpty(error)) {
            return true;
        }
        else {
            getHostActivity().getDialogHelper().showMessage(error);
            return false;
        }
    }
}
