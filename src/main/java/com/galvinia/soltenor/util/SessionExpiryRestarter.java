/*
 * Restarts the app from SplashActivity in a fresh task, marked as a restart coming from sharing,
 * but only when EMM support is on and the ShareHandler preconditions also pass.
 */
package com.galvinia.soltenor.util;

import android.content.Intent;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.SplashActivity;

public class SessionExpiryRestarter extends ShareHandler {

    @Override
    protected boolean checkPreconditions() {
        if (EmmSwitcher.isEmmSupported(SoltenorApp.getInstance())) {
            return super.checkPreconditions();
        } else {
            return false;
        }
    }

    @Override
    protected void setSharingFlag() {
        Intent intent = new Intent(SoltenorApp.getInstance(), SplashActivity.class);
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // removes the existing task first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("EXTRA_IS_RESTART", true);
        intent.putExtra("EXTRA_IS_FROM_SHARING", true);
        SoltenorApp.getInstance().startActivity(intent);
    }
}
