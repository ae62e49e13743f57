/*
 * Builds comment items from a message cursor on a background thread and hands the finished list to
 * a callback on the main thread. loadItems walks the rows from first to last, or from last to
 * first when reverse is set. For each row it fills an item from MessageJoinReader columns, then
 * runs the reaction-count, header, attachment and view-type helpers in that order; bindViewType
 * reads the attachment that bindAttachment adds. Every helper reads the cursor's current row, so
 * they only work while the loop has it positioned. The cursor is closed after loading or on
 * cancellation only when closeCursor is set; otherwise the caller still owns it.
 */
package com.galvinia.soltenor.task;

import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.adapter.NewsDetailCommentAdapter;
import com.galvinia.soltenor.adapter.dataitem.NewsAttachmentItem;
import com.galvinia.soltenor.adapter.dataitem.NewsDetailCommentItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.loaderQuery.cursor.MessageJoinReader;
import com.galvinia.soltenor.ui.picassoHandler.SecureNetworkRequestHandler;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.SoltenorHelper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.io.FileUtils;

public class CommentLoadTask extends AsyncTask<Void, Void, Void> {

    private final boolean                               showOwner;
    private final boolean                               showTime;
    /**
     * Filled only in the background and passed whole to the callback; AsyncTask runs onPostExecute
     * after doInBackground returns, so the list isn't read while it is being built.
     */
    private final ArrayList<NewsDetailCommentItem>      items    = new ArrayList<>();
    private final Cursor                                cursor;
    private final CommentLoadCallback                   listener;
    /**
     * When true this task owns the cursor and closes it after loading, or in onCancelled if the
     * task is cancelled.
     */
    private final boolean                               closeCursor;
    /**
     * When true items come out in the reverse of the cursor's row order.
     */
    private final boolean                               reverse;
    private final ObjectMapper                          mapper;

    /**
     * showOwner and showTime are copied unchanged onto every item, as edited and deleted.
     */
    public CommentLoadTask(Cursor cursor, final CommentLoadCallback listener,
            boolean showOwner, boolean showTime, boolean closeCursor, boolean reverse) {
        this.listener = listener;
        this.cursor = cursor;
        this.showOwner = showOwner;
        this.showTime = showTime;
        this.closeCursor = closeCursor;
        this.reverse = reverse;
        mapper = JsonMapperUtils.createMapper();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return loadItems(voids);
    }

    /**
     * Any exception while reading is logged and ends the loop; the rows read so far stay in items
     * and are still delivered. A null or empty cursor yields an empty list.
     */
    protected Void loadItems(final Void[] voids) {
        try {
            if (cursor != null && cursor.getCount() > 0) {
                String accountId = SessionManager.getInstance()
                                                 .getActiveAccountId();
                // The start position matches the direction advanceCursor moves, so the loop covers
                // every row exactly once.
                if (reverse) {
                    cursor.moveToLast();
                } else {
                    cursor.moveToFirst();
                }
                do {
                    NewsDetailCommentItem comment = new NewsDetailCommentItem();
                    // message body, not name !!!
                    comment.authorName = MessageJoinReader.readContent(cursor);
                    comment.timestampMs = MessageJoinReader.readMsgTime(cursor);
                    comment.authorId = MessageJoinReader.readSenderId(cursor);
                    // authorAvatarUrl receives the message time formatted with the long date-time
                    // pattern.
                    comment.authorAvatarUrl = DateTimeUtils.formatDate(comment.timestampMs, DateFormats.formatDateTimeLong());
                    comment.createdTime = MessageJoinReader.readMessageId(cursor);
                    comment.replyToId = MessageJoinReader.readCommentParentId(cursor);
                    // Only a stored value of exactly 1 sets pinned; any other value leaves it
                    // false.
                    comment.pinned = MessageJoinReader.readCancelled(cursor) == 1;
                    comment.edited = showOwner;
                    comment.deleted = showTime;
                    comment.likeCount = MessageJoinReader.readCommentCount(cursor);
                    // bindAttachment must come before bindViewType, because the view type is
                    // chosen from the first attachment.
                    bindReadCount(comment);
                    bindHeader(comment, accountId);
                    bindAttachment(comment);
                    bindViewType(comment);
                    items.add(comment);
                } while (!isCancelled() && advanceCursor(cursor));
            }
            if (cursor != null && closeCursor) {
                cursor.close();
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return null;
    }

    private boolean advanceCursor(final Cursor cursor) {
        if (reverse) {
            return cursor.moveToPrevious();
        }
        return cursor.moveToNext();
    }

    /**
     * Rows without an attachment id get no attachment. The size is turned into display text by
     * commons-io; for example, 2048 bytes gives "2 KB", stored in localPath. The image URL uses
     * the preview id when there is one. Otherwise it builds a secure URL from the attachment id,
     * its general type and comment.createdTime, so createdTime must already be set by loadItems.
     */
    private void bindAttachment(final NewsDetailCommentItem comment) {
        String attachmentId = MessageJoinReader.readAttachmentId(cursor);
        if (!TextUtils.isEmpty(attachmentId)) {
            NewsAttachmentItem item = new NewsAttachmentItem();
            item.attachmentId = attachmentId;
            item.type = Attachment.getGeneralType(MessageJoinReader.readAttachmentContentType(cursor));
            item.thumbnailUrl = MessageJoinReader.readAttachmentUploadSource(cursor);
            item.width = MessageJoinReader.readAttachmentTransferProgress(cursor);
            item.sizeBytes = MessageJoinReader.readAttachmentSize(cursor);
            item.localPath = FileUtils.byteCountToDisplaySize(item.sizeBytes);
            String previewId = MessageJoinReader.readAttachmentPreviewImageId(cursor);
            String imageUrl = TextUtils.isEmpty(previewId)
                    ? SecureNetworkRequestHandler.buildSecureUrl(attachmentId, item.type, comment.createdTime, "THUMB")
                    : previewId;
            item.fileName = ApiHelper.buildUrl(imageUrl, true);
            comment.addAttachment(item);
        }
    }

    /**
     * Uses the general type of the first attachment, or 0 when there is none; with 0, toViewType
     * always returns MESSAGE.
     */
    private void bindViewType(final NewsDetailCommentItem comment) {
        comment.viewType = toViewType(MessageJoinReader.readServerMessageType(cursor),
                comment.getAttachments() == null || comment.getAttachments()
                                                           .isEmpty()
                        ? 0 : comment.getAttachments()
                                     .get(0).type);
    }

    /**
     * The sender name wins, with the contact name as fallback when it's empty. liked is true only
     * when the waiting-sent-response column is 1. A non-empty contact avatar id takes priority
     * over the sender picture URL for content.
     */
    private void bindHeader(NewsDetailCommentItem comment, String accountId) {
        String contactName = MessageJoinReader.readSenderName(cursor);
        String name = MessageJoinReader.readContactName(cursor);
        comment.commentId = TextUtils.isEmpty(contactName) ? name : contactName;
        comment.liked = MessageJoinReader.readWaitingSentResponse(cursor) == 1;
        String thumbUrl = MessageJoinReader.readSenderPic(cursor);
        // contactAvatarId
        String thumbId = MessageJoinReader.readContactAvatarId(cursor);

        if (TextUtils.isEmpty(thumbId)) {
            bindSenderAvatar(comment, thumbUrl);
        } else {
            bindSenderThumb(comment, thumbId);
        }
    }

    /**
     * Builds a secure URL with type 1 and the item's createdTime, then passes it through
     * ApiHelper.buildUrl.
     */
    private void bindSenderThumb(final NewsDetailCommentItem comment, final String thumbId) {
        String imageUrl = SecureNetworkRequestHandler.buildSecureUrl(thumbId, 1, comment.createdTime, "SENDER_THUMB");
        String avatar = ApiHelper.buildUrl(imageUrl, true);
        comment.content = avatar;
    }

    private void bindSenderAvatar(final NewsDetailCommentItem comment, final String thumbUrl) {
        String avatar = ApiHelper.buildUrl(thumbUrl, true);
        comment.content = avatar;
    }

    /**
     * Parses the emoji-count JSON into a map keyed by emoji and keeps only the thumbs-up count in
     * replyCount. For example, if the JSON maps the thumbs-up emoji to 5, replyCount becomes 5,
     * and a missing key gives 0. An empty JSON gives 0; a parse failure is logged and leaves
     * replyCount unchanged.
     */
    private void bindReadCount(final NewsDetailCommentItem item) {
        String json = MessageJoinReader.readEmojiCountsJson(cursor);
        if (TextUtils.isEmpty(json)) {
            item.replyCount = 0;
            return;
        }
        try {
            HashMap<String, Integer> counts = mapper.readValue(json, new TypeReference<HashMap<String, Integer>>() {});
            Integer likeCount = counts.get(SoltenorHelper.getThumbsUpEmoji());
            item.replyCount = likeCount == null ? 0 : likeCount;
        } catch (IOException e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Only serverType 3 can give IMAGE (type 1) or VIDEO (type 3); serverType 3 with type 0 and
     * every other serverType give MESSAGE.
     */
    private NewsDetailCommentAdapter.ViewType toViewType(int serverType, int type) {
        if (serverType == 3) {
            if (type == 1) {
                return NewsDetailCommentAdapter.ViewType.IMAGE;
            }
            if (type == 3) {
                return NewsDetailCommentAdapter.ViewType.VIDEO;
            }
        }
        return NewsDetailCommentAdapter.ViewType.MESSAGE;
    }

    @Override
    protected void onPostExecute(final Void result) {
        deliverResult(result);
    }

    /**
     * Runs on the main thread and passes the same list instance this task built; with a null
     * listener the result is dropped.
     */
    protected void deliverResult(final Void result) {
        super.onPostExecute(result);
        if (listener != null) {
            listener.onItemsLoaded(items);
        }
    }

    @Override
    protected void onCancelled(final Void result) {
        closeCursor(result);
    }

    protected void closeCursor(final Void result) {
        try {
            if (cursor != null && closeCursor) {
                cursor.close();
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Called at most once, on the main thread, with all items read.
     */
    public interface CommentLoadCallback {
        void onItemsLoaded(ArrayList<NewsDetailCommentItem> items);
    }
}
