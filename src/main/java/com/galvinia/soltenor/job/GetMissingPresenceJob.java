/*
 * Fills in presence data for a chat that is not yet known locally, then refreshes the drawer
 * unread badge. A chat counts as known when its id is in a static LRU cache or matches a contact
 * row; otherwise its presence is fetched and stored, and if the first entry has t equal to 2, the
 * presence of its other member is fetched by account id as well. Chats whose fetch returned data
 * join the cache, so later jobs for them return at once.
 */
package com.galvinia.soltenor.job;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.io.PresenceHandler;
import com.galvinia.soltenor.api.model.Presence;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.service.ReadCountService;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.BadgeCountHelper;
import com.path.android.jobqueue.Params;

import java.util.List;

import retrofit.RetrofitError;

public class GetMissingPresenceJob extends BaseJob {
    private static final long serialVersionUID = 2231126667324827455L;

    /**
     * Acts as a set of up to 100 chat ids shared by every instance in the process; values are
     * always empty strings. Being static, it is not saved with persisted jobs and starts empty
     * after a restart.
     */
    private static LruCache<String, String> chatCache = new LruCache<>(100);

    private String mChatId;

    public GetMissingPresenceJob(String chatId) {
        super(new Params(1000).requireNetwork().persist().groupBy("GetMissingPresenceJob"));
        mChatId = chatId;
    }

    private static boolean isChatCached(String chatId) {
        if (chatCache.get(chatId) != null)
            return true;

        return false;
    }

    private static void cacheChat(String chatId) {
        chatCache.put(chatId, "");
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetMissingPresenceJob onRun");

        if (isChatCached(mChatId))
            return;

        String token = SessionManager.getInstance().getActiveSessionToken();

        // A missing token logs a warning and ends the run without throwing, so there is no rerun
        // and no badge refresh.
        if (TextUtils.isEmpty(token)) {
            CommonLogger.logWarn("access token not exist for getting presence job");
            return;
        }

        if (TextUtils.isEmpty(mChatId))
            return;

        if (isChatKnown(mChatId)) {
            // skip if the chat is already cached or stored in contacts
            return;
        }

        List<Presence> response = fetchPresence(token, "", mChatId);

        // Nothing is cached when the reply is null or empty, so a later job for this chat asks
        // again.
        if (response != null && !response.isEmpty()) {
            savePresences(response);

            Presence presence = response.get(0);

            if (presence.t == 2) {
                String requestAccount = findOtherMember(presence, SessionManager.getInstance().getActiveAccountId());

                response = fetchPresence(token, requestAccount, "");
                if (response != null && !response.isEmpty()) {
                    savePresences(response);
                }
            }

            cacheChat(mChatId);
        }

        // Reached after any fetch, including one that returned no presence.
        refreshDrawerBadge();
    }

    private boolean isChatKnown(String chatId) {
        if (isChatCached(chatId))
            return true;
        Cursor c = null;
        try {
            c = SoltenorApp.getInstance().getContentResolver().query(SoltenorContent.Contacts.CONTACTS_URI, new String[]{SoltenorContent.Contacts.Columns.ID.getName()}, SoltenorContent.Contacts.Columns.CHAT_ID.getName() + " = ?", new String[]{chatId}, null);
            // A matching contact also enters the cache, so the next job for this chat skips this
            // query.
            if (c != null && c.getCount() > 0) {
                cacheChat(chatId);
                return true;
            }
        }
        finally {
            if (c != null)
                c.close();
        }
        return false;
    }

    private void savePresences(List<Presence> presence) {
        // Storage errors are logged and swallowed, so the chat is still cached and the badge
        // refreshed.
        try {
            new PresenceHandler(SoltenorApp.getInstance()).applyData(presence);
        }
        catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private List<Presence> fetchPresence(String token, String accountId, String chatId) {
        return SoltenorApp.getInstance().getSoltenorApi().getPresence(token, accountId, chatId, ApiHelper.getAppInstallId());
    }

    /**
     * Returns the first member whose id differs from currentAccountId; null when members is null,
     * empty or holds only that id.
     */
    private String findOtherMember(Presence presence, String currentAccountId) {
        if (presence.members == null || presence.members.isEmpty())
            return null;

        for (String member : presence.members) {
            if (!member.equals(currentAccountId))
                return member;
        }

        return null;
    }

    private void refreshDrawerBadge() {
        Cursor c = SoltenorApp.getInstance().getContentResolver().query(ReadCountService.getUnreadUri(), ReadCountService.getUnreadProjection(),
                ReadCountService.getUnreadSelection(), ReadCountService.getUnreadSelectionArgs(), null);
        int totalUnread = 0;
        if (c != null) {
            // The unread total is the first column of the first row, or 0 when the cursor is null
            // or empty.
            if (c.moveToFirst()) {
                totalUnread = c.getInt(0);
            }
            c.close();
        }

        BadgeCountHelper.updateDrawerBadge(totalUnread);
    }

    @Override
    public void onAddedWork() {
        CommonLogger.logInfo("GetMissingPresenceJob onJobAdded");
    }

    @Override
    protected void onCancelWork() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A 404 never reruns. Otherwise a rerun needs the base rule and a stored last-login-failed
        // value other than "true"; parseBoolean reads null and any other text as false.
        if (throwable instanceof RetrofitError && ApiHelper.hasHttpStatus((RetrofitError) throwable, 404)) {
            return false;
        }
        return !Boolean.parseBoolean(SoltenorApp.getInstance().getAppPref().getString("LAST_LOGIN_ATTEMPT_FAILED")) && super.shouldReRunOnThrowable(throwable);
    }
}
