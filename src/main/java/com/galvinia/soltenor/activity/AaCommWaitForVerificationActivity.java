package com.galvinia.soltenor.activity;

import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;

/**
 * Tells the user that the verification sent earlier is waiting for review. AaCommLoginRegActivity
 * opens it for a registration still under review, AaCommAccountVerificationActivity for a card not
 * yet verified; its button and the back icon close it.
 */
public class AaCommWaitForVerificationActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_wait_for_verification);
        AaCommToolbar toolbar = findViewById(R.id.aa_comm_wait_for_verification_toolbar);
        toolbar.setListener(this);
        toolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);
        findViewById(R.id.aa_comm_wait_for_verification_ok_btn).setOnClickListener(v -> finish());
    }

    @Override
    public void onButtonClick(int idx) {
        if (idx == 0) {
            finish();
        }
    }
}
