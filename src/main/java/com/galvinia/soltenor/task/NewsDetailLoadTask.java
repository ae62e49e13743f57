/*
 * Reads the rows for one news message on a background thread and builds a NewsDetailInfo for the
 * detail screen. Message-level fields, such as dates, chat ids, localized text with fallbacks to
 * raw columns, and emoji counts, are read from the first row only. Every row contributes its
 * attachment, which is sorted into images or other attachments. Images are then ordered by the
 * preview id list and turned into URLs. The listener receives the result in onPostExecute. The
 * result may be null or partly filled when the cursor is empty or a read fails, and the cursor is
 * left open.
 */
package com.galvinia.soltenor.task;

import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.rabbitcommunicationscore.model.AmqpNewsItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.fragment.NewsDetailFragment;
import com.galvinia.soltenor.loaderQuery.cursor.MessageDetailReader;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SoltenorHelper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Reads news rows from the local message cursor and builds the detail UI model.
 * Also decodes attachment metadata, emoji counts, localized content, and preview image positions.
 */
public class NewsDetailLoadTask extends AsyncTask<Void, Void, Void> {

    /**
     * Stays null until the first row is read, so the listener gets null for a null or empty
     * cursor.
     */
    private NewsDetailFragment.NewsDetailInfo detail;
    private Cursor cursor = null;
    private OnDetailLoadedListener listener;

    public NewsDetailLoadTask(Cursor cursor, OnDetailLoadedListener l) {

        this.cursor = cursor;
        this.listener = l;

    }

    @Override
    protected Void doInBackground(Void... params) {
        try {

            if (cursor == null || cursor.getCount() == 0) {
                return null;
            }

            ArrayList<String> imgIds = new ArrayList<>();
            ArrayList<String> attachmentIds = new ArrayList<>();
            ArrayList<Integer> attachmentTypes = new ArrayList<>();
            // The comma-separated preview image ids from the first row; they drive both the cover
            // image and the final image order.
            String sourceImgIds = null;
            String attachmentId;
            int attachmentContentType;
            ObjectMapper mapper = JsonMapperUtils.createMapper();
            cursor.moveToFirst();
            do {

                // Runs on the first row only; later rows contribute only their attachment columns.
                if (detail == null) {

                    detail = new NewsDetailFragment.NewsDetailInfo();
                    detail.subject = MessageDetailReader.readShareUrl(cursor);
                    detail.shareable = MessageDetailReader.readSharable(cursor) == 1;

                    // Date time label
                    long timestamp = MessageDetailReader.readMsgTime(cursor);
                    detail.dateText = DateTimeUtils.formatDate(timestamp, DateFormats.formatDateTimeLong());

                    // Chat groups and source info
                    detail.chatIds = MessageDetailReader.readChatId(cursor);
                    detail.commentTargetId = MessageDetailReader.readMessageId(cursor);
                    detail.commentCount = MessageDetailReader.readCommentCount(cursor);
                    detail.messageType = MessageDetailReader.readServerMessageType(cursor);

                    sourceImgIds = MessageDetailReader.readMsgPreviewImageIds(cursor);
                    if (sourceImgIds != null) {
                        String[] ids = sourceImgIds.split(",");
                        // The first preview id becomes the cover. Example: a,b makes a the cover,
                        // and the row whose attachment id is a later supplies the image size.
                        detail.extra = ids[0];
                        detail.coverImageUrl = ApiHelper.buildUrl(detail.extra, true);
                    }
                    detail.startTime = MessageDetailReader.readThreadStart(cursor);
                    detail.endTime = MessageDetailReader.readThreadEnd(cursor);

                    // News title
                    String i18nJson = MessageDetailReader.readI18nJson(cursor);
                    AmqpNewsItem.I18nContent i18nContent = SoltenorHelper.getLocalizedNewsContent(i18nJson);
                    // Localized values take precedence. When the localized detail or title is
                    // missing, the reply fields fall back to the title found so far.
                    if (i18nContent != null) {
                        if (i18nContent.content != null) {
                            detail.title = i18nContent.content;
                        }

                        if (i18nContent.html_content != null) {
                            detail.contentHtml = i18nContent.html_content;
                        }

                        if (i18nContent.detail != null) {
                            detail.replyContentHtml = i18nContent.detail;
                        } else {
                            detail.replyContentHtml = detail.title;
                        }

                        if (i18nContent.title != null) {
                            detail.replyTitle = i18nContent.title;
                        } else {
                            detail.replyTitle = detail.title;
                        }
                    }

                    // Raw columns fill any field that the localized content left null, including
                    // every field when no localized content was found.
                    if (detail.title == null) {
                        detail.title = MessageDetailReader.readContent(cursor);
                    }

                    if (detail.contentHtml == null) {
                        detail.contentHtml = MessageDetailReader.readHtmlContent(cursor);
                    }

                    if (detail.replyContentHtml == null) {
                        detail.replyContentHtml = MessageDetailReader.readDetail(cursor);
                        // An empty raw detail also falls back to the title, so the reply text is
                        // empty only if the title is too.
                        if (TextUtils.isEmpty(detail.replyContentHtml)) {
                            detail.replyContentHtml = detail.title;
                        }
                    }

                    if (detail.replyTitle == null) {
                        detail.replyTitle = MessageDetailReader.readTitle(cursor);
                        if (TextUtils.isEmpty(detail.replyTitle)) {
                            detail.replyTitle = detail.title;
                        }
                    }

                    String emojiCountsJson = MessageDetailReader.readEmojiCountsJson(cursor);
                    try {
                        // Malformed JSON, reported as IOException, yields an empty count map
                        // instead of aborting the whole load.
                        detail.emojiCounts = mapper.readValue(emojiCountsJson,
                                new TypeReference<HashMap<String, Integer>>() {
                                });
                    } catch (IOException e) {
                        CommonLogger.logException(e);
                        detail.emojiCounts = new HashMap<>();
                    }
                }

                attachmentId = MessageDetailReader.readAttachmentId(cursor);
                String contentType = MessageDetailReader.readAttachmentContentType(cursor);
                attachmentContentType = Attachment.getGeneralType(contentType);

                // Rows without an attachment id only carry message data and add nothing here.
                if (!TextUtils.isEmpty(attachmentId)) {
                    // type 1: image attachment
                    if (attachmentContentType == 1) {
                        imgIds.add(attachmentId);
                        // width & height
                        if (attachmentId.equals(detail.extra)) {
                            detail.imageWidth = MessageDetailReader.readAttachmentWidth(cursor);
                            detail.imageHeight = MessageDetailReader.readAttachmentHeight(cursor);
                        }
                    } else {
                        // attachmentTypes and attachmentIds are filled together, so the same index
                        // refers to the same attachment.
                        attachmentTypes.add(attachmentContentType);
                        attachmentIds.add(attachmentId);
                    }
                }
            } while (cursor.moveToNext());

            // Images are reordered and turned into URLs only when preview ids exist; otherwise
            // imageUrls receives the raw attachment ids in row order.
            if (!imgIds.isEmpty() && sourceImgIds != null) {
                // image positions
                List<String> imgIdsSource = new ArrayList<>(Arrays.asList(sourceImgIds.split(",")));
                // Collections.sort is stable, so ids missing from the preview list keep their row
                // order at the end. Example: preview c,a with rows a,b,c sorts to c,a,b.
                Collections.sort(imgIds, (lhs, rhs) -> indexOf(imgIdsSource, lhs, rhs));
                ArrayList<String> urls = new ArrayList<>();
                for (String id : imgIds) {
                    String imgUrl = ApiHelper.buildUrl(id, true);
                    urls.add(imgUrl);
                }
                imgIds.clear();
                imgIds.addAll(urls);
            }

            detail.imageUrls.addAll(imgIds);
            detail.attachmentUrls.addAll(attachmentIds);
            detail.attachmentTypes.addAll(attachmentTypes);

        } catch (Exception e) {
            // Errors are logged and the listener still gets whatever detail was built before the
            // failure.
            CommonLogger.logException(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (listener != null) {
            listener.onPostExecute(detail);
        }

    }

    /**
     * Comparator over preview positions. When both ids are listed it returns the difference of
     * their positions, e.g. list a,b,c with lhs c and rhs a gives 2, so c sorts after a. When only
     * one is listed, the listed one sorts first. When neither is listed they compare equal.
     */
    private static int indexOf(List<String> list, String lhs, String rhs) {
        int lIndex = list.indexOf(lhs);
        int rIndex = list.indexOf(rhs);
        if (lIndex == -1 && rIndex == -1) {
            return 0;
        }

        if (lIndex == -1) {
            return 1;
        }

        if (rIndex == -1) {
            return -1;
        }

        return lIndex - rIndex;
    }

    public interface OnDetailLoadedListener {

        /**
         * The detail argument may be null when the cursor was null or empty.
         */
        void onPostExecute(NewsDetailFragment.NewsDetailInfo detail);
    }
}
