/*
 * Runs the password step of login on BaseLoginFragment, where the user signs in with the typed
 * account password, an app password checked against SessionManager, or a fingerprint that reuses
 * the stored password. getProjection reads the LOGIN_INPUT_PASS_WORD hook and the app_password
 * module to choose which fields and links show. It then sets up fingerprint support, and
 * flagLoginLocked may hide all of it for a stored session. Fingerprint listening starts in
 * onResume and stops in onPause and before each submit.
 */
package com.galvinia.soltenor.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.securityutils.FingerprintHelper;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.AuthMethodsResponse;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.LoginGeneralHook;
import com.galvinia.soltenor.hook.LoginInputPasswordHook;
import com.galvinia.soltenor.ui.LoginIdView;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.ModuleQueries;
import com.hkgcommunity.R;

public class InputPasswordFragment extends BaseLoginFragment implements LoginIdView.Listener {

    EditText mPasswordEditText;
    EditText mAppPasswordEditText;
    LinearLayout mFingerprintLayout;
    TextView mForgotPasswordTextView;
    View mSubmitBtn;
    LoginIdView mLoginIdView;
    ViewGroup mLoginIdViewLayout;
    TextView mForgotAppPasswordTextView;
    View mLogoutBtn;
    TextView mResetAppDataTextView;

    public static InputPasswordFragment newInstance(String username) {
        InputPasswordFragment fragment = new InputPasswordFragment();

        Bundle args = new Bundle();
        args.putString("EXTRA_USER_NAME", username);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getProjection() {
        // loginHook must be set before updateForgotButtons, which reads it.
        loginHook = (LoginInputPasswordHook) HookRegistry.createHook("LOGIN_INPUT_PASS_WORD");
        if(loginHook.isForgotPasswordEnabled()) {
            if(mForgotPasswordTextView != null) {
                mForgotPasswordTextView.setVisibility(View.VISIBLE);
            }
        }
        // The logout button appears only when the hook allows it and no stored session exists.
        if(loginHook.isLogoutEnabled() && !hasStoredSession()) {
            if(mLogoutBtn != null) {
                mLogoutBtn.setVisibility(View.VISIBLE);
            }
        }
        if(loginHook.isResetAppDataEnabled()) {
            if (mResetAppDataTextView != null) {
                mResetAppDataTextView.setVisibility(View.VISIBLE);
            }
        }

        // Order matters: checkAppPasswordEnabled sets appPasswordMode, which the next two calls
        // read, and updateForgotButtons can hide the link just shown, e.g. in app-password mode
        // forgot-password goes GONE even when the hook enables it.
        checkAppPasswordEnabled();
        updateForgotButtons();
        updatePasswordFields();

        // fingerprintHelper and authCallback are null until here, yet start and cancel listening
        // both use them.
        fingerprintHelper = new FingerprintHelper(requireContext());
        authCallback = new FingerprintAuthCallback();

        // parseBoolean gives true only for "true" in any case, so a missing or other value turns
        // fingerprint off.
        fingerprintEnabled = Boolean.parseBoolean(SoltenorApp.getInstance().getAppPref().getString("USER_SETTINGS_FINGERPRINT_ENABLED"));
        // Runs last so it can override the visibility and the fingerprint flag set above.
        flagLoginLocked();
    }

    private boolean verifyAccountMatches(String inputText) {
        String currentAccount = SessionManager.getInstance().getActiveAppPassword();
        // equals is called on the typed text, so a null stored app password gives false.
        return inputText.equals(currentAccount);
    }

    /**
     * For a stored session all password inputs and fingerprint UI are hidden. Login then goes
     * through the stored auth method while it holds a token, or else the login id view (a failed
     * silent sign-in stores the method with an empty token).
     */
    private void flagLoginLocked() {
        if(!hasStoredSession()) {
            return;
        }

        // Cleared so startFingerprintListening hides the layout instead of listening.
        fingerprintEnabled = false;
        mFingerprintLayout.setVisibility(View.GONE);
        if(mForgotPasswordTextView != null) {
            mForgotPasswordTextView.setVisibility(View.GONE);
        }
        if(mForgotAppPasswordTextView != null) {
            mForgotAppPasswordTextView.setVisibility(View.GONE);
        }
        mPasswordEditText.setVisibility(View.GONE);
        mAppPasswordEditText.setVisibility(View.GONE);
        mSubmitBtn.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(SessionManager.getInstance().getPreferAuthMethod().idToken)) {
            tryStoredAuthMethod(null);
        }
        else {
            mLoginIdView.showPreferredMethod();
            mLoginIdView.setListener(this);
            mLoginIdViewLayout.setVisibility(View.VISIBLE);
        }
    }

    private void checkAppPasswordEnabled() {
        /*
            Checks if app password is enabled for this company and is set for current account.
         */
        boolean moduleAppPassword = ModuleQueries.hasModule("app_password");
        // A null or empty stored app password counts as unset, so an enabled module alone keeps
        // normal password mode.
        boolean hasSetPassword = !TextUtils.isEmpty(SessionManager.getInstance().getActiveAppPassword());
        appPasswordMode = moduleAppPassword && hasSetPassword;
    }

    private void updateForgotButtons() {
        if(mForgotPasswordTextView != null) {
            boolean forgotPasswordEnabled = !appPasswordMode && loginHook.isForgotPasswordEnabled();
            mForgotPasswordTextView.setVisibility(forgotPasswordEnabled ? View.VISIBLE : View.GONE);
        }
        if(mForgotAppPasswordTextView != null) {
            mForgotAppPasswordTextView.setVisibility(appPasswordMode ? View.VISIBLE : View.GONE);
        }
    }

    private void updatePasswordFields() {
        // Exactly one of the two password fields is visible at a time.
        mPasswordEditText.setVisibility(appPasswordMode ? View.GONE : View.VISIBLE);
        mAppPasswordEditText.setVisibility(appPasswordMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        startFingerprintListening();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelFingerprintListening();
    }

    void submitPassword() {
        // Cancelling first also sets listeningPaused, which keeps the fingerprint callbacks from
        // showing failures or hiding the layout during this attempt.
        cancelFingerprintListening();

        // A verified fingerprint skips the app password check; otherwise app-password mode
        // requires a match with the stored value before login.
        if (!fingerprintVerified && appPasswordMode) {
            if (!validateAppPassword()) {
                return;
            }
        }

        retryLogin(getLoginUserName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

        // Skipped after onForgotPasswordClick so the user name it saved outlives this view.
        if(!forgotPasswordClicked) {
            // clear the forgot password user name since it's only valid for one time
            SoltenorApp.getInstance()
                    .getAppPref()
                    .putString("ONE_TIME_FORGET_PASS_WORD_USERNAME", (String) null);
        }
    }

    private boolean validateAppPassword() {
        boolean result = false;
        String inputPassword = mAppPasswordEditText.getText().toString().trim();
        if (verifyAccountMatches(inputPassword)) {
            result = true;
        } else {
            getHostActivity().getDialogHelper().showMessage(R.string.input_password_app_password_incorrect);
        }

        return result;
    }

    /**
     * Set by a successful fingerprint; reset at each listen start and on each failure.
     */
    private boolean fingerprintVerified;

    private boolean appPasswordMode; // for accounts who have a separate app password to the normal login password

    @Override
    protected String getLoginUserName() {
        // Returns the typed account password only when neither fingerprint nor app password is in
        // use; otherwise SessionManager's active password goes to retryLogin, e.g. a validated app
        // password "1234" is never sent itself.
        return !fingerprintVerified && !appPasswordMode ? mPasswordEditText.getText().toString() : SessionManager.getInstance().getActivePassword();
    }

    @Override
    protected void onPreLoginCleanup() {
        super.onPreLoginCleanup();

        // Recreate the fingerprint key before each new login.
        if (fingerprintHelper.isAuthAvailable()) {
            try {
                fingerprintHelper.createKey();
            } catch (Exception e) {
                // A failure to recreate the key is logged and login continues.
                CommonLogger.logException(e);
            }
        }
    }

    // Fingerprint Logic
    // ========================================================== //
    private FingerprintAuthCallback authCallback;

    private FingerprintHelper fingerprintHelper;
    private AlertDialog fingerprintDialog;

    private void startFingerprintListening() {
        SessionManager sessionManager = SessionManager.getInstance();
        // Listening needs an active account, a cached password for it and the fingerprint setting;
        // lacking any one hides the layout.
        if(!sessionManager.hasActiveAccount()
                || TextUtils.isEmpty(sessionManager.getPassword(sessionManager.getActiveAccountId())) // only want it enabled if the current user has an old login cached to verify with
                || !fingerprintEnabled) {
            mFingerprintLayout.setVisibility(View.GONE);
            return;
        }

        // Reset per listen so a result from an earlier session does not carry over.
        fingerprintVerified = false;
        listeningPaused = false;
        boolean listeningStarted = fingerprintHelper.startAuthentication(authCallback);
        // The unlock-method message shows once per fragment instance, and only when listening
        // fails with error state 2.
        if (!listeningStarted && !unlockMethodChangedNotified) {
            if (fingerprintHelper.getErrorState() == 2) {
                unlockMethodChangedNotified = true;
                getHostActivity().getDialogHelper().showMessage(R.string.input_password_unlock_method_changed);
            }
        }
        mFingerprintLayout.setVisibility(listeningStarted ? View.VISIBLE : View.GONE);
    }

    private boolean unlockMethodChangedNotified; // A flag so the user is not notified again once a problem was already detected

    private boolean listeningPaused; // When paused we don't want the callback to handle errors

    private void cancelFingerprintListening() {
        // Set before cancelling so any error callback that follows the cancel is ignored.
        listeningPaused = true;
        fingerprintHelper.cancelAuthentication();
    }


    @Override
    protected void onRegisterRequired() {
        // Listening restarts because submitPassword cancelled it before the login attempt;
        // onDeviceLimitReached does the same.
        super.onRegisterRequired();
        startFingerprintListening();
    }

    @Override
    protected void onDeviceLimitReached() {
        super.onDeviceLimitReached();
        startFingerprintListening();
    }

    private class FingerprintAuthCallback extends androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationCallback {

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            super.onAuthenticationError(errMsgId, errString);
            CommonLogger.logInfo("onAuthenticationError, " + errString);
            // The null check covers a callback arriving after unbind cleared the field.
            if(!listeningPaused && mFingerprintLayout != null) {
                mFingerprintLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);
            CommonLogger.logInfo("onAuthenticationHelp");
            showFingerprintFailure();
        }

        @Override
        public void onAuthenticationSucceeded(androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            CommonLogger.logInfo("onAuthenticationSucceeded");
            // The key is tested before the match is used; an invalid key shows the unlock-method
            // message and stops.
            if(!isFingerprintCipherValid()) {
                return;
            }
            // Without a context the fragment is detached, so nothing more is done.
            if (getContext() == null) {
                return;
            }
            fingerprintVerified = true;

            if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
                fingerprintDialog.cancel();
            }

            // Fields are emptied before submitting; with fingerprintVerified set, the app password
            // check is skipped and getLoginUserName ignores them.
            mPasswordEditText.setText("");
            mAppPasswordEditText.setText("");
            submitPassword();
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            CommonLogger.logInfo("onAuthenticationFailed");
            showFingerprintFailure();
        }
    }

    private boolean isFingerprintCipherValid() {
        boolean isValid = fingerprintHelper.testEncryption();

        if(!isValid) {
            // the fingerprint key has become invalid; notify the user
            mFingerprintLayout.setVisibility(View.GONE);
            getHostActivity().getDialogHelper().showMessage(R.string.input_password_unlock_method_changed);
        }

        CommonLogger.logInfo("verify fingerprint cipher, isValid? " + isValid);
        return isValid;
    }

    private void showFingerprintFailure() {
        // Ignored while paused, so failures reported during cancellation or a login attempt show
        // no dialog.
        if (listeningPaused) {
            return;
        }
        fingerprintVerified = false;
        // The earlier dialog is cancelled so repeated failures leave one dialog, which success
        // also closes.
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.cancel();
        }
        fingerprintDialog = getHostActivity().getDialogHelper().showMessage(R.string.input_password_fingerprint_incorrect);
    }

    void onForgotPasswordClick() {
        // Makes onDestroyView keep the user name saved on the next line.
        forgotPasswordClicked = true;
        SoltenorApp.getInstance().getAppPref().putString("ONE_TIME_FORGET_PASS_WORD_USERNAME", getUserName());
        loginHook.openForgotPassword(getHostActivity());
    }

    private boolean forgotPasswordClicked;
    private boolean fingerprintEnabled;

    void onForgotAppPasswordClick() {
        // Switches to the account password field on this screen only; the stored app password is
        // not touched.
        appPasswordMode = false;
        updatePasswordFields();
        updateForgotButtons();
    }

    private LoginInputPasswordHook loginHook;

    void onLogoutBtnClick() {
        SoltenorApp.getInstance().logout(true);
    }

    void onBottomTextViewClick() {
        LoginGeneralHook loginGeneralHook = (LoginGeneralHook) HookRegistry.createHook("LOGIN_GENERAL");
        loginGeneralHook.onAttach(this.getHostActivity());
    }

    @Override
    public void onUserIdSubmitted() {
    }

    @Override
    public void onAzureLoginSelected(AuthMethodsResponse response) {
        setupAzureAuth(response);
    }

    @Override
    public void onGoogleLoginSelected(AuthMethodsResponse response) {
        setupGoogleAuth(response);
    }

    void onResetAppDataClick() {
        getHostActivity()
                .getDialogHelper()
                .showConfirmDialog(R.string.login_reset_app_data_confirm,
                        null,
                        (dialog, which) -> onCancelClicked(dialog, which));
    }

    /**
     * Keeps the install id across the reset: it is read first, logout(false) runs, then it is
     * saved again before a process restart is scheduled with 2500L.
     */
    private static void onCancelClicked(DialogInterface di, int which) {
        String appInstallId = ApiHelper.getAppInstallId();
        SoltenorApp.getInstance().logout(false);
        ApiHelper.saveAppInstallId(appInstallId);
        SoltenorApp.getInstance().restartProcess(2500L);
    }
    // ========================================================== //

}
