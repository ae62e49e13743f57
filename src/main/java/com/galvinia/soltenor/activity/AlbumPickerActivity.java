/*
 * Lets the user pick a photo or video album: once storage permission leads to applySecureWindow, a
 * MediaStore cursor loader returns one row per album. A background AsyncTask turns each row into
 * an AlbumAdapter.Album and hands the list to the adapter behind the grid. The mediaType extra
 * chooses the content URI, the projection and the column enum, and the loader and the task must
 * agree on all three. The picker finishes with RESULT_OK when a TopicDraft or TimedText event
 * arrives on the bus, and otherwise reports RESULT_CANCELED.
 */
package com.galvinia.soltenor.activity;

import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.PermissionSettings;
import com.galvinia.soltenor.adapter.AlbumAdapter;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.event.TimedText;
import com.galvinia.soltenor.event.TopicDraft;
import com.hkgcommunity.R;

import java.util.ArrayList;

public class AlbumPickerActivity extends SecureBaseActivity implements LoaderManager.LoaderCallbacks {

    private GridView gridView;
    private AlbumAdapter adapter;
    private View blankPageLayout;
    /**
     * 0 selects images; every other value is treated as video by the query and the row parsing.
     */
    private int mediaType;
    /**
     * Holds the most recent album parse, so a new cursor or onDestroy can cancel it before it
     * writes stale albums into the adapter.
     */
    private AlbumLoadTask loadTask;

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_album_picker);

        // Set first so that leaving by the toolbar button, a back press or a denied permission
        // reports cancellation; only the bus events below change it to RESULT_OK.
        setResult(RESULT_CANCELED);

        getToolBarHandler().resetToolbar();
        getToolBarHandler().setTitle(R.string.album_picker_album);
        getToolBarHandler().getLeftImageView().setOnClickListener(this);


        getToolBarHandler().showToolbar();

        mediaType = getIntent().getIntExtra("EXTRA_PICK_MEDIA_TYPE", 0);
        int uploadWatermarkSource = getIntent().getIntExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", 0);
        blankPageLayout = findViewById(R.id.blank_page_layout);

        ((TextView) findViewById(R.id.blank_page_textview)).setText(mediaType == 0 ? R.string.photo_no_data : R.string.video_no_data);

        boolean isSingleChoiceMode = getIntent().getBooleanExtra("EXTRA_SINGLE_CHOICE_MODE", false);
        //always single choice mode for video
        if (mediaType == 1) {
            // Only the value 1 forces this; other non-zero media types still use the extra's
            // value.
            isSingleChoiceMode = true;
        }
        adapter = new AlbumAdapter(this, isSingleChoiceMode, mediaType,
                getIntent().getBooleanExtra("EXTRA_IS_ENABLE_CAPTION", false),
                uploadWatermarkSource,
                getIntent().getBooleanExtra("EXTRA_MULTIPLE_EDIT_POPUP_MODE", false));

        gridView = (GridView) findViewById(R.id.album_gridview);
        gridView.setAdapter(adapter);
        // The cursor loader is not started here; applySecureWindow restarts loader 0, which leads
        // to onCreateLoader.
        AlbumPickerPermissionHelper.requestStoragePermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AlbumPickerPermissionHelper.onStoragePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Shows the permission-required toast and closes the picker, leaving the result as
     * RESULT_CANCELED.
     */
    void showAppVersion() {
        Toast.makeText(this, R.string.permission_required, Toast.LENGTH_LONG).show();
        finish();
    }

    void onStorageNeverAskAgain() {
        // The dialog's button opens the app's system settings and closes the picker.
        getDialogHelper().showMessageDialog(R.string.permission_never_hint, (dialog, which) -> openAppSettings(dialog, which));
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        PermissionSettings.openAppSettings(this);
        finish();
    }

    void applySecureWindow() {
        // Unlike initLoader, restartLoader discards any existing loader 0 and queries again, so
        // each call yields a fresh cursor.
        getSupportLoaderManager().restartLoader(0, null, this);
    }

    @Override
    protected io.reactivex.disposables.Disposable createSubscription(io.reactivex.Observable<Object> rxBus) {
        return rxBus.subscribe(event -> handleEvent(event));
    }

    /**
     * Only TopicDraft and TimedText are acted on; any other event type is ignored.
     */
    private void handleEvent(Object event) throws Exception {
        if (event instanceof TopicDraft) {
            onTopicDraftEvent((TopicDraft) event);
        } else if (event instanceof TimedText) {
            onTimedTextEvent((TimedText) event);
        }
    }

    /**
     * Closes the picker with RESULT_OK; the event's contents are not read.
     */
    public void onTopicDraftEvent(TopicDraft event) {
        setResult(RESULT_OK);
        finish();
    }

    public void onTimedTextEvent(TimedText event) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Only the toolbar's left image closes the picker here; the base class still sees every
        // click first.
        if (i == R.id.toolbar_left_imageview) {
            finish();
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        // The raw LoaderCallbacks interface delivers an Object, so it is cast back to the Cursor
        // this loader produces.
        onCursorLoaded(loader, (Cursor) o);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id != 0) {
            // Only loader id 0 is defined; any other id is rejected.
            throw new IllegalArgumentException("Invalid loader id");
        } else {
            boolean isImage = mediaType == 0;
            Uri baseUri = isImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = isImage ? AlbumPickerActivity.AlbumPhotoQuery.PROJECTION : AlbumPickerActivity.AlbumVideoQuery.PROJECTION;
            // The provider wraps the selection in parentheses, so this text becomes WHERE (1)
            // GROUP BY (bucket_display_name), which yields one row per album name.
            return new CursorLoader(this, baseUri, projection, "1) GROUP BY (" + "bucket_display_name", null, null);
        }
    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor result) {
        // Ignores cursors from any loader other than 0.
        if (loader.getId() == 0) {
            // Cancels the previous parse so that it stops and does not deliver its albums after
            // this newer cursor.
            applyWatermarkIfNeeded();
            this.loadTask = new AlbumPickerActivity.AlbumLoadTask();
            // THREAD_POOL_EXECUTOR runs the parse in parallel with other AsyncTasks instead of
            // queueing it behind them on the default serial executor.
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, result);
            // The empty view depends only on the row count, so it updates at once without waiting
            // for parsing.
            updateEmptyView(result);
        }
    }

    /**
     * A null cursor or zero rows shows the blank page; if the cursor throws, the exception is
     * logged and visibility stays as it was.
     */
    private void updateEmptyView(Cursor cursor) {
        try {
            if (cursor != null && cursor.getCount() > 0) {
                blankPageLayout.setVisibility(View.GONE);
            } else {
                blankPageLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops an unfinished parse so it does not hand albums to the adapter after the activity
        // is gone.
        applyWatermarkIfNeeded();
    }

    private void applyWatermarkIfNeeded() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    /**
     * Uses a background task to parse albums from a media cursor.
     */
    private class AlbumLoadTask extends AsyncTask<Cursor, Void, Void> {

        /**
         * Filled on the background thread and read in onPostExecute on the UI thread; AsyncTask
         * orders these steps, so no locking is used.
         */
        private ArrayList<AlbumAdapter.Album> albums = new ArrayList<>();

        @Override
        protected Void doInBackground(Cursor[] params) {
            return buildAlbumList(params);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showAlbums(aVoid);
        }

        protected Void buildAlbumList(Cursor... params) {
            Cursor cursor = params[0];
            if (cursor != null) {
                try {
                    // An empty cursor adds nothing, and the adapter receives an empty list.
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        // The cancel flag is checked after each row, so a cancelled task stops
                        // with the rows it has read so far.
                        do {
                            boolean isImage = mediaType == 0;

                            // Ordinals are used directly as cursor column indices, so each enum
                            // must list its columns in the same order as its PROJECTION.
                            int bucketIdColumn = isImage ? AlbumPickerActivity.AlbumPhotoQuery.PROJ_COL.BUCKET_ID.ordinal() :
                                    AlbumPickerActivity.AlbumVideoQuery.PROJ_COL.BUCKET_ID.ordinal();

                            int bucketNameColumn = isImage ? AlbumPickerActivity.AlbumPhotoQuery.PROJ_COL.BUCKET_DISPLAY_NAME.ordinal() :
                                    AlbumPickerActivity.AlbumVideoQuery.PROJ_COL.BUCKET_DISPLAY_NAME.ordinal();

                            int itemIdColumn = isImage ? AlbumPickerActivity.AlbumPhotoQuery.PROJ_COL.ID.ordinal() :
                                    AlbumPickerActivity.AlbumVideoQuery.PROJ_COL.ID.ordinal();

                            AlbumAdapter.Album album = new AlbumAdapter.Album();
                            album.isImage = isImage;

                            album.bucketId = cursor.getString(bucketIdColumn);
                            album.bucketName = cursor.getString(bucketNameColumn);

                            String path = isImage ? "mediastore.imageid" : "mediastore.videoid";
                            int imgOrientation;
                            if (isImage) {
                                imgOrientation = cursor.getInt(AlbumPickerActivity.AlbumPhotoQuery.PROJ_COL.ORIENTATION.ordinal());
                            } else {
                                imgOrientation = 0; // Not applicable to videos
                            }
                            album.path = ApiHelper.normalizeUrl(path + "://" + cursor.getString(itemIdColumn) + "/orientation/" + imgOrientation);
                            albums.add(album);
                        } while (!isCancelled() && cursor.moveToNext());
                    }
                } catch (Exception ex) {
                    // A failure while reading rows is logged, and the albums parsed before it are
                    // kept.
                    CommonLogger.logException(ex);
                }
            }

            return null;
        }

        /**
         * Runs on the UI thread through onPostExecute, which AsyncTask skips once the task has
         * been cancelled.
         */
        protected void showAlbums(Void aVoid) {
            super.onPostExecute(aVoid);

            adapter.setAlbums(albums);
        }
    }

    /**
     * Image query; its fourth column, ORIENTATION, becomes part of each album path.
     */
    protected static class AlbumPhotoQuery {
        /**
         * Projection clause for media queries. Includes an ID column and the display name.
         */
        private static String[] PROJECTION = {
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, // 0
                MediaStore.Images.Media.BUCKET_ID, // 1
                MediaStore.Images.Media._ID, // 2
                MediaStore.Images.Media.ORIENTATION// 3
        };

        /**
         * An enumeration of projection columns to make reading data less cryptic.
         */
        enum PROJ_COL {
            BUCKET_DISPLAY_NAME, BUCKET_ID, ID, ORIENTATION
        }
    }

    /**
     * Video query with the same first three columns as the photo query and no orientation column,
     * so video paths always use orientation 0.
     */
    protected static class AlbumVideoQuery {
        /**
         * Projection clause for media queries. Includes an ID column and the display name.
         */
        private static String[] PROJECTION = {
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME, // 0
                MediaStore.Video.Media.BUCKET_ID, // 1
                MediaStore.Video.Media._ID, // 2
        };

        /**
         * An enumeration of projection columns to make reading data less cryptic.
         */
        enum PROJ_COL {
            /**
             * Matches the three-column video PROJECTION, so ordinals 0 to 2 are its cursor column
             * indices.
             */
            BUCKET_DISPLAY_NAME, BUCKET_ID, ID
        }
    }
}
