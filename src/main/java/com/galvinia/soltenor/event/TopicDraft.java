/*
 * Holds either a list of item strings or a url, depending on the constructor used, while the other
 * stays null; title and timestamp are set afterwards.
 */
package com.galvinia.soltenor.event;

import java.util.ArrayList;

public class TopicDraft {
    public String url;
    public String title;
    public long timestamp;
    public ArrayList<String> items;

    public TopicDraft(ArrayList<String> items) {
        this.items = items;
    }

    public TopicDraft(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
