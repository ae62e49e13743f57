package com.galvinia.soltenor.activity;

import androidx.fragment.app.n;

import com.galvinia.soltenor.fragment.ForwardMessageFragment;
import com.hkgcommunity.R;

public class ForwardMessageActivity extends SecureBaseActivity {

	@Override
	protected void initContentViews() {
		setContentView(R.layout.activity_fragment_container);

		// The extra must be a ForwardChatroomItems: any other Serializable throws
		// ClassCastException here, and a missing one passes null.
		ForwardMessageFragment fmf = ForwardMessageFragment.newInstance((ForwardMessageFragment.ForwardChatroomItems)getIntent().getSerializableExtra("EXTRA_CHATROOM_ITEMS"));
        n ft = getSupportFragmentManager().a();
        ft.b(R.id.content_fragment_frame, fmf);
        ft.c();
	}
}
