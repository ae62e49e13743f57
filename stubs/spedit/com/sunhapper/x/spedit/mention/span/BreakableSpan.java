// Stand-in for SpEdit's BreakableSpan (com.sunhapper.x.spedit, not served): a span that gives up once the text it covers is edited.
package com.sunhapper.x.spedit.mention.span;

import android.text.Spannable;

public interface BreakableSpan {

    /** True when the text under this span no longer is what the span stands for; the span is then removed. */
    boolean isBreak(Spannable text);
}
