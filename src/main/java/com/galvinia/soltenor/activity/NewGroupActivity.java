/*
 * Hosts the new-group fragment, which takes no arguments, in the standard fragment container.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.NewGroupFragment;
import com.hkgcommunity.R;

public class NewGroupActivity extends SecureBaseActivity {
	
	@Override
	protected void initContentViews() {
		setContentView(R.layout.activity_fragment_container);
		
		Fragment f = NewGroupFragment.newInstance();
		FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
		tx.replace(R.id.content_fragment_frame, f);
		// commit only schedules the transaction, so the fragment attaches after this method
		// returns.
		tx.commit();
	}

}
