/*
 * Holds a news or announcement payload mapped by Jackson, with per-language text in I18nItems. The
 * two thread time fields use ThreadTimeDeserializer, so a missing, null or empty value becomes
 * THREAD_TIME_NA instead of failing or staying null. Any other value is parsed as a number.
 */
package com.galvinia.rabbitcommunicationscore.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;

public class AmqpNewsItem {

    /**
     * Sentinel for an unset thread time. It is also the field default, so a key absent from the
     * JSON ends up here too.
     */
    public static final double THREAD_TIME_NA = -999.0;

    public String news_id;
    public String title;
    public String content;
    public String html_content;
    public String detail;
    public boolean is_important;
    public String type;
    public String status;
    public String images;
    public String vote_id;
    public String media;
    public String preview_image_v;
    public String preview_image_h;
    public boolean is_sharable;
    public String sharing_url;
    public I18nItems _i18n;
    public String company_id;
    public String should_display_result;
    public double create_date;
    public double update_date;
    /**
     * Boxed Double to match the deserializer's type. The initial value covers a missing key; the
     * deserializer covers null and empty values.
     */
    @JsonDeserialize(using = ThreadTimeDeserializer.class)
    public Double thread_start = THREAD_TIME_NA;
    @JsonDeserialize(using = ThreadTimeDeserializer.class)
    public Double thread_end = THREAD_TIME_NA;
    public double vote_start;
    public double vote_end;
    public int important_dialog_type;
    public String important_dialog_message;
    public int important_level;

    public static class I18nItems {
        public I18nContent en;
        public I18nContent th;
        public I18nContent id;
        public I18nContent it;
        public I18nContent fr;
        public I18nContent pt;
        public I18nContent ja;
        public I18nContent ko;
        public I18nContent ms;
        public I18nContent ru;
        public I18nContent es;
        @JsonProperty("zh-Hans")
        public I18nContent zh_hans;
        @JsonProperty("zh-Hant")
        public I18nContent zh_hant;
    }

    public static class I18nContent {
        public String content;
        public String title;
        public String detail;
        public String html_content;
        public String important_dialog_message;
    }

    private static class ThreadTimeDeserializer extends JsonDeserializer<Double> {

        @Override
        public Double deserialize(JsonParser p, DeserializationContext ctxt)
                throws IOException {
            // getValueAsString gives the text of both string and number tokens, so "1500.5" and
            // 1500.5 both parse to 1500.5, and "" gives THREAD_TIME_NA. Non-numeric text makes
            // Double.valueOf throw NumberFormatException.
            String value = p.getValueAsString();
            if (TextUtils.isEmpty(value)) {
                return Double.valueOf(Double.toString(AmqpNewsItem.THREAD_TIME_NA));
            }
            return Double.valueOf(value);
        }

        @Override
        public Double getNullValue(DeserializationContext ctxt) throws JsonMappingException {
            return AmqpNewsItem.THREAD_TIME_NA;
        }

        @Override
        public Double getEmptyValue(DeserializationContext ctxt) throws JsonMappingException {
            return AmqpNewsItem.THREAD_TIME_NA;
        }

    }

}
