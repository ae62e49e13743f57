/*
 * Hook in which isVideoPlayerEnabled always returns false.
 */
package com.galvinia.soltenor.hook;

public class VideoPlayerHook extends BaseHook {
    public boolean isVideoPlayerEnabled() {
        return false;
    }
}
