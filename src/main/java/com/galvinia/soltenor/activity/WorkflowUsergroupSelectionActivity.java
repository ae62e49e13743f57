/*
 * Hosts a WorkflowUsergroupSelectionFragment in the content frame of the fragment container
 * layout, configured from the intent. Multiple selection defaults to false when its extra is
 * missing, while the group id list and toolbar title arrive as null if absent.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.WorkflowUsergroupSelectionFragment;
import com.hkgcommunity.R;

public class WorkflowUsergroupSelectionActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        //embed WorkflowUsergroupSelectionFragment
        WorkflowUsergroupSelectionFragment workflowUsergroupSelectionFragment = WorkflowUsergroupSelectionFragment.newInstance(getIntent().getBooleanExtra("EXTRA_IS_MULTIPLE_SELECT", false), getIntent().getStringArrayListExtra("EXTRA_FILTER_USER_GROUP_IDS"), getIntent().getStringExtra("EXTRA_TOOLBAR_TITLE"));
        FragmentTransaction fragManager = getSupportFragmentManager().beginTransaction();
        fragManager.replace(R.id.content_fragment_frame, workflowUsergroupSelectionFragment);
        fragManager.commit();
    }
}
