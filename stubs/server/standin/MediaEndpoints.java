// Stand-in for the company REST server (stubs/server): media messages in chats. Uploads and downloads are
// FileEndpoints'; the media messages go through ChatRelay as any chat message, which gives each one
// the attachment its body names (the kept file's id, type, size and name). Here too: a group chat
// the server tells its members about (t 3 on their presence queues) with its classification level;
// a level 2 room asks for the user's password before it opens. A chat's live stream is given its RTMP address.
package standin;

import com.galvinia.rabbitcommunicationscore.model.AmqpChatMessage;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.api.model.Presence;
import com.rabbitmq.client.AMQP;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MediaEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        // a chat's live stream: the RTMP address the app publishes the chat's stream to (no RTMP server listens here)
        server.on("POST", "/srs/chat/available_stream", call -> {
            server.store.session(call.field("access_token"));
            call.json(Map.of("url", "rtmp://127.0.0.1/live/" + call.required("chat_id")));
        });
    }

    /** A group chat of these members, kept in Store.chats and told to each member's presence queue. */
    public static void group(StandInServer server, String chatId, String name, int securityLevel, Store.Account... members) throws IOException {
        Presence group = new Presence();
        group.t = 3;
        group.chat_id = chatId;
        group.uid = chatId;
        group.name = name;
        group.security_level = securityLevel;
        group.members = new ArrayList<>();
        for (Store.Account member : members) {
            group.members.add(member.userId);
        }
        group.size = members.length;
        group.timestamp = System.currentTimeMillis() / 1000.0;
        server.store.chats.put(chatId, Set.copyOf(group.members));
        for (Store.Account member : members) {
            server.broker.deliver(member.userName + ".presence", new AMQP.BasicProperties.Builder().type("1")
                    .timestamp(new Date()).headers(Map.of("chunk_count", "1", "chunk_no", "1")).build(),
                    Call.JSON.writeValueAsBytes(List.of(group)));
        }
    }

    /** The attachment a chat message's body names (attachment_id of a kept file), as the server's message item lists it; null for none. */
    static List<AmqpMsgResponseItem.Attachment> attachments(Store store, String body) {
        AmqpChatMessage message;
        try {
            message = Call.JSON.readValue(body, AmqpChatMessage.class);
        } catch (IOException e) {
            return null;
        }
        Store.StoredFile file = message.attachment_id == null ? null : store.files.get(message.attachment_id);
        if (file == null) {
            return null;
        }
        AmqpMsgResponseItem.Attachment attachment = new AmqpMsgResponseItem.Attachment();
        attachment.attachment_id = file.id;
        attachment.content_type = file.contentType;
        attachment.size = file.data.length;
        attachment.filename = message.filename != null ? message.filename : file.name;
        return List.of(attachment);
    }
}
