/*
 * Shows a VideoStreamFragment in the shared container layout; no intent extras are read.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.VideoStreamFragment;
import com.hkgcommunity.R;

public class VideoStreamActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        // The factory takes no arguments, so the fragment gets no data from the intent.
        VideoStreamFragment camera2Fragment = VideoStreamFragment.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, camera2Fragment);
        ft.commit();
    }
}
