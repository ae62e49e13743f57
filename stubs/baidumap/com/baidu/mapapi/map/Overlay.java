// Stand-in for Baidu Map SDK's Overlay (com.baidu.mapapi.map, not served): one thing drawn over the map, removable.
package com.baidu.mapapi.map;

public class Overlay {

    final OverlayOptions options;
    private BaiduMap map;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
