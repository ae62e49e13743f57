/*
 * Builds an OTP screen on OtpVerifyFragment whose behaviour turns on one test, getOtpMode() == 3.
 * In that mode it inflates view_transparent and, in getProjection, submits the preset OTP at once
 * through authenticateOtp. Otherwise it shows the input layout, keeps submit disabled until the
 * field holds non-blank text, and submits the trimmed text on tap. onNotFound supplies the OTP
 * value in both cases.
 */
package com.galvinia.soltenor.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galvinia.soltenor.SoltenorApp;
import com.hkgcommunity.R;

/**
 *
 * Get the OTP from the user and submit it, or submit the preset OTP directly,
 * depending on the OTP mode this Fragment is started with.
 */
public class InputOtpFragment extends OtpVerifyFragment {

    /**
     * Stores the four values in the arguments Bundle under EXTRA_ keys.
     */
    public static InputOtpFragment newInstance(String username,
                                               int otpMode,
                                               String presetOtp,
                                               boolean disableLoadingDialog) {
        InputOtpFragment fragment = new InputOtpFragment();

        Bundle args = new Bundle();
        args.putString("EXTRA_USER_NAME", username);
        args.putInt("EXTRA_OTP_MODE", otpMode);
        args.putString("EXTRA_PRESET_OTP", presetOtp);
        args.putBoolean("EXTRA_DISABLE_LOADING_DIALOG", disableLoadingDialog);

        fragment.setArguments(args);
        return fragment;
    }

    EditText mOtpEditText;
    View mSubmitBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Mode 3 uses view_transparent; the binder looks up both views as optional.
        View view = inflater.inflate(returnOtpResult() ? R.layout.view_transparent : R.layout.fragment_input_otp, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getProjection() {
        if(returnOtpResult()) {
            authenticateOtp(getUserName(), onNotFound()); // 直接提交 --> 無輸入 OTP
        }
        else {
            // The watcher and the disabled start apply only to the input layout; in mode 3 neither
            // view is touched here.
            mOtpEditText.addTextChangedListener(otpTextWatcher);
            mSubmitBtn.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

        // The one-time forgot-password user name is cleared every time this view is destroyed.
        SoltenorApp.getInstance()
                .getAppPref()
                .putString("ONE_TIME_FORGET_PASS_WORD_USERNAME", (String) null);
    }

    private TextWatcher otpTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Enables submit only for non-blank text: "  " trims to length 0 and keeps it
            // disabled, while " 12 " enables it.
            if(mOtpEditText.getText().toString().trim().length() > 0 && mOtpEditText.getText().length() > 0) {
                mSubmitBtn.setEnabled(true);
            } else {
                mSubmitBtn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) { }
    };

    void submitOtp() {
        authenticateOtp(getUserName(), onNotFound()); // 提交輸入嘅 OTP
    }

    @Override
    protected String onNotFound() {
        if(returnOtpResult()) {
            return getPresetOtp();
        }
        else {
            return mOtpEditText.getText().toString().trim();
        }
    }

    /**
     * This single test is read by onCreateView, getProjection and onNotFound.
     */
    private boolean returnOtpResult() {
        return getOtpMode() == 3;
    }

}
