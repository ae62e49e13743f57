/*
 * Shows the app password setup flow by placing a new AppPasswordSetupFragment in a container
 * layout that has no toolbar.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.AppPasswordSetupFragment;
import com.hkgcommunity.R;

public class AppPasswordSetupActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container_no_toolbar);

        AppPasswordSetupFragment fragment = AppPasswordSetupFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // replace clears any fragment already in the frame first.
        transaction.replace(R.id.content_fragment_frame, fragment);
        transaction.commit();
    }
}
