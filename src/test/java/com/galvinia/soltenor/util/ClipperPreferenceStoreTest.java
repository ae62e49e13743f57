/*
 * Writes two values to ClipperPreferenceStore and reads back only the second. It then shows that
 * writing null reads back as an empty string rather than null. With no @Config, the program's own
 * application and its preference provider are used.
 */
package com.galvinia.soltenor.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An app preference written and read back through the app-pref provider. */
@RunWith(RobolectricTestRunner.class)
public class ClipperPreferenceStoreTest {

    @Test
    public void keepsTheLastClipInTheAppPreferences() {
        ClipperPreferenceStore store = new ClipperPreferenceStore();
        store.write("first");
        store.write("second");
        assertEquals("second", store.read());

        store.write(null);
        assertEquals("", store.read());
    }
}
