/*
 * Hosts a ZingCodeScanFragment, created with no arguments, in the content frame of the fragment
 * container layout, so the screen reads nothing from its intent.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ZingCodeScanFragment;
import com.hkgcommunity.R;

public class ZingCodeScanActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        //embed ZingCodeScanFragment
        ZingCodeScanFragment zingCodeScanFragment = ZingCodeScanFragment.newInstance();
        FragmentTransaction fragManager = getSupportFragmentManager().beginTransaction();
        fragManager.replace(R.id.content_fragment_frame, zingCodeScanFragment);
        fragManager.commit();
    }
}
