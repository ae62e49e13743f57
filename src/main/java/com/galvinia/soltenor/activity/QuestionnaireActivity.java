/*
 * Passes the EXTRA_TARGET_QUESTIONNAIRE_ID extra to a new QuestionnaireFragment and places that
 * fragment in the shared container.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.QuestionnaireFragment;
import com.hkgcommunity.R;

/**
 * Activity is used to display Questionnaire details
 */
public class QuestionnaireActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        // The id is null when the extra is missing, and the fragment receives it unchecked.
        final QuestionnaireFragment questionnaireFragment = QuestionnaireFragment.newInstance(
            getIntent().getStringExtra("EXTRA_TARGET_QUESTIONNAIRE_ID"));

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame, questionnaireFragment);
        transaction.commit();
    }

}
