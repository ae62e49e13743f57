/*
 * Gathers a view type declared by NewCorporateMaterialListAdapter, plus position, title, count,
 * subtitle and tag, through getters and setters. With no constructor, position and count start at
 * zero and the other fields at null.
 */
package com.galvinia.soltenor.event;

import com.galvinia.soltenor.adapter.NewCorporateMaterialListAdapter;

public class MaterialRowBuilder {

    private NewCorporateMaterialListAdapter.ViewType viewType;
    private int position;
    private String title;
    private int count;
    private String subtitle;
    private String tag;

    public String getTitle() {
        return title;
    }

    /**
     * Returns this, as the subtitle, view type and tag setters do, so these four setters can be
     * chained after construction.
     */
    public MaterialRowBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public MaterialRowBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public NewCorporateMaterialListAdapter.ViewType getViewType() {
        return viewType;
    }

    public MaterialRowBuilder setViewType(NewCorporateMaterialListAdapter.ViewType viewType) {
        this.viewType = viewType;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public MaterialRowBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns void, as the position setter does, so count and position cannot be chained and need
     * separate statements.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
