/*
 * Collects a second factor from the user and passes it to registration, or starts registration at
 * once in result mode. In result mode it inflates a transparent layout and sends the preset factor
 * with the user name; otherwise it shows a titled input whose submit button stays disabled while
 * the field is empty. Registration first asks the SECOND_FACTOR_AUTH hook, and the inherited
 * registration runs only when that hook reports the factor as not enabled.
 */
package com.galvinia.soltenor.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.LoginGeneralHook;
import com.galvinia.soltenor.hook.LoginSecondFactorAuthHook;
import com.hkgcommunity.R;

public class SecondFactorAuthFragment extends BaseSecondFactorAuthFragment {

    TextView mTitleTextView;
    EditText mFactorEditText;
    View mSubmitBtn;

    /**
     * Enables submit only while the field holds text: typing the first character enables it and
     * deleting the last one disables it again.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (mFactorEditText.getText().length() > 0)
                mSubmitBtn.setEnabled(true);
            else mSubmitBtn.setEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public static SecondFactorAuthFragment newInstance(String requireSecondFactor,
                                                       String userName, int mode, String secondFactorViaLink,
                                                       boolean disableDialog) {

        SecondFactorAuthFragment sff = new SecondFactorAuthFragment();
        Bundle arguments = new Bundle();
        arguments.putString("EXTRA_REQUIRE_SECOND_FACTOR", requireSecondFactor);
        arguments.putString("EXTRA_USER_NAME", userName);
        arguments.putInt("EXTRA_MODE", mode);
        // A null link factor goes through CompressUtils.nullToEmpty before it is stored as the
        // preset factor.
        arguments.putString("EXTRA_PRESET_SECOND_FACTOR", CompressUtils.nullToEmpty(secondFactorViaLink));
        arguments.putBoolean("EXTRA_DISABLE_LOADING_DIALOG", disableDialog);
        sff.setArguments(arguments);
        return sff;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // In result mode the transparent layout is used, and the binder's optional lookups leave
        // the form fields unset.
        View v = inflater.inflate(isResultMode() ? R.layout.view_transparent : R.layout.fragment_second_factor, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void getProjection() {

        // The form is set up only outside result mode; submit starts disabled until the watcher
        // sees text.
        if (!isResultMode()) {
            mFactorEditText.addTextChangedListener(textWatcher);
            mSubmitBtn.setEnabled(false);
            if (isLdapPasswordMode())
                mFactorEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

            mTitleTextView.setText(getRequireMessage());
            mFactorEditText.setHint(getHintMessage());
        }else startRegistration(getPresetSecondFactor(), getUserName());
    }

    protected boolean isLdapPasswordMode() {
        // equals is called on the result of onNotFound, so that result must not be null.
        return onNotFound().equals("ldap_pw");
    }

    void submitInitReg() {
        // Leading and trailing spaces are trimmed before the factor is sent.
        startRegistration(mFactorEditText.getText().toString().trim(), getUserName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    void onBottomTextViewClick() {
        // The hook from the registry is cast to LoginGeneralHook and attached to the host
        // activity.
        LoginGeneralHook loginHook = (LoginGeneralHook) HookRegistry.createHook("LOGIN_GENERAL");
        loginHook.onAttach(getHostActivity());
    }

    // Falls back to the default registration when the hook does not handle the second factor
    @Override
    protected void startRegistration(String secondFactor, String username) {
        LoginSecondFactorAuthHook loginSecondFactorAuthHook = (LoginSecondFactorAuthHook) HookRegistry.createHook("SECOND_FACTOR_AUTH");
        // When the hook reports the factor as enabled, nothing else happens here; only false leads
        // to the inherited registration.
        if (!loginSecondFactorAuthHook.isSecondFactorEnabled(requireContext(), secondFactor, username)){
            super.startRegistration(secondFactor, username);
        }

    }
}
