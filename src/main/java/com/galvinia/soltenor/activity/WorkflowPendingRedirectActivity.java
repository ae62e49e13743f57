/*
 * Hosts a WorkflowPendingRedirectFragment for the form id passed in the intent, placed in the
 * content frame of the fragment container layout. The activity closes without an exit animation.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.WorkflowPendingRedirectFragment;
import com.hkgcommunity.R;

public class WorkflowPendingRedirectActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        //embed WorkflowPendingRedirectFragment
        WorkflowPendingRedirectFragment workflowPendingRedirectFragment = WorkflowPendingRedirectFragment.newInstance(getIntent().getStringExtra("EXTRA_REDIRECT_FORM_ID"));
        FragmentTransaction fragManager = getSupportFragmentManager().beginTransaction();
        fragManager.replace(R.id.content_fragment_frame, workflowPendingRedirectFragment);
        fragManager.commit();
    }

    @Override
    public void finish() {
        // Passing 0 for both animations right after finish makes the activity close with no
        // transition.
        super.finish();
        overridePendingTransition(0, 0);
    }

}
