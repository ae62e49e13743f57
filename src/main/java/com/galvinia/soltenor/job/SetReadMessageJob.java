/*
 * Reports chat messages as read: over the realtime connection as an acknowledgement when
 * getBackOffMultiplier returns 0, and over HTTP otherwise. The job is persisted, requires network
 * and runs in the shared "SEND_MSG" group in order with send and delete jobs. It takes a single id
 * or a list, and sends every id without filtering.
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

public class SetReadMessageJob extends BaseJob {
    private static final long serialVersionUID = -3928130323431738584L;
    private final ArrayList<String> mMessageIds = new ArrayList<>();
    private final String mChatId;

    @Override
    public void onAddedWork() {
    }

    public SetReadMessageJob(String msgId, String chatId) {
        super(new Params(1000).requireNetwork().persist().groupBy("SEND_MSG"));
        mMessageIds.add(msgId);
        mChatId = chatId;
    }

    /**
     * Copies the given ids into the job's own list.
     */
    public SetReadMessageJob(List<String> ids, String chatId) {
        super(new Params(1000).requireNetwork().persist().groupBy("SEND_MSG"));
        mMessageIds.addAll(ids);
        mChatId = chatId;
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("SetReadMessageJob onRun, number of reads: " + mMessageIds.size());

        // Joins the ids with single spaces; for example, ["m1", "m2"] becomes "m1 m2".
        String allIds = mMessageIds.toString()
                .replace("[", "")
                .replace("]", "")
                .replace(", ", " ");

        if (getBackOffMultiplier() == 0) {
            sendReadOverRabbit(allIds);
        } else {
            readOverHttp(allIds);
        }
    }

    private void sendReadOverRabbit(String allIds) throws IOException, InterruptedException {
        // Passes true as the third argument. An unready connection throws IllegalStateException,
        // leaving the retry to the base job.
        if( SoltenorRabbitCommManager.checkPresenceReady() != null && SoltenorRabbitCommManager.checkPresenceReady().isReady()) {
            SoltenorRabbitCommManager.checkPresenceReady().sendAcknowledgement(allIds, mChatId, true);
        } else {
            throw new IllegalStateException("Cannot set message read while rabbitMq not connected");
        }
    }

    private void readOverHttp(String allIds) {
        String accessToken = SessionManager.getInstance().getActiveSessionToken();
        String deviceToken = ApiHelper.getAppInstallId();
        // A failed HTTP call throws, so the base job can decide whether to run it again.
        boolean successful = ChatMessageSender.sendPlainMessage(accessToken, allIds, mChatId, deviceToken).isSuccess;

        if(!successful) {
            throw new IllegalStateException("Set message read failed with http");
        }
    }

    @Override
    protected void onCancelWork() {

    }
}
