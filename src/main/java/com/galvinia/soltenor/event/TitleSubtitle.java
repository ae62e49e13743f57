/*
 * Holds a title and a subtitle string in public fields, taken by the constructor title first.
 */
package com.galvinia.soltenor.event;

public class TitleSubtitle {
    public String title;
    public String subtitle;

    public TitleSubtitle(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
