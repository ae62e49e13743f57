// Stand-in for Baidu Map SDK's MapPoi (com.baidu.mapapi.map, not served): a named place tapped on the map.
package com.baidu.mapapi.map;

public final class MapPoi {
}
