/*
 * Hosts a JobDispatchNewReportFragment in the standard container layout, passing ten intent
 * extras. These include store, type, job and draft ids, a header, response mode and reply type, a
 * report to preload, and paired key and value lists to verify.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.JobDispatchNewReportFragment;
import com.hkgcommunity.R;

public class JobDispatchNewReportActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        // Absent extras give null strings and lists, false for response mode and -1 for reply
        // type. The key and value lists are passed as two separate arguments, in that order.
        JobDispatchNewReportFragment contentFragment = JobDispatchNewReportFragment.newInstance(
                getIntent()
                        .getStringExtra("EXTRA_STORE_ID"),
                getIntent()
                        .getStringExtra("EXTRA_TYPE_ID"),
                getIntent()
                        .getStringExtra("EXTRA_JOB_ID"),
                getIntent()
                        .getStringExtra("EXTRA_HEADER_TEXT"),
                getIntent()
                        .getBooleanExtra("EXTRA_IS_JOB_RESPONSE_MODE", false),
                getIntent()
                        .getIntExtra("EXTRA_JOB_REPLY_TYPE", -1),
                getIntent()
                        .getStringExtra("EXTRA_PRELOAD_REPORT_ID"),
                getIntent().getStringArrayListExtra("EXTRA_NEED_VERIFY_KEYS"),
                getIntent().getStringArrayListExtra("EXTRA_NEED_VERIFY_VALUES"),
                getIntent()
                .getStringExtra("EXTRA_DRAFT_REPORT_ID"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame, contentFragment);
        transaction.commit();
    }
}
