/*
 * Shows a SecondFactorAuthFragment in a container layout without a toolbar, forwarding five intent
 * extras to it.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.SecondFactorAuthFragment;
import com.hkgcommunity.R;

/**
 * Activity is used to validate user for 2 steps authentication
 */
public class SecondFactorAuthActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container_no_toolbar);

        // Missing string extras arrive as null, EXTRA_MODE as 0 and EXTRA_DISABLE_LOADING_DIALOG
        // as false; the arguments must stay in the order newInstance expects.
        final SecondFactorAuthFragment secondFactorAuthFragment =
            SecondFactorAuthFragment.newInstance(getIntent().getStringExtra("EXTRA_REQUIRE_SECOND_FACTOR"),
                getIntent().getStringExtra("EXTRA_USER_NAME"),
                getIntent().getIntExtra("EXTRA_MODE", 0),
                getIntent().getStringExtra("EXTRA_PRESET_SECOND_FACTOR"),
                getIntent().getBooleanExtra("EXTRA_DISABLE_LOADING_DIALOG", false));

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame, secondFactorAuthFragment);
        transaction.commit();
    }

}
