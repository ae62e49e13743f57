/*
 * Describes one file by its filename and file_type, together with a list of annotations on it.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class AnnotationItem {
    public String filename;
    public String file_type;
    public List<Annotation> annotations;

    /**
     * Each entry has int page, time and duration values alongside picture, positioned text and URL
     * annotation fields.
     */
    public static class Annotation {
        public int page;
        public int time;
        public int duration;
        public String pic_annotation;
        public String text_annotation;
        public int text_annotation_pos_x;
        public int text_annotation_pos_y;
        public String url_annotation_text;
        public String url_annotation_url;
    }
}
