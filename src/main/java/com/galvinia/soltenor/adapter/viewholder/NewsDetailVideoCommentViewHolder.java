/*
 * Shows a comment whose first attachment is a video, as a thumbnail with a play-or-download
 * action, a linear progress bar and a circular one. bindView loads the thumbnail, then sets the
 * linear bar, then the action layer, then the circle. The later two steps read the bar's
 * visibility and progress set just before, so this order matters. Whether the file is downloaded
 * is decided by checking that its cache file exists. A tap on the action layer opens the cached
 * file or queues a DownloadFileJob, and does nothing while liked is true.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.dataitem.NewsAttachmentItem;
import com.galvinia.soltenor.adapter.dataitem.NewsDetailCommentItem;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.job.DownloadFileJob;
import com.galvinia.soltenor.ui.transform.BlurTransformation;
import com.galvinia.soltenor.ui.transform.WatermarkTransformation;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class NewsDetailVideoCommentViewHolder extends BaseNewsDetailCommentViewHolder {
    private WatermarkTransformation transform;
    private BlurTransformation progressTransform;

    ImageView mMediaImageView;
    ProgressBar mProgressBar;
    View mActionLayer;
    ImageView mActionImageView;
    TextView mSizeTextView;
    View mCircleProgressBar;
    TextView mContentTextView;

    @Override
    protected void onViewInflated() {
        super.onViewInflated();

        // Both transforms are created once here and reused by every bind. The blur is added to the
        // request only when liked is true.
        transform = new WatermarkTransformation(14);
        progressTransform = new BlurTransformation();
        mContentTextView.setVisibility(View.GONE);
    }

    @Override
    public void bindView() {
        super.bindView();

        createQueryHandler();
        updateBackground();
        loadLikeIcon();
        createAdapter();
    }

    private void createAdapter() {
        // updateBackground sets progress only when it shows the bar, so a hidden bar keeps its
        // last progress. The circle shows when liked is true and that progress is 0 or less.
        if(getData().liked && mProgressBar.getProgress() <= 0) {
            mCircleProgressBar.setVisibility(View.VISIBLE);
        } else
            mCircleProgressBar.setVisibility(View.GONE);
    }

    private void createQueryHandler() {
        final RequestCreator requestCreator = Picasso.with(getItemView().getContext())
                .load(updateDraftInput().fileName)
                .transform(transform)
                .resizeDimen(R.dimen.chatroom_item_media_thumbnail_width, R.dimen.chatroom_item_media_thumbnail_height)
                .placeholder(R.drawable.chatroom_img_placeholder)
                .centerCrop();
        if(getData().liked)
            requestCreator.transform(progressTransform);
        requestCreator.into(mMediaImageView);
    }

    private void loadLikeIcon() {
        final boolean hasDownloaded = updateReplyList();
        // The cache check picks the play or download icon. It also hides the size text, which
        // shows localPath, once the file is cached.
        mActionImageView.setImageResource(hasDownloaded ? R.drawable.chatroom_play : R.drawable.chatroom_download);
        mSizeTextView.setText(updateDraftInput().localPath);
        mSizeTextView.setVisibility(hasDownloaded ? View.GONE : View.VISIBLE);
        // Hidden while pending, or while a download is in progress
        final boolean hideActionLayer = getData().liked || !(hasDownloaded || mProgressBar.getVisibility() != View.VISIBLE);
        mActionLayer.setVisibility(hideActionLayer ? View.GONE : View.VISIBLE);

    }

    private void updateBackground() {
        final Integer count = getPendingCounts().get(updateDraftInput().attachmentId);
        // The bar hides when liked is false and the file is cached, or when no non-negative count
        // exists. For example, liked false, not cached and a count of 30 shows the bar at 30.
        if((!getData().liked && updateReplyList()) || (count == null || count < 0)) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(count);
        }
    }

    private NewsAttachmentItem updateDraftInput() {
        return getData().getAttachments().get(0);
    }

    private boolean updateReplyList() {
        // A new cache File is built from attachmentId and type on each call, so each bind and tap
        // checks existence afresh.
        return FileMediaUtils.getCacheFile(getItemView().getContext(), updateDraftInput().attachmentId, updateDraftInput().type).exists();
    }

    void onActionLayerClick() {
        if(getData().liked)
            return;
        if(updateReplyList()) {
            Attachment.openAttachment(getItemView().getContext(), updateDraftInput().type, updateDraftInput().attachmentId, "", 1);
        } else {
            // The download is queued in the background on the app's job manager, and the row's
            // views are not changed here.
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new DownloadFileJob(updateDraftInput().attachmentId, updateDraftInput().type));
        }
    }

    boolean onActionLayerLongClick() {
        return onItemLongClick();
    }

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_news_detail_media_comment_item;
    }

}
