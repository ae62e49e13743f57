/*
 * Shows the password check for the app password settings by placing a
 * PasswordSettingsAuthFragment, built with the user name extra, in a toolbar-less container.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.InputPasswordFragment;
import com.galvinia.soltenor.fragment.PasswordSettingsAuthFragment;
import com.hkgcommunity.R;

public class AppPasswordSettingsAuthActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container_no_toolbar);

        // getStringExtra returns null when the intent has no EXTRA_USER_NAME, and that null is
        // what the fragment receives.
        InputPasswordFragment fragment = PasswordSettingsAuthFragment.newInstance(getIntent().getStringExtra("EXTRA_USER_NAME"));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.content_fragment_frame, fragment);

        transaction.commit();
    }
}
