/*
 * Hosts a ProfileFragment in the shared fragment container and passes it the
 * EXTRA_IS_SHOW_BACK_BTN flag, which is false when absent.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ProfileFragment;
import com.hkgcommunity.R;

public class ProfileActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        final ProfileFragment profileFragment =
            ProfileFragment.newInstance(getIntent().getBooleanExtra("EXTRA_IS_SHOW_BACK_BTN", false));

        // replace swaps the fragment into content_fragment_frame, and commit schedules the change
        // rather than running it at once.
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame, profileFragment);
        transaction.commit();
    }
}
