/*
 * Shows ChangePasswordFragment in the shared fragment container layout, using replace so any
 * fragment already in that frame is swapped out.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ChangePasswordFragment;
import com.hkgcommunity.R;

public class ChangePasswordActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        ChangePasswordFragment fragment = ChangePasswordFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame,fragment);
        transaction.commit();
    }
}
