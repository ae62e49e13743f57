/*
 * Decides whether a point lies inside a polygon by counting the edges that lie south of the point
 * on its meridian: an odd count means inside. Edges run from each vertex to the next, starting
 * with the last-to-first edge, so the list need not repeat its first vertex. With geodesic true,
 * edges follow great circles; otherwise they are straight lines on a Mercator map.
 */
package com.galvinia.soltenor.util.geo;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class GeoPolygon {

    private static final double ANGLE_RAD_PI = Math.PI;
    private static final double ANGLE_RAD_PI_OVER_TWO = Math.PI / 2.0;

    public static boolean isPointInPolygon(LatLng point, List<LatLng> polygon, boolean geodesic) {
        int size = polygon.size();
        if (size == 0) {
            return false;
        }
        double lat3 = Math.toRadians(point.latitude);
        double lng3 = Math.toRadians(point.longitude);
        LatLng prev = polygon.get(size - 1);
        double lat1 = Math.toRadians(prev.latitude);
        double lng1 = Math.toRadians(prev.longitude);
        int nIntersect = 0;
        for (LatLng point2 : polygon) {
            double dLng3 = wrap(lng3 - lng1, -ANGLE_RAD_PI, ANGLE_RAD_PI);

            // A point bit-for-bit equal to a vertex counts as inside.
            if (Double.doubleToLongBits(lat3) == Double.doubleToLongBits(lat1)
                    && Double.doubleToLongBits(dLng3) == Double.doubleToLongBits(0.0)) {
                return true;
            }

            double lat2 = Math.toRadians(point2.latitude);
            double lng2 = Math.toRadians(point2.longitude);
            if (intersects(
                    lat1, lat2, wrap(lng2 - lng1, -ANGLE_RAD_PI, ANGLE_RAD_PI), lat3, dLng3, geodesic)) {
                ++nIntersect;
            }
            lat1 = lat2;
            lng1 = lng2;
        }
        return (nIntersect & 1) != 0;
    }

    /**
     * Longitudes are relative to the edge's first vertex, which therefore sits at longitude 0; the
     * edge ends at lng2 and the point is at lng3. Returns true when the edge crosses the meridian
     * below the point.
     */
    private static boolean intersects(
            double lat1, double lat2, double lng2, double lat3, double lng3, boolean geodesic) {

        // The point's longitude is outside the span from 0 to lng2, so there is no crossing.
        if ((lng3 >= 0 && lng3 >= lng2) || (lng3 < 0 && lng3 < lng2))
        {
            return false;
        }

        if (lat3 <= -ANGLE_RAD_PI_OVER_TWO) {
            return false;
        }

        if (lat1 <= -ANGLE_RAD_PI_OVER_TWO || lat2 <= -ANGLE_RAD_PI_OVER_TWO
                || lat1 >= ANGLE_RAD_PI_OVER_TWO || lat2 >= ANGLE_RAD_PI_OVER_TWO) {
            return false;
        }

        if (lng2 <= -ANGLE_RAD_PI) {
            return false;
        }


        // Straight-line latitude of the edge at lng3, used for a quick decision before the exact
        // curve test.
        double linearLat = ((lng2 - lng3) * lat1 + lng3 * lat2) / lng2;

        if (lat1 >= 0 && lat2 >= 0 && lat3 < linearLat) {
            return false;
        }

        if (lat1 <= 0 && lat2 <= 0 && lat3 >= linearLat) {
            return true;
        }

        if (lat3 >= ANGLE_RAD_PI_OVER_TWO) {
            return true;
        }

        return geodesic
                ? Math.tan(lat3) >= latitudeOnLine(lat1, lat2, lng2, lng3)
                : mercatorY(lat3) >= mercatorLatitudeAt(lat1, lat2, lng2, lng3);
    }

    /**
     * Example: latitude 0 gives ln(tan(π/4)) = ln 1 = 0.
     */
    private static double mercatorY(double lat) {
        return Math.log(Math.tan(lat * 0.5 + Math.PI / 4.0));
    }

    private static double latitudeOnLine(double lat1, double lat2, double lng2, double lng3) {
        return (Math.tan(lat1) * Math.sin(lng2 - lng3) + Math.tan(lat2) * Math.sin(lng3)) / Math.sin(lng2);
    }

    private static double mercatorLatitudeAt(double lat1, double lat2, double lng2, double lng3) {
        return (mercatorY(lat1) * (lng2 - lng3) + mercatorY(lat2) * lng3) / lng2;
    }

    /**
     * Example: wrap(3π/2, -π, π) = modulo(5π/2, 2π) - π = π/2 - π = -π/2.
     */
    private static double wrap(double input, double min, double max) {
        return input >= min && input < max ? input : modulo(input - min, max - min) + min;
    }

    /**
     * Adding mod makes negative remainders positive: modulo(-1, 3) = (-1 + 3) % 3 = 2.
     */
    private static double modulo(double input, double mod) {
        return (input % mod + mod) % mod;
    }
}
