package com.galvinia.soltenor.chatroom.task;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.SetReadMessageJob;
import com.galvinia.soltenor.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * On opening a chat room: how many messages lie from the first unread one (or from the message
 * to jump to) up to the newest, and that message's id. -1 when there is none. The flag tells
 * whether the device is on mobile data and every one of those messages carries a file.
 * The other members' unread messages are acknowledged with one read job; the returning receipt
 * marks them read.
 */
public class UnreadMessageTask extends AsyncTask<Void, Void, Void> {

    public interface UnreadResultListener {
        void onResult(int unreadMessageCount, String firstUnreadMessageId, boolean isAllFileNeedCellularData);
    }

    private static final String ID = "message." + SoltenorContent.Message.Columns.ID.getName();
    private static final String CHAT_ID = "message." + SoltenorContent.Message.Columns.CHAT_ID.getName();
    private static final String TIME = "message." + SoltenorContent.Message.Columns.MSG_TIME.getName();
    private static final String READ = "message." + SoltenorContent.Message.Columns.READ_BY_USER.getName();
    private static final String SENDER = "message." + SoltenorContent.Message.Columns.SENDER_ID.getName();

    private final Context context;
    private final String chatId;
    private final String jumpToMessageId;
    private final UnreadResultListener listener;
    private int count = -1;
    private String firstId;
    private boolean allFilesOnCellular;

    public UnreadMessageTask(Context context, String chatId, String jumpToMessageId, int unreadCountAtOpen, UnreadResultListener listener) {
        this.context = context.getApplicationContext();
        this.chatId = chatId;
        this.jumpToMessageId = jumpToMessageId;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            queueReadJob();
            long fromTime = -1;
            if (!TextUtils.isEmpty(jumpToMessageId)) {
                fromTime = queryLong("min(" + TIME + ")", ID + " = ?", new String[]{jumpToMessageId});
                firstId = fromTime > 0 ? jumpToMessageId : null;
            }
            if (firstId == null) {
                fromTime = queryLong("min(" + TIME + ")", CHAT_ID + " = ? and " + READ + " = 0", new String[]{chatId});
                firstId = fromTime > 0 ? queryString(ID, CHAT_ID + " = ? and " + TIME + " = ?", new String[]{chatId, String.valueOf(fromTime)}) : null;
            }
            if (firstId == null) {
                return null;
            }
            String[] args = {chatId, String.valueOf(fromTime)};
            String from = CHAT_ID + " = ? and " + TIME + " >= ?";
            count = (int) queryLong("count(distinct " + ID + ")", from, args);
            if (isOnMobileData()) {
                long withFile = queryLong("count(distinct " + ID + ")", from + " and attachment."
                        + SoltenorContent.Attachment.Columns.ID.getName() + " is not null", args);
                allFilesOnCellular = count > 0 && withFile == count;
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return null;
    }

    private void queueReadJob() {
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = query("distinct " + ID, CHAT_ID + " = ? and " + READ + " = 0 and " + SENDER + " != ?",
                new String[]{chatId, SessionManager.getInstance().getActiveAccountId()})) {
            while (cursor != null && cursor.moveToNext()) ids.add(cursor.getString(0));
        }
        if (!ids.isEmpty()) {
            SoltenorApp.getInstance().getOrCreateJobManager().addJob(new SetReadMessageJob(ids, chatId));
        }
    }

    private boolean isOnMobileData() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private Cursor query(String column, String selection, String[] args) {
        return context.getContentResolver().query(CustomSoltenorProvider.ProviderUris.messageAttachmentProgressUri,
                new String[]{column}, selection, args, null);
    }

    private long queryLong(String column, String selection, String[] args) {
        try (Cursor cursor = query(column, selection, args)) {
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : -1;
        }
    }

    private String queryString(String column, String selection, String[] args) {
        try (Cursor cursor = query(column, selection, args)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        listener.onResult(count, firstId, allFilesOnCellular);
    }
}
