/*
 * Describes an ebook as a small tree: the book, an optional bookmark, its pages, and audio tracks
 * under each page. Every level keeps its create and update times as doubles. Pages and tracks
 * point at attachments by attachment_id only and carry no attachment content.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class NewCorporateMaterialEbookResponse {
    public String book_id;
    public double create_date;
    public String name;
    public double update_date;
    public NewCorporateMaterialEbookBookmark bookmark;
    public List<NewCorporateMaterialEbookPages> pages;

    public static class NewCorporateMaterialEbookPages {
        public String page_id;
        public String attachment_id;
        /**
         * page_no is carried per page. Nothing here sorts pages by it, so list order is whatever
         * the input gave.
         */
        public int page_no;
        public double create_date;
        public double update_date;
        public List<NewCorporateMaterialEbookAudioTracks> audio_tracks;
    }

    public static class NewCorporateMaterialEbookAudioTracks {
        public String attachment_id;
        public String audio_type;
        public double create_date;
        public double update_date;
    }

    public static class NewCorporateMaterialEbookBookmark {
        /**
         * The bookmark names a page by page_id, the same kind of id each page holds.
         */
        public String page_id;
        public double create_date;
        public double update_date;
    }
}
