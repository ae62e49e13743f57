/*
 * Hosts the message-forwarding fragment and hands it the serializable chatroom items taken from
 * the intent.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.ForwardMessageFragment;
import com.hkgcommunity.R;

public class ForwardMessageActivity extends SecureBaseActivity {

	@Override
	protected void initContentViews() {
		setContentView(R.layout.activity_fragment_container);

		// The cast throws ClassCastException if the extra holds another Serializable type. A
		// missing extra passes null to newInstance.
		ForwardMessageFragment fmf = ForwardMessageFragment.newInstance((ForwardMessageFragment.ForwardChatroomItems)getIntent().getSerializableExtra("EXTRA_CHATROOM_ITEMS"));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_fragment_frame, fmf);
        ft.commit();
	}
}
