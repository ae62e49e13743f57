/*
 * Finds user groups stored without a name and queues one RequestUsergroupContactJob carrying their
 * ids. The query runs against the child-parent user group URI and selects child group ids whose
 * group name is null or empty. A HashSet removes repeats before the ids are copied into the job's
 * list.
 */
package com.galvinia.soltenor.service.backgroundTask;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.backgroundtask.BackgroundTask;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.RequestUsergroupContactJob;

import java.util.ArrayList;
import java.util.HashSet;

public class UnknownUserGroupSyncTask extends BackgroundTask {
    @Override
    public void execute(Context appContext, Intent intent) {
        ContentResolver cr = appContext.getContentResolver();
        // No ContentResolver means no query and no job.
        if (cr == null) {
            return;
        }
        HashSet<String> unknownUserGroupIds = new HashSet<>();
        loadUnnamedUserGroups(cr, unknownUserGroupIds);

        CommonLogger.logInfo("request unknown user group task total size: "
                + unknownUserGroupIds.size());
        if (!unknownUserGroupIds.isEmpty()) {
            SoltenorApp.getInstance().getOrCreateJobManager().addJob(
                    new RequestUsergroupContactJob(new ArrayList<>(unknownUserGroupIds)));
        }
    }

    private void loadUnnamedUserGroups(ContentResolver cr,
                                       HashSet<String> unknownUserGroupIds) {
        final String userGroupNamePrefixed = SoltenorContent.UserGroup.Columns.USER_GROUP_NAME.getName();
        // The selection uses the bare group-name column, while the projection prefixes
        // childParentUserGroup. so the child group id is read from that table in the query behind
        // this URI.
        final String where = userGroupNamePrefixed + " IS NULL or "
                + userGroupNamePrefixed + " = ''";
        final String projection = "childParentUserGroup."
                + SoltenorContent.ChildParentUserGroup.Columns.CHILD_USER_GROUP_ID.getName();
        Cursor cursor = cr.query(CustomSoltenorProvider.ProviderUris.childParentUserGroupUri,
                        new String[]{projection}, where, new String[]{}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Rows that repeat a child group id collapse into a single set entry.
                    unknownUserGroupIds.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }
}
