/*
 * Opens the add-member screen by passing every group extra from the intent to
 * AddGroupMemberFragment.newInstance and placing the new fragment in the content frame.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.AddGroupMemberFragment;
import com.hkgcommunity.R;

/**
 * Hosts AddGroupMemberFragment, built from the extras that NewGroupFragment and
 * GroupSettingsFragment put on the intent. Contact type defaults to 1 (a group chat).
 */
public class AddGroupMemberActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        // Missing string and byte array extras arrive as null. Missing int extras take the
        // defaults shown: contact type 1, while security level and push-to-talk are 0.
        AddGroupMemberFragment fragment = AddGroupMemberFragment.newInstance(
                getIntent().getStringExtra("EXTRA_CHAT_ID"),
                getIntent().getStringExtra("EXTRA_PRE_SELECT_FROM_GROUP_CHAT_ID"),
                getIntent().getByteArrayExtra("EXTRA_PRE_SELECTED_CONTACT_IDS"),
                getIntent().getStringExtra("EXTRA_GROUP_PUBLIC_MSG"),
                getIntent().getStringExtra("EXTRA_GROUP_SERVER_IMAGE_URI"),
                getIntent().getStringExtra("EXTRA_GROUP_NAME"),
                getIntent().getIntExtra("EXTRA_GROUP_CONTACT_TYPE", 1),
                getIntent().getIntExtra("EXTRA_GROUP_SECURITY_LEVEL", 0),
                getIntent().getIntExtra("EXTRA_GROUP_CAN_PUSH_TO_TALK", 0)
        );
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame, fragment);
        transaction.commit();
    }
}
