/*
 * Replaces the stored corporate material list with the items received and, on the first fetch or
 * for admin users, also records each item as read. The constructor reads from the app preferences
 * whether a first request was already completed, and reads whether the user is admin.
 * buildOperations uses both to decide whether each material insert is paired with a read-state
 * insert. preApply deletes all material rows before the inserts, and onFinished persists the
 * first-request flag and notifies the material state observers.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.CorporateMaterialItem;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.config.SharedManagerProvider;

import java.util.ArrayList;
import java.util.List;

public class CorporateMaterialHandler extends DataHandler<List<CorporateMaterialItem>> {
    boolean firstRequested;
    boolean isAdmin;
    /**
     * Set by buildOperations on a first request and consumed by onFinished, which is only reached
     * when both batches applied without an exception.
     */
    private boolean firstRequestPending;

    public CorporateMaterialHandler(Context context) {
        super(context);
        // Boolean.parseBoolean yields false for null or any text other than "true" (ignoring
        // case), so only a stored "true" counts as already requested.
        firstRequested = Boolean.parseBoolean(SoltenorApp.getInstance().getAppPref().getValue("CORPORATE_MATERIAL_FIRST_REQUESTED"));
        isAdmin = SharedManagerProvider.getSharedManager().isAdmin();
    }

    @Override
    protected List<ContentProviderOperation> buildOperations(List<CorporateMaterialItem> data) {
        if (data == null) {
            return new ArrayList<>();
        }
        List<ContentProviderOperation> operations = new ArrayList<>(data.size());
        for (CorporateMaterialItem item : data) {
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(SoltenorContent.CorporateMaterial.corporateMaterialUri);

            builder.withValue(SoltenorContent.CorporateMaterial.Columns.STATUS.getName(), CompressUtils.nullToEmpty(item.status));
            builder.withValue(SoltenorContent.CorporateMaterial.Columns.TRAINING_ID.getName(), CompressUtils.nullToEmpty(item.training_id));
            // Dates are stored as the decimal text of the double value, so 1.5E9 becomes "1.5E9".
            builder.withValue(SoltenorContent.CorporateMaterial.Columns.CREATE_DATE.getName(), Double.toString(item.create_date));
            builder.withValue(SoltenorContent.CorporateMaterial.Columns.NAME.getName(), CompressUtils.nullToEmpty(item.name));
            builder.withValue(SoltenorContent.CorporateMaterial.Columns.UPDATE_DATE.getName(), Double.toString(item.update_date));
            builder.withValue(SoltenorContent.CorporateMaterial.Columns.FILE_IDS.getName(), CompressUtils.nullToEmpty(item.file_ids));
            builder.withValue(SoltenorContent.CorporateMaterial.Columns.APP_ICON.getName(), CompressUtils.nullToEmpty(item.app_icon));
            builder.withValue(SoltenorContent.CorporateMaterial.Columns.FOLDER.getName(), CompressUtils.nullToEmpty(item.folder));

            operations.add(builder.build());

            // on the first request or for admins the material is marked as read
            if (!firstRequested || isAdmin) {
                // Three items on a first request give six operations, each material insert
                // followed by its read-state insert; later, for a non-admin user, the same items
                // give only the three material inserts.
                builder = ContentProviderOperation.newInsert(SoltenorContent.CorporateMaterialState.corporateMaterialStateUri);
                builder.withValue(SoltenorContent.CorporateMaterialState.Columns.TRAINING_ID.getName(), CompressUtils.nullToEmpty(item.training_id));
                builder.withValue(SoltenorContent.CorporateMaterialState.Columns.READ_BY_USER.getName(), true);
                operations.add(builder.build());
            }
        }
        // The flag is written only once the insert batch has been applied successfully.
        if (!firstRequested) {
            firstRequestPending = true;
        }
        return operations;
    }

    @Override
    protected ArrayList<ContentProviderOperation> preApply(ArrayList<ContentProviderOperation> operations) {
        // Only the material table is cleared here; read-state rows are left in place.
        operations.add(ContentProviderOperation.newDelete(SoltenorContent.CorporateMaterial.corporateMaterialUri).build());
        return operations;
    }

    @Override
    protected void onFinished(ContentResolver resolver) {
        super.onFinished(resolver);
        if (firstRequestPending) {
            firstRequestPending = false;
            SoltenorApp.getInstance().getAppPref().setValue("CORPORATE_MATERIAL_FIRST_REQUESTED", "true");
        }
        // Sent on every successful apply, unlike the preference write above.
        SoltenorApp.getInstance().getContentResolver().notifyChange(CustomSoltenorProvider.ProviderUris.corporateMaterialStateUri, null);
    }
}
