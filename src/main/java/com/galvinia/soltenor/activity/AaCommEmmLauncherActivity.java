/*
 * Hands off straight to StartUpActivity: it inflates its layout, starts the start-up screen
 * without a transition animation and finishes itself, so it does not stay in the back stack.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommEmmLauncherActivity extends SoltenorBaseActivity {

    @Override
    protected void setupContent() {

        setContentView(R.layout.activity_aa_comm_emm_launcher);
        ButterKnife.bind(this);

        launchStartUp();
    }

    private void launchStartUp() {
        startActivity(new Intent(this, StartUpActivity.class));
        overridePendingTransition(0, 0);
        finish();
    }
}
