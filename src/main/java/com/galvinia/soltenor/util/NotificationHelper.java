/*
 * Builds and shows push notifications, and queues push-provider registration. showNotification
 * wraps the redirect data in an Intent for NotificationActivity and builds a notification on the
 * PushHook's channel. The hook applies ringtone and vibration, and on Android O and later the
 * method recreates the channel and plays a ringtone itself before posting. The static ringtone is
 * shared across calls, so a sound that is still playing is not restarted. registerPushChannels
 * reads the configured provider list and queues one background job per matching provider, using
 * the last stored registration IDs.
 */
package com.galvinia.soltenor.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.NotificationActivity;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.PushHook;
import com.galvinia.soltenor.job.RegisterBaiduPushJob;
import com.galvinia.soltenor.job.RegisterFcmJob;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import java.util.List;

public class NotificationHelper {
    /**
     * Shared by every showNotification call. A new ringtone is fetched only when none exists yet
     * or the previous one has stopped playing.
     */
    private static Ringtone ringtone;

    private static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
    }


    public static void showNotification(Context context, String title, String body, int notifyId, int iconResId, int redirectType, NotificationRedirectionHandler.RedirectId redirectId, String module, String url) {
        PushHook mPushHook = (PushHook) HookRegistry.createHook("PUSH");
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.putExtra("EXTRA_NOTIFICATION_ID", notifyId);
        intent.putExtra("EXTRA_REDIRECT_TYPE", redirectType);
        intent.putExtra("EXTRA_REDIRECT_TARGET_ID", redirectId);
        intent.putExtra("EXTRA_MODULE", module);
        intent.putExtra("EXTRA_URL", url);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request code is the current time truncated to int, so successive notifications
            // usually get separate PendingIntents, and FLAG_CANCEL_CURRENT replaces any match.
            // FLAG_IMMUTABLE is added only from API 23, where it exists.
            pendingIntent = PendingIntent.getActivity(context,
                    (int) System.currentTimeMillis(),
                    intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context,
                    (int) System.currentTimeMillis(),
                    intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        // Compose the notification
        Notification notification = new NotificationCompat.Builder(context, mPushHook.getChannelId())
                .setSmallIcon(iconResId)
                .setLargeIcon(loadLargeIcon(context, R.drawable.ic_launcher))
                .setContentTitle((CharSequence) title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .build();
        // Auto-cancel removes the notification from the shade when the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The hook may set sound on the notification. The returned URI is reused for the O+
        // ringtone, and a null return means the default notification sound is played.
        Uri ringtoneUri = mPushHook.applyRingtone(context, notification, redirectId);
        mPushHook.enableVibrate(context, notification);

        // These LED fields act only before Android O. From O onward the channel's light settings
        // take over.
        notification.ledARGB = Color.argb(255, 0, 255, 0);
        notification.flags |= NotificationCompat.FLAG_SHOW_LIGHTS;
        notification.ledOnMS = 200; //Set led blink
        notification.ledOffMS = 300; //Set led blink
        NotificationManager nm = getNotificationManager(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // drop the old channel, then create the hook's channel with its own sound
            String channelIdToDelete = "SOLTENOR_NOTIFY";
            deleteNotificationChannel(context, channelIdToDelete);

            // If a channel with this ID already exists, Android keeps its existing sound and light
            // settings. The settings below therefore take effect only when the channel is first
            // created.
            NotificationChannel channel =
                    new NotificationChannel(mPushHook.getChannelId(), context.getString(R.string.app_name),
                            NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.argb(255, 0, 255, 0));
            channel.enableVibration(true);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            // Points the channel sound at a raw resource inside this app's package through an
            // android.resource URI.
            channel.setSound(
                    Uri.parse("android.resource://"+context.getPackageName()+"/"+R.raw.bpmjob22050),
                    audioAttributes);
            nm.createNotificationChannel(channel);
            try {
                // The guard keeps ringtones from overlapping when notifications arrive close
                // together. A null ringtone or a playback error is logged, and the notification is
                // still posted below.
                if (ringtone == null || !ringtone.isPlaying()) {
                    ringtone =
                            RingtoneManager.getRingtone(context, ringtoneUri == null ? RingtoneManager.getDefaultUri(
                                    RingtoneManager.TYPE_NOTIFICATION) : ringtoneUri);
                    ringtone.setAudioAttributes(audioAttributes);
                    ringtone.play();
                }
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }

        // Show the notification
        nm.notify(notifyId, notification);

    }

    /**
     * Checks for a missing manager and logs any exception, so channel cleanup never stops the
     * notification from being shown.
     */
    private static void deleteNotificationChannel(Context context, String channelIdToDelete) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.deleteNotificationChannel(channelIdToDelete);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Shortcut that uses the app name as the title and the app's notification icon.
     */
    public static void showAppNotification(Context context, String body, int notifyId, int redirectType, NotificationRedirectionHandler.RedirectId redirectId, String module, String url) {
        showNotification(context,
                context.getString(R.string.app_name), body, notifyId,
                R.drawable.notification_icon,
                redirectType,
                redirectId,
                module,
                url);
    }

    public static void cancelAllNotifications(Context context) {
        getNotificationManager(context).cancelAll();
    }

    /**
     * Decodes the resource at full size, then scales it to the system large-icon dimensions
     * without bilinear filtering.
     */
    private static Bitmap loadLargeIcon(Context context, int resId) {
        Resources res = context.getResources();
        int height = (int) res.getDimension(android.R.dimen.notification_large_icon_height);
        int width = (int) res.getDimension(android.R.dimen.notification_large_icon_width);
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), resId);
        return Bitmap.createScaledBitmap(largeIcon, width, height, false);
    }

    private static void enqueueFcmRegistration() {
        // Queues FCM registration in the background, using the ID stored under "LAST_REG_GCM_ID".
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new RegisterFcmJob(SoltenorApp.getInstance().getAppPref().getString("LAST_REG_GCM_ID")));
    }

    private static void enqueueBaiduRegistration() {
        // Baidu registration needs both the stored channel ID and the stored user ID.
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new RegisterBaiduPushJob(SoltenorApp.getInstance().getAppPref().getString("LAST_REG_BAIDU_CHANNEL_ID"), SoltenorApp.getInstance().getAppPref().getString("LAST_REG_BAIDU_USER_ID")));
    }

    /**
     * Provider names are matched exactly: "GCM" queues the FCM job and "BAIDU" queues the Baidu
     * job. Both jobs may be queued, and an empty list queues nothing.
     */
    public static void registerPushChannels() {
        List<String> channels = SharedManagerProvider.getSharedManager().getPushProviders();
        if (channels.contains("GCM")) {
            enqueueFcmRegistration();
        }
        if (channels.contains("BAIDU")) {
            enqueueBaiduRegistration();
        }
    }
}
