/*
 * Background task that passes the local database to MessageFts.insertMissingMessages; neither the
 * Context nor the Intent is read.
 */
package com.galvinia.soltenor.service.backgroundTask;

import android.content.Context;
import android.content.Intent;

import com.galvinia.commonutils.backgroundtask.BackgroundTask;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.contactfts.MessageFts;

public class DataRefreshTask extends BackgroundTask {

    @Override
    public void execute(Context appContext, Intent intent) {
        MessageFts.insertMissingMessages(CustomSoltenorProvider.getLocalDatabase());
    }
}
