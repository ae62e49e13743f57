package com.galvinia.soltenor.api.model;

/**
 * All flags are ints; the notes below treat 1 as on.
 */
public class JobDispatchCodeScanDetail {

    /**
     * 扫碼的時候是否需要判斷內容
     */
    public int verify;

    /**
     * 0: form, 1: assign job
     * verify == 1有效
     */
    public int verify_source;

    /**
     * report field id(verify_source == 0 verify == 1有效)
     */
    public String verify_report_field_id;
}
