/*
 * Converts coordinates between BD-09, GCJ-02 and WGS-84 with static arithmetic only; the public
 * methods take a Point and return a new Point. bd09ToGcj02 applies a polar-form correction, and
 * bd09ToWgs84 chains it with gcj02ToWgs84Approx, which runs the forward WGS-84 to GCJ-02 offset
 * once and subtracts it. The forward offset adds a polynomial term and three sine terms per axis,
 * and it is skipped for points outside a fixed bounding box. The static fields are only read, so
 * calls share no changing state.
 */
package com.galvinia.soltenor.util.geo;

/**
 * Coordinate conversion utilities.
 * Converts between WGS-84, GCJ-02, and BD-09 coordinate systems.
 */
public class Bd09CoordinateConverter {

  /**
   * Bounding box tested by isOutOfChina. The comparisons are strict, so a point lying exactly on
   * an edge is still shifted.
   */
  private static double maxLon = 137.8347D;
  private static double minLon = 72.004D;
  private static double maxLat = 55.8271D;
  private static double minLat = 0.8293D;
  /**
   * Used only to turn the raw offsets from calcLatOffset and calcLonOffset into degrees.
   */
  private static double semiMajorAxis = 6378245.0D;
  private static double eccentricitySq = 6.693421622965943E-3D;

  private static double transformLat(double x, double y) {
    // x is the longitude offset, y is the latitude offset
    return 2.0D * x + -100.0D + 3.0D * y + 0.2D * y * y + 0.1D * x * y
        + 0.2D * Math.sqrt(Math.abs(x));
  }

  /**
   * Depends only on x; lonWaveX computes the same value, so both axis offsets share this term.
   */
  private static double latWaveX(double x, double y) {
    return (20.0D * Math.sin(6.0D * x * Math.PI) + Math.sin(2.0D * x * Math.PI) * 20.0D) * 2.0D / 3.0D;
  }

  /**
   * Depends only on y, the latitude offset, while lonWaveY uses the same coefficients on x.
   */
  private static double latWaveY(double x, double y) {
    return (Math.sin(y * Math.PI) * 20.0D + Math.sin(y / 3.0D * Math.PI) * 40.0D) * 2.0D / 3.0D;
  }

  private static double latWaveYLong(double x, double y) {
    return (Math.sin(y / 12.0D * Math.PI) * 160.0D + Math.sin(y * Math.PI / 30.0D) * 320.0D) * 2.0D / 3.0D;
  }

  private static double transformLon(double x, double y) {
    return 300.0D + x + 2.0D * y + 0.1D * x * x + 0.1D * x * y
        + 0.1D * Math.sqrt(Math.abs(x));
  }

  private static double lonWaveX(double x, double y) {
    return (20.0D * Math.sin(6.0D * x * Math.PI) + Math.sin(2.0D * x * Math.PI) * 20.0D) * 2.0D / 3.0D;
  }

  private static double lonWaveY(double x, double y) {
    return (Math.sin(x * Math.PI) * 20.0D + Math.sin(x / 3.0D * Math.PI) * 40.0D) * 2.0D / 3.0D;
  }

  private static double lonWaveYLong(double x, double y) {
    return (Math.sin(x / 12.0D * Math.PI) * 150.0D + Math.sin(x / 30.0D * Math.PI) * 300.0D) * 2.0D / 3.0D;
  }

  // --- GCJ-02 offset calculations ---

  private static double calcLatOffset(double x, double y) {
    // The sum is not yet in degrees; wgs84ToGcj02 rescales it before adding it to the input.
    return transformLat(x, y) + latWaveX(x, y) + latWaveY(x, y) + latWaveYLong(x, y);
  }

  private static double calcLonOffset(double x, double y) {
    return transformLon(x, y) + lonWaveX(x, y) + lonWaveY(x, y) + lonWaveYLong(x, y);
  }

  // --- Coordinate point class ---

  public static class Point {
    /**
     * Fields are public and mutable; a Point from the no-argument constructor has lat and lng at
     * 0.
     */
    public double lat;
    public double lng;

    public Point() {
    }

    public Point(double lat, double lng) {
      this.lat = lat;
      this.lng = lng;
    }
  }

  /**
   * Here x is a latitude and y a longitude, matching the call in wgs84ToGcj02. Example: lat 60,
   * lng 100 gives x > maxLat (55.8271), so the result is true.
   */
  private static boolean isOutOfChina(double x, double y) {
    return (y < minLon) || (y > maxLon) || (x < minLat) || (x > maxLat);
  }

  /**
   * WGS-84 to GCJ-02
   */
  private static Point wgs84ToGcj02(double inputLat, double inputLng) {
    Point point = new Point();

    if (isOutOfChina(inputLat, inputLng)) {
      point.lat = inputLat;
      point.lng = inputLng;
      return point;
    }

    // Both offsets are computed from the same shifted origin; the first argument is the longitude
    // shift and the second the latitude shift.
    double dx = calcLatOffset(inputLng - 105.0D, inputLat - 35.0D);
    double dy = calcLonOffset(inputLng - 105.0D, inputLat - 35.0D);
    double radLat = inputLat / 180.0D * Math.PI;
    double magic = Math.sin(radLat);
    // magic becomes 1 - eccentricitySq * sin²(lat), the factor shared by both radius terms below.
    magic = 1.0D - eccentricitySq * magic * magic;
    double sqrtMagic = Math.sqrt(magic);
    // Each offset is divided by a latitude-dependent radius built from semiMajorAxis,
    // eccentricitySq and magic, and multiplied by 180/π, so dx and dy are in degrees when they are
    // added.
    dx = dx * 180.0D / (semiMajorAxis * (1.0D - eccentricitySq) / (magic * sqrtMagic) * Math.PI);
    dy = dy * 180.0D / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * Math.PI);

    point.lat = inputLat + dx;
    point.lng = inputLng + dy;
    return point;
  }

  /**
   * GCJ-02 to WGS-84 (approximate)
   */
  private static Point gcj02ToWgs84Approx(double gcjLat, double gcjLng) {
    // A single-step inverse: the forward offset is measured at the GCJ-02 point itself, so the
    // result is approximate. Points outside the bounding box come back unchanged, because the
    // forward step returns them as given and both deltas are 0.
    Point gcjPoint = wgs84ToGcj02(gcjLat, gcjLng);
    double dLng = gcjPoint.lng - gcjLng;
    double dLat = gcjPoint.lat - gcjLat;

    Point wgsPoint = new Point();
    wgsPoint.lat = gcjLat - dLat;
    wgsPoint.lng = gcjLng - dLng;
    return wgsPoint;
  }

  /**
   * BD-09 to GCJ-02
   */
  private static Point bd09ToGcj02Core(double bdLat, double bdLng) {
    Point point = new Point();

    // Removes a fixed shift before working in polar form. z is the radius and theta the angle, and
    // each is adjusted by a small periodic term of the shifted coordinates.
    double x = bdLng - 0.0065D;
    double y = bdLat - 0.006D;
    double z = Math.sqrt(x * x + y * y) - 2.0E-5D * Math.sin(y * Math.PI * 3000.0D / 180.0D);
    double theta = Math.atan2(y, x) - 3.0E-6D * Math.cos(x * Math.PI * 3000.0D / 180.0D);

    point.lng = z * Math.cos(theta);
    point.lat = z * Math.sin(theta);
    return point;
  }

  /**
   * Convert BD-09 to GCJ-02.
   */
  public static Point bd09ToGcj02(Point point) {
    // Reads the argument without changing it; a null point throws NullPointerException.
    return bd09ToGcj02Core(point.lat, point.lng);
  }

  /**
   * Convert BD-09 to WGS-84.
   */
  public static Point bd09ToWgs84(Point point) {
    // Both steps run in sequence, so the error of the result is the error of gcj02ToWgs84Approx.
    Point gcj = bd09ToGcj02(point);
    return gcj02ToWgs84Approx(gcj.lat, gcj.lng);
  }
}
