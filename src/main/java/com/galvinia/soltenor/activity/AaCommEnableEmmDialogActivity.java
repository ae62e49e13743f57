/*
 * Shows a confirmation dialog with no layout for turning on the EMM app switch. Confirming stores
 * the enabled flag through EmmSwitcher and refreshes its floating view; either choice then
 * finishes the activity.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.EmmSwitcher;
import com.hkgcommunity.R;

public class AaCommEnableEmmDialogActivity extends SoltenorBaseActivity {

    @Override
    protected void setupContent() {

        // Do not call setContentView. No need to show anything.

        new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_emm_enable_title))
                .setPositiveText(getString(R.string.aa_comm_emm_enable_confirm))
                .setPositiveListener(view -> onEnableConfirmed(view))
                .setNegativeText(getString(R.string.aa_comm_emm_enable_cancel))
                .setNegativeListener(view -> onEnableCancelled(view))
                .create()
                .show();
    }

    private void onEnableConfirmed(View view) {
        EmmSwitcher.setAppSwitchEnabled(this, true);
        EmmSwitcher.updateFloatingView(this);
        finish();
    }

    private void onEnableCancelled(View view) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations means dismissing the dialog also closes this invisible
        // host with no visible transition.
        overridePendingTransition(0, 0);
    }
}
