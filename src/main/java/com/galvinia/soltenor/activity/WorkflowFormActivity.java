/*
 * Shows a workflow form by placing a WorkflowFormFragment, built from the serializable form info
 * extra, into the content frame of the fragment container layout. A missing extra is passed on as
 * null.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.WorkflowFormFragment;
import com.galvinia.soltenor.util.WorkflowFormIntentInfo;
import com.hkgcommunity.R;

public class WorkflowFormActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        //embed WorkflowFormFragment
        WorkflowFormFragment workflowFormFragment = WorkflowFormFragment.newInstance((WorkflowFormIntentInfo) getIntent().getSerializableExtra("EXTRA_FORM_INFO"));
        FragmentTransaction fragManager = getSupportFragmentManager().beginTransaction();
        fragManager.replace(R.id.content_fragment_frame, workflowFormFragment);
        fragManager.commit();
    }
}
