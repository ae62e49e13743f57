/*
 * Uploads a temporary file to a StandInServer through the Retrofit 1 interface, then downloads it
 * again by the id the upload returns. It checks that the bytes come back unchanged and that a bad
 * session token gets HTTP 401. JUnit 4 makes a new instance for each test method, so the field
 * initializers start a fresh server for each test and stop() shuts it afterwards.
 */
package com.galvinia.soltenor.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.jakewharton.retrofit.Ok3Client;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import okhttp3.OkHttpClient;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.mime.TypedFile;
import standin.StandInServer;

/** A multipart upload and its download through /static/{id}. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileApiTest {

    private final StandInServer server = StandInServer.start();
    private final SolteNorApi api = new RestAdapter.Builder().setEndpoint(server.url())
            .setConverter(new ApiConverter()).setClient(new Ok3Client(new OkHttpClient())).build().create(SolteNorApi.class);

    /**
     * This empty constructor declares throws Exception so that the field initializers may throw
     * checked exceptions, which Java allows only when every constructor declares them.
     */
    public FileApiTest() throws Exception {
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void uploadsAndDownloadsAFile() throws Exception {
        server.store.addAccount("examplecorp", "ben", "pw1", "Ben");
        String token = api.login("ben", "examplecorp", "pw1", "dev", "id").session_token;
        File file = File.createTempFile("photo", ".jpg");
        byte[] data = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, 13, 10, 45, 45};
        FileUtils.writeByteArrayToFile(file, data);

        // The upload's response body, read as UTF-8 text, is the id that getFile takes.
        String id = IOUtils.toString(api.uploadFile(new TypedFile("image/jpeg", file), token, 12L, "dev").getBody().in(), "UTF-8");
        assertArrayEquals(data, IOUtils.toByteArray(api.getFile(id, token, "dev").getBody().in()));
        try {
            api.uploadFile(new TypedFile("image/jpeg", file), "bad-token", "dev");
            // An AssertionError is not a RetrofitError, so it escapes the catch and fails the
            // test.
            throw new AssertionError("uploaded with a bad token");
        } catch (RetrofitError error) {
            assertEquals(401, error.getResponse().getStatus());
        }
    }
}
