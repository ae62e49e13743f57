/*
 * Shows a two-option bottom sheet for a message whose attachment failed to upload: resend it or
 * delete it. newInstance packs every message detail into the argument bundle, onActivityCreated
 * copies them back into fields, and the chosen action reads those fields. Resending queues a send
 * job on the app's job manager: an image, video or document job, chosen by attachment type. The
 * job gets the stored value as a local path when isLocalFile says so, and otherwise as the id of
 * an already uploaded file. Deleting starts a background cleanup task keyed
 * removeErrorSendAttachment, and both actions then dismiss the sheet.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.galvinia.commonutils.backgroundtask.BackgroundTaskRequest;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.job.SendDocMsgJob;
import com.galvinia.soltenor.job.SendImageMsgJob;
import com.galvinia.soltenor.job.SendVideoMsgJob;
import com.galvinia.soltenor.service.backgroundTask.TNBackgroundTaskIntentService;
import com.galvinia.soltenor.service.backgroundTask.TaskKeys;
import com.galvinia.soltenor.service.backgroundTask.TempMessageCleanupTask;
import com.galvinia.soltenor.util.media.ImageSelectionOrganizer;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for options of failed upload.
 */
public class AttachmentUploadErrorSheetFragment extends BottomSheetDialogFragment {

    /**
     * These ids link each item built in getItems to its branch in onItemSelected; they only need
     * to differ from each other.
     */
    private static final int ACTION_ID_RESEND = 0;
    private static final int ACTION_ID_DELETE = 1;

    /**
     * These fields are filled from the arguments in onActivityCreated and read by the action
     * handlers, so that callback must run before an item is selected.
     */
    private String msgId;
    private String chatId;
    private String attachmentId;
    private String previewImageId;
    private String filePathOrUri;
    private int attachType;
    private long duration;
    private String displayFilename;
    private long expiryDurationMs;
    private long fileSize;
    private String attachmentCaption;
    private int isEncrypted;
    private String replyMsgId;

    /**
     * Callers pass fileSize before expiryDuration, as in the signature, even though the bundle
     * stores them in the other order. Every key written here must match the key read back in
     * onActivityCreated.
     */
    public static AttachmentUploadErrorSheetFragment newInstance(String msgId, String chatId,
                                                        String attachmentId,
                                                        String previewImageId,
                                                        String filePathOrUri,
                                                        int attachType, long duration, String displayFilename,
                                                        long fileSize, long expiryDuration, String attachmentCaption,
                                                        int isEncrypted, String replyMsgId) {
        AttachmentUploadErrorSheetFragment f = new AttachmentUploadErrorSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_MSG_ID", msgId);
        bundle.putString("EXTRA_CHAT_ID", chatId);
        bundle.putString("EXTRA_ATTACHMENT_ID", attachmentId);
        bundle.putString("EXTRA_PREVIEW_IMAGE_ID", previewImageId);
        bundle.putString("EXTRA_FILE_PATH_OR_URI", filePathOrUri);
        bundle.putInt("EXTRA_GENERAL_ATTACH_TYPE", attachType);
        bundle.putLong("EXTRA_DURATION", duration);
        bundle.putString("EXTRA_DISPLAY_FILENAME", displayFilename);
        bundle.putLong("EXTRA_MESSAGE_EXPIRY_DURATION_MS", expiryDuration);
        bundle.putLong("EXTRA_FILE_SIZE", fileSize);
        bundle.putString("EXTRA_ATTACHMENT_CAPTION", attachmentCaption);
        bundle.putInt("EXTRA_IS_ENCRYPTED", isEncrypted);
        bundle.putString("EXTRA_REPLY_MSG_ID", replyMsgId);
        // Because the values travel in the arguments bundle and not in constructor state, they are
        // still available when the system recreates the fragment.
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is expected to be non-null, which holds for instances built by
        // newInstance. A missing key yields null for strings and 0 for ints and longs.
        msgId = getArguments().getString("EXTRA_MSG_ID");
        attachmentId = getArguments().getString("EXTRA_ATTACHMENT_ID");
        previewImageId = getArguments().getString("EXTRA_PREVIEW_IMAGE_ID");
        chatId = getArguments().getString("EXTRA_CHAT_ID");
        filePathOrUri = getArguments().getString("EXTRA_FILE_PATH_OR_URI");
        attachType = getArguments().getInt("EXTRA_GENERAL_ATTACH_TYPE");
        duration = getArguments().getLong("EXTRA_DURATION");
        displayFilename = getArguments().getString("EXTRA_DISPLAY_FILENAME");
        expiryDurationMs = getArguments().getLong("EXTRA_MESSAGE_EXPIRY_DURATION_MS");
        fileSize = getArguments().getLong("EXTRA_FILE_SIZE");
        attachmentCaption = getArguments().getString("EXTRA_ATTACHMENT_CAPTION");
        isEncrypted = getArguments().getInt("EXTRA_IS_ENCRYPTED");
        replyMsgId = getArguments().getString("EXTRA_REPLY_MSG_ID");
    }

    @Override
    protected List<BottomSheetItem> getItems() {
        // List order is display order: resend appears first and delete second.
        List<BottomSheetItem> itemList = new ArrayList<>();
        BottomSheetItem resend = new BottomSheetItem();
        resend.textRes = R.string.upload_error_sheet_resend;
        resend.actionId = ACTION_ID_RESEND;
        itemList.add(resend);

        BottomSheetItem delete = new BottomSheetItem();
        delete.textRes = R.string.upload_error_sheet_delete;
        delete.actionId = ACTION_ID_DELETE;
        // Only the delete item sets colorRes; resend leaves it unset.
        delete.colorRes = R.color.bottom_sheet_text_red;
        itemList.add(delete);
        return itemList;
    }

    @Override
    protected void onItemSelected(int actionId) {
        // An action id that matches neither case does nothing and leaves the sheet open.
        switch (actionId) {
            case ACTION_ID_RESEND:
                resendMessage();
                dismissSheet();
                break;
            case ACTION_ID_DELETE:
                discardFailedUpload();
                dismissSheet();
                break;
        }
    }

    /**
     * Type 1 queues an image job, 3 a video job, and 2, 6, 7 or 8 a document job; any other type
     * queues nothing. For example, type 1 with "/sdcard/a.jpg" goes through setPathOrUri, while
     * type 1 with "abc123" goes through setPreUploadedImageId.
     */
    private void resendMessage() {
        switch (attachType) {
            case 1: // image
                // msgId is passed as the temp message id so the job works on the existing failed
                // message.
                if (isLocalFile(filePathOrUri)) {
                    SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                            new SendImageMsgJob(chatId)
                                    .setChatId(chatId)
                                    .setPathOrUri(filePathOrUri)
                                    .setTempMsgId(msgId)
                                    .setImageCaption(attachmentCaption)
                                    .setIsEncrypted(isEncrypted)
                                    .setReplyMsgId(replyMsgId));
                    // return here has the same effect as break, because nothing follows the
                    // switch.
                    return;
                }
                SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                        new SendImageMsgJob(chatId)
                                .setChatId(chatId)
                                .setTempMsgId(msgId)
                                .setPreUploadedImageId(filePathOrUri)
                                .setImageCaption(attachmentCaption)
                                .setIsEncrypted(isEncrypted)
                                .setReplyMsgId(replyMsgId)
                );
                break;

            case 3: // video
                if (isLocalFile(filePathOrUri)) {
                    // In the local video branch, msgId goes to setResendMsgId, previewImageId to
                    // setTempPreviewId, the local value to chatIdExists and the encryption flag to
                    // wakeUpJobs.
                    SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                            new SendVideoMsgJob(chatId).setResendMsgId(msgId)
                                    .setTempPreviewId(previewImageId)
                                    .queryChatIdByContact(chatId)
                                    .chatIdExists(filePathOrUri)
                                    .setDuration(duration)
                                    .wakeUpJobs(isEncrypted)
                                    .setReplyMsgId(replyMsgId)
                    );
                    return;
                }
                // The already-uploaded video branch also passes previewImageId as the pre-uploaded
                // preview id and fileSize as the pre-uploaded file length.
                SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                        new SendVideoMsgJob(chatId).setResendMsgId(msgId)
                                .queryChatIdByContact(chatId)
                                .setPreUploadedVideoId(filePathOrUri)
                                .setPreUploadedPreviewImageId(previewImageId)
                                .setPreUploadedFileLength(fileSize)
                                .setDuration(duration)
                                .wakeUpJobs(isEncrypted)
                                .setReplyMsgId(replyMsgId)
                );
                break;

            // document-like attachments
            case 2:
            case 6:
            case 7:
            case 8:
                // The local document branch sends displayFilename with the path. The other branch
                // sends the value as a pre-uploaded doc id, together with fileSize as its length.
                if (isLocalFile(filePathOrUri)) {
                    SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                            new SendDocMsgJob(chatId)
                                    .setChatId(chatId)
                                    .setDisplayFilename(displayFilename)
                                    .setPath(filePathOrUri)
                                    .setTempMsgId(msgId)
                                    .setIsEncrypted(isEncrypted)
                                    .setReplyMsgId(replyMsgId));
                    return;
                }
                SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                        new SendDocMsgJob(chatId)
                                .setChatId(chatId)
                                .setPreUploadedDocId(filePathOrUri)
                                .setDisplayFilename(displayFilename)
                                .setPreUploadedFileLength(fileSize)
                                .setTempMsgId(msgId)
                                .setIsEncrypted(isEncrypted)
                                .setReplyMsgId(replyMsgId));
                break;
        }
    }

    private boolean isLocalFile(String filePathOrUri) {
        return (filePathOrUri.contains("/")
                || ImageSelectionOrganizer.isContentUri(this.filePathOrUri)
                || ImageSelectionOrganizer.isFileUri(this.filePathOrUri)
        );
    }

    /**
     * The message id, preview id, path and type are packed into an Intent by TempMessageIntent,
     * then handed as extras to a BackgroundTaskRequest that targets TNBackgroundTaskIntentService.
     */
    private void discardFailedUpload() {
        Intent extras = new TempMessageCleanupTask.TempMessageIntent(
                msgId, previewImageId, filePathOrUri, attachType).getIntent();

        new BackgroundTaskRequest(getContext(), TNBackgroundTaskIntentService.class, TaskKeys.removeErrorSendAttachment)
                .withExtras(extras)
                .start();
    }

}
