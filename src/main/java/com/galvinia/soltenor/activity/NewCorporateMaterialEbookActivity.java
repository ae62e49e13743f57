/*
 * Shows the e-book fragment for the book id given in the intent, inside a container layout that
 * has no toolbar.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.NewCorporateMaterialEbookFragment;
import com.hkgcommunity.R;

public class NewCorporateMaterialEbookActivity extends SecureBaseActivity {

	@Override
	protected void initContentViews() {
		setContentView(R.layout.activity_fragment_container_no_toolbar);

		// A missing book id reaches the fragment as null.
		Fragment f = NewCorporateMaterialEbookFragment.newInstance(getIntent().getStringExtra("EXTRA_BOOK_ID"));
		FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
		tx.replace(R.id.content_fragment_frame, f);
		tx.commit();
	}
}
