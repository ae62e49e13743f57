/*
 * Declares accessor methods for a settings entry: String, boolean and int values, some with a
 * getter, some with a setter, some with both. No implementation is shown, so storage is up to the
 * implementing class.
 */
package io.realm;

public interface SettingsAccessor {
  String getSummary();
  void setNote(String value);
  String getIcon();
  String getImage();
  String getCode();
  String getLabel();
  String getTag();
  String getNote();
  /**
   * The boolean getters use the is prefix, and their setters take a primitive, so these values
   * have no null state.
   */
  boolean isEnabled();
  boolean isVisible();
  void setEnabled(boolean value);
  void setVisible(boolean value);
  void setOrder(int value);
  void setCount(int value);
  void setPriority(int value);
  void setKey(String value);
  void setTitle(String value);
  void setSubtitle(String value);
  void setColor(String value);
  void setDetailText(String value);
  void setCaptionText(String value);
  /**
   * The int getters return primitives, so callers never see null for order, count or priority,
   * unlike the String getters.
   */
  int getOrder();
  void setFooterText(String value);
  int getCount();
  void setSummaryText(String value);
  int getPriority();
  void setIcon(String value);
  String getKey();
  void setImage(String value);
  String getTitle();
  void setCode(String value);
  String getSubtitle();
  void setLabel(String value);
  String getColor();
  void setTag(String value);
  String getDetail();
  String getCaption();
  String getFooter();

}
