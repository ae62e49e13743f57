/*
 * Binds a name to a workflow form image item, both fixed by the constructor, plus a caption that
 * starts null until set through a setter.
 */
package com.galvinia.soltenor.event;

import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;

public class ImageFieldItem {
    private String name;
    private String caption;
    private WorkflowFormSubmitValue.WorkflowFormImageItem image;

    public ImageFieldItem(String name, WorkflowFormSubmitValue.WorkflowFormImageItem image) {
        this.name = name;
        this.image = image;
    }

    public WorkflowFormSubmitValue.WorkflowFormImageItem getImage() {
        return image;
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
    public ImageFieldItem setCaption(String caption) {
        this.caption = caption;
        return this;
    }
}
