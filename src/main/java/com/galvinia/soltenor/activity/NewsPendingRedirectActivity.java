/*
 * Hosts the pending-redirect fragment, passing it the redirect type (default 0) and the redirect
 * id from the intent, and closes without an exit animation.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.NewsPendingRedirectFragment;
import com.galvinia.soltenor.util.NotificationRedirectionHandler;
import com.hkgcommunity.R;

public class NewsPendingRedirectActivity extends SecureBaseActivity {
	
	@Override
	protected void initContentViews() {
		setContentView(R.layout.activity_fragment_container);
		Fragment f = NewsPendingRedirectFragment.newInstance(getIntent().getIntExtra("EXTRA_REDIRECT_TYPE", 0), (NotificationRedirectionHandler.RedirectId) getIntent().getSerializableExtra("EXTRA_REDIRECT_ID"));
		FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
		tx.replace(R.id.content_fragment_frame, f);
		tx.commit();
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}
}
