/*
 * Lets the signed-in user change their password. One text watcher on all three fields shows the
 * toolbar tick only while every field is non-empty. Submitting checks the new password with a
 * PasswordPolicyHook, transforms both passwords when the policy is strict, and sends them with
 * session details to the changePassword API. The callback parses the JSON body: a rejection shows
 * an error, and otherwise the new password is stored locally and a success dialog closes the
 * screen. A 401 failure is reported as a wrong old password.
 */
package com.galvinia.soltenor.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.ChangePasswordResponse;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.PasswordPolicyHook;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChangePasswordFragment extends BaseFragment {

    EditText mOldPasswordEditText;
    EditText mNewPasswordEditText;
    EditText mReEnterPasswordEditText;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedLayout) {
        View v = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().hideRightButton();
        // One watcher is shared by all three fields because an edit to any of them can change
        // whether the form is complete.
        mOldPasswordEditText.addTextChangedListener(passwordWatcher);
        mNewPasswordEditText.addTextChangedListener(passwordWatcher);
        mReEnterPasswordEditText.addTextChangedListener(passwordWatcher);
    }

    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reacting in onTextChanged re-checks completeness on every keystroke.
            updateSubmitButton();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void updateSubmitButton() {
        // Checks only that each field is non-empty. Matching and policy rules are left to the hook
        // at submit time.
        if (mOldPasswordEditText.getText().length() > 0 && mNewPasswordEditText.getText().length() > 0 && mReEnterPasswordEditText.getText().length() > 0) {
            getHostActivity().getToolBarHandler().showRightImageButton(R.drawable.toolbar_tick, true);
        } else {
            getHostActivity().getToolBarHandler().hideRightButton();
        }
    }

    private void submitPassword() {
        final String password = mNewPasswordEditText.getText().toString();
        final String vPassword = mReEnterPasswordEditText.getText().toString();
        // The hook is looked up by key and cast. Its validatePassword returns a message to show,
        // and an empty or null message means the password passes.
        PasswordPolicyHook hook = (PasswordPolicyHook)HookRegistry.createHook("PASS_WORD_POLICY");
        Context ctx = getContext();
        String username = SessionManager.getInstance().getActiveUsername();
        // Validation runs on the raw typed text, before any strict-mode transform.
        String policyMessage = hook.validatePassword(ctx, username, password, vPassword);
        if (!TextUtils.isEmpty(policyMessage)) {
            getHostActivity().getDialogHelper().showMessage(policyMessage);
            return;
        }
        String newPwd = mNewPasswordEditText.getText().toString();
        // In strict mode both passwords go through ApiHelper.encryptPassword, and otherwise they
        // are sent as typed. The final copies exist because the anonymous callback captures
        // newPassword.
        if (hook.isStrictPolicy()) {
            newPwd = ApiHelper.encryptPassword(newPwd);
        }
        final String newPassword = newPwd;
        String oldPwd = mOldPasswordEditText.getText().toString();
        if (hook.isStrictPolicy()) {
            oldPwd = ApiHelper.encryptPassword(oldPwd);
        }
        // The hash is taken from newPassword after any strict-mode transform, not from the raw
        // text.
        String newPasswordMd5 = ApiHelper.hashWithSalt(newPassword);
        final String oldPassword = oldPwd;
        getHostActivity().getDialogHelper().showLoading();

        SoltenorApp.getInstance().getSoltenorApi().changePassword(SessionManager.getInstance().getActiveSessionToken(),
                SharedManagerProvider.getSharedManager().getDomain(), oldPassword, newPassword, newPasswordMd5,
                SessionManager.getInstance().getActiveUsername(), ApiHelper.getAppInstallId(), new Callback() {
            @Override
            public void success(Object o, Response response) {
                // The body passed as the first argument is treated as a raw Response so its stream
                // can be read directly.
                handleSuccess((Response) o, response);
            }

            public void handleSuccess(Response response, Response response2) {
                ChangePasswordResponse changePasswordResponse = null;
                boolean changePasswordValid = true;
                getHostActivity().getDialogHelper().hideLoading();

                // A parse failure is swallowed and leaves changePasswordResponse null.
                try {
                    changePasswordResponse = JsonMapperUtils.createMapper().readValue(response.getBody().in(), ChangePasswordResponse.class);
                } catch (Exception e) {
                    CommonLogger.ignore(e);
                }

                // an unreadable response counts as success
                if (changePasswordResponse != null && !changePasswordResponse.success) {
                    changePasswordValid = false;
                    // A rejection with reuse_password set gets its own message, and any other
                    // rejection gets the general error.
                    if (changePasswordResponse.reuse_password) {
                        getHostActivity().getDialogHelper().showMessage(R.string.update_expired_password_reused);
                    } else {
                        getHostActivity().getDialogHelper().showGeneralError();
                    }
                }

                if (changePasswordValid) {
                    // The value stored locally is the one sent to the server, so in strict mode it
                    // is the transformed password, saved for the active account.
                    savePassword(newPassword);
                    getHostActivity().getDialogHelper().showMessage(R.string.change_password_success, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The screen closes only when the user dismisses the success dialog.
                            getActivity().finish();
                        }
                    });
                }
            }

            @Override
            public void failure(RetrofitError e) {
                getHostActivity().getDialogHelper().hideLoading();
                // A 401 is reported as a wrong old password. No response at all, or any other
                // status, shows the general error.
                if (e.getResponse() != null && e.getResponse().getStatus() == 401) {
                    getHostActivity().getDialogHelper().showMessage(R.string.change_password_old_password_invalid);
                } else {
                    getHostActivity().getDialogHelper().showGeneralError();
                }
            }
        });
    }

    private void savePassword(String aPassword) {
        SessionManager.getInstance().setPassword(aPassword, SessionManager.getInstance().getActiveAccountId());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        case R.id.toolbar_left_imageview:
            getActivity().finish();
            break;

        case R.id.toolbar_right_imageview:
            submitPassword();
            break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
