package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;

/**
 * Has no lists or links of its own, so deleting it from a Page's list removes it fully. getLabel
 * returns the same value as getLabelValue.
 */
public class Attachment2 extends RealmObject {
    private long attTimestamp;
    private String attLabel;

    private String attUrl;

    /**
     * attTimestamp is construction time unless updateTimestamp overrides it.
     */
    public Attachment2() {
        attTimestamp = System.currentTimeMillis();
    }

    public String getLabel(){
        return getLabelValue();
    }

    public void setLabel(String attLabel){
        updateLabel(attLabel);
    }

    public void setUrl(String attUrl){
        updateUrl(attUrl);
    }

    public void updateTimestamp(long attTimestamp) {
        this.attTimestamp = attTimestamp;
    }

    public long getTimestamp() {
        return attTimestamp;
    }

    public String getLabelValue() {
        return attLabel;
    }

    public void updateLabel(String attLabel) {
        this.attLabel = attLabel;
    }

    public void updateUrl(String attUrl) {
        this.attUrl = attUrl;
    }

    public String getUrl() {
        return attUrl;
    }
}
