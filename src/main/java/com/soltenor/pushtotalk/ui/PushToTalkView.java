/*
 * A talk button that shows the service's push-to-talk state given to updateState and turns touches
 * into listener calls. Pressing calls onPttStartRecord, and releasing or cancelling calls
 * onPttStopRecord. pressedDown records that a start was sent, so each start gets exactly one stop.
 * A press made while someone else is talking sends neither.
 */
package com.soltenor.pushtotalk.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.hkgcommunity.R;

/**
 * The talk button: held down it asks to talk (onPttStartRecord), let go it stops
 * (onPttStopRecord). updateState shows the service's push-to-talk state: 0 idle, 1 asking,
 * 2 talking, 3 someone else talking (the button is then refused).
 */
public class PushToTalkView extends AppCompatButton {

    public interface PushToTalkViewListener {
        void onPttStartRecord();

        void onPttStopRecord();
    }

    private PushToTalkViewListener listener;
    private int state;
    private boolean pressedDown;

    public PushToTalkView(Context context) {
        this(context, null);
    }

    public PushToTalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A new button starts in the idle look.
        updateState(0);
    }

    public void setListener(PushToTalkViewListener listener) {
        this.listener = listener;
    }

    public int getState() {
        return state;
    }

    public void updateState(int state) {
        this.state = state;
        // State 1, asking to talk, falls to the default and looks the same as idle.
        switch (state) {
            case 2:
                setText(R.string.push_to_talk_broadcasting);
                setBackgroundColor(Color.rgb(0xC6, 0x28, 0x28));
                break;
            case 3:
                setText(R.string.push_to_talk_other_speaking);
                setBackgroundColor(Color.rgb(0x75, 0x75, 0x75));
                break;
            default:
                setText(R.string.push_to_talk_idle);
                setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
                break;
        }
        setTextColor(Color.WHITE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button returns false, so the touch is not consumed.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Someone else holds the channel: nothing to start.
                if (state == 3) {
                    // Consumed without setting pressedDown, so the release that follows sends no
                    // stop either.
                    return true;
                }
                pressedDown = true;
                setPressed(true);
                if (listener != null) {
                    listener.onPttStartRecord();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (pressedDown) {
                    pressedDown = false;
                    if (listener != null) {
                        listener.onPttStopRecord();
                    }
                    // Reports the click only for presses that sent a start.
                    performClick();
                }
                return true;
        }
        // Other actions, such as moves, go to the normal button handling.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
