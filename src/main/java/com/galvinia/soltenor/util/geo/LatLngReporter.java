/*
 * Turns an address into a latitude and longitude and hands them to a required listener, using
 * either a LatLngTask or the Baidu GeoCoder. When no service is given, a MapServiceCheckTask picks
 * one first. A request that arrives while another is outstanding cancels the running work and
 * replaces it, rather than being dropped. destroy cancels pending work and sets a flag that keeps
 * later results from the listener.
 */
package com.galvinia.soltenor.util.geo;

import android.content.Context;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.task.LatLngTask;
import com.galvinia.soltenor.task.MapServiceCheckTask;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class LatLngReporter {

    private Context context;
    private boolean destroyed;
    /**
     * True while a request is outstanding; a new request that sees it true cancels the running
     * work first.
     */
    private boolean inProgress;

    private MapServiceCheckTask locationTask;
    private LatLngTask geocodeTask;
    private GeoCoder geoCoder;

    private LatLngListener listener;

    public interface LatLngListener {
        void onLatLngAvailable(LatLngResult result);
    }

    public static class LatLngResult {
        /**
         * Both fields stay at -1 when Baidu returns no location.
         */
        public double latitude = -1;
        public double longitude = -1;
    }

    public LatLngReporter(Context context, LatLngListener listener) {
        this.context = context;
        this.listener = listener;

        if (this.listener == null) {
            throw new NullPointerException("OnLatLngAvailableListener cannot be null");
        }
    }

    public void requestLatLng(final String address) {
        requestLatLngWithService(address, 0);
    }

    // mapService: 0 = detect the service first, 1 = Google, 2 = Baidu
    public void requestLatLngWithService(final String address, int mapService) {
        CommonLogger.logInfo("Request lat lng");

        if (inProgress) {
            CommonLogger.logWarn("Lat lng request already in progress, cancel the current ones");
            // Cancels the check task, the lookup task and the Baidu coder, after which the new
            // request proceeds normally.
            cancelPendingRequests();
        }
        inProgress = true;

        if (mapService == 0) {
            locationTask = new MapServiceCheckTask(context, 2, new MapServiceCheckTask.MapServiceCheckListener() {
                @Override
                public void onResult(int mapService) {
                    requestLatLngWithServiceType(address, mapService);
                }
            });
            locationTask.execute();
        }
        else if (mapService == 1) {
            requestLatLngWithServiceType(address, 1);
        }
        else if (mapService == 2) {
            requestLatLngWithServiceType(address, 2);
        }
    }

    /**
     * Each reference is nulled after cancelling, so a later call, such as destroy after an earlier
     * cancel, finds nothing to cancel.
     */
    private void cancelPendingRequests() {
        if (locationTask != null) {
            locationTask.cancel(true);
            locationTask = null;
        }
        if (geocodeTask != null) {
            geocodeTask.cancel(true);
            geocodeTask = null;
        }
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
    }

    private void requestLatLngWithServiceType(String address, int mapService) {

        // Skips the lookup if destroy ran during the service check; a service value other than 1
        // or 2 throws IllegalArgumentException.
        if (destroyed) return;
        if (mapService == 1) {
            requestLatLngViaTask(address);
        }
        else if (mapService == 2) {
            geocodeViaBaidu(address);
        }
        else {
            throw new IllegalArgumentException("Unrecognized map service");
        }
    }

    private void requestLatLngViaTask(String address) {
        geocodeTask = new LatLngTask(context, new LatLngTask.LatLngCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(double lat, double lng, boolean success) {
                // LatLngResult has no field for the success flag, so only the coordinates are
                // passed on.
                LatLngResult result = new LatLngResult();
                result.latitude = lat;
                result.longitude = lng;

                notifyLatLng(result);
            }
        });
        geocodeTask.execute(address);
    }

    private void geocodeViaBaidu(final String address) {
        // Destroys any coder left from an earlier request before making a new one.
        if (geoCoder != null) geoCoder.destroy();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // getLocation may return null, in which case convertLatLng returns the -1
                // defaults.
                notifyLatLng(convertLatLng(geoCodeResult.getLocation()));
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            }
        });
        geoCoder.geocode(new GeoCodeOption().address(address).city(""));
    }

    private void notifyLatLng(LatLngResult result) {
        // Cleared before the listener runs, so the listener can start another request without
        // triggering a cancel.
        inProgress = false;
        if (destroyed) return;
        if (listener != null) {
            CommonLogger.logInfo("Lat lng data ready, return data");
            listener.onLatLngAvailable(result);
        }
    }

    private LatLngResult convertLatLng(LatLng baiduLatlng) {
        LatLngResult result = new LatLngResult();
        if (baiduLatlng != null) {
            // Baidu's coordinates go through Bd09CoordinateConverter.bd09ToWgs84 before being
            // reported.
            Bd09CoordinateConverter.Point p = Bd09CoordinateConverter.bd09ToWgs84(new Bd09CoordinateConverter.Point(baiduLatlng.latitude, baiduLatlng.longitude));
            result.latitude = p.lat;
            result.longitude = p.lng;
        }
        return result;
    }

    /**
     * Besides cancelling, the destroyed flag stops any result that still arrives from reaching the
     * listener.
     */
    public void destroy() {
        CommonLogger.logInfo("Lat lng reporter destroyed");
        destroyed = true;
        cancelPendingRequests();
    }
}
