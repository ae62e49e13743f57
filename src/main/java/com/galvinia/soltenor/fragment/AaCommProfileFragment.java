package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galvinia.soltenor.activity.AaCommBookmarkActivity;
import com.galvinia.soltenor.activity.AaCommOpenAccountInfoActivity;
import com.galvinia.soltenor.job.AaCommGetProfileJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.google.android.material.color.MaterialColors;
import com.hkgcommunity.R;

/**
 * Tab 2 of AaCommMainScreenActivity: refreshes the profile and opens the account info and the
 * bookmarks.
 */
public class AaCommProfileFragment extends BaseDisposableFragment {

    private View mAccountInfoBtn;
    private View mBookmarkBtn;

    public static AaCommProfileFragment newInstance() {
        Bundle args = new Bundle();
        AaCommProfileFragment fragment = new AaCommProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setClickable(true);
        layout.setBackgroundColor(MaterialColors.getColor(layout, android.R.attr.colorBackground));
        mAccountInfoBtn = addButton(layout, R.string.aa_comm_account_info_title);
        mBookmarkBtn = addButton(layout, R.string.aa_comm_bookmark_title);
        return layout;
    }

    private View addButton(LinearLayout layout, int textRes) {
        Button button = new Button(layout.getContext());
        button.setText(textRes);
        button.setOnClickListener(this);
        layout.addView(button);
        return button;
    }

    @Override
    protected void initUi() {
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommGetProfileJob());
    }

    @Override
    public void onClick(View v) {
        if (v == mAccountInfoBtn) {
            startActivity(new Intent(requireContext(), AaCommOpenAccountInfoActivity.class));
        } else if (v == mBookmarkBtn) {
            startActivity(new Intent(requireContext(), AaCommBookmarkActivity.class));
        }
    }
}
