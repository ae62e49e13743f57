/*
 * Decides whether the installed app must, may or need not update, and shows update dialogs that
 * open a download URL. It does this by comparing the app's version code with the minimum and
 * latest codes in a server version response. Two app preference keys hold shared state:
 * LATEST_SERVER_APP_VERSION_CODE keeps the last seen latest code, and
 * NEXT_FORCE_UPDATE_REMIND_TIMESTAMP keeps a time in milliseconds before which
 * showForceUpdateDialog stays silent. The dialog's Later and Skip buttons set that snooze, and
 * checkVersionStatus clears it when the latest code changes.
 */
package com.galvinia.soltenor.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.GetVersionResponse;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class AppUpdateHelper {

    // current app version < server minimum version - force to update
    private static final int VERSION_STATUS_UPDATE_REQUIRED = 1;
    // current app version < server latest version - can update/skip
    private static final int VERSION_STATUS_UPDATE_OPTIONAL = 2;
    // else OK
    private static final int VERSION_STATUS_OK = 0;

    /**
     * Both server codes start at the app's own code, so a null response or an unparsable field
     * yields VERSION_STATUS_OK. Example with a non-empty url: app 10, minimum "12", latest "15"
     * gives 1 (required); app 13 gives 2 (optional); app 15 gives 0. The minimum check runs first,
     * so a required update takes precedence over an optional one.
     */
    public static int checkVersionStatus(Context context, GetVersionResponse versionResponse) {
        int appVersionCode = DeviceUtils.getVersionCode(context);
        CommonLogger.logInfo("appVersionCode: " + appVersionCode);

        int serverMinimumVersionCode = appVersionCode;
        int serverLatestVersionCode = appVersionCode;
        try {
            if (null != versionResponse) {
                // If minimum_version parses but version does not, the exception skips the second
                // assignment, so the parsed minimum is kept and the latest stays at the app code.
                serverMinimumVersionCode = Integer.parseInt(versionResponse.minimum_version);
                serverLatestVersionCode = Integer.parseInt(versionResponse.version);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        CommonLogger.logInfo("serverMinimumVersionCode: " + serverMinimumVersionCode);
        CommonLogger.logInfo("serverLatestVersionCode: " + serverLatestVersionCode);

        // Runs even for a null or unparsable response; in that case the app's own code is what
        // gets cached.
        cacheLatestVersionCode(serverLatestVersionCode);

        int versionStatus = VERSION_STATUS_OK;
        // Without a download URL, no update is reported, whatever the version codes say.
        if (null != versionResponse && !TextUtils.isEmpty(versionResponse.url)) {
            if (serverMinimumVersionCode > appVersionCode) {
                versionStatus = VERSION_STATUS_UPDATE_REQUIRED;
            } else if (serverLatestVersionCode > appVersionCode) {
                versionStatus = VERSION_STATUS_UPDATE_OPTIONAL;
            }
        }
        return versionStatus;
    }

    /**
     * A cached code that differs from the new one resets the snooze timestamp to 0.
     * isUpdateRemindSnoozed treats 0 as already passed, so a new server release is offered again
     * even after Later or Skip. An empty cache, as on first run, skips the reset.
     */
    private static void cacheLatestVersionCode(int latestVersionCode) {
        String cachedVersionCode = SoltenorApp.getInstance().getAppPref().getString("LATEST_SERVER_APP_VERSION_CODE");
        if (!TextUtils.isEmpty(cachedVersionCode) && Integer.parseInt(cachedVersionCode) != latestVersionCode) {
            // remove previous version code snooze setting if version code changed
            SoltenorApp.getInstance().getAppPref().putString("NEXT_FORCE_UPDATE_REMIND_TIMESTAMP", String.valueOf(0));
        }
        SoltenorApp.getInstance().getAppPref().putString("LATEST_SERVER_APP_VERSION_CODE", String.valueOf(latestVersionCode));
    }

    /**
     * Shows a non-cancelable dialog whose only button opens url with ACTION_VIEW. The listener, if
     * given, is still called when no activity can open the URL, because that exception is only
     * logged.
     */
    public static void showUpdateDialog(Context context, String url, final UpdateDialogListener listener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(com.hkgcommunity.R.string.new_version_available).setCancelable(false).setPositiveButton(com.hkgcommunity.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception e) {
                    CommonLogger.logException(e);
                }
                if (null != listener) {
                    listener.onDialogDismiss();
                }
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Snoozed only while the stored timestamp is later than now; a missing value, or the 0 written
     * by cacheLatestVersionCode, means not snoozed.
     */
    private static boolean isUpdateRemindSnoozed() {
        long currentTimeStamp = System.currentTimeMillis();
        String nextUpdateRemindTimeStampStr = SoltenorApp.getInstance().getAppPref().getString("NEXT_FORCE_UPDATE_REMIND_TIMESTAMP");
        return !TextUtils.isEmpty(nextUpdateRemindTimeStampStr) && Long.parseLong(nextUpdateRemindTimeStampStr) > currentTimeStamp;
    }

    /**
     * While snoozed, no dialog appears and only onSnoozed is called. Otherwise the dialog offers
     * Download Now and Later, plus Skip only when isUpdateRequired is true. It cannot be
     * cancelled, so it ends through one of those buttons and that button's callback.
     */
    public static void showForceUpdateDialog(Context context, String url, boolean isUpdateRequired, final UpdateChoiceListener listener) {
        if (isUpdateRemindSnoozed()) {
            if (null != listener) {
                listener.onSnoozed();
            }
            return;
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(com.hkgcommunity.R.string.new_version_available).setPositiveButton(com.hkgcommunity.R.string.new_version_download_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception e) {
                    CommonLogger.logException(e);
                }
                if (null != listener) {
                    listener.onDownloadNow();
                }
            }
        }).setNegativeButton(com.hkgcommunity.R.string.new_version_download_later, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // snooze to tomorrow 00:00
                GregorianCalendar remindTime = new GregorianCalendar();
                // Adding a day before zeroing the hour, minute and second lands on the start of
                // the next local day; pressed at 15:20, the dialog stays hidden until 00:00
                // tomorrow.
                remindTime.add(Calendar.DATE, 1);
                remindTime.set(Calendar.HOUR_OF_DAY, 0);
                remindTime.set(Calendar.MINUTE, 0);
                remindTime.set(Calendar.SECOND, 0);
                long remindTimeStamp = remindTime.getTimeInMillis();
                SoltenorApp.getInstance().getAppPref().putString("NEXT_FORCE_UPDATE_REMIND_TIMESTAMP", String.valueOf(remindTimeStamp));
                if (null != listener) {
                    listener.onDownloadLater();
                }
            }
        }).setCancelable(false);
        if (isUpdateRequired) {
            alertDialogBuilder.setNeutralButton(com.hkgcommunity.R.string.new_version_download_skip, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // force remind will be snoozed to a far future time to cancel remind
                    long remindTimeStamp = 4100630400000L;
                    SoltenorApp.getInstance().getAppPref().putString("NEXT_FORCE_UPDATE_REMIND_TIMESTAMP", String.valueOf(remindTimeStamp));
                    if (null != listener) {
                        listener.onSkip();
                    }
                }
            });
        }
        // A failure to show the dialog is logged rather than thrown to the caller.
        try {
            alertDialogBuilder.show();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Each button of showForceUpdateDialog fires one of these callbacks, and onSnoozed is called
     * directly in place of showing the dialog.
     */
    public interface UpdateChoiceListener {
        // download now activity is popped up
        public void onDownloadNow();
        // user choose to download later
        public void onDownloadLater();
        // user choose to skip
        public void onSkip();
        // update dialog is snoozed (will not display dialog again)
        public void onSnoozed();
    }

    public interface UpdateDialogListener {
        // called after OK is pressed
        public void onDialogDismiss();
    }

}
