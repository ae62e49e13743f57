/*
 * Hosts the workflow signature fragment in a fragment container layout without a toolbar. The
 * fragment gets the image URI string from the intent extra, and a missing extra reaches it as
 * null.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.WorkflowSignatureFragment;
import com.hkgcommunity.R;

public class WorkflowSignatureActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container_no_toolbar);

        //embed WorkflowSignatureFragment
        WorkflowSignatureFragment workflowSignatureFragment = WorkflowSignatureFragment.newInstance(getIntent().getStringExtra("EXTRA_IMAGE_URI"));
        FragmentTransaction fragManager = getSupportFragmentManager().beginTransaction();
        fragManager.replace(R.id.content_fragment_frame, workflowSignatureFragment);
        fragManager.commit();
    }
}
