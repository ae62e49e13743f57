/*
 * Hosts ShareToFragment in the standard fragment container, passing the share type, text and media
 * URI from the launching intent. The commit is asynchronous, so the fragment attaches after this
 * method returns.
 */
package com.galvinia.soltenor.activity;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ShareToFragment;
import com.hkgcommunity.R;

public class ShareToActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        // A missing share type arrives as -1, while missing text or URI arrive as null.
        int shareType = getIntent().getIntExtra("EXTRA_SHARE_TYPE", -1);
        String shareText = getIntent().getStringExtra("EXTRA_SHARE_TEXT");
        Uri mediaUri = getIntent().getParcelableExtra("EXTRA_SHARE_MEDIA_URI");
        Fragment targetFragment = ShareToFragment.newInstance(shareType, shareText, mediaUri);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_fragment_frame, targetFragment);
        fragmentTransaction.commit();
    }
}
