/*
 * Hosts ChatroomMemberFragment in the generic fragment container. The fragment is built from the
 * chat room id in the launching intent, then placed with a replace transaction.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ChatroomMemberFragment;
import com.hkgcommunity.R;

public class ChatroomMemberActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        this.setContentView(R.layout.activity_fragment_container);

        // A missing room id extra reaches the fragment as null.
        ChatroomMemberFragment chatroomMemberFragment = ChatroomMemberFragment.newInstance(
                getIntent().getStringExtra("EXTRA_CHAT_ROOM_ID"));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_fragment_frame, chatroomMemberFragment);
        fragmentTransaction.commit();
    }
}
