/*
 * Shows the detail fragment for one planogram report, identified by the report id extra, in the
 * standard fragment container.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.PlanogramDetailFragment;
import com.hkgcommunity.R;

public class PlanogramDetailActivity extends SecureBaseActivity {
	
	@Override
	protected void initContentViews() {
		setContentView(R.layout.activity_fragment_container);

		// A missing report id reaches the fragment as null.
		Fragment f = PlanogramDetailFragment.newInstance(getIntent().getStringExtra("EXTRA_PLANOGRAM_REPORT_ID"));
		FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
		tx.replace(R.id.content_fragment_frame, f);
		tx.commit();
	}
}
