package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.galvinia.soltenor.api.model.LoginResponse;

/**
 * The password check before the app passcode settings (AppPasswordSettingsAuthActivity): a
 * successful login only returns RESULT_OK to AppPasswordSettingsFragment.
 */
public class PasswordSettingsAuthFragment extends InputPasswordFragment {

    public static InputPasswordFragment newInstance(String username) {
        PasswordSettingsAuthFragment fragment = new PasswordSettingsAuthFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_USER_NAME", username);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLoginSuccess(LoginResponse loginResponse, String userPlainPassword) {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
