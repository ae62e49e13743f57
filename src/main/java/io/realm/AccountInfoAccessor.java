/*
 * Declares getter and setter pairs for the eight stored account values. RealmAccountInfoProxy
 * implements them against table columns, and its copy, insert and detach helpers move values only
 * through these methods.
 */
package io.realm;

public interface AccountInfoAccessor {
  void setUsername(String value);
  void setPassword(String value);
  void setLoginResponseJson(String value);
  String getUsername();
  String getPassword();
  String getLoginResponseJson();
  boolean isLastLoginAttemptFailed();
  void setLastLoginAttemptFailed(boolean value);
  int getLoginState();
  void setLoginState(int value);
  String getProfileResponseJson();
  void setProfileResponseJson(String value);
  long getFirstLoginTimeMillis();
  void setFirstLoginTimeMillis(long value);
  String getProfileToken();
  void setProfileToken(String value);

}
