package com.galvinia.soltenor.service;

import android.app.Service;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.CountHolder;
import com.galvinia.soltenor.util.BadgeCountHelper;

/**
 * Counts the unread chat messages for the drawer's CHATS badge and the launcher badge on each start, and again whenever the
 * messages change while it runs. The static members give the
 * query that callers use for the same count, the messages that the chat list's rows count: unexpired (or recalled, expiry
 * 1000) chat messages that are not silent and of none of the server types 5, 9 and 201-203, not yet read by the user; its
 * first column is the count.
 */
public class ReadCountService extends Service {

    private static final String MESSAGE = "message.";

    // the count's join uri gets no notification, so the message table's uri is watched, with its rows' uris under it
    private final ContentObserver observer = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            count();
        }
    };

    public static Uri getUnreadUri() {
        return CustomSoltenorProvider.ProviderUris.messageContactsUri;
    }

    public static String[] getUnreadProjection() {
        return new String[]{"count(" + MESSAGE + SoltenorContent.Message.Columns.ID.getName() + ")"};
    }

    public static String getUnreadSelection() {
        String type = MESSAGE + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName();
        String expiry = MESSAGE + SoltenorContent.Message.Columns.EXPIRY_TIME.getName();
        return MESSAGE + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " = 0 and "
                + MESSAGE + SoltenorContent.Message.Columns.IS_SILENT.getName() + " <> 1 and "
                + type + " <> 5 and " + type + " <> 9 and " + type + " <> 201 and " + type + " <> 202 and " + type + " <> 203 and "
                + "(" + expiry + " > ? or " + expiry + " = 1000)";
    }

    public static String[] getUnreadSelectionArgs() {
        return new String[]{String.valueOf(System.currentTimeMillis())};
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getContentResolver().registerContentObserver(SoltenorContent.Message.contentUri, true, observer);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        count();
        return START_NOT_STICKY;
    }

    private void count() {
        new Thread(() -> {
            int count = 0;
            try (Cursor cursor = getContentResolver().query(getUnreadUri(), getUnreadProjection(),
                    getUnreadSelection(), getUnreadSelectionArgs(), null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
            final int unread = count;
            new Handler(Looper.getMainLooper()).post(() -> {
                // the chats' count for the CHATS page's badge and the news page's bubble (they read it as mode and CountHolder)
                SoltenorApp.getInstance().setMode(unread);
                SoltenorApp.getInstance().getEventBus().post(new CountHolder(unread));
                BadgeCountHelper.updateDrawerBadge(unread);
            });
        }).start();
    }

    @Override
    public void onDestroy() {
        getContentResolver().unregisterContentObserver(observer);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
