/*
 * Declares fourteen getters and fourteen setters over String, long, Double, Integer, int and
 * boolean values. Neighbouring getters and setters often name different properties, such as getKey
 * beside setCategory and getTimestamp beside setStamp. Matching a setter to its getter by position
 * is therefore not reliable.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of AaCommRealmCategory, overridden by its proxy AaCommRealmCategoryRealmProxy.
 */
public interface AaCommRealmCategoryRealmProxyInterface {
    String getKey();
    void setCategory(String value);
    long getTimestamp();
    void setStamp(long value);
    Double getRatio();
    void setRatio(Double value);
    Double getWeight();
    void setWeight(Double value);
    String getName();
    void setLabel(String value);
    String getDescription();
    void setNote(String value);
    String getUrl();
    void setKey(String value);
    Integer getRating();
    void setQuantity(Integer value);
    String getAuthor();
    void setSource(String value);
    int getVersion();
    void setCount(int value);
    boolean isActive();
    void setActive(boolean value);
    Integer getQuantity();
    void setPriority(Integer value);
    Integer getPriority();
    void setRating(Integer value);
    String getCategory();
    void setTitle(String value);
}
