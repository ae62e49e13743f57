/*
 * Sends a recorded audio clip as a chat message through a background job queue. When the job is
 * added, it moves the recording to a send path keyed by a temporary message id and inserts a local
 * placeholder message that is waiting for a response. When the job runs, it uploads the file
 * unless a pre-uploaded file id was set, stores a copy under the returned file id, and sends the
 * attachment reference over RabbitMQ or HTTP. It then waits for the server response for that
 * temporary id. The temporary id links the placeholder, the moved file, progress updates and the
 * shared cancelledUploadIds set, so it must be set before the job is added.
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
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import retrofit.client.Response;

@SuppressWarnings("serial")
public class SendAudioMsgJob extends BaseSendMsgJob {

	private String mPath;
	private String mChatId;
	/**
	 * Set only by setPath or setPreUploadedAudioFileId; whichever of the two is called last
	 * decides the id used everywhere else.
	 */
	private String mTempMsgId;
	private int mIsEncrypted;
	private String mReplyMsgId;
	private long mDuration;
	/**
	 * When this is non-empty, both the file move and the upload are skipped, and this id and
	 * mPreUploadedAudioFileSize are used instead.
	 */
	private String mPreUploadedAudioFileId;
	private long mPreUploadedAudioFileSize;

	public SendAudioMsgJob(String chatId) {
		this(chatId, true, true);
	}

	public SendAudioMsgJob(String chatId, boolean requireNetwork, boolean persist) {
		super(buildParams(chatId, requireNetwork, persist));
	}

	private static Params buildParams(String chatId, boolean requireNetwork, boolean persist) {
		// Every job for one chat shares a group, so the queue runs that chat's sends one at a
		// time; for chat "abc" the group is "SEND_MSG_abc".
		Params p = new Params(1000).groupBy("SEND_MSG_" + chatId);
		if (requireNetwork) {
			p.requireNetwork();
		}
		if (persist) {
			p.persist();
		}

		return p;
	}

	public SendAudioMsgJob setChatId(String chatId) {
		mChatId = chatId;
		return this;
	}

	public SendAudioMsgJob setPath(String path) {
		mPath = path;
		// For example, at millis 5000 with a path hash of 42 the id is "TMP_MSG_5000_42.3gp"; a
		// null path throws here.
		mTempMsgId = "TMP_MSG_" + System.currentTimeMillis() + "_" + path.hashCode() + ".3gp";
		return this;
	}

	public SendAudioMsgJob setDuration(long duration) {
		mDuration = duration;
		return this;
	}

	public SendAudioMsgJob setEncrypted(int isEncryoted) {
		mIsEncrypted = isEncryoted;
		return this;
	}

	public SendAudioMsgJob setReplyMsgId(String replyMsgId) {
		mReplyMsgId = replyMsgId;
		return this;
	}

	public SendAudioMsgJob setPreUploadedAudioFileId(String preUploadedImgFileId) {
		mPreUploadedAudioFileId = preUploadedImgFileId;
		// Same scheme as setPath, with the hash taken from the file id instead.
		mTempMsgId = "TMP_MSG_" + System.currentTimeMillis() + "_" + preUploadedImgFileId.hashCode() + ".3gp";
		return this;
	}

	public SendAudioMsgJob setPreUploadedAudioFileSize(long preUploadedImgFileSize) {
		mPreUploadedAudioFileSize = preUploadedImgFileSize;
		return this;
	}

	@Override
	public void onAddedWork() {
		CommonLogger.logInfo("SendAudioMsgJob onAdded");
		// prepare audio and entry
		if (TextUtils.isEmpty(mPreUploadedAudioFileId)) {
			try {
				org.apache.commons.io.FileUtils.moveFile(new File(mPath),
						new File(FileMediaUtils.getSendAttachPath(mTempMsgId)));
			} catch (Exception ex) {
				CommonLogger.logException(ex);
			}
		}
		long timeNow = System.currentTimeMillis();

		// create and apply a temporary msg entry
		String senderId = SessionManager.getInstance().getActiveAccountId();
		ChatMessage cmsg = new ChatMessage();
		cmsg.msgId = mTempMsgId;
		cmsg.chatId = mChatId;
		cmsg.senderId = senderId;
		cmsg.receiverId = null;
		cmsg.message = "";
		cmsg.timeStampMillis = timeNow;
		cmsg.waitingSentResponse = true;
		cmsg.readByUser = true;
		cmsg.readByOthersCount = 0;
		cmsg.serverMsgType = 3; // audio
		cmsg.isEncrypted = mIsEncrypted;
		cmsg.commentParentJson = buildResponseJson(mReplyMsgId);

		// Until the upload finishes, the attachment points at the temporary id;
		// markAttachmentPreview in runWork switches it to the server id.
		ChatMessage.Attachment att = new ChatMessage.Attachment();
		att.fileId = mTempMsgId;
		att.contentType = Attachment.CONTENT_TYPE.AUDIO_3GP.mimeType;
		att.previewImageId = "";
		att.transferProgress = 0;
		att.duration = mDuration;
		att.readByUser = true;
		cmsg.attachments.add(att);

		ArrayList<ChatMessage> cmsgList = new ArrayList<>(1);
		cmsgList.add(cmsg);
		new MessageHandler(SoltenorApp.getInstance()).applyData(cmsgList);
	}

	/**
	 * Removing the id keeps the shared set from holding it after this job ends; progress is reset
	 * and the placeholder is flagged with an upload error.
	 */
	private void handleCancelledUpload() {
		cancelledUploadIds.remove(mTempMsgId);
		updateTransferProgress(0, mTempMsgId, 0);
		setUploadError(mTempMsgId, true);
	}

	@Override
	protected void runWork() throws Throwable {
		CommonLogger.logInfo("SendAudioMsgJob onRun");
		// Checked before super.runWork, so a job that was cancelled while queued does no network
		// work at all.
		if (cancelledUploadIds.contains(mTempMsgId)) {
			CommonLogger.logInfo("upload job cancelled: " + mTempMsgId);
			handleCancelledUpload();
			return;
		}
		super.runWork();

		// The value returned here replaces mChatId, which both send methods then use.
		String chatId = readJobCount(mChatId);
		mChatId = chatId;
		incrementJobCount(chatId);

		File audioFile = null;
		long audioSize;
		String audioFileId;
		if (TextUtils.isEmpty(mPreUploadedAudioFileId)) {
			String audioPath = FileMediaUtils.getSendAttachPath(mTempMsgId);
			audioFile = new File(audioPath);
			// Returns without throwing, so this path never reaches shouldReRunOnThrowable.
			if (!audioFile.exists()) {
				CommonLogger.logError("Audio file not exists for upload");
				return;
			}

			audioSize = audioFile.length();
			audioFileId = uploadAudio(audioFile);
			if (TextUtils.isEmpty(audioFileId)) {
				// This IOException passes the checks in shouldReRunOnThrowable, so the superclass
				// decides whether to retry.
				throw new IOException("Upload audio to server failed");
			}

			// audio sent to server
			updateTransferProgress(100, mTempMsgId, 0f);

			// A copy is stored under the server file id before the message is sent, while the file
			// at the send path is kept until the end.
			FileMediaUtils.saveSecureAudio(org.apache.commons.io.FileUtils.readFileToByteArray(audioFile), audioFileId);
		} else {
			audioFileId = mPreUploadedAudioFileId;
			audioSize = mPreUploadedAudioFileSize;
		}

		checkAccountUnchanged();

		// send msg via rabbitmq or http and await msg response
		if (getBackOffMultiplier() == 0) {
			sendMsgViaRabbit(audioFileId);
		} else {
			// Only this branch also queues a GetOfflineMessageJob.
			sendMsgViaHttp(audioFileId);

			// add new job to fetch offline messages
			SoltenorApp.getInstance().getOrCreateJobManager()
					.addJob(new GetOfflineMessageJob());
		}

		markAttachmentPreview(audioFileId, "", mTempMsgId);

		awaitMessageResponse(mTempMsgId);

		// The file is deleted only after awaitMessageResponse returns, so if anything above
		// throws, the file stays in place for a retry.
		if (audioFile != null) {
			// message successfully sent to server, delete the sent audio file
			audioFile.delete();
		}
	}

	private void sendMsgViaRabbit(String audioFileId) throws IOException, InterruptedException {
		SoltenorRabbitCommManager.checkPresenceReady()
				.sendAttachment(mTempMsgId, mChatId, audioFileId, mIsEncrypted, mReplyMsgId);
	}

	private void sendMsgViaHttp(String audioFileId) {
		String session = SessionManager.getInstance().getActiveSessionToken();
		// A failed response throws IllegalStateException, which is neither of the cases
		// shouldReRunOnThrowable excludes, so a retry is left to the superclass.
		if (!ChatMessageSender.sendAttachment(session, ApiHelper.getAppInstallId(), mTempMsgId, mChatId, audioFileId, mIsEncrypted, mReplyMsgId).isSuccess) {
			throw new IllegalStateException("Send audio message failed with http");
		}
	}

	private String uploadAudio(final File audioFile) throws IOException {
		String audioMimeType = Attachment.CONTENT_TYPE.AUDIO_3GP.mimeType;

		final long fileLength = audioFile.length();
		// progress report on upload
		final ProgressTypedFile typedFile = new ProgressTypedFile(audioMimeType, audioFile,
				new ProgressTypedFile.TransferListener() {
					// Starts at -1 and is replaced by whatever reportUploadProgress returns on
					// each callback.
					int lastProgressPercent = -1;
					long startTimeMillis = System.currentTimeMillis();

					@Override
					public boolean transferred(long totalNumSent) {
						lastProgressPercent = reportUploadProgress(fileLength, totalNumSent,
								lastProgressPercent, mTempMsgId, startTimeMillis);
						// Returns true once, for a cancelled id, and removes the id from the set
						// at the same time; otherwise it returns false.
						if (cancelledUploadIds.contains(mTempMsgId)) {
							cancelledUploadIds.remove(mTempMsgId);
							return true;

						}
						return false;
					}
				});

		Response resp = SoltenorApp.getInstance().getSoltenorApi()
				.uploadFile(typedFile, SessionManager.getInstance().getActiveSessionToken(),
							mDuration, ApiHelper.getAppInstallId());

		// The response body is used as the server file id; runWork treats an empty body as a
		// failure.
		return ApiHelper.readBody(resp);
	}

	@Override
	protected void onCancelWork() {
		setUploadError(mTempMsgId, true);
	}

	@Override
	protected boolean shouldReRunOnThrowable(Throwable throwable) {
		// Progress is reset for every throwable. A retry is refused for an
		// UnrecoverableJobException or for a message exactly equal to "Upload cancelled
		// exception". Anything else, including a null message, goes to the superclass.
		updateTransferProgress(0, mTempMsgId, 0);
		if (!(throwable instanceof UnrecoverableJobException)
				&& !(!TextUtils.isEmpty(throwable.getMessage()) &&
						throwable.getMessage().equals("Upload cancelled exception"))) {

			return super.shouldReRunOnThrowable(throwable);
		}
		return false;
	}
}
