/*
 * Declares accessor methods for item values, mixing primitive and boxed types. The implementing
 * class decides where each value is kept.
 */
package io.realm;

public interface ItemAccessor {
  void setStamp(long value);
  void setActive(boolean value);
  void setCount(int value);
  /**
   * The Double and Integer setters take boxed values that may be null. The long, int and boolean
   * ones always carry a value.
   */
  void setRatio(Double value);
  void setWeight(Double value);
  void setQuantity(Integer value);
  void setPriority(Integer value);
  void setCategory(String value);
  void setRating(Integer value);
  void setLabel(String value);
  void setNote(String value);
  String getKey();
  void setKey(String value);
  long getTimestamp();
  void setSource(String value);
  Double getRatio();
  void setTitle(String value);
  Double getWeight();
  String getName();
  String getDescription();
  String getUrl();
  Integer getRating();
  String getAuthor();
  int getVersion();
  boolean isActive();
  Integer getQuantity();
  Integer getPriority();
  String getCategory();

}
