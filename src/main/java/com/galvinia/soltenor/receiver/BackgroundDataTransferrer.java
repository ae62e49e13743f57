package com.galvinia.soltenor.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.job.GetOfflineMessageJob;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.JobManager;

/**
 * Alarm receiver (declared in the manifest) that wakes the job manager while jobs that send or
 * fetch data are pending, so they run even when no screen is open, and fetches the messages
 * missed while away (GetOfflineMessageJob). The jobs report their pending
 * count through SoltenorApp, which schedules or cancels the alarm with alarmHelper.
 */
public class BackgroundDataTransferrer extends BroadcastReceiver {

    public static final AlarmHelper alarmHelper = new AlarmHelper();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SessionManager.getInstance().isLoggedOut()) {
            alarmHelper.cancelAlarm(context);
            return;
        }
        JobManager jobManager = SoltenorApp.getInstance().getOrCreateJobManager();
        if (jobManager == null) return;
        CommonLogger.logInfo("background data transfer, pending jobs: " + jobManager.count());
        jobManager.start();
        // the offline fetch: the messages missed while away, then the unread badge
        jobManager.addJobInBackground(new GetOfflineMessageJob());
    }

    public static class AlarmHelper {
        private static final long INTERVAL_MS = AlarmManager.INTERVAL_FIFTEEN_MINUTES;

        /** Runs the receiver now, e.g. when a push says new data waits on the server. */
        public static void triggerOfflineFetch(Context context) {
            context.sendBroadcast(createIntent(context));
        }

        public void cancelAlarmIfZero(Context context, int pendingCount) {
            if (pendingCount == 0) cancelAlarm(context);
        }

        public void cancelAlarmOnZero(Context context, int jobCount) {
            if (jobCount == 0) cancelAlarm(context);
        }

        public void scheduleAlarmIf(Context context, boolean pending) {
            if (!pending) return;
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (manager != null) {
                manager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        android.os.SystemClock.elapsedRealtime() + INTERVAL_MS, INTERVAL_MS, createPendingIntent(context));
            }
        }

        void cancelAlarm(Context context) {
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (manager != null) manager.cancel(createPendingIntent(context));
        }

        private static Intent createIntent(Context context) {
            return new Intent(context, BackgroundDataTransferrer.class);
        }

        private static PendingIntent createPendingIntent(Context context) {
            return PendingIntent.getBroadcast(context, 0, createIntent(context), PendingIntent.FLAG_IMMUTABLE);
        }
    }
}
