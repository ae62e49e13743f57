/*
 * Passes a batch of AMQP items straight to DeleteMessageHandler, built with the app instance,
 * after logging the start; the handler does all the work.
 */
package com.galvinia.soltenor.api.io.amqp;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.io.DeleteMessageHandler;

import java.io.IOException;
import java.util.List;

public class DeleteMessageProcessor extends GenericBase<List<AmqpMsgResponseItem>> {

    private static final String TAG = DeleteMessageProcessor.class.getSimpleName() + ":";

    public void processMessages(final List<AmqpMsgResponseItem> data) throws IOException {
        CommonLogger.logInfoParts(TAG, "start process");

        final DeleteMessageHandler deleteMessageHandler = new DeleteMessageHandler(
                SoltenorApp.getInstance());

        // There is no null or empty check here; the list reaches the handler as given.
        deleteMessageHandler.applyData(data);
    }
}
