/*
 * Shows a UserSettingsFragment in the shared container layout; no intent extras are read.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.UserSettingsFragment;
import com.hkgcommunity.R;

public class UserSettingsActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        // The factory takes no arguments, so every launch shows the same settings screen.
        UserSettingsFragment userSettingsFragment = UserSettingsFragment.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, userSettingsFragment);
        ft.commit();
    }
}
