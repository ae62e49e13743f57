// Stand-in for Baidu Map SDK's BaiduMapOptions (com.baidu.mapapi.map, not served): the status a new map opens with.
package com.baidu.mapapi.map;

public class BaiduMapOptions {

    MapStatus mapStatus;

    public BaiduMapOptions mapStatus(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
        return this;
    }
}
