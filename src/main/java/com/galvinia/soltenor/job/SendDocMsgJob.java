/*
 * Queues sending of a document attachment into a chat. onAddedWork inserts a local placeholder
 * message keyed by a temporary message id. runWork later uploads the file, unless a pre-uploaded
 * document id was given, then sends the resulting file id over the presence connection or over
 * HTTP, waits for the server response and deletes the local copy. The builder-style setters must
 * be called before the job is added, because both phases read the fields they fill. The temporary
 * id ties the placeholder, the progress updates, the cancellation set and the final send together.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.ChatMessageSender;
import com.galvinia.soltenor.api.ProgressTypedFile;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.api.io.MessageHandler;
import com.galvinia.soltenor.api.model.ChatMessage;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.path.android.jobqueue.Params;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import retrofit.client.Response;

public class SendDocMsgJob extends BaseSendMsgJob {
    private static final long serialVersionUID = 5826816774727378356L;

    public SendDocMsgJob(String chatId) {
        this(chatId, true, true);
    }

    public SendDocMsgJob(String chatId, boolean requiresNetwork, boolean persistent) {
        super(createParams(chatId, requiresNetwork, persistent));
    }

    private static Params createParams(String chatId, boolean requiresNetwork, boolean persistent) {
        // Jobs for the same chat share the group "SEND_MSG_" plus the chat id, so the job queue
        // runs them one at a time; the priority is 1000.
        Params params = new Params(1000).groupBy("SEND_MSG_" + chatId);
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
    /**
     * Local file path to upload; after setPreUploadedDocId it holds the document id instead.
     */
    private String mPath;
    private String mDisplayFilename;
    private int mIsEncrypted;
    private String mReplyMsgId;
    private boolean mSkipAddExtToDisplayName;
    private String mPreUploadedDocId;
    private long mPreUploadedFileLength;
    /**
     * Set only by setTempMsgId; it makes onAddedWork reuse an existing message instead of
     * inserting a new placeholder.
     */
    private boolean mResendMode;
    private String mTempMsgId;


    public SendDocMsgJob setChatId(String chatId) {
        mChatId = chatId;
        return this;
    }

    public SendDocMsgJob setPath(String path) {
        mPath = path;
        // The display name defaults to the last path segment, e.g. "/files/report.pdf" gives
        // "report.pdf"; call setDisplayFilename afterwards to override it.
        mDisplayFilename = org.apache.commons.io.FilenameUtils.getName(path);
        int pathCode = path.hashCode();
        // An id that is already set is kept; otherwise the id is built from the clock, the path
        // hash and the extension, e.g. "TMP_MSG_<millis>_<hash>.pdf".
        if (TextUtils.isEmpty(mTempMsgId)) {
            mTempMsgId = "TMP_MSG_" + System.currentTimeMillis() + "_" + pathCode + "."
                    + org.apache.commons.io.FilenameUtils.getExtension(path);
        }
        return this;
    }

    public SendDocMsgJob setDisplayFilename(String displayFilename) {
        mDisplayFilename = displayFilename;
        return this;
    }

    public SendDocMsgJob setIsEncrypted(int isEncrypted) {
        mIsEncrypted = isEncrypted;
        return this;
    }

    public SendDocMsgJob setReplyMsgId(String replyMsgId) {
        mReplyMsgId = replyMsgId;
        return this;
    }

    public SendDocMsgJob setSkipAddExtToDisplayName(boolean flag) {
        mSkipAddExtToDisplayName = flag;
        return this;
    }

    public SendDocMsgJob setPreUploadedDocId(String docId) {
        mPreUploadedDocId = docId;
        // mPath takes the id so that deleteLocalCopy and the placeholder's source field have a
        // value; unlike setPath, no extension is added to the temporary id.
        mPath = docId;
        if (TextUtils.isEmpty(mTempMsgId)) {
            mTempMsgId = "TMP_MSG_" + System.currentTimeMillis() + "_"
                    + docId.hashCode();
        }
        return this;
    }

    public SendDocMsgJob setPreUploadedFileLength(long fileLength) {
        mPreUploadedFileLength = fileLength;
        return this;
    }

    public SendDocMsgJob setTempMsgId(String tempMsgId) {
        mTempMsgId = tempMsgId;
        // This overwrites any generated id whatever the call order, since setPath and
        // setPreUploadedDocId only fill an empty id.
        mResendMode = true;
        return this;
    }

    @Override
    public void onAddedWork() {
        CommonLogger.logInfo("SendDocMsgJob onAdded");

        // The size stays 0 if the file cannot be measured; the exception is logged and the
        // placeholder is still created.
        long fileLength = 0;
        if (TextUtils.isEmpty(mPreUploadedDocId)) {
            try {
                File attachmentFile = new File(mPath);
                fileLength = org.apache.commons.io.FileUtils.sizeOf(attachmentFile);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        } else {
            fileLength = mPreUploadedFileLength;
        }
        if (!mResendMode) {
            long mTimeStampMillis = System.currentTimeMillis();

            // The placeholder uses the temporary id as both the message id and its attachment file
            // id, and is marked as waiting for a sent response with zero progress.
            ChatMessage msg = new ChatMessage();
            msg.msgId = mTempMsgId;
            msg.chatId = mChatId;
            msg.senderId = SessionManager.getInstance().getActiveAccountId();
            msg.receiverId = null;
            msg.message = "";
            msg.timeStampMillis = mTimeStampMillis;
            msg.waitingSentResponse = true;
            msg.readByUser = true;
            msg.readByOthersCount = 0;
            msg.serverMsgType = 3;
            msg.isEncrypted = mIsEncrypted;
            msg.commentParentJson = buildResponseJson(mReplyMsgId);
            ChatMessage.Attachment atm = new ChatMessage.Attachment();
            atm.fileId = mTempMsgId;
            // Every document is recorded with the PDF mime type constant, whatever its extension.
            atm.contentType = Attachment.CONTENT_TYPE.PDF.mimeType;
            atm.previewImageId = "";
            atm.transferProgress = 0;
            atm.readByUser = true;
            atm.fileSize = fileLength;
            atm.fileName = mDisplayFilename;
            atm.uploadSourcePathOrUri = mPath;
            msg.attachments.add(atm);
            ArrayList<ChatMessage> messages = new ArrayList<>(1);
            messages.add(msg);
            MessageHandler messageHandler = new MessageHandler(SoltenorApp.getInstance());
            messageHandler.applyData(messages);
        } else {
            // In resend mode the message already exists, so only its upload error flag is set to
            // false.
            setUploadError(mTempMsgId, false);
        }
    }

    private void cleanUpCancelledUpload() {
        // Removing the id consumes the cancellation so it is not matched again; resetting progress
        // to 0 and setting the error flag mark the message as failed.
        cancelledUploadIds.remove(mTempMsgId);
        updateTransferProgress(0, mTempMsgId, 0);
        setUploadError(mTempMsgId, true);
    }

    private void cleanUpTempFile() {
        deleteLocalCopy();
    }

    private void deleteLocalCopy() {
        // This is a substring test against the send attachment directory, so files chosen from
        // elsewhere are left in place.
        if (mPath.contains(FileMediaUtils.getSendAttachPath(""))) {
            // only delete the file if it is in the send attachment directory
            File source = new File(mPath);
            boolean success = source.delete();
            CommonLogger.logDebug("send doc clean up: " + mPath + ", deleted? " + success);
        }
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("SendDocMsgJob onRun");

        // The check runs before super.runWork, so a job cancelled while queued ends without
        // uploading or touching the job count.
        if (cancelledUploadIds.contains(mTempMsgId)) {
            CommonLogger.logInfo("upload job cancelled: " + mTempMsgId);
            cleanUpCancelledUpload();
            return;
        }

        super.runWork();
        // The chat id is replaced by whatever readJobCount returns, and the count is then
        // incremented for that value.
        mChatId = readJobCount(mChatId);
        incrementJobCount(mChatId);

        String fileId;
        if (TextUtils.isEmpty(mPreUploadedDocId)) {
            String path = mPath;
            File uploadFile = new File(path);
            // A missing file is handled as a cancellation and the job returns normally, so it is
            // not retried.
            if (!uploadFile.exists()) {
                CommonLogger.logError("document file not exists for upload");
                cleanUpCancelledUpload();
                return;
            }
            fileId = uploadDocument(uploadFile);
            if (TextUtils.isEmpty(fileId)) {
                // An empty id from the upload raises IOException, which goes through
                // shouldReRunOnThrowable and may be retried.
                throw new IOException("Upload doc to server failed");
            }
            updateTransferProgress(100, mTempMsgId, 0);
            // A secure copy of the bytes is saved under the server file id only when the path's
            // mime type is PDF.
            if (Attachment.CONTENT_TYPE.PDF.mimeType.equals(Attachment.getMimeType(path))) {
                FileMediaUtils.saveSecureGeneralFile(org.apache.commons.io.FileUtils.readFileToByteArray(uploadFile), fileId);
            }
        } else {
            fileId = mPreUploadedDocId;
        }

        checkAccountUnchanged();

        // With a zero back-off multiplier the send goes over the presence connection; otherwise it
        // goes over HTTP and a GetOfflineMessageJob is queued afterwards.
        if (getBackOffMultiplier() == 0) {
            sendDocToServer(fileId);
        } else {
            sendDocOverHttp(fileId);
            SoltenorApp.getInstance().getOrCreateJobManager().addJob(new GetOfflineMessageJob());
        }

        markAttachmentPreview(fileId, "", mTempMsgId);

        // Cleanup runs only after the response, so if any earlier step throws, the local file
        // stays for a retry.
        awaitMessageResponse(mTempMsgId);

        cleanUpTempFile();
    }

    private void sendDocToServer(String fileId) throws IOException, InterruptedException {
        SoltenorRabbitCommManager.checkPresenceReady().sendFileAttachment(mTempMsgId, mChatId, fileId, mDisplayFilename, mIsEncrypted, mReplyMsgId);
    }

    private void sendDocOverHttp(String fileId) {
        // A response without isSuccess throws IllegalStateException, which then reaches the retry
        // decision.
        if (!ChatMessageSender.sendNamedAttachment(SessionManager.getInstance().getActiveSessionToken(), ApiHelper.getAppInstallId(), mTempMsgId, mChatId,
                fileId, mDisplayFilename, mIsEncrypted, mReplyMsgId).isSuccess) {
            throw new IllegalStateException("Send doc message failed with http");
        }
    }

    private String uploadDocument(File file) throws IOException {
        // upload to server
        final String contentType = Attachment.CONTENT_TYPE.PDF.mimeType;
        final long fileLength = file.length();
        ProgressTypedFile typedFile = new ProgressTypedFile(contentType, file, new ProgressTypedFile.TransferListener() {
            // lastProgress starts at -1 and takes each value returned by reportUploadProgress, so
            // progress state carries across callbacks; startTime is fixed when the listener is
            // created.
            int lastProgress = -1;
            long startTime = System.currentTimeMillis();

            @Override
            public boolean transferred(long num) {
                lastProgress = reportUploadProgress(fileLength, num, lastProgress, mTempMsgId, startTime);
                // cancel if the job has been cancelled
                if (cancelledUploadIds.contains(mTempMsgId)) {
                    // Removing the id means the cancellation is acted on once; returning true
                    // tells ProgressTypedFile to stop the transfer.
                    cancelledUploadIds.remove(mTempMsgId);
                    return true;
                }
                return false;
            }
        });
        Response uploadResponse = SoltenorApp.getInstance().getSoltenorApi().uploadFile(typedFile,
                SessionManager.getInstance().getActiveSessionToken(), ApiHelper.getAppInstallId());
        // The response body is returned as the server file id; runWork treats an empty body as a
        // failure.
        return ApiHelper.readBody(uploadResponse);
    }

    @Override
    protected void onCancelWork() {
        setUploadError(mTempMsgId, true);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable t) {
        // Progress is reset to 0 before the decision, whether or not the job is retried.
        updateTransferProgress(0, mTempMsgId, 0);
        // Cancellation is detected by an exact message match; a null or empty message counts as
        // not cancelled.
        boolean cancelled = !TextUtils.isEmpty(t.getMessage()) && t.getMessage().equals("Upload cancelled exception");
        if (t instanceof UnrecoverableJobException || cancelled) {
            return false;
        }
        return super.shouldReRunOnThrowable(t);
    }
}
