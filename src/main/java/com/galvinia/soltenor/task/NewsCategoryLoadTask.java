/*
 * Reads each row of a category cursor into an AaIdeaCrowdsourcingItem on a background thread, then
 * passes the list to a listener on the main thread.
 */
package com.galvinia.soltenor.task;

import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.dataitem.AaIdeaCrowdsourcingItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.loaderQuery.AaIdeasCrowdsourcingQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Loads news category items from the cursor to be used for AA Ideas Crowdsourcing</p>
 */

public class NewsCategoryLoadTask extends AsyncTask<Void, Void, Void> {
    private List<AaIdeaCrowdsourcingItem> items = new ArrayList<>();
    private CategoryLoadListener listener;
    private Cursor cursor;

    public NewsCategoryLoadTask(Cursor cursor, CategoryLoadListener listener) {
        this.listener = listener;
        this.cursor = cursor;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadItems(params);
    }

    protected Void loadItems(Void... params) {
        try {

            // A null or empty cursor gives the listener an empty list.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }

            do {
                AaIdeaCrowdsourcingItem item = new AaIdeaCrowdsourcingItem();
                // Columns are read by enum ordinal, so the cursor's projection must list its
                // columns in the enum's order.
                item.chatId = cursor.getString(AaIdeasCrowdsourcingQuery.NEWS_CATEGORY_PROJ_COL.ID.ordinal());

                // Removes the fixed title prefix wherever it appears and trims the rest; a null
                // name throws and ends the loop.
                item.name = cursor.getString(AaIdeasCrowdsourcingQuery.NEWS_CATEGORY_PROJ_COL.NAME.ordinal())
                        .replace("HKIA Innovator |", "").trim();
                // The stored avatar value is turned into a URL through ApiHelper.
                item.avatarUrl = ApiHelper.buildUrl(cursor.getString(AaIdeasCrowdsourcingQuery.NEWS_CATEGORY_PROJ_COL.AVATAR_ID.ordinal()), true);
                items.add(item);
            } while (cursor.moveToNext());
        } catch (Exception ex) {
            // Any exception stops reading and is ignored; items added before it are still
            // delivered.
            CommonLogger.ignore(ex);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        deliverResult(aVoid);
    }

    protected void deliverResult(Void v) {
        super.onPostExecute(v);
        if (listener != null) {
            listener.onLoaded(items);
        }
    }

    public interface CategoryLoadListener {
        void onLoaded(List<AaIdeaCrowdsourcingItem> items);
    }
}
