/*
 * Holds one comment's author, text, timing, state flags and counts, plus its attachments; viewType
 * is one of NewsDetailCommentAdapter's view types.
 */
package com.galvinia.soltenor.adapter.dataitem;

import com.galvinia.soltenor.adapter.NewsDetailCommentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One comment under a news item, with its attachments.
 */
public class NewsDetailCommentItem {
    public String createdTime;
    public String commentId;
    public String authorId;
    public String authorName;
    public String authorAvatarUrl;
    public long timestampMs;
    public String content;
    public String replyToId;
    public boolean edited;
    public boolean deleted;
    public boolean pinned;
    public boolean liked;
    public int likeCount;
    public int replyCount;
    public NewsDetailCommentAdapter.ViewType viewType;

    /**
     * Final, and only appended to by addAttachment, with no duplicate check; getAttachments hands
     * out this same live list.
     */
    private final List<NewsAttachmentItem> attachments = new ArrayList<>();

    public void addAttachment(NewsAttachmentItem attachment) {
        attachments.add(attachment);
    }

    public List<NewsAttachmentItem> getAttachments() {
        return attachments;
    }
}
