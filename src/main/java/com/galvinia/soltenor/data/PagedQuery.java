/*
 * Runs a table query in chunks of at most pageSize rows and joins them into one MergeCursor. The
 * total row count comes either from a trailing " limit N" in the sort order, which is stripped
 * before querying, or from a count(*) query over the same selection. Only the first chunk
 * registers the content URI for change notifications. When the total is zero or unknown, one
 * unpaged query is returned instead.
 */
package com.galvinia.soltenor.data;

import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public class PagedQuery {
    private static final String[] COUNT_PROJECTION = new String[]{"count(*)"};

    public static Cursor queryPaged(String[] projection, String selection,
                                    String[] selectionArgs, String sortOrder, String groupBy, Uri uri,
                                    String tablename, int pageSize, SQLiteDatabase dbObj, Context context) {
        boolean notificationsSet = false;
        String newSortOrder = sortOrder;
        int limit = -1;

        if (!TextUtils.isEmpty(sortOrder) && sortOrder.toLowerCase().contains(" limit ")) {
            int pos = sortOrder.toLowerCase().lastIndexOf(" limit ");
            // This is the last comma, not a colon; a comma after " limit " means an "offset,count"
            // form, which is rejected.
            int colonPos = sortOrder.lastIndexOf(",");
            if (pos != -1) {
                if (colonPos != -1 && colonPos > pos) {
                    throw new IllegalArgumentException(
                            "Start position not supported in limit clause of " + uri.toString());
                }
                // Parsing works on the lower-cased text, so "name ASC LIMIT 50" yields
                // newSortOrder "name ASC" and limit 50; a non-numeric value makes parseInt throw
                // NumberFormatException.
                String limitClause = sortOrder.toLowerCase().substring(pos);
                newSortOrder = sortOrder.substring(0, pos);
                limitClause = limitClause.replace("limit", "");
                limit = Integer.parseInt(limitClause.trim());
            }
        }

        // Without an explicit limit, the matching rows are counted. With groupBy, the number of
        // groups is the one taken.
        if (limit == -1) {
            Cursor c = dbObj.query(
                    tablename, COUNT_PROJECTION,
                    selection, selectionArgs, groupBy, null, null);

            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    // With groupBy, the count query returns one row per group, so the cursor's row
                    // count is the number of groups.
                    limit = TextUtils.isEmpty(groupBy) ? c.getInt(0) : c.getCount();
                }
                c.close();
            }
        }

        if (limit != -1 && limit != 0) {
            int offset = 0;
            ArrayList<Cursor> list = new ArrayList<>();

            while (true) {
                // Example: limit 250 with pageSize 100 reads 0,100, then 100,100, then 200,50. A
                // pageSize of 0 exits at once and returns a MergeCursor over no cursors.
                int nMaxToRead = Math.min(limit - offset, pageSize);
                if (nMaxToRead == 0) {
                    break;
                }
                Cursor c = dbObj.query(tablename, projection,
                        selection, selectionArgs, groupBy, null,
                        newSortOrder, offset + "," + nMaxToRead);
                if (!notificationsSet) {
                    // Set on the first chunk only; the flag keeps later chunks from repeating it.
                    c.setNotificationUri(context.getContentResolver(), uri);
                    notificationsSet = true;
                }
                list.add(c);
                offset += nMaxToRead;

                if (offset >= limit) {
                    break;
                }
            }

            return new MergeCursor(list.toArray(new Cursor[list.size()]));
        } else {
            // Reached when the count is 0 or the count query gave no row; the sort order still has
            // any limit clause removed.
            return dbObj.query(
                    tablename, projection,
                    selection, selectionArgs, groupBy, null, newSortOrder);
        }
    }
}
