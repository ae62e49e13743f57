/*
 * Keeps one push-to-talk connection for the current chat. connect queues a login frame and opens
 * either a TCP socket, read on its own thread, or an OkHttp web socket; a send thread then drains
 * sendQueue into that link. Incoming frames reach onFrame, which posts state changes to the main
 * thread and plays audio. The integer connection counter ties every thread and listener to one
 * attempt: connect and disconnect raise it, and code holding an older id stops or drops its
 * frames. Lost links and refused logins schedule a reconnect 5 s later on the main handler.
 */
package com.soltenor.pushtotalk.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Push-to-talk channel of one chat. ACTION_START (EXTRA_PTT_CHAT_ID, EXTRA_PTT_CONTACT_ID,
 * EXTRA_PTT_CHAT_NAME) joins the chat's channel, ACTION_STOP leaves it and stops the service,
 * ACTION_START_STREAM / ACTION_STOP_STREAM start and stop sending the microphone.
 * <p>
 * The channel server is reached over a TCP socket (getSocketServerAddress/Port), or over a web
 * socket (getWebSocketServerAddress) when no socket address is set. Both carry the same frames:
 * one type byte, a 4-byte length, the payload. Types: 1 login ("token\nchatId\ncontactId"),
 * 2 login accepted, 3 login refused, 4 talk start, 5 talk end, 6 audio (16-bit PCM, 8 kHz mono),
 * 7 talk refused (the channel is taken). The server passes 4, 5 and 6 on to the chat's other
 * members.
 * <p>
 * States: mPttState 0 idle, 1 asking to talk, 2 talking, 3 someone else talking; mBtState -1
 * unknown, 0 headset disconnected, 1 connected.
 */
public abstract class BasePttService extends Service {

    /**
     * Values of a frame's first byte, both sent and received.
     */
    public static final int FRAME_LOGIN = 1;
    public static final int FRAME_LOGIN_OK = 2;
    public static final int FRAME_LOGIN_FAILED = 3;
    public static final int FRAME_TALK_START = 4;
    public static final int FRAME_TALK_END = 5;
    public static final int FRAME_AUDIO = 6;
    public static final int FRAME_TALK_REFUSED = 7;

    private static final int NOTIFICATION_ID = 12933;
    private static final int SAMPLE_RATE = 8000;
    private static final long RECONNECT_DELAY_MS = 5000L;

    /**
     * The three flags below are written only by onConnectionStateChanged, on the main thread.
     * mIsConnected turns true only when a LOGIN_OK frame arrives.
     */
    protected String mPttChatId;
    protected String mPttChatName;
    protected String mPttContactId;
    protected volatile boolean mIsSendThreadRun;
    protected volatile boolean mIsReadThreadRun;
    protected volatile boolean mIsConnected;
    protected volatile boolean mIsDestroyed;
    protected volatile int mPttState;
    protected volatile int mBtState = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BlockingQueue<byte[]> sendQueue = new LinkedBlockingQueue<>();
    private volatile Socket socket;
    private volatile WebSocket webSocket;
    private Thread readThread;
    private Thread sendThread;
    private Thread recordThread;
    private volatile boolean recording;
    private AudioTrack audioTrack;
    /**
     * Attempt counter. connect takes ++connection as its id, and disconnect raises it without
     * starting anything, so any thread or listener whose id no longer matches stops acting.
     */
    private int connection;
    /**
     * Whether startForeground was called. The first notification goes through startForeground, and
     * later ones replace it through NotificationManager.notify under the same id.
     */
    private boolean foreground;

    /**
     * A single Runnable instance, so removeCallbacks can cancel a reconnect that is already
     * pending.
     */
    private final Runnable reconnect = this::connect;

    private final BroadcastReceiver btReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as disconnected, giving 0. Other states, such as connecting,
            // leave mBtState unchanged.
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
            if (state == BluetoothProfile.STATE_CONNECTED) {
                broadcastBtState(1);
            } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                broadcastBtState(0);
            }
        }
    };

    /**
     * A non-empty socket address selects TCP; the web socket address is used only when this is
     * empty.
     */
    protected abstract String getSocketServerAddress();

    protected abstract int getSocketServerPort();

    protected abstract String getWebSocketServerAddress();

    protected abstract String getLoginToken();

    protected abstract Notification getNotification();

    /**
     * Called on each web socket connect, so every attempt builds a new client from the returned
     * builder.
     */
    public OkHttpClient.Builder getOkHttpClientBuilderForWebSocket() {
        return new OkHttpClient.Builder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered once per service instance; onDestroy unregisters it and ignores any error.
        registerReceiver(btReceiver, new IntentFilter("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED"));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an unknown action does nothing, and START_NOT_STICKY means the system
        // does not restart the service after killing it.
        String action = intent == null ? null : intent.getAction();
        if ("ACTION_START".equals(action)) {
            String chatId = intent.getStringExtra("EXTRA_PTT_CHAT_ID");
            // Another chat's channel is left before the new one is joined.
            boolean otherChat = mPttChatId != null && !mPttChatId.equals(chatId);
            if (otherChat) {
                disconnect();
            }
            assignChatInfos(intent);
            // The first ACTION_START calls startForeground here, before any connection is made.
            updateNotification();
            // The same chat while logged in only refreshes its names and notification. Because
            // mIsConnected is set only after LOGIN_OK, a repeated start while the login is still
            // pending begins a fresh attempt.
            if (otherChat || !mIsConnected) {
                connect();
            }
        } else if ("ACTION_STOP".equals(action)) {
            stopPttService();
        } else if ("ACTION_START_STREAM".equals(action)) {
            startStream();
        } else if ("ACTION_STOP_STREAM".equals(action)) {
            stopStream();
        }
        return START_NOT_STICKY;
    }

    protected void assignChatInfos(Intent intent) {
        mPttChatId = intent.getStringExtra("EXTRA_PTT_CHAT_ID");
        mPttContactId = intent.getStringExtra("EXTRA_PTT_CONTACT_ID");
        mPttChatName = intent.getStringExtra("EXTRA_PTT_CHAT_NAME");
    }

    /**
     * Leaves the channel, removes the notification along with the foreground state, then stops.
     */
    protected void stopPttService() {
        disconnect();
        if (foreground) {
            stopForeground(true);
            foreground = false;
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Set before disconnect, so callbacks posted afterwards skip the notification, and connect
        // and scheduleReconnect do nothing.
        mIsDestroyed = true;
        disconnect();
        try {
            unregisterReceiver(btReceiver);
        } catch (Exception e) {
            CommonLogger.ignore(e);
        }
        super.onDestroy();
    }

    /**
     * On API 26 and above, creates the low-importance channel if it is missing; older versions
     * only get the id back.
     */
    protected String getNotificationChannelId() {
        String channelId = "push_to_talk";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, "Push-to-talk", NotificationManager.IMPORTANCE_LOW));
            }
        }
        return channelId;
    }

    private void updateNotification() {
        Notification notification = getNotification();
        if (!foreground) {
            startForeground(NOTIFICATION_ID, notification);
            foreground = true;
        } else {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
        }
    }

    // ---- state callbacks (overridden by the app to publish its snapshot) ----

    public void onConnectionStateChanged(boolean isSending, boolean isReading, boolean isConnected, String statusMsg) {
        // Always reached through the main handler. The flags that connect, startStream and
        // disconnect check are set only here, so an override that skips super leaves them
        // unchanged.
        mIsSendThreadRun = isSending;
        mIsReadThreadRun = isReading;
        mIsConnected = isConnected;
        CommonLogger.logInfo("PTT " + statusMsg);
        if (!mIsDestroyed) {
            updateNotification();
        }
    }

    protected void broadcastPttState(int state) {
        mPttState = state;
        if (!mIsDestroyed) {
            updateNotification();
        }
    }

    protected void broadcastBtState(int state) {
        mBtState = state;
        if (!mIsDestroyed) {
            updateNotification();
        }
    }

    /**
     * Posted to the main thread by onFrame. It tears down the attempt and retries after
     * RECONNECT_DELAY_MS.
     */
    public void onLoginFailed() {
        CommonLogger.logInfo("PTT login refused");
        disconnect();
        scheduleReconnect();
    }

    // ---- connection ----

    private synchronized void connect() {
        // Without a chat id, or after onDestroy, no attempt is made.
        if (mIsDestroyed || TextUtils.isEmpty(mPttChatId)) {
            return;
        }
        mainHandler.removeCallbacks(reconnect);
        // The old read thread sees the id mismatch once its blocking read returns, or when
        // closeQuietly below makes that read throw.
        final int id = ++connection;
        closeQuietly();
        if (sendThread != null) {
            sendThread.interrupt();
            sendThread = null;
        }
        // The queue is cleared, so frames left from the previous attempt are not sent on the new
        // link, and the login frame queued next goes out first.
        sendQueue.clear();
        // The login frame goes first in the queue.
        sendFrame(FRAME_LOGIN, (nullToEmpty(getLoginToken()) + "\n" + mPttChatId + "\n" + nullToEmpty(mPttContactId))
                .getBytes(StandardCharsets.UTF_8));
        // If neither address is set, the login frame stays queued and no link is opened.
        if (!TextUtils.isEmpty(getSocketServerAddress())) {
            readThread = new Thread(() -> runSocket(id), "ptt-read");
            readThread.start();
        } else if (!TextUtils.isEmpty(getWebSocketServerAddress())) {
            Request request = new Request.Builder().url(getWebSocketServerAddress()).build();
            // OkHttp connects asynchronously; the listener, bound to this id, starts the send
            // thread only in onOpen.
            webSocket = getOkHttpClientBuilderForWebSocket().build().newWebSocket(request, new FrameWebSocketListener(id));
        }
    }

    /**
     * Raising the counter without a new attempt retires every running thread and listener.
     * Recording and playback are stopped; the "disconnected" state is posted only if a flag was
     * set, and the talk state is reset to 0 on the main thread.
     */
    private synchronized void disconnect() {
        connection++;
        mainHandler.removeCallbacks(reconnect);
        stopRecording();
        closeQuietly();
        if (sendThread != null) {
            sendThread.interrupt();
            sendThread = null;
        }
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
        if (mIsConnected || mIsReadThreadRun || mIsSendThreadRun) {
            postState(false, false, false, "disconnected");
        }
        if (mPttState != 0) {
            mainHandler.post(() -> broadcastPttState(0));
        }
    }

    /**
     * Each field is read and cleared before closing, so a second call finds nothing to close. Web
     * socket code 1000 is a normal closure.
     */
    private void closeQuietly() {
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                CommonLogger.ignore(e);
            }
        }
        WebSocket ws = webSocket;
        webSocket = null;
        if (ws != null) {
            ws.close(1000, null);
        }
    }

    /**
     * Removing first keeps at most one reconnect pending.
     */
    private void scheduleReconnect() {
        if (!mIsDestroyed) {
            mainHandler.removeCallbacks(reconnect);
            mainHandler.postDelayed(reconnect, RECONNECT_DELAY_MS);
        }
    }

    private void runSocket(int id) {
        try {
            Socket s = new Socket();
            // Blocks for at most 10 s. The id is checked afterwards because connect or disconnect
            // may have started a newer attempt while this one was connecting.
            s.connect(new InetSocketAddress(getSocketServerAddress(), getSocketServerPort()), 10000);
            if (id != connection) {
                s.close();
                return;
            }
            socket = s;
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            // The send thread starts only once the socket is open, and it writes the queued login
            // frame first.
            sendThread = new Thread(() -> runSend(id, out), "ptt-send");
            sendThread.start();
            // Passes the current mIsConnected, so only LOGIN_OK can mark the channel as connected.
            postState(true, true, mIsConnected, "socket open");
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (id == connection) {
                // Reads one whole frame: a type byte, a big-endian int length, then exactly that
                // many bytes. Example: 02 00 00 00 00 is LOGIN_OK with an empty payload.
                int type = in.readUnsignedByte();
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                onFrame(id, type, payload);
            }
        } catch (IOException e) {
            CommonLogger.ignore(e);
        }
        // Only the current attempt reports the loss and schedules a reconnect; a replaced attempt
        // exits quietly.
        if (id == connection) {
            closeQuietly();
            postState(false, false, false, "connection lost");
            mainHandler.post(this::scheduleReconnect);
        }
    }

    private void runSend(int id, DataOutputStream out) {
        try {
            while (id == connection) {
                // The 1 s timeout makes the loop recheck the id at least once a second on an empty
                // queue; an interrupt from connect or disconnect ends it sooner.
                byte[] frame = sendQueue.poll(1, TimeUnit.SECONDS);
                if (frame != null) {
                    out.write(frame);
                    out.flush();
                }
            }
        } catch (InterruptedException | IOException e) {
            CommonLogger.ignore(e);
        }
    }

    private class FrameWebSocketListener extends WebSocketListener {
        private final int id;

        FrameWebSocketListener(int id) {
            this.id = id;
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            postState(true, true, mIsConnected, "web socket open");
            // Same loop as runSend, but each queued frame goes out as one binary message, so
            // message boundaries match frame boundaries.
            sendThread = new Thread(() -> {
                try {
                    while (id == connection) {
                        byte[] frame = sendQueue.poll(1, TimeUnit.SECONDS);
                        if (frame != null) {
                            ws.send(ByteString.of(frame));
                        }
                    }
                } catch (InterruptedException e) {
                    CommonLogger.ignore(e);
                }
            }, "ptt-send");
            sendThread.start();
        }

        @Override
        public void onMessage(WebSocket ws, ByteString bytes) {
            byte[] frame = bytes.toByteArray();
            if (frame.length >= 5) {
                // The length comes big-endian from bytes 1 to 4, and the payload is cut to what
                // the message holds. Example: a 9-byte message declaring length 10 yields 4
                // payload bytes. Messages shorter than 5 bytes are ignored.
                int length = ((frame[1] & 0xff) << 24) | ((frame[2] & 0xff) << 16) | ((frame[3] & 0xff) << 8) | (frame[4] & 0xff);
                byte[] payload = new byte[Math.min(length, frame.length - 5)];
                System.arraycopy(frame, 5, payload, 0, payload.length);
                onFrame(id, frame[0] & 0xff, payload);
            }
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            if (id == connection) {
                postState(false, false, false, "web socket failed");
                mainHandler.post(BasePttService.this::scheduleReconnect);
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            // Answers the server's close; cleanup and reconnect happen only if this is the current
            // attempt.
            ws.close(1000, null);
            if (id == connection) {
                closeQuietly();
                postState(false, false, false, "web socket closed");
                mainHandler.post(BasePttService.this::scheduleReconnect);
            }
        }
    }

    /**
     * Runs on the read thread or an OkHttp thread and drops frames from replaced attempts. State
     * changes are posted to the main thread, while audio is played directly on the calling thread.
     * Unknown types are ignored.
     */
    private void onFrame(int id, int type, byte[] payload) {
        if (id != connection) {
            return;
        }
        switch (type) {
            case FRAME_LOGIN_OK:
                postState(true, true, true, "logged in");
                break;
            case FRAME_LOGIN_FAILED:
                mainHandler.post(this::onLoginFailed);
                break;
            case FRAME_TALK_START:
                mainHandler.post(() -> broadcastPttState(3));
                break;
            case FRAME_TALK_END:
                mainHandler.post(() -> broadcastPttState(0));
                break;
            case FRAME_TALK_REFUSED:
                // A refusal stops the microphone at once, and the button then shows that the
                // channel is taken.
                stopRecording();
                mainHandler.post(() -> broadcastPttState(3));
                break;
            case FRAME_AUDIO:
                play(payload);
                break;
        }
    }

    /**
     * Posting keeps onConnectionStateChanged on the main thread, in the order the changes
     * happened.
     */
    private void postState(boolean sending, boolean reading, boolean connected, String msg) {
        mainHandler.post(() -> onConnectionStateChanged(sending, reading, connected, msg));
    }

    /**
     * Example: type 4 with an empty payload gives 04 00 00 00 00; 320 audio bytes give 06 00 00 01
     * 40 followed by the 320 bytes. The queue is unbounded, so offer does not drop frames.
     */
    protected void sendFrame(int type, byte[] payload) {
        byte[] frame = new byte[5 + payload.length];
        frame[0] = (byte) type;
        frame[1] = (byte) (payload.length >>> 24);
        frame[2] = (byte) (payload.length >>> 16);
        frame[3] = (byte) (payload.length >>> 8);
        frame[4] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 5, payload.length);
        sendQueue.offer(frame);
    }

    // ---- audio ----

    private void startStream() {
        // Nobody can talk while another member holds the channel, nor before the login went through.
        if (!mIsConnected || mPttState == 3 || recording) {
            return;
        }
        // The state goes to 1 and then 2 within this call. TALK_START is queued before the record
        // thread starts, so it reaches the server ahead of any audio.
        broadcastPttState(1);
        sendFrame(FRAME_TALK_START, new byte[0]);
        recording = true;
        recordThread = new Thread(this::record, "ptt-record");
        recordThread.start();
        broadcastPttState(2);
    }

    /**
     * Shares the lock with the check in record, so no audio frame can be queued after TALK_END.
     */
    private synchronized void stopStream() {
        if (!recording) {
            return;
        }
        stopRecording();
        sendFrame(FRAME_TALK_END, new byte[0]);
        broadcastPttState(0);
    }

    private void stopRecording() {
        // The record loop and its locked check both read this flag; the interrupt alone does not
        // end the loop.
        recording = false;
        if (recordThread != null) {
            recordThread.interrupt();
            recordThread = null;
        }
    }

    private void record() {
        // At least 1600 bytes, which at 2 bytes per sample is 800 samples, or 100 ms at 8 kHz.
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 1600);
        AudioRecord recorder = null;
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            recorder.startRecording();
            byte[] buffer = new byte[size];
            while (recording) {
                int read = recorder.read(buffer, 0, buffer.length);
                if (read > 0) {
                    byte[] chunk = new byte[read];
                    System.arraycopy(buffer, 0, chunk, 0, read);
                    // The flag is checked again under the lock, so a chunk read while stopStream
                    // ran is dropped instead of being sent after TALK_END.
                    synchronized (this) {
                        if (!recording) {
                            break;
                        }
                        sendFrame(FRAME_AUDIO, chunk);
                    }
                } else if (read < 0) {
                    break;
                }
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        } finally {
            // The recorder is stopped and released on every exit path, including errors.
            if (recorder != null) {
                try {
                    recorder.stop();
                } catch (Exception e) {
                    CommonLogger.ignore(e);
                }
                recorder.release();
            }
        }
    }

    /**
     * Synchronized with disconnect, which releases the track. The track is created on the first
     * audio frame after each release, on the voice-call stream, with at least a 100 ms buffer.
     */
    private synchronized void play(byte[] pcm) {
        try {
            if (audioTrack == null) {
                int size = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), 1600);
                audioTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
                audioTrack.play();
            }
            audioTrack.write(pcm, 0, pcm.length);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Keeps the login payload free of the text "null" when the token or contact id is missing.
     */
    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
