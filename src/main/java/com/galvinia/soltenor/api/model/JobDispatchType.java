/*
 * Job type definition with ids, a name, a list_format, int flags for dispatch and menu visibility,
 * and its custom field definitions. TypeJobType repeats most of these fields in the nested
 * job_type object, so one type can carry two custom_fields lists.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class JobDispatchType {

    public String type_id;

    public String list_format;

    public String company_domain;

    public String name;

    public TypeJobType job_type;

    public int allow_job_dispatch;

    public int visible_in_app_menu;

    public List<TypeCustomField> custom_fields;

    public int is_deleted;

    public static class TypeCustomField {

        public int is_submit;

        public int is_nullable;

        public int is_deleted;

        public int field_index;

        public String type_id;

        /**
         * 字段名
         */
        public String name;

        /**
         * This key is matched by JobDispatchListCustomField.field_id and by the map keys in
         * JobDispatchDraft.
         */
        public String field_id;

        /**
         * TypeFieldType
         */
        public int field_type;

        /**
         * 扩展字段
         */
        public String detail;
    }

    public static class TypeJobType {

        public List<TypeCustomField> custom_fields;

        public String list_format;

        public String name;

        public String type_id;

        public String company_domain;

    }
}
