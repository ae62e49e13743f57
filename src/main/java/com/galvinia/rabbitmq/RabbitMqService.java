/*
 * Runs one RabbitMqClient inside an Android Service and keeps it connected. The first start Intent
 * supplies server, login and SSL settings; the service then configures the client, starts the
 * subclass's network monitor and connects. Each connect goes through resetAndRun, which
 * disconnects on a background thread with the client listener detached and then posts the connect
 * to handler. Failed connects and channel shutdowns schedule a reconnect 3 seconds later while the
 * network is up, or defer it until the subclass reports connectivity through setConnected.
 * onDestroy stops reconnects, terminates the client and releases the wake lock.
 */
package com.galvinia.rabbitmq;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SslUtils;
import com.galvinia.commonutils.TlsSocketFactory;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Envelope;

import javax.net.ssl.SSLContext;

public abstract class RabbitMqService extends Service implements RabbitMqClient.MessageListener {

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null while no service
     * exists.
     */
    private static RabbitMqService instance;

    private RabbitMqClient client;
    private Handler handler = new Handler();
    private boolean started; // make sure onStartCommand will only be executed once
    /**
     * Set when a reconnect was requested while offline; setConnected posts it once the network
     * returns.
     */
    private boolean reconnectImmediately;
    private boolean connected;
    /**
     * Volatile because onDestroy sets it while connect tasks may be pending; those tasks check it
     * and skip connecting.
     */
    private volatile boolean destroyed;
    private PowerManager.WakeLock wakeLock;

    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            // Drops any other pending copy, so several scheduled reconnects collapse into one run.
            handler.removeCallbacks(this);
            startConnection();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setInstance(this);

        acquireWakeLock();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (!started) {
            started = true;

            connected = isNetworkAvailable();

            ensureClient();
            if (intent == null) {
                throw new NullPointerException("Please provide server login information by Intent");
            }

            String serverUrl = intent.getStringExtra("EXTRA_SERVER_URL");
            int serverPort = intent.getIntExtra("EXTRA_SERVER_PORT", -1);
            String loginUsername = intent.getStringExtra("EXTRA_LOGIN_USERNAME");
            String sessionToken = intent.getStringExtra("EXTRA_SESSION_TOKEN");
            boolean useSsl = intent.getBooleanExtra("EXTRA_USE_SSL", false);
            // Missing settings are only logged; configuration continues with the given values,
            // including port -1.
            if (TextUtils.isEmpty(serverUrl) || serverPort == -1 ||
                    TextUtils.isEmpty(loginUsername) || TextUtils.isEmpty(sessionToken)) {
                CommonLogger.logError("Please provide server login information by Intent");
            }

            SSLContext sslContext = null;
            String cert = intent.getStringExtra("EXTRA_SSL_CA_ASSET_NAME");
            String certKeyStore = intent.getStringExtra("EXTRA_SSL_KEY_STORE_ASSET_NAME");
            String certKeyStorePass = intent.getStringExtra(
                    "EXTRA_SSL_KEY_STORE_CODE");
            // A key store with its password selects a TlsSocketFactory built from them. Otherwise
            // a named CA asset becomes the SSLContext, which the client prefers over any socket
            // factory.
            boolean needTlsSocketFactory =
                    !TextUtils.isEmpty(certKeyStore) && !TextUtils.isEmpty(certKeyStorePass);
            if (!needTlsSocketFactory) {
                if (!TextUtils.isEmpty(cert)) {
                    sslContext = SslUtils.sslContextFromAsset(getApplicationContext(), cert);
                }
            }
            client.configure(serverUrl, serverPort, loginUsername, sessionToken, useSsl, sslContext);
            // On API 16 and above without an SSLContext, a socket factory is installed, and
            // setSocketFactory turns SSL on even when EXTRA_USE_SSL is false.
            if (sslContext == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                try {
                    if (needTlsSocketFactory) {
                        client.setSocketFactory(new TlsSocketFactory(getApplicationContext(),
                                certKeyStore, certKeyStorePass));
                    } else {
                        client.setSocketFactory(new TlsSocketFactory(false));
                    }
                } catch (Exception e) {
                    CommonLogger.logException(e);
                }
            }

            // The monitor starts before the connection, so a network change during the first
            // connect is already seen.
            startNetworkMonitor();

            startConnection();
        }
        return START_NOT_STICKY;
    }

    private void startConnection() {
        resetAndRun(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread after the disconnect, so a connect is skipped once
                // onDestroy has run. The listener is re-attached because resetAndRun cleared it.
                if (client != null && !destroyed) {
                    client.setListener(RabbitMqService.this);
                    client.connect();
                }
            }
        });
    }

    private void ensureClient() {
        if (client == null) {
            client = new RabbitMqClient();
        }
    }

    public RabbitMqClient getClient() {
        return client;
    }

    public static RabbitMqService getInstance() {
        return instance;
    }

    private void resetAndRun(final Runnable task) {
        // Disconnecting may block on the network, which Android forbids on the main thread, so it
        // runs on a thread of its own.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (client != null) {
                    // avoid receiving callback from rabbit-mq client
                    client.setListener(null);
                    // A task means reconnect: disconnect(true) leaves status IDLE, so the posted
                    // connect is accepted. No task means disconnect(false): the client becomes
                    // TERMINATED and is dropped.
                    client.disconnect(task != null);
                }
                if (task != null) {
                    handler.post(task);
                } else {
                    client = null;
                }
            }
        }).start();
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onChannelShutdown() {
        scheduleReconnect(false);
    }

    @Override
    public void onConnectFailed() {
        scheduleReconnect(false);
    }

    /**
     * Called by subclasses on each network change; when the network returns and a reconnect was
     * deferred, that reconnect is posted now.
     */
    protected void setConnected(boolean connected) {
        this.connected = connected;
        if (reconnectImmediately && this.connected) {
            reconnectImmediately = false;
            handler.post(reconnectTask);
        }
    }

    /**
     * Every shown caller passes false. Example: a failed connect while online runs reconnectTask
     * after 3000 ms; while offline it only sets reconnectImmediately.
     */
    private void scheduleReconnect(boolean immediately) {
        if (connected) {
            if (immediately) {
                handler.post(reconnectTask);
            } else {
                handler.postDelayed(reconnectTask, 3000L);
            }
        } else {
            // make sure the reconnect will executed after network is connected again
            reconnectImmediately = true;
        }
    }

    protected abstract boolean isNetworkAvailable();

    protected abstract void startNetworkMonitor();

    protected abstract void stopNetworkMonitor();

    /**
     * The consumer tag arrives in dispatchMessage as routingKey, and the exchange arrives as
     * consumerTag.
     */
    @Override
    public final void onMessage(String consumerTag, byte[] body, AMQP.BasicProperties properties,
                                Envelope envelope, String exchange) {
        dispatchMessage(consumerTag, body, properties, envelope, exchange);
    }

    protected abstract void dispatchMessage(String routingKey, byte[] body,
                                            AMQP.BasicProperties properties, Envelope envelope,
                                            String consumerTag);

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // destroyed is set and reconnectTask removed before the reset, so pending connect tasks
        // skip connecting.
        destroyed = true;
        handler.removeCallbacks(reconnectTask);

        resetAndRun(null);

        stopNetworkMonitor();

        setInstance(null);

        releaseWakeLock();
    }

    private void acquireWakeLock() {
        Context context = getApplicationContext();
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The partial wake lock keeps the CPU running for the whole service lifetime; it has no
        // timeout and is released only in onDestroy.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "RabbitMqServiceWakeLock");
        wakeLock.acquire();
    }

    private void releaseWakeLock() {
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    private static void setInstance(RabbitMqService instance) {
        RabbitMqService.instance = instance;
    }

}
