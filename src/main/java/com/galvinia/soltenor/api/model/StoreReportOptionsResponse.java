package com.galvinia.soltenor.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the choices for building a store report: stores with their OM record, categories, priority
 * strings and status numbers. Each list starts empty, so a key missing from the input still leaves
 * an iterable list; only an explicit null replaces it with null.
 */
public class StoreReportOptionsResponse {
    public List<Store> stores = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<String> priority = new ArrayList<>();
    public List<Integer> status_no = new ArrayList<>();

    public static class Store {
        public String store_id;
        public String store_code;
        public String location;
        public String location_en;
        /**
         * om nests a full OM record next to the separate om_id string.
         */
        public OM om;
        public String om_id;
        /**
         * Deleted stores and categories stay in the lists with is_deleted set, so any filtering is
         * up to the caller.
         */
        public boolean is_deleted;
    }

    public static class Category {
        public String category_id;
        public String name;
        public boolean is_deleted;
    }

    public static class OM {
        public String user_id;
        public String email;
        public String name;
        public String public_message;
        public String user_name;
        public int acc_type;
        public String staff_name;
        public String title;
        public String pic;
        public boolean deleted;
        public String staff_id;
    }
}
