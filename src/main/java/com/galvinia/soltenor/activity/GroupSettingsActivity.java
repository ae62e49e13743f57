/*
 * Hosts the group settings screen: it reads the chat and contact ids from the launching intent and
 * places a GroupSettingsFragment built from them into the shared fragment container layout.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.GroupSettingsFragment;
import com.hkgcommunity.R;

/**
 * Displays the Group's settings.
 */
public class GroupSettingsActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        final String convoId = getIntent().getStringExtra("EXTRA_CHAT_ID");
        final String contactId = getIntent().getStringExtra("EXTRA_CONTACT_ID");

        final GroupSettingsFragment fragment = GroupSettingsFragment.newInstance(convoId, contactId);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so any fragment already in the frame is swapped out instead of
        // stacked on top.
        transaction.replace(R.id.content_fragment_frame, fragment);
        transaction.commit();
    }
}
