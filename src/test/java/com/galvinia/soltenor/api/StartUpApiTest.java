/*
 * Checks the data the app fetches at start-up from a StandInServer: the minimum version and
 * download link, the terms page, the sign-in methods and the list of refused OS versions. The
 * terms arrive in two steps: getTandC gives an html_id, and legacyGetFile serves the page under
 * it. An unknown company domain must get 404. Each test instance starts its own server, which
 * stop() shuts.
 */
package com.galvinia.soltenor.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galvinia.soltenor.api.model.GetTandCResponse;
import com.galvinia.soltenor.api.model.GetVersionResponse;
import com.jakewharton.retrofit.Ok3Client;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import standin.StandInServer;

/** Start-up data from the stand-in server through the app's Retrofit interface. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartUpApiTest {

    private final StandInServer server = StandInServer.start();
    private final SolteNorApi api = new RestAdapter.Builder().setEndpoint(server.url())
            .setConverter(new ApiConverter()).setClient(new Ok3Client(new OkHttpClient())).build().create(SolteNorApi.class);

    public StartUpApiTest() throws Exception {
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void getsVersionAndTermsPage() throws Exception {
        // Seeds the value that the version response must carry back.
        server.store.minimumVersion = "211";
        GetVersionResponse version = api.getVersionCode("com.hkgcommunity", "device");
        assertEquals("211", version.minimum_version);
        // The download link must be the server's own base URL followed by /download/android.
        assertEquals(server.url() + "/download/android", version.url);

        GetTandCResponse terms = api.getTandC("examplecorp", "device");
        String page = IOUtils.toString(api.legacyGetFile(terms.html_id, "device").getBody().in(), "UTF-8");
        // Passing the page as the message prints it when the check fails.
        assertTrue(page, page.contains("Terms of use"));
        assertEquals(1, api.getAuthMethods("examplecorp", "android", "device").size());
        assertTrue(api.getBlacklistedOs("examplecorp", "device").contains("android_4.0.4"));
    }

    @Test
    public void unknownCompanyDomainIsNotFound() {
        try {
            api.getTandC("nosuchcorp", "device");
        } catch (RetrofitError error) {
            assertEquals(404, error.getResponse().getStatus());
            // Returning here keeps a 404 from reaching the AssertionError below, which fires only
            // when getTandC succeeds.
            return;
        }
        throw new AssertionError("no error");
    }
}
