// Stand-in for Baidu Map SDK's MapStatusUpdate (com.baidu.mapapi.map, not served): a change of the map's status.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
