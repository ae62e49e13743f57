/*
 * Hosts the group-editing fragment and fills it from the intent: chat id, public message, server
 * image URI, members and three integer settings. When the integer extras are missing they fall
 * back to contact type 1, security level 0 and push-to-talk 0.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.EditGroupInfoFragment;
import com.hkgcommunity.R;

public class EditGroupInfoActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        EditGroupInfoFragment fragment = EditGroupInfoFragment.newInstance(getIntent().getStringExtra("EXTRA_CHAT_ID"), getIntent().getStringExtra("EXTRA_GROUP_PUBLIC_MSG"), getIntent().getStringExtra("EXTRA_GROUP_SERVER_IMAGE_URI"), getIntent().getStringExtra("EXTRA_GROUP_MEMBERS"), getIntent().getIntExtra("EXTRA_GROUP_CONTACT_TYPE", 1), getIntent().getIntExtra("EXTRA_GROUP_SECURITY_LEVEL", 0), getIntent().getIntExtra("EXTRA_GROUP_CAN_PUSH_TO_TALK", 0));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, fragment);
        // replace swaps out anything already in the container frame rather than stacking on top of
        // it.
        ft.commit();
    }
}
