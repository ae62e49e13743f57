/*
 * Hosts the calendar screen by inflating its layout and placing a new AaCommCalendarFragment into
 * the frame container in one replace transaction.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.galvinia.soltenor.fragment.AaCommCalendarFragment;
import com.hkgcommunity.R;

public class AaCommCalendarActivity extends SoltenorBaseActivity {

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_calendar);
        ButterKnife.bind(this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AaCommCalendarFragment calendarFragment = AaCommCalendarFragment.newInstance();
        // replace removes any fragment already in the frame before adding this one, so the
        // container holds exactly one calendar fragment.
        transaction.replace(R.id.aa_comm_calendar_fragment_frame, calendarFragment);
        transaction.commit();
    }
}
