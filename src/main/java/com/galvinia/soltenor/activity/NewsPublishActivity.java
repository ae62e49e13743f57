package com.galvinia.soltenor.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.NewsPublishFragment;
import com.hkgcommunity.R;

public class NewsPublishActivity extends SecureBaseActivity {
	
	@Override
	protected void initContentViews() {
		setContentView(R.layout.activity_fragment_container);

		// The fragment takes no arguments, and this activity only hosts it in the shared
		// container.
		Fragment f = NewsPublishFragment.newInstance();
		FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
		tx.replace(R.id.content_fragment_frame, f);
		tx.commit();
	}
}
