/*
 * Shows a SchedulerWeekViewFragment for the scheduler id in EXTRA_SCHEDULER_ID, placed in the
 * shared container; unlike the month view, no start period is passed.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.SchedulerWeekViewFragment;
import com.hkgcommunity.R;

public class SchedulerWeekViewActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        final SchedulerWeekViewFragment schedulerWeekViewFragment =
            SchedulerWeekViewFragment.newInstance(getIntent().getStringExtra("EXTRA_SCHEDULER_ID"));

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame, schedulerWeekViewFragment);
        transaction.commit();
    }
}
