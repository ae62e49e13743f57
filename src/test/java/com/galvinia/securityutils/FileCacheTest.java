/*
 * Writes a small byte array through FileCache and reads it back, then inspects and alters the file
 * on disk. The test checks that the stored bytes do not contain the plaintext, and that a change
 * of one bit makes the read return null rather than altered data.
 */
package com.galvinia.securityutils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Cached media is kept encrypted on disk: it reads back as written, and an altered file reads as missing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileCacheTest {

    @Test
    public void cacheIsEncryptedOnDiskAndRefusesAlteredFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        byte[] photo = "a photo's bytes, a photo's bytes".getBytes(StandardCharsets.UTF_8);

        assertTrue(FileCache.writeCache(context, photo, "img", "p1"));
        assertArrayEquals(photo, FileCache.readCache(context, "img", "p1"));

        // The cache type and key map to a subfolder and a file name under the context's cache
        // directory.
        File file = new File(context.getCacheDir(), "img/p1");
        byte[] stored = Files.readAllBytes(file.toPath());
        // ISO_8859_1 maps each byte to exactly one char, so any plaintext run in the stored bytes
        // would show up as this substring.
        assertFalse(new String(stored, StandardCharsets.ISO_8859_1).contains("a photo's bytes"));

        // Flipping only the lowest bit of the last byte is the smallest possible change; readCache
        // must still reject the file.
        stored[stored.length - 1] ^= 1;
        Files.write(file.toPath(), stored);
        assertNull(FileCache.readCache(context, "img", "p1"));
    }
}
