/*
 * Wraps one topic item, a type declared by HomeTopicAdapter, in a public field.
 */
package com.galvinia.soltenor.event;

import com.galvinia.soltenor.adapter.HomeTopicAdapter;

public class TopicItemHolder {
    public HomeTopicAdapter.TopicItem topic;

    public TopicItemHolder(HomeTopicAdapter.TopicItem topic) {
        this.topic = topic;
    }
}
