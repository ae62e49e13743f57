/*
 * Hosts a PushToTalkFragment in the shared container, built from the EXTRA_CHAT_ID and
 * EXTRA_CONTACT_ID extras; either is null when the caller leaves it out.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.PushToTalkFragment;
import com.hkgcommunity.R;

public class PushToTalkActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        final PushToTalkFragment fragment = PushToTalkFragment.newInstance(
            getIntent().getStringExtra("EXTRA_CHAT_ID"),
            getIntent().getStringExtra("EXTRA_CONTACT_ID"));

        // replace puts the fragment in content_fragment_frame in place of whatever fragment is
        // already there.
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame, fragment);
        transaction.commit();
    }
}
