/*
 * Opens one news message in a fragment and forwards the message id and every display option from
 * the intent: image view, comment scrolling and focus, emoji and attachment switches, jump
 * targets, share data and a title override.
 */
package com.galvinia.soltenor.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.NewsDetailFragment;
import com.hkgcommunity.R;

public class NewsDetailActivity extends SecureBaseActivity {
	
	@Override
	protected void initContentViews() {	
		setContentView(R.layout.activity_fragment_container);

		// With no window background, only the fragment's own views paint the screen.
		getWindow().setBackgroundDrawable(null);

		// When absent, boolean extras default to false and the share type defaults to -1, while
		// string and parcelable extras arrive as null.
		Fragment f = NewsDetailFragment.newInstance(getIntent().getStringExtra("EXTRA_NEWS_MESSAGE_ID"),
			getIntent().getBooleanExtra("EXTRA_DIRECT_VIEW_IMAGE", false),
			getIntent().getBooleanExtra("EXTRA_SCROLL_TO_COMMENT", false),
			getIntent().getBooleanExtra("EXTRA_FOCUS_COMMENT_BOX", false),
			getIntent().getBooleanExtra("EXTRA_IS_FORCE_DISABLE_EMOJI_COMMENT", false),
			getIntent().getStringExtra("EXTRA_JUMP_TO_COMMENT_ID"),
			getIntent().getStringExtra("EXTRA_JUMP_TO_REPLY_ID"),
			getIntent().getIntExtra("EXTRA_SHARE_TYPE", -1),
			getIntent().getStringExtra("EXTRA_SHARE_TEXT"),
			getIntent().getParcelableExtra("EXTRA_SHARE_MEDIA_URI"),
			getIntent().getBooleanExtra("EXTRA_IS_FORCE_HIDE_ATTACHMENT", false),
			getIntent().getStringExtra("EXTRA_OVERRIDE_NEWS_TITLE")
		);
		FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
		tx.replace(R.id.content_fragment_frame, f);
		tx.commit();
	}
}
