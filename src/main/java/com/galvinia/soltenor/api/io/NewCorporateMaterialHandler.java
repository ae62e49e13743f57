/*
 * Stores corporate material folders and per-item read states, but it does not return insert
 * operations. buildOperations fills two ContentValues lists held in fields and returns an empty
 * list, and onBeforeApply bulk-inserts those lists into the folder table and then the state table.
 * For anything to be written, buildOperations must have run on the same instance before
 * onBeforeApply. preApply appends a delete on the folder URI, and onFinished notifies observers of
 * a folder URI and records in app preferences that the first request has happened.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.NewCorporateMaterialItemResponse;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

public class NewCorporateMaterialHandler extends DataHandler<List<NewCorporateMaterialItemResponse>> {

    /**
     * Folder rows, one per response item, added by addFolderValues and written by onBeforeApply.
     */
    private ArrayList<ContentValues> folderValues = new ArrayList<ContentValues>();
    /**
     * Read-state rows for the files, URLs and ebooks of each folder that passes the check in
     * addFolderValues.
     */
    private ArrayList<ContentValues> stateValues = new ArrayList<ContentValues>();
    private ObjectMapper objectMapper = JsonMapperUtils.createMapper();
    /**
     * Read once in the constructor and fixed for the life of this handler, even after onFinished
     * writes the preference.
     */
    private boolean firstRequested;
    private boolean appSettingEnabled;

    public NewCorporateMaterialHandler(Context context) {
        super(context);
        // parseBoolean returns true only for "true" in any letter case, so a missing (null) or any
        // other stored value counts as not yet requested.
        firstRequested = Boolean.parseBoolean(SoltenorApp.getInstance().getAppPref().getString("NEW_CORPORATE_MATERIAL_FIRST_REQUESTED"));
        // When this setting is on, read states are written on every request, not only the first.
        appSettingEnabled = SharedManagerProvider.getSharedManager().isReadStateSyncEnabled();
    }

    @Override
    protected List<ContentProviderOperation> buildOperations(List<NewCorporateMaterialItemResponse> data) {
        if (data == null) {
            return new ArrayList<ContentProviderOperation>();
        }
        // This list stays empty because rows go to the field lists instead, so the caller receives
        // no inserts from here.
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>(data.size());
        for (NewCorporateMaterialItemResponse item : data) {
            addFolderValues(item);
        }
        if (!firstRequested) {
            SoltenorApp.getInstance().getAppPref().putString("CORPORATE_MATERIAL_FIRST_REQUESTED", Boolean.toString(true));
        }
        return ops;
    }

    private void addFolderValues(NewCorporateMaterialItemResponse item) {
        ContentValues newCorporateMaterialValues = new ContentValues();
        String emptyJson = "";
        // Each nested list is serialized only when it has elements; a null or empty list is stored
        // as the empty string.
        String childGroupJson = item.user_group_child_group == null || item.user_group_child_group.isEmpty() ? emptyJson : JsonMapperUtils.toJson(item.user_group_child_group, objectMapper);
        String parentGroupJson = item.user_group_parent_group == null || item.user_group_parent_group.isEmpty() ? emptyJson : JsonMapperUtils.toJson(item.user_group_parent_group, objectMapper);
        String filesJson = item.files == null || item.files.isEmpty() ? emptyJson : JsonMapperUtils.toJson(item.files, objectMapper);
        String urlsJson = item.urls == null || item.urls.isEmpty() ? emptyJson : JsonMapperUtils.toJson(item.urls, objectMapper);
        String ebooksJson = item.ebooks == null || item.ebooks.isEmpty() ? emptyJson : JsonMapperUtils.toJson(item.ebooks, objectMapper);
        String permissionsJson = item.permissions == null || item.permissions.isEmpty() ? emptyJson : JsonMapperUtils.toJson(item.permissions, objectMapper);

        // On the first request every item is stored as already read
        if (!firstRequested || appSettingEnabled) {
            // Example: on a first run with the setting off, !false || false is true, so states are
            // added. On a later run with the setting still off, !true || false is false, so they
            // are skipped. With the setting on, every run adds them.
            addStateValues(item.folder_id, item.files, item.urls, item.ebooks);
        }

        // Text columns pass through CompressUtils.nullToEmpty, while the dates and the two flags
        // are put exactly as they arrive.
        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.USER_GROUP_ID.getName(), CompressUtils.nullToEmpty(item.user_group_id));
        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.FOLDER_ID.getName(), CompressUtils.nullToEmpty(item.folder_id));
        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.FOLDER_ICON_ID.getName(), CompressUtils.nullToEmpty(item.folder_icon_id));
        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.UPDATE_DATE.getName(), item.update_date);
        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.CREATE_DATE.getName(), item.create_date);
        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.NAME.getName(), CompressUtils.nullToEmpty(item.name));
        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.IS_STORE.getName(), item.is_store);
        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.IS_MANAGER.getName(), item.is_manager);
        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.EXTENSION.getName(), CompressUtils.nullToEmpty(item.extension));
        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.STORE_CODE.getName(), CompressUtils.nullToEmpty(item.store_code));

        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.FILES_JSON.getName(), filesJson);
        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.URLS_JSON.getName(), urlsJson);
        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.EBOOKS_JSON.getName(), ebooksJson);
        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.USER_GROUP_CHILD_GROUP_JSON.getName(), childGroupJson);
        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.USER_GROUP_PARENT_GROUP_JSON.getName(), parentGroupJson);
        // The additional-data column is always written as the empty string here.
        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.ADDITIONAL_DATA_JSON.getName(), emptyJson);
        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.PERMISSIONS_JSON.getName(), permissionsJson);
        // TextUtils.isEmpty covers both null and "", and either case falls back to the fixed
        // string "10000000". Any other order string is kept as sent.
        String order = TextUtils.isEmpty(item.order) ? "10000000" : item.order;
        newCorporateMaterialValues.put(SoltenorContent.NewCorporateMaterialFolder.Columns.ITEM_ORDER.getName(), order);

        folderValues.add(newCorporateMaterialValues);
    }

    /**
     * Adds one state row per file, URL and ebook, each tied to folderId and marked READ_BY_USER =
     * 1. file_id, url_id and book_id all land in the same FILE_ID column. For example, 2 files, 1
     * URL and a null ebook list give 3 rows, because a null list is skipped.
     */
    private void addStateValues(String folderId, List<NewCorporateMaterialItemResponse.NewCorporateMaterialFile> fileList, List<NewCorporateMaterialItemResponse.NewCorporateMaterialUrl> urlList, List<NewCorporateMaterialItemResponse.NewCorporateMaterialEbook> ebookList) {
        if (fileList != null) {
            for (NewCorporateMaterialItemResponse.NewCorporateMaterialFile newCorporateMaterial : fileList) {
                ContentValues newCorporateMaterialStateValues = new ContentValues();
                newCorporateMaterialStateValues.put(SoltenorContent.NewCorporateMaterialState.Columns.FOLDER_ID.getName(), folderId);
                newCorporateMaterialStateValues.put(SoltenorContent.NewCorporateMaterialState.Columns.READ_BY_USER.getName(), 1);
                newCorporateMaterialStateValues.put(SoltenorContent.NewCorporateMaterialState.Columns.FILE_ID.getName(), newCorporateMaterial.file_id);
                stateValues.add(newCorporateMaterialStateValues);
            }
        }

        if (urlList != null) {
            for (NewCorporateMaterialItemResponse.NewCorporateMaterialUrl newCorporateMaterial : urlList) {
                ContentValues newCorporateMaterialStateValues = new ContentValues();
                newCorporateMaterialStateValues.put(SoltenorContent.NewCorporateMaterialState.Columns.FOLDER_ID.getName(), folderId);
                newCorporateMaterialStateValues.put(SoltenorContent.NewCorporateMaterialState.Columns.READ_BY_USER.getName(), 1);
                newCorporateMaterialStateValues.put(SoltenorContent.NewCorporateMaterialState.Columns.FILE_ID.getName(), newCorporateMaterial.url_id);
                stateValues.add(newCorporateMaterialStateValues);
            }
        }

        if (ebookList != null) {
            for (NewCorporateMaterialItemResponse.NewCorporateMaterialEbook newCorporateMaterial : ebookList) {
                ContentValues newCorporateMaterialStateValues = new ContentValues();
                newCorporateMaterialStateValues.put(SoltenorContent.NewCorporateMaterialState.Columns.FOLDER_ID.getName(), folderId);
                newCorporateMaterialStateValues.put(SoltenorContent.NewCorporateMaterialState.Columns.READ_BY_USER.getName(), 1);
                newCorporateMaterialStateValues.put(SoltenorContent.NewCorporateMaterialState.Columns.FILE_ID.getName(), newCorporateMaterial.book_id);
                stateValues.add(newCorporateMaterialStateValues);
            }
        }
    }

    @Override
    protected void onBeforeApply(ContentResolver resolver) {
        // The base behaviour runs first; then folders are bulk-inserted before states.
        super.onBeforeApply(resolver);
        // An empty list is skipped, so bulkInsert is never called with a zero-length array.
        if (!folderValues.isEmpty()) {
            Uri baseUri = SoltenorContent.NewCorporateMaterialFolder.NEW_CORPORATE_MATERIAL_FOLDER_URI;
            ContentValues[] valuesArray = new ContentValues[folderValues.size()];

            // toArray fills the pre-sized array and returns it.
            valuesArray = folderValues.toArray(valuesArray);

            resolver.bulkInsert(baseUri, valuesArray);
        }
        if (!stateValues.isEmpty()) {
            Uri baseUri = SoltenorContent.NewCorporateMaterialState.NEW_CORPORATE_MATERIAL_STATE_URI;
            ContentValues[] valuesArray = new ContentValues[stateValues.size()];
            valuesArray = stateValues.toArray(valuesArray);
            resolver.bulkInsert(baseUri, valuesArray);
        }
    }

    @Override
    protected ArrayList<ContentProviderOperation> preApply(ArrayList<ContentProviderOperation> operations) {
        // Only the folder URI gets a delete here; the state table receives no delete from this
        // handler.
        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(SoltenorContent.NewCorporateMaterialFolder.NEW_CORPORATE_MATERIAL_FOLDER_URI);
        operations.add(builder.build());
        return operations;
    }

    @Override
    protected void onFinished(ContentResolver resolver) {
        super.onFinished(resolver);
        // Passing null as the observer excludes no observer from the notification on this folder
        // URI.
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.newCorporateMaterialFolderLargeUri, null);
        // Persists the flag so that handlers constructed later read firstRequested as true.
        if (!firstRequested) {
            SoltenorApp.getInstance().getAppPref().putString("NEW_CORPORATE_MATERIAL_FIRST_REQUESTED", Boolean.toString(true));
        }
    }
}
