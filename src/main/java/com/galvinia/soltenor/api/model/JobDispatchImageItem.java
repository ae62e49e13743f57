/*
 * Serializable image entry that holds a source uri, an optional caption and a long
 * watermarkDisplayTime.
 */
package com.galvinia.soltenor.api.model;

import java.io.Serializable;

public class JobDispatchImageItem implements Serializable {

    /**
     * Fixed so that serialized entries stay readable after the class changes.
     */
    private static final long serialVersionUID = -8847528838365663392L;

    /**image source*/
    public String imageUri;

    public String caption;

    public long watermarkDisplayTime;

    public JobDispatchImageItem() {

    }

    /**
     * Leaves caption null, so the three-argument form is the one to use when a caption exists.
     */
    public JobDispatchImageItem(String uri, long watermarkDisplayTime) {
        this.imageUri = uri;
        this.watermarkDisplayTime = watermarkDisplayTime;
    }

    public JobDispatchImageItem(String uri, long watermarkDisplayTime, String caption) {
        this.imageUri = uri;
        this.watermarkDisplayTime = watermarkDisplayTime;
        this.caption = caption;
    }
}
