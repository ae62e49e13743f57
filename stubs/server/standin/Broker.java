// Stand-in for the company REST server (stubs/server): its side of the RabbitMQ broker (the
// machine's own, 127.0.0.1:5672). A login makes the session token the user's broker password
// (rabbitmqctl), with the user's exchange (named after the user, where the app publishes) and its
// queues <user>.message and <user>.presence (where the app's replies go). Requests the app
// publishes as "request.*" on its exchange are answered by the handler in REQUESTS for that name.
package standin;

import com.galvinia.soltenor.api.model.Presence;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.BuiltinExchangeType;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Broker {

    /** Answers one kind of request of the app. */
    public interface Request {
        void answer(Broker broker, Store.Account account, AMQP.BasicProperties properties, byte[] body) throws IOException;
    }

    public final Map<String, Request> requests = new HashMap<>();
    final StandInServer server;
    private final String host;
    private final int port;
    private Connection connection;
    private Channel channel;
    private String requestQueue;
    private ServerSocket tlsFront;
    /** The app's lines through the TLS port, open or closed. */
    private final List<Socket> lines = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The certificate of the TLS port, made once (keytool) and shared by every server in the JVM. */
    private static Path keyStore;
    /** Users this server made broker logins for; their names go when it stops. */
    private final java.util.Set<String> issued = new java.util.HashSet<>();

    Broker(StandInServer server, String host, int port) {
        this.server = server;
        this.host = host;
        this.port = port;
        requests.put("request.get_roster", Broker::answerRoster);
        ChatRelay.register(this);
        Directory.register(this);
        GroupChats.register(this);
        UserSettings.register(this);
    }

    /** Makes the session token the user's broker password, with the user's exchange and queues. */
    public synchronized void issue(String user, String token) throws Exception {
        // the names stand before the login is let in: an app that is already retrying finds them when its login first works
        Channel channel = channel();
        if (issued.add(user)) {
            // what an earlier run of the server left under these names is not this server's data
            dropNames(user);
        }
        channel.exchangeDeclare(user, BuiltinExchangeType.TOPIC);
        channel.queueDeclare(user + ".message", false, false, false, null);
        channel.queueDeclare(user + ".presence", false, false, false, null);
        channel.queueBind(requestQueue, user, "request.#");
        channel.queueBind(requestQueue, user, "*");
        for (String kind : NewsEndpoints.RELAYED) channel.queueBind(requestQueue, user, kind + ".*");
        // a login again of the same session finds its login in place (rabbitmqctl takes a second or more a call)
        if (!admits(user, token)) {
            // another run on the same broker may add or delete the user in between: try again
            for (int tries = 0; rabbitmqctl("add_user", user, token) != 0 && rabbitmqctl("change_password", user, token) != 0; tries++) {
                if (tries == 2) {
                    throw new IOException("rabbitmqctl could not set the broker login of " + user);
                }
            }
            String own = "^(amq\\.gen-.*|" + user.replaceAll("([^A-Za-z0-9])", "\\\\$1") + "(\\..*)?)$";
            rabbitmqctl("set_permissions", "-p", "/", user, own, own, own);
        }
    }

    /**
     * A TLS port on 127.0.0.1 in front of the broker: the app's AMQP client (rabbitmq/RabbitMqService)
     * speaks TLS unless it is given a CA asset. Its certificate is in trustStore() (PKCS12,
     * password "standin"), which a test or the start command names in javax.net.ssl.trustStore.
     */
    public synchronized int tlsPort() throws Exception {
        if (tlsFront == null) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keyStore())) {
                keys.load(in, "standin".toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, "standin".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            tlsFront = tls.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getLoopbackAddress());
            daemon(() -> {
                while (!tlsFront.isClosed()) {
                    Socket app = tlsFront.accept();
                    lines.add(app);
                    Socket broker = new Socket(host, port);
                    daemon(() -> pipe(app, broker));
                    daemon(() -> pipe(broker, app));
                }
            });
        }
        return tlsFront.getLocalPort();
    }

    public static synchronized Path trustStore() throws Exception {
        Path trust = keyStore().resolveSibling("trust.p12");
        if (!Files.exists(trust)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keyStore())) {
                keys.load(in, "standin".toCharArray());
            }
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("standin", keys.getCertificate("standin"));
            try (OutputStream out = Files.newOutputStream(trust)) {
                trusted.store(out, "standin".toCharArray());
            }
        }
        return trust;
    }

    private static synchronized Path keyStore() throws Exception {
        if (keyStore == null) {
            Path file = Files.createTempDirectory("standin-tls").resolve("server.p12");
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", file.toString(), "-storepass", "standin", "-keypass", "standin")
                    .redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool could not make the stand-in's certificate");
            }
            keyStore = file;
        }
        return keyStore;
    }

    private interface Work {
        void run() throws Exception;
    }

    private static void daemon(Work work) {
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (Exception ignored) {
                // the other side closed
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private static void pipe(Socket from, Socket to) throws IOException {
        try (from; to) {
            from.getInputStream().transferTo(to.getOutputStream());
        }
    }

    /** Whether the broker takes the token as the user's password, on the virtual host the user may use. */
    private boolean admits(String user, String token) {
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost(host);
        factory.setPort(port);
        factory.setUsername(user);
        factory.setPassword(token);
        try (Connection login = factory.newConnection("stand-in server")) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The network between the app and the broker fails: every line through the TLS port breaks. */
    public void cutLines() throws IOException {
        for (Socket line : lines) line.close();
    }

    /** Ends the user's broker login (after the last session's logout). */
    public synchronized void revoke(String user) {
        rabbitmqctl("delete_user", user);
    }

    /** Sends a reply to the queue the request named in replyTo. */
    public synchronized void reply(AMQP.BasicProperties request, String type, Map<String, Object> headers, byte[] body) throws IOException {
        AMQP.BasicProperties properties = new AMQP.BasicProperties.Builder()
                .type(type)
                .correlationId(request.getCorrelationId())
                .timestamp(new Date())
                .headers(headers)
                .build();
        channel().basicPublish("", request.getReplyTo(), properties, body);
    }

    /** How many consumers the queue has (0 when there is no such queue): a user's app is connected while its message queue has one. */
    public synchronized int consumers(String queue) throws IOException {
        channel();
        // a probe of its own: asking of a missing queue closes the channel that asked
        Channel probe = connection.createChannel();
        try {
            return (int) probe.consumerCount(queue);
        } catch (IOException e) {
            return 0;
        } finally {
            if (probe.isOpen()) {
                try {
                    probe.close();
                } catch (java.util.concurrent.TimeoutException ignored) {
                    // closed anyway
                }
            }
        }
    }

    /** Puts a message straight into a queue (the default exchange routes by queue name). */
    public synchronized void deliver(String queue, AMQP.BasicProperties properties, byte[] body) throws IOException {
        channel().basicPublish("", queue, properties, body);
    }

    synchronized void close() {
        for (String user : issued) {
            try {
                dropNames(user);
            } catch (IOException ignored) {
                // the broker went away
            }
            revoke(user);
        }
        try {
            if (tlsFront != null) {
                tlsFront.close();
            }
            if (connection != null) {
                connection.close();
            }
        } catch (Exception ignored) {
            // already closed
        }
    }

    private void dropNames(String user) throws IOException {
        Channel channel = channel();
        channel.queueDelete(user + ".message");
        channel.queueDelete(user + ".presence");
        channel.exchangeDelete(user);
    }

    private Channel channel() throws IOException {
        if (channel != null && channel.isOpen()) {
            return channel;
        }
        try {
            ConnectionFactory factory = new ConnectionFactory();
            factory.setHost(host);
            factory.setPort(port);
            connection = factory.newConnection("stand-in server");
            channel = connection.createChannel();
        } catch (java.util.concurrent.TimeoutException e) {
            throw new IOException(e);
        }
        requestQueue = channel.queueDeclare().getQueue();
        channel.basicConsume(requestQueue, true, new DefaultConsumer(channel) {
            @Override
            public void handleDelivery(String tag, Envelope envelope, AMQP.BasicProperties properties, byte[] body) {
                try {
                    Request request = requests.get(envelope.getRoutingKey());
                    Store.Account account = accountOf(properties.getUserId());
                    if (request != null && account != null) {
                        request.answer(Broker.this, account, properties, body);
                    } else if (account == null || !ChatRelay.relay(Broker.this, account, envelope.getRoutingKey(), properties, body)
                            && !NewsEndpoints.relay(Broker.this, account, envelope.getRoutingKey(), properties, body)) {
                        System.out.println("[stand-in server] unanswered AMQP " + envelope.getRoutingKey());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return channel;
    }

    /** The account of the broker user that sent a request (the broker checks the user-id). */
    private Store.Account accountOf(String user) {
        for (Store.Session session : server.store.sessions.values()) {
            if (session.account.userName.equals(user)) {
                return session.account;
            }
        }
        return null;
    }

    /**
     * The roster, in one chunk: the accounts of the user's company, the user's own entry among them, as contact
     * Presence records (Directory.contact), the company's user groups (t 101) and the user's news channels.
     */
    private static void answerRoster(Broker broker, Store.Account account, AMQP.BasicProperties request, byte[] body) throws IOException {
        List<Presence> roster = new ArrayList<>();
        for (Store.Account other : broker.server.store.accounts.values()) {
            if (other.domain.equals(account.domain)) {
                roster.add(Directory.contact(broker.server.store, account, other));
            }
        }
        Directory.addGroups(broker.server.store, account, roster);
        NewsEndpoints.addChannels(broker.server.store, account, roster);
        Map<String, Object> headers = new HashMap<>();
        headers.put("chunk_count", "1");
        headers.put("chunk_no", "1");
        headers.put("total_chat", "0");
        headers.put("total_contact", String.valueOf(roster.size()));
        broker.reply(request, "1", headers, Call.JSON.writeValueAsBytes(roster));
    }

    private static int rabbitmqctl(String... args) {
        List<String> command = new ArrayList<>();
        command.add("rabbitmqctl");
        command.add("-q");
        command.addAll(List.of(args));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getInputStream().readAllBytes();
            return process.waitFor();
        } catch (Exception e) {
            return -1;
        }
    }
}
