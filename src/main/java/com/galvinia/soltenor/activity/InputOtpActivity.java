/*
 * Fills the frame of a container layout without a toolbar with an InputOtpFragment, built from
 * four intent extras.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.InputOtpFragment;
import com.hkgcommunity.R;

public class InputOtpActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container_no_toolbar);
        // Absent extras give null strings, OTP mode 0 and false for the dialog flag.
        InputOtpFragment inputOtpFragment = InputOtpFragment.newInstance(
                getIntent().getStringExtra("EXTRA_USER_NAME"),
                getIntent().getIntExtra("EXTRA_OTP_MODE", 0),
                getIntent().getStringExtra("EXTRA_PRESET_OTP"),
                getIntent().getBooleanExtra("EXTRA_DISABLE_LOADING_DIALOG", false));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame, inputOtpFragment);
        transaction.commit();
    }
}
