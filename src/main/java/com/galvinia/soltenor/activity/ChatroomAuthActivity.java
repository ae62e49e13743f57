/*
 * Shows ChatroomAuthFragment in a container layout without a toolbar. The fragment gets the user
 * name and the chatroom bundle from the launching intent and replaces whatever occupies the
 * content frame.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ChatroomAuthFragment;
import com.galvinia.soltenor.fragment.InputPasswordFragment;
import com.hkgcommunity.R;

public class ChatroomAuthActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        this.setContentView(R.layout.activity_fragment_container_no_toolbar);
        // The fragment is held by its declared type, InputPasswordFragment, which is all the
        // transaction below needs.
        InputPasswordFragment fragment = ChatroomAuthFragment.newInstance(
                getIntent().getStringExtra("EXTRA_USER_NAME"),
                getIntent().getBundleExtra("EXTRA_CHATROOM_BUNDLE"));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_fragment_frame, fragment);
        fragmentTransaction.commit();
    }
}
