/*
 * Declares accessor methods for device values: getters for some values and setters for others. No
 * implementation is shown, so the implementing class decides how each value is stored.
 */
package io.realm;

public interface DeviceAccessor {
  void setUpdated(long value);
  void setVersionCode(int value);
  /**
   * The Double parameters are boxed, so callers may pass null. The long and int parameters cannot
   * be null.
   */
  void setLatitude(Double value);
  void setLongitude(Double value);
  void setAltitude(Double value);
  void setSpeed(Double value);
  String getHost();
  void setHostName(String value);
  long getSize();
  void setPath(String value);
  Double getTemperature();
  void setUnit(String value);
  Double getHumidity();
  void setRegion(String value);
  String getBrand();
  void setBrand(String value);
  Double getPressure();
  void setModel(String value);
  String getColor();
  void setColor(String value);
  String getSerial();
  void setSerial(String value);
  String getFirmware();
  void setFirmware(String value);
  /**
   * getBattery, like the other Double getters, can return null, so callers must check before
   * unboxing.
   */
  Double getBattery();
  void setBatteryLabel(String value);
  int getStatus();
  String getNotes();
  String getOwner();
  String getGroup();
  String getZone();
  String getTag();

}
