/*
 * Reads the first row of a folder-info cursor on a background thread and turns its folder name and
 * JSON columns into a list result through CorporateMaterialListBuilder, filtered by the optional
 * select-mode limits. The cursor arrives as the first execute argument. The folder id, sort order
 * and selected group id come from the constructor. The callback is read only when the result is
 * delivered. Results are held in fields between the background step and delivery, so each instance
 * serves one run, and a failure is logged while the callback still receives empty lists and a null
 * selection.
 */
package com.galvinia.soltenor.corporatematerial.loader;

import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialListItem;
import com.galvinia.soltenor.fragment.NewCorporateMaterialFragment;
import com.galvinia.soltenor.projection.NewCorporateMaterialQuery;
import com.galvinia.soltenor.util.CorporateMaterialListBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class CorporateMaterialFolderLoader extends AsyncTask<Cursor, Void, Void> {
    /**
     * Stays null when the cursor is null, has no rows, or building throws; notifyResult then
     * substitutes empty lists and a null selected item.
     */
    private CorporateMaterialListBuilder.CorporateMaterialResult info;
    private String folderName;
    private String folderId;
    private int itemOrder;
    private String groupId;
    private NewCorporateMaterialFragment.FileSelectModeInfo selectModeInfo;
    private Callback callback;

    public CorporateMaterialFolderLoader(
            String folderId, int itemOrder, String groupId, NewCorporateMaterialFragment.FileSelectModeInfo selectModeInfo) {
        this.folderId = folderId;
        this.itemOrder = itemOrder;
        this.groupId = groupId;
        this.selectModeInfo = selectModeInfo;

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Cursor... cursor) {
        return loadInfo(cursor);
    }

    /**
     * Only the first row is used; any further rows in the cursor are ignored.
     */
    protected Void loadInfo(Cursor... cursor) {
        Cursor data = cursor[0];
        if (data != null) {
            try {
                if (data.moveToFirst()) {
                    folderName = data.getString(NewCorporateMaterialQuery.CORPORATE_MATERIAL_FOLDER_INFO_PROJ_COL.NAME.ordinal());
                    String folderRelationJson = data.getString(NewCorporateMaterialQuery.CORPORATE_MATERIAL_FOLDER_INFO_PROJ_COL.USER_GROUP_CHILD_GROUP_JSON.ordinal());
                    String fileJson = data.getString(NewCorporateMaterialQuery.CORPORATE_MATERIAL_FOLDER_INFO_PROJ_COL.FILES_JSON.ordinal());
                    String urlJson = data.getString(NewCorporateMaterialQuery.CORPORATE_MATERIAL_FOLDER_INFO_PROJ_COL.URLS_JSON.ordinal());
                    String ebookJson = data.getString(NewCorporateMaterialQuery.CORPORATE_MATERIAL_FOLDER_INFO_PROJ_COL.EBOOKS_JSON.ordinal());
                    // Without select-mode info, both type sets go to the builder as null.
                    Set<Integer> allowedItemTypes = selectModeInfo == null ? null : selectModeInfo.getAllowedSelectTypes();
                    Set<Integer> allowedAttachmentTypes = selectModeInfo == null ? null : selectModeInfo.getAllowedFileGeneralTypes();

                    info = new CorporateMaterialListBuilder()
                            .setAllowedAttachmentTypes(allowedAttachmentTypes)
                            .setAllowedItemTypes(allowedItemTypes)
                            .setFolderId(folderId)
                            .setSortMode(itemOrder)
                            .setSelectedId(groupId)

                            .setFolderRelationsJson(folderRelationJson)
                            .setFileJson(fileJson)
                            .setUrlJson(urlJson)
                            .setEbookJson(ebookJson)
                            .build();
                }
            } catch (Exception e) {
                // folderName may already be set when building fails, so the callback can receive a
                // real name together with empty lists.
                CommonLogger.logException(e);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        notifyResult(result);

    }

    protected void notifyResult(Void result) {
        super.onPostExecute(result);
        if ( callback != null ) {
            callback.onFolderLoaded(
                    folderName,
                    info == null ? Collections.<String>emptyList() : info.getFolderIds(),
                    info == null ? Collections.<CorporateMaterialListItem>emptyList() : info.getItems(),
                    info == null ? null : info.getSelectedItem()
            );
        }
    }


    public interface Callback {
        void onFolderLoaded(String folderName, List<String> history, List<CorporateMaterialListItem> items, CorporateMaterialListItem selectedItem);
    }
}
