/*
 * Asks the RabbitMQ-based comm manager to remove every member from a chat, tagged with a
 * correlation id. It runs only with network, one at a time with the other RABBITMQ_REQUEST jobs.
 * Cancellation posts TextEnabled with an empty text and false.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.event.TextEnabled;
import com.path.android.jobqueue.Params;

public class KickAllMembersjob  extends BaseJob {

    private String mChatId;
    private String mCorrelationId;


    public KickAllMembersjob(String chatId, String correlationId){
        // Shares the "RABBITMQ_REQUEST" group with KickMemberJob and LeaveChatJob, so these
        // requests never run at the same time.
        super(new Params(1000).requireNetwork().groupBy("RABBITMQ_REQUEST"));
        mCorrelationId = correlationId;
        mChatId = chatId;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork () throws Throwable {
        CommonLogger.logInfo("KickAllMembersjob onRun");
        SoltenorRabbitCommManager.checkPresenceReady().kickAllMembers(mChatId,mCorrelationId);
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new TextEnabled("", false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A failed kick is never re-run.
        return false;
    }
}
