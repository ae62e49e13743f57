/*
 * Two int flags, both of which are zero on a new instance.
 */
package com.galvinia.soltenor.api.model;

public class JobDispatchContactDetail {

    /**
     * 是否顯示手機號
     */
    public int is_visible;

    /**
     * 有手機號的前提下 能夠顯示手機撥號鍵否
     */
    public int is_notify;
}
