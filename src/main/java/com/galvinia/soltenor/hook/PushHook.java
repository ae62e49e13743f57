/*
 * Handles incoming push payloads and notification taps. onNotificationReceived parses the JSON
 * custom data and drops repeats by correlation id. It then triggers an offline fetch and shows
 * either a system notification (app in background) or a pop-up (app in foreground), and it posts
 * redirect events. applyRingtone and enableVibrate adjust a Notification passed in; per-contact
 * ringtones come from a static cache of chat ringtone rows copied out of the user's Realm and are
 * gated by a static module-based flag. handleNotificationTap parks the redirect target in
 * NotificationRedirectionHandler and relaunches the splash or main screen.
 */
package com.galvinia.soltenor.hook;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.NotificationActivity;
import com.galvinia.soltenor.activity.PopUpDialogActivity;
import com.galvinia.soltenor.activity.SplashActivity;
import com.galvinia.soltenor.api.model.NotificationCustomData;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.RangeBounds;
import com.galvinia.soltenor.job.GetMissingPresenceJob;
import com.galvinia.soltenor.realm.RealmFactory;
import com.galvinia.soltenor.realm.model.RealmChatRingtone;
import com.galvinia.soltenor.receiver.BackgroundDataTransferrer;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.NotificationHelper;
import com.galvinia.soltenor.util.NotificationRedirectionHandler;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class PushHook extends BaseHook {
    /**
     * Static and shared by every instance, this holds the last 100 correlation ids seen, and the
     * stored values are unused placeholders. Once 100 newer ids have been stored, the least
     * recently used one is evicted, and a repeat of it would be handled again.
     */
    private static LruCache<String, String> recentCorrelationIds = new LruCache<>(100);
    /**
     * Detached copies of all RealmChatRingtone rows, loaded lazily by findRingtoneResId and kept
     * until clearRingtoneCache sets the field back to null.
     */
    private static List<RealmChatRingtone> ringtoneCache;
    /**
     * Tri-state flag: -1 means not yet known, 1 means enabled and 0 means disabled.
     * isRingtoneEnabled queries the module table only while the flag is -1.
     */
    private static int ringtoneSetting = -1;

    private static boolean hasSeenCorrelation(String key) {
        return recentCorrelationIds.get(key) != null;
    }

    private static void rememberCorrelation(String key) {
        recentCorrelationIds.put(key, "");
    }

    public void onNotificationReceived(Context context, String alert, String rawCustomData) {
        // A null result from empty or unparsable data is allowed throughout: it skips
        // deduplication, shows the notification with default settings and posts no redirect event.
        NotificationCustomData customData = parseCustomData(rawCustomData);
        if (isAlreadyHandled(customData)) {
            return;
        }
        // The id is recorded before the logged-out check, so a duplicate is still suppressed even
        // if the first copy arrived while the user was logged out.
        rememberNotification(customData);

        // The offline fetch is triggered for every new payload, including when the user is logged
        // out.
        BackgroundDataTransferrer.AlarmHelper.triggerOfflineFetch(context);

        if (SessionManager.getInstance().isLoggedOut()) {
            return;
        }
        boolean appInForeground = SoltenorApp.getInstance().isResumed();
        boolean showInApp = (customData != null) && customData.show_in_app;
        // In the background a system notification is shown. In the foreground only a pop-up is
        // possible, and only when the payload asks for in-app display; otherwise nothing visible
        // appears.
        if (!appInForeground) {
            showNotification(context, alert, customData);
        } else if (showInApp && context != null) {
            showPopUp(context, alert);
        }
        // The redirect event is posted whether or not anything was shown.
        if (customData != null && customData.redirect_type != 0) {
            SoltenorApp.getInstance().getEventBus()
                    .post(new RangeBounds(customData.redirect_type, customData.f_badge));
        }

    }

    private boolean isAlreadyHandled(NotificationCustomData customData) {
        return (customData != null)
                && !TextUtils.isEmpty(customData.correlation_id)
                && hasSeenCorrelation(customData.correlation_id);
    }

    private void rememberNotification(NotificationCustomData customData) {
        if (customData != null && !TextUtils.isEmpty(customData.correlation_id)) {
            rememberCorrelation(customData.correlation_id);
        }
    }

    protected void showNotification(Context context, String msg, NotificationCustomData customData) {
        if (context == null) {
            return;
        }
        // Missing custom data defaults to shown and collapsed.
        boolean isShow = (customData == null) || customData.is_show;
        if (isShow) {
            boolean isCollapse = (customData == null) || customData.is_collapse;
            // Collapsed notifications all reuse id 1. Others get the current time in milliseconds
            // cast to int, which keeps only the low 32 bits and can be negative.
            int id = isCollapse ? 1 : (int) System.currentTimeMillis();
            int type = 0;
            NotificationRedirectionHandler.RedirectId redirectId = new NotificationRedirectionHandler.RedirectId();
            String module = null;
            String url = null;
            if (customData != null) {
                type = customData.redirect_type;
                redirectId.setTargetId(customData.target_id);
                redirectId.setCommentId(customData.parent_message_id);
                redirectId.setReplyId(customData.reply_message_id);
                redirectId.setVoteId(customData.vote_id);

                redirectId.setReportId(customData.report_id);
                redirectId.setTargetType(customData.target_type);

                module = customData.module;
                url = customData.url;

                // A module-targeted notification is redirected to an external app
                if (!TextUtils.isEmpty(module)) {
                    type = 11113;
                }

                // Redirect type 1 also queues a GetMissingPresenceJob for the target id, and a
                // NullPointerException while doing so is logged rather than stopping the
                // notification. The check runs after the module override, so a payload with a
                // module never queues the job.
                if (type == 1) {
                    try {
                        SoltenorApp.getInstance().getOrCreateJobManager()
                                .addJobInBackground(new GetMissingPresenceJob(customData.target_id));
                    } catch (NullPointerException e) {
                        CommonLogger.logException(e);
                    }
                }
            }
            msg = CompressUtils.nullToEmpty(msg);

            NotificationHelper.showAppNotification(context,
                    msg,
                    id,
                    type,
                    redirectId,
                    module,
                    url);
        }
    }

    protected void showPopUp(Context context, String content) {
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, since Android
        // refuses to start an activity from such a context without it.
        Intent intent = new Intent(context, PopUpDialogActivity.class);
        intent.putExtra("EXTRA_CONTENT", content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Empty input and any parse failure both return null, the latter after logging, so callers
     * must handle null custom data.
     */
    final protected NotificationCustomData parseCustomData(String rawCustomData) {
        if (TextUtils.isEmpty(rawCustomData)) {
            return null;
        }
        try {
            NotificationCustomData customData = JsonMapperUtils.createMapper().readValue(rawCustomData,
                    NotificationCustomData.class);

            return customData;
        } catch (Exception e) {
            CommonLogger.logException(e);
            return null;
        }
    }

    public void enableVibrate(Context context, Notification notification) {
        if (notification == null) {
            return;
        }
        // Adds vibration to the notification's default flags without clearing defaults already
        // set.
        notification.defaults |= Notification.DEFAULT_VIBRATE;
    }

    public Uri applyRingtone(Context context, Notification notification,
                             NotificationRedirectionHandler.RedirectId target) {
        if (notification == null) {
            return null;
        }
        int resId = findRingtoneResId(target);
        if (resId == -1) {

            notification.defaults |= Notification.DEFAULT_SOUND;
            return null;
        }

        Uri ringtoneUri = Uri.parse("android.resource://"
                + context.getPackageName()
                + "/"
                + resId);
        notification.sound = ringtoneUri;
        return ringtoneUri;
    }

    private static void loadRingtones(Realm realm, RealmResults<RealmChatRingtone> result) {
        // copyFromRealm detaches the rows, so the list stays readable after findRingtoneResId
        // closes the Realm.
        ringtoneCache = realm.copyFromRealm(result);
    }

    public static void clearRingtoneCache() {
        ringtoneCache = null;
    }

    private static List<RealmChatRingtone> getRingtoneCache() {
        return ringtoneCache;
    }

    public static void setRingtoneEnabled(boolean enabled) {
        ringtoneSetting = enabled ? 1 : 0;
    }

    private static boolean isRingtoneEnabled() {
        if (ringtoneSetting != -1) {
            return ringtoneSetting == 1;
        }
        // While the user is logged out the flag is not cached, so a later call after login checks
        // the module table again.
        if (SessionManager.getInstance().isLoggedOut()) {
            return false;
        }
        SoltenorApp app = SoltenorApp.getInstance();
        ContentResolver contentResolver = app.getContentResolver();
        // Ringtones count as enabled when the module table has at least one row whose module id is
        // chat_ringtone.
        Cursor cursor = contentResolver.query(SoltenorContent.Module.moduleUri,
                new String[] { SoltenorContent.Module.Columns.MODULE_ID.getName() },
                SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?", new String[] { "chat_ringtone" }, null);
        if (cursor != null) {
            setRingtoneEnabled(cursor.getCount() > 0);
            cursor.close();
        }
        // If the query returns no cursor, the flag stays -1 and this returns false, so the query
        // is retried on the next call.
        return ringtoneSetting == 1;
    }

    private int findRingtoneResId(NotificationRedirectionHandler.RedirectId target) {
        // Needs a target id and ringtones enabled. The cache is filled on first use from the
        // active account's Realm and only if that Realm opens.
        if (target == null || TextUtils.isEmpty(target.getTargetId()) || !isRingtoneEnabled()) {
            return -1;
        }
        int resId = -1;
        try {
            if (getRingtoneCache() == null) {
                Realm realm = openRealm();
                if (realm != null) {
                    RealmResults<RealmChatRingtone> query = realm.where(RealmChatRingtone.class).findAll();
                    loadRingtones(realm, query);
                    realm.close();
                }
            }
            if (getRingtoneCache() != null) {
                RealmChatRingtone contact = null;
                // The loop never breaks, so when several rows have the target id as their name,
                // the last one wins.
                for (RealmChatRingtone cached : ringtoneCache) {
                    if (cached.getName().equals(target.getTargetId())) {
                        contact = cached;
                    }
                }
                if (contact != null && !TextUtils.isEmpty(contact.getEmail())) {
                    // The contact's email is the key into the chatroom hook's sound map, and a
                    // missing map or entry leaves -1. Any exception, including a failed cast of
                    // the hook, is logged and also yields -1.
                    ChatroomHook hook = (ChatroomHook) HookRegistry.createHook("CHATROOM");
                    if (hook.getNotificationSounds() != null) {
                        Integer soundRef = hook.getNotificationSounds().get(contact.getEmail());
                        if (soundRef != null) {
                            resId = soundRef;
                        }
                    }
                }
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return resId;
    }

    private static Realm openRealm() {
        SoltenorApp app = SoltenorApp.getInstance();
        return RealmFactory.openUserRealm(app, SessionManager.getInstance().getActiveAccountId());
    }

    protected boolean shouldLaunchInTask() {
        return false;
    }

    protected boolean shouldOpenDrawer() {
        return false;
    }

    public void handleNotificationTap(NotificationActivity activity, int redirectType,
                                      NotificationRedirectionHandler.RedirectId redirectId, String mainScreenAction,
                                      String notificationText) {
        // The activity is finished first. The redirect details are then parked in the
        // NotificationRedirectionHandler singleton rather than passed in the launch intent.
        activity.finish();
        NotificationRedirectionHandler
                .getInstance()
                .setRedirectType(redirectType)
                .setRedirectId(redirectId)
                .setRedirectUrl(mainScreenAction)
                .setNotificationMessage(notificationText);
        boolean openDrawer = shouldOpenDrawer();
        // Stored as the string "true" or "false" in app preferences, and the default hook always
        // writes "false".
        SoltenorApp.getInstance().getAppPref().put("OPEN_DRAWER_ON_MAIN_SCREEN_LAUNCH",
                openDrawer ? "true" : "false");


        // Worked cases: when logged out there is no main-screen launch. When logged in with
        // redirect type 0, it launches only if shouldLaunchInTask is true. When logged in with a
        // non-zero type, it always launches.
        boolean hasRedirectAction = redirectType != 0;
        boolean shouldLaunchMainScreen;
        if (!SessionManager.getInstance().isLoggedIn()) {
            shouldLaunchMainScreen = false;
        } else {
            shouldLaunchMainScreen = shouldLaunchInTask() || hasRedirectAction;
        }
        // When this activity is the task root, the splash screen restarts the task with flags that
        // clear it, whatever the login state. Otherwise the main screen is brought forward with
        // CLEAR_TOP, and only when allowed above.
        if (activity.isTaskRoot()) {
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.putExtra("EXTRA_IGNORE_TASK_ROOT_CHECK", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else if (shouldLaunchMainScreen) {
            Class clz = SharedManagerProvider.getSharedManager().getMainScreenActivityClass();
            Intent intent = new Intent(activity, clz);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    public String getChannelId() {
        return "SOLTENOR_NOTIFY_V2";
    }
}
