/*
 * Adds one image path to an ImageSelectionOrganizer off the main thread. The organizer's string
 * result goes back to a required listener, together with the organizer.
 */
package com.galvinia.soltenor.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvinia.soltenor.util.media.ImageSelectionOrganizer;

/**
 * <p>Adds a single image to the image organizer.</p>
 */

public class ImageAddTask extends AsyncTask<Void, Void, Void>{
    private ImageSelectionOrganizer organizer;
    private ImageAddListener listener;
    private String result;
    private String path;
    private ImageSelectionOrganizer.REMOVE_SOURCE removeSource;
    private boolean keepOriginal;

    /**
     * A null listener is rejected here with a NullPointerException, before the task can run.
     */
    public ImageAddTask(ImageSelectionOrganizer organizer, String path, ImageSelectionOrganizer.REMOVE_SOURCE removeSource, boolean keepOriginal, ImageAddListener listener) {
        this.organizer = organizer;
        this.listener = listener;
        this.path = path;
        this.keepOriginal = keepOriginal;
        this.removeSource = removeSource;

        if (this.listener == null) {
            throw new NullPointerException("AddToImageOrganizerTaskListener cannot be null");
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return addImage(params);
    }

    protected Void addImage(Void... params) {
        // An empty or null path skips the organizer, so the listener receives a null result.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // Runs on the background thread; the return value is kept for deliverResult on the main
        // thread.
        result = organizer.addImage(path, removeSource, -1, keepOriginal);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        deliverResult(aVoid);
    }

    protected void deliverResult(Void v) {
        super.onPostExecute(v);

        if (listener != null) {
            listener.onPostExecute(result, organizer);
        }
    }

    public interface ImageAddListener {
        void onPostExecute(String path, ImageSelectionOrganizer organizer);
    }
}
