/*
 * Default contacts-list settings: selection and search are both on.
 */
package com.galvinia.soltenor.hook;

public class ContactsHook extends BaseHook {

    public boolean isSelectable() {
        return true;
    }

    public boolean isSearchable() {
        return true;
    }
}
