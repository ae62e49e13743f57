/*
 * Queues an outgoing text message or, after setCommentParent, a comment, and shows it locally
 * before delivery. setMessage derives the temporary id, so it must run before the job is added.
 * setCommentParent switches the job into comment mode and also uses the parent id as the chat id.
 * onAddedWork stores a placeholder that is waiting for a sent response. runWork sends over the
 * broker or over HTTP, choosing the comment call or the chat call, and then waits for the response
 * under the temporary id. In comment mode a failure is never retried, and cancelling marks the
 * placeholder cancelled and dispatches ExpandedFlag(false).
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.rabbitcommunicationscore.model.AmqpMessageMention;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.ChatMessageSender;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.api.io.MessageHandler;
import com.galvinia.soltenor.api.model.ChatMessage;
import com.galvinia.soltenor.event.ExpandedFlag;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.fasterxml.jackson.core.type.TypeReference;
import com.path.android.jobqueue.Params;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SendMsgJob extends BaseSendMsgJob {

    private static final long serialVersionUID = -7070341240956448389L;

    private String mMsg;
    private String mChatId;
    private String mTempMsgId;
    private String mReceiverId;
    private String mCommentParentId;
    private boolean mIsCommentMode;
    private int mIsEncrypted;
    private String mReplyMsgId;
    private String mMessageMention;

    public SendMsgJob(String aGroupId) {
        this(aGroupId, true, true);
    }

    public SendMsgJob(String aGroupId, boolean requiresNetwork, boolean isPersistent) {
        super(buildParams(aGroupId, requiresNetwork, isPersistent));
    }

    private static Params buildParams(String aGroupId, boolean requiresNetwork, boolean isPersistent) {
        // The group prefix matches SendLocationMsgJob, so text and location jobs for the same
        // group run one after another rather than in parallel.
        Params params = new Params(1000).groupBy("SEND_MSG_" + aGroupId);
        if (requiresNetwork) {
            params.requireNetwork();
        }
        if (isPersistent) {
            params.persist();
        }
        return params;
    }

    public SendMsgJob setMessage(String aMsg) {
        mMsg = aMsg;
        // The temporary id is "TMP_MSG_", then the current millis, then the text hash. A null
        // message throws a NullPointerException here.
        mTempMsgId = "TMP_MSG_" + System.currentTimeMillis() + "_" + mMsg.hashCode();

        return this;
    }

    public SendMsgJob setChatId(String aChatId) {
        mChatId = aChatId;

        return this;
    }

    public SendMsgJob setReceiverId(String aReceiverId) {
        mReceiverId = aReceiverId;

        return this;
    }

    public SendMsgJob setCommentParent(String aCommentParentId) {
        mCommentParentId = aCommentParentId;
        // Calling setChatId after this method overwrites the parent id in mChatId. Comment mode
        // still sends to mCommentParentId, but the placeholder would then show the other chat id.
        mChatId = aCommentParentId;
        mIsCommentMode = true;

        return this;
    }

    public SendMsgJob setEncrypted(int aIsEncrypted) {
        mIsEncrypted = aIsEncrypted;

        return this;
    }

    public SendMsgJob setReplyMsgId(String aReplyMsgId) {
        mReplyMsgId = aReplyMsgId;

        return this;
    }

    public SendMsgJob setMessageMention(String aMessageMention) {
        mMessageMention = aMessageMention;

        return this;
    }

    @Override
    public void onAddedWork() {
        long currentTime = System.currentTimeMillis();
        final ChatMessage chatMessage = new ChatMessage();
        chatMessage.msgId = mTempMsgId;
        chatMessage.chatId = mChatId;
        chatMessage.senderId = SessionManager.getInstance().getActiveAccountId();
        chatMessage.receiverId = mReceiverId;
        chatMessage.message = mMsg;
        chatMessage.timeStampMillis = currentTime;
        chatMessage.waitingSentResponse = true;
        chatMessage.readByUser = true;
        chatMessage.readByOthersCount = 0;
        chatMessage.serverMsgType = 2;
        chatMessage.commentParentId = mCommentParentId;
        chatMessage.isEncrypted = mIsEncrypted;
        chatMessage.commentParentJson = buildResponseJson(mReplyMsgId);

        final ArrayList<ChatMessage> msgList = new ArrayList<>(1);
        msgList.add(chatMessage);

        new MessageHandler(SoltenorApp.getInstance()).applyData(msgList);
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("SendMsgJob onRun");
        super.runWork();

        // Comment mode skips the job-count step, so mChatId keeps the parent id.
        if (!mIsCommentMode) {
            mChatId = readJobCount(mChatId);
            incrementJobCount(mChatId);
        }

        // Nothing pending: send over the message broker, otherwise fall back to HTTP and fetch offline messages
        if (getBackOffMultiplier() == 0) {
            if (mIsCommentMode) {
                sendCommentViaRabbit();
            } else {
                sendViaRabbit();
            }
        } else {
            if (mIsCommentMode) {
                sendCommentViaHttp();
            } else {
                sendViaHttp();
            }
            SoltenorApp.getInstance().getOrCreateJobManager().addJob(new GetOfflineMessageJob());
        }

        awaitMessageResponse(mTempMsgId);
    }

    /**
     * Mentions arrive as a JSON string. If the string is null or empty, or the JSON is malformed
     * (the error is logged), the result is an empty list, so the message is still sent without
     * mentions. The list is parsed again on each send attempt.
     */
    private List<AmqpMessageMention> parseMentions() {
        if (TextUtils.isEmpty(mMessageMention))
            return Collections.emptyList();
        try {
            return JsonMapperUtils.createMapper().readValue(mMessageMention,
                    new TypeReference<List<AmqpMessageMention>>() {
                    });
        } catch (Exception e) {
            CommonLogger.logException(e);
            return Collections.emptyList();
        }
    }

    private void sendViaRabbit() throws IOException, InterruptedException {
        SoltenorRabbitCommManager.checkPresenceReady()
                .sendChatMessage(mTempMsgId, mChatId, mReceiverId, mMsg, mIsEncrypted,
                        mReplyMsgId, parseMentions());
    }

    private void sendViaHttp() {
        // The HTTP chat path always uses the mention endpoint and passes an empty list when there
        // are no mentions.
        if (!ChatMessageSender.sendMentionMessage(
                SessionManager.getInstance().getActiveSessionToken(),
                ApiHelper.getAppInstallId(),
                mTempMsgId, mChatId, mMsg, mReceiverId, mIsEncrypted, mReplyMsgId,
                parseMentions()).isSuccess) {
            throw new IllegalStateException("Send message failed with http");
        }
    }

    private void sendCommentViaRabbit() throws IOException, InterruptedException {
        // A comment sends only the parent id, the temporary id and the text. The encryption flag,
        // the reply id and the mentions are not sent on either comment path.
        SoltenorRabbitCommManager.checkPresenceReady()
                .sendCommentMessage(mCommentParentId, mTempMsgId, mMsg);
    }

    private void sendCommentViaHttp() {
        // Unlike the chat call, the session token and install id are passed around the payload
        // here, in this exact argument order.
        if (!ChatMessageSender.sendCommentMessage(
                SessionManager.getInstance().getActiveSessionToken(),
                mTempMsgId,
                mMsg,
                mCommentParentId,
                ApiHelper.getAppInstallId()).isSuccess) {
            throw new IllegalStateException("Send comment failed with http");
        }
    }

    @Override
    protected void onCancelWork() {
        // Only comment jobs react to cancellation. A cancelled chat-mode job leaves its
        // placeholder untouched.
        if (mIsCommentMode) {
            markAttachmentCancelled(mTempMsgId);
            SoltenorApp.getInstance().getEventBus().dispatchEvent(new ExpandedFlag(false));
        }
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // In comment mode every failure is final, including the IllegalStateException thrown by
        // the HTTP comment path. A chat-mode failure is retried only if the base class agrees.
        if (throwable instanceof UnrecoverableJobException || mIsCommentMode) {
            return false;
        }

        return super.shouldReRunOnThrowable(throwable);
    }
}
