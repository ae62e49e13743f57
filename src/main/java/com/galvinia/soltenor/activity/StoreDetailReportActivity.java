/*
 * Shows a StoreDetailReportFragment in the shared fragment container layout, built from the report
 * role and report id extras.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.StoreDetailReportFragment;
import com.hkgcommunity.R;

public class StoreDetailReportActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {

        setContentView(R.layout.activity_fragment_container);
        // The role defaults to 1 when the extra is absent; a missing id arrives as null.
        StoreDetailReportFragment mTrainingCourseDetailFragment = StoreDetailReportFragment.newInstance(getIntent().getIntExtra("EXTRA_REPORT_ROLE", 1),
                getIntent().getStringExtra("EXTRA_REPORT_ID"));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, mTrainingCourseDetailFragment);
        ft.commit();
    }
}
