/*
 * Forwards a list of batch items to a ReadMessageHandler built on the application instance;
 * AmqpBatchProcessor sends its type 6 and 7 group here.
 */
package com.galvinia.soltenor.api.io.amqp;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.io.ReadMessageHandler;

import java.io.IOException;
import java.util.List;

/**
 * Hands the read status items (types 6 and 7) of a batch to <code>ReadMessageHandler</code>.
 */
public class ReadMessageProcessor extends GenericBase<List<AmqpMsgResponseItem>> {
    static private final String logTag = ReadMessageProcessor.class.getSimpleName() + ":";

    public void processMessages(List<AmqpMsgResponseItem> msgList) throws IOException {
        CommonLogger.logInfoParts(logTag, "start process");
        // A new handler is built on every call, so no handler instance is reused between batches.
        ReadMessageHandler handler = new ReadMessageHandler(SoltenorApp.getInstance());
        handler.applyData(msgList);
    }
}
