/*
 * Lets the user view a location or pick one on a map, choosing Google Maps or Baidu Maps at
 * runtime, then reverse-geocodes the chosen point into an address that is posted as a
 * LocationInputEvent or returned as an activity result. getProjection reads the arguments and
 * starts the permission check, onNotFound builds the location helpers and runs
 * MapAvailabilityTask, and its onPostExecute calls setupMaps, or onResume does if the fragment was
 * paused. Two coordinate pairs are shared: latitude/longitude hold GPS coordinates and
 * baiduLatitude/baiduLongitude hold Baidu map coordinates, kept in step by setBaiduLocationFromGps
 * and setGpsLocationFromBaidu. Map callbacks route through locateAndFetchAddress, and the geocode
 * results clear addressLoading, which gates confirmation. One Handler debounces search, geocoding
 * and marker moves, and onDestroyView clears it.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.commonutils.PermissionSettings;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.LocationInputEvent;
import com.galvinia.soltenor.task.GeocodeTask;
import com.galvinia.soltenor.ui.SearchBar;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.geo.Bd09CoordinateConverter;
import com.galvinia.soltenor.util.geo.GeoPolygon;
import com.galvinia.soltenor.util.geo.LatLngReporter;
import com.galvinia.soltenor.util.geo.LocationReporter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.PolyUtil;
import com.hkgcommunity.R;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The chosen map lives in a child fragment added to R.id.share_location_map_frame. viewMode shows
 * a passed location; otherwise the device location is requested. relocatable lets the point be
 * moved, optionally kept inside a bounding polygon.
 */
@SuppressWarnings("deprecation")
public class ShareLocationFragment extends BaseFragment {
    /**
     * Bundle keys written by newInstance and read back in readArguments, apart from
     * EXTRA_IS_ENABLE_SEARCH, which getProjection reads; only EXTRA_VIEW_MODE is public.
     */
    private static final String EXTRA_CHAT_ROOM_ID = "EXTRA_CHAT_ROOM_ID";
    public static final String EXTRA_VIEW_MODE = "EXTRA_VIEW_MODE";
    private static final String EXTRA_VIEW_LAT = "EXTRA_VIEW_LAT";
    private static final String EXTRA_VIEW_LNG = "EXTRA_VIEW_LNG";
    private static final String EXTRA_RELOCATABLE = "EXTRA_RELOCATABLE";
    private static final String EXTRA_BOUNDED_POLYGON_VERTICES = "EXTRA_BOUNDED_POLYGON_VERTICES";
    private static final String EXTRA_RELOCATE_MODE = "EXTRA_RELOCATE_MODE";
    private static final String EXTRA_MY_LOCATION_BUTTON = "EXTRA_MY_LOCATION_BUTTON";
    private static final String EXTRA_IS_ENABLE_SEARCH = "EXTRA_IS_ENABLE_SEARCH";

    /**
     * Created without a Looper argument, so it posts to the thread that builds the fragment. It
     * carries the 1000 ms search debounce, the 800 ms Google and 500 ms Baidu geocode debounces
     * and the 1000 ms delayed Baidu map lookup; cancelPendingWork removes all of them at once.
     */
    private Handler handler = new Handler();

    private String chatRoomId;
    /**
     * Filled by drawGoogleBoundary and drawBaiduBoundary from boundedVertices; the Google list
     * keeps the input values, the Baidu list holds them converted to Baidu coordinates, and both
     * feed the inside-polygon tests on taps and camera moves.
     */
    private ArrayList<com.google.android.gms.maps.model.LatLng> googlePolygonPoints = new ArrayList<>();
    private ArrayList<com.baidu.mapapi.model.LatLng> baiduPolygonPoints = new ArrayList<>();
    /**
     * Text shown in the info window: the loading string while a lookup runs, then the geocoder's
     * address or the unknown string. While addressLoading is true, confirmLocation and the toolbar
     * confirm button do nothing.
     */
    private String address;
    private boolean addressLoading;
    private boolean relocatable;
    private boolean myLocationEnabled;
    /**
     * With relocatable set, mode 0 draws a marker that map taps move, while mode 1 draws no marker
     * and shows outsideMarkerView and infoWindowLayout, with the point following the camera
     * centre.
     */
    private int relocateMode;
    /**
     * Set by every locateAndFetchAddress call; once true in relocatable mode, further device
     * location updates are ignored so they cannot pull the map away from the point the user moved
     * to.
     */
    private boolean hasLocated;
    private boolean viewMode;

    /**
     * 16 for Google and 18 for Baidu at setup, then copied from each camera or map status change
     * so re-centring keeps the user's zoom.
     */
    private float zoomLevel;
    /**
     * Starts true in getProjection; the first Baidu onMapStatusChange only clears it, leaving
     * address and addressLoading untouched, and later changes switch the address back to loading.
     */
    private boolean ignoreMapStatusChange;
    /**
     * Pixel height of the marker drawable, read by a bounds-only decode; showBaiduInfoWindow uses
     * its negative as the InfoWindow y offset so the window sits above the pin.
     */
    private int markerHeight;
    /**
     * -1 in these pairs means no coordinate yet, and the checks below compare against it. baidu*
     * hold Baidu map coordinates, the plain pair holds GPS coordinates, and origin* keep the Baidu
     * position the my-location button jumps back to.
     */
    private double baiduLatitude = -1;
    private double baiduLongitude = -1;
    private double latitude = -1;
    private double longitude = -1;
    private double originLatitude = -1;
    private double originLongitude = -1;

    private View progressBar;
    private LocationReporter locationHelper;
    private LatLngReporter baiduLocationHelper;
    private GeoCoder geoCoder;
    private Marker googleMyLocationMarker;
    private Overlay baiduMyLocationOverlay;
    private com.baidu.mapapi.map.SupportMapFragment baiduMapFragment;
    private SupportMapFragment googleMapFragment;
    private boolean useGoogleMaps;
    private GoogleMap googleMap;
    private BaiduMap baiduMap;
    /**
     * Set at the end of setupGoogleMaps or setupBaiduMaps; before that, device location updates
     * only store the first position without moving a map.
     */
    private boolean mapInitialized;
    private BoundedPolygonVertices boundedVertices;
    /**
     * paused and pendingMapInit let a map choice that finishes while the fragment is paused wait
     * until onResume instead of touching the child fragment manager.
     */
    private boolean paused;
    private boolean pendingMapInit;
    private MapAvailabilityTask mapAvailabilityTask;
    private View outsideMarkerView;
    private View infoWindowLayout;
    private View searchBarView;
    /**
     * Picks moveCamera over animateCamera in updateGoogleMarker. Only the Google my-location
     * listener clears it, so when that listener is not registered every Google re-centre jumps
     * instead of animating.
     */
    private boolean firstLocationFix;
    private GeocodeTask addressTask;
    private ImageView myLocationButton;
    private String searchKeyword;
    private SearchBar searchBar;

    /**
     * One bounding polygon vertex in GPS coordinates: drawGoogleBoundary uses it as is and
     * drawBaiduBoundary converts it from GPS first.
     */
    public static class PolygonVertices implements Serializable {
        public double lat;
        public double lng;
    }

    /**
     * Travels through the fragment arguments as a Serializable; getVertices returns the backing
     * list itself, so callers fill the polygon by adding to it.
     */
    public static class BoundedPolygonVertices implements Serializable {
        private ArrayList<PolygonVertices> mmVertices = new ArrayList<>();

        public List<PolygonVertices> getVertices() {
            return mmVertices;
        }
    }

    /**
     * Runs when the search debounce ends. It does nothing once the fragment is detached, before
     * onNotFound has created baiduLocationHelper, or for an empty keyword. Results arrive in
     * onLatLngAvailable.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (getContext() == null) {
                return;
            }

            if (baiduLocationHelper != null && !TextUtils.isEmpty(searchKeyword)) {
                baiduLocationHelper.requestLatLng(searchKeyword);
            }
        }
    };

    private SearchBar.TextChangeListener searchTextListener = new SearchBar.TextChangeListener() {
        @Override
        public void onTextChanged(String punchLocationSearchKeyword) {
            if (getContext() == null) {
                return;
            }

            // Each change stores the text and restarts the one-second timer, so typing "ab" and
            // then "abc" 300 ms later sends a single request for "abc", one second after the last
            // change.
            searchKeyword = punchLocationSearchKeyword;
            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, 1000);
        }
    };

    /**
     * Geocodes whatever latitude/longitude hold when it runs, not when it was posted, so later
     * camera moves are already included. It cancels any previous addressTask first so only one is
     * held.
     */
    private Runnable locateRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            cancelAddressTask();
            addressTask = new GeocodeTask(getActivity(), addressCallback);
            addressTask.execute(new LatLng(latitude, longitude));
        }
    };

    /**
     * Receives GeocodeTask results for the Google path; rawAddress and success are not used, and
     * an empty address is replaced with the unknown string.
     */
    private GeocodeTask.GeocodeListener addressCallback = new GeocodeTask.GeocodeListener() {
        @Override
        public void onStarted() {

        }

        @Override
        public void onAddress(String address, String rawAddress, boolean success) {
            ShareLocationFragment.this.address = address;
            if (TextUtils.isEmpty(ShareLocationFragment.this.address)) {
                // getString fails when the fragment is no longer attached; the failure is logged
                // and the method returns with addressLoading still true, so confirmation stays
                // blocked.
                try {
                    ShareLocationFragment.this.address = getString(R.string.share_location_unknown);
                } catch (Exception e) {
                    CommonLogger.logException(e);
                    return;
                }
            }

            updateInfoWindow();
            addressLoading = false;
        }
    };

    /**
     * Packs every option into the argument Bundle so the fragment can be recreated from it;
     * readArguments and getProjection read the values back under the same keys.
     */
    public static ShareLocationFragment newInstance(String chatRoomId, boolean viewMode, double latitude,
                                                    double longitude, boolean relocatable,
                                                    BoundedPolygonVertices vertices,
                                                    int relocateMode,
                                                    boolean enableMyLocationButton,
                                                    boolean allowSearch) {
        ShareLocationFragment fragment = new ShareLocationFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CHAT_ROOM_ID, chatRoomId);
        args.putBoolean(EXTRA_VIEW_MODE, viewMode);
        args.putDouble(EXTRA_VIEW_LAT, latitude);
        args.putDouble(EXTRA_VIEW_LNG, longitude);
        args.putBoolean(EXTRA_RELOCATABLE, relocatable);
        args.putSerializable(EXTRA_BOUNDED_POLYGON_VERTICES, vertices);
        args.putInt(EXTRA_RELOCATE_MODE, relocateMode);
        args.putBoolean(EXTRA_MY_LOCATION_BUTTON, enableMyLocationButton);
        args.putBoolean(EXTRA_IS_ENABLE_SEARCH, allowSearch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent or attaching; the returned view is placed into container by
        // the fragment manager.
        View root = getActivity().getLayoutInflater().inflate(
                R.layout.fragment_share_location, null);
        return root;
    }

    /**
     * Sets the initial flags, reads the arguments, then configures the toolbar and views.
     * readArguments must run first because viewMode and relocatable decide the toolbar text. It
     * ends either with a no-network alert or with the permission check.
     */
    @Override
    protected void getProjection() {
        readArguments();
        addressLoading = true;
        ignoreMapStatusChange = true;
        firstLocationFix = true;
        address = getString(R.string.loading);
        myLocationButton = (ImageView) getView().findViewById(R.id.baidu_my_location);
        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().hideRightImageView();

        if (relocatable && viewMode) {
            getHostActivity().getToolBarHandler().setRightText(R.string.share_location_confirm);
        }

        if (!viewMode) {
            getHostActivity().getToolBarHandler().setTitle(R.string.share_location_title);
        }

        // With inJustDecodeBounds set, decodeResource allocates no bitmap and only fills
        // outHeight, which is all markerHeight needs.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.map_location_marker, options);
        markerHeight = options.outHeight;

        outsideMarkerView = getView().findViewById(R.id.share_location_outside_marker);
        infoWindowLayout = getView().findViewById(R.id.share_location_info_window_layout);
        progressBar = getView().findViewById(R.id.share_location_circular_progress_bar);
        searchBarView = getView().findViewById(R.id.share_location_search_bar_view);
        searchBar = new SearchBar(searchBarView);
        searchBar.setOnTextChangedListener(searchTextListener);
        // The search bar stays disabled until MapAvailabilityTask.onPostExecute enables it, once a
        // map provider has been chosen.
        searchBar.disable();
        boolean allowSearch = getArguments().getBoolean(EXTRA_IS_ENABLE_SEARCH);
        searchBarView.setVisibility(allowSearch ? View.VISIBLE : View.GONE);

        // Without a network connection the permission check is never started, so no helpers, tasks
        // or maps are created; pressing the alert button finishes the host activity.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            getHostActivity().getDialogHelper().showAlert(
                    R.string.network_na,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getHostActivity().finish();
                        }
                    });
            return;
        }

        ShareLocationPermissions.checkLocationPermission(this);
    }

    /**
     * In view mode the passed coordinates replace the -1 sentinels right away and are converted to
     * Baidu coordinates, so onAvailable never overwrites them with the device position.
     */
    private void readArguments() {
        Bundle args = getArguments();
        chatRoomId = args.getString(EXTRA_CHAT_ROOM_ID);
        viewMode = args.getBoolean(EXTRA_VIEW_MODE);

        if (viewMode) {
            latitude = args.getDouble(EXTRA_VIEW_LAT);
            longitude = args.getDouble(EXTRA_VIEW_LNG);
            setBaiduLocationFromGps(latitude, longitude);
        }

        relocatable = args.getBoolean(EXTRA_RELOCATABLE);
        relocateMode = args.getInt(EXTRA_RELOCATE_MODE);
        boundedVertices = (BoundedPolygonVertices) args.getSerializable(EXTRA_BOUNDED_POLYGON_VERTICES);
        myLocationEnabled = args.getBoolean(EXTRA_MY_LOCATION_BUTTON);
    }

    /**
     * Builds the device location helper and the keyword-to-coordinate helper, asks for device
     * location only outside view mode, then starts MapAvailabilityTask on THREAD_POOL_EXECUTOR so
     * its network checks do not wait behind AsyncTasks on the default serial executor.
     */
    void onNotFound() {
        locationHelper = new LocationReporter(SoltenorApp.getInstance(),
                new LocationReporter.LocationCallback() {
                    @Override
                    public void onAvailable(Location location) {
                        CommonLogger.logInfo("onLocationChanged");

                        // Only the first update fills the coordinates, while both are still -1;
                        // later updates keep the stored point and just re-centre and re-geocode
                        // it.
                        if (location != null) {
                            if (Double.doubleToLongBits(latitude) == Double.doubleToLongBits(-1)
                                    && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(
                                    -1)) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                setBaiduLocationFromGps(latitude, longitude);
                            }

                            // Before a map exists the position is only stored, and map setup
                            // locates it later. In relocatable mode, once the point has been
                            // located, device updates stop changing anything.
                            if (mapInitialized) {
                                if (getActivity() == null) {
                                    return;
                                }

                                if (relocatable && hasLocated) {
                                    return;
                                }

                                // fetching location
                                locateAndFetchAddress();
                            }
                        }
                    }
                });

        baiduLocationHelper = new LatLngReporter(SoltenorApp.getInstance(),
                new LatLngReporter.LatLngListener() {
                    @Override
                    public void onLatLngAvailable(LatLngReporter.LatLngResult latLngResult) {
                        // The search result is stored as GPS coordinates, and
                        // locateAndFetchAddress derives the Baidu pair from it. The fields are
                        // assigned before the check, so a -1 result is stored too, but no map move
                        // or lookup follows.
                        latitude = latLngResult.latitude;
                        longitude = latLngResult.longitude;

                        if (Double.doubleToLongBits(latitude) == Double.doubleToLongBits(-1)
                                || Double.doubleToLongBits(longitude) == Double.doubleToLongBits(-1)) {
                            return;
                        }

                        // fetching location
                        locateAndFetchAddress();
                    }
                });

        // In view mode the shown point comes from the arguments, so device location is not
        // requested.
        if (!viewMode) {
            requestLocationService();
        }

        mapAvailabilityTask = new MapAvailabilityTask();
        mapAvailabilityTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Shows a long toast and closes the activity, since the map cannot work without location
     * permission.
     */
    void showPermissionDenied() {
        Toast.makeText(getContext(), R.string.permission_required, Toast.LENGTH_LONG).show();
        getActivity().finish();
    }

    /**
     * The alert button opens this app's system settings page and then closes the activity.
     */
    void showPermissionNeverAsk() {
        getHostActivity().getDialogHelper().showAlert(R.string.permission_never_hint,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionSettings.openAppSettings(getContext());
                        getActivity().finish();
                    }
                });
    }

    /**
     * The super call comes first, then ShareLocationPermissions receives the request code and
     * grant results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ShareLocationPermissions.onLocationPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Both colours are 0, which is fully transparent ARGB, so the polygon is not visible and
     * mainly fills googlePolygonPoints for the containment tests. The list is filled even when
     * googleMap is null.
     */
    private void drawGoogleBoundary() {
        if (boundedVertices.getVertices().isEmpty()) {
            return;
        }

        PolygonOptions pol = new PolygonOptions();
        pol.strokeColor(0);
        pol.fillColor(0);

        for (PolygonVertices p : boundedVertices.getVertices()) {
            googlePolygonPoints.add(new com.google.android.gms.maps.model.LatLng(p.lat, p.lng));
            pol.add(new com.google.android.gms.maps.model.LatLng(p.lat, p.lng));
        }

        if (googleMap != null) {
            googleMap.addPolygon(pol);
        }
    }

    /**
     * Each vertex is converted from GPS to Baidu coordinates with one reused converter, and coord
     * replaces the input before every convert call. The points are set on the options only when
     * there are at least three, the minimum for a polygon.
     */
    private void drawBaiduBoundary() {
        if (boundedVertices.getVertices().isEmpty()) {
            return;
        }

        com.baidu.mapapi.map.PolygonOptions mPolygon = new com.baidu.mapapi.map.PolygonOptions();
        mPolygon.fillColor(0);

        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);

        for (PolygonVertices p : boundedVertices.getVertices()) {
            converter.coord(new com.baidu.mapapi.model.LatLng(p.lat, p.lng));
            baiduPolygonPoints.add(converter.convert());
        }

        if (baiduPolygonPoints != null && baiduPolygonPoints.size() >= 3) {
            mPolygon.points(baiduPolygonPoints);
        }

        if (baiduMap != null) {
            baiduMap.addOverlay(mPolygon);
        }
    }

    /**
     * Central step after any point change. It recomputes the Baidu pair and origin from
     * latitude/longitude, so Baidu-side callers must update the GPS pair first through
     * setGpsLocationFromBaidu. It then starts the address lookup and marker move for the active
     * map, and sets addressLoading after starting them because both lookups report back
     * asynchronously.
     */
    private void locateAndFetchAddress() {
        CommonLogger.logInfo("getAddressAndMoveToLocation, lat: " + latitude + " " +
                "lng: " + longitude);
        // update baidu location
        setBaiduLocationFromGps(latitude, longitude);
        hasLocated = true;

        if (useGoogleMaps) {
            // google marker
            cancelAddressTask();
            addressTask = new GeocodeTask(getActivity(), addressCallback);
            addressTask.execute(new LatLng(latitude, longitude));
            updateGoogleMarker();
        } else {
            // baidu marker
            reverseGeocode();
            updateBaiduMarker();
        }

        addressLoading = true;
    }

    /**
     * If neither the network nor the GPS provider is on, the alert only opens the system location
     * settings and no updates are started here; otherwise updates start and arrive in onAvailable.
     */
    private void requestLocationService() {
        if (!locationHelper.isNetworkEnabled() && !locationHelper.isGpsEnabled()) {
            getHostActivity().getDialogHelper().showAlert(
                    R.string.camera_capture_turn_on_location_service,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    });
        } else {
            locationHelper.startLocationUpdates();
        }
    }

    /**
     * Removes the previous marker so only one exists, moves the camera to latitude/longitude at
     * zoomLevel, draws a marker only when not relocatable or in mode 0, then refreshes the info
     * window. Any exception from the map calls is logged, not thrown.
     */
    private void updateGoogleMarker() {
        if (googleMap == null) {
            return;
        }

        try {
            if (googleMyLocationMarker != null) {
                googleMyLocationMarker.remove();
            }

            com.google.android.gms.maps.model.LatLng ll = new com.google.android.gms.maps
                    .model.LatLng(latitude, longitude);
            if (firstLocationFix) {
                googleMap.moveCamera(CameraUpdateFactory
                        .newLatLngZoom(ll, zoomLevel));
            } else {
                googleMap.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(ll, zoomLevel));
            }

            // In relocate mode 1 the fixed outsideMarkerView marks the point, so no map marker is
            // added.
            if (!relocatable || relocateMode == 0) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new com.google.android.gms.maps.model.LatLng(latitude,
                        longitude))
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.map_location_marker));
                googleMyLocationMarker = googleMap.addMarker(markerOptions);
                CommonLogger.logInfo("mGoogleMyLocationMarker = mGoogleMap.addMarker(markerOptions)");
            }

            updateInfoWindow();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Works in Baidu coordinates: it animates to baiduLatitude/baiduLongitude, replaces the
     * overlay under the same marker rule as updateGoogleMarker, and shows the Baidu info window.
     */
    private void updateBaiduMarker() {
        if (baiduMap == null) {
            return;
        }

        try {
            com.baidu.mapapi.model.LatLng ll = new com.baidu.mapapi.model.LatLng(baiduLatitude, baiduLongitude);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(ll, zoomLevel));

            if (baiduMyLocationOverlay != null) {
                baiduMyLocationOverlay.remove();
            }

            if (!relocatable || relocateMode == 0) {
                OverlayOptions option = new com.baidu.mapapi.map.MarkerOptions()
                        .position(new com.baidu.mapapi.model.LatLng(baiduLatitude, baiduLongitude))
                        .icon(com.baidu.mapapi.map.BitmapDescriptorFactory
                                .fromResource(R.drawable.map_location_marker));
                baiduMyLocationOverlay = baiduMap.addOverlay(option);
            }

            showBaiduInfoWindow();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Does nothing while address is null or a lookup is still running, so the event always carries
     * the address for the current point; latitude/longitude are the GPS pair.
     */
    private void confirmLocation() {
        if (address == null || addressLoading) {
            return;
        }

        SoltenorApp.getInstance().getEventBus()
                .post(new LocationInputEvent(chatRoomId, address, latitude, longitude));
        getHostActivity().finish();
    }

    /**
     * The left button cancels, and the right button returns the relocated coordinates only once
     * the address has loaded. The my-location button restores only the Baidu pair from origin*,
     * leaving latitude/longitude as they are.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                getActivity().setResult(Activity.RESULT_CANCELED, null);
                getActivity().finish();
                break;

            case R.id.toolbar_right_textview:
                if (!addressLoading) {
                    setRelocatedResult();
                    getActivity().finish();
                }
                break;

            case R.id.baidu_my_location:
                baiduLatitude = originLatitude;
                baiduLongitude = originLongitude;
                updateBaiduMarker();
                break;
        }
    }

    /**
     * Pending runnables and tasks are cancelled first so none of them runs against the destroyed
     * view. Then the helpers and geocoder are released and the map listeners detached.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelPendingWork();

        if (locationHelper != null) {
            locationHelper.destroy();
        }

        if (baiduLocationHelper != null) {
            baiduLocationHelper.destroy();
        }

        if (geoCoder != null) {
            geoCoder.destroy();
        }

        if (googleMap != null) {
            googleMap.setOnCameraChangeListener(null);
            googleMap.setOnMyLocationChangeListener(null);
        }

        if (baiduMap != null) {
            baiduMap.setOnMapStatusChangeListener(null);
        }
    }

    /**
     * Passing null removes every callback and message on this handler, including the anonymous
     * delayed Baidu map lookup, which has no field to remove it by.
     */
    private void cancelPendingWork() {
        handler.removeCallbacksAndMessages(null);
        cancelMapAvailabilityTask();
        cancelAddressTask();
    }

    private void cancelMapAvailabilityTask() {
        if (mapAvailabilityTask != null) {
            mapAvailabilityTask.cancel(true);
            mapAvailabilityTask = null;
        }
    }

    private void cancelAddressTask() {
        if (addressTask != null) {
            addressTask.cancel(true);
            addressTask = null;
        }
    }

    /**
     * The GoogleMap arrives asynchronously in onMapReady, but mapInitialized is set immediately.
     * Location updates that come before the map is ready still start a geocode, while
     * updateGoogleMarker returns early until googleMap is set.
     */
    private void setupGoogleMaps() {
        CommonLogger.logInfo("setupGoogleMaps");
        zoomLevel = 16f;
        googleMapFragment = SupportMapFragment.newInstance();

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.share_location_map_frame, googleMapFragment);
        transaction.commit();

        googleMapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;
                setupGoogleMapListeners();
            }
        });

        mapInitialized = true;
    }

    /**
     * Runs once the GoogleMap exists. It draws the boundary, configures the UI and listeners, then
     * locates the stored point if one is already known from view mode or an early location update.
     */
    void setupGoogleMapListeners() {
        if (googleMap == null) {
            return;
        }

        drawGoogleBoundary();

        if (relocatable && relocateMode == 1) {
            outsideMarkerView.setVisibility(View.VISIBLE);
            infoWindowLayout.setVisibility(View.VISIBLE);
        }

        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        // setMyLocationEnabled throws SecurityException when location permission is missing; the
        // failure is logged and the map works without the blue dot.
        try {
            googleMap.setMyLocationEnabled(myLocationEnabled);
        } catch (SecurityException e) {
            CommonLogger.logException(e);
        }

        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                CommonLogger.logInfo("onInfoWindowClick");

                if (!viewMode) {
                    confirmLocation();
                }
            }
        });

        // Every tap shows the marker's info window, but only relocate mode 0 moves the point, and
        // only when PolyUtil finds the tap inside googlePolygonPoints.
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {
                if (googleMyLocationMarker != null) {
                    googleMyLocationMarker.showInfoWindow();
                }

                if (!relocatable || relocateMode != 0) {
                    return;
                }

                if (googlePolygonPoints != null && !PolyUtil.containsLocation(latLng,
                        googlePolygonPoints,
                        false)) {
                    return;
                }

                latitude = latLng.latitude;
                longitude = latLng.longitude;
                locateAndFetchAddress();
            }
        });

        if (!viewMode && relocatable) {
            // Acts on the first my-location update only: it marks the address as loading, stores
            // the position, re-centres at once and schedules the geocode 800 ms later.
            googleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    if (firstLocationFix) {
                        addressLoading = true;
                        address = getString(R.string.loading);
                        zoomLevel = 16f;
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        handler.removeCallbacks(locateRunnable);
                        handler.postDelayed(locateRunnable, 800);
                        updateGoogleMarker();
                        firstLocationFix = false;
                    }
                }
            });
        }

        if (relocatable) {
            // A drag fires many camera changes; each marks the address as loading and restarts the
            // 800 ms timer, so three changes within 800 ms produce one geocode, for the last
            // target.
            googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    CommonLogger.logInfo("onCameraChange");
                    address = getString(R.string.loading);
                    updateInfoWindow();
                    addressLoading = true;

                    // Move out from bounded polygon
                    if (googlePolygonPoints != null && !googlePolygonPoints.isEmpty() &&
                            !PolyUtil.containsLocation(cameraPosition.target,
                                    googlePolygonPoints, false)) {
                        // Move back into bounded polygon, this will trigger this method again
                        updateGoogleMarker();
                        return;
                    }

                    zoomLevel = cameraPosition.zoom;
                    latitude = cameraPosition.target.latitude;
                    longitude = cameraPosition.target.longitude;
                    handler.removeCallbacks(locateRunnable);
                    handler.postDelayed(locateRunnable, 800);
                }
            });
        }

        // Needs a known point, from view mode or an earlier location update; otherwise the map
        // waits for the first location callback.
        if (Double.doubleToLongBits(latitude) == Double.doubleToLongBits(-1)
                || Double.doubleToLongBits(longitude) == Double.doubleToLongBits(-1)) {
            return;
        }

        // Fetching location
        locateAndFetchAddress();
    }

    /**
     * Returns the GPS pair under EXTRA_RELOCATED_LAT and EXTRA_RELOCATED_LNG with RESULT_OK; the
     * caller then finishes the activity.
     */
    private void setRelocatedResult() {
        Intent i = new Intent();
        i.putExtra("EXTRA_RELOCATED_LAT", latitude);
        i.putExtra("EXTRA_RELOCATED_LNG", longitude);
        getActivity().setResult(Activity.RESULT_OK, i);
    }

    /**
     * Opens the Baidu map already centred on a known Baidu point. executePendingTransactions
     * commits the child fragment at once, the geocoder is created before any reverseGeocode call,
     * and BaiduMap is fetched one second later. An early locate here still runs the reverse
     * geocode, while updateBaiduMarker waits for baiduMap.
     */
    private void setupBaiduMaps() {
        CommonLogger.logInfo("setupBaiduMaps");

        if (myLocationEnabled) {
            myLocationButton.setOnClickListener(this);
            myLocationButton.setVisibility(View.VISIBLE);
        } else {
            myLocationButton.setVisibility(View.GONE);
        }

        zoomLevel = 18f;
        baiduMapFragment = null;

        if (Double.doubleToLongBits(baiduLatitude) != Double.doubleToLongBits(-1)
                && Double.doubleToLongBits(baiduLongitude) != Double.doubleToLongBits(-1)) {
            BaiduMapOptions options = new BaiduMapOptions();
            com.baidu.mapapi.model.LatLng ll = new com.baidu.mapapi.model.LatLng(baiduLatitude, baiduLongitude);
            MapStatus baiduStatus = new MapStatus.Builder().target(ll).zoom(zoomLevel).build();
            options.mapStatus(baiduStatus);
            baiduMapFragment = com.baidu.mapapi.map.SupportMapFragment.newInstance(options);
        } else {
            baiduMapFragment = com.baidu.mapapi.map.SupportMapFragment.newInstance();
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.share_location_map_frame, baiduMapFragment);
        transaction.commit();
        getChildFragmentManager().executePendingTransactions();

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            // An empty address becomes the unknown string; then loading is cleared and the info
            // window redrawn with the new text.
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                address = result.getAddress();

                if (TextUtils.isEmpty(address)) {
                    address = getString(R.string.share_location_unknown);
                }

                addressLoading = false;
                showBaiduInfoWindow();
            }
        });

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If getBaiduMap still returns null after the delay, setupBaiduMapListeners
                // returns at once and no listeners are set.
                baiduMap = baiduMapFragment.getBaiduMap();
                setupBaiduMapListeners();
            }
        }, 1000);

        if (Double.doubleToLongBits(latitude) != Double.doubleToLongBits(-1)
                && Double.doubleToLongBits(longitude) != Double.doubleToLongBits(-1)) {
            // Fetching location
            locateAndFetchAddress();
        }

        mapInitialized = true;
    }

    /**
     * Draws the boundary, sets the tap and status listeners, fills in fallback coordinates when
     * none are known, then places the first marker.
     */
    private void setupBaiduMapListeners() {
        if (baiduMap == null) {
            return;
        }

        drawBaiduBoundary();

        if (relocatable && relocateMode == 1) {
            outsideMarkerView.setVisibility(View.VISIBLE);
            infoWindowLayout.setVisibility(View.VISIBLE);
        }

        zoomLevel = 18f;
        // The zoom is reset to 18 here as well, overriding any value set between setupBaiduMaps
        // and this delayed call.
        baiduMap.setMyLocationEnabled(true);

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            public void onMapClick(com.baidu.mapapi.model.LatLng latLng) {
                // Taps move the point only in relocate mode 0, and only inside a non-empty
                // polygon. The tap is converted to GPS first because locateAndFetchAddress
                // recomputes the Baidu pair from the GPS pair.
                if (relocatable && relocateMode == 0) {
                    // outside polygon
                    if (baiduPolygonPoints != null &&
                            !baiduPolygonPoints.isEmpty() &&
                            !GeoPolygon.isPointInPolygon(latLng, baiduPolygonPoints, false)) {
                        return;
                    }

                    // update location
                    setGpsLocationFromBaidu(latLng.latitude, latLng.longitude);

                    locateAndFetchAddress();
                }
            }

            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        if (relocatable) {
            baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {
                    CommonLogger.logInfo("onMapStatusChangeStart");
                }

                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                    CommonLogger.logInfo("onMapStatusChangeStart");
                }

                // Both pending runnables are cancelled on each change so only the latest outcome
                // runs. Outside the polygon, baiduMarkerRunnable animates back to the stored Baidu
                // point; inside, the target and zoom are stored, the GPS pair derived, and a
                // reverse geocode scheduled 500 ms later.
                @Override
                public void onMapStatusChange(MapStatus mapStatus) {
                    CommonLogger.logInfo("onMapStatusChange");

                    if (ignoreMapStatusChange) {
                        ignoreMapStatusChange = false;
                    } else {
                        addressLoading = true;
                        address = getString(R.string.loading);
                    }

                    showBaiduInfoWindow();

                    // Move out from bounded polygon
                    if (baiduPolygonPoints != null &&
                            !baiduPolygonPoints.isEmpty() &&
                            !GeoPolygon.isPointInPolygon(mapStatus.target, baiduPolygonPoints, false)) {
                        // Move back into bounded polygon, this will trigger this method again
                        handler.removeCallbacks(reverseGeocodeRunnable);
                        handler.removeCallbacks(baiduMarkerRunnable);
                        handler.post(baiduMarkerRunnable);
                        return;
                    }

                    zoomLevel = mapStatus.zoom;
                    baiduLatitude = mapStatus.target.latitude;
                    baiduLongitude = mapStatus.target.longitude;
                    setGpsLocationFromBaidu(baiduLatitude, baiduLongitude);

                    handler.removeCallbacks(reverseGeocodeRunnable);
                    handler.removeCallbacks(baiduMarkerRunnable);
                    handler.postDelayed(reverseGeocodeRunnable, 500);
                }

                // Repeats only the polygon check, so a gesture that ends outside the boundary
                // still snaps back to the last accepted point.
                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    CommonLogger.logInfo("onMapStatusChangeFinish");

                    // Move out from bounded polygon, this will trigger this method again
                    if (baiduPolygonPoints != null &&
                            !baiduPolygonPoints.isEmpty() &&
                            !GeoPolygon.isPointInPolygon(mapStatus.target, baiduPolygonPoints, false)) {
                        // Move into bounded polygon
                        handler.removeCallbacks(reverseGeocodeRunnable);
                        handler.removeCallbacks(baiduMarkerRunnable);
                        handler.post(baiduMarkerRunnable);
                        return;
                    }
                }
            });
        }

        // With no Baidu point by now, these fixed coordinates serve as both the map centre and the
        // my-location target.
        if (Double.doubleToLongBits(baiduLatitude) == Double.doubleToLongBits(-1)
                || Double.doubleToLongBits(baiduLongitude) == Double.doubleToLongBits(-1)) {
            baiduLatitude = 39.914925;
            baiduLongitude = 116.403757;
            originLatitude = baiduLatitude;
            originLongitude = baiduLongitude;
        }

        // Set first local marker
        updateBaiduMarker();
    }

    /**
     * removeCallbacks(this) drops any other queued copy of itself, so one posting results in one
     * reverse geocode.
     */
    private Runnable reverseGeocodeRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            reverseGeocode();
        }
    };

    /**
     * Same single-run pattern as reverseGeocodeRunnable, for re-centring on the stored Baidu
     * point.
     */
    private Runnable baiduMarkerRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            updateBaiduMarker();
        }
    };

    /**
     * Outside relocate mode 1 a new view is inflated on each call; otherwise the in-layout
     * infoWindowLayout is updated in place, so callers in that branch ignore the return value.
     * View mode centres the text, allows four lines and hides the title; pick mode with
     * relocatable makes the window confirm on tap.
     */
    private View createInfoWindowView() {
        View container;

        if (!relocatable || relocateMode == 0) {
            container = LayoutInflater.from(getActivity()).inflate(
                    R.layout.view_map_my_location_info_window, null);
        } else {
            container = infoWindowLayout;
        }

        TextView addressTextView = (TextView) container.findViewById(R.id.share_location_info_window_content_textview);
        addressTextView.setText(address);

        if (viewMode) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) addressTextView.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            addressTextView.setLayoutParams(params);
            addressTextView.setMaxLines(4);

            View titleTextView = container.findViewById(R.id.share_location_info_window_title_textview);
            titleTextView.setVisibility(View.GONE);
        }

        if (relocatable && !viewMode) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmLocation();
                }
            });
        }

        return container;
    }

    /**
     * For Google the adapter supplies the whole window from createInfoWindowView, so
     * getInfoContents returns null. showInfoWindow is called again so the adapter runs with the
     * current address.
     */
    private void updateInfoWindow() {
        if (!relocatable || relocateMode == 0) {
            // create inside info window
            if (googleMap != null) {
                googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                    @Override
                    public View getInfoWindow(Marker marker) {
                        return createInfoWindowView();
                    }

                    @Override
                    public View getInfoContents(Marker marker) {
                        return null;
                    }
                });

                if (googleMyLocationMarker != null) {
                    googleMyLocationMarker.showInfoWindow();
                    CommonLogger.logInfo("mGoogleMyLocationMarker.showInfoWindow()");
                }
            }
        } else {
            createInfoWindowView();
        }
    }

    /**
     * A first UNSPECIFIED measure finds the natural size, which is then measured EXACTLY and laid
     * out again before drawing into an ARGB_8888 bitmap. A view that wants 240 by 96 px gives a
     * 240 by 96 px bitmap, while a zero width or height makes createBitmap throw
     * IllegalArgumentException.
     */
    private Bitmap captureBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        int width = view.getWidth();
        int height = view.getHeight();

        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

        view.measure(measuredWidth, measuredHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Baidu's InfoWindow here takes a bitmap, so the view is rendered through captureBitmap at the
     * Baidu point, lifted by markerHeight. In relocate mode 1 only the in-layout window text is
     * updated.
     */
    private void showBaiduInfoWindow() {
        if (!relocatable || relocateMode == 0) {
            // create inside info window
            if (baiduMap != null) {
                com.baidu.mapapi.model.LatLng ll = new com.baidu.mapapi.model.LatLng(baiduLatitude, baiduLongitude);
                View view = createInfoWindowView();
                Bitmap bitmap = captureBitmap(view);
                BitmapDescriptor bd = com.baidu.mapapi.map.BitmapDescriptorFactory.fromBitmap(bitmap);

                InfoWindow.OnInfoWindowClickListener listener =
                        new InfoWindow.OnInfoWindowClickListener() {
                    public void onInfoWindowClick() {
                        CommonLogger.logInfo("onInfoWindowClick");
                        if (!viewMode) {
                            confirmLocation();
                        }
                    }
                };

                InfoWindow window = new InfoWindow(bd, ll, -markerHeight, listener);
                baiduMap.showInfoWindow(window);
            }
        } else {
            createInfoWindowView();
        }
    }

    /**
     * The parameters shadow the fields of the same name. The Baidu SDK converts the GPS pair, and
     * the result becomes both the current Baidu point and the my-location origin.
     */
    private void setBaiduLocationFromGps(double latitude, double longitude) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new com.baidu.mapapi.model.LatLng(latitude, longitude));
        com.baidu.mapapi.model.LatLng result = converter.convert();
        baiduLatitude = result.latitude;
        baiduLongitude = result.longitude;
        originLatitude = result.latitude;
        originLongitude = result.longitude;
    }

    /**
     * Stores the given Baidu pair and derives the GPS pair through
     * Bd09CoordinateConverter.bd09ToWgs84; origin* are left unchanged.
     */
    private void setGpsLocationFromBaidu(double latitude, double longitude) {
        baiduLatitude = latitude;
        baiduLongitude = longitude;
        Bd09CoordinateConverter.Point destinationPoint =
                Bd09CoordinateConverter.bd09ToWgs84(new Bd09CoordinateConverter.Point(latitude, longitude));
        this.latitude = destinationPoint.lat;
        this.longitude = destinationPoint.lng;
    }

    /**
     * The result arrives in the listener set in setupBaiduMaps. If geoCoder is still null, the
     * NullPointerException is caught and logged like any other failure.
     */
    private void reverseGeocode() {
        com.baidu.mapapi.model.LatLng ll = new com.baidu.mapapi.model.LatLng(baiduLatitude, baiduLongitude);
        ReverseGeoCodeOption op = new ReverseGeoCodeOption();
        op.location(ll);

        try {
            geoCoder.reverseGeoCode(op);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Shown when Google Maps is required but Play Services are not usable; pressing the button
     * closes the activity.
     */
    private void showGoogleMapUnavailable() {
        getHostActivity().getDialogHelper().showAlert(
                R.string.share_location_google_map_na,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getHostActivity().finish();
                    }
                });
    }

    /**
     * useGoogleMaps is decided by MapAvailabilityTask, so this must only run after that task
     * finishes.
     */
    private void setupMaps() {
        if (useGoogleMaps) {
            setupGoogleMaps();
        } else {
            setupBaiduMaps();
        }
    }

    /**
     * Chooses the map provider off the main thread and then sets up the map on the main thread.
     * Fields written in doInBackground are visible in onPostExecute because AsyncTask orders the
     * two.
     */
    private class MapAvailabilityTask extends AsyncTask<Void, Void, Void> {
        private boolean googleUnavailable;

        private boolean isGoogleReachable() {
            return isReachable("https://www.google.com");
        }

        private boolean isBaiduReachable() {
            return isReachable("https://www.baidu.com");
        }

        /**
         * A fresh client with 5.5 s connect, read and write timeouts sends a GET request. Only
         * HTTP 200 counts as reachable; an IOException is logged and gives false.
         */
        private boolean isReachable(String url) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(5500, TimeUnit.MILLISECONDS)
                    .readTimeout(5500, TimeUnit.MILLISECONDS)
                    .writeTimeout(5500, TimeUnit.MILLISECONDS)
                    .build();
            Request request = new Request.Builder().url(url).get().build();
            Call call = client.newCall(request);

            try (Response response = call.execute()) {
                return response.code() == 200;
            } catch (IOException e) {
                CommonLogger.logException(e);
            }

            return false;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // SERVICE_VERSION_UPDATE_REQUIRED also counts as usable, so an outdated Play Services
            // still allows Google Maps.
            int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
            boolean googlePlayServiceEnable = resultCode == ConnectionResult.SUCCESS ||
                    resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
            int mapMode = SharedManagerProvider.getSharedManager().getShareLocationPreferredMap();

            // Automatic choice: with Play Services the default is Google, and Baidu is used only
            // if Google is unreachable and Baidu reachable, so both unreachable still means
            // Google. A mapMode other than 0, 1 or 2 leaves useGoogleMaps false, which means
            // Baidu.
            if (mapMode == 0) {
                // automatic choice
                if (googlePlayServiceEnable) {
                    useGoogleMaps = true;
                    if (isGoogleReachable()) {
                        useGoogleMaps = true;
                    } else if (isBaiduReachable()) {
                        useGoogleMaps = false;
                    }
                } else {
                    // use baidu map
                    useGoogleMaps = false;
                }
            } else if (mapMode == 2) {
                // Baidu Maps only
                useGoogleMaps = false;
            } else if (mapMode == 1) {
                // Google Maps only
                useGoogleMaps = true;

                // Google-only mode without Play Services skips map setup, and onPostExecute shows
                // the unavailable alert instead.
                if (!googlePlayServiceEnable) {
                    googleUnavailable = true;
                }
            }

            return null;
        }

        /**
         * Skips everything once the activity is gone. Otherwise it hides the progress bar and
         * enables search, defers setup while paused, and shows the unavailable alert whether or
         * not the fragment is paused.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (getActivity() == null) {
                return;
            }

            progressBar.setVisibility(View.GONE);
            searchBar.enable();

            if (paused) {
                CommonLogger.logDebug("share location fragment paused, " +
                        "pending map init");
                pendingMapInit = true;
            } else {
                // init
                if (!this.googleUnavailable) {
                    setupMaps();
                }
            }

            if (googleUnavailable) {
                showGoogleMapUnavailable();
            }
        }
    }

    /**
     * Runs a deferred map setup once, clearing the flag first so a later resume does not add a
     * second map fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        paused = false;

        // map init delayed
        if (pendingMapInit) {
            pendingMapInit = false;
            setupMaps();
        }
    }

    /**
     * Makes MapAvailabilityTask defer map setup until onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }
}
