/*
 * Opens the add-admin screen by filling the content frame with an AddGroupAdminFragment built for
 * the chat id given in EXTRA_CHAT_ID.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.AddGroupAdminFragment;
import com.hkgcommunity.R;

/**
 * Hosts AddGroupAdminFragment for the chat in EXTRA_CHAT_ID (from GroupSettingsFragment).
 */
public class AddGroupAdminActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        AddGroupAdminFragment fragment = AddGroupAdminFragment.newInstance(getIntent().getStringExtra("EXTRA_CHAT_ID"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the frame, so the frame holds only this one.
        transaction.replace(R.id.content_fragment_frame, fragment);
        transaction.commit();
    }
}
