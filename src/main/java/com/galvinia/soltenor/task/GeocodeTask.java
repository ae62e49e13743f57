/*
 * Turns one LatLng into a readable address and, when possible, a district name, then reports them
 * to a listener on the main thread. lookupAddress first calls the Google geocoding web service
 * through OkHttp, which can set both address and district. It falls back to the platform Geocoder,
 * which sets only the address. The results live in the address, district and found fields, which
 * deliverResult reads.
 */
package com.galvinia.soltenor.task;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.util.LanguageHelper;
import com.google.android.gms.maps.model.LatLng;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A map geocoded data loader
 */

public class GeocodeTask extends AsyncTask<LatLng, Void, Void> {
    private Context context;
    private GeocodeListener listener;
    /**
     * District names from a resource array; a component matches only if its lowercased long name
     * equals an entry exactly.
     */
    private List<String> districts = new ArrayList<>();
    private String address;
    private String district;
    private boolean found;

    public GeocodeTask(Context context, GeocodeListener listener) {
        // A failure reading the resource is logged and leaves the district list empty, so no
        // district can match.
        try {
            this.context = context;
            this.listener = listener;

            String[] districts = context.getResources().getStringArray(R.array.hk_districts);
            this.districts = Arrays.asList(districts);
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
    }

    @Override
    protected Void doInBackground(LatLng... params) {
        return lookupAddress(params);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onStarted();
        }
    }

    /**
     * Looks up the address with the platform {@link Geocoder}.
     */
    private boolean reverseGeocode(LatLng coordinate) {
        CommonLogger.logInfo("getAddressFromGeocoder");

        if (context == null) {
            return false;
        }

        boolean found = false;
        // Uses the device locale for the returned text and asks for at most one result.
        Geocoder coder = new Geocoder(context, Locale.getDefault());
        List<Address> list = null;
        try {
            list = coder.getFromLocation(coordinate.latitude, coordinate.longitude, 1);
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
        if (list != null && list.size() > 0) {
            Address address = list.get(0);
            StringBuilder builder = new StringBuilder();
            // Joins every address line of the first result with single spaces, so lines "A" and
            // "B" give "A B".
            int maxIndex = address.getMaxAddressLineIndex();
            for (int index = 0; index <= maxIndex; index++) {
                if (builder.length() != 0) {
                    builder.append(" ");
                }
                builder.append(address.getAddressLine(index));
            }

            this.address = builder.toString();
            CommonLogger.logInfo("get address: " + this.address);
            found = true;
        }
        return found;
    }


    /**
     * Looks up the address and district with the Google geocoding web service.
     */
    private boolean geocodeOnline(LatLng coordinate) {
        CommonLogger.logInfo("getAddressFromHttp");

        if (context == null) {
            return false;
        }

        // Connecting, reading and writing each give up after six seconds.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(6000L, TimeUnit.MILLISECONDS)
                .readTimeout(6000L, TimeUnit.MILLISECONDS)
                .writeTimeout(6000L, TimeUnit.MILLISECONDS)
                .build();

        // The language code follows the app language: English, traditional Chinese, or simplified
        // Chinese for anything else.
        String currentLang = LanguageHelper.isEnglish()
                ? "en" : LanguageHelper.isTraditionalChinese() ? "zh_tw" : "zh_cn";
        String url = "https://maps.googleapis.com/maps/api/geocode/json?latlng="
                + coordinate.latitude + "," + coordinate.longitude
                + "&sensor=false&language=" + currentLang
                + "&key=" + context.getString(R.string.google_server_api_key);
        // The logged URL is cut before the key parameter, so the API key is not written to the
        // log.
        CommonLogger.logInfo("get address url: " + url.substring(0, url.indexOf("&key=")));
        Call response = client.newCall(new Request.Builder()
                .url(url)
                .get()
                .build());
        try {
            Response payloadResult = response.execute();
            // Only an HTTP 200 reply whose status is OK is parsed; anything else falls through to
            // return false.
            if (payloadResult.code() == 200) {
                JSONObject payload = new JSONObject(payloadResult.body().string());
                String status = payload.getString("status");
                if ("OK".equalsIgnoreCase(status)) {
                    JSONArray objArray = payload.getJSONArray("results");
                    StringBuilder formattedAddress = new StringBuilder();
                    boolean foundDistrict = false;
                    for (int i = 0; i < objArray.length(); i++) {
                        JSONObject obj = objArray.getJSONObject(i);
                        String obtainedAddress = obj.getString("formatted_address");
                        // Keeps the first non-empty formatted_address; later results only add
                        // district matches.
                        if (formattedAddress.length() <= 0) {
                            formattedAddress.append(obtainedAddress);
                        }


                        JSONArray components = obj.getJSONArray("address_components");
                        if (components != null) {
                            for (int j = 0; j < components.length(); j++) {
                                JSONObject jsonObj = components.getJSONObject(j);
                                String district = jsonObj.getString("long_name");
                                // The first matching component ends both loops, so the district
                                // can come from a later result than the address.
                                if (districts.contains(district.toLowerCase())) {
                                    this.district = district;
                                    foundDistrict = true;
                                    break;
                                }
                            }
                        }
                        if (foundDistrict) {
                            break;
                        }
                    }
                    address = formattedAddress.toString();
                    CommonLogger.logInfo("get address: " + address);

                    // Success depends only on a non-empty address; a district may be set even when
                    // this returns false.
                    return !TextUtils.isEmpty(address);
                }
            }
            payloadResult.close();
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
        return false;
    }

    /**
     * Expects at least one coordinate and uses only the first.
     */
    protected Void lookupAddress(LatLng... params) {
        // Try online before local
        found = geocodeOnline(params[0]);

        // Try local if online fails
        if (!found) {
            found = reverseGeocode(params[0]);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        deliverResult(aVoid);
    }

    /**
     * The district stays null when the online lookup found none.
     */
    protected void deliverResult(Void v) {
        super.onPostExecute(v);

        if (listener != null) {
            listener.onAddress(address, district, found);
        }
    }

    public interface GeocodeListener {
        void onStarted();

        void onAddress(String address, String district, boolean provided);
    }
}
