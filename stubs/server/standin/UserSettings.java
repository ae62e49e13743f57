// Stand-in for the company REST server (stubs/server): the user's own settings on the broker.
// request.mute_news (headers mute_news, mute_comments, "1" or "0"; ttl, seconds, none for good) and
// request.unmute_news are kept on the account (Store.Account.muteNews) and answered with the news mute
// (t 311 muted, t 312 not); request.declare_user_state (headers user_state, "1" out of office, "0" back;
// expired_at, seconds) is kept (Store.Account.userState) and answered with the user's own entry (t 1).
// Each answer goes under the request's correlation id to the user's presence queue.
package standin;

import com.galvinia.soltenor.api.model.Presence;
import com.rabbitmq.client.AMQP;

import java.io.IOException;
import java.util.List;
import java.util.Map;

final class UserSettings {

    private UserSettings() {
    }

    static void register(Broker broker) {
        broker.requests.put("request.mute_news", UserSettings::muteNews);
        broker.requests.put("request.unmute_news", UserSettings::muteNews);
        broker.requests.put("request.declare_user_state", UserSettings::declareUserState);
    }

    private static void muteNews(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) throws IOException {
        Map<String, Object> headers = request.getHeaders() == null ? Map.of() : request.getHeaders();
        Object ttl = headers.get("ttl");
        account.muteNews = String.valueOf(headers.getOrDefault("mute_news", "0"));
        account.muteNewsUntil = ttl == null ? -1 : System.currentTimeMillis() / 1000.0 + Double.parseDouble(ttl.toString());
        Presence mute = new Presence();
        mute.t = "1".equals(account.muteNews) ? 311 : 312;
        mute.mute_news = account.muteNews;
        mute.mute_comments = String.valueOf(headers.getOrDefault("mute_comments", "0"));
        mute.expired_at = account.muteNewsUntil;
        mute.timestamp = System.currentTimeMillis() / 1000.0;
        answer(broker, account, request, mute);
    }

    private static void declareUserState(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) throws IOException {
        Map<String, Object> headers = request.getHeaders() == null ? Map.of() : request.getHeaders();
        account.userState = String.valueOf(headers.getOrDefault("user_state", "0"));
        account.userStateUntil = headers.get("expired_at") == null ? null : headers.get("expired_at").toString();
        answer(broker, account, request, Directory.contact(broker.server.store, account, account));
    }

    private static void answer(Broker broker, Store.Account account, AMQP.BasicProperties request, Presence presence) throws IOException {
        AMQP.BasicProperties answer = new AMQP.BasicProperties.Builder().type("1").correlationId(request.getCorrelationId())
                .timestamp(new java.util.Date()).headers(Map.of("chunk_count", "1", "chunk_no", "1")).build();
        broker.deliver(account.userName + ".presence", answer, Call.JSON.writeValueAsBytes(List.of(presence)));
    }
}
