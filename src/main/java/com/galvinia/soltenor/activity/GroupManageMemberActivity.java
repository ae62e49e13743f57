/*
 * Hosts GroupManageMemberFragment in the shared fragment container and passes it every group
 * setting the starting intent carries.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.GroupManageMemberFragment;
import com.hkgcommunity.R;

public class GroupManageMemberActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        // Absent extras fall back to add-member mode true, contact type 1, security level 0 and
        // push-to-talk 0. Missing byte-array and string extras arrive as null.
        GroupManageMemberFragment fragment = GroupManageMemberFragment.newInstance(
                getIntent().getByteArrayExtra("EXTRA_EXCLUDE_CONTACT_IDS"),
                getIntent().getByteArrayExtra("EXTRA_INCLUDE_CONTACT_IDS"),
                getIntent().getBooleanExtra("EXTRA_IS_ADD_MEMBER", true),
                getIntent().getStringExtra("EXTRA_CHAT_ID"),
                getIntent().getStringExtra("EXTRA_GROUP_PUBLIC_MSG"),
                getIntent().getStringExtra("EXTRA_GROUP_SERVER_IMAGE_URI"),
                getIntent().getStringExtra("EXTRA_GROUP_NAME"),
                getIntent().getStringExtra("EXTRA_PRE_SELECT_FROM_GROUP_CHAT_ID"),
                getIntent().getIntExtra("EXTRA_GROUP_CONTACT_TYPE", 1),
                getIntent().getIntExtra("EXTRA_GROUP_SECURITY_LEVEL", 0),
                getIntent().getIntExtra("EXTRA_GROUP_CAN_PUSH_TO_TALK", 0)
        );
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container before adding this one.
        transaction.replace(R.id.content_fragment_frame, fragment);
        transaction.commit();
    }
}
