/*
 * Converts every row of a folder-list cursor into a folder-type link item on a background thread
 * and hands the list to the callback when done. The cursor and callback come in through the
 * constructor, and the cursor is not closed here. A failure part-way is logged, and the items read
 * so far are still delivered.
 */
package com.galvinia.soltenor.corporatematerial.loader;

import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.NewCorporateMaterialListAdapter;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialLinkItem;
import com.galvinia.soltenor.projection.NewCorporateMaterialQuery;

import java.util.ArrayList;
import java.util.List;

public class FolderListLoader extends AsyncTask<Void, Void, Void> {
    private Cursor cursor;
    private List<CorporateMaterialLinkItem> folders;
    private Callback callback;

    public FolderListLoader(Cursor cursor, Callback callback) {
        folders = new ArrayList<>();
        this.cursor = cursor;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {

        return loadFolders(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        notifyResult(result);
    }

    protected Void loadFolders(Void... voids) {
        try {
            // A null or empty cursor leaves the list empty, so the callback gets an empty list
            // rather than null.
            if ( cursor != null && cursor.getCount() > 0 ) {
                cursor.moveToFirst();
                // Cancellation stops the loop after the current row; a cancelled AsyncTask does
                // not reach onPostExecute, so the callback is then not called.
                do {
                    CorporateMaterialLinkItem item = new CorporateMaterialLinkItem();
                    // The row's name, user group id, item order and folder icon id fill id,
                    // linkUrl, itemCount and thumbnailUrl, in that order.
                    item.id = cursor.getString(NewCorporateMaterialQuery.CORPORATE_MATERIAL_LIST_FOLDER_PROJ_COL.NAME.ordinal());
                    item.linkUrl = cursor.getString(NewCorporateMaterialQuery.CORPORATE_MATERIAL_LIST_FOLDER_PROJ_COL.USER_GROUP_ID.ordinal());
                    item.itemCount = cursor.getInt(NewCorporateMaterialQuery.CORPORATE_MATERIAL_LIST_FOLDER_PROJ_COL.ITEM_ORDER.ordinal());
                    item.viewType = NewCorporateMaterialListAdapter.ViewType.FOLDER;
                    item.thumbnailUrl = cursor.getString(NewCorporateMaterialQuery.CORPORATE_MATERIAL_LIST_FOLDER_PROJ_COL.FOLDER_ICON_ID.ordinal());
                    folders.add(item);
                } while ( ! isCancelled() && cursor.moveToNext() );
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return null;
    }

    protected void notifyResult(Void result) {
        super.onPostExecute(result);
        if ( callback != null ) {
            callback.onFoldersLoaded(folders);
        }
    }

    public interface Callback {
        void onFoldersLoaded(List<CorporateMaterialLinkItem> folders);
    }
}
