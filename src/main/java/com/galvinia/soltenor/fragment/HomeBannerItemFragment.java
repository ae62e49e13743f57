/*
 * Shows one banner page and opens a detail screen when it is tapped. newInstance packs the
 * caption, image URL, message id, message type and vote id into the arguments bundle. onCreateView
 * inflates the layout and binds the views, then onActivityCreated fills the caption and loads the
 * image with Picasso. A tap on the root layout reads the same arguments to open either a vote
 * detail or a news detail. Views must be bound before onActivityCreated reads mTextView and
 * mImageView.
 */
package com.galvinia.soltenor.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.galvinia.soltenor.util.SoltenorHelper;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class HomeBannerItemFragment extends Fragment {

    ImageView mImageView;
    TextView mTextView;

    /**
     * Values go into the arguments bundle rather than into fields, so the framework can restore
     * them when it recreates the fragment.
     */
    public static HomeBannerItemFragment newInstance(String desc,
                                                     String imageUrl,
                                                     String newsMessageId,
                                                     int newsMessageType, String voteId) {
        HomeBannerItemFragment fragment = new HomeBannerItemFragment();

        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_DESC", desc);
        bundle.putString("EXTRA_IMAGE_URL", imageUrl);
        bundle.putString("EXTRA_NEWS_MESSAGE_ID", newsMessageId);
        bundle.putInt("EXTRA_NEWS_MESSAGE_TYPE", newsMessageType);
        bundle.putString("EXTRA_NEWS_VOTE_ID", voteId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_home_banner_item, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mTextView.setText(getArguments().getString("EXTRA_DESC"));

        RequestCreator requestCreator;
        // A null or empty URL falls back to the bundled placeholder drawable instead of attempting
        // a network load.
        if (TextUtils.isEmpty(getArguments().getString("EXTRA_IMAGE_URL"))) {
            requestCreator = Picasso.with(getActivity()).load(R.drawable.home_banner_placeholder);
        } else {
            requestCreator = Picasso.with(getActivity()).load(getArguments().getString("EXTRA_IMAGE_URL"));
        }

        // fit() sizes the image to the ImageView's measured size and waits for layout if needed.
        // centerCrop fills the view while keeping the aspect ratio, and RGB_565 uses two bytes per
        // pixel instead of four.
        requestCreator.fit()
                .centerCrop()
                .config(Bitmap.Config.RGB_565)
                .into(mImageView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is gone, so the fragment stops
        // holding views of a destroyed layout.
        ButterKnife.unbind(this);
    }

    /**
     * Called by the binder's click listener. A missing type argument reads as 0, which takes the
     * news-detail branch.
     */
    void onBannerImageClick() {
        String messageId = getArguments().getString("EXTRA_NEWS_MESSAGE_ID");
        int messageType = getArguments().getInt("EXTRA_NEWS_MESSAGE_TYPE");
        // type 9 messages carry a vote id
        if (messageType == 9) {
            String voteId = getArguments().getString("EXTRA_NEWS_VOTE_ID");
            SoltenorHelper.openVoteDetail(getContext(), false, messageId, voteId);
        } else {
            SoltenorHelper.openNewsDetailForMessage(getContext(), messageId, true);
        }
    }
}
