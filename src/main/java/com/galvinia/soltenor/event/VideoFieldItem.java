/*
 * Binds a name to a workflow form video item, both fixed by the constructor, plus a caption that
 * starts null until set through a setter.
 */
package com.galvinia.soltenor.event;

import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;

public class VideoFieldItem {
    private String name;
    private String caption;
    private WorkflowFormSubmitValue.WorkflowFormVideoItem video;

    public VideoFieldItem(String name, WorkflowFormSubmitValue.WorkflowFormVideoItem video) {
        this.name = name;
        this.video = video;
    }

    public WorkflowFormSubmitValue.WorkflowFormVideoItem getVideo() {
        return video;
    }

    public String getName() {
        return name;
    }

    public String getCaption() {
        return caption;
    }

    /**
     * Returns this instance so a caption can be attached in the same expression as construction.
     */
    public VideoFieldItem setCaption(String caption) {
        this.caption = caption;
        return this;
    }
}
