/*
 * Replaces the contents of content_fragment_frame with a ShareToUsergroupContactsFragment built
 * from the launching intent. The transaction is committed asynchronously, so the fragment attaches
 * after initContentViews returns.
 */
package com.galvinia.soltenor.activity;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ShareToUsergroupContactsFragment;
import com.hkgcommunity.R;

/**
 * Hosts ShareToUsergroupContactsFragment for sharing, with the share type (-1 when absent), text and media
 * URI. Absent text or URI reach the fragment as null.
 */
public class ShareToUsergroupContactsActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        int shareType = getIntent().getIntExtra("EXTRA_SHARE_TYPE", -1);
        String shareText = getIntent().getStringExtra("EXTRA_SHARE_TEXT");
        Uri mediaUri = getIntent().getParcelableExtra("EXTRA_SHARE_MEDIA_URI");
        Fragment targetFragment = ShareToUsergroupContactsFragment.newInstance(shareType, shareText, mediaUri);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replace, rather than add, leaves only this fragment in the frame.
        fragmentTransaction.replace(R.id.content_fragment_frame, targetFragment);
        fragmentTransaction.commit();
    }
}
