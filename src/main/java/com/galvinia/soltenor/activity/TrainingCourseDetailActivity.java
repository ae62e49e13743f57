/*
 * Shows a TrainingCourseDetailFragment in the shared container layout for the course id passed in
 * the intent.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.TrainingCourseDetailFragment;
import com.hkgcommunity.R;

public class TrainingCourseDetailActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        // A missing EXTRA_COURSE_ID arrives at the fragment as null.
        TrainingCourseDetailFragment mTrainingCourseDetailFragment = TrainingCourseDetailFragment.newInstance(getIntent().getStringExtra("EXTRA_COURSE_ID"));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, mTrainingCourseDetailFragment);
        ft.commit();

    }
}
