/*
 * Checks one BD-09 to GCJ-02 conversion against fixed expected values.
 */
package com.galvinia.soltenor.util.geo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Bd09CoordinateConverterTest {

    /** BD-09 (39.915, 116.404) is GCJ-02 (39.908657, 116.397627); the wave terms use x_pi = pi * 3000 / 180. */
    @Test
    public void bd09ToGcj02() {
        Bd09CoordinateConverter.Point p = Bd09CoordinateConverter.bd09ToGcj02(new Bd09CoordinateConverter.Point(39.915, 116.404));
        // Both coordinates must match to within 1e-6 degrees.
        assertEquals(39.90865674, p.lat, 1e-6);
        assertEquals(116.39762729, p.lng, 1e-6);
    }
}
