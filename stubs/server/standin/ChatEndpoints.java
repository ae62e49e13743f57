// Stand-in for the company REST server (stubs/server): sending into a chat over HTTP (/send, the app's
// fallback when the broker send failed; relayed as a broker send is, ChatRelay) and search within a chat
// (/search_msg) over the relayed messages.
package standin;

import com.galvinia.soltenor.api.model.SendMessageResponse;
import com.rabbitmq.client.AMQP;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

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
