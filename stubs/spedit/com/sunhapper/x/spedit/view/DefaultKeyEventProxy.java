// Stand-in for SpEdit's DefaultKeyEventProxy (com.sunhapper.x.spedit, not served): a delete key at the end of an
// integrated span removes the span's whole text.
package com.sunhapper.x.spedit.view;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

import com.sunhapper.x.spedit.mention.span.IntegratedSpan;

public class DefaultKeyEventProxy implements KeyEventProxy {

    @Override
    public boolean onKeyEvent(KeyEvent event, Editable text) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN || text == null) {
            return false;
        }
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        if (start != end || start <= 0) {
            return false;
        }
        for (IntegratedSpan span : text.getSpans(start, start, IntegratedSpan.class)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanStart < start && start <= spanEnd) {
                text.removeSpan(span);
                text.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }
}
