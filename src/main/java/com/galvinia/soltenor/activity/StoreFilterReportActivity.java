/*
 * Shows a StoreFilterReportFragment in the shared container layout, passing on the report role and
 * nine filter values taken from the launching intent.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.StoreFilterReportFragment;
import com.hkgcommunity.R;

public class StoreFilterReportActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        // The role defaults to 1 when absent; each string extra that the caller did not set
        // arrives as null, so the fragment must treat null as an empty filter value. The argument
        // order must match the newInstance signature exactly.
        StoreFilterReportFragment filterReportFragment = StoreFilterReportFragment.newInstance(getIntent().getIntExtra("EXTRA_REPORT_ROLE", 1),

                getIntent().getStringExtra("EXTRA_RETURN_COMPLETE_STATUS"),
                getIntent().getStringExtra("EXTRA_RETURN_SHOP_CODE"),
                getIntent().getStringExtra("EXTRA_RETURN_OM_ID"),
                getIntent().getStringExtra("EXTRA_RETURN_CONTRACTOR"),
                getIntent().getStringExtra("EXTRA_RETURN_PRIORITY"),
                getIntent().getStringExtra("EXTRA_RETURN_STATUS_NO"),
                getIntent().getStringExtra("EXTRA_RETURN_CATEGORY_ID"),
                getIntent().getStringExtra("EXTRA_RETURN_FOLLOW_UP"),
                getIntent().getStringExtra("EXTRA_RETURN_SHOP_CONFIRM_DONE"));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, filterReportFragment);
        ft.commit();
    }
}
