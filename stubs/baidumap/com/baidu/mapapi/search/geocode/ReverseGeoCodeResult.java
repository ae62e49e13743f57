// Stand-in for Baidu Map SDK's ReverseGeoCodeResult (com.baidu.mapapi.search.geocode, not served): the address found
// for a point; null where nothing was found.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeResult {

    private final LatLng location;
    private final String address;

    ReverseGeoCodeResult(LatLng location, String address) {
        this.location = location;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
