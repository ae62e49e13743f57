/*
 * Turns a latitude and longitude into a street address and hands it to a required listener, using
 * either a GeocodeTask or the Baidu GeoCoder. When no service is given, a MapServiceCheckTask
 * picks one first, and its callback starts the lookup. Only one lookup runs at a time:
 * addressRequestPending is set when a request starts and cleared in notifyAddress, and requests
 * made in between are dropped. destroy cancels whatever is running and sets a flag that keeps
 * later results from the listener.
 */
package com.galvinia.soltenor.util.geo;

import android.content.Context;
import android.location.Location;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.task.GeocodeTask;
import com.galvinia.soltenor.task.MapServiceCheckTask;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.android.gms.maps.model.LatLng;

public class AddressReporter {

    private Context context;
    private boolean destroyed;
    /**
     * True from the start of a request until its result is delivered; while it is true, new
     * requests return without doing anything.
     */
    private boolean addressRequestPending;

    private MapServiceCheckTask locationTask;
    private GeocodeTask geocodeTask;
    private GeoCoder geoCoder;

    private AddressListener listener;

    public interface AddressListener {
        void OnAddressAvailable(AddressResult result);
    }

    /**
     * The Baidu path fills only address and leaves detail null; the GeocodeTask path sets both,
     * turning nulls into empty strings.
     */
    public static class AddressResult {
        public String address;
        public String detail;
    }

    public AddressReporter(Context context, AddressListener listener) {
        this.context = context;
        this.listener = listener;

        if (this.listener == null) {
            throw new NullPointerException("OnAddressAvailableListener cannot be null");
        }
    }


    public void requestAddress(final double latitude, final double longitude) {
        requestAddressWithService(latitude, longitude, 0);
    }

    // mapService: 0 = detect the service first, 1 = Google, 2 = Baidu
    public void requestAddressWithService(final double latitude, final double longitude, int mapService) {
        CommonLogger.logInfo("Request Address");

        if (addressRequestPending) {
            CommonLogger.logWarn("Address request already in progress");
            return;
        }
        // Set before any work starts, so a second call arriving while the service check is still
        // running is also dropped.
        addressRequestPending = true;

        if (mapService == 0) {
            locationTask = new MapServiceCheckTask(context, 2, new MapServiceCheckTask.MapServiceCheckListener() {
                @Override
                public void onResult(int mapService) {
                    // Runs when the check completes; a result other than 1 or 2 makes
                    // reverseGeocodeWithService throw IllegalArgumentException.
                    reverseGeocodeWithService(latitude, longitude, mapService);
                }
            });
            locationTask.execute();
        }
        else if (mapService == 1) {
            reverseGeocodeWithService(latitude, longitude, 1);
        }
        else if (mapService == 2) {
            reverseGeocodeWithService(latitude, longitude, 2);
        }
    }

    private void reverseGeocodeWithService(double latitude, double longitude, int mapService) {

        // Skips the lookup if destroy ran while the service check was in progress.
        if (destroyed) return;
        if (mapService == 1) {
            reverseGeocodeViaGoogle(latitude, longitude);
        }
        else if (mapService == 2) {
            reverseGeocodeViaBaidu(latitude, longitude);
        }
        else {
            throw new IllegalArgumentException("Unrecognized map service");
        }
    }

    private void reverseGeocodeViaGoogle(double latitude, double longitude) {
        GeocodeTask task = new GeocodeTask(context, new GeocodeTask.GeocodeListener() {
            @Override
            public void onStarted() {
                // do nothing
            }

            @Override
            public void onAddress(String addr, String detailAddr, boolean success) {
                AddressResult result = new AddressResult();

                result.address = CompressUtils.nullToEmpty(addr);
                result.detail = CompressUtils.nullToEmpty(detailAddr);

                notifyAddress(result);
            }
        });
        task.execute(new LatLng(latitude, longitude));
        // Kept so destroy can cancel the task.
        geocodeTask = task;
    }

    private void reverseGeocodeViaBaidu(double latitude, double longitude) {
        // The input is treated as GPS coordinates and converted to Baidu's coordinate type before
        // the query.
        Location location = convertToLocation(latitude, longitude);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                AddressResult addressResult = new AddressResult();
                addressResult.address = CompressUtils.nullToEmpty(result.getAddress());
                notifyAddress(addressResult);
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {}
        });
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new com.baidu.mapapi.model.LatLng(location.getLatitude(), location.getLongitude())));
    }

    private void notifyAddress(AddressResult addressResult) {
        // Cleared before the listener runs, so the listener may start a new request from inside
        // its callback.
        addressRequestPending = false;
        if (destroyed) return;
        if (listener != null) {
            CommonLogger.logInfo("address data ready, return data");
            listener.OnAddressAvailable(addressResult);
        }
    }

    /**
     * If the Baidu converter throws, the error is logged and the unconverted coordinates are used.
     */
    private Location convertToLocation(double lat, double lng) {
        Location location = new Location("");
        try {
            CoordinateConverter converter = new CoordinateConverter();
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(new com.baidu.mapapi.model.LatLng(lat, lng));
            com.baidu.mapapi.model.LatLng desLatLng = converter.convert();
            lat = desLatLng.latitude;
            lng = desLatLng.longitude;
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        location.setLatitude(lat);
        location.setLongitude(lng);

        return location;
    }

    /**
     * The Baidu listener is detached before the coder is destroyed, and any result arriving later
     * through notifyAddress is dropped by the destroyed flag.
     */
    public void destroy() {
        CommonLogger.logInfo("address reporter destroyed");
        destroyed = true;
        if (locationTask != null) {
            locationTask.cancel(true);
        }
        if (geocodeTask != null) {
            geocodeTask.cancel(true);
        }
        if (geoCoder != null) {
            geoCoder.setOnGetGeoCodeResultListener(null);
            geoCoder.destroy();
        }
    }
}
