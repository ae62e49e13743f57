/*
 * A FrameLayout that reports touch down, up and move to an optional listener, then passes each
 * event on unchanged, so children still handle touches as usual.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableWrapper extends FrameLayout {

    private TouchListener touchListener;

    public TouchableWrapper(Context context) {
        super(context);
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(this.touchListener != null) {
            // Compares the full getAction value, so only these three actions call back;
            // ACTION_CANCEL and multi-touch pointer actions, whose value carries a pointer index,
            // get no callback.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.touchListener.onTouchDown();
                    break;
                case MotionEvent.ACTION_UP:
                    this.touchListener.onTouchUp();
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.touchListener.onTouchMove();
                    break;
            }
        }
        // The listener cannot consume events; the result always comes from normal FrameLayout
        // dispatch.
        return super.dispatchTouchEvent(event);
    }

    public interface TouchListener {
        void onTouchDown();
        void onTouchUp();
        void onTouchMove();
    }
}
