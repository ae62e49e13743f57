/*
 * A password-registration screen whose behaviour depends on the mode argument. Some modes cancel,
 * finish or register the device at once with the preset password. The default mode shows a form
 * for a new password, or hides it when a preferred auth method is on record. newInstance packs the
 * inputs into fragment arguments, onCreateView picks the full form or the transparent layout from
 * the host activity, and getProjection then dispatches on the mode.
 */
package com.galvinia.soltenor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.activity.TransparentSetPasswordAndFinishRegActivity;
import com.galvinia.soltenor.api.model.PreferAuthMethod;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.LoginGeneralHook;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

public class SetPasswordAndFinishRegFragment extends PasswordRegistrationFragment {

    EditText mReenterPasswordEditText;
    EditText mNewPasswordEditText;
    View mSubmitBtn;
    TextView mTitleTextView;

    /**
     * Only presetPlainPassword goes through nullToEmpty before it is stored; userName, otp and
     * oldPassword are stored as given and may be null.
     */
    public static SetPasswordAndFinishRegFragment newInstance(String userName, String otp, int
            modeFlag, String presetPlainPassword, boolean noLoadingDialog, String oldPassword) {
        SetPasswordAndFinishRegFragment f = new SetPasswordAndFinishRegFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_USER_NAME", userName);
        bundle.putString("EXTRA_OTP", otp);
        bundle.putInt("EXTRA_FINISH_REG_MODE", modeFlag);
        bundle.putString("EXTRA_PRESET_PLAIN_PASS_WORD", CompressUtils.nullToEmpty
                (presetPlainPassword));
        bundle.putBoolean("EXTRA_DISABLE_LOADING_DIALOG", noLoadingDialog);
        bundle.putString("EXTRA_OLD_PASS_WORD", oldPassword);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        int layoutID = R.layout.fragment_set_password;
        if (useTransparentLayout()) {
            layoutID = R.layout.view_transparent;
        }
        View view = inflater.inflate(layoutID, container, false);
        // Binding happens for both layouts; with the transparent one, the optional lookups leave
        // the form fields null.
        ButterKnife.bind(this, view);
        return view;
    }

    /** The transparent activity shows the bare layout; modes that act at once need no form. */
    private boolean useTransparentLayout() {
        return getActivity() instanceof TransparentSetPasswordAndFinishRegActivity;
    }

    @Override
    protected void getProjection() {
        // Mode 2 cancels and mode 1 finishes registration with the preset password, and neither
        // touches the form. Mode 3 registers the device. Any other value, such as 0, falls to the
        // preferred-auth branch.
        if (getMode() == 2) {
            finishWithCancel();
        } else if (getMode() == 1) {
            finishWithSuccess();
        } else if (getMode() == 3) {
            registerDevice(getUserName(), getOtp(), getPresetPlainPassword());
        } else {
            PreferAuthMethod preferredAuthMethod = SessionManager.getInstance().getPreferAuthMethod();
            // With no preferred method stored, nothing happens here and the form stays visible for
            // manual entry. Otherwise the login attempt starts and every form view is hidden, each
            // one null-checked because the transparent layout lacks them.
            if (preferredAuthMethod != null) {
                tryPreferAuthLogin(getOtp(), true);
                if (mReenterPasswordEditText != null) {
                    mReenterPasswordEditText.setVisibility(View.GONE);
                }
                if (mNewPasswordEditText != null) {
                    mNewPasswordEditText.setVisibility(View.GONE);
                }
                if (mSubmitBtn != null) {
                    mSubmitBtn.setVisibility(View.GONE);
                }
                if (mTitleTextView != null) {
                    mTitleTextView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void finishWithCancel() {
        cancelRegistration(getUserName(), getOtp(), getPresetPlainPassword());
    }

    private void finishWithSuccess() {
        submitFinishRegistration(getPresetPlainPassword(), getOtp(), getUserName());
    }

    void submitPassword() {
        // The next step runs only when validatePassword accepts the user name and both entries,
        // and it receives the new password, not the re-entered one.
        if (validatePassword(getUserName(), mNewPasswordEditText.getText().toString(),
                mReenterPasswordEditText.getText().toString())) {
            proceedToNextStep(mNewPasswordEditText.getText().toString(), getOtp(), getUserName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the four view fields, so the fragment keeps no views from
        // the destroyed layout.
        ButterKnife.unbind(this);
    }

    /**
     * Reached only through the bottom text view's listener; each click creates a fresh
     * LOGIN_GENERAL hook and attaches it to the host activity.
     */
    void onBottomTextViewClick() {
        ((LoginGeneralHook)HookRegistry.createHook("LOGIN_GENERAL")).onAttach(getHostActivity());
    }
}
