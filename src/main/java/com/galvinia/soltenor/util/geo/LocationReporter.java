/*
 * Collects device location fixes from up to three sources and passes each fix that meets an
 * accuracy limit to a single callback. startLocationUpdates registers one listener with
 * LocationManager for the GPS and network providers. If Google Play services reports success, it
 * then connects a GoogleApiClient whose onConnected reads the fused last location. Finally it
 * looks for the first non-null last known location among the providers. Every path ends in
 * reportLocation, which drops null fixes, fixes above maxAccuracy and every fix after destroy.
 * destroy sets that flag, unregisters the listener and disconnects the client if one exists.
 */
package com.galvinia.soltenor.util.geo;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.galvinia.commonutils.CommonLogger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.util.List;

/**
 * Location reporter that listens to GPS/Network location updates and optionally
 * integrates with Google Play Services.
 */
public class LocationReporter {

  /**
   * Called once for each accepted fix, so it can run several times in a row as the listener, the
   * fused lookup and the last-known scan each deliver.
   */
  public interface LocationCallback {

    void onAvailable(android.location.Location location);
  }

  private Context context;
  private LocationManager locationManager;
  private LocationCallback callback;
  /**
   * Set only by destroy. Once true, reportLocation ignores every later fix, including one from a
   * Play services connection that completes afterwards.
   */
  private boolean destroyed;
  /**
   * Accuracy limit in metres, and it is inclusive: a 200 m fix is reported, while a 200.5 m fix is
   * filtered out.
   */
  private int maxAccuracy = 200;
  /**
   * Null until connectPlayServices finds Play services available, so destroy checks it before
   * disconnecting.
   */
  private GoogleApiClient apiClient;
  /**
   * Both provider registrations share this one listener, so the single removeUpdates call in
   * destroy stops them both. Only onLocationChanged does any work.
   */
  private final LocationListener locationListener = new LocationListener() {
    @Override
    public void onLocationChanged(android.location.Location location) {
      CommonLogger.logInfo("onLocationChanged");
      reportLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
  };

  public LocationReporter(Context context, LocationCallback callback) {
    this.context = context;
    this.callback = callback;
    // The check runs before getSystemService, so a null callback fails construction with
    // NullPointerException before any location service is touched.
    if (this.callback == null) {
      throw new NullPointerException(
              "OnAttachmentLoadedListener cannot be null");
    }
    locationManager = (LocationManager) context
            .getSystemService(Context.LOCATION_SERVICE);
  }

  public boolean isGpsEnabled() {
    boolean enabled = false;
    // Any failure of the provider check is logged and reported as false instead of being thrown.
    try {
      enabled = locationManager
              .isProviderEnabled(LocationManager.GPS_PROVIDER);
    } catch (Exception e) {
      CommonLogger.logException(e);
    }
    return enabled;
  }

  public boolean isNetworkEnabled() {
    boolean enabled = false;
    // Uses the same log-and-return-false pattern as isGpsEnabled, for the network provider.
    try {
      enabled = locationManager
              .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    } catch (Exception e) {
      CommonLogger.logException(e);
    }
    return enabled;
  }

  public void startLocationUpdates() {
    CommonLogger.logInfo("startRequestLocation");
    // Each call registers the listener again and builds and connects a new GoogleApiClient,
    // replacing apiClient.
    requestLocationUpdates();
  }

  private boolean isPlayServicesAvailable() {
    int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
    return result == ConnectionResult.SUCCESS;
  }

  private void reportLocation(android.location.Location location) {
    // The destroyed check stops delivery to callbacks that arrive after removeUpdates, such as the
    // Play services connection callback.
    if ((callback == null) || destroyed || location == null) {
      return;
    }
    if (location.getAccuracy() <= maxAccuracy) {
      CommonLogger.logDebug("report location, accuracy: " + location.getAccuracy());
      callback.onAvailable(location);
    } else {
      CommonLogger.logDebug("*report location filtered, accuracy: " + location.getAccuracy());
    }
  }

  private void requestLocationUpdates() {
    try {
      // Asks for updates at most every 6000 ms and after 4 m of movement. Each provider has its
      // own try block, so a GPS failure, including a missing permission, does not prevent the
      // network registration.
      locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
              1000 * 6L, 4.0f, locationListener);
    } catch (SecurityException e) {
      CommonLogger.logWarn("location permission not granted");
      CommonLogger.logException(e);
    } catch (Exception e) {
      CommonLogger.logException(e);
    }
    try {
      locationManager.requestLocationUpdates(
              LocationManager.NETWORK_PROVIDER, 1000 * 6L, 4.0f,
              locationListener);
    } catch (SecurityException e) {
      CommonLogger.logWarn("location permission not granted");
      CommonLogger.logException(e);
    } catch (Exception e) {
      CommonLogger.logException(e);
    }

    // Both steps run whether or not either registration succeeded, so a last-known fix can reach
    // the callback before the first live one.
    connectPlayServices();
    checkLastKnownLocation();
  }

  private void checkLastKnownLocation() {
    // Goes through every provider, enabled or not. The loop stops at the first non-null last
    // location even if reportLocation then filters it for accuracy, and a SecurityException only
    // skips that provider.
    List<String> providers = locationManager.getAllProviders();
    for (String provider : providers) {
      try {
        android.location.Location location = locationManager.getLastKnownLocation(provider);
        if (location == null) {
          continue;
        }
        CommonLogger.logInfo("last location from location manager available");
        reportLocation(location);
        break;
      } catch (SecurityException e) {
        CommonLogger.logException(e);
      }
    }
  }

  private void connectPlayServices() {
    // When Play services is unavailable, nothing is built and apiClient keeps its previous value.
    if (isPlayServicesAvailable()) {
      apiClient = new GoogleApiClient.Builder(context)
              .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle connectionHint) {
                  try {
                    // Reads the fused last location once on connection. No fused updates are
                    // requested, so later fixes come only from LocationManager.
                    android.location.Location location = LocationServices.FusedLocationApi
                            .getLastLocation(apiClient);
                    if (location != null) {
                      CommonLogger.logInfo("last location from google play services available");
                      reportLocation(location);
                    }
                  } catch (SecurityException e) {
                    CommonLogger.logException(e);
                  }
                }

                @Override
                public void onConnectionSuspended(int arg0) {
                }
              }).addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                // Connection failure and suspension are ignored; the reporter then relies on
                // LocationManager alone.
                @Override
                public void onConnectionFailed(ConnectionResult result) {
                }
              }).addApi(LocationServices.API).build();
      apiClient.connect();
    }
  }

  public void destroy() {
    CommonLogger.logInfo("location reporter destroyed");
    // The flag is set first so that any fix delivered while unregistering is already ignored.
    destroyed = true;
    try {
      // An exception here is only logged, so the client disconnect below still runs.
      locationManager.removeUpdates(locationListener);
    } catch (Exception e) {
      CommonLogger.logException(e);
    }
    if (apiClient != null) {
      apiClient.disconnect();
    }
  }
}
