/*
 * Reads message counters from the headers of a received AMQP message and returns each one as text.
 * The constructor keeps the header map, and each getter looks up one fixed key. A getter returns
 * "0" when the message had no headers or lacks that key.
 */
package com.galvinia.rabbitmq;

import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.LongString;

import java.util.Map;

public class MessageStats {

    /**
     * May be null when the message carried no headers, which is why every getter checks it first.
     */
    private Map<String, Object> headers;

    public MessageStats(AMQP.BasicProperties properties) {
        headers = properties.getHeaders();
    }

    public String getTotalChat() {
        if (headers == null) {
            return "0";
        }

        // The cast expects the header as an AMQP long string. A header under this key with any
        // other type makes the cast throw ClassCastException instead of yielding "0".
        LongString longString = (LongString) headers.get("total_chat");
        return (longString == null) ? "0" : longString.toString();
    }

    public String getTotalContact() {
        if (headers == null) {
            return "0";
        }

        LongString longString = (LongString) headers.get("total_contact");
        return (longString == null) ? "0" : longString.toString();
    }

    public String getMessageCount() {
        if (headers == null) {
            return "0";
        }

        LongString longString = (LongString) headers.get("message_count");
        return (longString == null) ? "0" : longString.toString();
    }

    public String getChunkCount() {
        if (headers == null) {
            return "0";
        }

        LongString longString = (LongString) headers.get("chunk_count");
        return (longString == null) ? "0" : longString.toString();
    }

    public String getChunkNo() {
        if (headers == null) {
            return "0";
        }

        LongString longString = (LongString) headers.get("chunk_no");
        return (longString == null) ? "0" : longString.toString();
    }
}
