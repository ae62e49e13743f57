/*
 * Shows a TrainingResultFragment in the shared container layout for the material id and quiz id
 * passed in the intent.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.TrainingResultFragment;
import com.hkgcommunity.R;

public class TrainingResultActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        // Either id arrives as null when its extra is absent.
        TrainingResultFragment mTrainingResultFragment = TrainingResultFragment.newInstance(getIntent().getStringExtra("EXTRA_MATERIAL_ID"), getIntent().getStringExtra("EXTRA_QUIZ_ID"));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, mTrainingResultFragment);
        ft.commit();
    }
}
