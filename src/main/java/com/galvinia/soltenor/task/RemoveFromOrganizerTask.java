/*
 * Removes the item at a given position from the organizer on a background thread, then tells the
 * listener on the main thread that the removal finished.
 */
package com.galvinia.soltenor.task;

import android.os.AsyncTask;

import com.galvinia.soltenor.util.media.ImageSelectionOrganizer;

public class RemoveFromOrganizerTask extends AsyncTask<Void, Void, Void> {

    private ImageSelectionOrganizer organizer;
    private OnRemovedListener listener;
    private int position;

    public RemoveFromOrganizerTask(ImageSelectionOrganizer organizer, int position, OnRemovedListener listener) {
        this.organizer = organizer;
        this.listener = listener;
        this.position = position;

        // Fails at construction, so onPostExecute always has a listener to notify.
        if (this.listener == null) {
            throw new NullPointerException("RemoveFromImageOrganizerTaskListener cannot be null");
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Exceptions from removeAt are not caught, so onPostExecute and the listener are skipped
        // when removal fails.
        organizer.removeAt(position);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (listener != null) {
            listener.onPostExecute();
        }
    }

    public interface OnRemovedListener {

        void onPostExecute();
    }
}
