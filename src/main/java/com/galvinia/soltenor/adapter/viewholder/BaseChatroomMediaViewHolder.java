/*
 * Renders a chat row that holds one image or video attachment and handles taps on it. bindView
 * hands off to bindAcknowledgeButton, which reads the first attachment and asks the base holder
 * for its transfer progress, speed and download state. From those values it sets the thumbnail,
 * speed text, size label, progress indicators and action icons. A tap on the action layer opens
 * the image viewer for image rows, or plays or downloads a video, with a Wi-Fi check before
 * fetching anything not yet on the device. The ten view fields are filled and cleared by the
 * generated binder.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.ChatImageViewerActivity;
import com.galvinia.soltenor.activity.GeneralVideoPlayerActivity;
import com.galvinia.soltenor.adapter.dataitem.ChatroomAttachmentItem;
import com.galvinia.soltenor.adapter.dataitem.ChatroomItem;
import com.galvinia.soltenor.job.DownloadFileJob;
import com.galvinia.soltenor.ui.CircleProgressBar;
import com.galvinia.soltenor.util.chatroom.ChatroomItemBuilder;
import com.hkgcommunity.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.apache.commons.io.FileUtils;


public abstract class BaseChatroomMediaViewHolder extends BaseChatroomViewHolder {

    ProgressBar mMediaProgressbar;
    AppCompatImageView mMediaActionImageView;
    TextView mMediaSizeTextView;
    AppCompatImageView mUserActionImageView;
    ProgressBar mMediaCircularProgressBar;
    CircleProgressBar mMediaCircleProgressBar;
    ImageView mMediaThumbImageView;
    TextView mMediaMsgTextView;
    View mMediaMsgLayout;
    TextView mMediaTransferSpeedTextView;

    @Override
    public void bindView() {
        super.bindView();
        bindAcknowledgeButton();
    }

    /**
     * Shows the inline Base64 preview when the attachment carries one, otherwise loads
     * previewImgId through Picasso. The bubble is tinted right after a Base64 decode, or in the
     * Picasso success callback once the image is in place; a failed load leaves the placeholder
     * untinted.
     */
    private void loadThumbnail(ChatroomAttachmentItem attachment, boolean isFound, boolean isImage, boolean isSmallSize) {
        if (!TextUtils.isEmpty(attachment.previewImgBase64)) {
            mMediaThumbImageView.setImageBitmap(
                ChatroomItemBuilder.decodeBase64Thumbnail(getItemView().getContext(), attachment.previewImgBase64)
            );
            if (getTinter() != null) {
                getTinter().applyImageAndBubble(getData(), mMediaThumbImageView, mMediaMsgLayout, mMediaMsgTextView);
            }
        }
        else {
            // Fixed thumbnail dimensions with centre crop; RGB_565 uses half the memory per pixel
            // of ARGB_8888 and has no alpha channel.
            RequestCreator requestCreator = Picasso.with(getItemView().getContext())
                .load(attachment.previewImgId)
                .resizeDimen(R.dimen.chatroom_item_media_thumbnail_width, R.dimen.chatroom_item_media_thumbnail_height)
                .placeholder(R.drawable.chatroom_img_placeholder)
                .config(Bitmap.Config.RGB_565)
                .centerCrop();

            // Both branches apply getSheetHandler(); only this branch also adds
            // getActionHandler().
            if (isFound || (isSmallSize && !isImage)) {
                // With the arguments bindAcknowledgeButton passes, this branch runs when the
                // attachment is transferring, or when the row is a video not yet downloaded. For
                // example, an idle downloaded video or any idle image takes the else branch.
                requestCreator.transform(getActionHandler()).transform(getSheetHandler()).into(mMediaThumbImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (getTinter() != null) {
                            getTinter().applyImageAndBubble(getData(), mMediaThumbImageView, mMediaMsgLayout, mMediaMsgTextView);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
            else {
                requestCreator.transform(getSheetHandler()).into(mMediaThumbImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (getTinter() != null) {
                            getTinter().applyImageAndBubble(getData(), mMediaThumbImageView, mMediaMsgLayout, mMediaMsgTextView);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        }
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Re-applies the tint when the row is recycled, to the same views the thumbnail loads
        // tint.
        getTinter().applyImageAndBubble(getData(), mMediaThumbImageView, mMediaMsgLayout, mMediaMsgTextView);
    }

    private void bindAcknowledgeButton() {
        // Only the first attachment is shown; a null entry returns early and leaves every view as
        // the previous binding set it.
        ChatroomAttachmentItem attachment = getData().getAttachmentItems().get(0);

        if (attachment == null) {
            return;
        }

        int progress = getProgress(attachment.attachmentId);
        float ratio = getRatio(attachment.attachmentId);
        // getProgress returns -1 when no transfer is running for this id; any other value, 0
        // included, counts as transferring and is fed to the horizontal bar.
        boolean isTransferring = progress != -1;
        boolean isDownloadedContent = hasDownloadedFile(attachment.attachmentId, attachment.generalAttachmentType);
        boolean isVideo = isVideoRow(getData().rowType);

        // The flags are received as isFound, isImage and isSmallSize, in that order, so the
        // thumbnail sees the transfer, download and video flags under those names.
        loadThumbnail(attachment, isTransferring, isDownloadedContent, isVideo);

        // Update speed.
        showTransferSpeed(ratio);

        mMediaProgressbar.setVisibility(isTransferring ? View.VISIBLE : View.GONE);
        mMediaProgressbar.setProgress(progress);

        // Clear.
        mMediaActionImageView.setImageBitmap(null);

        // Size text.
        boolean showSize = isTransferring || !isDownloadedContent;
        // Example: a video still transferring, or one never downloaded, shows its size; an image
        // never does, and neither does a message still waiting for the server's send response.
        mMediaSizeTextView.setVisibility(isVideo && showSize && !getData().waitingSentResponse
            ? View.VISIBLE : View.GONE);
        mMediaSizeTextView.setText(attachment.formattedSize);

        mUserActionImageView.setVisibility(isTransferring ? View.VISIBLE : View.GONE);
        // The indeterminate spinner is reset to hidden here and may be shown again by
        // updateCircularProgress.
        mMediaCircularProgressBar.setVisibility(View.GONE);

        mMediaMsgTextView.setText(getData().msgContent);
        boolean isMsgEmpty = TextUtils.isEmpty(getData().msgContent);
        mMediaMsgTextView.setVisibility(isMsgEmpty ? View.GONE : View.VISIBLE);
        // The bubble background depends only on sentByMe; the tinter may recolour it later in
        // loadThumbnail.
        mMediaMsgLayout.setBackgroundResource(getData().sentByMe ?
            R.drawable.chatroom_general_my_msg_bubble : R.drawable.chatroom_general_other_msg_bubble);

        updateCircularProgress(attachment, progress, isTransferring, isVideo);

        // Action layer.
        if (isVideo && !getData().waitingSentResponse) {
            // Play appears only for a downloaded video that is not transferring; otherwise the
            // download icon shows. Image rows keep the action image cleared above.
            int targetActionIconResId = isDownloadedContent && !isTransferring ? R.drawable.chatroom_play : R.drawable.chatroom_video_download;
            mMediaActionImageView.setImageResource(targetActionIconResId);
        }

        // Runs after updateCircularProgress, so for a failed upload the alert replaces the cancel
        // icon set there.
        if (attachment.uploadError) {
            mUserActionImageView.setImageResource(R.drawable.chatroom_item_alert);
        }
    }

    /**
     * Hidden unless the horizontal bar is visible and the speed is above zero. The ratio is
     * truncated to whole bytes per second and formatted with commons-io, e.g. 51200 becomes "50
     * KB/s". Anything under 100000 bytes per second uses the warning colour, so 51200 is warned
     * while 204800 ("200 KB/s") is normal.
     */
    private void showTransferSpeed(float ratio) {
        if (mMediaProgressbar.getVisibility() != View.VISIBLE) {
            mMediaTransferSpeedTextView.setVisibility(View.GONE);
            return;
        }

        mMediaTransferSpeedTextView.setVisibility(ratio > 0 ? View.VISIBLE : View.GONE);

        if (mMediaTransferSpeedTextView.getVisibility() == View.VISIBLE) {
            String format = FileUtils.byteCountToDisplaySize((long) ratio) + "/s";
            String text = getItemView().getContext().getString(R.string.chatroom_item_transferring, format);
            mMediaTransferSpeedTextView.setText(text);

            int colorId = ratio < 100000 ? R.color.chatroom_item_speed_warning_text
                : R.color.chatroom_item_speed_normal_text;
            mMediaTransferSpeedTextView.setTextColor(ContextCompat.getColor(getItemView().getContext(), colorId));
        }
    }

    /**
     * Only your own video that is transferring and still waiting for the send response gets an
     * extra indicator. At progress 0 or below with no upload error, a saved value of 0 or more in
     * getIndexMap shows the determinate ring at that value, e.g. 40; no entry or -1 shows the
     * spinner instead. With positive progress or an upload error, both are hidden. Any
     * transferring row gets the cancel icon, and a row that is not transferring has the ring
     * hidden and zeroed.
     */
    private void updateCircularProgress(ChatroomAttachmentItem attachment, int progress,
                                        boolean isTransferring,
                                        boolean isVideo) {
        if (isTransferring) {
            if (getData().sentByMe && isVideo && getData().waitingSentResponse) {
                boolean shouldShowCircular = progress <= 0 && !attachment.uploadError;

                if (shouldShowCircular) {
                    int savedProgress = -1;

                    // The map holds boxed values, so it is checked for null before unboxing; a
                    // missing entry keeps savedProgress at -1.
                    if (getIndexMap().get(attachment.attachmentId) != null) {
                        savedProgress = getIndexMap().get(attachment.attachmentId);
                    }

                    boolean hasCircularProgress = savedProgress >= 0;

                    mMediaCircularProgressBar.setVisibility(hasCircularProgress ? View.GONE : View.VISIBLE);
                    mMediaCircleProgressBar.setVisibility(hasCircularProgress ? View.VISIBLE : View.GONE);

                    if (hasCircularProgress) {
                        mMediaCircleProgressBar.setProgress(savedProgress);
                    }
                    else {
                        mMediaCircleProgressBar.setProgress(0);
                    }
                }
                else {
                    mMediaCircularProgressBar.setVisibility(View.GONE);
                    mMediaCircleProgressBar.setVisibility(View.GONE);
                    mMediaCircleProgressBar.setProgress(0);
                }
            }

            mUserActionImageView.setImageResource(R.drawable.chatroom_item_cancel);
        }
        else {
            mMediaCircleProgressBar.setVisibility(View.GONE);
            mMediaCircleProgressBar.setProgress(0);
        }
    }

    void onMediaActionLayerClick() {
        // Taps are ignored while the list is in selection mode.
        if (isSelectionMode()) {
            return;
        }

        ChatroomAttachmentItem attachment = getData().getAttachmentItems().get(0);

        // An unsent message or a missing attachment has nothing to open, so the tap is logged and
        // dropped.
        if (getData().waitingSentResponse || attachment == null) {
            CommonLogger.logDebug("thumb onclick blocked, waitingSentResponse? " + getData().waitingSentResponse
                + ", attach item null? " + (attachment == null));
            return;
        }

        // Row types that are neither image nor video do nothing on tap.
        if (isImageRow(getData().rowType)) {
            openAttachmentDetail(attachment);
        }
        else if (isVideoRow(getData().rowType)) {
            openOrDownloadMedia(attachment);
        }
    }

    private void openAttachmentDetail(ChatroomAttachmentItem attachment) {
        // The Wi-Fi check applies only when the image still has to be fetched; an image already
        // downloaded opens regardless.
        if (!hasDownloadedFile(attachment.attachmentId, attachment.generalAttachmentType)) {
            if (blockIfNoWifi()) {
                return;
            }
        }

        // The viewer starts at this attachment within this chat, and receives the message text,
        // message id, encryption-unlocked flag and compact-layout flag as extras.
        Intent intent = new Intent(getItemView().getContext(), ChatImageViewerActivity.class);
        intent.putExtra("EXTRA_CHAT_ID", getChatroomId());
        intent.putExtra("EXTRA_INIT_IMAGE_ID", attachment.attachmentId);
        intent.putExtra("EXTRA_INIT_IMAGE_CONTENT", getChatroomItem().msgContent);
        intent.putExtra("EXTRA_IS_SHOW_ENCRYPTED", isEncryptionUnlocked());
        intent.putExtra("EXTRA_INIT_MESSAGE_ID", getData().messageId);
        intent.putExtra("EXTRA_IS_CHATROOM_WEB_MODE", isCompactLayout());

        getItemView().getContext().startActivity(intent);
    }

    private void openOrDownloadMedia(ChatroomAttachmentItem attachment) {
        int progress = getProgress(attachment.attachmentId);
        // For progress values of -1 and above this is the same test as != -1 in
        // bindAcknowledgeButton; a running transfer blocks both playing and starting a second
        // download.
        boolean isTransferring = progress > -1;

        if (isTransferring) {
            CommonLogger.logDebug("thumb onclick blocked, media downloading");
            return;
        }

        if (hasDownloadedFile(attachment.attachmentId, attachment.generalAttachmentType)) {
            CommonLogger.logDebug("open video, id: " + attachment.attachmentId);

            Intent intent = new Intent(getItemView().getContext(), GeneralVideoPlayerActivity.class);
            intent.putExtra("EXTRA_VIDEO_ID", attachment.attachmentId);
            // The watermark page value is passed to the player unchanged.
            intent.putExtra("EXTRA_TARGET_WATERMARK_DISPLAY_PAGE", 4);
            getItemView().getContext().startActivity(intent);
        }
        else {
            if (blockIfNoWifi()) {
                return;
            }
            // The download is queued in the background on the app's job manager, so the tap
            // returns at once.
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new DownloadFileJob(attachment.attachmentId, attachment.generalAttachmentType)
            );
        }
    }

    boolean onItemLongClick(View v) {
        // Delegates to the base holder; the result is the consumed flag the binder's long-press
        // listener returns.
        return handleItemEvent(v);
    }
}
