package com.galvinia.soltenor.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.EmmSwitcher;
import com.galvinia.soltenor.util.SessionManager;

/**
 * Counts the messenger's unread messages for the community app's switch button
 * (EmmSwitcher.setUnreadCount), then stops.
 */
public class AcaEmmReadCountService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            int count = SessionManager.getInstance().isLoggedOut() ? 0 : countUnread();
            new Handler(Looper.getMainLooper()).post(() -> {
                EmmSwitcher.setUnreadCount(count);
                stopSelf(startId);
            });
        }).start();
        return START_NOT_STICKY;
    }

    private int countUnread() {
        String column = SoltenorContent.ChatList.Columns.MSG_UNREAD_COUNT.getName();
        try (Cursor cursor = getContentResolver().query(SoltenorContent.ChatList.CHAT_LIST_URI,
                new String[]{"sum(" + column + ")"}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            CommonLogger.logException(e);
            return 0;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
