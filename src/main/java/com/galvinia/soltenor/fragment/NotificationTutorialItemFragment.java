/*
 * Shows one tutorial card: an image resource, a title and a description. newInstance stores them
 * in the arguments bundle, onCreateView inflates and binds the card views, and onActivityCreated
 * copies the arguments into those views. onDestroyView clears the bound views again.
 */
package com.galvinia.soltenor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class NotificationTutorialItemFragment extends Fragment {

    ImageView mImageView;
    TextView mTitleTextView;
    TextView mDescTextView;

    /**
     * Keeps the card's content in the arguments bundle rather than in fields, so it is still there
     * when the fragment is recreated from saved state.
     */
    public static NotificationTutorialItemFragment newInstance(int imageRes, String title, String desc) {
        NotificationTutorialItemFragment fragment = new NotificationTutorialItemFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_IMAGE_RES", imageRes);
        args.putString("EXTRA_TITLE_TEXT", title);
        args.putString("EXTRA_DESC_TEXT", desc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_notification_tutorial_card_item, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mImageView.setImageResource(getArguments().getInt("EXTRA_IMAGE_RES"));
        mTitleTextView.setText(getArguments().getString("EXTRA_TITLE_TEXT"));
        mDescTextView.setText(getArguments().getString("EXTRA_DESC_TEXT"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
