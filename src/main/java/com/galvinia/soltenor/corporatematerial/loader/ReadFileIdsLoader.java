/*
 * Collects on a background thread the file ids of rows whose read flag equals 1 and passes them to
 * the callback. Rows with any other flag value are skipped. Errors are logged, and the ids
 * gathered so far are still delivered.
 */
package com.galvinia.soltenor.corporatematerial.loader;

import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.projection.NewCorporateMaterialQuery;

import java.util.ArrayList;
import java.util.List;

public class ReadFileIdsLoader extends AsyncTask<Void, Void, Void> {
    private Cursor cursor;
    private List<String> fileIds;
    private Callback callback;

    public ReadFileIdsLoader(Cursor cursor, Callback callback) {
        fileIds = new ArrayList<>();
        this.cursor = cursor;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadReadFileIds(params);
    }

    protected Void loadReadFileIds(Void... voids) {
        try {
            // A false result from moveToFirst covers the empty cursor and leaves the list empty.
            if ( cursor != null && cursor.moveToFirst() ) {
                do {
                    String fileId = cursor.getString(NewCorporateMaterialQuery.CORPORATE_MATERIAL_FILE_READ_PROJ_COL.FILE_ID.ordinal());
                    // Only the exact value 1 counts as read; 0, 2 or -1 are all treated alike and
                    // skipped.
                    boolean readByUser = cursor.getInt(NewCorporateMaterialQuery.CORPORATE_MATERIAL_FILE_READ_PROJ_COL.READ_BY_USER.ordinal()) == 1;
                    if ( readByUser ) {
                        // Ids are kept in cursor order with duplicates, and a null id can be
                        // added.
                        fileIds.add(fileId);
                    }
                } while ( ! isCancelled() && cursor.moveToNext() );
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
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
            callback.onReadFileIdsLoaded(fileIds);
        }
    }

    public interface Callback {
        void onReadFileIdsLoaded(List<String> fileIds);
    }
}
