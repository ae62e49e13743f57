/*
 * Collects message acknowledgements, each a delivery tag paired with a selection id, and hands
 * them to an AckDeliveryJob in batches. Every enqueue restarts a 300 ms timer on the Handler, so a
 * flush happens only after 300 ms pass without a new enqueue. init must run before getInstance. It
 * must also run on a thread with a Looper, because the Handler binds to that thread.
 */
package com.galvinia.soltenor.api.io.amqp;

import android.os.Handler;
import android.util.Pair;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.job.AckDeliveryJob;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AckBatcher {

    private static final String TAG = AckBatcher.class.getSimpleName() + ": ";

    private static AckBatcher instance;

    private final List<Pair<Long, String>> pending;

    private Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            flush();
        }
    };

    private Handler handler;


    private AckBatcher() {
        // Synchronized, so adds from enqueue wait while flush holds the list lock to copy and
        // empty the list.
        pending = Collections.synchronizedList(new ArrayList<Pair<Long, String>>());
        handler = new Handler();
    }

    public static void init() {
        instance = new AckBatcher();
    }

    public static AckBatcher getInstance() {
        if (instance == null)
            throw new IllegalStateException(TAG + "class is not initialized!");

        return instance;
    }

    public void enqueue(long deliveryTag, String selectionId) {
        if (handler != null) {
            // Cancelling and reposting debounces the flush. For example, enqueues at 0, 200 and
            // 450 ms give one flush at 750 ms carrying three entries.
            handler.removeCallbacks(flushTask);
            pending.add(new Pair<>(Long.valueOf(deliveryTag), selectionId));
            handler.postDelayed(flushTask, 300L);
        }
    }

    public void clear() {
        synchronized (pending) {
            pending.clear();
            handler.removeCallbacks(flushTask);
        }
    }

    private void flush() {
        synchronized (pending) {
            ArrayList<Pair<Long, String>> temp = new ArrayList<>(pending);

            // Removes the copied entries. Holding the lock keeps new entries from arriving between
            // the copy and the removal.
            pending.removeAll(temp);

            // One job carries the whole batch.
            SoltenorApp.getInstance().getOrCreateJobManager().addJob(new AckDeliveryJob(temp));

            if (!pending.isEmpty()) {
                handler.removeCallbacks(flushTask);
                handler.postDelayed(flushTask, 300L);
            }
        }
    }
}
