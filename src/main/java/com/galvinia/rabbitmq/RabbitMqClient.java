/*
 * Wraps one RabbitMQ connection for the service layer. configure stores server and SSL settings,
 * and connect opens the connection on a background thread and reports the outcome through
 * MessageListener. consumeExchange, consumeQueue and restoreQueue then attach ChannelConsumers
 * that forward unacknowledged deliveries to the same listener. A default channel serves queue
 * consumers, publish, deleteQueue and ack, while each exchange gets its own channel, so an ack
 * must return through the channel that delivered. status, connection and consumerTags are shared
 * by the caller, the connect thread and library consumer threads; disconnect closes everything and
 * sets status to IDLE or TERMINATED.
 */
package com.galvinia.rabbitmq;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.galvinia.commonutils.CommonLogger;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;
import com.rabbitmq.client.ShutdownListener;
import com.rabbitmq.client.ShutdownSignalException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class RabbitMqClient {

    private String host;
    private int port;
    private boolean useSsl;
    private String username;
    private String password;
    private SSLContext sslContext;
    private SSLSocketFactory sslSocketFactory; // android version 16 (Jellybean) and above

    /**
     * Receives every connection, delivery and channel callback; these run on the connect thread or
     * the library's consumer threads.
     */
    private MessageListener listener;

    /**
     * Non-null only while a connect attempt runs; connect refuses to start another attempt, and
     * configure reads it to choose the revived status.
     */
    private Thread thread;
    private Connection connection;
    private Channel channel;
    /**
     * Exchange channels keyed by exchange name; ack looks them up by the exchange a consumer
     * reports.
     */
    private ArrayMap<String, Channel> channels = new ArrayMap<>();
    /**
     * Tags of active consumers, guarding against consuming the same source twice. It is locked on
     * itself because consumer callbacks remove tags from other threads.
     */
    private ArrayList<String> consumerTags = new ArrayList<>();
    private ConnectionStatus status = ConnectionStatus.IDLE;

    void configure(String host, int port, String username, String password,
                   boolean useSsl, SSLContext sslContext) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.useSsl = useSsl;
        this.sslContext = sslContext;
        // Revives a client left TERMINATED by disconnect(false). IDLE lets a later connect run.
        // CONNECTING is used while an attempt is still running, so that thread keeps its new
        // connection instead of closing it.
        if (status == ConnectionStatus.TERMINATED) {
            if (thread == null) {
                setStatus(ConnectionStatus.IDLE);
            } else {
                setStatus(ConnectionStatus.CONNECTING);
            }
        }
    }

    void setSocketFactory(SSLSocketFactory factory) {
        // Turns SSL on whatever useSsl configure received; the factory is only used when no
        // SSLContext was configured.
        useSsl = true;
        sslSocketFactory = factory;
    }

    void setListener(MessageListener listener) {
        this.listener = listener;
    }

    void connect() {
        // Does nothing unless IDLE with no attempt running, so repeated calls cannot open parallel
        // connections.
        if (status == ConnectionStatus.IDLE && thread == null) {
            setStatus(ConnectionStatus.CONNECTING);
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    ConnectionFactory factory = new ConnectionFactory();
                    factory.setHost(host);
                    factory.setPort(port);
                    factory.setUsername(username);
                    factory.setPassword(password);
                    factory.setRequestedHeartbeat(8);
                    factory.setConnectionTimeout(5 * 1000);

                    // Precedence is a configured SSLContext, then the socket factory, then the
                    // platform default context. A setup failure is logged, and the connection is
                    // attempted anyway.
                    if (useSsl) {
                        try {
                            if (sslContext == null) {
                                if (sslSocketFactory == null) {
                                    factory.useSslProtocol(SSLContext.getDefault());
                                } else {
                                    factory.setSocketFactory(sslSocketFactory);
                                }
                            } else {
                                factory.useSslProtocol(sslContext);
                            }
                        } catch (Exception e) {
                            CommonLogger.logException(e);
                        }
                    }

                    boolean connected = false;
                    try {
                        connection = factory.newConnection();
                        connection.addShutdownListener(new ShutdownListener() {
                            @Override
                            public void shutdownCompleted(ShutdownSignalException cause) {
                                if (listener != null) {
                                    try {
                                        if (isConnected()) {
                                            // connected and shutdown is triggered?
                                            listener.onConnected();
                                        } else {
                                            // disconnected from server
                                            listener.onDisconnected();
                                        }
                                    } catch (Exception e) {
                                        CommonLogger.logException(e);
                                    }
                                }
                                if (cause != null && !TextUtils.isEmpty(cause.getMessage())) {
                                    CommonLogger.logError(cause.getMessage());
                                }
                            }
                        });
                        // A disconnect(false) during the connect leaves status TERMINATED. The
                        // fresh connection is then closed, and because connected stays false, a
                        // listener that is still set hears onConnectFailed.
                        if (status != ConnectionStatus.TERMINATED) {
                            connected = true;
                            setStatus(ConnectionStatus.CONNECTED_WITH_AUTO_RECONNECT);
                        } else {
                            disconnect(false);
                        }
                    } catch (Exception e) {
                        CommonLogger.logException(e);
                        CommonLogger.logError("RabbitMq connection fail");
                        // Returns to IDLE so the next connect call can retry, unless a terminate
                        // arrived meanwhile.
                        if (status != ConnectionStatus.TERMINATED) {
                            setStatus(ConnectionStatus.IDLE);
                        }
                    }

                    if (listener != null) {
                        if (connected) {
                            listener.onConnected();
                        } else {
                            listener.onConnectFailed();
                        }
                    }

                    // Cleared last, so connect can start a new attempt and configure sees no
                    // running thread.
                    thread = null;
                }
            });
            thread.start();
        }
    }

    public String consumeExchange(String exchange, String queue) {
        // Returns "" when this exchange and routing key are already consumed or any step fails.
        // Example: consumeExchange("chat", "user.1") uses tag "chat::user.1", binds a server-named
        // queue to "chat" with routing key "user.1", and returns the generated name.
        String tag = channelKey(exchange, queue);
        synchronized (consumerTags) {
            if (consumerTags.contains(tag)) {
                return "";
            }
        }
        String queueName = "";
        try {
            Channel channel = getExchangeChannel(exchange);
            // The no-argument queueDeclare creates a server-named, exclusive, auto-delete queue,
            // which lives only as long as this connection.
            queueName = channel.queueDeclare().getQueue();
            channel.queueBind(queueName, exchange, queue);
            // autoAck is false, so each delivery stays unacknowledged until ack is called with
            // this exchange, which finds the same channel.
            channel.basicConsume(queueName, false, tag, new ChannelConsumer(channel,
                    normalizeExchange(exchange)));
            // The tag is recorded only after basicConsume succeeded, so a failed attempt can be
            // retried.
            synchronized (consumerTags) {
                consumerTags.add(tag);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return queueName;
    }

    public void consumeQueue(String queue) {
        synchronized (consumerTags) {
            if (consumerTags.contains(queue)) {
                return;
            }
        }
        try {
            // Queue consumers share the default channel and report a null exchange, which makes
            // ack pick that channel. Without an open connection the call fails and is only logged.
            getOrCreateChannel();
            channel.basicConsume(queue, false, queue, new ChannelConsumer(channel));
            synchronized (consumerTags) {
                consumerTags.add(queue);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Consumes a queue the server keeps for this user (e.g. "user.message") and returns its name,
     * or "" when the broker holds no such queue. What arrived since the given timestamp waits in
     * that queue.
     */
    public String restoreQueue(String queue, String since) {
        try {
            // Probes on a throwaway channel because a failed passive declare closes the channel it
            // ran on. A missing queue therefore returns "" without disturbing the default channel.
            Channel probe = connection.createChannel();
            probe.queueDeclarePassive(queue);
            probe.close();
        } catch (Exception e) {
            CommonLogger.logException(e);
            return "";
        }
        consumeQueue(queue);
        return queue;
    }

    public void deleteQueue(String queue) {
        try {
            getOrCreateChannel().queueDelete(queue);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private synchronized Channel getOrCreateChannel() throws IOException {
        // Recreated lazily whenever it is missing or closed, in confirm mode so publish can wait
        // for broker confirms. Its shutdown is reported as onChannelShutdown. It needs an existing
        // connection.
        if (channel == null || !channel.isOpen()) {
            channel = connection.createChannel();
            channel.confirmSelect();
            channel.addShutdownListener(new ShutdownListener() {
                @Override
                public void shutdownCompleted(ShutdownSignalException cause) {
                    if (listener != null) {
                        listener.onChannelShutdown();
                    }
                }
            });
        }
        return channel;
    }

    private synchronized Channel getExchangeChannel(String exchangeName)
            throws IOException {
        if (connection == null || !connection.isOpen()) {
            throw new IOException("RabbitMQ connection is closed");
        }
        exchangeName = normalizeExchange(exchangeName);
        Channel channel = channels.get(exchangeName);
        if (channel == null || !channel.isOpen()) {
            channel = connection.createChannel();
            channel.confirmSelect();
            channel.addShutdownListener(new ShutdownListener() {
                @Override
                public void shutdownCompleted(ShutdownSignalException cause) {
                    if (listener != null) {
                        listener.onChannelShutdown();
                    }
                }
            });
            // The passive declare throws IOException when the exchange does not exist, and the
            // channel is then not stored. Because the shutdown listener is already attached, that
            // close also reaches onChannelShutdown.
            channel.exchangeDeclarePassive(exchangeName);
            channels.put(exchangeName, channel);
        }
        return channel;
    }

    private String channelKey(String exchange, String queue) {
        return exchange + "::" + queue;
    }

    synchronized void disconnect(boolean reconnectable) {
        // Without a connection, only a terminate changes state; a reconnectable call leaves status
        // as it is.
        if (connection == null) {
            if (!reconnectable) {
                setStatus(ConnectionStatus.TERMINATED);
            }
            return;
        }
        setStatus(ConnectionStatus.DISCONNECTING);
        try {
            // An exception stops this loop early, but the closes below still run.
            for (Map.Entry<String, Channel> entry : channels.entrySet()) {
                Channel channel = entry.getValue();
                if (channel != null) {
                    channel.close();
                }
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        // The default channel may never have been created; that failure is logged like any other.
        try {
            channel.close();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        try {
            connection.close();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        // State is cleared even when closes failed, so tags from the old connection cannot block
        // consuming again.
        channels.clear();
        synchronized (consumerTags) {
            consumerTags.clear();
        }
        connection = null;
        channel = null;
        if (reconnectable) {
            setStatus(ConnectionStatus.IDLE);
        } else {
            setStatus(ConnectionStatus.TERMINATED);
        }
    }

    private synchronized void setStatus(ConnectionStatus newStatus) {
        status = newStatus;
    }

    public void publish(String exchange, String routingKey, byte[] content, AMQP.BasicProperties properties)
            throws IOException, IllegalStateException, InterruptedException {
        // Uses the default channel, recreating it if needed, and blocks until the broker confirms.
        // A nack throws IOException and closes the channel, which the listener sees as
        // onChannelShutdown.
        getOrCreateChannel();
        channel.basicPublish(exchange, routingKey, properties, content);
        channel.waitForConfirmsOrDie();
    }

    public boolean isConnected() {
        // Read once into a local, so a concurrent disconnect that nulls the field cannot slip
        // between the null check and isOpen.
        Connection connection = this.connection;
        return connection != null && connection.isOpen();
    }

    public void ack(long deliveryTag, boolean multi, String exchange) throws IOException,
            IllegalStateException, InterruptedException {
        // Delivery tags belong to the channel that delivered, so the channel is chosen from the
        // consumer's exchange; empty or null means the default channel used by queue consumers.
        // After disconnect no channel is found and the ack is silently dropped.
        Channel channelForAck;
        if (TextUtils.isEmpty(exchange)) {
            channelForAck = channel;
        } else {
            channelForAck = channels.get(exchange);
        }
        if (channelForAck != null) {
            channelForAck.basicAck(deliveryTag, multi);
        }
    }

    private String normalizeExchange(String exchangeName) {
        // Returns the name unchanged. It is applied both to the channels keys and to the exchange
        // given to ChannelConsumer, which keeps ack lookups consistent.
        return exchangeName;
    }

    /**
     * onMessage passes the consumer tag first and the exchange last; the exchange is null for
     * queue consumers.
     */
    interface MessageListener {
        void onMessage(String consumerTag, byte[] body, AMQP.BasicProperties properties,
                       Envelope envelope, String channelExchange);

        void onConnected();

        void onDisconnected();

        void onConnectFailed();

        void onChannelShutdown();
    }

    private class ChannelConsumer extends DefaultConsumer {

        public String exchange;

        public ChannelConsumer(Channel channel) {
            super(channel);
        }

        public ChannelConsumer(Channel channel, String exchange) {
            super(channel);
            this.exchange = exchange;
        }

        @Override
        public void handleDelivery(String consumerTag, Envelope envelope,
                                   AMQP.BasicProperties properties, byte[] body) throws IOException {
            super.handleDelivery(consumerTag, envelope, properties, body);
            if (listener != null) {
                listener.onMessage(consumerTag, body, properties, envelope, exchange);
            }
        }

        @Override
        public void handleCancel(String consumerTag) throws IOException {
            super.handleCancel(consumerTag);
            // Removing the tag on cancel, cancel-ok or shutdown lets the same queue or binding be
            // consumed again.
            synchronized (consumerTags) {
                consumerTags.remove(consumerTag);
            }
        }

        @Override
        public void handleCancelOk(String consumerTag) {
            super.handleCancelOk(consumerTag);
            synchronized (consumerTags) {
                consumerTags.remove(consumerTag);
            }
        }

        @Override
        public void handleShutdownSignal(String consumerTag, ShutdownSignalException sig) {
            super.handleShutdownSignal(consumerTag, sig);
            synchronized (consumerTags) {
                consumerTags.remove(consumerTag);
            }
        }

    }

    /**
     * connect moves IDLE to CONNECTING, then to CONNECTED_WITH_AUTO_RECONNECT or back to IDLE.
     * disconnect passes through DISCONNECTING to IDLE or TERMINATED, and configure revives
     * TERMINATED.
     */
    enum ConnectionStatus {
        IDLE,
        CONNECTING,
        CONNECTED_WITH_AUTO_RECONNECT,
        DISCONNECTING,
        TERMINATED
    }

}
