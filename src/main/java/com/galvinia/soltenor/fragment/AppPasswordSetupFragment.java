/*
 * Lets the user choose an app password by typing it twice. One shared text watcher enables submit
 * only while both trimmed entries are non-empty. Submit then checks a minimum length of four and
 * that both entries match, showing a dialog message on failure. On success it saves the password
 * through SessionManager, sets RESULT_OK and finishes the activity. Views are bound in
 * onCreateView and the watchers are attached in getProjection, so binding must happen first.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

public class AppPasswordSetupFragment extends BaseFragment {
    EditText mNewPasswordEditText;

    EditText mReenterPasswordEditText;

    View mSubmitBtn;

    public AppPasswordSetupFragment() {
    }

    public static AppPasswordSetupFragment newInstance() {
        AppPasswordSetupFragment fragment = new AppPasswordSetupFragment();
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fragment_app_password_setup, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void getProjection() {
        // Both inputs share one watcher, so editing either field re-evaluates both of them.
        mNewPasswordEditText.addTextChangedListener(passwordWatcher);
        mReenterPasswordEditText.addTextChangedListener(passwordWatcher);
    }

    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Lengths are taken after trimming, so an entry of only spaces, such as "  ", counts
            // as empty and keeps the button disabled.
            boolean enable =
                    getNewPassword().length() > 0 &&
                            getReenterPassword().length() > 0;
            mSubmitBtn.setEnabled(enable);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    void onBackClicked() {
        getActivity().finish();
    }

    void onSubmitClick() {
        String newPassword = getNewPassword();
        String reenterPassword = getReenterPassword();

        // Lengths are measured after trimming, so " 12 " counts as 2 and is rejected. A matching
        // pair "123"/"123" also fails here, while "1234"/"1234" passes.
        if (newPassword.length() < 4 || reenterPassword.length() < 4) {
            getHostActivity().getDialogHelper().showMessage(R.string.app_password_setup_password_policy);
            return;
        }

        // Equality is checked only after the length rule, so a short, mismatched pair gets the
        // policy message rather than the mismatch one.
        if (!newPassword.equals(reenterPassword)) {
            getHostActivity().getDialogHelper().showMessage(R.string.app_password_setup_not_match);
            return;
        }

        // The trimmed value is what gets saved, so spaces around the typed text are not part of
        // the password.
        SessionManager.getInstance().setAppPassword(newPassword);
        // The result is set before finish so the caller receives RESULT_OK, while the back path
        // finishes without setting any result.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    private String getNewPassword() {
        return mNewPasswordEditText.getText().toString().trim();
    }

    private String getReenterPassword() {
        return mReenterPasswordEditText.getText().toString().trim();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed nulls the three view fields so the fragment stops
        // holding them.
        ButterKnife.unbind(this);
    }
}
