package com.galvinia.rabbitmq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galvinia.soltenor.api.ApiConverter;
import com.galvinia.soltenor.api.SolteNorApi;
import com.jakewharton.retrofit.Ok3Client;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Envelope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit.RestAdapter;
import standin.StandInServer;

/** A login's session opens the app's AMQP client on the broker, and its roster request is answered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RabbitMqClientTest {

    private final StandInServer server = StandInServer.start();
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private final RabbitMqClient client = new RabbitMqClient();
    // a user of this run alone: other runs may use the same broker at the same time
    private final String carol = "carol" + System.nanoTime();

    public RabbitMqClientTest() throws Exception {
    }

    @After
    public void stop() {
        client.disconnect(false);
        server.stop();
    }

    @Test
    public void sessionOpensBrokerAndRosterIsAnswered() throws Exception {
        server.store.addAccount("examplecorp", carol, "pw", "Carol");
        server.store.addAccount("examplecorp", "dave", "pw", "Dave");
        SolteNorApi api = new RestAdapter.Builder().setEndpoint(server.url()).setConverter(new ApiConverter())
                .setClient(new Ok3Client(new OkHttpClient())).build().create(SolteNorApi.class);
        String token = api.login(carol, "examplecorp", "pw", "dev", "id").session_token;

        client.setListener(new Listener());
        client.configure("127.0.0.1", 5672, carol, token, false, null);
        client.connect();
        assertEquals("connected", events.poll(10, TimeUnit.SECONDS));
        String presenceQueue = client.restoreQueue(carol + ".presence", "0");
        assertEquals(carol + ".presence", presenceQueue);

        client.publish(carol, "request.get_roster", new byte[0], new AMQP.BasicProperties.Builder()
                .userId(carol).correlationId("MQ_REQUEST_PRESENCE_ID").replyTo(presenceQueue).build());
        AMQP.BasicProperties reply = (AMQP.BasicProperties) events.poll(10, TimeUnit.SECONDS);
        assertEquals("MQ_REQUEST_PRESENCE_ID", reply.getCorrelationId());
        assertEquals("1", new MessageStats(reply).getTotalContact());
        assertTrue(String.valueOf(events.poll(10, TimeUnit.SECONDS)).contains("\"name\":\"Dave\""));
    }

    private class Listener implements RabbitMqClient.MessageListener {
        @Override
        public void onMessage(String consumerTag, byte[] body, AMQP.BasicProperties properties, Envelope envelope, String exchange) {
            events.add(properties);
            events.add(new String(body));
        }

        @Override
        public void onConnected() {
            events.add("connected");
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onConnectFailed() {
            events.add("failed");
        }

        @Override
        public void onChannelShutdown() {
        }
    }
}
