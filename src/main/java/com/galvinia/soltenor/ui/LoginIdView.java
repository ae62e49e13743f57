/*
 * Builds a login identity form with a phone input, a user ID input, a submit button and Azure and
 * Google sign-in buttons. Which of these are shown depends on the auth methods held by
 * SessionManager. On construction the layout is inflated and bound, and loadAndRefresh fetches the
 * methods and runs four update steps in an order that matters, since later steps read visibility
 * set by earlier ones. The host reads input through getSolteNorLoginUserId and getInputError and
 * receives taps through Listener. showPreferredMethod cuts the form down to a single preferred
 * sign-in button.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.AuthMethodsResponse;
import com.galvinia.soltenor.api.model.PreferAuthMethod;
import com.galvinia.soltenor.data.provider.AppPrefContent;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import java.util.List;

public class LoginIdView extends LinearLayout {
    /* package */
    ViewGroup mInputPhoneLayout;
    EditText mInputPhoneDialCodeEditText;
    EditText mInputPhonePhoneNumEditText;
    ViewGroup mInputUserIdLayout;
    EditText mInputUserIdEditText;
    TextView mInputIdTitleTextView;
    TextView mUserIdSubmitBtn;
    ViewGroup mOrLayout;
    TextView mAzureLoginBtn;
    TextView mGoogleLoginBtn;
    List<Space> mInputIdSpaces;

    /**
     * Null when the session has no methods, which switches the inputs to a fallback driven by the
     * stored login state.
     */
    private List<AuthMethodsResponse> authMethods;
    /**
     * Stored when the matching button is made visible and passed to the listener on a tap; with
     * several entries of the same name, the last one wins.
     */
    private AuthMethodsResponse azureAuthMethod;
    private AuthMethodsResponse googleAuthMethod;
    private Listener listener;

    public LoginIdView(Context context) {
        this(context, null);
    }

    public LoginIdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginIdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onUserIdSubmitted();

        void onAzureLoginSelected(AuthMethodsResponse authMethod);

        void onGoogleLoginSelected(AuthMethodsResponse authMethod);
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // The layout must be inflated before bind, because the binder finds its views inside this
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_login_id_view, this);
        ButterKnife.bind(this);
        // Layout editor previews skip the session lookups and show the layout as inflated.
        if (!isInEditMode()) {
            loadAndRefresh();
        }
    }

    private void loadAndRefresh() {
        authMethods = SessionManager.getInstance().getAvailableAuthMethods();

        // Order: the phone and user ID steps set their own visibility, updateSubmitButton reads
        // those two, and updateOauthButtons reads the submit button to decide on the separator.
        updatePhoneInput();
        updateUserIdInput();
        updateSubmitButton();
        updateOauthButtons();
    }

    public String getSolteNorLoginUserId() {
        // Only the visible input is read. For the phone input, the trimmed number and dial code go
        // to ApiHelper.joinWithDash, number first. With neither input visible the result is "".
        if (mInputPhoneLayout.getVisibility() == View.VISIBLE) {
            return ApiHelper.joinWithDash(mInputPhonePhoneNumEditText.getText().toString().trim(), mInputPhoneDialCodeEditText.getText().toString().trim());
        } else if (mInputUserIdLayout.getVisibility() == View.VISIBLE) {
            return mInputUserIdEditText.getText().toString().trim();
        } else {
            return "";
        }
    }

    /**
     * Returns a message when the visible input's trimmed fields are empty and null otherwise,
     * including when no input is visible. Spaces alone count as empty.
     */
    public String getInputError() {
        if (mInputPhoneLayout.getVisibility() == View.VISIBLE) {
            String phoneNum = mInputPhonePhoneNumEditText.getText().toString().trim();
            String dialCode = mInputPhoneDialCodeEditText.getText().toString().trim();
            if (phoneNum.isEmpty() || dialCode.isEmpty()) {
                return getResources().getString(R.string.input_phone_empty);
            }
        } else if (mInputUserIdLayout.getVisibility() == View.VISIBLE) {
            String userId = mInputUserIdEditText.getText().toString().trim();
            if (userId.isEmpty()) {
                return getResources().getString(R.string.input_user_id_empty);
            }
        }
        return null;
    }

    /**
     * Rereads the auth methods and rebuilds the form; any text typed into the inputs is cleared.
     */
    public void refresh() {
        loadAndRefresh();
    }

    /**
     * Only the first "soltenor" entry counts. Returns null when there are no auth methods or no
     * such entry.
     */
    private String getSolteNorAuthMethod() {
        if (authMethods == null) {
            return null;
        }
        for (AuthMethodsResponse authMethodsResponse : authMethods) {
            // Each entry needs a non-null auth_type, since equals is called on it.
            if (!authMethodsResponse.auth_type.equals("soltenor")) {
                continue;
            }
            // without a config, fall back to the login state
            if (authMethodsResponse.config == null) {
                if (SharedManagerProvider.getSharedManager().getLoginState() == 0) {
                    return "phone_number";
                } else {
                    return "user_name";
                }
            }

            // With a config, login_method is returned as is; only "phone_number" and "user_name"
            // match an input, so any other value hides both.
            return authMethodsResponse.config.login_method;
        }
        return null;
    }

    private void updatePhoneInput() {
        mInputPhonePhoneNumEditText.setText("");
        mInputPhoneDialCodeEditText.setText("");

        // The two inputs exclude each other. With methods, only one login_method value can match.
        // Without methods, login state 0 picks phone and 1 picks user ID. Methods with no
        // "soltenor" entry, or any other login state, leave both hidden.
        boolean isPhoneSpec = ("phone_number".equals(getSolteNorAuthMethod())) || (authMethods == null && SharedManagerProvider.getSharedManager().getLoginState() == 0);
        mInputPhoneLayout.setVisibility(isPhoneSpec ? VISIBLE : GONE);
        if (isPhoneSpec) {
            mInputIdTitleTextView.setText(R.string.input_phone_title);
            // The dial code field is prefilled from the device's country.
            String dialCode = getDialCode();
            mInputPhoneDialCodeEditText.setText(dialCode);
        }
    }

    private void updateUserIdInput() {
        mInputUserIdEditText.setText("");

        boolean isSolteNorUserIdSpec = ("user_name".equals(getSolteNorAuthMethod())) || (authMethods == null && SharedManagerProvider.getSharedManager().getLoginState() == 1);
        mInputUserIdLayout.setVisibility(isSolteNorUserIdSpec ? VISIBLE : GONE);
        if (isSolteNorUserIdSpec) {
            // The title is set by whichever input is visible; if neither is, it keeps its previous
            // text.
            mInputIdTitleTextView.setText(R.string.input_user_id_title);
        }
    }

    private void updateSubmitButton() {
        // Shown only when one of the two inputs is visible, so both inputs must be updated before
        // this runs.
        mUserIdSubmitBtn.setVisibility(GONE);
        if (mInputPhoneLayout.getVisibility() == VISIBLE
                || mInputUserIdLayout.getVisibility() == VISIBLE) {
            mUserIdSubmitBtn.setVisibility(VISIBLE);
        }
    }

    private void updateOauthButtons() {
        mAzureLoginBtn.setVisibility(GONE);
        mGoogleLoginBtn.setVisibility(GONE);
        mOrLayout.setVisibility(GONE);
        // Spacers start visible and stay so when authMethods is null or no entry has type "oauth".
        ButterKnife.apply(mInputIdSpaces, (space, index) -> showSpace(space, index));

        if (authMethods == null) {
            return;
        }

        boolean isOauthSpecified = false;
        for (AuthMethodsResponse authMethodsResponse : authMethods) {
            // Type and name are checked separately: an "azure" or "google" name shows its button
            // whatever the type. Each entry needs non-null auth_type and auth_name.
            if (authMethodsResponse.auth_type.equals("oauth")) {
                isOauthSpecified = true;
            }

            if (authMethodsResponse.auth_name.equals("azure")) {
                setUpAzureLoginLayout(authMethodsResponse);
            } else if (authMethodsResponse.auth_name.equals("google")) {
                setUpGoogleLoginLayout(authMethodsResponse);
            }
        }

        if (isOauthSpecified) {
            // The "or" separator appears only when the submit button is visible, i.e. when an ID
            // input sits above the sign-in buttons.
            mOrLayout.setVisibility(mUserIdSubmitBtn.getVisibility() == VISIBLE ? VISIBLE : GONE);
            ButterKnife.apply(mInputIdSpaces, (space, index) -> hideSpace(space, index));
        }
    }

    private static void showSpace(Space space, int index) {
        space.setVisibility(VISIBLE);
    }

    private static void hideSpace(Space space, int index) {
        space.setVisibility(GONE);
    }

    private void setUpAzureLoginLayout(AuthMethodsResponse authMethodsResponse) {
        azureAuthMethod = authMethodsResponse;
        mAzureLoginBtn.setVisibility(VISIBLE);

        // ColorStateList uses the first state set that matches, and the empty set matches every
        // state, so it must come last or the pressed color would never show.
        int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}};
        int[] colors = new int[]{
                ContextCompat.getColor(getContext(), R.color.login_id_view_azure_btn_pressed),
                ContextCompat.getColor(getContext(), R.color.login_id_view_azure_btn_normal)
        };
        ViewCompat.setBackgroundTintList(mAzureLoginBtn, new ColorStateList(states, colors));
    }

    private void setUpGoogleLoginLayout(AuthMethodsResponse authMethodsResponse) {
        googleAuthMethod = authMethodsResponse;
        mGoogleLoginBtn.setVisibility(VISIBLE);

        int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}};
        int[] colors = new int[]{
                ContextCompat.getColor(getContext(), R.color.login_id_view_google_btn_pressed),
                ContextCompat.getColor(getContext(), R.color.login_id_view_google_btn_normal)
        };
        ViewCompat.setBackgroundTintList(mGoogleLoginBtn, new ColorStateList(states, colors));
    }

    private String getDialCode() {
        // Looks up the dial code for the device's country code in the country-code content
        // provider.
        String countryCode = DeviceUtils.getCountryCode(getContext());
        String dialCode = "";
        Cursor dialCodeCursor = getContext().getContentResolver().query(AppPrefContent.CountryCode.countryCodeUri,
                new String[]{AppPrefContent.CountryCode.Columns.DIAL_CODE.getColumnName()},
                AppPrefContent.CountryCode.Columns.CODE.getColumnName() + " = ?",
                new String[]{countryCode}, null);
        if (dialCodeCursor == null) {
            return "";
        }
        // Only the first matching row is read, and "+" and spaces are removed, e.g. "+1 264"
        // becomes "1264". With no matching row the result stays "".
        if (dialCodeCursor.moveToFirst()) {
            dialCode = dialCodeCursor.getString(0);
            if (!TextUtils.isEmpty(dialCode)) {
                dialCode = dialCode.replace("+", "");
                dialCode = dialCode.replace(" ", "");
            }
        }
        // The cursor is closed before returning whenever the query returned one.
        dialCodeCursor.close();
        return dialCode;
    }

    /* package */
    void onUserIdSubmitBtnClick() {
        // Called by the binder's debounced listener; taps are dropped while no listener is set.
        if (listener != null) {
            listener.onUserIdSubmitted();
        }
    }

    /* package */
    void onAzureLoginBtnClick() {
        if (listener != null) {
            // azureAuthMethod was stored when this button was made visible, so a tap on the shown
            // button passes that entry.
            listener.onAzureLoginSelected(azureAuthMethod);
        }
    }

    /* package */
    void onGoogleLoginBtnClick() {
        if (listener != null) {
            listener.onGoogleLoginSelected(googleAuthMethod);
        }
    }

    /**
     * Hides the inputs, submit button, separator and both sign-in buttons and clears the title. It
     * then shows at most one button, for the session's preferred method. Spacers are left as they
     * were. A name other than "google" or "azure" leaves nothing shown, and refresh rebuilds the
     * full form.
     */
    public void showPreferredMethod() {
        mInputIdTitleTextView.setText("");
        mGoogleLoginBtn.setVisibility(View.GONE);
        mAzureLoginBtn.setVisibility(View.GONE);
        mInputPhoneLayout.setVisibility(View.GONE);
        mInputUserIdLayout.setVisibility(View.GONE);
        mUserIdSubmitBtn.setVisibility(View.GONE);
        mOrLayout.setVisibility(View.GONE);

        PreferAuthMethod preferAuthMethod = SessionManager.getInstance().getPreferAuthMethod();
        if (preferAuthMethod == null) {
            return;
        }
        // preferAuthMethod.authMethodsResponse must be non-null; its name, not its type, picks the
        // button.
        String authType = preferAuthMethod.authMethodsResponse.auth_name;
        AuthMethodsResponse authMethodsResponse = preferAuthMethod.authMethodsResponse;
        if ("google".equals(authType)) {
            setUpGoogleLoginLayout(authMethodsResponse);
        } else if ("azure".equals(authType)) {
            setUpAzureLoginLayout(authMethodsResponse);
        }
    }
}
