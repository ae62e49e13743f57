package com.galvinia.soltenor.task.camera;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;

import java.io.File;

/**
 * <p>Moves a recorded video from the camera app's URI to the target file: copies it, then deletes
 * the source from the MediaStore.</p>
 */
public class CameraUriDeleteTask extends AsyncTask<Void, Void, Boolean> {

    public interface FileDeleteCallback {
        void onStart();

        void onFinished(boolean success);
    }

    private final Uri source;
    private final String targetUri;
    private final Context context;
    private final FileDeleteCallback callback;

    public CameraUriDeleteTask(Uri source, String targetUri, Context context, FileDeleteCallback callback) {
        this.source = source;
        this.targetUri = targetUri;
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) callback.onStart();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            File target = new File(Uri.parse(targetUri).getPath());
            CameraImageSaveTask.copyStreamToFile(context, source, target);
            if (ContentResolver.SCHEME_CONTENT.equals(source.getScheme())) {
                try {
                    context.getContentResolver().delete(source, null, null);
                } catch (Exception e) {
                    CommonLogger.logException(e);
                }
            }
            return target.length() > 0;
        } catch (Exception e) {
            CommonLogger.logException(e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (callback != null) callback.onFinished(success);
    }
}
