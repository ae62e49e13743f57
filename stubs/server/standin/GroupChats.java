// Stand-in for the company REST server (stubs/server): group chats on the broker. The app's
// request.declare_group_chat makes a group (headers name, public_message, pic, members: user ids
// joined by spaces, chat_type, security_level, can_push_to_talk) or, with a chat_id, changes one (an
// admin only); request.kick_member takes a member out (an admin only), request.leave_chat the user.
// Each change is told to the group's members as the group chat (t 3) on their presence queues, under
// the request's correlation id; a user who is no longer a member gets the chat's removal (t 7).
// request.mute_chat (headers chat_id; ttl, seconds, none for good) and request.unmute_chat are kept on
// the account (Store.Account.mutedChats) and answered with the chat's mute (t 301 muted until
// expired_at, -1 for good; t 302 not) on the user's presence queue under the request's correlation id.
// request.add_chat_admin (headers chat_id, new_creator_id: the member) makes a member an admin and
// request.change_chat_creator makes one the group's owner, its only admin (an admin only); told as any change.
package standin;

import com.galvinia.soltenor.api.model.Presence;
import com.rabbitmq.client.AMQP;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class GroupChats {

    private GroupChats() {
    }

    static void register(Broker broker) {
        broker.requests.put("request.declare_group_chat", GroupChats::declare);
        broker.requests.put("request.kick_member", GroupChats::kick);
        broker.requests.put("request.leave_chat", GroupChats::leave);
        broker.requests.put("request.mute_chat", (b, account, request, body) -> mute(b, account, request, true));
        broker.requests.put("request.unmute_chat", (b, account, request, body) -> mute(b, account, request, false));
        broker.requests.put("request.add_chat_admin", (b, account, request, body) -> admin(b, account, request, false));
        broker.requests.put("request.change_chat_creator", (b, account, request, body) -> admin(b, account, request, true));
    }

    private static void admin(Broker broker, Store.Account account, AMQP.BasicProperties request, boolean owner) throws IOException {
        Presence group = broker.server.store.groupChats.get(String.valueOf(header(request, "chat_id")));
        String member = header(request, "new_creator_id");
        if (group == null || !group.admins.contains(account.userId) || !group.members.contains(member)) {
            return;
        }
        if (owner) {
            group.created_by = member;
            group.admins = new ArrayList<>(List.of(member));
        } else if (!group.admins.contains(member)) {
            group.admins.add(member);
        }
        tell(broker, group, Set.copyOf(group.members), request.getCorrelationId());
    }

    private static void mute(Broker broker, Store.Account account, AMQP.BasicProperties request, boolean muted) throws IOException {
        Presence mute = new Presence();
        mute.chat_id = mute.uid = header(request, "chat_id");
        mute.timestamp = System.currentTimeMillis() / 1000.0;
        mute.t = muted ? 301 : 302;
        mute.expired_at = header(request, "ttl") == null ? -1 : mute.timestamp + Double.parseDouble(header(request, "ttl"));
        if (muted) account.mutedChats.put(mute.chat_id, mute.expired_at); else account.mutedChats.remove(mute.chat_id);
        broker.deliver(account.userName + ".presence", new AMQP.BasicProperties.Builder().type("1").correlationId(request.getCorrelationId())
                .timestamp(new Date()).headers(Map.of("chunk_count", "1", "chunk_no", "1")).build(), Call.JSON.writeValueAsBytes(List.of(mute)));
    }

    /** A group chat the owner made before, of the owner and these members (push-to-talk on or off), told to them. */
    public static void group(StandInServer server, String chatId, String name, boolean pushToTalk, Store.Account owner, Store.Account... members) throws IOException {
        Presence group = new Presence();
        group.can_push_to_talk = pushToTalk ? 1 : 0;
        group.t = 3;
        group.chat_id = group.uid = chatId;
        group.name = name;
        group.created_by = owner.userId;
        group.admins = new ArrayList<>(List.of(owner.userId));
        group.can_leave = 1;
        group.can_mute = 1;
        group.can_app_manage_admin = 1;
        group.members = new ArrayList<>(List.of(owner.userId));
        for (Store.Account member : members) {
            group.members.add(member.userId);
        }
        server.store.groupChats.put(chatId, group);
        tell(server.broker, group, Set.of(), null);
    }

    private static String header(AMQP.BasicProperties request, String name) {
        Object value = request.getHeaders() == null ? null : request.getHeaders().get(name);
        return value == null ? null : value.toString();
    }

    private static void declare(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) throws IOException {
        Store store = broker.server.store;
        String chatId = header(request, "chat_id");
        Presence group = chatId == null ? null : store.groupChats.get(chatId);
        Set<String> before = group == null ? Set.of() : Set.copyOf(group.members);
        if (group == null) {
            if (chatId != null) {
                return;
            }
            group = new Presence();
            group.t = 3;
            group.chat_id = group.uid = UUID.randomUUID().toString();
            group.created_by = account.userId;
            group.admins = new ArrayList<>(List.of(account.userId));
            group.can_leave = 1;
            group.members = new ArrayList<>(List.of(account.userId));
        } else if (!group.admins.contains(account.userId)) {
            return;
        }
        if (header(request, "name") != null) group.name = header(request, "name");
        if (header(request, "public_message") != null) group.public_message = header(request, "public_message");
        if (header(request, "pic") != null) group.pic = header(request, "pic");
        // chat_type is the kind of group, as the server tells it: 3 a group, 4 an announcement group
        if (header(request, "chat_type") != null) group.t = Integer.parseInt(header(request, "chat_type"));
        if (header(request, "security_level") != null) group.security_level = Integer.parseInt(header(request, "security_level"));
        if (header(request, "can_push_to_talk") != null) group.can_push_to_talk = Integer.parseInt(header(request, "can_push_to_talk"));
        if (header(request, "members") != null) {
            Set<String> members = new LinkedHashSet<>(List.of(header(request, "members").trim().split("\\s+")));
            members.add(account.userId);
            group.members = new ArrayList<>(members);
        }
        store.groupChats.put(group.chat_id, group);
        tell(broker, group, before, request.getCorrelationId());
    }

    private static void kick(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) throws IOException {
        Presence group = broker.server.store.groupChats.get(String.valueOf(header(request, "chat_id")));
        if (group == null || !group.admins.contains(account.userId)) {
            return;
        }
        Set<String> before = Set.copyOf(group.members);
        group.members.remove(header(request, "uid"));
        tell(broker, group, before, request.getCorrelationId());
    }

    private static void leave(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) throws IOException {
        Presence group = broker.server.store.groupChats.get(String.valueOf(header(request, "chat_id")));
        if (group == null || !group.members.contains(account.userId)) {
            return;
        }
        Set<String> before = Set.copyOf(group.members);
        group.members.remove(account.userId);
        group.admins.remove(account.userId);
        tell(broker, group, before, request.getCorrelationId());
    }

    /** The group as it is now to its members (t 3), its removal (t 7) to those who were members before and are no more. */
    private static void tell(Broker broker, Presence group, Set<String> before, String correlationId) throws IOException {
        Store store = broker.server.store;
        group.size = group.members.size();
        group.timestamp = System.currentTimeMillis() / 1000.0;
        store.chats.put(group.chat_id, Set.copyOf(group.members));
        Presence removal = new Presence();
        removal.t = 7;
        removal.chat_id = removal.uid = group.chat_id;
        removal.timestamp = group.timestamp;
        Map<String, Object> headers = Map.of("chunk_count", "1", "chunk_no", "1");
        for (Store.Account member : store.accounts.values()) {
            Presence told = group.members.contains(member.userId) ? group : before.contains(member.userId) ? removal : null;
            if (told != null) {
                broker.deliver(member.userName + ".presence", new AMQP.BasicProperties.Builder().type("1")
                        .correlationId(correlationId).timestamp(new Date()).headers(headers).build(),
                        Call.JSON.writeValueAsBytes(List.of(told)));
            }
        }
    }
}
