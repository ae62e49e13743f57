/*
 * Hosts the fragment returned by QrCodeWebLoginFragment.onNotFound in the shared container,
 * without reading any intent extras.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.QrCodeWebLoginFragment;
import com.hkgcommunity.R;

public class QrCodeWebLoginActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        final QrCodeWebLoginFragment qrCodeWebLoginFragment = QrCodeWebLoginFragment.onNotFound();

        // commit schedules the transaction to run on the main thread later, not immediately.
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_fragment_frame, qrCodeWebLoginFragment);
        transaction.commit();
    }
}
