/*
 * Tracks one indexed, labelled entry with a checked flag, an optional note and a set of integer
 * ids. Index and label are fixed by the constructor; checked and note have setters that return
 * this.
 */
package com.galvinia.soltenor.event;

import java.util.HashSet;

public class SelectionState {
    private String label;
    private String note;
    private boolean checked;
    private int index;
    private HashSet<Integer> selectedIds = new HashSet<>();

    public SelectionState(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public SelectionState setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public String getNote() {
        return note;
    }

    public SelectionState setNote(String note) {
        this.note = note;
        return this;
    }

    /**
     * Returns the live set, so callers change it directly; it starts empty and is never
     * reassigned.
     */
    public HashSet<Integer> getSelectedIds() {
        return selectedIds;
    }
}
