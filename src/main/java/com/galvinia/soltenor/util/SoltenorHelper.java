/*
 * Collects static helpers for the news and chat screens. They queue outgoing text, image, video
 * and emoji-reaction jobs on the app's shared JobManager, and build Intents that open the news and
 * vote detail activities. They also mark messages read or important dialogs shown through the
 * content resolver, and parse per-language news JSON. Each text, image and video helper passes the
 * community id both to the job constructor and as the comment parent, then returns right after
 * queuing, so callers learn nothing about delivery. The only shared state is the static current
 * vote, which holds whatever was last set until it is replaced.
 */
package com.galvinia.soltenor.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.rabbitcommunicationscore.model.AmqpNewsItem;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.NewsDetailActivity;
import com.galvinia.soltenor.activity.VoteDetailActivity;
import com.galvinia.soltenor.activity.VoteDetailV2Activity;
import com.galvinia.soltenor.api.model.VoteResponseV2;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.NamedTimestamp;
import com.galvinia.soltenor.event.TimedText;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.event.TopicRecord;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.NewsUiHook;
import com.galvinia.soltenor.job.CancelEmojiJob;
import com.galvinia.soltenor.job.SendEmojiJob;
import com.galvinia.soltenor.job.SendImageMsgJob;
import com.galvinia.soltenor.job.SendMsgJob;
import com.galvinia.soltenor.job.SendVideoMsgJob;
import com.galvinia.soltenor.job.SetReadMessageJob;
import com.galvinia.soltenor.loaderQuery.MessageQueries;
import com.hkgcommunity.R;
import com.path.android.jobqueue.JobManager;

public class SoltenorHelper {

    /**
     * Parses the JSON text into I18nItems and returns the entry for the first language
     * LanguageHelper reports, checked in this order: English, Traditional Chinese, Simplified
     * Chinese, Japanese, Spanish. Null or empty text, any exception from the mapper, an unmatched
     * language, or a null field for the matched language all yield null, so callers must handle
     * null.
     */
    public static AmqpNewsItem.I18nContent getLocalizedNewsContent(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            AmqpNewsItem.I18nItems items = JsonMapperUtils.createMapper().readValue(text, AmqpNewsItem.I18nItems.class);
            if (LanguageHelper.isEnglish()) {
                return items.en;
            }
            else if (LanguageHelper.isTraditionalChinese()) {
                return items.zh_hant;
            }
            else if (LanguageHelper.isSimplifiedChinese()) {
                return items.zh_hans;
            }
            else if (LanguageHelper.isJapanese()) {
                return items.ja;
            }
            else if (LanguageHelper.isSpanish()) {
                return items.es;
            }
        }
        catch (Exception e) {
            return null;
        }
        // Reached when no language check matches; the parsed items are discarded.
        return null;
    }

    /**
     * Builds a String from a Unicode code point; code points above 65535 need two UTF-16 chars,
     * which Character.toChars produces as a surrogate pair.
     */
    private static String codePointToString(int codepoint) {

        if (Character.charCount(codepoint) == 1) {
            return String.valueOf(codepoint);
        }
        return new String(Character.toChars(codepoint));
    }

    public static String getThumbsUpEmoji() {
        // 128077 is above 65535, so charCount returns 2 and codePointToString takes the toChars
        // branch, giving a two-char string.
        return codePointToString(128077); // thumbs up
    }

    /**
     * Queues a background job for the thumbs-up reaction on the given message: true adds it with
     * SendEmojiJob, false removes it with CancelEmojiJob, and both jobs receive the same emoji
     * string.
     */
    public static void sendEmojiReaction(String msgUuid, boolean log) {
        String sendEmoji = getThumbsUpEmoji();

        if (log) {
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new SendEmojiJob(msgUuid, sendEmoji));
        }
        else {
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new CancelEmojiJob(msgUuid, sendEmoji));
        }
    }

    /**
     * Returns false when both bounds are 0. Otherwise it returns true only if now is outside
     * [endDate, startDate) and startDate is greater than DateTimeUtils.toMillisDouble(-999).
     * Example, with that value below 200: endDate 100, startDate 200 and now 150 give inRange true
     * and a false result, while now 250 gives inRange false and a true result.
     */
    public static boolean isInTimeRange(long endDate, long startDate) {
        if ((endDate == 0) && (startDate == 0)) {
            return false;
        }
        long nowTime = System.currentTimeMillis();
        // Half-open range: now equal to endDate counts as inside, now equal to startDate does not.
        boolean inRange = (endDate <= nowTime) && (nowTime < startDate);
        boolean expired = startDate <= DateTimeUtils.toMillisDouble(-999);
        return !expired && !inRange;
    }

    /**
     * Uses setCommentParent, whereas the image and video helpers call setCommentParentId; both
     * receive the community id.
     */
    public static void sendTextMessage(String communityId, String text) {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new SendMsgJob(communityId, false, false)
                        .setCommentParent(communityId)
                        .setMessage(text));
    }

    /**
     * Sends one image whose path or URI is the record's key and whose caption is its title.
     */
    public static void sendImageMessage(String communityId, TopicRecord m, long watermarkDisplayTime) {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new SendImageMsgJob(communityId, false, false)
                        .setCommentParentId(communityId)
                        .setPathOrUri(m.key)
                        .setWatermarkDisplayTime(watermarkDisplayTime)
                        .setImageCaption(m.title)
        );
    }

    /**
     * Same job as sendImageMessage, with path and caption given directly; dateTime becomes the
     * watermark display time.
     */
    public static void sendImageMessageWithCaption(String communityId, String path, String caption, long dateTime) {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new SendImageMsgJob(communityId, false, false)
                        .setCommentParentId(communityId)
                        .setPathOrUri(path)
                        .setWatermarkDisplayTime(dateTime)
                        .setImageCaption(caption)
        );
    }

    /**
     * The item's name goes to chatIdExists and its timestamp becomes the duration.
     */
    public static void sendVideoMessageFromItem(String communityId, NamedTimestamp m) {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new SendVideoMsgJob(communityId, false, false)
                        .setCommentParentId(communityId)
                        .chatIdExists(m.name)
                        .setDuration(m.timestamp)
        );
    }

    /**
     * Like sendVideoMessageFromItem, but the path and duration are passed in directly.
     */
    public static void sendVideoMessageByUri(String communityId, String path, int duration) {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new SendVideoMsgJob(communityId, false, false)
                        .setCommentParentId(communityId)
                        .chatIdExists(path)
                        .setDuration(duration)
        );
    }

    /**
     * Queues one SendImageMsgJob per entry in draft.items, all sharing the draft title as caption
     * and the same watermark time. items takes precedence: a non-null but empty list queues
     * nothing and draft.url is ignored. Only when items is null is a single job queued for a
     * non-empty url. A null draft throws NullPointerException.
     */
    public static void sendImagesMessage(String communityId, TopicDraft draft, long watermarkDisplayTime) {
        JobManager jobManager = SoltenorApp.getInstance().getOrCreateJobManager();
        if (draft.items != null) {
            for (String imageIdx : draft.items) {
                Uri imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageIdx);
                jobManager.addJobInBackground(new SendImageMsgJob(communityId, false, false)
                        .setCommentParentId(communityId)
                        .setPathOrUri(imageUri.toString())
                        .setWatermarkDisplayTime(watermarkDisplayTime)
                        .setImageCaption(draft.title)
                );
            }
        }
        else if (!TextUtils.isEmpty(draft.url)) {
            jobManager.addJobInBackground(new SendImageMsgJob(communityId, false, false)
                    .setCommentParentId(communityId)
                    .setPathOrUri(draft.url)
                    .setWatermarkDisplayTime(watermarkDisplayTime)
                    .setImageCaption(draft.title)
            );
        }
    }


    /**
     * timedText.text is appended to the external video content URI the same way image ids are in
     * sendImagesMessage, and timedText.timestamp becomes the duration.
     */
    public static void sendVideoMessage(String communityId, TimedText timedText) {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(
                new SendVideoMsgJob(communityId, false, false)
                        .setCommentParentId(communityId)
                        .chatIdExists(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, timedText.text).toString())
                        .setDuration(timedText.timestamp)
        );
    }



    /**
     * Opens a news item with no target comment, no reply and nothing to share.
     */
    public static void openNewsDetail(Context context, boolean isFromPush, boolean autoScrollToBottom, boolean showCommentBox, String msgId, boolean forceDisableEmojiComment) {
        openNewsDetailAtComment(context, isFromPush, autoScrollToBottom, showCommentBox, msgId, forceDisableEmojiComment, null, null);
    }

    /**
     * Passes -1 and nulls for the three share arguments, so nothing is shared.
     */
    public static void openNewsDetailAtComment(Context context, boolean isFromPush, boolean autoScrollToBottom, boolean showCommentBox, String msgId, boolean forceDisableEmojiComment, String commentId, String replyToCommentId) {
        openNewsDetailFull(context, isFromPush, autoScrollToBottom, showCommentBox, msgId, forceDisableEmojiComment, commentId, replyToCommentId, -1, null, null);
    }

    /**
     * Opens the news detail screen, passing along optional share data.
     * @param shareType -1 when nothing is shared
     * @param shareText the text to share
     * @param shareMediaUri optional media URI to share
     */
    public static void openNewsDetailFull(Context context, boolean isFromPush, boolean autoScrollToBottom, boolean showCommentBox, String msgId, boolean forceDisableEmojiComment, String commentId, String replyToCommentId, int shareType, String shareText, android.net.Uri shareMediaUri) {
        Intent refreshIntent = new Intent(context, NewsDetailActivity.class);
        refreshIntent.putExtra("EXTRA_NEWS_MESSAGE_ID", msgId);
        refreshIntent.putExtra("EXTRA_SCROLL_TO_COMMENT", autoScrollToBottom);
        refreshIntent.putExtra("EXTRA_FOCUS_COMMENT_BOX", showCommentBox);
        refreshIntent.putExtra("EXTRA_IS_FORCE_DISABLE_EMOJI_COMMENT", forceDisableEmojiComment);
        refreshIntent.putExtra("EXTRA_JUMP_TO_COMMENT_ID", commentId);
        refreshIntent.putExtra("EXTRA_JUMP_TO_REPLY_ID", replyToCommentId);
        refreshIntent.putExtra("EXTRA_SHARE_TYPE", shareType);
        refreshIntent.putExtra("EXTRA_SHARE_TEXT", shareText);
        refreshIntent.putExtra("EXTRA_SHARE_MEDIA_URI", shareMediaUri);
        // Screens opened from a push also get EXTRA_DIRECT_VIEW_IMAGE and start without a
        // transition animation.
        if (isFromPush) {
            refreshIntent.putExtra("EXTRA_DIRECT_VIEW_IMAGE", true);
            refreshIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        // No FLAG_ACTIVITY_NEW_TASK is added, so the caller's context must be one that can start
        // an activity directly.
        context.startActivity(refreshIntent);
    }

    /**
     * Sets only the message id and the emoji-comment flag; the scroll, focus, jump and share
     * extras that openNewsDetailFull always puts are left out.
     */
    public static void openNewsDetailForMessage(Context context, String messageId, boolean isForceDisableComment) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("EXTRA_NEWS_MESSAGE_ID", messageId);
        intent.putExtra("EXTRA_IS_FORCE_DISABLE_EMOJI_COMMENT", isForceDisableComment);

        context.startActivity(intent);
    }

    /**
     * Marks one message read locally. Only if that changed a row does it queue a SetReadMessageJob
     * for the first comma-separated sender id and notify observers of the news attachment URI.
     * Because the update filters on READ_BY_USER = 0, a second call for the same message updates 0
     * rows and does nothing more.
     */
    public static void markMessageRead(Context ctx, String msgId, String senderId) {
        if (TextUtils.isEmpty(msgId) || TextUtils.isEmpty(senderId) || ctx == null) return;

        // Example: "u1,u2" gives ["u1","u2"] and only u1 is used; "," gives an empty array because
        // String.split drops trailing empty strings, which is why the length is checked below.
        String[] users = senderId.split(",");

        ContentValues values = new ContentValues();
        values.put(SoltenorContent.Message.Columns.READ_BY_USER.getName(), 1);
        int updatedCount = ctx.getContentResolver().update(
                SoltenorContent.Message.MESSAGE_URI,
                values,
                SoltenorContent.Message.Columns.ID.getName() + " = ? and " + SoltenorContent.Message.Columns.READ_BY_USER.getName()+" = 0",
                new String[]{msgId}
        );
        if (updatedCount > 0) {
            if(users.length > 0){
                String userId = users[0];
                // addJob is used here rather than addJobInBackground, so the job is added on the
                // calling thread.
                SoltenorApp.getInstance().getOrCreateJobManager().addJob(new SetReadMessageJob(msgId, userId));
            }
            // The notification is sent even when no sender id could be taken from the list.
            ctx.getContentResolver().notifyChange(CustomSoltenorProvider.ProviderUris.newsMessageAttachmentUri, null);
        }
    }

    /**
     * Example: category "sports" gives "news.category.sports.advertisement"; a null category
     * becomes the text "null" inside the tag.
     */
    public static String getAdvertisementTag(String category) {
        return "news.category."+category+".advertisement";
    }

    /**
     * Flags every message matching the shared type-and-expiry filter with IMPORTANT_LEVEL 1 as
     * having shown its dialog. MessageQueries.buildArgs must supply one argument per placeholder
     * in typeAndExpiryFilter, since no placeholders are added here.
     */
    public static void markImportantDialogShown() {
        ContentValues values = new ContentValues();
        values.put(SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getName(), 1);

        SoltenorApp.getInstance().getContentResolver().update(SoltenorContent.Message.MESSAGE_URI,
                values, MessageQueries.typeAndExpiryFilter + " AND " + SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getName() + " = 1",
                MessageQueries.buildArgs());
    }

    /**
     * Same update as markImportantDialogShown, but for messages with IS_IMPORTANT 1 and
     * IMPORTANT_LEVEL 0, so the two methods touch different level values.
     */
    public static void markLowImportanceDialogShown() {
        ContentValues values = new ContentValues();
        values.put(SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getName(), 1);

        SoltenorApp.getInstance().getContentResolver().update(SoltenorContent.Message.MESSAGE_URI,
                values, MessageQueries.typeAndExpiryFilter + " AND " + SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + " = 1 AND " + SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getName() + " = 0",
                MessageQueries.buildArgs());
    }

    /**
     * Zeroes the page margins except 2px at the top; wrapHtmlWithStyle prepends it and
     * stripHtmlStyle removes it by exact text match.
     */
    private static final String HTML_STYLE = "<style type=\"text/css\">html,body{margin-left: 0px;margin-right: 0px;margin-bottom: 0px;margin-top: 2px;padding: 0px;}</style>";

    public static String wrapHtmlWithStyle(String html) {
        String result = HTML_STYLE + html;
        return result;
    }

    /**
     * Removes every occurrence of the exact HTML_STYLE text, so
     * stripHtmlStyle(wrapHtmlWithStyle(x)) returns x unless x itself contains that text; null html
     * throws NullPointerException.
     */
    public static String stripHtmlStyle(String html) {
        return html.replace(HTML_STYLE, "");
    }

    /**
     * Process-wide holder for one vote, shared by every caller; null until setCurrentVote runs,
     * and replaced on each call.
     */
    private static VoteResponseV2 currentVote;

    public static void setCurrentVote(VoteResponseV2 vote) {
        currentVote = vote;
    }

    public static VoteResponseV2 getCurrentVote() {
        return currentVote;
    }


    /**
     * percent picks the plural form of the resource; choice and percent then fill its format
     * arguments in that order.
     */
    public static String getVotePercentText(Context context, int percent, float choice) {
        return context.getResources().getQuantityString(R.plurals.vote_detail_v2_vote_percent_count, percent, choice, percent);
    }

    /**
     * Opens the vote detail screen, choosing VoteDetailActivity or VoteDetailV2Activity
     * depending on the news UI hook.
     */
    public static void openVoteDetail(Context context, boolean isFromPush, String msgId, String msgVoteId) {
        // The registry result is cast to NewsUiHook, so the hook registered under "NEWS_UI" must
        // be of that type. A multi-choice hook opens VoteDetailActivity; any other opens
        // VoteDetailV2Activity.
        NewsUiHook hook = (NewsUiHook) HookRegistry.createHook("NEWS_UI");
        if (hook.isMultiChoice()) {
            startVoteDetailActivity(context, isFromPush, msgId, msgVoteId);
        } else {
            startVoteDetailV2Activity(context, isFromPush, msgId, msgVoteId);
        }
    }

    /**
     * Both vote screens receive the same three extras, and the push flag is passed as
     * EXTRA_RESULT_MODE.
     */
    private static void startVoteDetailActivity(Context context, boolean isFromPush, String msgId, String msgVoteId) {
        Intent refreshIntent = new Intent(context, VoteDetailActivity.class);
        refreshIntent.putExtra("EXTRA_VOTE_MESSAGE_ID", msgId);
        refreshIntent.putExtra("EXTRA_VOTE_ID", msgVoteId);
        refreshIntent.putExtra("EXTRA_RESULT_MODE", isFromPush);
        context.startActivity(refreshIntent);
    }

    /**
     * Mirrors startVoteDetailActivity except for the target activity class.
     */
    private static void startVoteDetailV2Activity(Context context, boolean isFromPush, String msgId, String msgVoteId) {
        Intent refreshIntent = new Intent(context, VoteDetailV2Activity.class);
        refreshIntent.putExtra("EXTRA_VOTE_MESSAGE_ID", msgId);
        refreshIntent.putExtra("EXTRA_VOTE_ID", msgVoteId);
        refreshIntent.putExtra("EXTRA_RESULT_MODE", isFromPush);
        context.startActivity(refreshIntent);
    }
}
