/*
 * Hosts ChatroomFragment in the generic fragment container. The fragment is built from the
 * launching intent's chat room and contact ids, contact type, jump-to and jump-from message
 * targets, unread count, prefill text and authorization flag, and is placed with a replace
 * transaction.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ChatroomFragment;
import com.hkgcommunity.R;

public class ChatroomActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        this.setContentView(R.layout.activity_fragment_container);

        getWindow().setBackgroundDrawable(null);
        // Missing integer and long extras default to 0 and a missing auth flag to false; missing
        // string extras reach the fragment as null.
        ChatroomFragment chatroomFragment = ChatroomFragment.newInstance(
                getIntent().getStringExtra("EXTRA_CHAT_ROOM_ID"),
                getIntent().getStringExtra("EXTRA_CONTACT_ID"),
                getIntent().getIntExtra("EXTRA_CONTACT_TYPE", 0),
                getIntent().getStringExtra("EXTRA_JUMP_TO_DISPLAY_MSG_ID"),
                getIntent().getLongExtra("EXTRA_JUMP_TO_DISPLAY_MSG_TIME", 0),
                getIntent().getStringExtra("EXTRA_JUMP_FROM_MSG_ID"),
                getIntent().getLongExtra("EXTRA_JUMP_FROM_MSG_TIME", 0),
                getIntent().getIntExtra("EXTRA_UNREAD_MSG_COUNT", 0),
                getIntent().getStringExtra("EXTRA_PREFILL_SEND_CONTENT"),
                getIntent().getBooleanExtra("EXTRA_CHATROOM_AUTHED", false));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_fragment_frame, chatroomFragment);
        fragmentTransaction.commit();
    }

    /**
     * Only the superclass runs here, so a new intent's extras do not rebuild or update the
     * fragment created in initContentViews.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
