package com.galvinia.soltenor.service.backgroundTask;

import android.content.Context;
import android.content.Intent;

import com.galvinia.commonutils.backgroundtask.BackgroundTask;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.contactfts.ContactsFts;

/**
 * Run under TaskKeys.contactsFtsDataUpdate: adds the contacts missing from the contacts full-text
 * data in the local database, as DataRefreshTask does for messages. The intent is not read.
 */
public class ContactsFtsDataUpdateTask extends BackgroundTask {

    @Override
    public void execute(Context appContext, Intent intent) {
        ContactsFts.insertMissingContacts(CustomSoltenorProvider.getLocalDatabase());
    }
}
