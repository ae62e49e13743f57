/*
 * Runs a batch of delivered queue messages through AmqpBatchProcessor, one new processor per
 * message, in list order. Every job shares the PROCESS_MESSAGE group, so batches are processed one
 * after another, and a failed batch is never retried.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.io.amqp.AmqpBatchProcessor;
import com.galvinia.soltenor.api.io.amqp.MessageBatcher;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;

public class ProcessRabbitMqMsgResponseJob extends BaseJob {

    private List<MessageBatcher.DeliveredMessage> mAmqpProcessMessages;

    public ProcessRabbitMqMsgResponseJob(List<MessageBatcher.DeliveredMessage> amqpProcessMessages) {
        super(new Params(1000)
                .groupBy("PROCESS_MESSAGE"));
        // Copies the list so that later changes to the caller's list do not alter the batch.
        mAmqpProcessMessages = new ArrayList<>(amqpProcessMessages);
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("ProcessRabbitMqMsgResponseJob onRun");

        for (MessageBatcher.DeliveredMessage msg : mAmqpProcessMessages) {
            AmqpBatchProcessor amqpBatchProcessor = new AmqpBatchProcessor(msg.body, msg.properties, msg.envelope, msg.consumerTag);
            amqpBatchProcessor.processMessages(null);
        }
    }

    @Override
    protected void onCancelWork() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // No retry: an exception ends the batch, and messages processed before the failing one
        // keep their effects.
        return false;
    }


}
