// Stand-in for the company REST server (stubs/server): search within a chat (/search_msg) over the
// messages the broker side relayed (ChatRelay).
package standin;

import java.util.Map;
import java.util.Set;

class ChatEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        Store store = server.store;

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
