package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvinia.soltenor.activity.AaCommFilterActivity;
import com.galvinia.soltenor.activity.AaCommSearchActivity;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmCategory;
import com.galvinia.soltenor.ui.AaCommHomeFilterBtn;
import com.galvinia.soltenor.ui.AaCommMainToolbar;
import com.hkgcommunity.R;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Tab 0 of AaCommMainScreenActivity: a toolbar with the post search, a row of the user's topics
 * ("all" first, then the topics with an order, as the manage-topic screen orders them) with the
 * post filter, and the chosen topic's posts (AaCommPostListFragment, CATE_ID_ALL at first) as a
 * child fragment.
 */
public class AaCommHomeFragment extends BaseDisposableFragment implements AaCommMainToolbar.ToolbarListener {

    private FrameLayout mContentFrame;
    private LinearLayout mTopicLayout;
    private Realm realm;
    private RealmResults<AaCommRealmCategory> topics;
    private String currentTopicId = "CATE_ID_ALL";
    private String currentTopicName;
    private int mContentFrameId;

    public static AaCommHomeFragment newInstance() {
        Bundle args = new Bundle();
        AaCommHomeFragment fragment = new AaCommHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        AaCommMainToolbar toolbar = new AaCommMainToolbar(inflater.getContext());
        toolbar.setId(R.id.aa_comm_home_toolbar);
        toolbar.setTitle(R.string.aa_comm_home_toolbar_title);
        toolbar.addButton(0, R.drawable.aa_comm_toolbar_search);
        toolbar.setListener(this);
        root.addView(toolbar);
        LinearLayout topicBar = new LinearLayout(inflater.getContext());
        HorizontalScrollView topicScroll = new HorizontalScrollView(inflater.getContext());
        mTopicLayout = new LinearLayout(inflater.getContext());
        topicScroll.addView(mTopicLayout);
        topicBar.addView(topicScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        AaCommHomeFilterBtn filterBtn = new AaCommHomeFilterBtn(inflater.getContext());
        filterBtn.setDotVisible(false).setListener(this::openFilter);
        topicBar.addView(filterBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(topicBar);
        mContentFrame = new FrameLayout(inflater.getContext());
        if (savedInstanceState != null && savedInstanceState.containsKey("aa_comm_home_content_id")) {
            mContentFrameId = savedInstanceState.getInt("aa_comm_home_content_id");
        }
        if (mContentFrameId == 0) {
            mContentFrameId = View.generateViewId();
        }
        mContentFrame.setId(mContentFrameId);
        root.addView(mContentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    protected void initUi() {
        if (getChildFragmentManager().findFragmentById(mContentFrame.getId()) == null) {
            showTopic("CATE_ID_ALL", null);
        }
        realm = AaCommRealmProvider.openAaCommRealm(requireContext());
        topics = realm.where(AaCommRealmCategory.class).isNotNull("order").sort("order").findAllAsync();
        topics.addChangeListener((results, changeSet) -> showTopicTabs(results));
    }

    private void showTopicTabs(RealmResults<AaCommRealmCategory> results) {
        if (mTopicLayout == null) {
            return;
        }
        mTopicLayout.removeAllViews();
        for (AaCommRealmCategory topic : results) {
            TextView tab = new TextView(requireContext());
            String id = topic.getEmail();
            String name = topic.getFirstName();
            tab.setText(name);
            tab.setPadding(24, 16, 24, 16);
            tab.setSelected(id.equals(currentTopicId));
            tab.setOnClickListener(v -> showTopic(id, name));
            mTopicLayout.addView(tab);
        }
    }

    private void showTopic(String topicId, String topicName) {
        currentTopicId = topicId;
        currentTopicName = topicName;
        getChildFragmentManager().beginTransaction()
                .replace(mContentFrame.getId(), AaCommPostListFragment.newInstance(topicId))
                .commitAllowingStateLoss();
        for (int i = 0; i < mTopicLayout.getChildCount(); i++) {
            mTopicLayout.getChildAt(i).setSelected(((TextView) mTopicLayout.getChildAt(i)).getText().toString().equals(topicName));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mContentFrameId != 0) {
            outState.putInt("aa_comm_home_content_id", mContentFrameId);
        }
    }

    @Override
    public void onMainToolbarBtnClick(int buttonId) {
        startActivity(new Intent(requireContext(), AaCommSearchActivity.class));
    }

    private void openFilter() {
        Intent intent = new Intent(requireContext(), AaCommFilterActivity.class);
        intent.putExtra("EXTRA_CURRENT_TOPIC", currentTopicName);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (topics != null) {
            topics.removeAllChangeListeners();
        }
        if (realm != null) {
            realm.close();
        }
        mTopicLayout = null;
    }
}
