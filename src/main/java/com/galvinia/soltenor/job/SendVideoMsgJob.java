/*
 * Queues a video for sending to a chat or as a comment on a parent message. Callers configure a
 * job through its fluent setters before it is queued. onAddedWork then saves a thumbnail, unless a
 * preview was pre-uploaded, and publishes a placeholder message keyed by the temp message id; for
 * a resend it updates the existing message instead. runWork compresses the source with an ffmpeg
 * transcoder, uploads it with progress reports and stores secure copies of the video and preview,
 * unless a pre-uploaded video id was set. It then sends the attachment over the realtime channel
 * or over HTTP and deletes its temporary files. Static collections shared by every instance track
 * running transcodes so that cancelVideoConvert can destroy them, and the inherited
 * cancelledUploadIds set is checked at several points so a user can cancel the upload.
 */
package com.galvinia.soltenor.job;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.mediatools.VideoTranscoder;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.ExpandedFlag;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.ChatMessageSender;
import com.galvinia.soltenor.api.ProgressTypedFile;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.api.io.MessageHandler;
import com.galvinia.soltenor.api.model.ChatMessage;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import retrofit.client.Response;

public class SendVideoMsgJob extends BaseSendMsgJob {

    private static final long serialVersionUID = 6890497483391438771L;
    /**
     * Local id of the form "TMP_MSG_<millis>_<hash>.mp4". It names the placeholder message, the
     * attachment file id, the compressed file under the send path and the keys of the static
     * tracking collections. setResendMsgId replaces it with an existing message id.
     */
    private String mTempMsgId;
    private String mCommentParentId;
    private boolean mIsCommentMode;
    private String mChatId;
    private int mIsEncrypted;
    /**
     * Name of the JPEG thumbnail under the send-attachment path; once setPreUploadedPreviewImageId
     * is called, it holds that preview id instead.
     */
    private String mTempPreviewId;
    /**
     * Either a file path, stored after FileMediaUtils.stripFileScheme, or a content URI string;
     * setPreUploadedVideoId overwrites it with the video id.
     */
    private String mPathOrUri;
    /**
     * True when the source starts with "content". It makes the thumbnail, compression and cleanup
     * steps use the content resolver instead of reading a file directly.
     */
    private boolean mIsUriString;
    private long mDuration;
    private String mPreUploadedVideoId;
    private long mPreUploadedFileLength;
    private String mPreUploadedPreviewImageId;
    private boolean mResendMode;
    /**
     * Temp message ids whose transcode process has started. Access goes only through the
     * synchronized static methods, so all of it shares the class lock.
     */
    private static Set<String> convertingAttachmentIds = new HashSet<>();
    /**
     * ffmpeg processes started for each temp message id, kept so that cancelVideoConvert can
     * destroy them.
     */
    private static Map<String, List<Process>> ffmpegProcesses = new HashMap<>();
    private static Future<Void> convertFuture;
    private String mReplyMsgId;

    public SendVideoMsgJob(String chatId) {
        this(chatId, true, true);
    }

    public SendVideoMsgJob(String chatId, boolean requireNetwork, boolean persist) {
        super(buildParams(chatId, requireNetwork, persist));
    }

    /**
     * Every video job for one chat shares the group "SEND_MSG_<chatId>", so the queue runs that
     * chat's sends one at a time and in order; the priority is 1000.
     */
    private static Params buildParams(String chatId, boolean requireNetwork, boolean persist) {
        Params params = new Params(1000);
        params.groupBy("SEND_MSG_" + chatId);
        if (requireNetwork) {
            params.requireNetwork();
        }
        if (persist) {
            params.persist();
        }
        return params;
    }

    /**
     * Only stores the chat id; for non-comment sends, runWork later replaces it with the result of
     * readJobCount.
     */
    public SendVideoMsgJob queryChatIdByContact(String chatId) {
        mChatId = chatId;
        return this;
    }

    /**
     * Sets the source and derives the temp ids only when none exist yet, so an id set earlier by
     * setResendMsgId is kept. For example, with time 5000 and a path hash of -7 the message id is
     * "TMP_MSG_5000_-7.mp4" and the preview id is "TMP_MSG_5000_-7.mp4_preview.jpg".
     */
    public SendVideoMsgJob chatIdExists(String videoFilePathOrUri) {
        mPathOrUri = FileMediaUtils.stripFileScheme(videoFilePathOrUri);
        mIsUriString = mPathOrUri.startsWith("content");

        if(TextUtils.isEmpty(mTempMsgId)) {
            int hashCode = mPathOrUri.hashCode();
            long epoch = System.currentTimeMillis();
            mTempMsgId = "TMP_MSG_" + epoch + "_" + hashCode + ".mp4";
            mTempPreviewId = mTempMsgId + "_preview.jpg";
        }
        return this;
    }

    public SendVideoMsgJob setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    /**
     * With this id set, runWork skips compression and upload and sends the id directly. This
     * setter does not create a preview id.
     */
    public SendVideoMsgJob setPreUploadedVideoId(String preUploadedVideoId) {
        mPreUploadedVideoId = preUploadedVideoId;
        mPathOrUri = preUploadedVideoId;
        if(TextUtils.isEmpty(mTempMsgId)) {
            long epoch = System.currentTimeMillis();
            mTempMsgId = "TMP_MSG_" + epoch + "_" + preUploadedVideoId.hashCode() + ".mp4";
        }
        return this;
    }

    /**
     * A non-empty preview id makes onAddedWork skip thumbnail generation, and the placeholder
     * attachment shows this id as its preview.
     */
    public SendVideoMsgJob setPreUploadedPreviewImageId(String previewImageId) {
        mPreUploadedPreviewImageId = previewImageId;
        mTempPreviewId = previewImageId;
        return this;
    }

    public SendVideoMsgJob setPreUploadedFileLength(long length) {
        mPreUploadedFileLength = length;
        return this;
    }

    /**
     * Reuses an existing message id. Resend mode makes onAddedWork call setUploadError with false
     * instead of inserting a new placeholder. Call this before chatIdExists, because that method
     * generates ids only when the message id is empty.
     */
    public SendVideoMsgJob setResendMsgId(String msgId) {
        mTempMsgId = msgId;
        mResendMode = true;
        return this;
    }

    public SendVideoMsgJob setTempPreviewId(String previewId) {
        mTempPreviewId = previewId;
        return this;
    }

    /**
     * Comment mode uses the parent id as the chat id, skips readJobCount, sends through the
     * comment calls and never retries after a failure.
     */
    public SendVideoMsgJob setCommentParentId(String parentId) {
        mCommentParentId = parentId;
        mChatId = parentId;
        mIsCommentMode = true;
        return this;
    }

    /**
     * Stores the encryption flag that is copied into the placeholder message and passed to both
     * message send paths.
     */
    public SendVideoMsgJob wakeUpJobs(int isEncrypted) {
        mIsEncrypted = isEncrypted;
        return this;
    }

    public SendVideoMsgJob setReplyMsgId(String replyMsgId) {
        mReplyMsgId = replyMsgId;
        return this;
    }

    /**
     * Holds the same class lock as addProcess and removeProcesses, so the process list cannot
     * change while it is read. It acts only while the id is registered, which runs from the
     * transcoder's onProcessStarted callback until compressVideo finishes.
     */
    public static synchronized void cancelVideoConvert(String mAttachmentId) {
        if (!TextUtils.isEmpty(mAttachmentId)) {
            if( convertingAttachmentIds.contains(mAttachmentId)) {
                CommonLogger.logInfo("destroy video convert for attachment: " + mAttachmentId);
                List<Process> processList = ffmpegProcesses.get(mAttachmentId);
                if (processList != null) {
                    for (Process process : processList) {
                        if (process != null) {
                            CommonLogger.logInfo("destroy ffmpeg process, cancelled by user");
                            process.destroy();
                        }
                    }
                }
                Future<Void> future = convertFuture;
                if (future != null ) {
                    future.cancel(true);
                }
            }
        }
    }

    /**
     * Runs when the job is added, before any runWork, so the chat shows the video at once.
     */
    @Override
    public void onAddedWork() {
        CommonLogger.logInfo("SendVideoMsgJob onAdded: " + mPathOrUri);
        // The thumbnail is written under the send path so that uploadPreviewImage can read it
        // later; backOffSleep deletes it after the send.
        if(TextUtils.isEmpty(mPreUploadedPreviewImageId)) {
            Bitmap thumbnail = this.postStartEvent();
            FileMediaUtils.saveBitmap(thumbnail, FileMediaUtils.getSendAttachPath(mTempPreviewId), Bitmap.CompressFormat.JPEG);
        }

        // The placeholder has waitingSentResponse set and an attachment at 0 progress that records
        // the upload source. It is passed to MessageHandler.applyData as a one-element list.
        if(!mResendMode) {
            long nowTimestamp = System.currentTimeMillis();
            ChatMessage message = new ChatMessage();
            message.msgId = mTempMsgId;
            message.chatId = mChatId;
            message.senderId = SessionManager.getInstance().getActiveAccountId();
            message.receiverId = null;
            message.message = "";
            message.timeStampMillis = nowTimestamp;
            message.waitingSentResponse = true;
            message.readByUser = true;
            message.readByOthersCount = 0;
            message.serverMsgType = 3;
            message.commentParentId = mCommentParentId;
            message.isEncrypted = mIsEncrypted;
            message.commentParentJson = buildResponseJson(mReplyMsgId);
            ChatMessage.Attachment videoAttachment = new ChatMessage.Attachment();
            videoAttachment.fileId = mTempMsgId;
            videoAttachment.previewImageId = mTempPreviewId;
            videoAttachment.contentType = Attachment.CONTENT_TYPE.MP4.mimeType;
            videoAttachment.transferProgress = 0;
            videoAttachment.readByUser = true;
            videoAttachment.uploadSourcePathOrUri = mPathOrUri;
            message.attachments.add(videoAttachment);
            ArrayList<ChatMessage> messages = new ArrayList<>(1);
            messages.add(message);
            MessageHandler messageHandler = new MessageHandler(SoltenorApp.getInstance());
            messageHandler.applyData(messages);
        } else {
            setUploadError(mTempMsgId, false);
        }
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("SendVideoMsgJob onRun");
        // If the user cancelled before the job ran, the cancellation is recorded and the job ends
        // without uploading or sending.
        if( cancelledUploadIds.contains(mTempMsgId)) {
            hasPendingCounter();
            return;
        }

        super.runWork();

        String remoteVideoFileId;
        File compressedVideoFile = null;

        // Only chat messages go through readJobCount and incrementJobCount; comments keep the
        // parent id as their chat id.
        if (!mIsCommentMode) {
            mChatId = readJobCount(mChatId);
            incrementJobCount(mChatId);
        }

        if(TextUtils.isEmpty(mPreUploadedVideoId)) {
            String tempVideoId = mTempMsgId;
            ensureCompressed(tempVideoId);
            remoteVideoFileId = uploadVideo(tempVideoId);

            // This is the same path that compressVideo wrote to, built from the temp id.
            compressedVideoFile = new File(FileMediaUtils.getSendAttachPath(tempVideoId));
            File videoThumbnailFile = new File(FileMediaUtils.getSendAttachPath(mTempPreviewId));
            // The secure copy of the video is stored under the server's file id before the message
            // is sent.
            writeVideoFile(remoteVideoFileId, compressedVideoFile);
            uploadPreviewImage(videoThumbnailFile);
        } else {
            remoteVideoFileId = mPreUploadedVideoId;
        }
        // compressedVideoFile stays null for a pre-uploaded video, so cleanUpFiles then deletes
        // only the source path when that is a plain file path.
        sendVideo(remoteVideoFileId);
        markAttachmentPreview(remoteVideoFileId, mTempPreviewId, mTempMsgId);
        awaitMessageResponse(mTempMsgId);
        backOffSleep();
        cleanUpFiles(compressedVideoFile);
    }

    /**
     * An empty server reply becomes an IOException. Unlike UnrecoverableJobException, that leaves
     * the retry decision to the base class, except in comment mode.
     */
    private String uploadVideo(String tempVideoId) throws UnrecoverableJobException, IOException {
        String remoteVideoFileId;
        remoteVideoFileId = uploadVideoFile(tempVideoId);

        if( TextUtils.isEmpty(remoteVideoFileId)) {
            throw new IOException("Upload video to server failed for: " + tempVideoId);
        }
        return remoteVideoFileId;
    }

    /**
     * A failed compression is never retried. If the failure came from a user cancel, the
     * cancellation bookkeeping also runs first.
     */
    private void ensureCompressed(String tempVideoId) throws UnrecoverableJobException {
        if( !compressVideo(tempVideoId)) {
            if( cancelledUploadIds.contains(mTempMsgId)) {
                hasPendingCounter();
            }
            throw new UnrecoverableJobException("Compress failed for: " + tempVideoId);
        }
    }

    /**
     * Reads the thumbnail saved in onAddedWork and stores a secure copy under the preview id; any
     * failure ends the job without a retry.
     */
    private void uploadPreviewImage(File videoThumbnailFile) throws UnrecoverableJobException {
        try {
            byte[] imageBytes = org.apache.commons.io.FileUtils.readFileToByteArray(videoThumbnailFile);
            FileMediaUtils.saveSecureImage(imageBytes, mTempPreviewId);
        } catch (Exception e) {
            CommonLogger.logException(e);
            throw new UnrecoverableJobException("this job should have been cancelled");
        }
    }

    private void writeVideoFile(String remoteVideoFileId, File compressedVideoFile) throws IOException {
        byte[] videoBytes = org.apache.commons.io.FileUtils.readFileToByteArray(compressedVideoFile);
        FileMediaUtils.saveSecureVideo(videoBytes, remoteVideoFileId);
    }

    /**
     * When getBackOffMultiplier returns 0, the attachment goes over the realtime channel.
     * Otherwise it goes over HTTP and a GetOfflineMessageJob is queued.
     */
    private void sendVideo(String remoteVideoFileId) throws IOException, InterruptedException {
        checkAccountUnchanged();
        if (getBackOffMultiplier() == 0) {
            if (mIsCommentMode) {
                sendCommentRealtime(remoteVideoFileId);
            } else {
                sendMessageRealtime(remoteVideoFileId);
            }
        } else {
            if (mIsCommentMode) {
                sendCommentHttp(remoteVideoFileId);
            } else {
                sendMessageHttp(remoteVideoFileId);
            }
            SoltenorApp app = SoltenorApp.getInstance();
            app.getOrCreateJobManager().addJob(new GetOfflineMessageJob());
        }
    }

    private void sendCommentRealtime(String remoteVideoFileId) throws IOException, InterruptedException {
        SoltenorRabbitCommManager.checkPresenceReady().sendCommentFile(mTempMsgId, mCommentParentId, remoteVideoFileId);
    }

    private void sendMessageRealtime(String remoteVideoFileId) throws IOException, InterruptedException {
        SoltenorRabbitCommManager.checkPresenceReady().sendMediaAttachment(mTempMsgId, mChatId, remoteVideoFileId, mIsEncrypted, mReplyMsgId);
    }

    /**
     * A failed HTTP send throws IllegalStateException, which shouldReRunOnThrowable never retries
     * here because this path runs only in comment mode.
     */
    private void sendCommentHttp(String remoteVideoFileId) {
        String accessToken = SessionManager.getInstance().getActiveSessionToken();
        String deviceToken = ApiHelper.getAppInstallId();
        boolean successful = ChatMessageSender.sendCommentAttachment(accessToken, mTempMsgId,
                mCommentParentId, remoteVideoFileId, deviceToken).isSuccess;

        if(!successful) {
            throw new IllegalStateException("Send video comment failed with http");
        }
    }

    /**
     * A failed HTTP send throws IllegalStateException, which shouldReRunOnThrowable passes to the
     * base class to decide on a retry.
     */
    private void sendMessageHttp(String remoteVideoFileId) {
        String accessToken = SessionManager.getInstance().getActiveSessionToken();
        String deviceToken = ApiHelper.getAppInstallId();
        boolean successful = ChatMessageSender.sendAttachmentOnly(accessToken, deviceToken, mTempMsgId,
                mChatId, remoteVideoFileId, mIsEncrypted, mReplyMsgId).isSuccess;

        if(!successful) {
            throw new IllegalStateException("Send video message failed with http");
        }
    }

    /**
     * Deletes the compressed output and, for a plain file path, the source file itself. A content
     * URI source is left alone here; its cache copy was already deleted in compressVideo.
     */
    private void cleanUpFiles(File compressedVideoFile) {
        if( compressedVideoFile != null) {
            boolean cleanUpResult = compressedVideoFile.delete();
            CommonLogger.logDebug("clean up temp compressed video file, success? " + cleanUpResult);
        }
        if (!mIsUriString) {
            try {
                boolean cleanUpResult = new File(mPathOrUri).delete();
                CommonLogger.logDebug("clean up captured video file, success? " + cleanUpResult);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }

    /**
     * Deletes the thumbnail written in onAddedWork, after the message response has been awaited.
     */
    private void backOffSleep() {
        try {
            File thumbnail = new File(FileMediaUtils.getSendAttachPath(mTempPreviewId));
            boolean deleted = thumbnail.delete();
            CommonLogger.logDebug("clean up video thumbnail image, deleted? " + deleted);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Removes the id from cancelledUploadIds so the cancellation is consumed once, resets progress
     * to 0 and flags the upload error.
     */
    private void hasPendingCounter() {
        CommonLogger.logInfo("upload job cancelled: " + mTempMsgId);
        cancelledUploadIds.remove(mTempMsgId);
        updateTransferProgress(0, mTempMsgId, 0);
        setUploadError(mTempMsgId, true);
    }

    /**
     * For a content URI with a numeric last path segment, for example ".../media/57" gives 57,
     * the media store thumbnail is used. Other content URIs take a frame from the video. A plain
     * path is read directly.
     */
    private Bitmap postStartEvent() {
        Bitmap thumbnail;
        if (mIsUriString) {
            // Takes the text after the last '/'; when it is not a long, the thumbnail falls back
            // to a frame from the video.
            String thumbnailId = mPathOrUri.substring(mPathOrUri.lastIndexOf("/") + 1);
            long videoId;
            try {
                videoId = Long.parseLong(thumbnailId);
            } catch (NumberFormatException e) {
                return frameFromUri();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            thumbnail = MediaStore.Video.Thumbnails.getThumbnail(
                    SoltenorApp.getInstance().getContentResolver(),
                    videoId, MediaStore.Images.Thumbnails.MINI_KIND,
                    options);
        } else {
            thumbnail = ThumbnailUtils.createVideoThumbnail(mPathOrUri,
                    MediaStore.Images.Thumbnails.MINI_KIND);
        }
        return thumbnail;
    }

    /**
     * Returns null when the retriever throws. The retriever is released in every case, and a
     * failure to release is only logged.
     */
    private Bitmap frameFromUri() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(SoltenorApp.getInstance(), Uri.parse(mPathOrUri));
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            CommonLogger.logException(e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }

    /**
     * A missing or empty compressed file ends the job without a retry, before any request is made.
     */
    private String uploadVideoFile(final String videoFileId) throws UnrecoverableJobException {
        String decodedVideoUri = null;
        File videoFile = new File(FileMediaUtils.getSendAttachPath(videoFileId));
        String contentType = Attachment.CONTENT_TYPE.MP4.mimeType;
        if (!videoFile.exists() || videoFile.length() <= 0) {
            throw new UnrecoverableJobException("video not found for uploading");
        }

        final long fileLength = videoFile.length();
        // Returning true from the listener stops the transfer. The cancel id is removed at that
        // point so the cancellation is consumed once. lastPercent carries the value returned by
        // reportUploadProgress from one callback to the next.
        ProgressTypedFile progressTypedFile = new ProgressTypedFile(contentType, videoFile, new ProgressTypedFile.TransferListener() {
            int lastPercent = -1;
            long startTime = System.currentTimeMillis();

            @Override
            public boolean transferred(long transferred) {
                lastPercent = BaseSendMsgJob.reportUploadProgress(fileLength, transferred, lastPercent,
                        mTempMsgId, startTime);
                if (cancelledUploadIds.contains(mTempMsgId)) {
                    cancelledUploadIds.remove(mTempMsgId);
                    return true;
                }
                return false;
            }
        });

        Response response = SoltenorApp.getInstance().getSoltenorApi()
                .uploadFile(progressTypedFile, SessionManager.getInstance().getActiveSessionToken(),
                        mDuration, ApiHelper.getAppInstallId());

        // A body that fails to read is only logged and null is returned, which uploadVideo turns
        // into an IOException. Progress is set to 100 only when the body is non-empty.
        try {
            decodedVideoUri = ApiHelper.readBody(response);
            if(!TextUtils.isEmpty(decodedVideoUri)) {
                updateTransferProgress(100, mTempMsgId, 0);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        if(!TextUtils.isEmpty(decodedVideoUri)) {
            CommonLogger.logDebug("uploaded video uri: " + decodedVideoUri);
        }
        return decodedVideoUri;
    }

    private static synchronized void addConvertingId(String attachmentId) {
        convertingAttachmentIds.add(attachmentId);
    }

    private static synchronized void removeConvertingId(String attachmentId) {
        convertingAttachmentIds.remove(attachmentId);
    }

    /**
     * Creates the list on first use and puts it back into the map after each add.
     */
    private static synchronized void addProcess(String attachmentId, Process process) {
        List<Process> processes = ffmpegProcesses.get(attachmentId);
        if( processes == null) {
            processes = new ArrayList<>();
        }
        processes.add(process);
        ffmpegProcesses.put(attachmentId, processes);
    }

    private static synchronized void removeProcesses(String attachmentId) {
        ffmpegProcesses.remove(attachmentId);
    }

    private static synchronized void setConvertFuture(Future<Void> future) {
        convertFuture = future;
    }

    /**
     * The scale filter multiplies the width by min(1, 1920/iw, 1080/ih), and -1 keeps the aspect
     * ratio; the backslashes escape the commas for the ffmpeg filter syntax. For example,
     * 3840x2160 gives min(1, 0.5, 0.5) = 0.5, so the output is 1920x1080, while 1280x720 gives 1
     * and stays unchanged.
     */
    private boolean compressWithFfmpeg(String inputPath, String outputPath) throws IOException {
        CommonLogger.logInfo("compress video using FFmpeg");
        VideoTranscoder transcoder = new VideoTranscoder(SoltenorApp.getInstance(), inputPath, outputPath);
        return transcoder.setVideoCodec("mpeg4")
                .setAudioCodec("aac")
                .setQuality(80)
                .setAudioBitrate(16000)
                .setAudioChannels(1)
                .setVideoBitrate(800)
                .setFrameRate(12)
                .setFastStart(true)
                .setVideoFilter("scale=iw*min(1\\,min(1920/iw\\,1080/ih)):-1")
                .setProcessCallback(new VideoTranscoder.ProcessCallback() {
                    // The id and process are registered only once ffmpeg has started, which is
                    // what makes cancelVideoConvert able to destroy it.
                    @Override
                    public void onProcessStarted(Process process) {
                        addConvertingId(mTempMsgId);
                        addProcess(mTempMsgId, process);
                    }
                })
                .transcode();
    }

    /**
     * Copies the content URI into the external cache under the temp id. Errors are only logged;
     * a partial copy is deleted and null is returned. The caller gets the target File when the
     * resolver gave no stream.
     */
    private File copyUriToCache(String targetTempFileName) {
        File cachedFile = null;
        try {
            cachedFile = new File(SoltenorApp.getInstance().getExternalCacheDir()
                    + File.separator + targetTempFileName);
            InputStream videoInputStream = SoltenorApp.getInstance()
                    .getContentResolver()
                    .openInputStream(Uri.parse(mPathOrUri));

            if (videoInputStream != null) {
                org.apache.commons.io.FileUtils.copyInputStreamToFile(videoInputStream, cachedFile);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
            if (cachedFile != null) {
                cachedFile.delete();
            }
            cachedFile = null;
        }
        return cachedFile;
    }

    /**
     * The output always goes to the send path named by the temp id. A content URI is first copied
     * into the cache, and a failed copy returns false.
     */
    private boolean compressVideo(String tempVideoId) {
        CommonLogger.logInfo("compress video: " + tempVideoId);
        File compressedVideoFile = new File(FileMediaUtils.getSendAttachPath(tempVideoId));
        boolean compressResult = false;
        File inputFile;
        if (mIsUriString) {
            inputFile = copyUriToCache(tempVideoId);
            if (inputFile == null) {
                return false;
            }
        } else {
            inputFile = new File(mPathOrUri);
        }
        if(!isCompressionNeeded(inputFile)) {
            CommonLogger.logInfo("skipping video compression, it is not necessary to compress this");
            try {
                org.apache.commons.io.FileUtils.copyFile(inputFile, compressedVideoFile);
            } catch (Exception e) {
                CommonLogger.logException(e);
                return false;
            }
            if (mIsUriString) {
                boolean success = inputFile.delete();
                CommonLogger.logDebug("remove input video file, success? " + success);
            }
            return true;
        } else {
            try {
                CommonLogger.logInfo("start compress video " + tempVideoId + ", size: "
                        + org.apache.commons.io.FileUtils.byteCountToDisplaySize(org.apache.commons.io.FileUtils.sizeOf(inputFile)));
                // Clears any process list left by an earlier run, so a cancel can only destroy
                // processes from this run.
                removeProcesses(mTempMsgId);
                setConvertFuture(null);
                compressResult = compressWithFfmpeg(inputFile.getPath(), compressedVideoFile.getPath());
                CommonLogger.logInfo("compress video success: " + compressResult);
                if (compressResult) {
                    CommonLogger.logInfo("output size: "
                            + org.apache.commons.io.FileUtils.byteCountToDisplaySize(org.apache.commons.io.FileUtils.sizeOf(compressedVideoFile)));
                }
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
        // The cache copy of a content URI is deleted whether compression succeeded or failed.
        if (mIsUriString) {
            boolean success = inputFile.delete();
            CommonLogger.logDebug("remove input video file, success? " + success);
        }
        // Unregisters the id so a later cancelVideoConvert for it does nothing.
        removeProcesses(mTempMsgId);
        removeConvertingId(mTempMsgId);
        return compressResult;
    }

    private boolean isCompressionNeeded(File inputFile) {
        return true;
    }

    @Override
    protected void onCancelWork() {
        setUploadError(mTempMsgId, true);
        if( mIsCommentMode) {
            markAttachmentCancelled(mTempMsgId);
            SoltenorApp.getInstance().getEventBus().post(new ExpandedFlag(false));
        }
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        updateTransferProgress(0, mTempMsgId, 0);
        boolean isUploadError = !TextUtils.isEmpty(throwable.getMessage())
                && throwable.getMessage().equals("Upload cancelled exception");
        if( throwable instanceof UnrecoverableJobException|| isUploadError || mIsCommentMode) {
            return false;
        } else {
            return super.shouldReRunOnThrowable(throwable);
        }
    }
}
