/*
 * Builds a QuestionnaireFormFragment from the EXTRA_QUESTIONNAIRE_ID extra and shows it in the
 * shared container.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.QuestionnaireFormFragment;
import com.hkgcommunity.R;

/**
 * Activity is used to display a Questionnaire and its forms
 */
public class QuestionnaireFormActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        // This key differs from QuestionnaireActivity's EXTRA_TARGET_QUESTIONNAIRE_ID, so callers
        // must use this one; a missing extra passes null.
        final QuestionnaireFormFragment questionnaireFormFragment = QuestionnaireFormFragment.newInstance(
            getIntent().getStringExtra("EXTRA_QUESTIONNAIRE_ID"));

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame, questionnaireFormFragment);
        transaction.commit();
    }

}
