/*
 * Hosts ChangeLanguageFragment in the shared fragment container, passing on the intent's
 * EXTRA_LANGUAGE_CHANGED flag (false when absent); replace swaps out any fragment already in the
 * frame.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ChangeLanguageFragment;
import com.hkgcommunity.R;

public class ChangeLanguageActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        ChangeLanguageFragment fragment = ChangeLanguageFragment.newInstance(
                this.getIntent().getBooleanExtra("EXTRA_LANGUAGE_CHANGED", false));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame,fragment);
        transaction.commit();
    }
}
