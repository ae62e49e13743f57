/*
 * Hosts the workflow filter screen. It loads the fragment container layout and puts a
 * WorkflowFilterFragment, built from the filter and target type id in the intent extras, into the
 * content frame. replace removes any fragment already in that frame.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.WorkflowFilterFragment;
import com.galvinia.soltenor.util.WorkflowFilter;
import com.hkgcommunity.R;

public class WorkflowFilterActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        //embed WorkflowFilterFragment
        WorkflowFilterFragment workflowFilterFragment = WorkflowFilterFragment.newInstance((WorkflowFilter) getIntent().getSerializableExtra("EXTRA_WORKFLOW_FILTER"), getIntent().getStringExtra("EXTRA_TARGET_TYPE_ID"));
        FragmentTransaction fragManager = getSupportFragmentManager().beginTransaction();
        fragManager.replace(R.id.content_fragment_frame, workflowFilterFragment);
        fragManager.commit();
    }
}
