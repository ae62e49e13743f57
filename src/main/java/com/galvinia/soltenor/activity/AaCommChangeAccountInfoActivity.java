/*
 * Lets the signed-in user enter a new mobile number or email, chosen by EXTRA_CHANGE_TYPE, and
 * checks it with the server before handing off to AaCommOtpActivity. Submit builds the value from
 * the visible fields, runs checkAccountInfo off the main thread with the Realm-stored session
 * token, and handles the reply on the main thread behind a loading dialog. A value already in use
 * needs the user's confirmation in a dialog; otherwise the OTP screen opens at once. When the OTP
 * screen returns RESULT_OK, this screen passes that result on and closes.
 */
package com.galvinia.soltenor.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.soltenor.api.model.AaCommCheckChangeAccountInfoResponse;
import com.galvinia.soltenor.data.provider.AppPrefContent;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.EmailValidator;
import com.galvinia.soltenor.util.LogoutHelper;
import com.hkgcommunity.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

public class AaCommChangeAccountInfoActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {

    /**
     * Values of EXTRA_CHANGE_TYPE that select which account detail the screen edits.
     */
    private static final int CHANGE_TYPE_MOBILE = 0;
    private static final int CHANGE_TYPE_EMAIL = 1;

    /**
     * Set from the launching intent in setupContent, where a missing extra means mobile; submit,
     * validation, the API choice and the dialog texts all branch on it.
     */
    private int changeType = CHANGE_TYPE_MOBILE;

    /**
     * Package-visible so the generated ViewBinder can assign them; they stay null until
     * ButterKnife.bind runs in setupContent.
     */
    AaCommToolbar mToolbar;
    TextView mTitleTextView;
    EditText mDialCodeEditText;
    EditText mMobileEditText;
    EditText mEmailEditText;
    View mMobileLayout;

    /**
     * Holds the in-flight check so onDestroy can dispose it and no result is delivered to a
     * destroyed activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built once in setupContent; it is shown before the check starts and dismissed on both the
     * success path and the error path.
     */
    private AlertDialog loadingDialog;

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_change_account_info);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        changeType = intent.getIntExtra("EXTRA_CHANGE_TYPE", 0);

        mToolbar.setListener(this);
        // Id 0 is the value onButtonClick treats as the back action.
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);
        mToolbar.setShowDivider(true);
        loadingDialog = new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_loading))
                .create();

        boolean isMobileMode = changeType == CHANGE_TYPE_MOBILE;

        int title = isMobileMode ? R.string.aa_comm_change_account_info_mobile_title : R.string.aa_comm_change_account_info_email_title;
        mTitleTextView.setText(title);

        // Mobile mode shows the dial code and number row and hides the email field; email mode
        // does the reverse.
        mMobileLayout.setVisibility(isMobileMode ? View.VISIBLE : View.GONE);
        mEmailEditText.setVisibility(isMobileMode ? View.GONE : View.VISIBLE);

        if (isMobileMode) {
            loadDialCode();
            mMobileEditText.requestFocus();
        } else {
            mEmailEditText.requestFocus();
        }
    }

    @Override
    public void onButtonClick(int position) {
        if (position == 0) {
            finish();
        }
    }

    private void loadDialCode() {
        String countryCode = DeviceUtils.getCountryCode(this);
        // Looks up the dial code for the device's country in the country code provider; for
        // example, a stored "+44" ends up in the field as "44".
        Cursor c = getContentResolver().query(AppPrefContent.CountryCode.countryCodeUri,
                new String[]{AppPrefContent.CountryCode.Columns.DIAL_CODE.getColumnName()},
                AppPrefContent.CountryCode.Columns.CODE.getColumnName() + " = ?",
                new String[]{countryCode}, null);
        // With no cursor the field falls back to 852, whereas a query that finds no row leaves the
        // field empty.
        if (c == null) {
            mDialCodeEditText.setText("852");
            return;
        }
        String dialCode = "";
        if (c.moveToFirst()) {
            dialCode = c.getString(0);
            if (!TextUtils.isEmpty(dialCode)) {
                dialCode = dialCode.replace("+", "").replace(" ", "");
            }
        }
        // The cursor is closed whether or not a row was found.
        c.close();
        mDialCodeEditText.setText(dialCode);
    }

    /**
     * Invoked by the ViewBinder's debounced click listener on the submit button.
     */
    void onSubmitBtnClick() {

        String accountInfo = buildAccountInfo();

        // Removes the separator added by buildAccountInfo and any dashes the user typed, so dial
        // code 852 with mobile 91234567 is checked as 85291234567.
        if (accountInfo != null && changeType == CHANGE_TYPE_MOBILE) {
            accountInfo = accountInfo.replace("-", "");
        }

        submitAccountInfo(accountInfo);
    }

    /**
     * Returns null when the input cannot be used: an empty dial code or number, an empty email, or
     * an email that fails validation (validation also shows a dialog). A mobile value comes back
     * as dialCode-mobile.
     */
    private String buildAccountInfo() {

        String accountInfo;

        if (changeType == CHANGE_TYPE_EMAIL) {
            accountInfo = mEmailEditText.getText().toString().trim();
            // An empty email skips validation and is rejected by the emptiness check below without
            // any dialog.
            if (!TextUtils.isEmpty(accountInfo)) {
                if (!validateEmail()) {
                    return null;
                }
            }
        } else {
            String dialCode = mDialCodeEditText.getText().toString().trim();
            String mobile = mMobileEditText.getText().toString().trim();

            if (TextUtils.isEmpty(dialCode) || TextUtils.isEmpty(mobile)) {
                return null;
            }

            accountInfo = dialCode + "-" + mobile;
        }

        if (TextUtils.isEmpty(accountInfo)) {
            return null;
        }

        return accountInfo;
    }

    /**
     * Rebuilds the value from the fields instead of reusing the checked one, so the email is
     * validated again and a mobile extra keeps its dash (852-91234567). Request code 0 is the one
     * onActivityResult listens for.
     */
    private void openOtpActivity() {
        Intent intent = new Intent(this, AaCommOtpActivity.class);

        String accountInfo = buildAccountInfo();
        if (TextUtils.isEmpty(accountInfo)) {
            return;
        }

        if (changeType == CHANGE_TYPE_EMAIL) {
            intent.putExtra("EXTRA_CHANGE_PROFILE_EMAIL", accountInfo);
        } else {
            intent.putExtra("EXTRA_CHANGE_PROFILE_MOBILE", accountInfo);
        }

        if (TextUtils.isEmpty(accountInfo)) {
            return;
        }

        startActivityForResult(intent, 0);
    }

    /**
     * Shows an error dialog as a side effect when the trimmed email fails EmailValidator.
     */
    private boolean validateEmail() {

        if (!EmailValidator.isValidEmail(mEmailEditText.getText().toString().trim())) {

            new AaCommDialogBuilder(this)
                    .setMessage(getString(R.string.aa_comm_account_info_invalid_email))
                    .setPositiveText(getString(R.string.aa_comm_ok))
                    .create()
                    .show();
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful OTP flow started with request 0 closes this screen and passes
        // RESULT_OK on; any other result leaves the user here to edit the value.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    /**
     * An empty or null value is how buildAccountInfo signals rejection, so no request is sent and
     * no loading dialog appears.
     */
    private void submitAccountInfo(String accountInfo) {

        if (TextUtils.isEmpty(accountInfo)) {
            return;
        }

        loadingDialog.show();
        // The Realm read and the network check run on the io scheduler, and the result or error is
        // delivered on the main thread, where dialogs and activity starts are allowed.
        Disposable disposable = io.reactivex.Observable.fromCallable(() -> checkAccountInfo(accountInfo))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    onCheckResponse(response);
                }, e -> onCheckError(e));
        disposables.add(disposable);
    }

    private AaCommCheckChangeAccountInfoResponse checkAccountInfo(String accountInfo) throws Exception {

        if (changeType == CHANGE_TYPE_EMAIL) {
            return checkEmailChange(accountInfo);
        } else {
            return checkMobileChange(accountInfo);
        }
    }

    /**
     * is_duplicated means the value is already registered; the OTP step then waits for the user to
     * confirm.
     */
    private void onCheckResponse(AaCommCheckChangeAccountInfoResponse response) throws Exception {
        loadingDialog.dismiss();
        if (response.is_duplicated) {
            showDuplicateDialog();
        } else {
            openOtpActivity();
        }
    }

    /**
     * Every failure in the chain lands here, including the IllegalStateException from
     * getSessionToken when no account is stored, and is reported as a network error.
     */
    private void onCheckError(Throwable e) throws Exception {
        CommonLogger.logException(e);
        loadingDialog.dismiss();
        showNetworkError();
    }

    private void showNetworkError() {
        new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_network_error))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .create()
                .show();
    }

    /**
     * The negative button gets no listener, so declining does not go on to the OTP step.
     */
    private void showDuplicateDialog() {

        String content;

        if (changeType == CHANGE_TYPE_EMAIL) {
            content = getString(R.string.aa_comm_change_account_info_duplicate_confirm_email);
        } else {
            content = getString(R.string.aa_comm_change_account_info_duplicate_confirm_mobile);
        }

        new AaCommDialogBuilder(this)
                .setMessage(content)
                .setPositiveText(getString(R.string.aa_comm_change_account_info_duplicate_confirm_ok))
                .setPositiveListener(view -> onDuplicateConfirmed(view))
                .setNegativeText(getString(R.string.aa_comm_change_account_info_duplicate_confirm_cancel))
                .create()
                .show();
    }

    private void onDuplicateConfirmed(View view) {
        openOtpActivity();
    }

    /**
     * Returns the token of the first stored AaCommRealmAccountInfo and throws when no session is stored.
     */
    private String getSessionToken() {
        // Opened on whichever thread calls it, here the io thread, because a Realm instance can
        // only be used on the thread that opened it.
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        AaCommRealmAccountInfo realmAccountInfo = realm.where(AaCommRealmAccountInfo.class).findFirst();

        if (realmAccountInfo == null) {
            realm.close();
            throw new IllegalStateException("Account info should not be null");
        }

        // The token is read before close because managed Realm objects cannot be accessed once
        // their Realm is closed.
        String token = realmAccountInfo.getSessionToken();
        realm.close();
        return token;
    }

    private AaCommCheckChangeAccountInfoResponse checkEmailChange(String email) {
        // Runs inside fromCallable, so an exception thrown here reaches onCheckError instead of
        // crashing.
        return getApiClient().changeEmailCheck(getSessionToken(), email, LogoutHelper.getAppInstallId());
    }

    private AaCommCheckChangeAccountInfoResponse checkMobileChange(String mobile) {
        return getApiClient().changeMobileCheck(getSessionToken(), mobile, LogoutHelper.getAppInstallId());
    }
}
