package com.galvinia.soltenor.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.hkgcommunity.R;

/**
 * Lets the user write a note of their own for one event. The note is kept on the device, keyed by
 * the event id, and shown again the next time the dialog opens for that event.
 */
public class AddEventNoteDialogFragment extends DialogFragment {

    private static final String EXTRA_EVENT_ID = "EXTRA_EVENT_ID";
    private static final String PREFS_NAME = "aa_comm_event_notes";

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
        final String eventId = requireArguments().getString(EXTRA_EVENT_ID);
        final SharedPreferences notes = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        final EditText noteEditText = new EditText(requireContext());
        noteEditText.setText(notes.getString(eventId, ""));

        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.aa_comm_event_add_note)
                .setView(noteEditText)
                .setPositiveButton(R.string.aa_comm_ok, (dialog, which) ->
                        notes.edit().putString(eventId, noteEditText.getText().toString()).apply())
                .setNegativeButton(R.string.aa_comm_cancel, null)
                .create();
    }
}
