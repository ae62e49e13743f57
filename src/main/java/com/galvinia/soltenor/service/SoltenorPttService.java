/*
 * Runs a push-to-talk service for one chat on top of BasePttService. It supplies the base class
 * with server addresses, the session token and an ongoing notification, and republishes the base
 * class's state. The hooks it overrides (start command, connection change, Bluetooth state and
 * talk state) each call super first and then updatePttState. updatePttState posts a
 * PttServiceState snapshot on the app event bus and keeps it in a static field for getPttState.
 * Assigning chat info starts a cursor loader that stops the service once the chat id no longer
 * matches a contact, and starts a handler timer that renews the session token; onDestroy tears
 * both down.
 */
package com.galvinia.soltenor.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.NotificationActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.PttServiceState;
import com.galvinia.soltenor.job.BaseGetLoginInfoJob;
import com.galvinia.soltenor.util.NotificationRedirectionHandler;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.soltenor.pushtotalk.service.BasePttService;

import okhttp3.OkHttpClient;

public class SoltenorPttService extends BasePttService implements Loader.OnLoadCompleteListener<Cursor> {

    private CursorLoader cacheLoader;
    private Cursor cursor;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the service, and
     * every post and removal of the renew timer goes through it.
     */
    private Handler handler = new Handler();

    /**
     * Epoch milliseconds of the last renew attempt; it starts at 0, so the first renewSession call
     * is never held back by the cooldown.
     */
    private long lastLoginAttemptTime;
    /**
     * Text of the most recently built notification, copied into each state snapshot; it stays null
     * until getNotification has run once.
     */
    private String notificationText;

    // Renews the session token every two hours
    private Runnable sessionRenewRunnable = new Runnable() {
        @Override
        public void run() {
            // Removing any pending copy before reposting keeps at most one renew queued on the
            // handler.
            handler.removeCallbacks(sessionRenewRunnable);
            renewSession();
            handler.postDelayed(sessionRenewRunnable, 7200000L);
        }
    };

    /**
     * Being static, the last snapshot outlives the service instance and can be read without a
     * reference to it; it is null until the first update.
     */
    private static PttServiceState lastPttState;

    @Override
    protected void assignChatInfos(Intent intent) {
        // Each new chat assignment restarts the contacts watch for the current chat id and
        // restarts the two-hour renew countdown from now.
        super.assignChatInfos(intent);

        startContactsLoader();
        handler.removeCallbacks(sessionRenewRunnable);
        handler.postDelayed(sessionRenewRunnable, 7200000L);
    }

    private void startContactsLoader() {
        if (TextUtils.isEmpty(mPttChatId)) {
            return;
        }
        // Closes out the loader and cursor of any earlier chat before a new loader replaces the
        // field.
        stopContactsLoader();

        cacheLoader = new CursorLoader(
                this,
                SoltenorContent.Contacts.CONTACTS_URI,
                new String[] {SoltenorContent.Contacts.Columns.CHAT_ID.getName()},
                SoltenorContent.Contacts.Columns.CHAT_ID.getName() + " = ?",
                new String[] {mPttChatId},
                null
        );
        // Loader id 1001 comes back in callbacks, and the 2000 ms throttle limits reloads from
        // contact changes to at most one every two seconds.
        cacheLoader.registerListener(1001, this);
        cacheLoader.setUpdateThrottle(2000);
        cacheLoader.startLoading();
    }

    private void stopContactsLoader() {
        if (cacheLoader != null) {
            // Unregistering before cancelling keeps a late result from reaching onLoadComplete; a
            // failing cursor close is only logged so teardown still finishes.
            cacheLoader.unregisterListener(this);
            cacheLoader.cancelLoad();
            cacheLoader.stopLoading();
        }
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }

    @Override
    public void onDestroy() {
        stopContactsLoader();
        handler.removeCallbacks(sessionRenewRunnable);
        super.onDestroy();
    }

    @Override
    public void onLoadComplete(Loader<Cursor> loader, Cursor cursor) {
        // Kept in the field so stopContactsLoader can close it later.
        this.cursor = cursor;
        try {
            // A null or empty cursor means the chat id is no longer among the contacts, so the
            // service stops itself.
            if (cursor != null && cursor.moveToFirst()) {
                // the chat still exists in the contacts
            } else {
                stopPttService();
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

    }

    /**
     * The server getters and the token getter read current values on every call, so changed config
     * or a renewed session is seen the next time the base class asks.
     */
    protected String getSocketServerAddress() {
        return SharedManagerProvider.getSharedManager().getPttSocketServerAddress();
    }

    protected int getSocketServerPort() {
        return SharedManagerProvider.getSharedManager().getPttSocketServerPort();
    }

    protected String getWebSocketServerAddress() {
        return SharedManagerProvider.getSharedManager().getPttWebSocketServerAddress();
    }

    protected String getLoginToken() {
        return SessionManager.getInstance().getActiveSessionToken();
    }

    protected Notification getNotification() {
        // The redirect target carries the chat and contact ids, so NotificationActivity receives
        // which conversation the notification belongs to.
        NotificationRedirectionHandler.RedirectId redirectId = new NotificationRedirectionHandler.RedirectId();
        redirectId.setChatId(mPttChatId);
        redirectId.setContactId(mPttContactId);
        Intent startIntent = new Intent(this, NotificationActivity.class);
        startIntent.setAction(Intent.ACTION_MAIN);
        startIntent.putExtra("EXTRA_NOTIFICATION_ID", 12933);
        startIntent.putExtra("EXTRA_REDIRECT_TYPE", 11112);
        startIntent.putExtra("EXTRA_REDIRECT_TARGET_ID", redirectId);
        PendingIntent pendingIntent;


        // FLAG_IMMUTABLE exists only from API 23, so older releases use the flag set without it;
        // the request code is the current time cut to an int, and FLAG_CANCEL_CURRENT replaces a
        // matching earlier pending intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), startIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), startIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        // Stored in the field so the next state snapshot carries the same text the notification
        // shows.
        notificationText = buildNotificationText();

        return new NotificationCompat.Builder(this, getNotificationChannelId())
                .setContentTitle(getString(R.string.push_to_talk_title))
                .setContentText(notificationText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText))
                .setOngoing(true)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentIntent(pendingIntent)
                .build();
    }

    private String buildNotificationText() {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.push_to_talk_service_status)).append(": ");

        // A lost connection takes priority over the talk state; only states 0, 2 and 3 have
        // labels, so any other value leaves nothing after the colon. Example: connected, state 2,
        // Bluetooth state 1 and an empty chat name give the status label with broadcasting, then
        // the channel label with "---", then the Bluetooth connected label, each line ending in "
        // \n".
        if (!mIsConnected) {
            sb.append(getString(R.string.push_to_talk_disconnected));
        } else if (mPttState == 0) {
            sb.append(getString(R.string.push_to_talk_idle));
        } else if (mPttState == 2) {
            sb.append(getString(R.string.push_to_talk_broadcasting));
        } else if (mPttState == 3) {
            sb.append(getString(R.string.push_to_talk_other_speaking));
        }

        sb.append(" \n");

        sb.append(getString(R.string.push_to_talk_channel)).append(": ");
        sb.append(TextUtils.isEmpty(mPttChatName) ? "---" : mPttChatName);

        sb.append(" \n");

        // Bluetooth states other than 0 and 1 leave the last line empty.
        if (mBtState == 0) {
            sb.append(getString(R.string.push_to_talk_bt_disconnected));
        } else if (mBtState == 1) {
            sb.append(getString(R.string.push_to_talk_bt_connected));
        }

        return sb.toString();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result = super.onStartCommand(intent, flags, startId);
        // Runs after the base class has handled the start intent, so the snapshot reflects any
        // chat info it assigned.
        updatePttState();

        return result;
    }

    @Override
    public void onConnectionStateChanged(boolean isSending, boolean isReading, boolean isConnected, String statusMsg) {
        super.onConnectionStateChanged(isSending, isReading, isConnected, statusMsg);
        updatePttState();
    }

    @Override
    protected void broadcastBtState(int state) {
        super.broadcastBtState(state);
        updatePttState();
    }

    @Override
    protected void broadcastPttState(int state) {
        super.broadcastPttState(state);
        updatePttState();
    }

    private void updatePttState() {
        // The fields are read after super has applied its change, but notificationText is whatever
        // getNotification last built, because this method does not rebuild it.
        PttServiceState state = new PttServiceState(
                mIsSendThreadRun,
                mIsReadThreadRun,
                mIsConnected,
                mPttChatId,
                mPttChatName,
                mPttContactId,
                mIsDestroyed,
                mPttState,
                mBtState,
                notificationText
        );

        // Keep the latest state for later lookup
        setPttState(state);
        SoltenorApp.getInstance().getEventBus().post(state);
    }

    private static void setPttState(PttServiceState state) {
        lastPttState = state;
    }

    public static PttServiceState getPttState() {
        return lastPttState;
    }

    @Override
    public void onLoginFailed() {
        super.onLoginFailed();
        // Every failed login requests a renewal, and the cooldown limits this to one attempt per
        // five minutes however often logins fail.
        renewSession();
    }

    public void renewSession() {
        if (isRenewCooldownActive()) {
            return;
        }
        CommonLogger.logInfo("PTT service renew session token");
        // Boolean.parseBoolean returns true only for "true" ignoring case, so a missing preference
        // lets renewal go ahead; when it reads true, no job is queued and the cooldown clock is
        // not restarted.
        if(!Boolean.parseBoolean(SoltenorApp.getInstance().getAppPref().getString("LAST_LOGIN_ATTEMPT_FAILED"))) {
            try {
                // The job class comes from shared config and is built by reflection through its
                // no-argument constructor; a failure here is logged only.
                Class<?> clazz = SharedManagerProvider.getSharedManager().getLoginInfoJobClass();
                BaseGetLoginInfoJob renewSession = (BaseGetLoginInfoJob)clazz.newInstance();
                SoltenorApp.getInstance()
                        .getOrCreateJobManager()
                        .addJobInBackground(renewSession);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
            // This is set after the try block, so a failed job creation still starts the cooldown.
            lastLoginAttemptTime = System.currentTimeMillis();
        }
    }

    // 5 minutes between login attempts
    protected boolean isRenewCooldownActive() {
        // Example: last attempt at 1,000,000 ms and now 1,120,000 ms gives 120,000 < 300,000, so
        // renewal stays blocked for another 180,000 ms.
        return System.currentTimeMillis() - lastLoginAttemptTime < 300000;
    }

    public OkHttpClient.Builder getOkHttpClientBuilderForWebSocket() {
        // Hands the base class the ApiHelper default client builder for its web socket connection.
        return ApiHelper.createDefaultClientBuilder();
    }

}
