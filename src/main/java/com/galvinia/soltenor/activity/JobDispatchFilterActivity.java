/*
 * Hosts a JobDispatchFilterFragment in the standard container layout. It passes the filter mode, a
 * report type id and an existing JobDispatchFilter from the intent.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.JobDispatchFilterFragment;
import com.galvinia.soltenor.util.JobDispatchFilter;
import com.hkgcommunity.R;

public class JobDispatchFilterActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        // Mode defaults to 0. A missing filter object is passed as null, and one of another
        // Serializable type throws ClassCastException at the cast.
        JobDispatchFilterFragment contentFragment = JobDispatchFilterFragment.newInstance(
                getIntent()
                        .getIntExtra("EXTRA_FILTER_MODE", 0),
                getIntent()
                        .getStringExtra("EXTRA_VIEW_REPORT_TYPE_ID"),
                (JobDispatchFilter) getIntent()
                        .getSerializableExtra("EXTRA_FILTER_OBJECT"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame, contentFragment);
        transaction.commit();
    }
}
