// Stand-in for rtmppublisher's Publisher (com.takusemba.rtmppublisher, not served; native RTMP and camera): keeps the
// settings and the publishing state and tells its listener; no stream leaves the device.
package com.takusemba.rtmppublisher;

import android.opengl.GLSurfaceView;

import androidx.appcompat.app.AppCompatActivity;

public class Publisher {

    private final AppCompatActivity activity;
    private final GLSurfaceView glView;
    private String url;
    private final int width;
    private final int height;
    private final int audioBitrate;
    private final int videoBitrate;
    private final int cameraMode;
    private final PublisherListener listener;
    private boolean publishing;

    private Publisher(Builder builder) {
        this.activity = builder.activity;
        this.glView = builder.glView;
        this.url = builder.url;
        this.width = builder.width;
        this.height = builder.height;
        this.audioBitrate = builder.audioBitrate;
        this.videoBitrate = builder.videoBitrate;
        this.cameraMode = builder.cameraMode;
        this.listener = builder.listener;
    }

    /**
     * This reports onStarted at once, on the calling thread, without connecting anywhere, and
     * stopPublishing reports onStopped the same way. The library connects to the url first and
     * reports a failed or lost connection through onFailedToConnect or onDisconnected, which this
     * stub never calls.
     */
    public void startPublishing() {
        if (publishing) {
            return;
        }
        publishing = true;
        if (listener != null) {
            listener.onStarted();
        }
    }

    public void stopPublishing() {
        if (!publishing) {
            return;
        }
        publishing = false;
        if (listener != null) {
            listener.onStopped();
        }
    }

    public boolean isPublishing() {
        return publishing;
    }

    public static class Builder {

        public static final int DEFAULT_MODE = 0;

        private final AppCompatActivity activity;
        private GLSurfaceView glView;
        private String url;
        private int width;
        private int height;
        private int audioBitrate;
        private int videoBitrate;
        private int cameraMode = DEFAULT_MODE;
        private PublisherListener listener;

        public Builder(AppCompatActivity activity) {
            this.activity = activity;
        }

        public Builder setGlView(GLSurfaceView glView) {
            this.glView = glView;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAudioBitrate(int audioBitrate) {
            this.audioBitrate = audioBitrate;
            return this;
        }

        public Builder setVideoBitrate(int videoBitrate) {
            this.videoBitrate = videoBitrate;
            return this;
        }

        public Builder setCameraMode(int cameraMode) {
            this.cameraMode = cameraMode;
            return this;
        }

        public Builder setListener(PublisherListener listener) {
            this.listener = listener;
            return this;
        }

        public Publisher build() {
            if (activity == null || glView == null || url == null) {
                throw new IllegalStateException("activity, GL view and url are required");
            }
            return new Publisher(this);
        }
    }
}
