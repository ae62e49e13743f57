/*
 * Opens a SchedulerMonthViewFragment in the shared container, passing the EXTRA_SCHEDULER_ID and
 * EXTRA_START_YEAR_MONTH extras as they arrive, or null when they are absent.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.SchedulerMonthViewFragment;
import com.hkgcommunity.R;

public class SchedulerMonthViewActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        final SchedulerMonthViewFragment schedulerMonthViewFragment =
            SchedulerMonthViewFragment.newInstance(
                getIntent().getStringExtra("EXTRA_SCHEDULER_ID"),
                getIntent().getStringExtra("EXTRA_START_YEAR_MONTH"));

        // commit queues the swap into content_fragment_frame, and the swap runs after this method
        // returns.
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame, schedulerMonthViewFragment);
        transaction.commit();
    }
}
