package standin;

import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.rabbitmq.client.AMQP;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in server, chats on the broker: a one-to-one chat the app declares (request.declare_user_chat,
 * header uid = the other user's id, correlation id = the chat's id), and the relay of each chat
 * message the app publishes under a chat's id: every member's message queue gets it as the
 * server's message item (the sender's copy carries the sender's temporary id as correlation id,
 * so the app can match its pending message).
 */
final class ChatRelay {

    private ChatRelay() {
    }

    static void register(Broker broker) {
        broker.requests.put("request.declare_user_chat", ChatRelay::declareUserChat);
    }

    private static void declareUserChat(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) {
        Object target = request.getHeaders() == null ? null : request.getHeaders().get("uid");
        if (target != null && request.getCorrelationId() != null) {
            broker.server.store.chats.put(request.getCorrelationId(), Set.of(account.userId, target.toString()));
        }
    }

    /** A message published under routing key chatId; false when no such chat is known. */
    static boolean relay(Broker broker, Store.Account sender, String chatId, AMQP.BasicProperties properties, byte[] body) throws IOException {
        Set<String> members = broker.server.store.chats.get(chatId);
        if (members == null || !members.contains(sender.userId)) {
            return false;
        }
        AmqpMsgResponseItem item = new AmqpMsgResponseItem();
        item.correlation_id = properties.getCorrelationId();
        item.message_id = UUID.randomUUID().toString();
        item.chat_ids = List.of(chatId);
        item.sent_by = sender.userId;
        Object receivedBy = properties.getHeaders() == null ? null : properties.getHeaders().get("received_by");
        item.received_by = receivedBy == null ? null : receivedBy.toString();
        item.timestamp = System.currentTimeMillis() / 1000.0;
        item.type = properties.getType();
        item.body = new String(body, StandardCharsets.UTF_8);
        item.sender = new AmqpMsgResponseItem.ContactsInfo();
        item.sender.user_id = sender.userId;
        item.sender.name = sender.name;
        byte[] items = Call.JSON.writeValueAsBytes(List.of(item));
        for (Store.Account member : broker.server.store.accounts.values()) {
            // a whisper (received_by) goes to its receiver and the sender only
            boolean whisperedAway = item.received_by != null && !item.received_by.isEmpty()
                    && !item.received_by.equals(member.userId) && member != sender;
            if (members.contains(member.userId) && !whisperedAway) {
                broker.deliver(member.userName + ".message", new AMQP.BasicProperties.Builder()
                        .type(properties.getType())
                        .correlationId(member == sender ? properties.getCorrelationId() : item.message_id)
                        .timestamp(new Date())
                        .build(), items);
            }
        }
        return true;
    }
}
