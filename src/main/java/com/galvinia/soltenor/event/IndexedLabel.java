/*
 * Has no constructor, so label starts null and index zero until assigned.
 */
package com.galvinia.soltenor.event;

public class IndexedLabel {
    public String label;
    public int index;
}
