/*
 * Marks every roster entry offline when an account is active, then notifies the provider's
 * contactsChatMemberRosterUri so observers of that URI reload.
 */
package com.galvinia.soltenor.service.backgroundTask;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.galvinia.commonutils.backgroundtask.BackgroundTask;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.SessionManager;

public class RosterOfflineTask extends BackgroundTask {
    @Override
    public void execute(Context appContext, Intent intent) {
        // Without an active account nothing is written or notified.
        if (!SessionManager.getInstance().hasActiveAccount()) {
            return;
        }

        ContentValues rosterValues = new ContentValues();
        rosterValues.put(SoltenorContent.Roster.Columns.ONLINE.getName(), Integer.valueOf(0));
        ContentResolver cr = appContext.getContentResolver();
        if (cr != null) {
            // A null selection and null args make the update apply to all roster rows, setting the
            // online column to 0.
            cr.update(SoltenorContent.Roster.contentUri, rosterValues, null, null);
            cr.notifyChange(CustomSoltenorProvider.ProviderUris.contactsChatMemberRosterUri, null);
        }
    }
}
