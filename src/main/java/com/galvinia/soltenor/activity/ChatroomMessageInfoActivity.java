/*
 * Hosts ChatroomMessageInfoFragment in the generic fragment container. The fragment is built from
 * the launching intent's parent message id, sender id, optional web info items and chatroom id,
 * then placed with a replace transaction.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ChatroomMessageInfoFragment;
import com.hkgcommunity.R;

public class ChatroomMessageInfoActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        this.setContentView(R.layout.activity_fragment_container);

        // The web info items travel as a Serializable extra and are cast back to their type here;
        // when the extra is absent, null is passed.
        ChatroomMessageInfoFragment fragment = ChatroomMessageInfoFragment.newInstance(
                getIntent().getStringExtra("EXTRA_PARENT_MESSAGE_ID"),
                getIntent().getStringExtra("EXTRA_SENDER_ID"),
                (ChatroomMessageInfoFragment.WebMessageInfoItems) getIntent().getSerializableExtra("EXTRA_WEB_INFO_ITEMS"),
                getIntent().getStringExtra("EXTRA_CHATROOM_ID"));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_fragment_frame, fragment);
        fragmentTransaction.commit();
    }
}
