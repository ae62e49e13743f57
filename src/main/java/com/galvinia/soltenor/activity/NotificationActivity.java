/*
 * Receives a notification tap, reads the redirect type, the target id, the sub-module id and the
 * URL from the intent, and hands them with itself to the push hook to handle. No layout is set,
 * and finish closes with no transition animation.
 */
package com.galvinia.soltenor.activity;

import android.app.Activity;
import android.os.Bundle;

import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.PushHook;
import com.galvinia.soltenor.util.NotificationRedirectionHandler;

public class NotificationActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The redirect type defaults to 0, and the other extras are null when absent.
		final int type = getIntent().getIntExtra("EXTRA_REDIRECT_TYPE", 0);
		final NotificationRedirectionHandler.RedirectId id = (NotificationRedirectionHandler.RedirectId) getIntent().getSerializableExtra("EXTRA_REDIRECT_TARGET_ID");
		final String subModuleId = getIntent().getStringExtra("EXTRA_MODULE");
		final String href = getIntent().getStringExtra("EXTRA_URL");
		((PushHook) HookRegistry.createHook("PUSH")).handleNotificationTap(this, type, id, subModuleId, href);
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}
}
