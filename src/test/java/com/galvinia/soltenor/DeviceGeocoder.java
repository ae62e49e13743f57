package com.galvinia.soltenor;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The device's geocoding service (Robolectric's Geocoder shadow answers only a Geocoder the test holds, and the app
 * makes its own): it knows the places a test gives it, each with its point, and answers a point with the known places
 * nearest it, nearest first. A test names it in its @Config.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    private static final List<Address> places = new ArrayList<>();

    /** A place the device's geocoder can name (its latitude and longitude set). */
    public static void knows(Address place) {
        places.add(place);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> nearest = new ArrayList<>(places);
        nearest.sort(Comparator.comparingDouble(place -> distance(place, latitude, longitude)));
        return nearest.subList(0, Math.min(maxResults, nearest.size()));
    }

    private static float distance(Address place, double latitude, double longitude) {
        float[] metres = new float[1];
        Location.distanceBetween(place.getLatitude(), place.getLongitude(), latitude, longitude, metres);
        return metres[0];
    }

    @Resetter
    public static void reset() {
        places.clear();
    }
}
