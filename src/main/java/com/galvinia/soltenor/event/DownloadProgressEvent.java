package com.galvinia.soltenor.event;

/**
 * Progress of a file download: percent done (-1 when the transfer has ended), the file's id and
 * the transfer speed.
 */
public class DownloadProgressEvent {
    private final int progress;
    private final String fileId;
    private final float ratio;

    public DownloadProgressEvent(int progress, String fileId, float ratio) {
        this.progress = progress;
        this.fileId = fileId;
        this.ratio = ratio;
    }

    public int getProgress() {
        return progress;
    }

    public String getFileId() {
        return fileId;
    }

    public float getRatio() {
        return ratio;
    }
}
