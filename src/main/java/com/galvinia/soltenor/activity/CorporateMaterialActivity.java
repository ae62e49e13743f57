/*
 * Hosts CorporateMaterialFragment in the generic fragment container. The fragment is built from
 * the folder being viewed and a sort method taken from the launching intent, then placed with a
 * replace transaction.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.CorporateMaterialFragment;
import com.hkgcommunity.R;

public class CorporateMaterialActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        this.setContentView(R.layout.activity_fragment_container);

        // A missing sort method defaults to 0; a missing folder reaches the fragment as null.
        CorporateMaterialFragment materialFragment = CorporateMaterialFragment.newInstance(
                getIntent().getStringExtra("EXTRA_VIEWING_FOLDER"),
                getIntent().getIntExtra("EXTRA_SORT_METHOD", 0));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_fragment_frame, materialFragment);
        fragmentTransaction.commit();
    }
}
