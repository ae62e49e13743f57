/*
 * Writes one byte to a file in the cache directory and asks SolteNorFileProvider for its content
 * URI under the package name plus ".provider.fileprovider". It then reads the byte back through
 * the ContentResolver.
 */
package com.galvinia.soltenor.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SolteNorFileProviderTest {

    @Test
    public void servesACacheFileUnderTheManifestAuthority() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(42);
        }
        Uri uri = SolteNorFileProvider.getUriForFile(context, context.getPackageName() + ".provider.fileprovider", photo);
        // The expected URI places the file under a "cache" path segment and fixes the package name
        // as com.hkgcommunity.
        assertEquals("content://com.hkgcommunity.provider.fileprovider/cache/photo.jpg", uri.toString());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // read returns the first byte as an int, here 42.
            assertEquals(42, in.read());
        }
    }
}
