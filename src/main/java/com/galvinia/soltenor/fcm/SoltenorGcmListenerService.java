/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed token is logged and stored under
 * LAST_REG_GCM_ID in the app preferences, where the registration service falls back to it. An
 * incoming message's "default" and "custom" data entries are handed to the hook registered as
 * "PUSH".
 */
package com.galvinia.soltenor.fcm;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.PushHook;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class SoltenorGcmListenerService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        CommonLogger.logInfo("fcm on new token: " + s);
        SoltenorApp.getInstance().getAppPref().putString("LAST_REG_GCM_ID", s);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        CommonLogger.logDebug("SoltenorGcmListenerService onMessageReceived");

        Map<String, String> data = message.getData();
        // A key missing from the payload yields null, which is passed to the hook unchanged, so
        // the push hook must accept null for either argument.
        String defaultMsg = data.get("default");
        String customData = data.get("custom");

        ((PushHook) HookRegistry.createHook("PUSH"))
                .onNotificationReceived(getApplicationContext(), defaultMsg, customData);
    }
}
