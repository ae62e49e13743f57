/*
 * Asks the RabbitMQ-based comm manager for the current user to leave a chat, tagged with a
 * correlation id. It runs with network in the RABBITMQ_REQUEST group, one at a time with the other
 * chat requests.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.event.TextMarked;
import com.path.android.jobqueue.Params;

public class LeaveChatJob extends BaseJob {

    private String mChatId;
    private String mCorrelationId;

    public LeaveChatJob(String chatId, String correlationId){
        // Grouped with the kick jobs, so a leave and a kick are never sent at the same time.
        super(new Params(1000).requireNetwork().groupBy("RABBITMQ_REQUEST"));
        mCorrelationId = correlationId;
        mChatId = chatId;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork () throws Throwable {
        CommonLogger.logInfo("LeaveChatJob onRun");
        SoltenorRabbitCommManager.checkPresenceReady().leaveChat(mChatId, mCorrelationId);
    }

    @Override
    protected void onCancelWork() {
        // The correlation id is posted with false, so a listener can match the cancellation to the
        // request it started.
        SoltenorApp.getInstance().getEventBus().post(new TextMarked(mCorrelationId, false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Never re-run on a throwable.
        return false;
    }
}
