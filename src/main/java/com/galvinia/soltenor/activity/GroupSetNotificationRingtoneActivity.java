/*
 * Hosts GroupSetNotificationRingtoneFragment in the shared fragment container for the chat in
 * EXTRA_CHAT_ID, which is null when that extra is absent.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.GroupSetNotificationRingtoneFragment;
import com.hkgcommunity.R;

public class GroupSetNotificationRingtoneActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        GroupSetNotificationRingtoneFragment fragment =
                GroupSetNotificationRingtoneFragment.newInstance(getIntent().getStringExtra(
                        "EXTRA_CHAT_ID"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container before adding this one.
        transaction.replace(R.id.content_fragment_frame, fragment);
        transaction.commit();
    }
}
