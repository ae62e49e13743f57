/*
 * Supplies a default sort order, which is always 0.
 */
package com.galvinia.soltenor.hook;

public class CorporateMaterialHook extends BaseHook {
    public int getSortOrder() {
        return 0;
    }
}
