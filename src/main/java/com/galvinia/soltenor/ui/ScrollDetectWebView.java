/*
 * Extends WebView to pass every scroll offset to a listener. When scrolling pauses for 400 ms, it
 * checks whether the page bottom is in view. Each scroll change cancels the pending check and
 * posts it again on the handler. Detaching from the window cancels any pending check.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollDetectWebView extends WebView {

    public interface WebScrollListener {
        void onWebScrolled(int x, int y);
        void onReachBottom();
    }

    private WebScrollListener scrollListener;
    private Handler handler = new Handler();
    private Runnable bottomCheckTask = new Runnable() {
        @Override
        public void run() {
            if (scrollListener == null)
                return;

            // The content height is scaled into screen pixels. For example, 2000 at scale 1.5
            // gives 3000; with scrollY 2200 and height 780, the gap is 20, which is under 40, so
            // the bottom is reported.
            int canScroll = (int)Math.floor(getContentHeight() * getScale());
            int offset = getScrollY();
            int screenHeight = getHeight();
            if (Math.abs(canScroll - offset - screenHeight) < 40)
                scrollListener.onReachBottom();
        }
    };

    public ScrollDetectWebView(Context context) {
        super(context);
    }

    public ScrollDetectWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollDetectWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onWebScrolled(l, t);
            handler.removeCallbacks(bottomCheckTask);
            handler.postDelayed(bottomCheckTask, 400);
        }
    }

    public void setOnScrollChangedListener(WebScrollListener l) {
        scrollListener = l;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(bottomCheckTask);
    }
}
