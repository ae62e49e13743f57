package com.galvinia.soltenor.task.camera;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.util.media.MediaStoreHelper;
import com.galvinia.soltenor.util.media.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * <p>Makes sure the photo the camera took is at the target file: when the camera app left the
 * file empty (it ignored EXTRA_OUTPUT), copies the returned URI or else the newest MediaStore image
 * whose id is not in the ids taken before the camera opened. Writes the location, if set, to the
 * photo's EXIF.</p>
 */
public class CameraImageSaveTask extends AsyncTask<Void, Void, Boolean> {

    public interface ImageSaveCallback {
        void onStart();

        void onFinished(boolean result);
    }

    private final Context context;
    private final Intent data;
    private final String targetUri;
    private final List<String> reservedIds;
    private final ImageSaveCallback callback;
    private Double latitude;
    private Double longitude;

    public CameraImageSaveTask(Context context, Intent data, String targetUri, List<String> reservedIds,
                               ImageSaveCallback callback) {
        this.context = context.getApplicationContext();
        this.data = data;
        this.targetUri = targetUri;
        this.reservedIds = reservedIds;
        this.callback = callback;
    }

    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) callback.onStart();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            File target = new File(Uri.parse(targetUri).getPath());
            if (target.length() == 0) {
                Uri source = data == null ? null : data.getData();
                if (source == null) source = newestNewImage();
                if (source == null) return false;
                copyStreamToFile(context, source, target);
            }
            if (latitude != null) MediaUtils.writeLocationExif(target.getPath(), latitude, longitude);
            return target.length() > 0;
        } catch (Exception e) {
            CommonLogger.logException(e);
            return false;
        }
    }

    private Uri newestNewImage() {
        Cursor cursor = MediaStoreHelper.queryImages(context.getContentResolver());
        if (cursor == null) return null;
        try {
            while (cursor.moveToNext()) {
                String id = String.valueOf(cursor.getLong(MediaStoreHelper.MediaStoreHelperQuery.IMAGE_PROJ_COL.ID.ordinal()));
                String path = cursor.getString(MediaStoreHelper.MediaStoreHelperQuery.IMAGE_PROJ_COL.DATA.ordinal());
                if (!reservedIds.contains(id) && path != null) return Uri.fromFile(new File(path));
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    static void copyStreamToFile(Context context, Uri source, File target) throws Exception {
        File dir = target.getParentFile();
        if (dir != null) dir.mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (callback != null) callback.onFinished(result);
    }
}
