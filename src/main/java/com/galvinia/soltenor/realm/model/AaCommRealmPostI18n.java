/*
 * Stores one translation of a post as a Realm row: the post id it belongs to, a locale code, and
 * title, HTML content, caption, sort title and search text strings, plus a record creation time.
 * Its accessors come from PostI18nAccessor with get/set names, and setLanguage is the one extra
 * alias, writing localeCode.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.PostI18nAccessor;

/**
 * Realm model of table AaCommRealmPostI18n (proxy io.realm.AaCommRealmPostI18nRealmProxy). Fields hold an unmanaged object's values; on a managed
 * object the proxy overrides the accessors below and reads the row.
 */
public class AaCommRealmPostI18n extends RealmObject implements PostI18nAccessor {
    private long dbRecordCreateTime;
    /**
     * postId is held as a plain string, not as a link to the post row, so the post's i18n list is
     * what connects the two when deleteChildren runs.
     */
    private String postId;
    private String localeCode;
    private String title;
    private String htmlContent;
    private String caption;
    private String sortTitle;
    /**
     * Search text has its own column; nothing in this class derives it from htmlContent.
     */
    private String searchHtmlContentWithoutHtml;

    @Override public long getDbRecordCreateTime() { return dbRecordCreateTime; }
    @Override public void setDbRecordCreateTime(long value) { this.dbRecordCreateTime = value; }
    @Override public String getPostId() { return postId; }
    @Override public void setPostId(String value) { this.postId = value; }
    @Override public String getLocaleCode() { return localeCode; }
    @Override public void setLocaleCode(String value) { this.localeCode = value; }
    @Override public String getTitle() { return title; }
    @Override public void setTitle(String value) { this.title = value; }
    @Override public String getHtmlContent() { return htmlContent; }
    @Override public void setHtmlContent(String value) { this.htmlContent = value; }
    @Override public String getCaption() { return caption; }
    @Override public void setCaption(String value) { this.caption = value; }
    @Override public String getSortTitle() { return sortTitle; }
    @Override public void setSortTitle(String value) { this.sortTitle = value; }
    @Override public String getSearchHtmlContentWithoutHtml() { return searchHtmlContentWithoutHtml; }
    @Override public void setSearchHtmlContentWithoutHtml(String value) { this.searchHtmlContentWithoutHtml = value; }

    // Columns under the names their callers use.
    public void setLanguage(String value) { setLocaleCode(value); }
}
