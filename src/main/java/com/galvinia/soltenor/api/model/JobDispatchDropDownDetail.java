/*
 * Holds an int flag and a list of option strings, which is null until assigned.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class JobDispatchDropDownDetail {

    /**是否可以輸入文字*/
    public int is_extra_text;

    /**下拉選項*/
    public List<String> options;
}
