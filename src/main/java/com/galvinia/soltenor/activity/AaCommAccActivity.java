/*
 * Shows one fragment below a toolbar whose single button closes the screen. setupContent inflates
 * the layout, binds mToolbar through ButterKnife, registers this activity as the toolbar listener,
 * then swaps a new fragment into the frame.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.galvinia.soltenor.fragment.AaCommHkiaFragment;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;

public class AaCommAccActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {

    AaCommToolbar mToolbar;

    @Override protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_acc);
        ButterKnife.bind(this);

        mToolbar.setListener(this);
        mToolbar.setShowDivider(true);
        // Index 0 is the value onButtonClick matches to call finish; any other index is ignored.
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);

        AaCommHkiaFragment hkiaFragment = AaCommHkiaFragment.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.aa_comm_acc_fragment_frame, hkiaFragment);
        ft.commit();
    }

    @Override public void onButtonClick(int index) {
        switch (index) {
        case 0:
            finish();
            break;
        }
    }
}
