/*
 * Shows the app password settings screen by placing a new AppPasswordSettingsFragment in the
 * toolbar layout's fragment frame.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.AppPasswordSettingsFragment;
import com.hkgcommunity.R;

public class AppPasswordSettingsActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        AppPasswordSettingsFragment fragment = AppPasswordSettingsFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // replace clears any fragment already in the frame before adding this one.
        transaction.replace(R.id.content_fragment_frame, fragment);
        transaction.commit();
    }
}
