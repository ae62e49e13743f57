// Stand-in for SpEdit's SpanChangedWatcher (com.sunhapper.x.spedit, not served): keeps the cursor out of integrated spans
// and removes breakable spans whose text was edited.
package com.sunhapper.x.spedit.mention.watcher;

import android.text.Editable;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.TextWatcher;

import com.sunhapper.x.spedit.mention.span.BreakableSpan;
import com.sunhapper.x.spedit.mention.span.IntegratedSpan;

public class SpanChangedWatcher implements SpanWatcher, TextWatcher, NoCopySpan {

    @Override
    public void onSpanAdded(Spannable text, Object what, int start, int end) {
    }

    @Override
    public void onSpanRemoved(Spannable text, Object what, int start, int end) {
    }

    @Override
    public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
        if (what != Selection.SELECTION_START && what != Selection.SELECTION_END) {
            return;
        }
        for (IntegratedSpan span : text.getSpans(nstart, nstart, IntegratedSpan.class)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanStart < nstart && nstart < spanEnd) {
                int edge = nstart - spanStart < spanEnd - nstart ? spanStart : spanEnd;
                if (what == Selection.SELECTION_START) {
                    Selection.setSelection(text, edge, Selection.getSelectionEnd(text));
                } else {
                    Selection.setSelection(text, Selection.getSelectionStart(text), edge);
                }
                return;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (BreakableSpan span : s.getSpans(0, s.length(), BreakableSpan.class)) {
            if (span.isBreak(s)) {
                s.removeSpan(span);
            }
        }
    }
}
