/*
 * Shows ChatGroupSelectionFragment in the shared fragment container layout, using replace so any
 * fragment already in that frame is swapped out.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ChatGroupSelectionFragment;
import com.hkgcommunity.R;

public class ChatGroupSelectionActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        ChatGroupSelectionFragment fragment = ChatGroupSelectionFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame,fragment);
        transaction.commit();
    }
}
