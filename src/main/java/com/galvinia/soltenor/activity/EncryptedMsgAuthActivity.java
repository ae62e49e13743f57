/*
 * Shows a password-input fragment in a container layout that has no toolbar. The fragment is built
 * from the intent's user name and chatroom id.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.EncryptedMsgAuthFragment;
import com.galvinia.soltenor.fragment.InputPasswordFragment;
import com.hkgcommunity.R;

public class EncryptedMsgAuthActivity extends SecureBaseActivity {

	@Override
	protected void initContentViews() {
		setContentView(R.layout.activity_fragment_container_no_toolbar);

		// The factory's return type is the base InputPasswordFragment, so only that type's
		// contract is relied on here.
		InputPasswordFragment ipf = EncryptedMsgAuthFragment.performLogin(getIntent().getStringExtra("EXTRA_USER_NAME"), getIntent().getStringExtra("EXTRA_CHATROOM_ID"));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, ipf);
        ft.commit();
	}
}
