/*
 * Turns the material cursor into an in-memory list of rows and binds each one to a list or grid
 * cell. At the top level, loadCursor folds the cursor: the first row seen for a folder name
 * creates that folder's row in cursor order, and later rows of the same folder only add to its
 * unread count. getView picks the icon, date and unread bubble from whether the row is a folder.
 * Its click listener routes to openFolder or openMaterial, and openMaterial writes the read state
 * through the content resolver and notifies observers of the state URI.
 */
package com.galvinia.soltenor.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.activity.CorporateMaterialActivity;
import com.galvinia.soltenor.activity.CorporateMaterialImageViewerActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.fragment.CorporateMaterialFragment.MaterialQuery.PROJ_COL;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of CorporateMaterialFragment, for its list or its grid. At the top level each folder is one
 * row carrying the count of its unread materials, and materials outside a folder follow one row
 * each; inside a folder every material is a row. A folder row opens that folder with the same sort
 * method; a material row is marked read and its files are paged as images.
 */
public class CorporateMaterialAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Passed on unchanged to the folder screen, so the opened folder uses the same ordering.
     */
    private final int sortMethod;
    /**
     * Chooses the grid or list item layout in getView. It is fixed for the adapter's life, so a
     * recycled convertView always has the matching layout.
     */
    private final boolean isGrid;
    private final List<Row> rows = new ArrayList<>();

    /**
     * A folder row has folder set and only name and unreadCount filled. A material row has folder
     * null and takes the other fields from the cursor, and getView tells the two apart only by
     * folder being non-null.
     */
    private static class Row {
        String folder;
        String trainingId;
        String name;
        String appIcon;
        String fileIds;
        String updateDate;
        boolean read;
        int unreadCount;
    }

    public CorporateMaterialAdapter(Context context, int sortMethod, boolean isGrid) {
        this.context = context;
        this.sortMethod = sortMethod;
        this.isGrid = isGrid;
    }

    /**
     * Reads every row of the cursor (ordered as CorporateMaterialFragment.MaterialQuery) and
     * leaves it open: the loader owns it.
     */
    public void loadCursor(Cursor cursor, boolean inFolder) {
        // The rows are rebuilt from scratch on each call, so rows from a previous cursor never
        // linger.
        rows.clear();
        // Maps each folder name to its row so that repeated materials of one folder land on the
        // same row. The key is the exact text, so names that differ only in case become separate
        // folders.
        Map<String, Row> folders = new HashMap<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String folder = cursor.getString(PROJ_COL.FOLDER.ordinal());
                boolean read = cursor.getInt(PROJ_COL.READ_BY_USER.ordinal()) != 0;
                // Inside a folder, or when the folder column is empty or null, the cursor row
                // becomes a material row. For example, the top-level rows (A, unread), (A, read),
                // (no folder, unread) give two rows: folder A with unreadCount 1, then the
                // material.
                if (!inFolder && !TextUtils.isEmpty(folder)) {
                    Row folderRow = folders.get(folder);
                    if (folderRow == null) {
                        folderRow = new Row();
                        folderRow.folder = folder;
                        folderRow.name = folder;
                        folders.put(folder, folderRow);
                        rows.add(folderRow);
                    }
                    if (!read) {
                        folderRow.unreadCount++;
                    }
                    // Skips the material fields, so a folder row never stores a training id, file
                    // ids or a date.
                    continue;
                }
                Row row = new Row();
                row.trainingId = cursor.getString(PROJ_COL.TRAINING_ID.ordinal());
                row.name = cursor.getString(PROJ_COL.NAME.ordinal());
                row.appIcon = cursor.getString(PROJ_COL.APP_ICON.ordinal());
                row.fileIds = cursor.getString(PROJ_COL.FILE_IDS.ordinal());
                row.updateDate = cursor.getString(PROJ_COL.UPDATE_DATE.ordinal());
                row.read = read;
                rows.add(row);
            } while (cursor.moveToNext());
        }
        // Also notifies on a null or empty cursor, which leaves the list empty.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(
                isGrid ? R.layout.view_new_corporate_material_grid_item : R.layout.view_new_corporate_material_item,
                parent, false);
        final Row row = rows.get(position);
        boolean isFolder = row.folder != null;

        ImageView iconImageView = view.findViewById(R.id.new_corporate_material_icon_imageview);
        // Cancels any Picasso load still pending for a recycled view; otherwise a late image from
        // an earlier row could land on this one.
        Picasso.with(context).cancelRequest(iconImageView);
        // The default icon is set first, so a material with no app icon, or one whose icon is
        // still loading, never shows the previous row's picture.
        iconImageView.setImageResource(isFolder ? R.drawable.new_corporate_material_folder : R.drawable.new_corporate_material_doc);
        if (!isFolder && !TextUtils.isEmpty(row.appIcon)) {
            Picasso.with(context).load(ApiHelper.buildUrl(row.appIcon, true)).fit().centerCrop().into(iconImageView);
        }
        ((TextView) view.findViewById(R.id.new_corporate_material_name_textview)).setText(row.name);

        TextView dateTextView = view.findViewById(R.id.new_corporate_material_date_textview);
        // Folder rows never show a date, and a material without an update date hides the field
        // instead of showing stale text from a recycled view.
        if (isFolder || TextUtils.isEmpty(row.updateDate)) {
            dateTextView.setVisibility(View.GONE);
        } else {
            // Dates are stored as Double.toString text of the server's value.
            long millis = DateTimeUtils.toMillisDouble(Double.parseDouble(row.updateDate));
            // Formats the date in the device's short date format.
            dateTextView.setText(android.text.format.DateFormat.getDateFormat(context).format(new Date(millis)));
            dateTextView.setVisibility(View.VISIBLE);
        }

        TextView unreadTextView = view.findViewById(R.id.new_corporate_material_unread_count_bubble_textview);
        // A folder bubble shows its count. A material bubble stays empty and serves only as an
        // unread marker.
        unreadTextView.setText(isFolder ? String.valueOf(row.unreadCount) : "");
        // For example, a folder with unreadCount 0 hides the bubble, while a material whose read
        // flag is false shows it.
        unreadTextView.setVisibility((isFolder ? row.unreadCount > 0 : !row.read) ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.new_corporate_material_download_imageview).setVisibility(View.GONE);

        // The listener is replaced on each bind and captures this row, so a recycled view never
        // opens the row it showed before.
        view.setOnClickListener(v -> {
            if (row.folder != null) {
                openFolder(row);
            } else {
                openMaterial(row);
            }
        });
        return view;
    }

    private void openFolder(Row row) {
        Intent intent = new Intent(context, CorporateMaterialActivity.class);
        intent.putExtra("EXTRA_VIEWING_FOLDER", row.folder);
        intent.putExtra("EXTRA_SORT_METHOD", sortMethod);
        context.startActivity(intent);
    }

    /**
     * Marks the material read as CorporateMaterialHandler does, then pages its comma-separated
     * file ids.
     */
    private void openMaterial(Row row) {
        // Only an unread material writes state; a read one goes straight to its images. row.read
        // itself is not changed here, so the bubble stays until loadCursor runs with a new cursor.
        if (!row.read) {
            ContentValues values = new ContentValues();
            values.put(SoltenorContent.CorporateMaterialState.Columns.TRAINING_ID.getName(), row.trainingId);
            values.put(SoltenorContent.CorporateMaterialState.Columns.READ_BY_USER.getName(), true);
            context.getContentResolver().insert(SoltenorContent.CorporateMaterialState.corporateMaterialStateUri, values);
            // Notifies the CustomSoltenorProvider state URI as well, so anything observing that
            // URI can requery.
            context.getContentResolver().notifyChange(CustomSoltenorProvider.ProviderUris.corporateMaterialStateUri, null);
        }
        ArrayList<String> imageUris = new ArrayList<>();
        // For example, "12, ,34" yields URLs for 12 and 34, because the blank entry is dropped
        // after trimming. A null or empty fileIds yields nothing.
        for (String fileId : TextUtils.isEmpty(row.fileIds) ? new String[0] : row.fileIds.split(",")) {
            if (!TextUtils.isEmpty(fileId.trim())) {
                imageUris.add(ApiHelper.buildUrl(fileId.trim(), true));
            }
        }
        // With no files, no screen opens, but the read state has already been written.
        if (imageUris.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, CorporateMaterialImageViewerActivity.class);
        intent.putStringArrayListExtra("EXTRA_IMAGE_URIS", imageUris);
        intent.putExtra("EXTRA_TITLE", row.name);
        context.startActivity(intent);
    }
}
