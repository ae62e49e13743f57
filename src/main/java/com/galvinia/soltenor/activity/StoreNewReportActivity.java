/*
 * Shows a StoreNewReportFragment in the shared container layout; no intent extras are read.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.StoreNewReportFragment;
import com.hkgcommunity.R;

public class StoreNewReportActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {

        setContentView(R.layout.activity_fragment_container);
        // The fragment comes from the startLocationTracking factory, which takes no arguments.
        StoreNewReportFragment mStoreNewReportFragment = StoreNewReportFragment.startLocationTracking();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, mStoreNewReportFragment);
        ft.commit();

    }
}
