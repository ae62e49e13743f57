package com.galvinia.soltenor.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvinia.soltenor.fragment.NewsFragment;
import com.hkgcommunity.R;

/**
 * The news of one ideas crowdsourcing category (opened from AaIdeasCrowdsourcingFragment with the
 * category's title and news chat id).
 */
public class AaNewsCategoryActivity extends SecureBaseActivity {

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_fragment_container);

        Fragment f = new CategoryNewsFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_AA_NEWS_CATEGORY_TITLE", getIntent().getStringExtra("EXTRA_AA_NEWS_CATEGORY_TITLE"));
        args.putString("EXTRA_AA_NEWS_CATEGORY_CHAT_ID", getIntent().getStringExtra("EXTRA_AA_NEWS_CATEGORY_CHAT_ID"));
        f.setArguments(args);
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.content_fragment_frame, f);
        tx.commit();
    }

    /**
     * The news list kept to the category's chat, standalone with its own back button.
     */
    public static class CategoryNewsFragment extends NewsFragment {

        @Override
        protected String getTitle() {
            return getArguments().getString("EXTRA_AA_NEWS_CATEGORY_TITLE");
        }

        @Override
        protected String getSearchText() {
            return getArguments().getString("EXTRA_AA_NEWS_CATEGORY_CHAT_ID");
        }

        @Override
        protected boolean isStandalone() {
            return true;
        }
    }
}
