/*
 * Models one folder node of a corporate material tree: the folder's own identity and flags, links
 * to parent and child groups, and its contents split into files, URLs and ebooks. Top-level dates
 * are doubles, while every nested item keeps its dates and its order as strings, so comparing
 * dates across levels needs one side converted first. A file carries its attachment metadata
 * inline next to the plain attachment_id.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class NewCorporateMaterialItemResponse {
    public String user_group_id;
    public String folder_id;
    public String folder_icon_id;
    public String name;
    public double create_date;
    public double update_date;
    /**
     * order is a String, so comparing it directly sorts as text: "10" sorts before "2" unless both
     * are parsed as numbers first.
     */
    public String order;
    /**
     * is_store and is_manager are ints, not booleans, and nothing here limits their range.
     */
    public int is_store;
    public int is_manager;
    public List<String> permissions;
    /**
     * The parent and child lists share one pair type that holds a parent group id and a child
     * group id.
     */
    public List<NewCorporateMaterialFolderRelation> user_group_parent_group;
    public List<NewCorporateMaterialFolderRelation> user_group_child_group;
    public List<NewCorporateMaterialFile> files;
    public List<NewCorporateMaterialUrl> urls;
    public List<NewCorporateMaterialEbook> ebooks;
    public String store_code;
    public String extension;

    public static class NewCorporateMaterialFile {
        public String file_id;
        public String name;
        public String order;
        public String create_date;
        public String update_date;
        /**
         * allow_download and enable_watermark are int flags kept per file.
         */
        public int allow_download;
        public int enable_watermark;
        public NewCorporateMaterialFileAttachment attachment;
        public String attachment_id;
    }

    public static class NewCorporateMaterialEbook {
        public String book_id;
        public String name;
        public String order;
        public String create_date;
        public String update_date;
    }

    public static class NewCorporateMaterialUrl {
        public String url_id;
        public String name;
        public String url;
        public String order;
        public String create_date;
        public String update_date;
        public int external_browser_android;
    }

    public static class NewCorporateMaterialFolderRelation {
        public String parent_user_groupd_id;
        public String child_user_group_id;
    }

    public static class NewCorporateMaterialFileAttachment {
        public String content_type;
        public String filename;
        /**
         * size, width, height and duration are ints, so a value above 2,147,483,647 cannot be
         * held.
         */
        public int size;
        public int width;
        public int height;
        public int duration;
    }
}
