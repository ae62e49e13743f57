/*
 * Drives the app password switch against the password stored in SessionManager. The switch starts
 * checked when a non-empty password is stored; in that case the auth screen opens at once, and the
 * activity finishes unless that screen returns RESULT_OK. Turning the switch on opens the setup
 * screen for a result, which either shows the change-password row or turns the switch back off.
 * Turning it off hides the row and stores an empty password, and the row itself opens the setup
 * screen without waiting for a result.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.galvinia.soltenor.activity.AppPasswordSettingsAuthActivity;
import com.galvinia.soltenor.activity.AppPasswordSetupActivity;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

public class AppPasswordSettingsFragment extends BaseFragment {

    public static AppPasswordSettingsFragment newInstance() {
        return new AppPasswordSettingsFragment();
    }

    SwitchCompat mToggleSwitch;
    ViewGroup mChangePasswordLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_app_password_settings, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().reset();
        getHostActivity().getToolBarHandler().setTitle(R.string.user_settings_app_password_title);
        getHostActivity().getToolBarHandler().showBackButton();

        setupToggle();
    }

    private void setupToggle() {
        boolean enabled = !TextUtils.isEmpty(SessionManager.getInstance().getActiveAppPassword());
        // The checked state is set before the listener is attached, so restoring a stored password
        // does not start setup.
        mToggleSwitch.setChecked(enabled);
        mToggleSwitch.setOnCheckedChangeListener(this::onToggleChanged);
        mChangePasswordLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);

        if (enabled) {
            openAuthActivity();
        }
    }

    private void onToggleChanged(CompoundButton buttonView, boolean isChecked) {
        onPasswordEnabledChanged(isChecked);
    }

    private void openAuthActivity() {
        Intent intent = new Intent(getContext(), AppPasswordSettingsAuthActivity.class);
        intent.putExtra("EXTRA_USER_NAME",
                SessionManager.getInstance().getActiveUsername());
        // Request code 2 marks the auth result in onActivityResult.
        startActivityForResult(intent, 2);
    }

    private void openSetupActivity(boolean isChangePassword) {
        Intent intent = new Intent(getContext(), AppPasswordSetupActivity.class);
        // Changing an existing password needs no result; a first setup uses request code 1 so
        // onActivityResult can show the row or undo the switch.
        if (isChangePassword) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, 1);
        }
    }

    private void onPasswordEnabledChanged(boolean isEnabled) {
        if (isEnabled) {
            openSetupActivity(false);
        } else {
            mChangePasswordLayout.setVisibility(View.GONE);
            SessionManager.getInstance().setAppPassword("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                mChangePasswordLayout.setVisibility(View.VISIBLE);
            } else {
                // uncheckToggle fires the switch listener with false, so a cancelled setup also
                // runs the disabled branch and stores an empty password.
                mToggleSwitch.post(this::uncheckToggle);
                mChangePasswordLayout.setVisibility(View.GONE);
            }
        } else if (requestCode == 2) {
            if (resultCode != Activity.RESULT_OK) {
                getActivity().finish();
            }
        }
    }

    private void uncheckToggle() {
        mToggleSwitch.setChecked(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.toolbar_left_imageview) {
            getActivity().finish();
        }
    }


    /**
     * Bound by the view binder to clicks on the change-password row.
     */
    void onChangePasswordClick() {
        openSetupActivity(true);
    }

}
