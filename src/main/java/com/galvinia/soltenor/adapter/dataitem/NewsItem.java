/*
 * Holds one news card's fields plus two lists, images and files, each filled one item at a time
 * through addImage and addFile. getImages and getFiles return those live lists rather than copies.
 * viewType is one of NewsAdapter's view types.
 */
package com.galvinia.soltenor.adapter.dataitem;

import com.galvinia.soltenor.adapter.NewsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One news card: the news message with its images and files.
 */
public class NewsItem {
    public String title;
    public String voteKey;
    public String newsId;
    public String authorName;
    public String sourceName;
    public String category;
    public String coverUrl;
    public String url;
    public String publishTime;
    public long createdAt;
    public long updatedAt;
    public long readAt;
    public long longitude;
    public long latitude;
    public int commentCount;
    public int likeCount;
    public boolean top;
    public int selectedImageIndex;
    public int selectedFileIndex;
    /**
     * Not initialised here, so it stays null until assigned.
     */
    public HashMap<String, Integer> reactionCounts;
    public NewsAdapter.ViewType viewType;

    /**
     * Final lists created with the item, so the getters never return null.
     */
    private final List<NewsMediaItem> images = new ArrayList<>();
    private final List<NewsMediaItem> files = new ArrayList<>();

    public void addImage(NewsMediaItem image) {
        images.add(image);
    }

    public void addFile(NewsMediaItem file) {
        files.add(file);
    }

    public List<NewsMediaItem> getImages() {
        return images;
    }

    public List<NewsMediaItem> getFiles() {
        return files;
    }

    /**
     * An image or file attached to a news card.
     */
    public static class NewsMediaItem {
        public String name;
        public int type;
        public String url;
        public long sizeBytes;
        public int width;
        public int height;
    }
}
