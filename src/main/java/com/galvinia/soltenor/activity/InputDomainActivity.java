/*
 * Fills the frame of a container layout without a toolbar with a new InputDomainFragment,
 * replacing whatever it held. No intent extras are read.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.InputDomainFragment;
import com.hkgcommunity.R;

public class InputDomainActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container_no_toolbar);
        InputDomainFragment contentFragment = InputDomainFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame, contentFragment);
        transaction.commit();
    }
}
