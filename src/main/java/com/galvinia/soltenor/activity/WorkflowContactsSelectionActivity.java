/*
 * Shows a WorkflowContactsSelectionFragment in the shared container layout, configured with
 * selection mode, group filter, title and user ids to leave out.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.WorkflowContactsSelectionFragment;
import com.hkgcommunity.R;

public class WorkflowContactsSelectionActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {

        setContentView(R.layout.activity_fragment_container);
        // Multiple select defaults to false, so single selection applies unless the caller asks
        // otherwise; absent lists and the title arrive as null.
        WorkflowContactsSelectionFragment mWorkflowContactsSelectionFragment = WorkflowContactsSelectionFragment.newInstance(getIntent().getBooleanExtra("EXTRA_IS_MULTIPLE_SELECT", false),
                getIntent().getStringArrayListExtra("EXTRA_FILTER_USER_GROUP_IDS"),
                getIntent().getStringExtra("EXTRA_TOOLBAR_TITLE"),
                getIntent().getStringArrayListExtra("EXTRA_EXCLUDE_USER_IDS"));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, mWorkflowContactsSelectionFragment);
        ft.commit();
    }
}
