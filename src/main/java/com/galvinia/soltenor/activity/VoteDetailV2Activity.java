/*
 * Shows a VoteDetailV2Fragment in the shared container layout for a vote message id, vote id and
 * result-mode flag from the intent.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.VoteDetailV2Fragment;
import com.hkgcommunity.R;

public class VoteDetailV2Activity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);
        //disable window background
        getWindow().setBackgroundDrawable(null);
        // Result mode defaults to false; missing ids arrive as null.
        VoteDetailV2Fragment voteDetailV2Fragment = VoteDetailV2Fragment.newInstance(
                getIntent().getStringExtra("EXTRA_VOTE_MESSAGE_ID"),
                getIntent().getStringExtra("EXTRA_VOTE_ID"),
                getIntent().getBooleanExtra("EXTRA_RESULT_MODE", false));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, voteDetailV2Fragment);
        ft.commit();
    }
}
