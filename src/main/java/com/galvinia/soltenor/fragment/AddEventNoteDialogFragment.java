/*
 * Edits the note stored on one event, found by the event id passed in the arguments.
 * onCreateDialog reads the current note in a short-lived realm and puts it in an EditText. The
 * positive button writes the edited text back through saveNote.
 */
package com.galvinia.soltenor.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmEvent;
import com.hkgcommunity.R;

import io.realm.Realm;

/**
 * Lets the user write a note of their own for one event. The note is kept with the event in the
 * community realm (the event screen shows it), and shown again the next time the dialog opens.
 */
public class AddEventNoteDialogFragment extends DialogFragment {

    private static final String EXTRA_EVENT_ID = "EXTRA_EVENT_ID";

    public static AddEventNoteDialogFragment newInstance(String eventId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_EVENT_ID, eventId);
        AddEventNoteDialogFragment fragment = new AddEventNoteDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was not built through newInstance.
        final String eventId = requireArguments().getString(EXTRA_EVENT_ID);

        final EditText noteEditText = new EditText(requireContext());
        // try-with-resources closes the realm before the dialog shows. The note is copied out as
        // text first, because the realm object cannot be read once the realm is closed.
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(requireContext())) {
            AaCommRealmEvent event = realm.where(AaCommRealmEvent.class).equalTo("eventId", eventId).findFirst();
            // If no event matches the id, the box starts empty.
            noteEditText.setText(event != null ? event.getNote() : "");
        }

        // Cancel closes the dialog without writing anything.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.aa_comm_event_add_note)
                .setView(noteEditText)
                .setPositiveButton(R.string.aa_comm_ok, (dialog, which) -> saveNote(eventId, noteEditText.getText().toString()))
                .setNegativeButton(R.string.aa_comm_cancel, null)
                .create();
    }

    /**
     * A fresh realm is opened because the one used for reading is already closed. If the event was
     * removed in the meantime, the note is dropped without any message.
     */
    private void saveNote(String eventId, String note) {
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(requireContext())) {
            realm.executeTransaction(r -> {
                AaCommRealmEvent event = r.where(AaCommRealmEvent.class).equalTo("eventId", eventId).findFirst();
                if (event != null) {
                    event.setNote(note);
                }
            });
        }
    }
}
