/*
 * Hosts CorporateMaterialImageViewerFragment in the generic fragment container. The fragment gets
 * a list of image URIs and a title from the launching intent, then is placed with a replace
 * transaction.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.CorporateMaterialImageViewerFragment;
import com.hkgcommunity.R;

public class CorporateMaterialImageViewerActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        this.setContentView(R.layout.activity_fragment_container);

        // The URIs arrive as a string array list extra; either extra that is absent reaches the
        // fragment as null.
        CorporateMaterialImageViewerFragment imageDialog = CorporateMaterialImageViewerFragment.newInstance(
                getIntent().getStringArrayListExtra("EXTRA_IMAGE_URIS"),
                getIntent().getStringExtra("EXTRA_TITLE"));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_fragment_frame, imageDialog);
        fragmentTransaction.commit();
    }
}
