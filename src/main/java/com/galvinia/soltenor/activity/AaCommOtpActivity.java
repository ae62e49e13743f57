/*
 * Runs the one-time password step for three flows chosen by the launch extras: changing the
 * profile email or mobile, getting a profile token, or finishing a new registration. setupContent
 * reads the extras into fields, and sendOtp and confirmOtp branch on them in the same order, so an
 * email or mobile change comes before profile mode and registration is the fallback. Both network
 * calls run through RxJava on the io scheduler and report back on the main thread. They share the
 * loading dialog and onRequestError. For a registration, sendOtp must run before confirmOtp
 * because it fills userName.
 */
package com.galvinia.soltenor.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.AaCommFinishRegResponse;
import com.galvinia.soltenor.api.model.AaCommInitRegistrationResponse;
import com.galvinia.soltenor.api.model.AaCommProfileChangeGetOtpResponse;
import com.galvinia.soltenor.api.model.AaCommRequestProfileTokenResponse;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountState;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.LogoutHelper;
import com.hkgcommunity.R;

import io.realm.Realm;

import java.util.UUID;

import retrofit.RetrofitError;

/**
 * The one-time password screen of the community app. Its extras tell the step it finishes:
 * none for a registration (the mobile or email AaCommLoginRegActivity stored in AaCommRealmAccountState),
 * "EXTRA_IS_PROFILE_MODE" for a profile token, "EXTRA_CHANGE_PROFILE_EMAIL" or
 * "EXTRA_CHANGE_PROFILE_MOBILE" for a new email or mobile. Opening it asks the server to send the
 * password; the typed password finishes the step with RESULT_OK.
 */
public class AaCommOtpActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {

    /**
     * Shows the masked recipient once the server reports where the password went.
     */
    private TextView mDescTextView;
    private EditText mOtpEditText;
    private AlertDialog loadingDialog;
    /**
     * Holds every in-flight request so onDestroy can drop them all at once.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * These three fields are set once from the extras. sendOtp and confirmOtp first check
     * changeEmail and changeMobile for null, then profileMode, and take the registration path only
     * when none of them is set.
     */
    private String changeEmail;
    private String changeMobile;
    private boolean profileMode;
    /** The user name the registration init gives; the later registration calls send it. */
    private String userName;

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_otp);
        AaCommToolbar toolbar = findViewById(R.id.aa_comm_otp_toolbar);
        toolbar.setListener(this);
        toolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);
        mDescTextView = findViewById(R.id.aa_comm_otp_desc_textview);
        mOtpEditText = findViewById(R.id.aa_comm_otp_edittext);
        findViewById(R.id.aa_comm_otp_submit_btn).setOnClickListener(v -> onSubmitClick());
        // Resend repeats the same request as opening the screen. In profile mode it therefore
        // calls requestProfileToken, even though this screen did not ask for the first password.
        findViewById(R.id.aa_comm_otp_resend_btn).setOnClickListener(v -> requestOtp());
        loadingDialog = new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_loading)).create();

        changeEmail = getIntent().getStringExtra("EXTRA_CHANGE_PROFILE_EMAIL");
        changeMobile = getIntent().getStringExtra("EXTRA_CHANGE_PROFILE_MOBILE");
        profileMode = getIntent().getBooleanExtra("EXTRA_IS_PROFILE_MODE", false);
        // The account info screen has asked for the profile token's password already.
        if (profileMode) {
            // Method 1 picks the mobile wording. Any other value, including the default 0 when the
            // extra is missing, picks the email wording.
            boolean sms = getIntent().getIntExtra("EXTRA_PROFILE_MODE_METHOD", 0) == 1;
            // No request is made here, so the description shows at once. Dismissing a loading
            // dialog that was never shown has no effect.
            onOtpSent(getString(sms ? R.string.aa_comm_otp_your_mobile : R.string.aa_comm_otp_your_email));
        } else {
            requestOtp();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes pending requests so their callbacks never reach the views of a destroyed
        // screen.
        disposables.clear();
    }

    @Override
    public void onButtonClick(int idx) {
        // Index 0 is the back icon added in setupContent.
        if (idx == 0) {
            finish();
        }
    }

    private void requestOtp() {
        loadingDialog.show();
        // fromCallable runs sendOtp on an io thread. Its return value, the recipient, reaches
        // onOtpSent on the main thread, and any exception it throws reaches onRequestError.
        disposables.add(io.reactivex.Observable.fromCallable(this::sendOtp)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onOtpSent, this::onRequestError));
    }

    private void onOtpSent(String recipient) {
        loadingDialog.dismiss();
        mDescTextView.setText(getString(R.string.aa_comm_otp_desc, recipient));
    }

    private void onSubmitClick() {
        // Trimming means input made only of spaces counts as empty and is refused before any
        // request is made.
        String otp = mOtpEditText.getText().toString().trim();
        if (TextUtils.isEmpty(otp)) {
            showMessage(getString(R.string.aa_comm_otp_input_otp));
            return;
        }
        loadingDialog.show();
        disposables.add(io.reactivex.Observable.fromCallable(() -> confirmOtp(otp))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onOtpConfirmed, this::onRequestError));
    }

    private void onOtpConfirmed(Boolean confirmed) {
        loadingDialog.dismiss();
        // A false result from any branch of confirmOtp, such as a refused validateOtp, ends here
        // and leaves the screen open for another try.
        if (!confirmed) {
            showMessage(getString(R.string.aa_comm_otp_invalid));
        } else if (changeEmail == null && changeMobile == null && !profileMode) {
            Intent intent = new Intent(this, AaCommMainScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            // The caller that opened this screen for a profile step gets RESULT_OK with no data.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /** A wrong or expired password is answered with 401: the user may type it again. */
    private void onRequestError(Throwable e) {
        loadingDialog.dismiss();
        // Only a RetrofitError is checked for status 401. Any other throwable shows the network
        // error, including the IllegalStateException thrown when a Realm row is missing.
        boolean refused = e instanceof RetrofitError && ApiHelper.hasHttpStatus((RetrofitError) e, 401);
        showMessage(getString(refused ? R.string.aa_comm_otp_invalid : R.string.aa_comm_network_error));
        CommonLogger.logThrowable(e);
    }

    private void showMessage(String message) {
        new AaCommDialogBuilder(this).setMessage(message)
                .setPositiveText(getString(R.string.aa_comm_ok)).create().show();
    }

    /** Asks the server to send the password; gives the masked recipient it went to. */
    private String sendOtp() {
        SoltenorApi api = getApiClient();
        String installId = LogoutHelper.getAppInstallId();
        // A change request sends the session token, the stored profile token and the new address.
        // Only the recipient is read from the reply.
        if (changeEmail != null || changeMobile != null) {
            String[] session = readSession();
            AaCommProfileChangeGetOtpResponse response = changeEmail != null
                    ? api.profileChangeEmail(session[0], session[1], installId, changeEmail)
                    : api.profileChangeMobile(session[0], session[1], installId, changeMobile);
            return response.recipient;
        }
        if (profileMode) {
            AaCommRequestProfileTokenResponse response = api.requestProfileToken(
                    AppLanguageManager.getCurrentLanguageName(), readSession()[0], installId);
            return response.recipient;
        }
        int mode;
        String input;
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(this)) {
            // AaCommLoginRegActivity writes its choice into the first row, as the start-up screen reads it.
            java.util.List<AaCommRealmAccountState> rows = realm.where(AaCommRealmAccountState.class).findAll();
            // Without a stored row the throw ends in onRequestError and shows the network error
            // message.
            if (rows.isEmpty()) {
                throw new IllegalStateException("Login state should not be null");
            }
            AaCommRealmAccountState settings = rows.get(0);
            // The mode comes from getFontSize. The value 1 takes the mobile branch with getTheme
            // as input; any other value takes the email branch with getLanguage.
            mode = settings.getFontSize();
            input = mode == 1 ? settings.getTheme() : settings.getLanguage();
        }
        String language = AppLanguageManager.getCurrentLanguageName();
        AaCommInitRegistrationResponse response = mode == 1
                ? api.initRegistrationByMobile(language, "hkaacom", input)
                : api.initRegistrationByEmail(language, "hkaacom", input);
        // Kept for confirmOtp. A resend overwrites it with the name from the newer init.
        userName = response.user_name;
        return response.recipient;
    }

    private boolean confirmOtp(String otp) throws Exception {
        SoltenorApi api = getApiClient();
        String installId = LogoutHelper.getAppInstallId();
        // Same endpoints as sendOtp, now with the typed password added. The success field of the
        // reply decides the result.
        if (changeEmail != null || changeMobile != null) {
            String[] session = readSession();
            AaCommProfileChangeGetOtpResponse response = changeEmail != null
                    ? api.profileChangeEmail(session[0], session[1], installId, changeEmail, otp)
                    : api.profileChangeMobile(session[0], session[1], installId, changeMobile, otp);
            return response.success;
        }
        if (profileMode) {
            // The returned token is written to the first account info row whatever its value. The
            // result is true only when a token came back.
            String profileToken = api.validateProfileTokenOtp(readSession()[0], otp, installId).profile_token;
            try (Realm realm = AaCommRealmProvider.openAaCommRealm(this)) {
                realm.executeTransaction(r -> r.where(AaCommRealmAccountInfo.class).findFirst().setProfileToken(profileToken));
            }
            return profileToken != null;
        }
        if (!api.validateOtp(userName, "hkaacom", otp, installId).success) {
            return false;
        }
        // A random UUID becomes the account password. finishRegistration sets it, login uses it
        // right away, and the stored account info keeps it.
        String password = UUID.randomUUID().toString();
        AaCommFinishRegResponse finish = api.finishRegistration(userName, "hkaacom", password, otp, installId,
                "android", DeviceUtils.getDeviceName(), DeviceUtils.getDeviceModel(), ApiHelper.getDeviceIdHash(this));
        // Logs in with the name and password just registered, sending the same device id hash as
        // finishRegistration.
        LoginResponse login = api.login(userName, "hkaacom", password, installId, ApiHelper.getDeviceIdHash(this));
        String loginJson = JsonMapperUtils.toJson(login);
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(this)) {
            realm.executeTransaction(r -> {
                // Deleting all account info first leaves exactly one row, which is the row
                // findFirst later reads in readSession.
                r.delete(AaCommRealmAccountInfo.class);
                AaCommRealmAccountInfo session = r.createObject(AaCommRealmAccountInfo.class);
                session.setToken(userName);
                session.setUsername2(password);
                session.setProfileToken(finish.profile_token);
                session.setLoginJson(loginJson);
                session.setFailedAttempts(1);
                session.setExpiresAt(System.currentTimeMillis());
                // The settings row may be absent here. When it exists, its dark mode flag is set.
                AaCommRealmAccountState settings = r.where(AaCommRealmAccountState.class).findFirst();
                if (settings != null) {
                    settings.setDarkMode(true);
                }
            });
        }
        // The account data is saved even when login.success is false. In that case the screen
        // shows the invalid-password message.
        return login.success;
    }

    /** The stored session token and profile token, read before the Realm closes. */
    private String[] readSession() {
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(this)) {
            AaCommRealmAccountInfo stored = realm.where(AaCommRealmAccountInfo.class).findFirst();
            if (stored == null) {
                throw new IllegalStateException("Account info should not be null");
            }
            // Index 0 is the session token and index 1 the profile token, the order both callers
            // read.
            return new String[]{stored.getSessionToken(), stored.getProfileToken()};
        }
    }
}
