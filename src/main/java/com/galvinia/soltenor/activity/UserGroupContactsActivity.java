/*
 * Shows a UserGroupContactsFragment in the shared container layout for the user group id and
 * toolbar title passed in the intent.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.UserGroupContactsFragment;
import com.hkgcommunity.R;

public class UserGroupContactsActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {

        setContentView(R.layout.activity_fragment_container);
        // Either value arrives as null when its extra is absent.
        UserGroupContactsFragment mUserGroupContactsFragment = UserGroupContactsFragment.newInstance(getIntent().getStringExtra("EXTRA_USER_GROUP_ID"),
                getIntent().getStringExtra("EXTRA_TOOLBAR_TITLE"));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, mUserGroupContactsFragment);
        ft.commit();

    }
}
