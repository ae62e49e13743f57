/*
 * Plain data holder with public fields: a sasv_id, a status, two boolean flags and a nested list
 * of companies, each carrying an id, names and timestamp strings.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class AaCommSasvCheckResponse {
    public String sasv_id;
    public String status;
    public boolean registered;
    public boolean is_sasv_exist;
    public List<AaCommSasvCheckCompany> companies;

    public static class AaCommSasvCheckCompany {
        public String id;
        public String name;
        public String name_zh;
        public String name_en;
        public String create_at;
        public String update_at;
        public String deleted_at;
    }
}
