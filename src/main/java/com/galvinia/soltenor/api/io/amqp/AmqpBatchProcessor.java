/*
 * Splits one AMQP delivery, or an array of items fetched by hand, into groups by numeric type and
 * passes each non-empty group to its own processor. processMessages parses the JSON body unless
 * items were given, sorts every item while tracking the newest item timestamp, and dispatches the
 * groups. It then reports a timestamp to SoltenorRabbitCommManager and, for queue deliveries only,
 * enqueues the delivery tag with AckBatcher. updateLatestTimestamp runs just the parse and sort,
 * filling the lists that the getters return.
 */
package com.galvinia.soltenor.api.io.amqp;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.rabbitmq.MessageStats;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Envelope;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives a batch of messages, sorts them by type and hands each group to its processor.
 */
public class AmqpBatchProcessor extends GenericBase<Void> {
    /**
     * Built on first use and shared by all instances.
     */
    private static ObjectMapper objectMapper;
    static private final String logTag = AmqpBatchProcessor.class.getSimpleName() + ":";
    private ArrayList<AmqpMsgResponseItem> messageItems;    // Message types 2, 3, 5, 8, 9 and 201 - 203
    private ArrayList<AmqpMsgResponseItem> chatItems;   // Contains ONLY chat type ( 6 and 7 )
    private ArrayList<AmqpMsgResponseItem> noticeItems;
    private ArrayList<AmqpMsgResponseItem> alertItems;
    /**
     * Starts at 0 and only rises, to the largest toMillis value among the items sorted so far.
     */
    private long latestTimestamp;
    private byte[] rawBody;
    private AMQP.BasicProperties properties;
    private String correlationId;
    private Envelope envelope;
    private String queueName;
    private AmqpMsgResponseItem[] items;
    private int sourceType;    // real queue msg or manual fetch msg, 0 = queue, 1 = manual fetch
    public static final int TYPE_QUEUE_MSG = 0;
    public static final int TYPE_MANUAL_FETCH_MSG = 1;

    /**
     * properties must not be null, because the correlation id is read here; the envelope later
     * supplies the delivery tag.
     */
    public AmqpBatchProcessor(byte[] body, AMQP.BasicProperties properties, Envelope envelope, String queueName) {
        rawBody = body;
        this.properties = properties;
        this.correlationId = properties.getCorrelationId();
        this.envelope = envelope;
        this.queueName = queueName;
        this.sourceType = TYPE_QUEUE_MSG;
    }

    /**
     * With no envelope or properties, this path skips the AckBatcher step and reports
     * latestTimestamp instead of a message timestamp.
     */
    public AmqpBatchProcessor(AmqpMsgResponseItem[] itemArray) {
        this.items = itemArray;
        this.sourceType = TYPE_MANUAL_FETCH_MSG;
    }

    /**
     * The Void argument is unused, so callers pass null. A null or empty body with no items skips
     * sorting and dispatch, but the timestamp report and the AckBatcher step still run.
     */
    @Override
    public void processMessages(Void msgList) throws IOException {
        CommonLogger.logInfoParts(logTag, "start process");

        if ((rawBody != null && rawBody.length > 0) || items != null) {
            // Manually fetched items, else parse the queue message body
            AmqpMsgResponseItem[] itemArray = (items != null) ? items : getObjectMapper().readValue(rawBody, AmqpMsgResponseItem[].class);
            long current;
            // Example: items converting to 1000, 3000 and 2000 ms leave latestTimestamp at 3000;
            // items of an unknown type still count toward it.
            for (AmqpMsgResponseItem item : itemArray) {
                current = sortItem(item, itemArray.length);
                if (current > latestTimestamp) {
                    latestTimestamp = current;
                }
            }
            dispatchItems();
        }
        notifyLatestTimestamp();
        if (sourceType == TYPE_QUEUE_MSG) {
            saveTimestamp(envelope.getDeliveryTag(), queueName);
        }
    }

    /**
     * Each call appends the batch to the group lists again, so calling it after processMessages on
     * the same instance lists each item twice.
     */
    public void updateLatestTimestamp() throws IOException {
        if ((rawBody != null && rawBody.length > 0) || items != null) {
            // Manually fetched items, else parse the queue message body
            AmqpMsgResponseItem[] itemArray = (items != null) ? items : getObjectMapper().readValue(rawBody, AmqpMsgResponseItem[].class);
            long current;
            for (AmqpMsgResponseItem item : itemArray) {
                current = sortItem(item, itemArray.length);
                if (current > latestTimestamp) {
                    latestTimestamp = current;
                }
            }
        }
    }

    /**
     * Returns null, not an empty list, when no item of this group was sorted; the other getters
     * behave the same way.
     */
    public List<AmqpMsgResponseItem> getMessageItems() {
        return messageItems;
    }

    public List<AmqpMsgResponseItem> getChatItems() {
        return chatItems;
    }

    public List<AmqpMsgResponseItem> getNoticeItems() {
        return noticeItems;
    }

    /**
     * Manual fetches report latestTimestamp. Queue deliveries report the AMQP timestamp property,
     * and only when the properties, that timestamp and the presence-ready object all exist. A
     * positive batch count, such as 4, sets the pending limit to 4, adds one to the pending count
     * and reports. A count of 0 reports only if isLimitReached is already true.
     */
    private void notifyLatestTimestamp() {
        if (sourceType == TYPE_MANUAL_FETCH_MSG) {
            SoltenorRabbitCommManager.updateMessageTimestamp(latestTimestamp, false);
            return;
        }
        if (properties == null || properties.getTimestamp() == null || SoltenorRabbitCommManager.checkPresenceReady() == null) return;
        int entireCount = Integer.parseInt((new MessageStats(properties)).getMessageCount());    // Entire batch count
        boolean isCountAvailable = entireCount > 0;
        if (isCountAvailable) {
            SoltenorRabbitCommManager.checkPresenceReady().setPendingLimit(entireCount);
        }
        boolean isCountReached = SoltenorRabbitCommManager.checkPresenceReady().isLimitReached();
        if (isCountAvailable || isCountReached) {
            // Mark the timestamp when a count is given or the limit is already reached
            if (isCountAvailable)
                SoltenorRabbitCommManager.checkPresenceReady().incrementPendingCount();
            SoltenorRabbitCommManager.updateMessageTimestamp(properties.getTimestamp().getTime(), false);
        }
    }

    /**
     * Lists are created on first use with the batch length as their capacity. Codes that match no
     * case, including -1 for an unparseable type, join no list, but their timestamp is still
     * returned.
     */
    private long sortItem(AmqpMsgResponseItem item, int length) {
        int type = parseType(item.type);
        switch (type) {
            case 2:
            case 3:
            case 5:
            case 8:
            case 9:
            case 201:
            case 202:
            case 203:
                if (messageItems == null) {
                    messageItems = new ArrayList<>(length);
                }
                messageItems.add(item);
                break;
            case 6:
            case 7:
                if (chatItems == null) {
                    chatItems = new ArrayList<>(length);
                }
                chatItems.add(item);
                break;

            case 101:
            case 102:
                if (noticeItems == null) {
                    noticeItems = new ArrayList<>(length);
                }
                noticeItems.add(item);
                break;

            case 301:
                if (alertItems == null) {
                    alertItems = new ArrayList<>(length);
                }
                alertItems.add(item);
                break;
        }
        return DateTimeUtils.toMillis(item.timestamp);
    }

    /**
     * An IOException from one processor stops the later groups; the correlation id passed on is
     * null for manual fetches.
     */
    private void dispatchItems() throws IOException {
        if (messageItems != null && !messageItems.isEmpty()) {
            new ChatMessageProcessor(correlationId).processMessages(messageItems);
        }
        if (chatItems != null && !chatItems.isEmpty()) {
            new ReadMessageProcessor().processMessages(chatItems);
        }
        if (noticeItems != null && !noticeItems.isEmpty()) {
            new DeliveryMessageProcessor().processMessages(noticeItems);
        }
        if (alertItems != null && !alertItems.isEmpty()) {
            new DeleteMessageProcessor().processMessages(alertItems);
        }
    }

    static private ObjectMapper getObjectMapper() {
        if (objectMapper == null) {
            objectMapper = JsonMapperUtils.createMapper();
        }
        return objectMapper;
    }

    /**
     * Any exception, such as for null or "abc", is logged and yields -1.
     */
    static private int parseType(String itemType) {
        int type;
        try {
            type = Integer.parseInt(itemType);
        } catch (Exception e) {
            CommonLogger.logException(e);
            type = -1;
        }
        return type;
    }

    private static void saveTimestamp(long deliveryTag, String queueName) {
        AckBatcher.getInstance().enqueue(deliveryTag, queueName);
    }

}
