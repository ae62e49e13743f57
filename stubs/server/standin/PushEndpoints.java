// Stand-in for the company REST server (stubs/server): push registration and the community inbox. A push token
// the app registers (the messenger's AMQP request.register_notification, the community app's
// /hkaa_community/register_notification) is kept for its user (Store.pushTokens); /hkaa_community/inbox gives the
// user's inbox notes (Store.inbox) and /hkaa_community/inbox/read marks one read.
package standin;

import com.galvinia.soltenor.api.model.AaCommGetInboxResponse;
import com.rabbitmq.client.AMQP;

import java.util.List;
import java.util.Map;

class PushEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        server.broker.requests.put("request.register_notification", PushEndpoints::registerNotification);

        server.on("POST", "/hkaa_community/register_notification", call -> {
            Store.Session session = store.session(call.field("access_token"));
            store.pushTokens.put(session.account.userId, call.required("notification_token"));
            call.json(Map.of("is_success", true));
        });

        server.on("POST", "/hkaa_community/inbox", call -> {
            Store.Session session = store.session(call.field("access_token"));
            call.json(store.inbox.getOrDefault(session.account.userId, List.of()));
        });

        server.on("POST", "/hkaa_community/inbox/read", call -> {
            Store.Session session = store.session(call.field("access_token"));
            for (AaCommGetInboxResponse note : store.inbox.getOrDefault(session.account.userId, List.of())) {
                if (note.notification_id.equals(call.required("notification_id"))) note.is_read = 1;
            }
            call.json(Map.of("is_success", true));
        });
    }

    /** The messenger's FCM or Baidu registration: its token header, kept for the user. */
    private static void registerNotification(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) {
        Object token = request.getHeaders() == null ? null : request.getHeaders().get("token");
        if (token != null) broker.server.store.pushTokens.put(account.userId, token.toString());
    }
}
