/*
 * A VideoView that attaches its own MediaController when it joins a window and stops playback when
 * it leaves one. All constructors funnel into the three-argument form with defStyle 0.
 */
package com.galvinia.mediatools.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

public class SimpleVideoView extends VideoView {
    private MediaController mediaController;

    public SimpleVideoView(Context context) {
        this(context, null);
    }

    public SimpleVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // In the layout editor no controller is made, so getMediaController returns null there, as
        // it does before the first attach.
        if (!isInEditMode()) {
            mediaController = new MediaController(getContext());
            mediaController.setAnchorView(this);
            setMediaController(mediaController);
        }
    }

    public MediaController getMediaController() {
        return mediaController;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Playback is stopped on every detach, so it does not continue after the view leaves the
        // window.
        stopPlayback();
    }

}
