/*
 * Asks the RabbitMQ-based comm manager to remove one user from a chat, tagged with a correlation
 * id. It runs only with network, in the RABBITMQ_REQUEST group, so it waits for other chat
 * requests. Cancellation posts TextVisible with an empty text and false.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.event.TextVisible;
import com.path.android.jobqueue.Params;

public class KickMemberJob  extends BaseJob {

    private String mChatId;
    private String mUserId;
    private String mCorrelationId;


    public KickMemberJob(String chatId, String userId, String correlationId){
        // The shared "RABBITMQ_REQUEST" group keeps this request ordered with the other kick and
        // leave jobs.
        super(new Params(1000).requireNetwork().groupBy("RABBITMQ_REQUEST"));
        mCorrelationId = correlationId;
        mChatId = chatId;
        mUserId = userId;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork () throws Throwable {
        CommonLogger.logInfo("KickMemberJob onRun");
        SoltenorRabbitCommManager.checkPresenceReady().kickMember(mChatId, mUserId, mCorrelationId);
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new TextVisible("", false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Never re-run on a throwable.
        return false;
    }
}
