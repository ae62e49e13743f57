/*
 * Places the fragment returned by EditProfileFragment.onNotFound() into the shared container
 * layout. No intent extras are read here, so nothing from the launching intent reaches the
 * fragment through this activity.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.EditProfileFragment;
import com.hkgcommunity.R;

public class EditProfileActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        EditProfileFragment fragment = EditProfileFragment.onNotFound();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, fragment);
        ft.commit();
    }
}
