/*
 * Sends a delete for chat messages to the server: over the realtime connection when
 * getBackOffMultiplier returns 0, and over HTTP otherwise. The job is persisted, requires network
 * and shares the "SEND_MSG" group, so it runs in order with other jobs in that group. Ids that
 * still start with "TMP_MSG_", the prefix given to locally created messages such as
 * SendVideoMsgJob's placeholders, are dropped first. If no ids remain, the job ends without
 * sending anything.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.ChatMessageSender;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SetDeleteMessageJob extends BaseJob {

    private static final long serialVersionUID = 7403667925906250298L;
    /**
     * Holds the single id passed to the constructor; runWork removes temp ids from it.
     */
    private final ArrayList<String> mMessageIds = new ArrayList<>();
    private final String mChatId;

    @Override
    public void onAddedWork() {
    }

    public SetDeleteMessageJob(String msgId, String chatId) {
        super(new Params(1000).requireNetwork().persist().groupBy("SEND_MSG"));
        mMessageIds.add(msgId);
        mChatId = chatId;
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("SetDeleteMessageJob onRun, number of deletes: " + mMessageIds.size());

        List<String> needToRemove = new ArrayList<>();

        for( String messageId : mMessageIds) {
            if( messageId.startsWith("TMP_MSG_")) {
                needToRemove.add(messageId);
            }
        }

        mMessageIds.removeAll(needToRemove);

        if( mMessageIds.isEmpty()) {
            return;
        }

        // Joins the ids with single spaces; for example, ids a1 and b2 print as "[a1, b2]" and
        // become "a1 b2".
        String allIds = mMessageIds.toString()
                .replace("[", "")
                .replace("]", "")
                .replace(", ", " ");

        if (getBackOffMultiplier() == 0) {
            sendDeleteOverRabbit(allIds);
        } else {
            deleteOverHttp(allIds);
        }
    }

    private void sendDeleteOverRabbit(String allIds) throws IOException, InterruptedException {
        // An unready connection throws IllegalStateException, leaving the retry to the base job.
        if( SoltenorRabbitCommManager.checkPresenceReady() != null && SoltenorRabbitCommManager.checkPresenceReady().isReady()) {
            SoltenorRabbitCommManager.checkPresenceReady().sendChatEvent(allIds, mChatId);
        } else {
            throw new IllegalStateException("Cannot set message delete while rabbitMq not connected");
        }
    }

    private void deleteOverHttp(String allIds) {
        String accessToken = SessionManager.getInstance().getActiveSessionToken();
        String deviceToken = ApiHelper.getAppInstallId();
        // A failed HTTP call throws, so the base job can decide whether to run it again.
        boolean successful = ChatMessageSender.sendBroadcastMessage(accessToken, allIds, mChatId, deviceToken).isSuccess;

        if(!successful) {
            throw new IllegalStateException("Set message delete failed with http");
        }
    }

    @Override
    protected void onCancelWork() {

    }
}
