/*
 * Resolves an address string to coordinates in the background. It tries a web geocoding service
 * first and falls back to the platform Geocoder only when the web lookup finds nothing.
 * onPreExecute tells the callback that work has started. doInBackground sets the shared latitude,
 * longitude and found fields, and onPostExecute reports them. Callers should go by found, because
 * the coordinates start at -1 and keep that value when no lookup sets them.
 */
package com.galvinia.soltenor.task;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.util.LanguageHelper;
import com.hkgcommunity.R;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class LatLngTask extends AsyncTask<String, Void, Void> {
    private        Context           context;
    private        double            latitude  = -1;
    private        double            longitude = -1;
    private        boolean           found;
    private        LatLngCallback    callback;

    /**
     * The context is kept as given and both lookups need it; with a null context both return
     * false.
     */
    public LatLngTask(Context context, LatLngCallback listener) {
        try {
            this.context = context;
            callback = listener;
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * Asks for at most one match, and any lookup exception is logged and treated as no match.
     * found becomes true whenever the list is non-empty, even if its first entry is null; in that
     * case the coordinates keep their earlier values.
     */
    private boolean geocodeLatLng(final String address) {
        CommonLogger.logInfo("getLatLngFromGeocoder");
        if (context == null) {
            return false;
        }
        boolean found = false;
        final Geocoder nativeCoder = new Geocoder(context, Locale.getDefault());
        List<Address> addressList = null;
        try {
            addressList = nativeCoder.getFromLocationName(address, 1);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        if (addressList != null && !addressList.isEmpty()) {
            Address ad = addressList.get(0);
            if (ad != null) {
                latitude = ad.getLatitude();
                longitude = ad.getLongitude();
            }
            found = true;
            CommonLogger.logInfo("get lat lng from native Geocoder: " + latitude + ", " + longitude);
        }
        return found;
    }

    /**
     * Uses 6-second connect, read and write timeouts, a URI-encoded address, and a language code
     * picked from the app language. It succeeds only on HTTP 200 with status "OK" in any case,
     * taking the first result's geometry.location. Any exception, such as an empty results array
     * or a timeout, is logged and gives false.
     */
    private boolean fetchLatLngFromWeb(final String address) {
        CommonLogger.logInfo("getLatLngFromHttp");
        boolean found = false;
        if (context == null) {
            return false;
        }
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(6000, TimeUnit.MILLISECONDS)
                .readTimeout(6000, TimeUnit.MILLISECONDS)
                .writeTimeout(6000, TimeUnit.MILLISECONDS)
                .build();
        String baseUrl = "https://maps.googleapis.com/maps/api/geocode/json?address=" + Uri.encode(address) + "&sensor=false&language="
                + (LanguageHelper.isEnglish() ? "en" : LanguageHelper.isTraditionalChinese() ? "zh_tw" : "zh_cn");
        String geocodeUrl = baseUrl + "&key=" + context.getString(R.string.google_server_api_key);
        // the api key is left out of the log
        CommonLogger.logInfo("get lat lng url: " + baseUrl);
        Call call = client.newCall(new Request.Builder().url(geocodeUrl).get().build());
        // try-with-resources closes the response, including its body, whether parsing succeeds or
        // throws.
        try (Response response = call.execute()) {
            if (response.code() == 200) {
                JSONObject jsonObj = new JSONObject(response.body()
                                                            .string());
                if ("OK".equalsIgnoreCase(jsonObj.getString("status"))) {
                    JSONObject loc = jsonObj.getJSONArray("results")
                                            .getJSONObject(0)
                                            .getJSONObject("geometry")
                                            .getJSONObject("location");
                    latitude = loc.getDouble("lat");
                    longitude = loc.getDouble("lng");
                    found = true;
                    CommonLogger.logInfo("get lat lng from web api: " + latitude + ", " + longitude);
                }
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return found;
    }

    @Override
    protected Void doInBackground(final String... address) {
        // execute must be given at least one address; only the first is used.
        found = fetchLatLngFromWeb(address[0]);
        if (!found) {
            found = geocodeLatLng(address[0]);
        }
        return null;
    }

    @Override
    protected void onPostExecute(final Void result) {
        notifyResult(result);
    }

    /**
     * Runs on the main thread and reports the field values left by doInBackground.
     */
    protected void notifyResult(final Void result) {
        super.onPostExecute(result);
        if (callback != null) {
            callback.onResult(latitude, longitude, found);
        }
    }

    /**
     * onStart is called before the background work and onResult after it, with success matching
     * found.
     */
    public interface LatLngCallback {
        void onStart();

        void onResult(double lat, double lng, boolean success);
    }
}
