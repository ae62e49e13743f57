/*
 * Signs the user out by clearing WebView cookies and web storage, stopping background jobs,
 * emptying and deleting the realm, and blanking the stored install id. It then relaunches the
 * app's launch activity and ends the process. The class also creates and reads that install id,
 * which is kept in the app preferences under one key. ensureInstallId only generates a new id
 * while the stored value is empty, so the blank written at logout makes the next ensureInstallId
 * call produce a fresh id.
 */
package com.galvinia.soltenor.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.securityutils.SecurityHelper;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.realm.AaCommRealmProvider;

import io.realm.Realm;

public class LogoutHelper {

    public static void logout() {
        // WebView cleanup failures are only logged, so the job, realm and install-id steps below
        // still run.
        try {
            CookieManager.getInstance().flush();
            CookieManager.getInstance().removeAllCookies(null);
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        // clear all jobs
        JobManagerProvider.shutdown();
        // clear realm data
        clearRealmData();
        // clear install id
        storeInstallId("");
        // This must stay the last step: restartApp ends the process, so nothing placed after it
        // would run.
        restartApp(SoltenorApp.getInstance());
    }

    private static void restartApp(Context context) {
        context.startActivity(Intent.makeRestartActivityTask(context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent()));
        // Ending the process drops every in-memory static, so the relaunched task starts without
        // the old singletons.
        Runtime.getRuntime().exit(0);
    }

    private static void clearRealmData() {
        Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance());
        realm.executeTransaction(r -> clearRealmTransaction(r));
        realm.close();
        try {
            // Realm.deleteRealm throws if an instance of this configuration is still open
            // elsewhere; that failure is only logged and the emptied realm file stays in place.
            Realm.deleteRealm(realm.getConfiguration());
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private static void clearRealmTransaction(final Realm realm) {
        realm.deleteAll();
    }

    public static String getAppInstallId() {
        return readStoredInstallId();
    }

    public static void ensureInstallId() {
        if (TextUtils.isEmpty(readStoredInstallId())) {
            String deviceId = generateInstallId(SoltenorApp.getInstance());
            storeInstallId(deviceId);
        }
    }

    private static String generateInstallId(Context context) {
        // The id is the SecurityHelper.decodeString output of the hashed device id joined with the
        // current millisecond timestamp and a fixed suffix, so ids from two calls differ by their
        // timestamp.
        String decodedDeviceId = hashDeviceId(context);
        String text = System.currentTimeMillis() + "ACA";
        String decodedString = decodedDeviceId + text;
        String encrypted = SecurityHelper.decodeString(decodedString);
        return encrypted;
    }

    public static String readStoredInstallId() {
        AppPref pref = SoltenorApp.getInstance().getAppPref();
        return pref.getValue("AA_COMM_APP_INSTALL_ID");
    }

    public static void storeInstallId(String deviceId) {
        AppPref pref = SoltenorApp.getInstance().getAppPref();
        pref.setValue("AA_COMM_APP_INSTALL_ID", deviceId);
    }

    public static String hashDeviceId(Context context) {
        String androidId = DeviceUtils.getAndroidId(context);
        String hashed = SecurityHelper.decodeString(androidId);
        return hashed;
    }

}
