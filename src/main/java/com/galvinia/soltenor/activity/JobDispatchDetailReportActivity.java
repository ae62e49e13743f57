/*
 * Hosts a JobDispatchDetailReportFragment in the standard container layout, built from the report,
 * type and job ids and two flags in the intent.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.JobDispatchDetailReportFragment;
import com.hkgcommunity.R;

public class JobDispatchDetailReportActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        // Absent ids are passed as null, and both flags default to false.
        JobDispatchDetailReportFragment contentFragment = JobDispatchDetailReportFragment.newInstance(
                getIntent().getStringExtra("EXTRA_REPORT_ID"),
                getIntent().getStringExtra("EXTRA_TYPE_ID"),
                getIntent().getStringExtra("EXTRA_JOB_ID"),
                getIntent().getBooleanExtra("EXTRA_IS_ASSIGNED_ITEM", false),
                getIntent().getBooleanExtra("EXTRA_IS_LOAD_WEB_NEEDED", false));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame, contentFragment);
        transaction.commit();
    }
}
