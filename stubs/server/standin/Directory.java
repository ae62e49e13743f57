// Stand-in for the company REST server (stubs/server): the company directory on the broker. The
// roster (Broker's request.get_roster) gives the user's own entry and the other accounts of the
// company as contacts (t 1) and the company's organisation tree (Store.userGroups) as user groups
// (t 101: name, child groups, members), as request.get_usergroup does; request.get_usergroup_contact answers one group with its
// child groups and member contacts, request.get_contact one contact (header uid);
// request.declare_profile changes the user's own profile and answers with the user's entry.
package standin;

import com.galvinia.soltenor.api.model.Presence;
import com.rabbitmq.client.AMQP;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Directory {

    private Directory() {
    }

    static void register(Broker broker) {
        broker.requests.put("request.get_usergroup_contact", Directory::userGroupContact);
        broker.requests.put("request.get_contact", Directory::contact);
        broker.requests.put("request.declare_profile", Directory::declareProfile);
        broker.requests.put("request.get_usergroup", Directory::userGroups);
    }

    /** An account as a contact of the viewer (t 1, uid its id, the one-to-one chat the two share and its members, its live sessions). */
    static Presence contact(Store store, Store.Account viewer, Store.Account other) {
        Presence contact = new Presence();
        contact.t = 1;
        contact.user_id = other.userId;
        contact.uid = other.userId;
        // the one-to-one chat the two already share, if any, with its two members (the app names the room's senders by them)
        if (other != viewer) {
            store.chats.forEach((chatId, members) -> {
                if (members.equals(Set.of(viewer.userId, other.userId))) contact.chat_id = chatId;
            });
            if (contact.chat_id != null) contact.members = List.of(viewer.userId, other.userId);
        }
        // the devices signed in to the account (its live sessions): the app shows a contact with one as present
        contact.device_count = (int) store.sessions.values().stream()
                .filter(session -> session.account == other && session.expiresAt > System.currentTimeMillis()).count();
        contact.name = other.name;
        contact.email = other.email;
        contact.mobile = other.mobile;
        contact.title = other.title;
        contact.department = other.department;
        contact.pic = other.pic;
        contact.public_message = other.publicMessage;
        contact.user_state.user_state = other.userState;
        contact.user_state.expired_at = other.userStateUntil;
        contact.company_domain = other.domain;
        contact.timestamp = System.currentTimeMillis() / 1000.0;
        return contact;
    }

    /** A user group of the tree (t 101) with its child groups and members. */
    static Presence group(Store.UserGroup group) {
        Presence entry = new Presence();
        entry.t = 101;
        entry.user_group_id = group.id;
        entry.name = group.name;
        entry.children = new ArrayList<>(group.children);
        entry.members = new ArrayList<>(group.members);
        entry.timestamp = System.currentTimeMillis() / 1000.0;
        return entry;
    }

    /** The roster's user groups: the tree of the user's company. */
    static void addGroups(Store store, Store.Account account, List<Presence> roster) {
        for (Store.UserGroup group : store.userGroups.values()) {
            if (group.domain.equals(account.domain)) {
                roster.add(group(group));
            }
        }
    }

    /** The user groups of the user's company (t 101), to the reply queue: the app asks again when its language changes. */
    private static void userGroups(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) throws IOException {
        List<Presence> groups = new ArrayList<>();
        addGroups(broker.server.store, account, groups);
        broker.reply(request, "1", Map.of("chunk_count", "1", "chunk_no", "1"), Call.JSON.writeValueAsBytes(groups));
    }

    /** One group of the user's company (header user_group_id): the group, its child groups and its members, to the reply queue. */
    private static void userGroupContact(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) throws IOException {
        Object id = request.getHeaders() == null ? null : request.getHeaders().get("user_group_id");
        Store store = broker.server.store;
        Store.UserGroup group = store.userGroups.get(String.valueOf(id));
        List<Presence> found = new ArrayList<>();
        if (group != null && group.domain.equals(account.domain)) {
            found.add(group(group));
            for (String child : group.children) {
                found.add(group(store.userGroups.get(child)));
            }
            for (Store.Account member : store.accounts.values()) {
                if (group.members.contains(member.userId)) {
                    found.add(contact(store, account, member));
                }
            }
        }
        broker.reply(request, "1", Map.of("chunk_count", "1", "chunk_no", "1"), Call.JSON.writeValueAsBytes(found));
    }

    /** One account of the user's company (header uid) as a contact, to the reply queue. */
    private static void contact(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) throws IOException {
        Object uid = request.getHeaders() == null ? null : request.getHeaders().get("uid");
        List<Presence> found = new ArrayList<>();
        for (Store.Account other : broker.server.store.accounts.values()) {
            if (other.userId.equals(String.valueOf(uid)) && other.domain.equals(account.domain)) {
                found.add(contact(broker.server.store, account, other));
            }
        }
        broker.reply(request, "1", Map.of("chunk_count", "1", "chunk_no", "1"), Call.JSON.writeValueAsBytes(found));
    }

    /**
     * The user's profile as the app declares it (headers: name, the public message as the app's profile jobs send it;
     * pic, the avatar's file id, empty for none; mobile; email), answered with the user's new entry (t 1) under the
     * request's correlation id on the user's presence queue.
     */
    private static void declareProfile(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) throws IOException {
        Map<String, Object> headers = request.getHeaders() == null ? Map.of() : request.getHeaders();
        account.publicMessage = headers.get("name") == null ? account.publicMessage : headers.get("name").toString();
        account.pic = headers.get("pic") == null ? account.pic : headers.get("pic").toString();
        account.mobile = headers.get("mobile") == null ? account.mobile : headers.get("mobile").toString();
        account.email = headers.get("email") == null ? account.email : headers.get("email").toString();
        AMQP.BasicProperties answer = new AMQP.BasicProperties.Builder().type("1").correlationId(request.getCorrelationId())
                .timestamp(new java.util.Date()).headers(Map.of("chunk_count", "1", "chunk_no", "1")).build();
        broker.deliver(account.userName + ".presence", answer,
                Call.JSON.writeValueAsBytes(List.of(contact(broker.server.store, account, account))));
    }
}
