/*
 * Marks the comments of one news message, and the replies to those comments, as read. markRead
 * first collects the ids of the unread comments and replies and queues a SetReadMessageJob with
 * them and the first group id. It then sets the local read flag on the same rows through the
 * content resolver. The queries must run before the updates, because both select only rows whose
 * read flag is still 0. Nothing happens when parentId or groupIds is empty.
 */
package com.galvinia.soltenor.task;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.SetReadMessageJob;

import java.util.ArrayList;
import java.util.List;

public class ReadMarkTask extends AsyncTask<Void, Void, Void> {

    // ids of the comments of the news
    private static final String idsByParentQuery = "SELECT " + SoltenorContent.Message.Columns.ID.getName() + " FROM message WHERE "
            + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " = ?";
    /**
     * Matches unread rows whose parent is any comment of the news, read or not; the single
     * placeholder is bound to parentId.
     */
    private static final String unreadReplyClause = SoltenorContent.Message.Columns.READ_BY_USER.getName() + " = 0 and "
            + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " in (" + idsByParentQuery + ")";

    // included only comments of news
    private static final String unreadCommentClause = SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " = ? and "
            + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " = 0";

    /**
     * Message id of the news whose comments and replies are marked.
     */
    private String             parentId;
    /**
     * Comma-separated group ids; only the first is passed to the job.
     */
    private String             groupIds;
    private Context            appContext;

    /**
     * Stores the application context, which outlives any Activity passed in.
     */
    public ReadMarkTask(Context context, String parentId, String groupIds) {
        appContext = context.getApplicationContext();
        this.parentId = parentId;
        this.groupIds = groupIds;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return markRead(voids);
    }

    protected Void markRead(final Void[] voids) {
        if (TextUtils.isEmpty(parentId) || TextUtils.isEmpty(groupIds)) {
            return null;
        }
        // Must run before the local updates, which would otherwise leave the queries nothing
        // unread to find.
        queueReadJob();
        // just set news read in local database
        markCommentsRead();
        markRepliesRead();
        return null;
    }

    private void queueReadJob() {
        // For example, "g1,g2" gives "g1".
        String groupId = groupIds.split(",")[0];
        // 1. find all unread news comments
        List<String> messageIds = queryUnreadComments();
        // 2. find all unread news comment replies
        messageIds.addAll(queryUnreadReplies());
        // No job is queued when there is nothing unread.
        if (!messageIds.isEmpty()) {
            SoltenorApp.getInstance()
                       .getOrCreateJobManager()
                       .addJob(new SetReadMessageJob(messageIds, groupId));
        }
    }

    /**
     * Returns an empty list for a null cursor or no rows. A read error or cancellation keeps the
     * ids gathered so far. The result is always a mutable ArrayList.
     */
    private List<String> queryUnreadReplies() {
        Cursor replies = appContext.getContentResolver()
                                   .query(SoltenorContent.Message.MESSAGE_URI, new String[] { SoltenorContent.Message.Columns.ID.getName() },
                                          unreadReplyClause, new String[] { parentId }, null);
        if (replies == null) {
            return new ArrayList<>();
        }
        List<String> messageIds = null;
        try {
            if (replies.moveToFirst()) {
                messageIds = new ArrayList<>(replies.getCount());
                do {
                    messageIds.add(replies.getString(0));
                } while (replies.moveToNext() && !isCancelled());
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        // The cursor is closed even when reading failed, because the exception is caught above.
        replies.close();
        if (messageIds == null) {
            return new ArrayList<>();
        }
        return messageIds;
    }

    /**
     * Returns a mutable ArrayList, which queueReadJob relies on when it appends the reply ids.
     */
    private List<String> queryUnreadComments() {
        Cursor comments = appContext.getContentResolver()
                                    .query(SoltenorContent.Message.MESSAGE_URI, new String[] { SoltenorContent.Message.Columns.ID.getName() },
                                           unreadCommentClause, new String[] { parentId }, null);
        if (comments == null) {
            return new ArrayList<>();
        }
        List<String> messageIds = null;
        try {
            if (comments.moveToFirst()) {
                messageIds = new ArrayList<>(comments.getCount());
                do {
                    messageIds.add(comments.getString(0));
                } while (comments.moveToNext() && !isCancelled());
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        comments.close();
        if (messageIds == null) {
            return new ArrayList<>();
        }
        return messageIds;
    }

    /**
     * Sets the read flag on the news's direct unread comments and logs how many rows changed.
     */
    private void markCommentsRead() {
        ContentValues values = new ContentValues();
        values.put(SoltenorContent.Message.Columns.READ_BY_USER.getName(), 1);
        int updated = appContext.getContentResolver()
                                .update(SoltenorContent.Message.MESSAGE_URI, values, unreadCommentClause, new String[] { parentId });
        CommonLogger.logDebug("set news comment read for : " + parentId + ", updated rows: " + updated);

    }

    /**
     * Uses the same reply clause as queryUnreadReplies, so it updates exactly the rows whose ids
     * were queued, unless the data changed in between.
     */
    private void markRepliesRead() {
        ContentValues values = new ContentValues();
        values.put(SoltenorContent.Message.Columns.READ_BY_USER.getName(), 1);
        int updated = appContext.getContentResolver()
                                .update(SoltenorContent.Message.MESSAGE_URI, values, unreadReplyClause, new String[] { parentId });
        CommonLogger.logDebug("set news reply read for : " + parentId + ", updated rows: " + updated);
    }
}
