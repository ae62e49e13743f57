// Stand-in for Baidu Map SDK's SupportMapFragment (com.baidu.mapapi.map, not served; native map engine): a fragment
// whose map view is a plain view holding its BaiduMap.
package com.baidu.mapapi.map;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private BaiduMapOptions options;
    private BaiduMap baiduMap;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public static SupportMapFragment newInstance(BaiduMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        fragment.options = options;
        return fragment;
    }

    /** The map once the view exists; null before. */
    public BaiduMap getBaiduMap() {
        return baiduMap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout mapView = new FrameLayout(inflater.getContext());
        mapView.setBackgroundColor(Color.rgb(0xE8, 0xE4, 0xD8));
        baiduMap = new BaiduMap(mapView, options != null ? options.mapStatus : null);
        return mapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        baiduMap = null;
    }
}
