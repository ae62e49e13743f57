/*
 * Lets the user choose an identity-verification method. A button is shown for each method listed
 * in the intent, and each button opens its own screen. An absent or empty list sends the user
 * straight to the OTP screen and closes this one.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;

import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;

import java.util.List;

public class AaCommVerifyIdActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {

    AaCommToolbar mToolbar;
    View mPermitBtn;
    View mOctopusBtn;

    void onAraPermitBtnClick() {
        Intent intent = new Intent(this, AaCommAraPermitActivity.class);
        startActivity(intent);
    }

    void onOctopusBtnClick() {
        Intent intent = new Intent(this, AaCommOctopusActivity.class);
        startActivity(intent);
    }

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_verify_id);

        ButterKnife.bind(this);

        mToolbar.setListener(this);
        // The back icon is added at index 0, which is the index onButtonClick treats as back.
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);

        List<String> availableMethods = getIntent().getStringArrayListExtra("EXTRA_AVAILABLE_METHODS");
        // Each known name reveals one button and unknown names are ignored; for example,
        // ["airport_octopus"] reveals only the Octopus button.
        if (availableMethods != null && !availableMethods.isEmpty()) {
            if (availableMethods.contains("ara_permit")) {
                mPermitBtn.setVisibility(View.VISIBLE);
            }
            if (availableMethods.contains("airport_octopus")) {
                mOctopusBtn.setVisibility(View.VISIBLE);
            }
        } else {
            Intent intent = new Intent(this, AaCommOtpActivity.class);
            startActivity(intent);

            finish();
        }
    }

    @Override
    public void onButtonClick(int idx) {
        if (idx == 0) {
            finish();
        }
    }

}
