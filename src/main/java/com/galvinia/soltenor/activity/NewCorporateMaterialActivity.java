/*
 * Hosts the corporate material fragment in the standard container and passes it the viewing folder
 * id, the target material id and the file-select mode info from the launching intent.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.NewCorporateMaterialFragment;
import com.hkgcommunity.R;

public class NewCorporateMaterialActivity extends SecureBaseActivity {

	@Override
	protected void initContentViews() {
		setContentView(R.layout.activity_fragment_container);
		
		// A missing extra reaches the fragment as null.
		Fragment f = NewCorporateMaterialFragment.newInstance(getIntent().getStringExtra("EXTRA_VIEWING_FOLDER_ID"), getIntent().getStringExtra("EXTRA_TARGET_MATERIAL_ID"), (NewCorporateMaterialFragment.FileSelectModeInfo) getIntent().getSerializableExtra("EXTRA_FILE_SELECT_MODE_INFO"));
		FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
		// replace removes any fragment already in the frame before the new one is added.
		tx.replace(R.id.content_fragment_frame, f);
		tx.commit();
	}
}
