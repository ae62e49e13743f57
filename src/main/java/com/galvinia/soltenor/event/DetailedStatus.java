/*
 * Holds an ok flag and detail text; the constructor takes the detail first, then ok.
 */
package com.galvinia.soltenor.event;

public class DetailedStatus {
    public boolean ok;
    public String detail;

    public DetailedStatus(String detail, boolean ok) {
        this.ok = ok;
        this.detail = detail;
    }
}
