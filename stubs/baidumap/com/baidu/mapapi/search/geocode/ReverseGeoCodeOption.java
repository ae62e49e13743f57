// Stand-in for Baidu Map SDK's ReverseGeoCodeOption (com.baidu.mapapi.search.geocode, not served): a point to name.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
