// Stand-in for SpEdit's SpXEditableFactory (com.sunhapper.x.spedit, not served): each new editable carries the given
// watchers over its whole text.
package com.sunhapper.x.spedit.view;

import android.text.Editable;
import android.text.NoCopySpan;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.List;

public class SpXEditableFactory extends Editable.Factory {

    private final List<NoCopySpan> watchers;

    public SpXEditableFactory(List<NoCopySpan> watchers) {
        this.watchers = watchers;
    }

    @Override
    public Editable newEditable(CharSequence source) {
        SpannableStringBuilder editable = new SpannableStringBuilder(source);
        for (NoCopySpan watcher : watchers) {
            editable.removeSpan(watcher);
            editable.setSpan(watcher, 0, editable.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE | (100 << Spanned.SPAN_PRIORITY_SHIFT) & Spanned.SPAN_PRIORITY);
        }
        return editable;
    }
}
