package com.galvinia.soltenor.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ImageViewerPagerFragment;
import com.hkgcommunity.R;

public class NewCorporateMaterialImageViewerActivity extends SecureBaseActivity {
	
	@Override
	protected void initContentViews() {
		setContentView(R.layout.activity_fragment_container);

		// Forwards the image URIs, the title, the watermark opt-out (default false) and the start
		// position (default 0) to ImageViewerPagerFragment.
		Fragment f = ImageViewerPagerFragment.newInstance(getIntent().getStringArrayListExtra("EXTRA_IMAGE_URIS"), getIntent().getStringExtra("EXTRA_TITLE"), getIntent().getBooleanExtra("EXTRA_FORCE_DISABLE_WATERMARK", false), getIntent().getIntExtra("EXTRA_INIT_POS", 0));
		FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
		tx.replace(R.id.content_fragment_frame, f);
		tx.commit();
	}
}
