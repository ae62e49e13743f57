/*
 * Lets the user start logging in or registering by mobile number, email or the hkia option, then
 * routes them to the next screen. setupContent clears the stored account state and prefills the
 * dial code from the device country through a content provider query. It may then open the
 * waiting-for-verification screen, and it fetches the current phase, whose with_hkiarace flag
 * shows or hides the hkia section and whose JSON is stored in Realm. The three option buttons act
 * like radio buttons through selectedButton and selectedMode, and focusing an input field selects
 * its option. Submit validates the input and asks the server for the registration state off the
 * main thread; on a register answer it stores the login state in Realm before opening a
 * verification screen.
 */
package com.galvinia.soltenor.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.AaCommGetCurrentPhaseResponse;
import com.galvinia.soltenor.api.model.AaCommGetRegistrationStateResponse;
import com.galvinia.soltenor.data.provider.AppPrefContent;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountState;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.EmailValidator;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.LogoutHelper;
import com.hkgcommunity.R;

import io.realm.Realm;

public class AaCommLoginRegActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {

    /**
     * 0 until an option is chosen, then 1 for mobile, 2 for email and 3 for hkia; writeLoginState
     * stores it and uses it to decide which input to save.
     */
    private int selectedMode;
    /**
     * The option button currently marked selected, or null before any choice; onSubmitClick and
     * getInputValue switch on its id.
     */
    private View selectedButton;
    /**
     * Each disposable holds the latest request of its kind and is disposed in onDestroy; starting
     * a new request replaces the reference.
     */
    private io.reactivex.disposables.Disposable submitDisposable;
    private io.reactivex.disposables.Disposable phaseDisposable;

    AaCommToolbar mToolbar;
    View mMobileBtn;
    View mEmailBtn;
    View mHkiaBtn;
    TextView mSubmitBtn;
    EditText mDialCodeEditText;
    EditText mMobileEditText;
    EditText mEmailEditText;
    View mContentLayout;
    View mHkiaLayout;
    TextView mHkiaDescTextView;

    /**
     * ButterKnife.bind fills every view field, so it must come before the toolbar and input setup.
     * fetchCurrentPhase goes last and keeps a loading dialog over the screen until its answer or
     * error arrives.
     */
    @Override
    protected void setupContent() {
        // Inflate
        setContentView(R.layout.activity_aa_comm_login_reg);
        ButterKnife.bind(this);

        // Toolbar
        mToolbar.setListener(this);
        // Icon id 0 is the one onButtonClick treats as back.
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);

        //clear account info
        clearAccountInfo();

        // Prefill the dial code from the device country
        isStartUpActivity();

        // Focus listeners of the input fields
        handleSessionExpired();
        // Runs after clearAccountInfo, so it reads AaCommRealmAccountState after that reset.
        openWaitingScreenIfPending();
        //fetch current phase
        fetchCurrentPhase();
    }

    /**
     * Only id 0, the back icon, is handled; it closes the screen.
     */
    @Override
    public void onButtonClick(int buttonId) {
        if (buttonId == 0) {
            finish();
        }
    }

    /**
     * When an input field gains focus, the matching option is selected, so a user who taps a field
     * directly need not press the option button first; losing focus does nothing.
     */
    private void handleSessionExpired() {
        mEmailEditText.setOnFocusChangeListener((v, hasFocus) -> onEmailFocusChanged(v, hasFocus));
        mDialCodeEditText.setOnFocusChangeListener((v, hasFocus) -> onDialCodeFocusChanged(v, hasFocus));
        mMobileEditText.setOnFocusChangeListener((v, hasFocus) -> onMobileFocusChanged(v, hasFocus));
    }

    private void onEmailFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            onEmailBtnClick();
        }
    }

    /**
     * The dial code belongs to the mobile option, so focusing it selects mobile while focus stays
     * on the dial code field.
     */
    private void onDialCodeFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            runDelayedCheck();
        }
    }

    private void onMobileFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            setupKeyboardListener();
        }
    }

    /**
     * Opens AaCommWaitForVerificationActivity on top when the first AaCommRealmAccountState row
     * exists and isNotificationsEnabled is true; with no row nothing happens.
     */
    private void openWaitingScreenIfPending() {
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        AaCommRealmAccountState s2 = realm.where(AaCommRealmAccountState.class).findFirst();
        if (s2 != null && s2.isNotificationsEnabled()) {
            Intent intent = new Intent(this, AaCommWaitForVerificationActivity.class);
            startActivity(intent);
        }
        realm.close();
    }

    /**
     * Looks up the dial code of the device country in the CountryCode content table and writes it
     * into the dial code field with plus signs and spaces removed, so a stored "+44 " becomes
     * "44". A null cursor falls back to "852", and a cursor with no matching row leaves the field
     * empty.
     */
    private void isStartUpActivity() {
        String COUNTRY_CODE = DeviceUtils.getCountryCode(this);
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(
                AppPrefContent.CountryCode.countryCodeUri,
                new String[]{AppPrefContent.CountryCode.Columns.DIAL_CODE.getColumnName()},
                AppPrefContent.CountryCode.Columns.CODE.getColumnName() + " = ?",
                new String[]{COUNTRY_CODE},
                null);
        if (cursor == null) {
            mDialCodeEditText.setText("852");
            return;
        }
        String text = "";
        if (cursor.moveToFirst()) {
            text = cursor.getString(0);
            if (!TextUtils.isEmpty(text)) {
                text = text.replace("+", "").replace(" ", "");
            }
        }
        cursor.close();
        mDialCodeEditText.setText(text);
    }

    /**
     * Disposing stops pending registration and phase requests from delivering results to the
     * dialogs and views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (submitDisposable != null) {
            submitDisposable.dispose();
        }
        if (phaseDisposable != null) {
            phaseDisposable.dispose();
        }
    }

    void onMobileClick() {
        setupKeyboardListener();
    }

    /**
     * Selects the mobile option and focuses the number field. When called from that field's own
     * focus listener, the field already has focus, so requestFocus does not fire the listener
     * again.
     */
    private void setupKeyboardListener() {
        checkKeyboardVisibility(mMobileBtn);
        selectedMode = 1;
        mMobileEditText.requestFocus();
        showKeyboard();
    }

    /**
     * Same as the mobile selection, but focus goes to the dial code field, which also belongs to
     * mode 1.
     */
    private void runDelayedCheck() {
        checkKeyboardVisibility(mMobileBtn);
        selectedMode = 1;
        mDialCodeEditText.requestFocus();
        showKeyboard();
    }


    /**
     * If the email field was not focused yet, requestFocus fires its focus listener, which runs
     * this method a second time; the second requestFocus finds the field already focused, so the
     * chain stops there with the same selection.
     */
    void onEmailBtnClick() {
        checkKeyboardVisibility(mEmailBtn);
        selectedMode = 2;
        mEmailEditText.requestFocus();
        showKeyboard();
    }

    /**
     * The hkia option has no input, so focus moves off the text fields to mContentLayout and the
     * keyboard is hidden before the button is marked.
     */
    void onHkiaBtnClick() {
        mMobileEditText.clearFocus();
        mEmailEditText.clearFocus();
        mContentLayout.requestFocus();
        hideKeyboard();
        checkKeyboardVisibility(mHkiaBtn);
        selectedMode = 3;
    }

    /**
     * Acts on whichever view holds focus, so callers request focus first; with no focused view it
     * does nothing, and any exception is logged rather than thrown.
     */
    private void showKeyboard() {
        try {
            // Show the keyboard for the focused view
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception e) {
            CommonLogger.logThrowable(e);
        }
    }

    /**
     * Uses the window token of the focused view, which onHkiaBtnClick has just moved to
     * mContentLayout.
     */
    private void hideKeyboard() {
        try {
            // Hide the keyboard of the focused view
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            CommonLogger.logThrowable(e);
        }
    }

    /**
     * Keeps at most one option button selected by deselecting the one in selectedButton and
     * marking the new one; choosing the same button again deselects it and then reselects it,
     * leaving it selected.
     */
    private void checkKeyboardVisibility(View button) {
        // Deselect the previous button
        if (selectedButton != null) {
            selectedButton.setSelected(false);
        }
        // Select the button for radio button simulation
        button.setSelected(true);
        selectedButton = button;
    }

    /**
     * Does nothing until an option is chosen. Mobile and email go through validation and the
     * server check. Hkia needs no input, so its mode is saved at once and AaCommHkiaLoginActivity
     * opens with a slide-in animation.
     */
    void onSubmitClick() {
        if (selectedButton == null) {
            return;
        }
        switch (selectedButton.getId()) {
            case R.id.aa_comm_login_reg_mobile_btn:
                submitInput(getInputValue(), "mobile");
                break;
            case R.id.aa_comm_login_reg_email_btn:
                submitInput(getInputValue(), "email");
                break;
            case R.id.aa_comm_login_reg_hkia_btn: {
                saveLoginState();
                // Launch verification activity
                Intent intent = new Intent(this, AaCommHkiaLoginActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.aa_comm_slide_enter, 0);
            }
            break;
        }
    }

    private boolean isValidEmail(String email) {
        return EmailValidator.isValidEmail(email);
    }

    /**
     * Returns the trimmed email, or the dial code and number joined by a dash, so dial code "44"
     * and number "123" give "44-123". The mobile case returns null when either part is empty, and
     * the hkia button also yields null; selectedButton must be non-null here.
     */
    private String getInputValue() {
        switch (selectedButton.getId()) {
            case R.id.aa_comm_login_reg_email_btn:
                return mEmailEditText.getText().toString().trim();
            case R.id.aa_comm_login_reg_mobile_btn:
                String dialCode = mDialCodeEditText.getText().toString().trim();
                String mobileNumber = mMobileEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(dialCode) && !TextUtils.isEmpty(mobileNumber)) {
                    return dialCode + "-" + mobileNumber;
                }
                break;
        }
        return null;
    }

    private void submitInput(String input, String mode) {
        // Check the input
        if (!validateInput(input, mode)) {
            return;
        }
        // Get the registration state by mobile or email
        requestRegistrationState(input, mode);
    }

    /**
     * Saves the login state first, as the other register path does.
     */
    private void openAirportStaffVerify() {
        saveLoginState();
        // Launch verification activity
        Intent intent = new Intent(this, AaCommAirportStaffVerifyActivity.class);
        startActivity(intent);
    }

    private void requestRegistrationState(String input, String mode) {
        // Show loading dialog
        final AlertDialog dialog = new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_loading)).create();
        dialog.show();

        // The call runs on the io scheduler while the loading dialog is up; both callbacks run on
        // the main thread and dismiss the dialog first.
        submitDisposable = io.reactivex.Observable
                .fromCallable(() -> fetchRegistrationState(input, mode))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onRegistrationResponse(dialog, response),
                        throwable -> onRegistrationError(dialog, throwable));
    }

    private AaCommGetRegistrationStateResponse fetchRegistrationState(String input, String mode) throws Exception {
        return callRegistrationApi(input, mode);
    }

    private void onRegistrationResponse(AlertDialog dialog, AaCommGetRegistrationStateResponse response) throws Exception {
        // Dismiss the dialog and handle the action
        dialog.dismiss();
        handleRegistrationAction(response);
    }

    /**
     * An exception thrown by the API call inside fromCallable also ends up here, so every failure
     * gives the same network error dialog and a log entry.
     */
    private void onRegistrationError(AlertDialog dialog, Throwable throwable) throws Exception {
        // Dismiss the dialog and show network error
        dialog.dismiss();
        new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_network_error))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .create().show();
        // Log throwable
        CommonLogger.logThrowable(throwable);
    }

    /**
     * An empty or null input shows a prompt for its mode; for mobile this also covers a missing
     * dial code, because getInputValue returns null then. Any other mode is rejected without a
     * dialog. Emails must also pass EmailValidator, while mobile numbers get no format check.
     */
    private boolean validateInput(String input, String mode) {
        // The input cannot be empty
        if (TextUtils.isEmpty(input)) {
            String text = null;
            if ("mobile".equals(mode)) {
                text = getString(R.string.aa_comm_login_reg_input_mobile);
            } else if ("email".equals(mode)) {
                text = getString(R.string.aa_comm_login_reg_input_email);
            }
            if (text != null) {
                new AaCommDialogBuilder(this)
                        .setMessage(text)
                        .setPositiveText(getString(R.string.aa_comm_ok))
                        .create().show();
            }
            return false;
        }

        // If the mode is an email, check the valid email
        if ("email".equals(mode) && !isValidEmail(input)) {
            new AaCommDialogBuilder(this)
                    .setMessage(getString(R.string.aa_comm_login_reg_invalid_email))
                    .setPositiveText(getString(R.string.aa_comm_ok))
                    .create().show();
            return false;
        }
        return true;
    }

    /**
     * "login" logs out through LogoutHelper. "register" opens AaCommAirportStaffVerifyActivity
     * when require lists "airport_octopus"; otherwise it saves the login state and opens
     * AaCommVerifyIdActivity with the require list copied into an ArrayList extra, or a null extra
     * when require is null. Any other action does nothing beyond the dialog already dismissed.
     */
    private void handleRegistrationAction(AaCommGetRegistrationStateResponse response) {

        if ("login".equals(response.action)) {
            LogoutHelper.logout();
        } else if ("register".equals(response.action)) {
            if (response.require != null && response.require.contains("airport_octopus")) {
                openAirportStaffVerify();
            } else {
                // Write the login state
                saveLoginState();

                // Launch verification activity
                Intent intent = new Intent(this, AaCommVerifyIdActivity.class);
                intent.putStringArrayListExtra("EXTRA_AVAILABLE_METHODS", response.require == null ? null : new java.util.ArrayList<>(response.require));
                startActivity(intent);
            }

        }
    }

    /**
     * Only an existing row is reset; none is created here, so openWaitingScreenIfPending may still
     * find no row.
     */
    private void clearAccountInfo() {
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        // Resets the stored AaCommRealmAccountState row, if one exists, each time this page is set up.
        realm.executeTransaction(realm1 -> clearAccountInRealm(realm1));
        realm.close();
    }

    private static void clearAccountInRealm(Realm realm) {
        // Find the existing settings instance
        AaCommRealmAccountState settings = realm.where(AaCommRealmAccountState.class).findFirst();
        if (settings != null) {
            settings.reset();
        }
    }


    /**
     * Every caller runs on the main thread, and the whole write happens inside one Realm
     * transaction before the Realm is closed.
     */
    private void saveLoginState() {
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        realm.executeTransaction(realm1 -> writeLoginState(realm1));
        realm.close();
    }

    private void writeLoginState(Realm realm) {
        // Reset the settings before writing the new state
        AaCommRealmAccountState settings = realm.where(AaCommRealmAccountState.class).findFirst();
        if (settings != null) {
            settings.reset();
        }
        if (settings == null) {
            settings = realm.createObject(AaCommRealmAccountState.class);
        }
        settings.setFontSize(selectedMode);
        // Based on the mode, save differently
        switch (selectedMode) {
            case 1:
                settings.setTheme(getInputValue());
                break;
            case 2:
                settings.setLanguage(getInputValue());
                break;
            default:
                break;
        }
    }


    /**
     * Runs on the io scheduler. Any mode other than "mobile" is sent as email; both calls pass the
     * fixed "hkaacom" value and the app install id from LogoutHelper.
     */
    private AaCommGetRegistrationStateResponse callRegistrationApi(String input, String mode) {
        SoltenorApi api = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
        if (mode.equals("mobile")) {
            return api.getRegistrationStateByMobile("hkaacom", input, LogoutHelper.getAppInstallId());
        } else {
            return api.getRegistrationStateByEmail("hkaacom", input, LogoutHelper.getAppInstallId());
        }
    }

    /**
     * Also used to retry from the error dialog; each call shows a new loading dialog and replaces
     * phaseDisposable.
     */
    private void fetchCurrentPhase() {
        final AlertDialog dialog = new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_loading)).create();
        dialog.show();

        // Start getting the current app phase
        phaseDisposable = io.reactivex.Observable
                .fromCallable(() -> requestCurrentPhase())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onPhaseResponse(dialog, response),
                        throwable -> onPhaseError(dialog, throwable));
    }

    private void onPhaseResponse(AlertDialog dialog, AaCommGetCurrentPhaseResponse response) throws Exception {
        dialog.dismiss();
        // Apply the UI
        applyPhaseConfig(response);
    }

    /**
     * Unlike the registration error, this dialog's button retries the request, since the hkia
     * section cannot be shown or hidden without a phase answer.
     */
    private void onPhaseError(AlertDialog dialog, Throwable throwable) throws Exception {
        dialog.dismiss();
        new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_network_error))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .setPositiveListener(v -> onPhaseRetry(v))
                .create().show();
        // Log throwable
        CommonLogger.logThrowable(throwable);
    }

    private void onPhaseRetry(View view) {
        fetchCurrentPhase();
    }

    /**
     * The phase is saved before the view check, so it is stored even when the views are already
     * unbound. with_hkiarace true shows both the hkia section and its description; false sets both
     * to GONE, which takes them out of the layout.
     */
    private void applyPhaseConfig(AaCommGetCurrentPhaseResponse response) {
        // Store the result into the database
        savePhaseConfig(response);
        if (mHkiaLayout == null) {
            return;
        }
        mHkiaLayout.setVisibility(response.with_hkiarace ? View.VISIBLE : View.GONE);
        mHkiaDescTextView.setVisibility(response.with_hkiarace ? View.VISIBLE : View.GONE);
    }

    private AaCommGetCurrentPhaseResponse requestCurrentPhase() {
        return getApiClient().getCurrentPhase();
    }

    /**
     * Runs on the main thread from onPhaseResponse, wrapping the JSON write in one transaction.
     */
    private void savePhaseConfig(AaCommGetCurrentPhaseResponse response) {
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        realm.executeTransaction(realm1 -> writePhaseConfig(realm, response, realm1));
        realm.close();
    }

    private static void writePhaseConfig(Realm realm, AaCommGetCurrentPhaseResponse response, Realm realm1) {
        // A single AaCommRealmPref row keyed by this string holds the latest phase as JSON. It is created on
        // first use and overwritten after that.
        AaCommRealmPref tag = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_CURRENT_PHASE_CONFIG").findFirst();
        if (tag == null) {
            tag = realm.createObject(AaCommRealmPref.class, "KEY_CURRENT_PHASE_CONFIG");
        }
        tag.setValue3(JsonMapperUtils.toJson(response));
    }

    /**
     * Opens the same AaCommHkiaLoginActivity as the hkia submit path, but passes EXTRA_LOGIN_MODE
     * 4 and saves no login state.
     */
    void onHkiaInfoClick() {
        // Open the information page
        Intent intent = new Intent(this, AaCommHkiaLoginActivity.class);
        intent.putExtra("EXTRA_LOGIN_MODE", 4);
        startActivity(intent);
        overridePendingTransition(R.anim.aa_comm_slide_enter, 0);
    }
}
