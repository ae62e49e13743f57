// Stand-in for the company REST server (stubs/server): news channels and their news. A channel is
// a chat (Store.chats: its members) with a name (Store.newsChannels); the roster gives it to its
// members as a news channel (t 401), and its news (type 5, the body an AmqpNewsItem) is kept with
// the chat's messages, so request.load_history answers it and a new post reaches the members'
// message queues. A reaction the app publishes (emoji.<id> / unemoji.<id>) changes the message's
// emojis and counts, a comment (comment.<id>) is kept as a message under it with the parent's
// comment count raised; each change goes to the channel's members as the message item. Its author
// may take a comment back (/news/comment/recall), the parent's count lowered.
package standin;

import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.rabbitcommunicationscore.model.AmqpNewsItem;
import com.galvinia.soltenor.api.model.CreateNewsResponse;
import com.galvinia.soltenor.api.model.ManageableNewsChannelsResponse;
import com.galvinia.soltenor.api.model.Presence;
import com.galvinia.soltenor.api.model.ReadNewsResponse;
import com.galvinia.soltenor.api.model.RecallNewsCommentResponse;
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

        // the channels the user may publish in
        server.on("POST", "/admin/manageable_news_channels", call -> {
            Store.Session session = store.session(call.field("access_token"));
            List<ManageableNewsChannelsResponse> channels = new ArrayList<>();
            for (String chatId : manageable(store, session.account)) {
                ManageableNewsChannelsResponse channel = new ManageableNewsChannelsResponse();
                channel.chat_id = chatId;
                channel.name = store.newsChannels.get(chatId);
                channels.add(channel);
            }
            call.json(channels);
        });

        // news the user publishes (content, html_content, images: kept file ids joined by commas,
        // news_channel_ids: a JSON list, the channel first) goes to the channel as a post does
        server.on("POST", "/admin/news/create", call -> {
            Store.Session session = store.session(call.field("access_token"));
            String channelId = Call.JSON.readValue(call.required("news_channel_ids"), String[].class)[0];
            CreateNewsResponse response = new CreateNewsResponse();
            String images = call.field("images");
            String[] imageIds = images == null || images.isEmpty() ? new String[0] : images.split(",");
            for (String imageId : imageIds) {
                if (!store.files.containsKey(imageId)) {
                    throw new Call.Fail(404, Map.of("success", false, "error", "no such file"));
                }
            }
            if (manageable(store, session.account).contains(channelId)) {
                AmqpNewsItem news = new AmqpNewsItem();
                news.content = call.required("content");
                news.html_content = call.field("html_content");
                news.images = imageIds.length > 0 ? images : null;
                post(server, channelId, session.account.userId, news);
                response.isSuccess = true;
            }
            call.json(response);
        });

        // a comment its author takes back: gone for the channel's members as a recalled message is
        // (ChatRelay.recall), and the news it was under, one comment fewer, goes to them again
        server.on("POST", "/news/comment/recall", call -> {
            Store.Session session = store.session(call.field("access_token"));
            AmqpMsgResponseItem comment = ChatRelay.find(store, call.field("message_id"));
            RecallNewsCommentResponse response = new RecallNewsCommentResponse();
            if (comment != null && comment.comment_parent_id != null
                    && ChatRelay.recall(server.broker, session.account, comment.message_id)) {
                AmqpMsgResponseItem parent = ChatRelay.find(store, comment.comment_parent_id);
                if (parent != null) {
                    synchronized (parent) {
                        parent.comment_count--;
                    }
                    for (Store.Account member : store.accounts.values()) {
                        if (store.chats.getOrDefault(parent.chat_ids.get(0), Set.of()).contains(member.userId)) {
                            server.broker.deliver(member.userName + ".message", new AMQP.BasicProperties.Builder().type(parent.type)
                                    .correlationId(parent.message_id).timestamp(new Date()).build(), Call.JSON.writeValueAsBytes(List.of(parent)));
                        }
                    }
                }
                response.success = true;
            }
            call.json(response);
        });
    }

    /** The news channels the account may publish in (Store.newsEditors). */
    private static List<String> manageable(Store store, Store.Account account) {
        List<String> channels = new ArrayList<>();
        for (String chatId : store.newsChannels.keySet()) {
            if (store.newsEditors.getOrDefault(chatId, Set.of()).contains(account.userId)) {
                channels.add(chatId);
            }
        }
        return channels;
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
    public static AmqpMsgResponseItem post(StandInServer server, String channelId, String authorId, String content, String... imageIds) throws IOException {
        AmqpNewsItem news = new AmqpNewsItem();
        news.content = content;
        // its pictures: files kept by the server (Store.files), the first one the cover
        if (imageIds.length > 0) news.images = String.join(",", imageIds);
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
        item.type = news.vote_id == null ? "5" : "9"; // a vote (SurveyEndpoints.postVote) is news of type 9
        item.body = Call.JSON.writeValueAsString(news);
        item.emoji_counts = new HashMap<>();
        item.attachments = new ArrayList<>();
        for (String imageId : news.images == null ? new String[0] : news.images.split(",")) {
            Store.StoredFile file = server.store.files.get(imageId);
            if (file == null) continue; // a picture the server doesn't keep has no attachment to give
            AmqpMsgResponseItem.Attachment attachment = new AmqpMsgResponseItem.Attachment();
            attachment.attachment_id = imageId;
            attachment.filename = file.name;
            attachment.content_type = file.contentType;
            attachment.size = file.data.length;
            item.attachments.add(attachment);
        }
        server.store.chatMessages.computeIfAbsent(channelId, id -> Collections.synchronizedList(new ArrayList<>())).add(item);
        for (Store.Session session : server.store.sessions.values()) {
            if (server.store.chats.getOrDefault(channelId, Set.of()).contains(session.account.userId)) {
                server.broker.deliver(session.account.userName + ".message", new AMQP.BasicProperties.Builder().type(item.type)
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
