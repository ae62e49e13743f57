/*
 * Queues sending a JPEG image into a chat, or as a comment under a parent. onAddedWork prepares a
 * scaled local copy, or an annotated combined copy, and inserts a placeholder message keyed by a
 * temporary message id. runWork uploads that prepared copy unless a pre-uploaded image id was
 * given, saves a secure copy under the returned file id, sends it over the presence connection or
 * over HTTP, waits for the server response and deletes the prepared files. The setters must run
 * before the job is added. The flags they derive (URI source, annotation, comment mode, resend
 * mode) choose the branch taken in each phase.
 */
package com.galvinia.soltenor.job;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.ChatMessageSender;
import com.galvinia.soltenor.api.ProgressTypedFile;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.api.io.MessageHandler;
import com.galvinia.soltenor.api.model.ChatMessage;
import com.galvinia.soltenor.event.ExpandedFlag;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.media.MediaUtils;
import com.path.android.jobqueue.Params;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import retrofit.client.Response;

public class SendImageMsgJob extends BaseSendMsgJob {
    private static final long serialVersionUID = -6681101826768634609L;

    public SendImageMsgJob(String chatId) {
        this(chatId, true, true);
    }

    public SendImageMsgJob(String chatId, boolean requiresNetwork, boolean persistent) {
        super(createParams(chatId, requiresNetwork, persistent));
    }

    private static Params createParams(String chatId, boolean requiresNetwork, boolean persistent) {
        // This uses the same per-chat group as the other send jobs, so sends in one chat run one
        // at a time, after a 100 ms start delay.
        Params params = new Params(1000).delayInMs(100).groupBy("SEND_MSG_" + chatId);
        if (requiresNetwork) {
            params.requireNetwork();
        }
        if (persistent) {
            params.persist();
        }

        return params;
    }

    /* inputs params */
    private String mChatId;
    private String mPathOrUri;
    private String mPreUploadedImageId;
    private String mCommentParentId;
    private String mImageCaption;
    private int mIsEncrypted;
    private String mReplyMsgId;
    /**
     * When false, a source given as a file path is deleted once its scaled copy is stored; a URI
     * source is never deleted.
     */
    private boolean mKeepFileSource;
    private boolean mResendMode;
    /**
     * Set only by setCommentParentId; it skips the job count, sends through the comment calls and
     * disables retries.
     */
    private boolean mIsCommentMode;
    private long mWatermarkDisplayTime;
    private String mTempMsgId;

    /* aux vars */
    private boolean mIsUriString;
    /**
     * True only for a file path that names a combined annotation image; it selects the annotated
     * file names used during preparation, upload and cleanup.
     */
    private boolean mHasAnnotation;


    public SendImageMsgJob setChatId(String chatId) {
        mChatId = chatId;
        return this;
    }

    public SendImageMsgJob setPathOrUri(String pathOrUri) {
        return setPathOrUriAndKeepSource(pathOrUri, false);
    }

    public SendImageMsgJob setPathOrUriAndKeepSource(String pathOrUri, boolean keepSource) {
        mPathOrUri = pathOrUri;
        mKeepFileSource = keepSource;
        // A string starting with "content" is treated as a content URI rather than a file path.
        mIsUriString = mPathOrUri.startsWith("content");
        // Only a file path ending in "_annotation_combined.jpg" counts as annotated, e.g.
        // "/x/p.jpg_annotation_combined.jpg"; a URI never does.
        mHasAnnotation = !mIsUriString && mPathOrUri.endsWith("_annotation_combined.jpg");

        // The generated id always ends in ".jpg", e.g. "TMP_MSG_<millis>_<hash>.jpg"; an id that
        // is already set is kept.
        if (TextUtils.isEmpty(mTempMsgId)) {
            mTempMsgId = "TMP_MSG_" + System.currentTimeMillis() + "_"
                    + mPathOrUri.hashCode() + ".jpg";
        }

        return this;
    }

    public SendImageMsgJob setPreUploadedImageId(String imageId) {
        mPreUploadedImageId = imageId;
        // mPathOrUri takes the id so that the placeholder's source field is filled; mIsUriString
        // and mHasAnnotation are left unchanged.
        mPathOrUri = imageId;

        if (TextUtils.isEmpty(mTempMsgId)) {
            mTempMsgId = "TMP_MSG_" + System.currentTimeMillis() + "_"
                    + imageId.hashCode() + ".jpg";
        }
        return this;
    }

    public SendImageMsgJob setTempMsgId(String tempMsgId) {
        mTempMsgId = tempMsgId;
        mResendMode = true;
        return this;
    }

    public SendImageMsgJob setCommentParentId(String commentParentId) {
        mCommentParentId = commentParentId;
        // The parent id replaces the chat id; calling setChatId afterwards would change mChatId
        // while comment mode stays on.
        mChatId = mCommentParentId;
        mIsCommentMode = true;
        return this;
    }

    public SendImageMsgJob setImageCaption(String caption) {
        mImageCaption = caption;
        return this;
    }

    public SendImageMsgJob setIsEncrypted(int isEncrypted) {
        mIsEncrypted = isEncrypted;
        return this;
    }

    public SendImageMsgJob setReplyMsgId(String replyMsgId) {
        mReplyMsgId = replyMsgId;
        return this;
    }

    public SendImageMsgJob setWatermarkDisplayTime(long displayTime) {
        mWatermarkDisplayTime = displayTime;
        return this;
    }

    @Override
    public void onAddedWork() {
        CommonLogger.logInfo("SendImageMsgJob onAdded: " + mPathOrUri);

        // A resend reuses the existing message and only clears its upload error; no image is
        // prepared again.
        if (mResendMode) {
            setUploadError(mTempMsgId, false);
        } else {
            addMessageRecord();
        }
    }

    private void addMessageRecord() {
        String previewId;
        // The preview id decides which stored copy the placeholder shows: the annotated combined
        // copy, the scaled copy named by the temporary id, or the pre-uploaded image id.
        if (TextUtils.isEmpty(mPreUploadedImageId)) {
            if (mHasAnnotation) {
                saveAnnotatedImage();
                previewId = mTempMsgId + "_annotation_combined.jpg";
            } else {
                saveCapturedImage();
                previewId = mTempMsgId;
            }
        } else {
            previewId = mPreUploadedImageId;
        }

        long mTimeStampMillis = System.currentTimeMillis();

        ChatMessage msg = new ChatMessage();
        msg.msgId = mTempMsgId;
        msg.chatId = mChatId;
        msg.senderId = SessionManager.getInstance().getActiveAccountId();
        msg.receiverId = null;
        msg.message = CompressUtils.nullToEmpty(mImageCaption);
        msg.timeStampMillis = mTimeStampMillis;
        msg.waitingSentResponse = true;
        msg.readByUser = true;
        msg.readByOthersCount = 0;
        msg.serverMsgType = 3;
        msg.commentParentId = mCommentParentId;
        msg.isEncrypted = mIsEncrypted;
        msg.commentParentJson = buildResponseJson(mReplyMsgId);

        // The attachment's file id stays the temporary id until runWork calls
        // markAttachmentPreview with the server file id.
        ChatMessage.Attachment atm = new ChatMessage.Attachment();
        atm.fileId = mTempMsgId;
        atm.contentType = Attachment.CONTENT_TYPE.JPEG.mimeType;
        atm.previewImageId = previewId;
        atm.transferProgress = 0;
        atm.readByUser = true;
        atm.uploadSourcePathOrUri = mPathOrUri;
        msg.attachments.add(atm);
        ArrayList<ChatMessage> messages = new ArrayList<>(1);
        messages.add(msg);
        MessageHandler messageHandler = new MessageHandler(SoltenorApp.getInstance());
        messageHandler.applyData(messages);
    }

    private long resolveWatermarkTime() {
        long time = mWatermarkDisplayTime;
        // The capture date is looked up only for URI sources and only when a display time was set.
        // For example, a time of 5000 with a queried date of 0 keeps 5000, while a queried date of
        // 1234 replaces it.
        if (time != 0 && mIsUriString) {
            long taken = MediaUtils.queryDateTaken(SoltenorApp.getInstance(), mPathOrUri);
            time = taken != 0 ? taken : time;
        }
        return time;
    }

    private void saveCapturedImage() {
        // The scaled JPEG is stored under the temporary id; runWork later uploads the file at
        // getSendAttachPath of that same name.
        FileMediaUtils.storeScaledImage(SoltenorApp.getInstance(), mPathOrUri, mTempMsgId, false, Bitmap.CompressFormat.JPEG, resolveWatermarkTime());
        if (!mIsUriString && !mKeepFileSource) {
            boolean success = new File(mPathOrUri).delete();
            CommonLogger.logDebug("Remove captured image, success? " + success);
        }
    }

    private void saveAnnotatedImage() {
        // The suffix is stripped to get the base path, e.g. "/x/p.jpg_annotation_combined.jpg"
        // becomes "/x/p.jpg", and the combined image is then read from the base plus the suffix.
        String mOldPathOrUri = mPathOrUri.replace("_annotation_combined.jpg", "");
        FileMediaUtils.storeScaledImage(SoltenorApp.getInstance(), mOldPathOrUri + "_annotation_combined.jpg",
                mTempMsgId + "_annotation_combined.jpg", false, Bitmap.CompressFormat.JPEG, resolveWatermarkTime());

        // The base image, its "_annotation.png" layer and the combined image are deleted; each
        // result is only logged, so a failed delete does not stop the job.
        if (!mKeepFileSource) {
            boolean success = new File(mOldPathOrUri).delete();
            CommonLogger.logDebug("Remove edit image, original image, success? " + success);
            success = new File(mOldPathOrUri + "_annotation.png").delete();
            CommonLogger.logDebug("Remove edit image, annotation image, success? " + success);
            success = new File(mOldPathOrUri + "_annotation_combined.jpg").delete();
            CommonLogger.logDebug("Remove edit image, combined annotation image, success? "
                    + success);
        }
    }

    private void cleanUpCancelledUpload() {
        // Consuming the cancellation, resetting progress and setting the error flag leave the
        // placeholder shown as failed.
        cancelledUploadIds.remove(mTempMsgId);
        updateTransferProgress(0, mTempMsgId, 0);
        setUploadError(mTempMsgId, true);
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("SendImageMsgJob onRun");

        // The check runs before super.runWork, so a job cancelled while queued ends without
        // uploading.
        if (cancelledUploadIds.contains(mTempMsgId)) {
            CommonLogger.logInfo("upload job cancelled: " + mTempMsgId);
            cleanUpCancelledUpload();
            return;
        }

        super.runWork();

        // Comment jobs skip the job count, since their mChatId holds the parent id.
        if (!mIsCommentMode) {
            mChatId = readJobCount(mChatId);
            incrementJobCount(mChatId);
        }

        String fileId;
        File uploaded = null;
        final String contentType = Attachment.CONTENT_TYPE.JPEG.mimeType;
        if (TextUtils.isEmpty(mPreUploadedImageId)) {
            // The prepared copy is read from the send attachment directory under the same name
            // addMessageRecord used for the preview; in resend mode this is the copy prepared by
            // the earlier add.
            String path = FileMediaUtils.getSendAttachPath((mHasAnnotation ? mTempMsgId + "_annotation_combined.jpg"
                    : mTempMsgId));
            fileId = uploadImage(path, contentType, true);
            CommonLogger.logDebug("uploaded image file, id: " + fileId);
            // uploaded stays null for a pre-uploaded id, which makes cleanUpImages skip the
            // plain-copy delete.
            uploaded = new File(path);
            if (TextUtils.isEmpty(fileId)) {
                throw new IOException("Upload image to server failed");
            }
            updateTransferProgress(100, mTempMsgId, 0);
            FileMediaUtils.saveSecureImage(org.apache.commons.io.FileUtils.readFileToByteArray(uploaded), fileId);
        } else {
            fileId = mPreUploadedImageId;
        }

        // The preview id is passed as an empty string on this path.
        sendMessage("", fileId);
        markAttachmentPreview(fileId, "", mTempMsgId);

        // Prepared files are deleted only after the response, so any earlier exception leaves them
        // for a retry.
        awaitMessageResponse(mTempMsgId);

        cleanUpImages(uploaded);
    }

    private void sendMessage(String previewId, String fileId) throws IOException, InterruptedException {
        // There are four routes: a zero back-off multiplier uses the presence connection and any
        // other value uses HTTP, each split by comment mode; only the HTTP routes also queue a
        // GetOfflineMessageJob.
        if (getBackOffMultiplier() == 0) {
            if (mIsCommentMode) {
                sendCommentViaApi(fileId, previewId);
            } else {
                sendMessageViaApi(fileId, previewId);
            }
        } else {
            if (mIsCommentMode) {
                sendCommentOverHttp(fileId, previewId);
            } else {
                sendMessageOverHttp(fileId, previewId);
            }
            SoltenorApp.getInstance().getOrCreateJobManager().addJob(new GetOfflineMessageJob());
        }
    }

    private void sendMessageViaApi(String fileId, String previewId) throws IOException, InterruptedException {
        SoltenorRabbitCommManager.checkPresenceReady().sendAttachmentMessage(mTempMsgId, mChatId, fileId, previewId, mImageCaption,
                mIsEncrypted, mReplyMsgId);
    }

    private void sendMessageOverHttp(String fileId, String previewId) {
        String uuid = ApiHelper.getAppInstallId();
        if (!ChatMessageSender.sendAnnotatedAttachment(SessionManager.getInstance().getActiveSessionToken(), uuid, mTempMsgId, mChatId, fileId,
                previewId, mImageCaption, mIsEncrypted, mReplyMsgId).isSuccess) {
            throw new IllegalStateException("Send image message failed with http");
        }
    }

    private void sendCommentViaApi(String fileId, String previewId) throws IOException, InterruptedException {
        // The comment send carries neither the encryption flag nor the reply id.
        SoltenorRabbitCommManager.checkPresenceReady().sendCommentAttachment(mTempMsgId, mCommentParentId, fileId, previewId,
                mImageCaption);
    }

    private void sendCommentOverHttp(String fileId, String previewId) {
        String uuid = ApiHelper.getAppInstallId();
        // A failed HTTP send throws IllegalStateException; in comment mode shouldReRunOnThrowable
        // refuses the retry.
        if (!ChatMessageSender.sendCommentAnnotatedAttachment(SessionManager.getInstance().getActiveSessionToken(), mTempMsgId, mCommentParentId,
                fileId, previewId, mImageCaption, uuid).isSuccess) {
            throw new IllegalStateException("Send image comment failed with http");
        }
    }

    private void cleanUpImages(File uploaded) {
        // delete the local copies prepared for the upload
        if (mHasAnnotation) {
            // For annotated sends, three files in the send attachment directory are deleted: the
            // copy under the plain temporary id, the combined copy and the annotation layer;
            // failures are only logged.
            File oldScaledImage = new File(FileMediaUtils.getSendAttachPath(mTempMsgId));
            boolean success = oldScaledImage.delete();
            CommonLogger.logDebug("Clean up image job, original image, success? " + success);

            File combined = new File(FileMediaUtils.getSendAttachPath(mTempMsgId + "_annotation_combined.jpg"));
            success = combined.delete();
            CommonLogger.logDebug("Clean up image job, combined annotation image, success? "
                    + success);
            File annotation = new File(FileMediaUtils.getSendAttachPath(mTempMsgId + "_annotation.png"));
            success = annotation.delete();
            CommonLogger.logDebug("Clean up image job, annotation image, success? " + success);
        } else if (uploaded != null) {
            boolean success = uploaded.delete();
            CommonLogger.logDebug("Clean up image job, original image, success? " + success);
        }
    }

    private String uploadImage(final String path, final String contentType, final boolean reportProgress) throws IOException, UnrecoverableJobException {
        File file = new File(path);
        // A missing or empty file throws UnrecoverableJobException, which shouldReRunOnThrowable
        // never retries.
        if (!file.exists() || file.length() <= 0) {
            throw new UnrecoverableJobException("file not exist for upload: " + path);
        }

        final long fileLength = file.length();
        ProgressTypedFile typedFile = new ProgressTypedFile(contentType, file, new ProgressTypedFile.TransferListener() {
            int lastProgress = -1;
            long startTime = System.currentTimeMillis();

            @Override
            public boolean transferred(long num) {
                // reportProgress only gates the progress updates; cancellation is checked on every
                // callback. runWork passes true.
                if (reportProgress) {
                    lastProgress = reportUploadProgress(fileLength, num, lastProgress, mTempMsgId, startTime);
                }
                // cancel if the job has been cancelled
                if (cancelledUploadIds.contains(mTempMsgId)) {
                    cancelledUploadIds.remove(mTempMsgId);
                    return true;
                }
                return false;
            }
        });

        Response uploadResponse = SoltenorApp.getInstance().getSoltenorApi().uploadFile(typedFile,
                SessionManager.getInstance().getActiveSessionToken(), ApiHelper.getAppInstallId());

        // The body is returned as the server file id; runWork treats an empty body as a failure.
        return ApiHelper.readBody(uploadResponse);
    }

    @Override
    protected void onCancelWork() {
        // Comments are additionally marked cancelled, and an ExpandedFlag(false) event is
        // dispatched.
        setUploadError(mTempMsgId, true);
        if (mIsCommentMode) {
            markAttachmentCancelled(mTempMsgId);
            SoltenorApp.getInstance().getEventBus().dispatchEvent(new ExpandedFlag(false));
        }
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable t) {
        // Progress is reset to 0 before deciding; comment-mode jobs, unrecoverable failures and
        // the exact "Upload cancelled exception" message all stop retries.
        updateTransferProgress(0, mTempMsgId, 0);
        boolean cancelled = (!TextUtils.isEmpty(t.getMessage()) && t.getMessage().equals("Upload cancelled exception"));
        if (t instanceof UnrecoverableJobException || cancelled || mIsCommentMode) {
            return false;
        }
        return super.shouldReRunOnThrowable(t);
    }
}
