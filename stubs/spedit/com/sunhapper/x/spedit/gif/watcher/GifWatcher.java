// Stand-in for SpEdit's GifWatcher (com.sunhapper.x.spedit, not served): redraws the text view when a drawable shown by
// one of its image spans changes (animated pictures).
package com.sunhapper.x.spedit.gif.watcher;

import android.graphics.drawable.Drawable;
import android.text.NoCopySpan;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.style.DynamicDrawableSpan;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class GifWatcher implements SpanWatcher, NoCopySpan, Drawable.Callback {

    private final WeakReference<TextView> view;

    public GifWatcher(TextView view) {
        this.view = new WeakReference<>(view);
    }

    @Override
    public void onSpanAdded(Spannable text, Object what, int start, int end) {
        if (what instanceof DynamicDrawableSpan) {
            Drawable drawable = ((DynamicDrawableSpan) what).getDrawable();
            if (drawable != null) {
                drawable.setCallback(this);
            }
        }
    }

    @Override
    public void onSpanRemoved(Spannable text, Object what, int start, int end) {
        if (what instanceof DynamicDrawableSpan) {
            Drawable drawable = ((DynamicDrawableSpan) what).getDrawable();
            if (drawable != null && drawable.getCallback() == this) {
                drawable.setCallback(null);
            }
        }
    }

    @Override
    public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        TextView textView = view.get();
        if (textView != null) {
            textView.invalidate();
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        TextView textView = view.get();
        if (textView != null) {
            textView.postDelayed(what, when - android.os.SystemClock.uptimeMillis());
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        TextView textView = view.get();
        if (textView != null) {
            textView.removeCallbacks(what);
        }
    }
}
