/*
 * Shows the screen for assigning group admins, placing an AssignGroupAdminFragment built from the
 * intent's chat id in the fragment frame.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.AssignGroupAdminFragment;
import com.hkgcommunity.R;

public class AssignGroupAdminActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        // getStringExtra returns null when EXTRA_CHAT_ID is absent, and that null is passed on to
        // the fragment.
        AssignGroupAdminFragment fragment = AssignGroupAdminFragment.newInstance(getIntent().getStringExtra("EXTRA_CHAT_ID"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.content_fragment_frame, fragment);
        transaction.commit();
    }
}
