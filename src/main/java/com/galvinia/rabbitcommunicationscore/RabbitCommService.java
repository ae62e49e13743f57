/*
 * Binds the generic RabbitMQ service to one app-wide listener and to Android connectivity
 * broadcasts. Client callbacks arrive on background threads. Each one is reposted through handler,
 * so the listener runs on the thread that built the service, and nothing is delivered while no
 * listener is set. The ConnectivityReceiver registered in startNetworkMonitor reports network loss
 * to the listener and passes each change to setConnected, which lets the base class run a
 * reconnect it deferred while offline.
 */
package com.galvinia.rabbitcommunicationscore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.rabbitmq.RabbitMqService;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Envelope;

public class RabbitCommService extends RabbitMqService {

    /**
     * Static, so one listener is shared by every instance of the service; stopNetworkMonitor
     * clears it.
     */
    private static RabbitCommManager.MessageListener listener;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service, which
     * is the main thread for an Android service.
     */
    private Handler handler = new Handler();
    private ConnectivityReceiver receiver;

    @Override
    protected boolean isNetworkAvailable() {
        return RabbitCommService.isNetworkConnected(getApplicationContext());
    }

    @Override
    protected void startNetworkMonitor() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new ConnectivityReceiver();
        registerReceiver(receiver, filter);
    }

    @Override
    protected void stopNetworkMonitor() {
        // Cleared first, so callbacks still queued on handler after shutdown find no listener and
        // do nothing.
        RabbitCommService.setListener(null);
        // unregisterReceiver throws if the receiver was never registered; that is logged, not
        // propagated.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    @Override
    protected void dispatchMessage(final String routingKey, final byte[] body,
                                   final AMQP.BasicProperties properties, final Envelope envelope,
                                   final String consumerTag) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // routingKey actually holds the consumer tag forwarded by the base onMessage:
                    // "exchange::queue" for exchange consumers, or the queue name for queue
                    // consumers. Tags containing ".presence" go to onMessageReturn.
                    if (routingKey.contains(".presence")) {
                        listener.onMessageReturn(body, properties, envelope, consumerTag);
                    } else {
                        listener.onMessage(body, properties, envelope, consumerTag);
                    }
                }
            }
        });
    }

    @Override
    public void onConnected() {
        // super runs first; the base onConnected and onDisconnected do nothing, while the base
        // onConnectFailed schedules a reconnect.
        super.onConnected();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onConnected();
                }
            }
        });
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDisconnected();
                }
            }
        });
    }

    @Override
    public void onConnectFailed() {
        super.onConnectFailed();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    public static void setListener(RabbitCommManager.MessageListener listener) {
        RabbitCommService.listener = listener;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available; no active network counts as
        // offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                // Broadcasts without extras are ignored.
                if (bundle != null) {
                    boolean connected = RabbitCommService.isNetworkConnected(context);
                    // Loss is reported to the listener before the flag changes; a later
                    // setConnected(true) lets the base class post any reconnect deferred while
                    // offline.
                    if (!connected) {
                        onDisconnected();
                    }
                    setConnected(connected);
                }
            }
        }

    }

}
