/*
 * Hosts AaCommJargonFragment. setupContent sets the layout and commits a transaction that puts a
 * new fragment instance into the aa_comm_jargon_fragment_frame container, replacing any fragment
 * already there.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.galvinia.soltenor.fragment.AaCommJargonFragment;
import com.hkgcommunity.R;

public class AaCommJargonBusterActivity extends SoltenorBaseActivity {

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_jargon_buster);
        ButterKnife.bind(this);

        AaCommJargonFragment f = AaCommJargonFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.aa_comm_jargon_fragment_frame, f);
        transaction.commit();
    }
}
