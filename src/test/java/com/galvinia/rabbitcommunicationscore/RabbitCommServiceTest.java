package com.galvinia.rabbitcommunicationscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.galvinia.rabbitcommunicationscore.model.AmqpChatMessage;
import com.galvinia.rabbitmq.MessageStats;
import com.galvinia.soltenor.api.ApiConverter;
import com.galvinia.soltenor.api.SolteNorApi;
import com.jakewharton.retrofit.Ok3Client;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Envelope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import retrofit.RestAdapter;
import standin.Broker;
import standin.StandInServer;
import standin.Store;

/** A login's session opens the app's RabbitMQ service on the broker, its roster request is answered and its chat messages are relayed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RabbitCommServiceTest {

    private final StandInServer server = StandInServer.start();
    private ServiceController<RabbitCommService> service;
    private AMQP.BasicProperties reply;
    private String body;
    private volatile AMQP.BasicProperties message;
    private String messageBody;
    private String token;
    // a broker user of this run alone: other runs may use the same broker at the same time
    private final String carol = "carol" + System.nanoTime();

    public RabbitCommServiceTest() throws Exception {
    }

    @After
    public void stop() {
        service.destroy();
        server.stop();
    }

    @Test
    public void sessionOpensBrokerAndRosterIsAnswered() throws Exception {
        server.store.addAccount("examplecorp", "dave", "pw", "Dave");
        Manager manager = open();
        manager.restorePresenceQueue(0);
        manager.requestRoster("MQ_REQUEST_PRESENCE_ID");
        await(() -> reply != null);
        assertEquals("MQ_REQUEST_PRESENCE_ID", reply.getCorrelationId());
        // the roster holds the user's own entry and Dave's
        assertEquals("2", new MessageStats(reply).getTotalContact());
        assertEquals("1", new MessageStats(reply).getChunkNo());
        assertTrue(body, body.contains("\"name\":\"Dave\""));
    }

    /** A declared one-to-one chat: a message sent into it comes back to the sender under its own id, reaches the other member, is found by search; an answer sent over HTTP reaches the sender. */
    @Test
    public void chatMessageIsRelayedToTheChatsMembers() throws Exception {
        String erin = "erin" + System.nanoTime();
        Store.Account other = server.store.addAccount("examplecorp", erin, "pw", "Erin");
        String erinsToken = login(erin);
        Manager manager = open();
        manager.restoreMessageQueue(0);
        manager.restorePresenceQueue(0);
        manager.declareUserChat(other.userId, "TMP_CHAT_" + other.userId);
        // the declared chat comes back on the presence queue (a user chat, t 2) under the temporary id
        await(() -> reply != null);
        assertEquals("TMP_CHAT_" + other.userId, reply.getCorrelationId());
        String chat1 = server.store.chats.keySet().iterator().next();
        assertTrue(body, body.contains("\"chat_id\":\"" + chat1 + "\"") && body.contains("\"t\":2"));
        manager.sendChatMessage("temp1", chat1, "", "hello", 0, null, null);
        await(() -> message != null);
        assertEquals("temp1", message.getCorrelationId());
        assertEquals("2", message.getType());
        assertTrue(messageBody, messageBody.contains("\"chat_ids\":[\"" + chat1 + "\"]"));
        try (com.rabbitmq.client.Connection broker = new com.rabbitmq.client.ConnectionFactory().newConnection()) {
            assertTrue(new String(broker.createChannel().basicGet(erin + ".message", true).getBody()).contains("\"correlation_id\":\"temp1\""));
        }
        // the chat's search (REST) finds it by a word, and not by another
        assertEquals(1, api().searchMessage(token, chat1, "hello", 0, 30, "dev").length);
        assertEquals(0, api().searchMessage(token, chat1, "bye", 0, 30, "dev").length);
        // pages of the chat's history around a time, and the messages since a time
        double sentAt = server.store.chatMessages.get(chat1).get(0).timestamp;
        assertEquals(0, api().loadHistory(token, chat1, sentAt, 1, 30, "dev").length);
        assertEquals(1, api().loadHistory(token, chat1, sentAt - 1, 0, 30, "dev").length);
        assertEquals(1, api().getOfflineMessage(token, (long) sentAt - 1, "dev").length);
        // the other member answers over HTTP (the app's fallback), and it reaches the sender's queue
        message = null;
        assertTrue(api().sendMessage(erinsToken, chat1, 2, "temp2", "{\"message\":\"hi back\"}", "", "dev").isSuccess);
        await(() -> message != null);
        assertTrue(messageBody, messageBody.contains("hi back"));
        // a report of it gets an id; its sender takes it back and the members hear of it (type 301)
        String sent = server.store.chatMessages.get(chat1).get(0).message_id;
        assertTrue(api().reportMessage(token, sent, "dev").report_id != null);
        message = null;
        assertTrue(api().recallMessage(token, sent, "dev").success);
        await(() -> message != null);
        assertEquals("301", message.getType());
        assertTrue(!api().recallMessage(token, sent, "dev").success);
    }

    private SolteNorApi api() {
        return new RestAdapter.Builder().setEndpoint(server.url()).setConverter(new ApiConverter())
                .setClient(new Ok3Client(new OkHttpClient())).build().create(SolteNorApi.class);
    }

    private String login(String user) {
        return api().login(user, "examplecorp", "pw", "dev", "id").session_token;
    }

    private Manager open() throws Exception {
        server.store.addAccount("examplecorp", carol, "pw", "Carol");
        token = login(carol);
        System.setProperty("javax.net.ssl.trustStore", Broker.trustStore().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");

        Application app = RuntimeEnvironment.getApplication();
        Manager manager = new Manager(app);
        manager.setListener(manager);
        manager.startService("127.0.0.1", server.broker.tlsPort(), carol, token, false, null, null, null, false);
        service = Robolectric.buildService(RabbitCommService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        await(manager::isReady);
        return manager;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private class Manager extends RabbitCommManager implements RabbitCommManager.MessageListener {
        Manager(Context context) {
            super(context);
        }

        @Override
        public void onMessageReturn(byte[] data, AMQP.BasicProperties properties, Envelope envelope, String consumerTag) {
            reply = properties;
            body = new String(data);
        }

        @Override
        public void onMessage(byte[] data, AMQP.BasicProperties properties, Envelope envelope, String consumerTag) {
            messageBody = new String(data);
            message = properties;
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onError() {
        }

        @Override
        protected int getDeviceType() {
            return 0;
        }

        @Override
        protected String getDeviceToken() {
            return "dev";
        }

        @Override
        protected String getUserId() {
            return "id";
        }

        @Override
        protected String getMessageBody(AmqpChatMessage message) {
            return "{\"message\":\"" + message.message + "\"}";
        }
    }
}
