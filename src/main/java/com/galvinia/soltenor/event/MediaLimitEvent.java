package com.galvinia.soltenor.event;

/**
 * A picked media item broke a limit: the video's duration when it is too long (else -1), the
 * date added when it is too old (else -1), and whether it is a video.
 */
public class MediaLimitEvent {
    public long duration;
    public long dateAdded;
    public boolean isVideo;

    public MediaLimitEvent(long duration, long dateAdded, boolean isVideo) {
        this.duration = duration;
        this.dateAdded = dateAdded;
        this.isVideo = isVideo;
    }

    public boolean isDurationExceeded() {
        return duration != -1;
    }
}
