// Stand-in for the company REST server (stubs/server): sending into a chat over HTTP (/send, the app's
// fallback when the broker send failed; relayed as a broker send is, ChatRelay) and search within a chat
// (/search_msg), pages of a chat's history (/load_history) and the messages since a time (/receive) over the
// relayed messages; a sender's recall of a message (/recall) and a report of one (/report_message).
package standin;

import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.api.model.RecallMessageResponse;
import com.galvinia.soltenor.api.model.ReportMessageResponse;
import com.galvinia.soltenor.api.model.SendMessageResponse;
import com.rabbitmq.client.AMQP;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class ChatEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        Store store = server.store;

        server.on("POST", "/send", call -> {
            Store.Session session = store.session(call.field("access_token"));
            Map<String, Object> headers = new HashMap<>();
            if (call.field("received_by") != null) {
                headers.put("received_by", call.field("received_by"));
            }
            AMQP.BasicProperties properties = new AMQP.BasicProperties.Builder().type(call.field("type"))
                    .correlationId(call.field("correlation_id")).headers(headers).build();
            String body = call.field("body") == null ? "" : call.field("body");
            SendMessageResponse response = new SendMessageResponse();
            response.isSuccess = ChatRelay.relay(server.broker, session.account, call.field("routing_key"), properties,
                    body.getBytes(StandardCharsets.UTF_8));
            call.json(response);
        });

        server.on("POST", "/recall", call -> {
            Store.Session session = store.session(call.field("access_token"));
            RecallMessageResponse response = new RecallMessageResponse();
            response.success = ChatRelay.recall(server.broker, session.account, call.field("message_id"));
            call.json(response);
        });

        // A report of a message the user can see gets an id; an unknown message none.
        server.on("POST", "/report_message", call -> {
            Store.Session session = store.session(call.field("access_token"));
            AmqpMsgResponseItem item = ChatRelay.find(store, call.field("message_id"));
            ReportMessageResponse response = new ReportMessageResponse();
            if (item != null && store.chats.getOrDefault(item.chat_ids.get(0), Set.of()).contains(session.account.userId)) {
                response.report_id = UUID.randomUUID().toString();
                store.reports.put(response.report_id, item.message_id);
            }
            call.json(response);
        });

        // A page of a member's chat around message_time (seconds): before it (load_before_timestamp 1) or after it.
        server.on("POST", "/load_history", call -> {
            Store.Session session = store.session(call.field("access_token"));
            String chatId = call.field("chat_id");
            if (!store.chats.getOrDefault(chatId, Set.of()).contains(session.account.userId)) {
                throw new Call.Fail(403, Map.of("success", false, "error", "not a member of the chat"));
            }
            double time = Double.parseDouble(call.field("message_time"));
            int size = Integer.parseInt(call.field("size"));
            call.json("1".equals(call.field("load_before_timestamp"))
                    ? ChatRelay.history(store, chatId, time, size, null) : ChatRelay.after(store, chatId, time, size));
        });

        // The user's messages in all chats since timestamp (seconds).
        server.on("POST", "/receive", call -> {
            Store.Session session = store.session(call.field("access_token"));
            call.json(ChatRelay.offline(store, session.account, Double.parseDouble(call.field("timestamp"))));
        });

        // Messages of the chat whose text holds the keyword, before timestamp (seconds; 0 = now), newest size.
        server.on("POST", "/search_msg", call -> {
            Store.Session session = store.session(call.field("access_token"));
            String chatId = call.field("chat_id");
            if (!store.chats.getOrDefault(chatId, Set.of()).contains(session.account.userId)) {
                throw new Call.Fail(403, Map.of("success", false, "error", "not a member of the chat"));
            }
            String size = call.field("size");
            String timestamp = call.field("timestamp");
            call.json(ChatRelay.history(store, chatId, timestamp == null ? 0 : Double.parseDouble(timestamp),
                    size == null ? 30 : Integer.parseInt(size), call.field("keyword") == null ? "" : call.field("keyword")));
        });
    }
}
