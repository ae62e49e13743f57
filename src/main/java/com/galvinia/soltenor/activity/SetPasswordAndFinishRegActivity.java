/*
 * Hosts SetPasswordAndFinishRegFragment in a container layout with no toolbar. The fragment is
 * built from the username, OTP, registration mode, preset and old passwords, and a loading-dialog
 * flag, all taken from the launching intent. The transaction swaps the fragment into
 * content_fragment_frame.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.SetPasswordAndFinishRegFragment;
import com.hkgcommunity.R;

public class SetPasswordAndFinishRegActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container_no_toolbar);
        String username = getIntent().getStringExtra("EXTRA_USER_NAME");
        String otp = getIntent().getStringExtra("EXTRA_OTP");
        // Absent extras reach the fragment as null strings, mode 0 and a loading-dialog flag of
        // false.
        int finishRegMode = getIntent().getIntExtra("EXTRA_FINISH_REG_MODE", 0);
        String presetPlainPassword = getIntent().getStringExtra("EXTRA_PRESET_PLAIN_PASS_WORD");
        boolean disableLoadingDialog = getIntent().getBooleanExtra("EXTRA_DISABLE_LOADING_DIALOG",false);
        String oldPassword = getIntent().getStringExtra("EXTRA_OLD_PASS_WORD");
        Fragment targetFragment = SetPasswordAndFinishRegFragment.newInstance(username, otp, finishRegMode, presetPlainPassword, disableLoadingDialog, oldPassword);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_fragment_frame, targetFragment);
        fragmentTransaction.commit();
    }
}
