// Stand-in for Baidu Map SDK's BaiduMap (com.baidu.mapapi.map, not served; native map engine): keeps the map's status,
// overlays and listeners, tells the status listener about each move, and shows the info window's picture in the plain
// map view, where a tap on it reaches the window's listener. No map tiles are drawn.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    /** Reason given to onMapStatusChangeStart for a move made by the app's code. */
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    private final FrameLayout view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status;
    private boolean myLocationEnabled;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private ImageView infoWindowView;

    BaiduMap(FrameLayout view, MapStatus status) {
        this.view = view;
        this.status = status != null ? status : new MapStatus.Builder().build();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    /** Moves the map; the status listener hears of it on the main thread as a real move would be told. */
    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus next = new MapStatus(update.status.target != null ? update.status.target : status.target,
                update.status.zoom);
        handler.post(new Runnable() {
            @Override
            public void run() {
                status = next;
                OnMapStatusChangeListener listener = statusChangeListener;
                if (listener == null) {
                    return;
                }
                listener.onMapStatusChangeStart(next);
                listener.onMapStatusChangeStart(next, REASON_DEVELOPER_ANIMATION);
                listener.onMapStatusChange(next);
                listener.onMapStatusChangeFinish(next);
            }
        });
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(this, options);
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public void showInfoWindow(final InfoWindow window) {
        if (infoWindowView == null) {
            infoWindowView = new ImageView(view.getContext());
            view.addView(infoWindowView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (window.bitmap != null && window.bitmap.bitmap != null) {
            infoWindowView.setImageBitmap(window.bitmap.bitmap);
        } else if (window.bitmap != null && window.bitmap.resourceId != 0) {
            infoWindowView.setImageResource(window.bitmap.resourceId);
        }
        infoWindowView.setTranslationY(window.yOffset);
        infoWindowView.setOnClickListener(v -> {
            if (window.listener != null) {
                window.listener.onInfoWindowClick();
            }
        });
    }
}
