// Stand-in for the push-to-talk channel server (stubs/server), which can't be had. A TCP server on a
// free port of 127.0.0.1 (Store.pttPort; the app's AppConfig push-to-talk address and port point at
// it) speaking the frames of com.soltenor.pushtotalk.service.BasePttService: a type byte, a 4-byte
// length, the payload. A login ("token\nchatId\ncontactId") is accepted for a live session whose
// user is a member of the chat (any user for a chat the broker doesn't know); one member talks at
// a time; talk start/end and audio go to the chat's other members.
package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PttEndpoints implements StandInServer.Endpoints {

    static final int LOGIN = 1, LOGIN_OK = 2, LOGIN_FAILED = 3, TALK_START = 4, TALK_END = 5, AUDIO = 6, TALK_REFUSED = 7;

    private Store store;
    /** Chat id to the connections joined to its channel; chat id to the one talking. */
    private final Map<String, Set<Member>> channels = new ConcurrentHashMap<>();
    private final Map<String, Member> speakers = new ConcurrentHashMap<>();

    private class Member {
        final DataOutputStream out;
        String chatId;

        Member(Socket socket) throws IOException {
            out = new DataOutputStream(socket.getOutputStream());
        }

        synchronized void send(int type, byte[] payload) {
            try {
                out.writeByte(type);
                out.writeInt(payload.length);
                out.write(payload);
                out.flush();
            } catch (IOException e) {
                // the reader sees the closed socket and leaves the channel
            }
        }
    }

    @Override
    public void register(StandInServer server) {
        store = server.store;
        try {
            ServerSocket serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            store.pttPort = serverSocket.getLocalPort();
            Thread accept = new Thread(() -> {
                while (true) {
                    try {
                        Socket socket = serverSocket.accept();
                        Thread reader = new Thread(() -> serve(socket), "ptt-standin");
                        reader.setDaemon(true);
                        reader.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "ptt-standin-accept");
            accept.setDaemon(true);
            accept.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(Socket socket) {
        Member member = null;
        try (Socket s = socket) {
            member = new Member(s);
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                int type = in.readUnsignedByte();
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                if (type == LOGIN) {
                    login(member, new String(payload, StandardCharsets.UTF_8).split("\n", -1));
                } else if (member.chatId != null) {
                    onFrame(member, type, payload);
                }
            }
        } catch (IOException e) {
            // closed
        } finally {
            if (member != null && member.chatId != null) {
                if (speakers.remove(member.chatId, member)) {
                    relay(member, TALK_END, new byte[0]);
                }
                channels.getOrDefault(member.chatId, Set.of()).remove(member);
            }
        }
    }

    private void login(Member member, String[] parts) {
        Store.Session session = parts.length < 2 ? null : store.sessions.get(parts[0]);
        String chatId = parts.length < 2 ? null : parts[1];
        Set<String> chatMembers = chatId == null ? null : store.chats.get(chatId);
        boolean ok = session != null && session.expiresAt >= System.currentTimeMillis() && !chatId.isEmpty()
                && (chatMembers == null || chatMembers.contains(session.account.userId));
        if (!ok) {
            member.send(LOGIN_FAILED, new byte[0]);
            return;
        }
        member.chatId = chatId;
        channels.computeIfAbsent(chatId, k -> ConcurrentHashMap.newKeySet()).add(member);
        member.send(LOGIN_OK, new byte[0]);
        if (speakers.containsKey(chatId)) {
            member.send(TALK_START, new byte[0]);
        }
    }

    private void onFrame(Member member, int type, byte[] payload) {
        switch (type) {
            case TALK_START:
                if (speakers.putIfAbsent(member.chatId, member) == null || speakers.get(member.chatId) == member) {
                    relay(member, TALK_START, payload);
                } else {
                    member.send(TALK_REFUSED, new byte[0]);
                }
                break;
            case AUDIO:
                if (speakers.get(member.chatId) == member) {
                    relay(member, AUDIO, payload);
                }
                break;
            case TALK_END:
                if (speakers.remove(member.chatId, member)) {
                    relay(member, TALK_END, payload);
                }
                break;
        }
    }

    private void relay(Member from, int type, byte[] payload) {
        for (Member other : channels.getOrDefault(from.chatId, Set.of())) {
            if (other != from) {
                other.send(type, payload);
            }
        }
    }
}
