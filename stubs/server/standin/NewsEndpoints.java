// Stand-in for the company REST server (stubs/server): news channels and their news. A channel is
// a chat (Store.chats: its members) with a name (Store.newsChannels); the roster gives it to its
// members as a news channel (t 401), and its news (type 5, the body an AmqpNewsItem) is kept with
// the chat's messages, so request.load_history answers it and a new post reaches the members'
// message queues. A reaction the app publishes (emoji.<id> / unemoji.<id>) changes the message's
// emojis and counts, a comment (comment.<id>) is kept as a message under it with the parent's
// comment count raised; each change goes to the channel's members as the message item.
package standin;

import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.rabbitcommunicationscore.model.AmqpNewsItem;
import com.galvinia.soltenor.api.model.Presence;
import com.galvinia.soltenor.api.model.ReadNewsResponse;
import com.rabbitmq.client.AMQP;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class NewsEndpoints implements StandInServer.Endpoints {

    /** The routing key prefixes (before the message id) that the app publishes for a news message. */
    static final List<String> RELAYED = List.of("emoji", "unemoji", "comment");

    @Override
    public void register(StandInServer server) {
        Store store = server.store;

        // a member's read of a kept news message
        server.on("POST", "/news/read", call -> {
            Store.Session session = store.session(call.field("access_token"));
            AmqpMsgResponseItem item = ChatRelay.find(store, call.field("message_id"));
            ReadNewsResponse response = new ReadNewsResponse();
            response.is_success = item != null && store.chats.getOrDefault(item.chat_ids.get(0), Set.of()).contains(session.account.userId);
            call.json(response);
        });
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

    /** A reaction or comment the app published for a kept message; false for another routing key or an unknown message. */
    static boolean relay(Broker broker, Store.Account sender, String routingKey, AMQP.BasicProperties properties, byte[] body) throws IOException {
        int dot = routingKey.indexOf('.');
        if (dot < 0 || !RELAYED.contains(routingKey.substring(0, dot))) {
            return false;
        }
        AmqpMsgResponseItem target = ChatRelay.find(broker.server.store, routingKey.substring(dot + 1));
        if (target == null || !broker.server.store.chats.getOrDefault(target.chat_ids.get(0), Set.of()).contains(sender.userId)) {
            return false;
        }
        String kind = routingKey.substring(0, dot);
        List<AmqpMsgResponseItem> changed = new ArrayList<>();
        synchronized (target) {
            if (target.emojis == null) target.emojis = new ArrayList<>();
            if (target.emoji_counts == null) target.emoji_counts = new HashMap<>();
            if (kind.equals("comment")) {
                AmqpMsgResponseItem comment = new AmqpMsgResponseItem();
                comment.correlation_id = properties.getCorrelationId();
                comment.message_id = UUID.randomUUID().toString();
                comment.chat_ids = target.chat_ids;
                comment.comment_parent_id = target.message_id;
                comment.sent_by = sender.userId;
                comment.timestamp = System.currentTimeMillis() / 1000.0;
                comment.type = properties.getType();
                comment.body = new String(body, StandardCharsets.UTF_8);
                comment.sender = new AmqpMsgResponseItem.ContactsInfo();
                comment.sender.user_id = sender.userId;
                comment.sender.name = sender.name;
                comment.emojis = new ArrayList<>();
                comment.emoji_counts = new HashMap<>();
                broker.server.store.chatMessages.get(target.chat_ids.get(0)).add(comment);
                target.comment_count++;
                changed.add(comment);
            } else {
                String emoji = new String(body, StandardCharsets.UTF_8);
                boolean had = target.emojis.removeIf(given -> given.user_id.equals(sender.userId) && given.content.equals(emoji));
                if (kind.equals("emoji")) {
                    AmqpMsgResponseItem.Emoji given = new AmqpMsgResponseItem.Emoji();
                    given.content = emoji;
                    given.message_id = target.message_id;
                    given.user_id = sender.userId;
                    given.timestamp = System.currentTimeMillis() / 1000.0;
                    target.emojis.add(given);
                }
                int count = target.emoji_counts.getOrDefault(emoji, 0) + (kind.equals("emoji") ? (had ? 0 : 1) : (had ? -1 : 0));
                if (count > 0) target.emoji_counts.put(emoji, count);
                else target.emoji_counts.remove(emoji);
            }
            changed.add(0, target);
        }
        for (Store.Account member : broker.server.store.accounts.values()) {
            if (broker.server.store.chats.getOrDefault(target.chat_ids.get(0), Set.of()).contains(member.userId)) {
                for (AmqpMsgResponseItem item : changed) {
                    broker.deliver(member.userName + ".message", new AMQP.BasicProperties.Builder().type(item.type)
                            .correlationId(member == sender && item != target ? properties.getCorrelationId() : item.message_id)
                            .timestamp(new Date()).build(), Call.JSON.writeValueAsBytes(List.of(item)));
                }
            }
        }
        return true;
    }
}
