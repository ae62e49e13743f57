package com.galvinia.soltenor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.RabbitMqServiceManager;
import com.galvinia.soltenor.util.SessionManager;

/**
 * Registered by SoltenorApp for CONNECTIVITY_ACTION. When the network comes back while a user is
 * logged in, the RabbitMQ service is started again (if the app is in front) and the pending data
 * jobs are woken.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        boolean connected = NetworkUtils.isNetworkAvailable(context);
        CommonLogger.logInfo("connectivity changed, connected: " + connected);
        if (!connected || SessionManager.getInstance().isLoggedOut()) return;

        if (SoltenorApp.getInstance().isResumed()) {
            RabbitMqServiceManager.getInstance().scheduleStart();
        }
        BackgroundDataTransferrer.AlarmHelper.triggerOfflineFetch(context);
    }
}
