/*
 * Hosts the internal web-view fragment for the intent's URL and title. The
 * EXTRA_USE_CUSTOM_TOOLBAR flag selects a layout without the activity toolbar and is also passed
 * to the fragment, together with the tab-popup flag. Both flags default to false.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.GeneralInternalWebViewFragment;
import com.hkgcommunity.R;

public class GeneralInternalWebViewActivity extends SecureBaseActivity {
	@Override
	protected void initContentViews() {
		boolean callerIsActivity = getIntent().getBooleanExtra("EXTRA_USE_CUSTOM_TOOLBAR", false);
		// When the flag is set, the activity draws no toolbar of its own and the fragment receives
		// true.
		setContentView(callerIsActivity ? R.layout.activity_fragment_container_no_toolbar : R.layout.activity_fragment_container);

        GeneralInternalWebViewFragment fragment = GeneralInternalWebViewFragment.newInstance(getIntent().getStringExtra("EXTRA_WEB_URL"), getIntent().getStringExtra("EXTRA_TITLE"), callerIsActivity, getIntent().getBooleanExtra("EXTRA_IS_TAB_POPUP", false));
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.content_fragment_frame, fragment);
		ft.commit();
	}
}
