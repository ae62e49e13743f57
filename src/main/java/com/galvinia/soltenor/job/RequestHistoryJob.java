/*
 * Sends a history request for one chat through the RabbitMQ comm manager, passing the message
 * time, the page size and the correlation id MQ_REQUEST_HISTORY_ID. Once the request is sent, it
 * dispatches TextHolder carrying the chat id. The job requires network and shares the
 * RABBITMQ_REQUEST group; the caller chooses whether it is persisted.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.event.TextHolder;
import com.path.android.jobqueue.Params;

public class RequestHistoryJob extends BaseJob {

    private String mChatId;
    private long mMessageTime;
    private int mSize;

    public RequestHistoryJob(String chatId, long messageTime, int size) {
        // The short form builds a job that is not persisted.
        this(chatId, messageTime, size, false);
    }

    public RequestHistoryJob(String chatId, long messageTime, int size, boolean persistent
    ) {
        super(buildParams(persistent));
        mChatId = chatId;
        mMessageTime = messageTime;
        mSize = size;
    }

    private static Params buildParams(boolean persistent) {
        Params params = new Params(1000)
                .requireNetwork()
                .groupBy("RABBITMQ_REQUEST");
        // persist() is added only on request, so a persistent history request survives restarts
        // while the default does not.
        return persistent ? params.persist() : params;
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("RequestHistoryJob onRun");
        // Throws before sending when the comm manager is missing or not ready, so TextHolder is
        // not dispatched for a request that was never sent.
        if (SoltenorRabbitCommManager.checkPresenceReady() == null
                || !SoltenorRabbitCommManager.checkPresenceReady().isReady()) {
            throw new IllegalStateException("Cannot request history while rabbitMq not connected");
        }
        SoltenorRabbitCommManager.checkPresenceReady().requestHistory(
                mChatId, mMessageTime, mSize,
                "MQ_REQUEST_HISTORY_ID");
        SoltenorApp.getInstance().getEventBus().dispatchEvent(
                new TextHolder(mChatId));
    }

    @Override
    protected void onCancelWork() {

    }
}
