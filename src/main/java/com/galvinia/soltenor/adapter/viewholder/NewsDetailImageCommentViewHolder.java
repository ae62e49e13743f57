/*
 * Shows a comment whose first attachment is an image. bindView loads that attachment's fileName
 * through Picasso with a watermark transform and a placeholder. It shows a progress bar from
 * getPendingCounts while liked is true, and sets the caption from authorName. The Picasso load
 * uses the transform created in onViewInflated. Tapping the image opens NewsImageViewerActivity
 * with one URL and one caption, unless liked is true.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvinia.soltenor.activity.NewsImageViewerActivity;
import com.galvinia.soltenor.adapter.dataitem.NewsAttachmentItem;
import com.galvinia.soltenor.adapter.dataitem.NewsDetailCommentItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.ui.transform.WatermarkTransformation;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewsDetailImageCommentViewHolder extends BaseNewsDetailCommentViewHolder {

    private WatermarkTransformation transform;

    ImageView mMediaImageView;
    ProgressBar mProgressBar;
    View mActionLayer;
    TextView mContentTextView;

    @Override
    protected void onViewInflated() {
        super.onViewInflated();

        transform = new WatermarkTransformation(14);
        mActionLayer.setVisibility(View.GONE);
    }

    @Override
    public void bindView() {
        super.bindView();

        createQueryHandler();
        loadLikeIcon();
        createAdapter();
    }

    private void createAdapter() {
        mContentTextView.setText(getData().authorName);
        // An empty or null authorName hides the caption view instead of leaving it blank.
        mContentTextView.setVisibility(TextUtils.isEmpty(getData().authorName) ? View.GONE : View.VISIBLE);
    }

    private void createQueryHandler() {
        Picasso.with(getItemView().getContext())
        .load(updateBackground().fileName)
        .transform(transform)
        .resizeDimen(R.dimen.chatroom_item_media_thumbnail_width, R.dimen.chatroom_item_media_thumbnail_height)
        .placeholder(R.drawable.chatroom_img_placeholder)
        .centerCrop()
        .into(mMediaImageView);
    }

    private void loadLikeIcon() {
        final Integer count = getPendingCounts().get(updateBackground().attachmentId);
        // The bar shows only when liked is true and a non-negative count exists for the
        // attachmentId. For example, a count of 40 shows the bar at progress 40, while a missing
        // entry or -1 hides it.
        if(getData().liked && count != null && count >= 0) {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(count);
        } else
            mProgressBar.setVisibility(View.GONE);
    }

    private NewsAttachmentItem updateBackground() {
        // Every bind and tap reads only the first attachment. get(0) on an empty list throws
        // IndexOutOfBoundsException.
        return getData().getAttachments().get(0);
    }

    void onImageClick() {
        if(getData().liked)
            return;
        final ArrayList<String> photoUrls = new ArrayList<String>(1);
        // The viewer gets a URL built by buildUrl from the attachmentId, not the fileName the
        // thumbnail was loaded from.
        photoUrls.add(ApiHelper.buildUrl(getData().getAttachments().get(0).attachmentId, true));
        final ArrayList<String> photoCaptions = new ArrayList<String>(1);
        photoCaptions.add(getData().authorName);
        Intent intent = new Intent(getItemView().getContext(), NewsImageViewerActivity.class);
        intent.putExtra("EXTRA_IMAGE_URLS", photoUrls);
        intent.putExtra("EXTRA_IMAGE_CAPTIONS", photoCaptions);
        getItemView().getContext().startActivity(intent);

    }

    boolean onImageLongClick() {
        return onItemLongClick();
    }

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_news_detail_media_comment_item;
    }
}
