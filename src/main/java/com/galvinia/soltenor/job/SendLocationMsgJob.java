/*
 * Queues an outgoing location message and shows it locally before it is delivered. The
 * builder-style setters fill in the chat, the address text, the coordinates, the encryption flag
 * and the reply target, and chatIdExists also derives the temporary message id. When the job is
 * added, onAddedWork stores a placeholder ChatMessage that is marked as waiting for a sent
 * response. When the job runs, runWork sends the message either over the broker or over HTTP and
 * then waits for the response under that same temporary id. The setters therefore have to be
 * called before the job is added to a queue.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.ChatMessageSender;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.api.io.MessageHandler;
import com.galvinia.soltenor.api.model.ChatMessage;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.io.IOException;
import java.util.ArrayList;

public class SendLocationMsgJob extends BaseSendMsgJob {

    private static final long serialVersionUID = 7463682600539146763L;

    private String mChatId;
    private String mAddress;
    private double mLat;
    private double mLng;
    private String mTempMsgId;
    private int mIsEncrypted;
    private String mReplyMsgId;

    public SendLocationMsgJob(String aGroupId) {
        this(aGroupId, true, true);
    }

    public SendLocationMsgJob(String aGroupId, boolean aRequiresNetwork, boolean isPersistent) {
        super(buildParams(aGroupId, aRequiresNetwork, isPersistent));
    }

    private static Params buildParams(String aGroupId, boolean aRequiresNetwork, boolean isPersistent) {
        // Jobs that share a "SEND_MSG_" group are run one at a time by the job queue. SendMsgJob
        // uses the same prefix, so location messages and text messages for one group keep their
        // relative order; 1000 is the job priority.
        Params params = new Params(1000).groupBy("SEND_MSG_" + aGroupId);
        if (aRequiresNetwork) {
            params.requireNetwork();
        }
        if (isPersistent) {
            params.persist();
        }
        return params;
    }

    public SendLocationMsgJob queryChatIdByContact(String aChatId) {
        mChatId = aChatId;

        return this;
    }

    public SendLocationMsgJob chatIdExists(String aAddress) {
        mAddress = aAddress;
        // The temporary id is "TMP_MSG_", then the current millis, then the address hash, for
        // example TMP_MSG_1700000000000_-12345. A null address throws a NullPointerException here,
        // before the job is ever queued.
        mTempMsgId = "TMP_MSG_" + System.currentTimeMillis() + "_" + mAddress.hashCode();

        return this;
    }

    public SendLocationMsgJob setLatLng(double aLat, double aLng) {
        mLat = aLat;
        mLng = aLng;

        return this;
    }

    public SendLocationMsgJob setEncrypted(int aIsEncrypted) {
        mIsEncrypted = aIsEncrypted;

        return this;
    }

    public SendLocationMsgJob setReplyMsgId(String aReplyMsgId) {
        mReplyMsgId = aReplyMsgId;

        return this;
    }

    @Override
    public void onAddedWork() {
        long currentTime = System.currentTimeMillis();
        final ChatMessage chatMessage = new ChatMessage();
        chatMessage.msgId = mTempMsgId;
        chatMessage.chatId = mChatId;
        chatMessage.senderId = SessionManager.getInstance().getActiveAccountId();
        chatMessage.message = mAddress;
        chatMessage.timeStampMillis = currentTime;
        // These flags mark the stored row as the sender's own unsent copy: it is pending a server
        // response, already read locally, and read by no one else yet.
        chatMessage.waitingSentResponse = true;
        chatMessage.readByUser = true;
        chatMessage.readByOthersCount = 0;
        chatMessage.serverMsgType = 8;
        chatMessage.lat = mLat;
        chatMessage.lng = mLng;
        chatMessage.isEncrypted = mIsEncrypted;
        // The reply target is stored in commentParentJson, built by the base class from
        // mReplyMsgId, which may be null when the message is not a reply.
        chatMessage.commentParentJson = buildResponseJson(mReplyMsgId);

        final ArrayList<ChatMessage> msgList = new ArrayList<>(1);
        msgList.add(chatMessage);

        // The placeholder is written through MessageHandler as a one-element batch. It carries the
        // temporary id that awaitMessageResponse later waits on.
        new MessageHandler(SoltenorApp.getInstance()).applyData(msgList);
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("SendLocationMsgJob onRun");
        super.runWork();

        // mChatId is replaced by the value readJobCount returns before the count is incremented.
        // Both send paths below use this replaced value, not the one set by queryChatIdByContact.
        mChatId = readJobCount(mChatId);
        incrementJobCount(mChatId);

        // Nothing pending: send over the message broker, otherwise fall back to HTTP and fetch offline messages
        if (getBackOffMultiplier() == 0) {
            sendViaRabbit();
        } else {
            sendViaHttp();
            // This line is reached only when the HTTP send succeeded, because sendViaHttp throws
            // on failure. It then queues a separate GetOfflineMessageJob.
            SoltenorApp.getInstance().getOrCreateJobManager().addJob(new GetOfflineMessageJob());
        }

        // Both transports send mTempMsgId, so the wait matches the same id as the local
        // placeholder.
        awaitMessageResponse(mTempMsgId);
    }

    private void sendViaRabbit() throws IOException, InterruptedException {
        SoltenorRabbitCommManager.checkPresenceReady()
                .sendLocation(mTempMsgId, mChatId, mAddress, mLat, mLng, mIsEncrypted, mReplyMsgId);
    }

    private void sendViaHttp() {
        if (!ChatMessageSender.sendLocationMessage(
                SessionManager.getInstance().getActiveSessionToken(), ApiHelper.getAppInstallId(),
                mTempMsgId, mChatId, mAddress, mLat, mLng, mIsEncrypted, mReplyMsgId).isSuccess) {
            // IllegalStateException is not an UnrecoverableJobException, so this failure is passed
            // to the base class's retry rule.
            throw new IllegalStateException("Send location message failed with http");
        }
    }

    @Override
    protected void onCancelWork() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // UnrecoverableJobException is never retried. Every other throwable is left to
        // BaseSendMsgJob to decide.
        if (throwable instanceof UnrecoverableJobException) {
            return false;
        }

        return super.shouldReRunOnThrowable(throwable);
    }
}
