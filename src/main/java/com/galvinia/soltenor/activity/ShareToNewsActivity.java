/*
 * Hosts ShareToNewsFragment in the standard fragment container. It passes the share type, text and
 * media URI, plus the target news chat ID, all read from the launching intent.
 */
package com.galvinia.soltenor.activity;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ShareToNewsFragment;
import com.hkgcommunity.R;

public class ShareToNewsActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        // Without the extra, the share type is -1.
        int shareType = getIntent().getIntExtra("EXTRA_SHARE_TYPE", -1);
        String shareText = getIntent().getStringExtra("EXTRA_SHARE_TEXT");
        Uri mediaUri = getIntent().getParcelableExtra("EXTRA_SHARE_MEDIA_URI");
        // The news chat ID is read from its own extra key and is null when absent.
        String chatRoomId = getIntent().getStringExtra("EXTRA_NEWS_CHAT_ID");
        Fragment targetFragment = ShareToNewsFragment.newInstance(shareType, shareText, mediaUri, chatRoomId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_fragment_frame, targetFragment);
        fragmentTransaction.commit();
    }
}
