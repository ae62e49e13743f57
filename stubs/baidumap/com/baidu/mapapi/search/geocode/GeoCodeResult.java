// Stand-in for Baidu Map SDK's GeoCodeResult (com.baidu.mapapi.search.geocode, not served): the point found for an
// address; null where nothing was found.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class GeoCodeResult {

    private final String address;
    private final LatLng location;

    GeoCodeResult(String address, LatLng location) {
        this.address = address;
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
