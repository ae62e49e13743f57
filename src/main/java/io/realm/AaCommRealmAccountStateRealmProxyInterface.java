/*
 * Declares only accessor signatures, with no behavior: 38 methods over int, String and boolean
 * values, where getters and setters alternate and most adjacent pairs name different properties,
 * so an implementer must match a setter to its getter by name, not by position.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of AaCommRealmAccountState, overridden by its proxy AaCommRealmAccountStateRealmProxy.
 */
public interface AaCommRealmAccountStateRealmProxyInterface {
    int getRank();
    void setPriority(int value);
    int getLevel();
    void setCount(int value);
    int getScore();
    void setOrder(int value);
    String getCode();
    void setTitle(String value);
    String getColor();
    void setSubtitle(String value);
    String getIcon();
    void setSummaryText(String value);
    String getImage();
    void setDetailText(String value);
    String getLabel();
    void setCaptionText(String value);
    String getNote();
    void setFooterText(String value);
    String getSummary();
    void setRankLabel(String value);
    String getDetail();
    void setLevelLabel(String value);
    String getHint();
    void setScoreLabel(String value);
    String getCaption();
    /**
     * From here, setCode, setColor, setIcon, setImage and setLabel reuse the names of getters
     * declared earlier, starting at getCode.
     */
    void setCode(String value);
    String getFooter();
    void setColor(String value);
    String getHeader();
    void setIcon(String value);
    String getTag();
    void setImage(String value);
    String getKey();
    void setLabel(String value);
    boolean isEnabled();
    void setEnabled(boolean value);
    /**
     * isVisible has no setter in this interface, and setPinned below has no getter.
     */
    boolean isVisible();
    void setPinned(boolean value);
}
