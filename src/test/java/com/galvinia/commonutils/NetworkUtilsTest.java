/*
 * Checks under Robolectric that the network helpers report a connection on the default shadowed
 * connectivity, and report none once the active network is cleared.
 */
package com.galvinia.commonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.hkgcommunity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkUtilsTest {

    @Test
    public void readsTheActiveNetworkOnBuiltResources() {
        Context context = RuntimeEnvironment.getApplication();
        // This first proves the test sees the app's built resources, not an empty set.
        assertEquals("HKG Community", context.getString(R.string.app_name));
        assertTrue(NetworkUtils.isNetworkAvailable(context));

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the shadow's active network info set to null, both helpers must return false;
        // isWifiConnected is only checked in this disconnected state.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isNetworkAvailable(context));
        assertFalse(NetworkUtils.isWifiConnected(context));
    }
}
