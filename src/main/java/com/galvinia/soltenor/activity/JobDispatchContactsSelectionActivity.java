/*
 * Hosts a JobDispatchContactsSelectionFragment in the standard container layout. It passes whether
 * several contacts may be chosen and an optional store id filter.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.JobDispatchContactsSelectionFragment;
import com.hkgcommunity.R;

public class JobDispatchContactsSelectionActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        // Multiple selection defaults to false and the store filter to null when the extras are
        // absent.
        JobDispatchContactsSelectionFragment contentFragment = JobDispatchContactsSelectionFragment.newInstance(
                getIntent()
                        .getBooleanExtra("EXTRA_IS_MULTIPLE_SELECT", false),
                getIntent()
                        .getStringExtra("EXTRA_FILTER_STORE_ID"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame, contentFragment);
        transaction.commit();
    }
}
