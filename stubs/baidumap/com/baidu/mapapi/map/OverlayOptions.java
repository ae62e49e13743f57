// Stand-in for Baidu Map SDK's OverlayOptions (com.baidu.mapapi.map, not served): what to draw over the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
