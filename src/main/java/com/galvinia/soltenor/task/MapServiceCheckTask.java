/*
 * Picks a map implementation code, 1 or 2, by checking Google Play services and host reachability
 * in the background. The code is then reported to a listener that must not be null.
 */
package com.galvinia.soltenor.task;

import android.content.Context;
import android.os.AsyncTask;

import com.galvinia.soltenor.api.ApiHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * <p>Checks the reachability of Google and Baidu hosts,
 * so the app can decide which map implementation to use.</p>
 */

public class MapServiceCheckTask extends AsyncTask<Void, Void, Void> {
    private Context context;
    private MapServiceCheckListener listener;
    private int mode;
    private boolean succeeded;

    public MapServiceCheckTask(Context context, int mode, MapServiceCheckListener listener) {
        this.context = context;
        this.mode = mode;
        this.listener = listener;

        // A null listener is rejected at once, so deliverResult always has one to call.
        if (this.listener == null) {
            throw new NullPointerException("CheckMapServiceTaskListener cannot be null");
        }
    }

    /**
     * <p>Returns true if www.google.com is reachable</p>
     *
     * @return boolean value
     */
    private boolean isGoogleReachable() {
        return ApiHelper.isUrlReachable("https://www.google.com", 6500);
    }

    /**
     * <p>Returns true if www.baidu.com is reachable</p>
     *
     * @return boolean value
     */
    private boolean isBaiduReachable() {
        return ApiHelper.isUrlReachable("https://www.baidu.com", 6500);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return checkReachability(params);
    }

    /**
     * In mode 1, Play services must be available or need only an update; otherwise the result is
     * false. In modes 1, 2 and 3 the result then stays true unless Google is unreachable and Baidu
     * is reachable: Google down and Baidu up gives false, while both down gives true. Any other
     * mode leaves succeeded false.
     */
    protected Void checkReachability(Void... params) {
        if (mode == 1) {
            int availability = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
            if ((availability == ConnectionResult.SUCCESS) || (availability == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED)) {
                succeeded = true;
                // Baidu is checked only when Google cannot be reached.
                if (isGoogleReachable()) {
                    succeeded = true;
                } else if (isBaiduReachable()) {
                    succeeded = false;
                }
            } else {
                succeeded = false;
            }
        } else if (mode == 2 || mode == 3) {
            succeeded = true;
            if (isGoogleReachable()) {
                succeeded = true;
            } else if (isBaiduReachable()) {
                succeeded = false;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        deliverResult(aVoid);
    }

    protected void deliverResult(Void v) {
        super.onPostExecute(v);

        if (listener == null) {
            return;
        }

        // True is reported as 1 and false as 2.
        if (succeeded) {
            listener.onResult(1);
        } else {
            listener.onResult(2);
        }
    }

    public interface MapServiceCheckListener {
        void onResult(int implementation);
    }
}
