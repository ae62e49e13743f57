/*
 * Shows a VoteDetailV2OptionDetailFragment in the shared container layout, opened on an initial
 * option with the already selected option ids and two mode flags.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.VoteDetailV2OptionDetailFragment;
import com.hkgcommunity.R;

public class VoteDetailV2OptionDetailActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        // Read-only and result modes both default to false; a missing option id or selection list
        // arrives as null. The argument order must match newInstance.
        VoteDetailV2OptionDetailFragment voteDetailV2OptionDetailFragment = VoteDetailV2OptionDetailFragment.newInstance(
                getIntent().getStringExtra("EXTRA_INIT_OPTION_ID"),
                getIntent().getStringArrayListExtra("EXTRA_SELECTED_OPTION_IDS"),
                getIntent().getBooleanExtra("EXTRA_IS_READ_ONLY_MODE", false),
                getIntent().getBooleanExtra("EXTRA_IS_RESULT_MODE", false));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, voteDetailV2OptionDetailFragment);
        ft.commit();
    }


}
