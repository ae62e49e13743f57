/*
 * Shows a TrainingQuizOptionFragment in the shared container layout for the material id passed in
 * the intent.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.TrainingQuizOptionFragment;
import com.hkgcommunity.R;

public class TrainingQuizOptionActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        // A missing EXTRA_MATERIAL_ID arrives at the fragment as null.
        TrainingQuizOptionFragment mTrainingQuizOptionFragment = TrainingQuizOptionFragment.newInstance(getIntent().getStringExtra("EXTRA_MATERIAL_ID"));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, mTrainingQuizOptionFragment);
        ft.commit();
    }
}
