/*
 * Gathers delivered broker messages and passes them in batches to a ProcessRabbitMqMsgResponseJob,
 * which is added through addJobInBackground. Each enqueue cancels the pending flush, stores the
 * body, properties, envelope and consumer tag, and reposts the flush 120 ms later. As a result, a
 * burst of deliveries becomes one job. init must be called before getInstance, on a thread with a
 * Looper, because the Handler runs flushTask on that thread.
 */
package com.galvinia.soltenor.api.io.amqp;

import android.os.Handler;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.job.ProcessRabbitMqMsgResponseJob;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Envelope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageBatcher {

    /**
     * Holds the four arguments of one delivery exactly as given, until the batch is flushed.
     */
    public static class DeliveredMessage {

        public byte[] body;
        public AMQP.BasicProperties properties;
        public Envelope envelope;
        public String consumerTag;

        public DeliveredMessage(byte[] body, AMQP.BasicProperties properties, Envelope envelope, String consumerTag) {
            this.body = body;
            this.properties = properties;
            this.envelope = envelope;
            this.consumerTag = consumerTag;
        }
    }

    private static final String TAG = MessageBatcher.class.getSimpleName() + ": ";

    private static MessageBatcher instance;

    private final List<DeliveredMessage> pending;

    private Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            flush();
        }
    };

    private Handler handler;


    private MessageBatcher() {
        pending = Collections.synchronizedList(new ArrayList<DeliveredMessage>());
        // Created without a Looper argument, so it uses the Looper of the thread that calls init.
        handler = new Handler();
    }

    public static void init() {
        instance = new MessageBatcher();
    }

    public static MessageBatcher getInstance() {
        if (instance == null)
            throw new IllegalStateException(TAG + "class is not initialized!");

        return instance;
    }

    public void enqueue(byte[] body, AMQP.BasicProperties properties, Envelope envelope, String consumerTag) {
        if (handler != null) {
            handler.removeCallbacks(flushTask);
            pending.add(new DeliveredMessage(body, properties, envelope, consumerTag));
            // Messages arriving at 0, 100 and 210 ms are flushed together at 330 ms. A gap longer
            // than 120 ms starts a new batch.
            handler.postDelayed(flushTask, 120L);
        }
    }

    private void flush() {
        synchronized (pending) {
            // The snapshot is taken under the list lock, so deliveries added from other threads
            // wait until the copied entries are removed.
            ArrayList<DeliveredMessage> temp = new ArrayList<>(pending);

            pending.removeAll(temp);

            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new ProcessRabbitMqMsgResponseJob(temp));

            if (!pending.isEmpty()) {
                handler.removeCallbacks(flushTask);
                handler.postDelayed(flushTask, 120L);
            }
        }
    }
}
