/*
 * Fetches the current Firebase instance token in background work and queues a RegisterFcmJob with
 * it. If the fetched token is null or empty, the value last stored under LAST_REG_GCM_ID is used
 * instead, and nothing is queued when both are empty. Only a success listener is attached, so
 * registration runs asynchronously after onHandleWork returns, and a failed fetch queues nothing.
 */
package com.galvinia.soltenor.fcm;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.job.RegisterFcmJob;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

public class SoltenorRegistrationIntentService extends JobIntentService {

    @Override
    protected void onHandleWork(Intent intent) {
        CommonLogger.logInfo("fcm on handle work");
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(instanceIdResult -> onInstanceIdResult(instanceIdResult));
    }

    private void onInstanceIdResult(InstanceIdResult result) {
        String token = result.getToken();
        registerToken(token);
    }

    private void registerToken(String token) {
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
        // stored token.
        if (TextUtils.isEmpty(token)) {
            token = SoltenorApp.getInstance().getAppPref().getString("LAST_REG_GCM_ID");
        }
        // The stored preference can also be empty, for example before any token was ever saved.
        if (!TextUtils.isEmpty(token)) {
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new RegisterFcmJob(token));
        }
    }
}
