// Stand-in for SpEdit's SpUtil (com.sunhapper.x.spedit, not served): puts text with its spans in place of the selection.
package com.sunhapper.x.spedit;

import android.text.Editable;
import android.text.Selection;

public class SpUtil {

    public static void insertSpannableString(Editable editable, CharSequence text) {
        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);
        if (start < 0 || end < 0) {
            start = end = editable.length();
        }
        int from = Math.min(start, end);
        editable.replace(from, Math.max(start, end), text);
        Selection.setSelection(editable, from + text.length());
    }
}
