/*
 * Hosts ChatroomSearchFragment in the generic fragment container. The fragment is built from the
 * launching intent's chat id and an optional pre-filled keyword, then placed with a replace
 * transaction.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ChatroomSearchFragment;
import com.hkgcommunity.R;

public class ChatroomSearchActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        this.setContentView(R.layout.activity_fragment_container);

        // Either extra that is absent reaches the fragment as null.
        ChatroomSearchFragment chatroomSearchFragment = ChatroomSearchFragment.newInstance(
                getIntent().getStringExtra("EXTRA_CHAT_ID"),
                getIntent().getStringExtra("EXTRA_PRE_FILL_KEYWORD"));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_fragment_frame, chatroomSearchFragment);
        fragmentTransaction.commit();
    }
}
