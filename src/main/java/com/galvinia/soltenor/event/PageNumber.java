/*
 * Wraps one int page number in a public, mutable field.
 */
package com.galvinia.soltenor.event;

public class PageNumber {
    public int page;

    public PageNumber(int page) {
        this.page = page;
    }
}
