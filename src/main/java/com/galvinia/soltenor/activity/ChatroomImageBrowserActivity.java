/*
 * Hosts ChatroomImageBrowserFragment in the generic fragment container. The fragment is built from
 * the launching intent's chat room id and encrypted-content flag, then placed with a replace
 * transaction.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ChatroomImageBrowserFragment;
import com.hkgcommunity.R;

public class ChatroomImageBrowserActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        this.setContentView(R.layout.activity_fragment_container);

        // A missing encrypted-content flag defaults to false; a missing room id reaches the
        // fragment as null.
        ChatroomImageBrowserFragment chatroomAttachmentFragment = ChatroomImageBrowserFragment.newInstance(
                getIntent().getStringExtra("EXTRA_CHAT_ROOM_ID"),
                getIntent().getBooleanExtra("EXTRA_IS_SHOW_ENCRYPTED", false));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_fragment_frame, chatroomAttachmentFragment);
        fragmentTransaction.commit();
    }
}
