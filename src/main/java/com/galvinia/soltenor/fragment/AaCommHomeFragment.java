package com.galvinia.soltenor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Tab 0 of AaCommMainScreenActivity: the post list of all categories (AaCommPostListFragment with
 * CATE_ID_ALL), kept as a child fragment.
 */
public class AaCommHomeFragment extends BaseDisposableFragment {

    private FrameLayout mContentFrame;

    public static AaCommHomeFragment newInstance() {
        Bundle args = new Bundle();
        AaCommHomeFragment fragment = new AaCommHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentFrame = new FrameLayout(inflater.getContext());
        mContentFrame.setId(View.generateViewId());
        return mContentFrame;
    }

    @Override
    protected void initUi() {
        if (getChildFragmentManager().findFragmentById(mContentFrame.getId()) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(mContentFrame.getId(), AaCommPostListFragment.newInstance("CATE_ID_ALL"))
                    .commitAllowingStateLoss();
        }
    }
}
