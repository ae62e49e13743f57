/*
 * Keeps the signed-in session state. The active account id, login state, auth method choices and
 * flags live in app preferences, while per-account username, password, app password and session
 * token live in the UserAccount content provider table. Small in-memory caches hold the account
 * id, username, token and roster flag. Two timers share one Handler: an inactivity timer restarted
 * on each foreground activity, and an offline timer measured from the last online time; whichever
 * fires calls app.handleSessionTimeout and cancels the other. initialize must run before
 * getInstance, which otherwise throws.
 */
package com.galvinia.soltenor.util;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.AuthMethodsResponse;
import com.galvinia.soltenor.api.model.PreferAuthMethod;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

public class SessionManager {
    private static final String LOG_TAG = SessionManager.class.getSimpleName() + ": ";

    private SoltenorApp app;
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that runs
     * initialize, and every timer runnable runs on that thread.
     */
    private Handler handler = new Handler();
    private AppPref prefs;
    /**
     * An empty value means not cached; the setters reset these so that the next getter reads the
     * table again.
     */
    private String sessionTokenCache = "";
    private String usernameCache = "";
    private String activeAccountId;
    private String rosterRequestedCache;
    /**
     * This stays far in the future until lastActiveUpdater schedules a real expiry, so
     * isSessionTimedOut reports false before then.
     */
    private long sessionExpiryTime = 4100630400000L; // far-future default until an expiry is scheduled

    private static SessionManager instance;

    private SessionManager(SoltenorApp app) {
        this.app = app;
        prefs = app.getAppPref();
    }

    public static void initialize(SoltenorApp app) {
        instance = new SessionManager(app);
    }

    public static void destroy() {
        // Pending timers are removed before the instance is dropped, so no runnable fires on the
        // discarded instance.
        instance.cancelScheduledTasks();
        instance = null;
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(LOG_TAG + "class is not initialized!");
        }
        return instance;
    }

    public List<AuthMethodsResponse> getAvailableAuthMethods() {
        try {
            // Any exception while reading or parsing is logged and returns null, so callers must
            // handle null.
            return JsonMapperUtils.createMapper().readValue(prefs.getValue("AVAILABLE_AUTH_METHODS"), new TypeReference<List<AuthMethodsResponse>>() { });
        } catch (Exception e) {
            CommonLogger.logException(e);
            return null;
        }
    }

    public void setAvailableAuthMethods(List<AuthMethodsResponse> availableAuthMethods) {
        prefs.setValue("AVAILABLE_AUTH_METHODS", JsonMapperUtils.toJson(availableAuthMethods));
    }

    public PreferAuthMethod getPreferAuthMethod() {
        try {
            return JsonMapperUtils.createMapper().readValue(prefs.getValue("PREFER_AUTH_METHOD"), PreferAuthMethod.class);
        } catch (Exception e) {
            CommonLogger.logException(e);
            return null;
        }
    }

    public void setPreferAuthMethod(PreferAuthMethod preferAuthMethod) {
        prefs.setValue("PREFER_AUTH_METHOD", JsonMapperUtils.toJson(preferAuthMethod));
    }

    public void cancelScheduledTasks() {
        handler.removeCallbacks(lastActiveUpdater);
        handler.removeCallbacks(sessionTimeoutTask);
        handler.removeCallbacks(offlineTimeoutTask);
    }

    public String getActiveAccountId() {
        if (TextUtils.isEmpty(activeAccountId)) {
            try {
                // An empty result is read again on every call; only a non-empty id stays cached.
                activeAccountId = prefs.getValue("ACTIVE_ACCOUNT_ID");
                return activeAccountId;
            } catch (Exception e) {
                CommonLogger.logException(e);
                // The error marker is returned but not cached, and hasActiveAccount treats it as
                // no account.
                return "ACTIVE_ACC_ERR";
            }
        }
        return activeAccountId;
    }

    public boolean hasActiveAccount() {
        String accountId = getActiveAccountId();
        return !(TextUtils.isEmpty(accountId) || accountId.equals("ACTIVE_ACC_ERR"));
    }

    public void setActiveAccountId(String accountId) {
        CommonLogger.logInfo(LOG_TAG + "set active account id: " + accountId);
        prefs.setValue("ACTIVE_ACCOUNT_ID", accountId);
        activeAccountId = accountId;
        // Clearing the caches makes the next getActiveSessionToken and getActiveUsername query the
        // new account's row.
        sessionTokenCache = "";
        usernameCache = "";
    }

    public void setLoginState(boolean isLogin) {
        // Logged in is stored as 1 and logged out as 2. getLoginState reads a missing value as 0,
        // so isLoggedOut is true only before any state is stored, not after setLoginState(false).
        String text = String.valueOf(isLogin ? 1 : 2);
        prefs.setValue("LOGIN_STATE", text);
    }

    /**
     * insert if user account is not exist, otherwise update the existing record with the given values
     */
    private void upsertUserAccount(ContentValues values, String accountId) {
        // The update runs first. If no row has this id, the id is added to values and a new row is
        // inserted, so the passed ContentValues gains the id column.
        int rowsUpdated = app.getContentResolver().update(SoltenorContent.UserAccount.contentUri, values,
                SoltenorContent.UserAccount.Columns.ID.getName() + " = ?", new String[]{accountId});

        if (rowsUpdated <= 0) {
            values.put(SoltenorContent.UserAccount.Columns.ID.getName(), accountId);
            app.getContentResolver().insert(SoltenorContent.UserAccount.contentUri, values);
        }
    }

    /**
     * query specific column of the table
     */
    private String queryUserAccountColumn(String columnName, String accountId) {
        Cursor cursor = app.getContentResolver().query(
                SoltenorContent.UserAccount.contentUri,
                new String[]{columnName},
                SoltenorContent.UserAccount.Columns.ID.getName() + " = ?",
                new String[]{accountId},
                null);

        // Returns empty when the cursor is null or has no row; with several matching rows only the
        // first row's value is used.
        String result = "";
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * insert a new record or update existing record according to the accountId if exist
     */
    public void setSessionToken(String token, String accountId) {
        ContentValues values = new ContentValues();
        values.put(SoltenorContent.UserAccount.Columns.SESSION_TOKEN.getName(), token);

        upsertUserAccount(values, accountId);
        // Only the cache is reset, so the token is queried again on the next
        // getActiveSessionToken.
        sessionTokenCache = "";
    }

    /**
     * insert a new record or update existing record according to the accountId if exist
     */
    public void setPassword(String password, String accountId) {
        ContentValues values = new ContentValues();
        values.put(SoltenorContent.UserAccount.Columns.PASSWORD.getName(), password);

        upsertUserAccount(values, accountId);
    }

    /**
     * insert a new record or update existing record according to the accountId if exist
     */
    public void setUsername(String username, String accountId) {
        ContentValues values = new ContentValues();
        values.put(SoltenorContent.UserAccount.Columns.USERNAME.getName(), username);

        upsertUserAccount(values, accountId);
        usernameCache = "";
    }

    public String getAppPassword(String accountId) {
        return queryUserAccountColumn(SoltenorContent.UserAccount.Columns.APP_PASSWORD.getName(), accountId);
    }

    public String getPassword(String accountId) {
        return queryUserAccountColumn(SoltenorContent.UserAccount.Columns.PASSWORD.getName(), accountId);
    }

    /**
     * Unlike the username and token, passwords are queried from the table on every call.
     */
    public String getActivePassword() {
        String userAccountId = getActiveAccountId();
        return getPassword(userAccountId);
    }

    public String getActiveAppPassword() {
        String userAccountId = getActiveAccountId();
        return getAppPassword(userAccountId);
    }

    public String getUsername(String accountId) {
        return queryUserAccountColumn(SoltenorContent.UserAccount.Columns.USERNAME.getName(), accountId);
    }

    public String getActiveUsername() {
        if (TextUtils.isEmpty(usernameCache)) {
            String userAccountId = getActiveAccountId();
            usernameCache = getUsername(userAccountId);
        }
        return usernameCache;
    }

    public String getSessionToken(String accountId) {
        return queryUserAccountColumn(SoltenorContent.UserAccount.Columns.SESSION_TOKEN.getName(), accountId);
    }

    public String getActiveSessionToken() {
        if (TextUtils.isEmpty(sessionTokenCache)) {
            String userAccountId = getActiveAccountId();
            sessionTokenCache = getSessionToken(userAccountId);
        }
        return sessionTokenCache;
    }

    public boolean isLoggedIn() {
        return getLoginState() == 1;
    }

    public boolean isLoggedOut() {
        return getLoginState() == 0;
    }

    public boolean isRosterRequested() {
        if (TextUtils.isEmpty(rosterRequestedCache)) {
            // Until setRosterRequested runs on this instance, the preference is read on every
            // call; missing text, or any text other than true, parses as false.
            return Boolean.parseBoolean(prefs.getValue("ROSTER_REQUESTED"));
        } else {
            return Boolean.parseBoolean(rosterRequestedCache);
        }
    }

    public void setRosterRequested(boolean isRosterRequested) {
        String text = isRosterRequested ? "true" : "false";
        prefs.setValue("ROSTER_REQUESTED", text);
        rosterRequestedCache = text;
    }

    public boolean isForgetPasswordMode() {
        return Boolean.parseBoolean(prefs.getValue("IS_FORGET_PASS_WORD_MODE"));
    }

    public void setForgetPasswordMode(boolean isForgetPasswordMode) {
        String text = isForgetPasswordMode ? "true" : "false";
        prefs.setValue("IS_FORGET_PASS_WORD_MODE", text);
    }

    private int getLoginState() {
        String s = "";
        try {
            s = prefs.getValue("LOGIN_STATE");
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s);
    }

    public boolean isSessionExpired() {
        String timeoutDur = prefs.getValue("SESSION_EXPIRY_DURATION_MS");
        // A missing duration counts as expired, which is also the result after
        // setSessionTimeoutDuration(0) clears it.
        if (TextUtils.isEmpty(timeoutDur)) {
            // no session expiry duration is stored
            return true;
        }

        try {
            long timeoutDurL = Long.parseLong(timeoutDur);
            long lastActiveTime = Long.parseLong(prefs.getValue("LAST_ACTIVE_TIME_MS"));
            // Example: a duration of 600000, a last active time of 1000000 and a current time of
            // 1700000 give 700000 > 600000, so the session is expired. A missing or unparsable
            // last active time throws, is logged, and also returns true.
            return (System.currentTimeMillis() - lastActiveTime) > timeoutDurL;
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return true;
    }

    public void saveLoginCredentials(String currentUid, String username, String password) {
        setActiveAccountId(currentUid);
        setLoginState(true);
        setPassword(password, currentUid);
        setUsername(username, currentUid);
    }

    /**
     * same as SessionManager.saveLoginCredentials(), but will not change the login state
     */
    public void saveCredentialsWithoutLogin(String currentUid, String username, String password) {
        setActiveAccountId(currentUid);
        setPassword(password, currentUid);
        setUsername(username, currentUid);
    }

    public void setAppPassword(String appPassword) {
        ContentValues values = new ContentValues();
        values.put(SoltenorContent.UserAccount.Columns.APP_PASSWORD.getName(), appPassword);
        // Written to the row of whichever account is active at the time of the call.
        upsertUserAccount(values, getActiveAccountId());
    }

    public void onActivityForeground(Activity activity) {
        try {
            // Both pending callbacks are dropped first, so each foreground activity restarts the
            // inactivity countdown and an untracked activity leaves none running.
            handler.removeCallbacks(lastActiveUpdater);
            handler.removeCallbacks(sessionTimeoutTask);

            boolean isOngoingSession = shouldTrackActivity(activity);

            if (isOngoingSession) {
                // With the 1500 ms delay, a quick switch to another activity replaces the pending
                // update instead of recording it twice.
                handler.postDelayed(lastActiveUpdater, 1500L);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private boolean shouldTrackActivity(Activity activity) {
        // An activity is tracked when an account id is set and the user is logged in or is on the
        // set-password or input-password screen.
        boolean isOngoingSession = isLoggedIn() || SoltenorApp.getInstance().isSetPasswordActivity(activity) || SoltenorApp.getInstance().isInputPasswordActivity(activity);
        boolean isTrackActivity = !TextUtils.isEmpty(getActiveAccountId()) && isOngoingSession;
        return isTrackActivity;
    }

    private Runnable lastActiveUpdater = new Runnable() {
        @Override
        public void run() {
            // Subtracting the 1500 ms post delay records roughly when the activity came to the
            // foreground.
            Long lastActiveTime = System.currentTimeMillis() - 1500L;
            CommonLogger.logVerbose("update lastActiveTime: " + lastActiveTime);

            prefs.setValueAsync("LAST_ACTIVE_TIME_MS", String.valueOf(lastActiveTime), null);
            prefs.getValueAsync("SESSION_EXPIRY_DURATION_MS", timeoutDur -> {
                try {
                    // The stored duration is in milliseconds and 1000 ms is taken off, so a stored
                    // 300000 schedules sessionTimeoutTask after 299000 ms. A missing duration
                    // makes parseLong throw, which is logged and leaves no timer and the previous
                    // expiry time.
                    long timeoutDurL = Long.parseLong(timeoutDur) - 1000;
                    sessionExpiryTime = System.currentTimeMillis() + timeoutDurL;

                    CommonLogger.logVerbose("session timeout in " + timeoutDurL + " ms");

                    // A duration under 1000 ms gives a negative delay and no timer, although
                    // sessionExpiryTime has already been set.
                    if (timeoutDurL > -1) {
                        handler.postDelayed(sessionTimeoutTask, timeoutDurL);
                    }
                } catch (Exception e) {
                    CommonLogger.logException(e);
                }
            });
        }
    };

    public void setSessionTimeoutDuration(long duration) {
        // The duration arrives in seconds. 0 clears the stored value, which later makes
        // isSessionExpired return true and lets lastActiveUpdater schedule nothing.
        if (duration == 0) {
            CommonLogger.logInfo("No timeout config available");
            SoltenorApp.getInstance().getAppPref().setValue("SESSION_EXPIRY_DURATION_MS", null );
            return;
        }

        // a negative duration falls back to 30 years (in seconds)
        duration = duration < 0 ? 946080000L : duration;
        duration = DateTimeUtils.secondsToMillis(duration);
        CommonLogger.logInfo("store session timeout duration to : " + duration + " ms");
        SoltenorApp.getInstance().getAppPref().setValue("SESSION_EXPIRY_DURATION_MS", String.valueOf(duration) );
    }

    private Runnable sessionTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Cancelling the offline timer keeps the offline path from calling
            // handleSessionTimeout a second time.
            handler.removeCallbacks(offlineTimeoutTask);
            app.handleSessionTimeout();
        }
    };

    /**
     * @param activity the activity to check
     * @return true if user has been inactive for the given timeout threshold
     */
    public boolean isSessionTimedOut(Activity activity) {
        if (shouldTrackActivity(activity)) {
            return System.currentTimeMillis() > sessionExpiryTime;
        } else {
            // An untracked activity resets the expiry to the far-future default, so an old
            // deadline isn't applied after it.
            resetSessionExpiry();
        }
        return false;
    }

    public void resetSessionExpiry() {
        sessionExpiryTime = 4100630400000L;
    }

    public long getLastOnlineTimeMs() {
        try {
            // A missing or unparsable value gives 0, which puts the offline deadline in the past.
            return Long.parseLong(SoltenorApp.getInstance().getAppPref().getValue("LAST_ONLINE_TIME_MS"));
        } catch (Exception e) {
            CommonLogger.ignore(e);
        }
        return 0;
    }

    public void updateLastOnlineTime() {
        CommonLogger.logInfo(LOG_TAG + "updateLastOnlineTime");
        String now = String.valueOf(System.currentTimeMillis());
        SoltenorApp.getInstance().getAppPref().setValue("LAST_ONLINE_TIME_MS", now);
    }

    public void scheduleOfflineTimeout() {
        long offlineTimeout = SharedManagerProvider.getSharedManager().getOfflineModeSessionDurationMs();
        // -1 turns offline timeouts off, and nothing is scheduled while logged out.
        if (offlineTimeout != -1 && isLoggedIn()) {
            // Example: last online 1000000, timeout 60000 and now 1030000 give a 30000 ms delay. A
            // deadline already passed is clamped to 0, so the task runs at once.
            long delay = Math.max(getLastOnlineTimeMs() + offlineTimeout - System.currentTimeMillis(), 0);
            CommonLogger.logInfo(LOG_TAG + "scheduleOfflineSessionTimeOut: " + delay);
            // Removing first keeps at most one offline task pending.
            handler.removeCallbacks(offlineTimeoutTask);
            handler.postDelayed(offlineTimeoutTask, delay);
        }
    }

    public boolean isOfflineTimedOut() {
        long offlineTimeout = SharedManagerProvider.getSharedManager().getOfflineModeSessionDurationMs();
        if (offlineTimeout == -1) {
            return false;
        }
        // The session counts as timed out once the deadline is reached or passed, which matches
        // the 0 delay in scheduleOfflineTimeout.
        return getLastOnlineTimeMs() + offlineTimeout - System.currentTimeMillis() <= 0;
    }

    public void cancelOfflineTimeout() {
        handler.removeCallbacks(offlineTimeoutTask);
    }

    private Runnable offlineTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // If the user logged out after scheduling, the chain ends here without rescheduling.
            if (!isLoggedIn()) {
                return;
            }

            if (isOfflineTimedOut()) {
                handler.removeCallbacks(sessionTimeoutTask);
                app.handleSessionTimeout();
            } else {
                // If the last online time moved forward in the meantime, the task reschedules
                // itself for the new deadline.
                scheduleOfflineTimeout();
            }
        }
    };
}
