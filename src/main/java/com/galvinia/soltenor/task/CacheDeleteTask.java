/*
 * Deletes the cache file that FileMediaUtils resolves for each given path and storage type on a
 * background thread, and logs whether each delete succeeded. The optional listener is told through
 * onNotFound before the work starts and through onDeleteFinished after it, both on the main
 * thread.
 */
package com.galvinia.soltenor.task;

import android.content.Context;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.util.FileMediaUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>Deletes cached files for the given file ids</p>
 */

public class CacheDeleteTask extends AsyncTask<Void, Void, Void> {
    private Set<String> paths = new HashSet<>();
    private CacheDeleteListener listener;
    private int storageType;
    private Context context;

    public CacheDeleteTask(Context context, Set<String> paths, int storageType,
                           CacheDeleteListener listener) {
        // The application context outlives any activity passed in, so the task holds no activity
        // reference while it runs.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.paths = paths;
        this.storageType = storageType;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onNotFound();
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return deleteFiles(params);
    }

    protected Void deleteFiles(Void... params) {
        for (String path : paths) {
            File file = FileMediaUtils.getCacheFile(context, path, storageType);
            // A delete that fails returns false and is only logged; the loop goes on with the next
            // path.
            boolean deleted = file.delete();
            CommonLogger.logInfo("Delete from " + file.getPath() + ", deleted? " + deleted);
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
            listener.onDeleteFinished();
        }
    }

    public interface CacheDeleteListener {
        void onNotFound();

        void onDeleteFinished();
    }
}
