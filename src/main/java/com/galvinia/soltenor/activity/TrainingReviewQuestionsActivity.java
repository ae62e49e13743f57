/*
 * Shows a TrainingReviewQuestionsFragment in the shared container layout for a review mode,
 * material id and quiz id taken from the intent.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.TrainingReviewQuestionsFragment;
import com.hkgcommunity.R;

public class TrainingReviewQuestionsActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        // The review mode defaults to 1 when absent; missing ids arrive as null.
        TrainingReviewQuestionsFragment mTrainingReviewQuestionsFragment = TrainingReviewQuestionsFragment.newInstance(getIntent().getIntExtra("EXTRA_REVIEW_MODE", 1), getIntent().getStringExtra("EXTRA_MATERIAL_ID"), getIntent().getStringExtra("EXTRA_QUIZ_ID"));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, mTrainingReviewQuestionsFragment);
        ft.commit();
    }
}
