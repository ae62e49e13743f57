/*
 * Defines the column lists for reading corporate material folders, both as a list and as a single
 * folder's details, and for the per-file read state. Each list has an enum naming the same columns
 * in the same order, so a constant's position is its column's index.
 */
package com.galvinia.soltenor.projection;

import com.galvinia.soltenor.data.provider.SoltenorContent;

public class NewCorporateMaterialQuery {
    private static final String[] folderListColumns = {
            SoltenorContent.NewCorporateMaterialFolder.Columns.USER_GROUP_ID.getName(),
            SoltenorContent.NewCorporateMaterialFolder.Columns.NAME.getName(),
            SoltenorContent.NewCorporateMaterialFolder.Columns.ITEM_ORDER.getName(),
            SoltenorContent.NewCorporateMaterialFolder.Columns.FOLDER_ICON_ID.getName()
    };

    /**
     * Shares NAME with folderListColumns but at index 2 instead of 1, so each array must be read
     * through its own enum.
     */
    private static final String[] folderInfoColumns = {
            SoltenorContent.NewCorporateMaterialFolder.Columns.USER_GROUP_CHILD_GROUP_JSON.getName(),
            SoltenorContent.NewCorporateMaterialFolder.Columns.FILES_JSON.getName(),
            SoltenorContent.NewCorporateMaterialFolder.Columns.NAME.getName(),
            SoltenorContent.NewCorporateMaterialFolder.Columns.URLS_JSON.getName(),
            SoltenorContent.NewCorporateMaterialFolder.Columns.EBOOKS_JSON.getName()
    };

    /**
     * Drawn from the state table, not the folder table; READ_BY_USER sits at index 2.
     */
    private static final String[] fileReadColumns = {
            SoltenorContent.NewCorporateMaterialState.Columns.FILE_ID.getName(),
            SoltenorContent.NewCorporateMaterialState.Columns.FOLDER_ID.getName(),
            SoltenorContent.NewCorporateMaterialState.Columns.READ_BY_USER.getName()
    };

    /**
     * Each getter returns the same static array on every call, so callers must not modify it.
     */
    public static String[] getFolderListColumns(){ return folderListColumns; }

    public static String[] getFolderInfoColumns(){ return folderInfoColumns; }

    public static String[] getFileReadColumns(){ return fileReadColumns; }

    public enum CORPORATE_MATERIAL_LIST_FOLDER_PROJ_COL {
        USER_GROUP_ID,
        NAME,
        ITEM_ORDER,
        FOLDER_ICON_ID
    }

    public enum CORPORATE_MATERIAL_FOLDER_INFO_PROJ_COL {
        USER_GROUP_CHILD_GROUP_JSON,
        FILES_JSON,
        NAME,
        URLS_JSON,
        EBOOKS_JSON
    }

    public enum CORPORATE_MATERIAL_FILE_READ_PROJ_COL {
        FILE_ID,
        FOLDER_ID,
        READ_BY_USER
    }
}
