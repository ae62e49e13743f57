package standin;

import com.galvinia.rabbitcommunicationscore.model.AmqpChatMessage;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.api.model.Presence;
import com.rabbitmq.client.AMQP;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in server, chats on the broker: a one-to-one chat the app declares (request.declare_user_chat,
 * header uid = the other user's id; answered on both presence queues), and the relay of each chat
 * message the app publishes under a chat's id: every member's message queue gets it as the
 * server's message item (the sender's copy carries the sender's temporary id as correlation id,
 * so the app can match its pending message). The messages are kept: request.load_history gives a chat's
 * earlier ones, and ChatEndpoints' /search_msg finds them by a word.
 */
final class ChatRelay {

    private ChatRelay() {
    }

    static void register(Broker broker) {
        broker.requests.put("request.declare_user_chat", ChatRelay::declareUserChat);
        broker.requests.put("request.load_history", ChatRelay::loadHistory);
        broker.requests.put("request.load_offline_message", ChatRelay::loadOffline);
        broker.requests.put("request.load_recent_message", ChatRelay::loadRecent);
        broker.requests.put("request.subscribe_chat", ChatRelay::subscribeChat);
        broker.requests.put("request.load_message_detail", ChatRelay::loadMessageDetail);
    }

    /** A chat's messages before message_time (seconds; all when absent), the newest size of them, oldest first. */
    static List<AmqpMsgResponseItem> history(Store store, String chatId, double before, int size, String keyword) {
        List<AmqpMsgResponseItem> found = new ArrayList<>();
        List<AmqpMsgResponseItem> all = store.chatMessages.getOrDefault(chatId, List.of());
        synchronized (all) {
            for (int i = all.size() - 1; i >= 0 && found.size() < size; i--) {
                AmqpMsgResponseItem item = all.get(i);
                if ((before <= 0 || item.timestamp < before) && (keyword == null || text(item).contains(keyword))) {
                    found.add(0, item);
                }
            }
        }
        return found;
    }

    /** A chat's messages after the time (seconds), the oldest size of them. */
    static List<AmqpMsgResponseItem> after(Store store, String chatId, double after, int size) {
        List<AmqpMsgResponseItem> found = new ArrayList<>();
        List<AmqpMsgResponseItem> all = store.chatMessages.getOrDefault(chatId, List.of());
        synchronized (all) {
            for (AmqpMsgResponseItem item : all) {
                if (item.timestamp > after && found.size() < size) {
                    found.add(item);
                }
            }
        }
        return found;
    }

    /** The messages of every chat of the user after the time (seconds), oldest first per chat. */
    static List<AmqpMsgResponseItem> offline(Store store, Store.Account account, double after) {
        List<AmqpMsgResponseItem> found = new ArrayList<>();
        for (Map.Entry<String, Set<String>> chat : store.chats.entrySet()) {
            if (chat.getValue().contains(account.userId)) {
                found.addAll(after(store, chat.getKey(), after, Integer.MAX_VALUE));
            }
        }
        return found;
    }

    /** The messages less those the user deleted for themself (the other members still get them). */
    private static List<AmqpMsgResponseItem> kept(Store.Account account, List<AmqpMsgResponseItem> found) {
        found.removeIf(item -> account.deletedMessages.contains(item.message_id));
        return found;
    }

    private static double seconds(Object time) {
        double value = time == null ? 0 : Double.parseDouble(time.toString());
        return value > 1e11 ? value / 1000.0 : value;
    }

    /** The user's messages since message_time (seconds or milliseconds), to the reply queue. */
    private static void loadOffline(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) throws IOException {
        Object time = request.getHeaders() == null ? null : request.getHeaders().get("message_time");
        broker.reply(request, "2", null, Call.JSON.writeValueAsBytes(kept(account, offline(broker.server.store, account, seconds(time)))));
    }

    /** The newest size messages of each of the user's chats, to the reply queue. */
    private static void loadRecent(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) throws IOException {
        Object size = request.getHeaders() == null ? null : request.getHeaders().get("size");
        List<AmqpMsgResponseItem> found = new ArrayList<>();
        for (Map.Entry<String, Set<String>> chat : broker.server.store.chats.entrySet()) {
            if (chat.getValue().contains(account.userId)) {
                found.addAll(history(broker.server.store, chat.getKey(), 0, size == null ? 20 : Integer.parseInt(size.toString()), null));
            }
        }
        broker.reply(request, "2", null, Call.JSON.writeValueAsBytes(kept(account, found)));
    }

    /**
     * The presence of the chat's other members (header chat_id), to the reply queue (the presence queue): online
     * (t 201) while a member's app is connected (a consumer on the member's message queue), else offline (t 202)
     * since the member's newest message; a member who never wrote is left out.
     */
    private static void subscribeChat(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) throws IOException {
        Object chatId = request.getHeaders() == null ? null : request.getHeaders().get("chat_id");
        Set<String> members = broker.server.store.chats.getOrDefault(String.valueOf(chatId), Set.of());
        if (!members.contains(account.userId)) {
            return;
        }
        List<Presence> status = new ArrayList<>();
        for (Store.Account member : broker.server.store.accounts.values()) {
            if (member == account || !members.contains(member.userId)) {
                continue;
            }
            Presence presence = new Presence();
            presence.user_id = member.userId;
            if (broker.consumers(member.userName + ".message") > 0) {
                presence.t = 201;
                presence.timestamp = System.currentTimeMillis() / 1000.0;
            } else {
                presence.t = 202;
                for (List<AmqpMsgResponseItem> messages : broker.server.store.chatMessages.values()) {
                    synchronized (messages) {
                        for (AmqpMsgResponseItem item : messages) {
                            if (member.userId.equals(item.sent_by)) {
                                presence.timestamp = Math.max(presence.timestamp, item.timestamp);
                            }
                        }
                    }
                }
                if (presence.timestamp == 0) {
                    continue;
                }
            }
            status.add(presence);
        }
        broker.reply(request, "1", Map.of("chunk_count", "1", "chunk_no", "1"), Call.JSON.writeValueAsBytes(status));
    }

    /**
     * The receipts (types 6 and 7) the members sent for a message (header message_id) the user can see, to the reply
     * queue (the message queue): who has the message, and since when.
     */
    private static void loadMessageDetail(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) throws IOException {
        Object messageId = request.getHeaders() == null ? null : request.getHeaders().get("message_id");
        AmqpMsgResponseItem message = messageId == null ? null : find(broker.server.store, messageId.toString());
        if (message == null || !broker.server.store.chats.getOrDefault(message.chat_ids.get(0), Set.of()).contains(account.userId)) {
            return;
        }
        List<AmqpMsgResponseItem> receipts = new ArrayList<>();
        List<AmqpMsgResponseItem> all = broker.server.store.chatMessages.getOrDefault(message.chat_ids.get(0), List.of());
        synchronized (all) {
            for (AmqpMsgResponseItem item : all) {
                if (("6".equals(item.type) || "7".equals(item.type)) && List.of(item.body.split(" ")).contains(message.message_id)) {
                    receipts.add(item);
                }
            }
        }
        broker.reply(request, "7", null, Call.JSON.writeValueAsBytes(receipts));
    }

    private static String text(AmqpMsgResponseItem item) {
        try {
            AmqpChatMessage message = Call.JSON.readValue(item.body, AmqpChatMessage.class);
            return message.message == null ? "" : message.message;
        } catch (IOException e) {
            return "";
        }
    }

    /** The kept message a reply quotes (the body's comment_parent_id), or null. */
    private static AmqpMsgResponseItem parent(Store store, AmqpMsgResponseItem item) {
        try {
            String parentId = Call.JSON.readValue(item.body, AmqpChatMessage.class).comment_parent_id;
            return parentId == null ? null : find(store, parentId);
        } catch (IOException e) {
            return null;
        }
    }

    private static void loadHistory(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) throws IOException {
        Map<String, Object> headers = request.getHeaders() == null ? Map.of() : request.getHeaders();
        String chatId = String.valueOf(headers.get("chat_id"));
        // news channels are asked for together: chat_id is then a JSON list of chat ids
        List<String> chatIds = chatId.startsWith("[") ? List.of(Call.JSON.readValue(chatId, String[].class)) : List.of(chatId);
        double before = headers.get("message_time") == null ? 0 : Double.parseDouble(headers.get("message_time").toString());
        int size = headers.get("size") == null ? Integer.MAX_VALUE : Integer.parseInt(headers.get("size").toString());
        List<AmqpMsgResponseItem> found = new ArrayList<>();
        for (String id : chatIds) {
            if (!broker.server.store.chats.getOrDefault(id, Set.of()).contains(account.userId)) {
                return;
            }
            found.addAll(history(broker.server.store, id, before, size, null));
        }
        broker.reply(request, "2", null, Call.JSON.writeValueAsBytes(kept(account, found)));
    }

    /**
     * A one-to-one chat with the user in header uid: the chat the two already share, or a new one. Both
     * members' presence queues get it as a user chat (t = 2, the chat's id and members) under the
     * request's correlation id, which is how the app moves its temporary chat to the real id.
     */
    private static void declareUserChat(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) throws IOException {
        Object target = request.getHeaders() == null ? null : request.getHeaders().get("uid");
        Store.Account other = null;
        for (Store.Account candidate : broker.server.store.accounts.values()) {
            if (target != null && candidate.userId.equals(target.toString()) && candidate != account) {
                other = candidate;
            }
        }
        if (other == null) {
            System.out.println("[stand-in server] declare_user_chat: no such user " + target);
            return;
        }
        Set<String> members = Set.of(account.userId, other.userId);
        String chatId = null;
        for (Map.Entry<String, Set<String>> chat : broker.server.store.chats.entrySet()) {
            if (chat.getValue().equals(members)) {
                chatId = chat.getKey();
            }
        }
        if (chatId == null) {
            chatId = UUID.randomUUID().toString();
            broker.server.store.chats.put(chatId, members);
        }
        Presence chat = new Presence();
        chat.t = 2;
        chat.chat_id = chatId;
        chat.uid = chatId;
        chat.members = List.of(account.userId, other.userId);
        chat.timestamp = System.currentTimeMillis() / 1000.0;
        Map<String, Object> headers = Map.of("chunk_count", "1", "chunk_no", "1");
        for (Store.Account member : List.of(account, other)) {
            broker.deliver(member.userName + ".presence", new AMQP.BasicProperties.Builder().type("1")
                    .correlationId(request.getCorrelationId()).timestamp(new Date()).headers(headers).build(),
                    Call.JSON.writeValueAsBytes(List.of(chat)));
        }
    }

    /**
     * The sender takes back a message: it leaves the chat's kept messages and every member's queue gets
     * the removal (type 301, the body names the message). False when the user sent no such message.
     */
    static boolean recall(Broker broker, Store.Account sender, String messageId) throws IOException {
        for (Map.Entry<String, List<AmqpMsgResponseItem>> chat : broker.server.store.chatMessages.entrySet()) {
            if (chat.getValue().removeIf(item -> item.message_id.equals(messageId) && item.sent_by.equals(sender.userId))) {
                AmqpMsgResponseItem removal = new AmqpMsgResponseItem();
                removal.message_id = UUID.randomUUID().toString();
                removal.chat_ids = List.of(chat.getKey());
                removal.sent_by = sender.userId;
                removal.timestamp = System.currentTimeMillis() / 1000.0;
                removal.type = "301";
                removal.body = messageId;
                byte[] items = Call.JSON.writeValueAsBytes(List.of(removal));
                for (Store.Account member : broker.server.store.accounts.values()) {
                    if (broker.server.store.chats.getOrDefault(chat.getKey(), Set.of()).contains(member.userId)) {
                        broker.deliver(member.userName + ".message", new AMQP.BasicProperties.Builder().type("301")
                                .correlationId(removal.message_id).timestamp(new Date()).build(), items);
                    }
                }
                return true;
            }
        }
        return false;
    }

    /** The kept message with this id, or null. */
    static AmqpMsgResponseItem find(Store store, String messageId) {
        for (List<AmqpMsgResponseItem> messages : store.chatMessages.values()) {
            synchronized (messages) {
                for (AmqpMsgResponseItem item : messages) {
                    if (item.message_id.equals(messageId)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /** A message published under routing key chatId; false when no such chat is known. */
    static boolean relay(Broker broker, Store.Account sender, String chatId, AMQP.BasicProperties properties, byte[] body) throws IOException {
        Set<String> members = broker.server.store.chats.get(chatId);
        if (members == null || !members.contains(sender.userId)) {
            return false;
        }
        if ("301".equals(properties.getType())) {
            // the user deleted messages for themself (the body names them): the user's devices are told, no one else
            AmqpMsgResponseItem deletion = new AmqpMsgResponseItem();
            deletion.message_id = UUID.randomUUID().toString();
            deletion.chat_ids = List.of(chatId);
            deletion.sent_by = sender.userId;
            deletion.timestamp = System.currentTimeMillis() / 1000.0;
            deletion.type = "301";
            deletion.body = new String(body, StandardCharsets.UTF_8);
            sender.deletedMessages.addAll(List.of(deletion.body.split(" ")));
            broker.deliver(sender.userName + ".message", new AMQP.BasicProperties.Builder().type("301")
                    .correlationId(deletion.message_id).timestamp(new Date()).build(), Call.JSON.writeValueAsBytes(List.of(deletion)));
            return true;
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
        item.attachments = MediaEndpoints.attachments(broker.server.store, item.body);
        // a reply carries the message it quotes, which the room shows above it
        item.comment_parent = parent(broker.server.store, item);
        item.sender = new AmqpMsgResponseItem.ContactsInfo();
        item.sender.user_id = sender.userId;
        item.sender.name = sender.name;
        broker.server.store.chatMessages.computeIfAbsent(chatId, id -> Collections.synchronizedList(new ArrayList<>())).add(item);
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
