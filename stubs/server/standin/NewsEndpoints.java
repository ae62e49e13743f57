// Stand-in for the company REST server (stubs/server): news channels and their news. A channel is
// a chat (Store.chats: its members) with a name (Store.newsChannels); the roster gives it to its
// members as a news channel (t 401), and its news (type 5, the body an AmqpNewsItem) is kept with
// the chat's messages, so request.load_history answers it and a new post reaches the members'
// message queues.
package standin;

import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.rabbitcommunicationscore.model.AmqpNewsItem;
import com.galvinia.soltenor.api.model.Presence;
import com.rabbitmq.client.AMQP;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class NewsEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
    }

    /** The news channels the account is a member of, as roster entries. */
    static void addChannels(Store store, Store.Account account, List<Presence> roster) {
        for (Map.Entry<String, String> channel : store.newsChannels.entrySet()) {
            if (store.chats.getOrDefault(channel.getKey(), Set.of()).contains(account.userId)) {
                Presence entry = new Presence();
                entry.t = 401;
                entry.chat_id = channel.getKey();
                entry.name = channel.getValue();
                entry.timestamp = System.currentTimeMillis() / 1000.0;
                roster.add(entry);
            }
        }
    }

    /** Posts news in a channel: kept with its messages and sent to the members that are logged in. */
    public static AmqpMsgResponseItem post(StandInServer server, String channelId, String authorId, String content) throws IOException {
        AmqpNewsItem news = new AmqpNewsItem();
        news.content = content;
        return post(server, channelId, authorId, news);
    }

    /** Posts this news (its content, pictures …) in a channel, as the one above. */
    public static AmqpMsgResponseItem post(StandInServer server, String channelId, String authorId, AmqpNewsItem news) throws IOException {
        news.news_id = UUID.randomUUID().toString();
        news.create_date = news.update_date = System.currentTimeMillis() / 1000.0;
        AmqpMsgResponseItem item = new AmqpMsgResponseItem();
        item.message_id = UUID.randomUUID().toString();
        item.chat_ids = List.of(channelId);
        item.sent_by = authorId;
        item.timestamp = news.create_date;
        item.type = "5";
        item.body = Call.JSON.writeValueAsString(news);
        item.emoji_counts = new HashMap<>();
        server.store.chatMessages.computeIfAbsent(channelId, id -> Collections.synchronizedList(new ArrayList<>())).add(item);
        for (Store.Session session : server.store.sessions.values()) {
            if (server.store.chats.getOrDefault(channelId, Set.of()).contains(session.account.userId)) {
                server.broker.deliver(session.account.userName + ".message", new AMQP.BasicProperties.Builder().type("5")
                        .correlationId(item.message_id).timestamp(new Date()).build(), Call.JSON.writeValueAsBytes(List.of(item)));
            }
        }
        return item;
    }
}
