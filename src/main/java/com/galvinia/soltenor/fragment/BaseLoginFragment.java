/*
 * Runs password login and its follow-up steps. `performLogin` either checks the typed password
 * against the locally stored one (offline mode with no network) or calls the login API,
 * RSA-encrypting the password when an app public key is stored. `handleLoginResponse` then sends
 * the reply to OTP entry, an error dialog, the set-password screen, an expiry reminder, or
 * success. Success launches `RabbitMqLoginActivity`, and its result saves the session. An OTP
 * returned by `InputOtpActivity` becomes a device registration, and a successful registration logs
 * in again through a stored ID-token method or the password. The fields carry state between these
 * asynchronous steps, so `loginResponse` must be set before request code 1 returns.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.securityutils.RsaHelper;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.InputOtpActivity;
import com.galvinia.soltenor.activity.RabbitMqLoginActivity;
import com.galvinia.soltenor.activity.SetPasswordAndFinishRegActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.LoginInfoParser;
import com.galvinia.soltenor.api.model.AuthMethodsResponse;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.api.model.PreferAuthMethod;
import com.galvinia.soltenor.api.model.RegisterDeviceResponse;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.login.AuthHelper;
import com.galvinia.soltenor.util.login.LoginService;
import com.galvinia.soltenor.util.login.SolteNorAzureAuth;
import com.galvinia.soltenor.util.login.SolteNorGoogleAuth;
import com.hkgcommunity.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class BaseLoginFragment extends BaseFragment {

    /**
     * Read from the fragment arguments in `onCreate`; `performLogin` takes its own `userName`
     * parameter, which shadows this field inside that method and its callback.
     */
    private String userName;
    /**
     * Set by `beginDeviceRegistration` and read when request code 1 returns, both for its
     * `session_token` and by `saveSession`; it is null until a login succeeds.
     */
    private LoginResponse loginResponse;

    private SolteNorGoogleAuth googleAuth;
    /**
     * Stored only by `setupGoogleAuth`; `onUserIdSubmitted` needs it to call `signOut` again after
     * an account mismatch.
     */
    private AuthMethodsResponse authMethodsResponse;
    private SolteNorAzureAuth azureAuth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set on the fragment; if the key is absent the field stays null.
        userName = getArguments().getString("EXTRA_USER_NAME");
    }

    /**
     * Its value is saved as the account id in `saveSession` and is passed by `onOtpReturned` as
     * the `userPassword` argument of `registerDevice`.
     */
    protected abstract String getLoginUserName();

    protected final String getUserName() {
        return userName;
    }

    private void performLogin(final String userName, final String password) {

        // Offline login applies only when enabled and the device has no network; in that case the
        // server is skipped entirely and the typed password is compared with the stored one.
        Boolean isOffline = SharedManagerProvider.getSharedManager().isOfflineLoginEnabled();
        //No Network
        if (isOffline && !NetworkUtils.isNetworkAvailable(getContext())) {
            checkOfflinePassword(password);
            return;
        }

        // The loading dialog shown here is hidden by both callback branches, unless the fragment
        // has already lost its context.
        getHostActivity().getDialogHelper().showLoading();

        final Callback<LoginResponse> callback = new Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse loginResponse, Response response) {
                handleSuccess(loginResponse, response);
            }

            public void handleSuccess(LoginResponse loginResponse, Response response) {
                // Retrofit can deliver the callback after the fragment is detached, when
                // `getContext` is null, so all UI work is skipped then.
                if (getContext() == null) {
                    return;
                }
                getHostActivity().getDialogHelper().hideLoading();
                handleLoginResponse(loginResponse, userName, password);
            }

            @Override
            public void failure(RetrofitError error) {
                if (getContext() == null) {
                    return;
                }
                getHostActivity().getDialogHelper().hideLoading();
                // A missing error or one without an HTTP response counts as no network. Only that
                // case, with offline login enabled, falls back to the stored password; any HTTP
                // error response goes to `showLoginError`.
                boolean noNetwork = error == null || error.getResponse() == null;
                if (noNetwork && isOffline) {
                    checkOfflinePassword(password);
                    return;
                }
                showLoginError(error, null);
            }
        };

        String encKey = SoltenorApp.getInstance().getAppPref().getString("APP_ENCRYPTION_PUBLIC_KEY");
        // With no stored public key the password goes through
        // `ApiHelper.encryptPasswordIfRequired` to the plain login call; otherwise it is
        // RSA-encrypted with the key and sent to `loginEncrypted`.
        if (TextUtils.isEmpty(encKey)) {
            SoltenorApp.getInstance().getSoltenorApi().login(userName, SharedManagerProvider.getSharedManager().getCompanyId(),
                    ApiHelper.encryptPasswordIfRequired(password), ApiHelper.getAppInstallId(),
                    ApiHelper.getDeviceIdHash(getContext()), "0", callback);
        } else {
            String encrypted = RsaHelper.encrypt(password, encKey);
            SoltenorApp.getInstance().getSoltenorApi().loginEncrypted(userName, SharedManagerProvider.getSharedManager().getCompanyId(),
                    encrypted, ApiHelper.getAppInstallId(),
                    ApiHelper.getDeviceIdHash(getContext()), "0", callback);
        }
    }

    /**
     * The branches are checked in a fixed order: `enter_otp`, `device_limit`, `password_expired`,
     * the reminder, then success. For example, a reply with both `device_limit` and
     * `password_expired` true shows only the device-limit error.
     */
    private void handleLoginResponse(LoginResponse loginResponse, String userName, String password) {
        LoginInfoParser result = new LoginInfoParser<>(loginResponse);

        if (loginResponse.enter_otp) {
            // For method "none" no OTP is typed: the `recipient` value is passed straight to
            // `onOtpReturned`, which uses it as the OTP for device registration.
            if ("none".equals(loginResponse.method)) {
                onOtpReturned(loginResponse.recipient);
            } else {
                int messageId = AuthHelper.getOtpMethodLabel(loginResponse.method, loginResponse.recipient);
                // A label id of -1 means there is no prompt text, so OTP entry opens at once;
                // otherwise the message is shown first and OTP entry opens when it is dismissed.
                if (messageId == -1) {
                    openInputOtp(userName);
                } else {
                    showOtpPrompt(messageId, userName);
                }
            }
        } else if (loginResponse.device_limit) {
            showLoginError(null, loginResponse);
        } else if (loginResponse.password_expired) {
            openSetPasswordScreen(password);
        } else if (result.isPasswordChangeReminderDue()) {
            promptPasswordExpiry(loginResponse, password);
        } else {
            onPreLoginCleanup();
            onLoginSuccess(loginResponse, password);
        }
    }

    /**
     * Called when the login error dialog is dismissed; it does nothing unless a subclass overrides
     * it.
     */
    protected void onRegisterRequired() {
    }

    /**
     * Called when `RabbitMqLoginActivity` returns any result other than `RESULT_OK`, including a
     * cancel.
     */
    protected void onDeviceLimitReached() {
    }

    /**
     * Called just before `onLoginSuccess` or `completeLogin` on every success path, both online
     * and offline.
     */
    protected void onPreLoginCleanup() {
    }

    /**
     * The default continues to the RabbitMQ login step; an override that does not call super skips
     * `saveSession` and the request-code-1 handling.
     */
    protected void onLoginSuccess(LoginResponse loginResponse, String userPlainPassword) {
        beginDeviceRegistration(loginResponse, userPlainPassword);
    }

    /**
     * Used by the offline path: it marks the session as logged in without saving new credentials,
     * then opens the main screen.
     */
    protected void completeLogin() {
        SessionManager.getInstance().setLoginState(true);
        onNotFound();
    }

    private void beginDeviceRegistration(LoginResponse loginResponse, final String userPlainPassword) {
        // Must be stored before the activity starts, because `onActivityResult` and `saveSession`
        // read this field when request code 1 returns.
        this.loginResponse = loginResponse;
        openRabbitMqLogin(loginResponse.user.user_id, loginResponse.session_token,
                loginResponse.user.user_name, userPlainPassword);
    }

    private void promptPasswordExpiry(final LoginResponse loginResponse, final String userPlainPassword) {
        // The number of days left, computed by `LoginInfoParser`, is formatted into the reminder
        // text.
        String message = getString(R.string.input_password_expiry_reminder, new LoginInfoParser(loginResponse).getDaysUntilPasswordExpiry());

        // Accepting continues the normal success path; declining sends the user to change the
        // password, with the typed password passed as the old one.
        getHostActivity().getDialogHelper().showConfirm(message,
                (di, i) -> onPasswordExpiryAccepted(loginResponse, userPlainPassword, di, i),
                (di, i) -> onPasswordExpiryDeclined(userPlainPassword, di, i));
    }

    private void onPasswordExpiryAccepted(LoginResponse loginResponse, String userPlainPassword, DialogInterface dialog, int which) {
        onPreLoginCleanup();
        onLoginSuccess(loginResponse, userPlainPassword);
    }

    private void onPasswordExpiryDeclined(final String userPlainPassword, DialogInterface dialog, int which) {
        openSetPasswordScreen(userPlainPassword);
    }

    /**
     * Opens the set-password activity in mode 4 with an empty OTP, then finishes the host activity
     * so the login screen is not left on the back stack.
     */
    protected void openSetPasswordScreen(String oldPassword) {
        Intent intent = new Intent(getActivity(), SetPasswordAndFinishRegActivity.class);
        intent.putExtra("EXTRA_USER_NAME", userName);
        intent.putExtra("EXTRA_OTP", "");
        intent.putExtra("EXTRA_OLD_PASS_WORD", oldPassword);
        intent.putExtra("EXTRA_FINISH_REG_MODE", 4);

        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Picks the message by status. A 401 or a null error gives "login failed", or "suspended" if
     * the parser reports a suspended account. A 400 logs out at once, a 403 shows "locked" and
     * logs out after 2000 ms, and anything else shows a connection failure. A device-limit
     * response overrides all of these, for example on the call from `handleLoginResponse` with a
     * null error.
     */
    protected void showLoginError(RetrofitError error, LoginResponse loginResponse) {
        int msg = R.string.input_password_login_failed;
        if (ApiHelper.hasHttpStatus(error, 401) || error == null) {
            boolean isUserSuspended = LoginInfoParser.isAccountSuspended(error);
            if (isUserSuspended) {
                msg = R.string.splash_check_registration_failed_suspended;
            }
        } else if (ApiHelper.hasHttpStatus(error, 400)) {
            msg = R.string.connection_fail;
            SoltenorApp.getInstance().logout(true);
        } else if (ApiHelper.hasHttpStatus(error, 403)) {
            msg = R.string.splash_check_registration_failed_locked;
            // Log out after a short delay
            new Handler().postDelayed(BaseLoginFragment::flagLoginLocked, 2000);
        } else {
            msg = R.string.connection_fail;
        }

        if (loginResponse != null && loginResponse.device_limit) {
            msg = R.string.input_password_login_max_reg_device;
        }

        // Dismissing any login error message calls `onRegisterRequired`.
        getHostActivity().getDialogHelper().showMessage(msg, (di, which) -> retryLoginCheck(di, which));
    }

    /**
     * Static, so the delayed logout needs no fragment instance and still runs if the fragment is
     * gone by then.
     */
    private static void flagLoginLocked() {
        SoltenorApp.getInstance().logout(true);
    }

    private void retryLoginCheck(DialogInterface dialog, int which) {
        onRegisterRequired();
    }

    protected void showOtpPrompt(int messageId, final String userName) {
        getHostActivity().getDialogHelper().showMessage(messageId,
                (dialog, which) -> {
                    openInputOtp(userName);
                }
        );
    }

    protected void openInputOtp(String userName) {
        Intent intent = new Intent(getActivity(), InputOtpActivity.class);
        intent.putExtra("EXTRA_USER_NAME", userName);
        intent.putExtra("EXTRA_OTP_MODE",
                2);
        // Request code 2 is matched in `onActivityResult`, which reads `EXTRA_RETURN_OTP` from the
        // result.
        startActivityForResult(intent, 2);
    }

    private void openRabbitMqLogin(String userId, String sessionToken, String username, String userPlainPassword) {
        Intent intent = new Intent(getActivity(), RabbitMqLoginActivity.class);
        intent.putExtra("EXTRA_USER_ID", userId);
        intent.putExtra("EXTRA_SESSION_TOKEN", sessionToken);
        intent.putExtra("EXTRA_USER_NAME", username);
        intent.putExtra("EXTRA_USER_PLAIN_PASS_WORD", userPlainPassword);
        // Request code 1: a `RESULT_OK` result must carry `EXTRA_USER_ID`, which
        // `onActivityResult` saves with the session.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is first forwarded to the Azure and Google helpers, whatever its request
        // code. The switch below handles only codes 1 and 2, and the Google helper was built with
        // 10.
        if (azureAuth != null) {
            azureAuth.handleActivityResult(requestCode, resultCode, data);
        }

        if (googleAuth != null) {
            googleAuth.handleActivityResult(requestCode, resultCode, data);
        }

        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    String retrievedUserId = data.getStringExtra("EXTRA_USER_ID");
                    // Stores the id returned by the activity, the user name from the arguments,
                    // the subclass's `getLoginUserName` value and the token from the stored login
                    // response.
                    saveSession(retrievedUserId, getUserName(), getLoginUserName(), loginResponse.session_token);
                    onNotFound();
                } else {
                    onDeviceLimitReached();
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    String otp = data.getStringExtra("EXTRA_RETURN_OTP");
                    onOtpReturned(otp);
                } else {
                    // Leaving OTP entry without a result finishes the host activity, abandoning
                    // the login.
                    getActivity().finish();
                }
                break;
        }
    }

    protected void onOtpReturned(String otp) {
        registerDevice(getUserName(), otp, getLoginUserName());
    }

    /**
     * Registers this install with the company id, OTP, install id, push device token, model, OS
     * version and device id hash; a successful registration leads to another login.
     */
    protected final void registerDevice(final String userName, String otp,
                                        final String userPassword) {

        getHostActivity().getDialogHelper().showLoading();

        Callback<RegisterDeviceResponse> callback = new Callback<RegisterDeviceResponse>() {
            @Override
            public void success(RegisterDeviceResponse registerDeviceResponse, Response response) {
                handleRegisterSuccess(registerDeviceResponse, response);
            }

            public void handleRegisterSuccess(RegisterDeviceResponse registerDeviceResponse, Response response) {
                if (getContext() == null) {
                    return;
                }
                getHostActivity().getDialogHelper().hideLoading();

                if (registerDeviceResponse.success) {
                    // A stored preferred auth method takes precedence; the password login with
                    // `userPassword` runs only when none is saved.
                    if (!tryStoredAuthMethod(null)) {
                        performLogin(userName, userPassword);
                    }
                } else if (registerDeviceResponse.device_limit) {
                    getHostActivity().getDialogHelper().showMessage(R.string.input_password_login_max_reg_device);
                } else {
                    getHostActivity().getDialogHelper().showMessage(R.string.set_password_register_device_failed);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (getContext() == null) {
                    return;
                }
                getHostActivity().getDialogHelper().hideLoading();
                getHostActivity().getDialogHelper().showConnectionError();
            }
        };

        SoltenorApp.getInstance().getSoltenorApi().registerDevice(SharedManagerProvider.getSharedManager().getCompanyId(), userName, otp,
                ApiHelper.getAppInstallId(), SharedManagerProvider.getSharedManager().getDeviceToken(), DeviceUtils.getDeviceModel(), DeviceUtils.getOsVersion(),
                ApiHelper.getDeviceIdHash(getContext()),
                callback);
    }

    private void saveSession(String userId, String userName, String accountId, String sessionToken) {
        // Clears forget-password mode, then saves the credentials. `ApiHelper` then processes the
        // response held in the `loginResponse` field, not a parameter.
        SessionManager.getInstance().setForgetPasswordMode(false);

        //Save login credentials
        SessionManager.getInstance().saveLoginCredentials(userId, userName, accountId);

        ApiHelper.handleLoginResponse(loginResponse);
    }

    protected void onNotFound() {
        // The main activity class comes from the shared manager; the host activity is finished so
        // back does not return to login.
        startActivity(new Intent(getActivity(), SharedManagerProvider.getSharedManager().getMainActivityClass()));
        getActivity().finish();
    }

    protected final void retryLogin(String userPlainPassword) {
        performLogin(getUserName(), userPlainPassword);
    }

    protected final void checkOfflinePassword(String userPlainPassword) {
        // `AsyncTask` runs the comparison off the main thread, and `onPreExecute` shows the
        // loading dialog before it starts.
        new OfflinePasswordTask(userPlainPassword).execute();
    }

    private class OfflinePasswordTask extends AsyncTask<Void, Void, Void> {
        private String expectedPassword;
        private boolean passwordMatches;

        OfflinePasswordTask(String expectedPassword) {
            this.expectedPassword = expectedPassword;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            getHostActivity().getDialogHelper().showLoading();
        }

        @Override
        protected Void doInBackground(Void... params) {
            SessionManager sm = SessionManager.getInstance();
            String storedPassword = sm.getPassword(sm.getActiveAccountId());
            // An empty or missing stored password never matches, so a typed "" against a stored ""
            // gives false and the offline login fails.
            passwordMatches = !TextUtils.isEmpty(storedPassword) && storedPassword.equals(expectedPassword);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if(getContext() == null) {
                return;
            }

            getHostActivity().getDialogHelper().hideLoading();

            // A match goes straight to `completeLogin`, skipping the RabbitMQ step and
            // `saveSession`.
            if (passwordMatches) {
                onPreLoginCleanup();
                completeLogin();
            } else {
                showLoginError(null, null);
            }
        }
    }

    /**
     * True whenever a preferred auth method is saved; its token is not checked here.
     */
    protected final boolean hasStoredSession() {
        PreferAuthMethod method = SessionManager.getInstance().getPreferAuthMethod();
        return method != null;
    }

    /**
     * Returns true once an ID-token login has started, with its outcome arriving later; returns
     * false when nothing is stored, so the caller can fall back. The password, possibly null, is
     * forwarded and reused on retry.
     */
    protected final boolean tryStoredAuthMethod(String userPlainPassword) {

        PreferAuthMethod method = SessionManager.getInstance().getPreferAuthMethod();
        if (method != null) {
            getHostActivity().getDialogHelper().showLoading();
            LoginService.loginWithIdToken(method.idToken, method.authMethodsResponse.auth_name, null, userPlainPassword)
                    .subscribe(this::onStoredLoginResult
                                    , (throwable) -> {
                                showLoginRetryDialog(userPlainPassword, throwable);
                            }
                    );
            return true;
        }

        return false;
    }

    private void onStoredLoginResult(LoginResponse loginResponse) throws Exception {
        if (getContext() == null) {
            return;
        }
        getHostActivity().getDialogHelper().hideLoading();
        // Passes null user name and password, so the OTP and set-password branches of
        // `handleLoginResponse` receive nulls on this path.
        handleLoginResponse(loginResponse, null, null);
    }

    private void showLoginRetryDialog(String userPlainPassword, Throwable t) throws Exception {
        if (getContext() == null) {
            return;
        }
        getHostActivity().getDialogHelper().hideLoading();
        // The dialog is not cancelable: the user must either retry with the same password or
        // cancel, which finishes the host activity.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.connection_fail)
                .setPositiveButton(R.string.retry, (di, i) -> onRetryClicked(userPlainPassword, di, i))
                .setNegativeButton(R.string.cancel, (di, i) -> onCancelClicked(di, i))
                .setCancelable(false)
                .show();
    }

    private void onRetryClicked(String userPlainPassword, DialogInterface dialog, int which) {
        tryStoredAuthMethod(userPlainPassword);
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        getActivity().finish();
    }

    /**
     * Reads `userId` and `username` from the stored preferred method, so one must already be saved
     * before this is called.
     */
    protected final void setupAzureAuth(AuthMethodsResponse authMethodsResponse) {
        azureAuth = new SolteNorAzureAuth(this, accountId -> verifyAccountMatches(accountId));

        PreferAuthMethod preferAuthMethod = SessionManager.getInstance().getPreferAuthMethod();
        azureAuth.startAuth(authMethodsResponse, preferAuthMethod.userId, preferAuthMethod.username);
    }

    protected final void setupGoogleAuth(AuthMethodsResponse authMethodsResponse) {

        // Kept so that `onUserIdSubmitted` can call `signOut` later with the same response.
        this.authMethodsResponse = authMethodsResponse;

        googleAuth = new SolteNorGoogleAuth(this,
                10, accountId -> verifyAccountMatches(accountId));
        googleAuth.signOut(authMethodsResponse);

        PreferAuthMethod preferAuthMethod = SessionManager.getInstance().getPreferAuthMethod();
        googleAuth.startAuth(authMethodsResponse, preferAuthMethod.userId);
    }

    /**
     * Called by either provider with the signed-in account id. On a match it logs in with the
     * stored ID token and no password; on a mismatch it shows a message and signs Google out.
     */
    private void verifyAccountMatches(String accountId) {
        if (!accountId.equals(SessionManager.getInstance().getActiveUsername())) {
            getHostActivity().getDialogHelper().showMessage(R.string.input_password_account_not_match);
            onUserIdSubmitted();
        } else {
            tryStoredAuthMethod(null);
        }
    }

    private void onUserIdSubmitted() {
        // Only the Google helper is signed out here; the Azure helper has no matching step.
        if (googleAuth != null && authMethodsResponse != null) {
            googleAuth.signOut(authMethodsResponse);
        }
    }

}
