/*
 * Turns a list of module items into one insert per item on the module URI, storing each item's key
 * and its permissions serialized as JSON. preApply appends a delete on that same module URI to the
 * operation list it is handed, so the module table is covered by both the delete and the inserts.
 * The ObjectMapper field is shared by every item this handler converts.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.galvinia.soltenor.api.model.ModuleListItem;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

public class ModuleListHandler extends DataHandler<List<ModuleListItem>> {

    private ObjectMapper objectMapper = JsonMapperUtils.createMapper();

    public ModuleListHandler(Context context) {
        super(context);
    }

    @Override
    protected List<ContentProviderOperation> buildOperations(List<ModuleListItem> data) {
        // A null list yields an empty operation list, so no module rows are inserted.
        if (data == null) {
            return new ArrayList<ContentProviderOperation>();
        }
        List<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>(data.size());
        ContentProviderOperation.Builder builder;
        for (ModuleListItem item : data) {
            builder = ContentProviderOperation.newInsert(SoltenorContent.Module.moduleUri);
            // A null or empty permission collection is stored as the empty string instead of being
            // serialized.
            String permissionJson = item.getPermission() == null || item.getPermission().isEmpty() ? "" : JsonMapperUtils.toJson(item.getPermission(), objectMapper);
            builder.withValue(SoltenorContent.Module.Columns.MODULE_ID.getName(), item.module_key);
            builder.withValue(SoltenorContent.Module.Columns.PERMISSION.getName(), permissionJson);
            ops.add(builder.build());
        }
        return ops;
    }

    @Override
    protected ArrayList<ContentProviderOperation> preApply(ArrayList<ContentProviderOperation> operations) {
        // Deletes on the whole module URI, not per item.
        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(SoltenorContent.Module.moduleUri);
        operations.add(builder.build());
        return operations;
    }

}
