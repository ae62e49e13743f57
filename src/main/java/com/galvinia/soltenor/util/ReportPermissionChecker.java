/*
 * Derives a report permission code from two content-provider queries. The first reads the account
 * type of the contact whose ID is the active account ID. Only type 5 goes on to the module table,
 * whose permission column holds a JSON list of strings.
 */
package com.galvinia.soltenor.util;

import android.database.Cursor;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvinia.commonutils.CommonLogger;

import java.util.List;

public class ReportPermissionChecker {

    /**
     * @return 2 unless the current account's type is 5; otherwise 1 when the
     * legacy store report module's first permission value is 2, else 0
     */
    public static int getReportPermission() {
        String companyId = SessionManager.getInstance().getActiveAccountId();
        // -1 stands for "no contact row found". Like any type other than 5, it yields 2.
        int resolvedAccountType = -1;
        Cursor contactCursor = SoltenorApp.getInstance().getContentResolver().query(
                SoltenorContent.Contacts.CONTACTS_URI,
                new String[]{SoltenorContent.Contacts.Columns.ACCOUNT_TYPE.getName()},
                SoltenorContent.Contacts.Columns.ID.getName() + " = ?",
                new String[]{companyId},
                null);
        if (contactCursor != null) {
            if (contactCursor.getCount() > 0) {
                contactCursor.moveToFirst();
                resolvedAccountType = contactCursor.getInt(0);
            }
            contactCursor.close();
        }
        if (resolvedAccountType != 5){
            return 2;
        }
        // Starts at 1, so a missing module row or an unreadable value ends as a return of 0.
        int permission = 1;
        Cursor rawPermissionCursor = SoltenorApp.getInstance().getContentResolver().query(
                SoltenorContent.Module.moduleUri,
                new String[]{SoltenorContent.Module.Columns.PERMISSION.getName()},
                SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?",
                new String[]{"store_report_app_legacy"},
                null);
        if (rawPermissionCursor != null) {
            if (rawPermissionCursor.getCount() > 0) {
                rawPermissionCursor.moveToFirst();
                String rawPermission = rawPermissionCursor.getString(0);
                ObjectMapper mapper = JsonMapperUtils.createMapper();
                try {
                    // A stored value of ["2","x"] gives permission 2, so the method returns 1.
                    // "[]" throws on get(0), and a null or malformed value fails to parse; either
                    // way the exception is logged and permission falls back to 1.
                    List<String> perm = mapper.readValue(rawPermission, new TypeReference<List<String>>() {});
                    permission = Integer.parseInt(perm.get(0));
                } catch (Exception e) {
                    CommonLogger.logException(e);
                    permission = 1;
                }
            }
            rawPermissionCursor.close();
        }
        return (permission == 2) ? 1 : 0;
    }
}
