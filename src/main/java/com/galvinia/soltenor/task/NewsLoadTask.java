/*
 * Groups message rows into news cards and reports them along with the oldest creation time seen.
 * One message can span several adjacent rows, one per attachment. Rows are read in order, and a
 * new card starts whenever the message id differs from the previous row's, so rows of one message
 * must be adjacent in the cursor. bindCard fills a card from the first row of its message and
 * updates oldestTime. The attachment columns of every row are then added to the current card as an
 * image or a file.
 */
package com.galvinia.soltenor.task;

import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.rabbitcommunicationscore.model.AmqpNewsItem;
import com.galvinia.soltenor.adapter.NewsAdapter;
import com.galvinia.soltenor.adapter.dataitem.NewsItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.loaderQuery.cursor.MessageStatusReader;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SoltenorHelper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class NewsLoadTask extends AsyncTask<Void, Void, Void> {

    private ArrayList<NewsItem> items      = new ArrayList<>();
    private Cursor              cursor;
    private NewsLoadCallback    listener;
    /**
     * Stays -1 until the first card is bound, so an empty cursor delivers -1.
     */
    private long                oldestTime = -1;
    private ObjectMapper        mapper;

    public NewsLoadTask(Cursor cursor, final NewsLoadCallback listener) {
        this.listener = listener;
        this.cursor = cursor;
        mapper = JsonMapperUtils.createMapper();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return loadNews(voids);
    }

    /**
     * Cancellation ends the loop early and the cards built so far are still delivered. An
     * exception clears the listener instead, so nothing is delivered.
     */
    protected Void loadNews(final Void[] voids) {
        try {
            if (cursor != null && cursor.getCount() > 0) {
                String id = "";
                NewsItem item = null;
                cursor.moveToFirst();
                do {
                    String messageId = MessageStatusReader.readMessageId(cursor);
                    // id starts empty, so the first row always starts a card; a row with an empty
                    // message id also makes the next row start a new card.
                    if (TextUtils.isEmpty(id) || !id.equals(messageId)) {
                        id = messageId;
                        item = new NewsItem();
                        bindCard(id, item, cursor, NewsAdapter.ViewType.CARD);
                        items.add(item);
                    }
                    String attachmentId = MessageStatusReader.readAttachmentId(cursor);
                    if (!TextUtils.isEmpty(attachmentId) && item != null) {
                        NewsItem.NewsMediaItem mediaItem = new NewsItem.NewsMediaItem();
                        bindNewsAttachment(attachmentId, mediaItem);
                        // General type 1 goes to the image list; every other type goes to the file
                        // list.
                        if (mediaItem.type == 1) {
                            item.addImage(mediaItem);
                            //process selected image
                            if (attachmentId.equals(item.publishTime)) {
                                // publishTime holds the card's image id from bindCard, so when
                                // this attachment is that image, its width and height are stored
                                // as selectedImageIndex and selectedFileIndex.
                                item.selectedImageIndex = mediaItem.width;
                                item.selectedFileIndex = mediaItem.height;
                            }
                        } else {
                            item.addFile(mediaItem);
                        }
                    }
                } while (!isCancelled() && cursor.moveToNext());
            }
        } catch (Exception e) {
            // Clearing the listener makes deliverResult skip the callback, so partly built cards
            // are dropped.
            CommonLogger.ignore(e);
            listener = null;
        }
        return null;
    }

    /**
     * authorName takes the localized content when the i18n JSON yields one, otherwise the row's
     * content column. commentCount receives the server message type, and sourceName receives the
     * creation time formatted with the long date-time pattern.
     */
    private void bindCard(String id, final NewsItem item, Cursor cursor, final NewsAdapter.ViewType viewType) {
        item.title = id;
        item.voteKey = MessageStatusReader.readSubMessageId(cursor);
        String source = MessageStatusReader.readI18nJson(cursor);
        AmqpNewsItem.I18nContent content = SoltenorHelper.getLocalizedNewsContent(source);
        if (content != null && content.content != null) {
            item.authorName = content.content;
        }
        if (item.authorName == null) {
            item.authorName = MessageStatusReader.readContent(cursor);
        }
        item.createdAt = MessageStatusReader.readMsgTime(cursor);
        item.commentCount = MessageStatusReader.readServerMessageType(cursor);
        item.sourceName = DateTimeUtils.formatDate(item.createdAt, DateFormats.formatDateTimeLong());
        item.newsId = MessageStatusReader.readChatId(cursor);
        item.viewType = viewType;
        item.likeCount = MessageStatusReader.readCommentCount(cursor);
        item.updatedAt = MessageStatusReader.readThreadStart(cursor);
        item.readAt = MessageStatusReader.readThreadEnd(cursor);
        item.top = MessageStatusReader.readReadByUser(cursor) == 1;
        item.category = MessageStatusReader.readShouldDisplayResult(cursor);
        item.longitude = MessageStatusReader.readStartTime(cursor);
        item.latitude = MessageStatusReader.readEndTime(cursor);
        String json = MessageStatusReader.readEmojiCountsJson(cursor);
        try {
            // A parse failure is logged and replaced with an empty map.
            item.reactionCounts = mapper.readValue(json, new TypeReference<HashMap<String, Integer>>() {});
        } catch (IOException e) {
            CommonLogger.logException(e);
            item.reactionCounts = new HashMap<>();
        }

        // use highlight image for card, otherwise the first of the preview image ids
        String newsImageId = MessageStatusReader.readMsgPreviewImageIds(cursor)
                                                .split(",")[0];
        String highlightId = MessageStatusReader.readPreviewImageH(cursor);
        // A non-empty highlight id wins over the first preview id; for example, preview ids
        // "a1,b2" with no highlight give "a1".
        newsImageId = TextUtils.isEmpty(highlightId) ? newsImageId : highlightId;
        if (!TextUtils.isEmpty(newsImageId)) {
            // The card is upgraded from CARD only when it has an image id.
            item.viewType = NewsAdapter.ViewType.CARD_WITH_ATTACH_IMAGE;
        }
        // Stored so that loadNews can spot the attachment row matching the card image.
        item.publishTime = newsImageId;
        String imageUrl = ApiHelper.buildUrl(newsImageId, true);
        item.url = imageUrl;

        // find oldest time
        trackOldest(item.createdAt);
    }

    /**
     * Only the id, general type, width and height come from the row; the URL is left empty and the
     * size is 0.
     */
    private void bindNewsAttachment(final String attachmentId, final NewsItem.NewsMediaItem mediaItem) {
        mediaItem.name = attachmentId;
        mediaItem.type = Attachment.getGeneralType(MessageStatusReader.readAttachmentContentType(cursor));
        mediaItem.url = "";
        mediaItem.sizeBytes = 0;
        mediaItem.width = MessageStatusReader.readAttachmentWidth(cursor);
        mediaItem.height = MessageStatusReader.readAttachmentHeight(cursor);
    }

    private void trackOldest(final long currentTime) {
        // -1 means unset, so the first time is always taken; for example, times 500, 300 and 400
        // leave 300.
        if (currentTime < oldestTime || oldestTime == -1) {
            oldestTime = currentTime;
        }
    }

    @Override
    protected void onPostExecute(final Void aVoid) {
        deliverResult(aVoid);
    }

    /**
     * Runs on the main thread; skipped when loadNews cleared the listener after an exception.
     */
    protected void deliverResult(final Void aVoid) {
        super.onPostExecute(aVoid);
        if (listener != null) {
            listener.onNewsLoaded(items, oldestTime);
        }
    }

    /**
     * Receives all cards plus the smallest creation time, or -1 when there were none.
     */
    public interface NewsLoadCallback {
        void onNewsLoaded(ArrayList<NewsItem> items, long oldestTime);
    }
}
