/*
 * Shows a TrainingQuizQuestionFragment in the shared container layout, configured from six intent
 * extras covering mode, material, tags, limit, quiz and start position.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.TrainingQuizQuestionFragment;
import com.hkgcommunity.R;

public class TrainingQuizQuestionActivity extends SecureBaseActivity {

    //    This activity will pass value to fragment newInstance() method
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        // Defaults when an extra is absent: review mode false, question limit -1, jump index 0;
        // missing strings and the tag list arrive as null. The argument order must match
        // newInstance exactly.
        TrainingQuizQuestionFragment mTrainingQuizQuestionFragment = TrainingQuizQuestionFragment.newInstance(
                getIntent().getBooleanExtra("EXTRA_IS_REVIEW_MODE", false),
                getIntent().getStringExtra("EXTRA_MATERIAL_ID"),
                getIntent().getStringArrayListExtra("EXTRA_QUIZ_SELECTED_TAGS"),
                getIntent().getIntExtra("EXTRA_QUIZ_QUESTION_LIMIT", -1),
                getIntent().getStringExtra("EXTRA_QUIZ_ID"),
                getIntent().getIntExtra("EXTRA_JUMP_TO_FIELD_LIST_INDEX", 0));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, mTrainingQuizQuestionFragment);
        ft.commit();
    }
}
