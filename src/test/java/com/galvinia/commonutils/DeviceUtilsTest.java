package com.galvinia.commonutils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/** The start's root check as the host is set up (README: the tests' PATH holds no su). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceUtilsTest {

    @Test
    public void rootCheckPassesHereAndFailsOnTestKeys() {
        assertFalse(DeviceUtils.isRooted());

        ShadowBuild.setTags("test-keys");
        assertTrue(DeviceUtils.isRooted());
    }
}
