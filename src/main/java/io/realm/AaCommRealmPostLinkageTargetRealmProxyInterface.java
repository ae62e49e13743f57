/*
 * Declares accessors for a Realm model proxy: fifteen no-argument methods named by single letters,
 * then realmSet$ setters and a few realmGet$ getters for named fields. Not every setter has a
 * getter here; isRedeemed and questionnaireId, for example, are only set.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment;

public interface AaCommRealmPostLinkageTargetRealmProxyInterface {
    public boolean A();

    public String B();

    public int C();

    public String D();

    public Double E();

    public boolean F();

    public Double G();

    public int H();

    public int I();

    public String J();

    public String K();

    public String L();

    public int M();

    public String N();

    public String O();

    public void realmSet$dbRecordCreateTime(long value);

    /**
     * images is a list of plain strings, while mediaAttachments below links to
     * AaCommRealmPostMediaAttachment objects.
     */
    public void realmSet$images(RealmList<String> value);

    public void realmSet$isRedeemed(boolean value);

    public void realmSet$mediaAttachments(RealmList<AaCommRealmPostMediaAttachment> value);

    public void realmSet$answered(boolean value);

    /**
     * isDeleted, revisable, isEnabled and visibility are plain int, so they can never be null.
     */
    public void realmSet$isDeleted(int value);

    public void realmSet$revisable(int value);

    public void realmSet$isEnabled(int value);

    /**
     * The date and time fields take a boxed Double, so null is a legal value for them.
     */
    public void realmSet$updateDate(Double value);

    public void realmSet$visibility(int value);

    public void realmSet$createDate(Double value);

    public void realmSet$startTime(Double value);

    public void realmSet$endTime(Double value);

    public void realmSet$expiryDate(Double value);

    public void realmSet$name(String value);

    public void realmSet$startDate(Double value);

    public void realmSet$promotionId(String value);

    public void realmSet$description(String value);

    public void realmSet$questionnaireId(String value);

    public void realmSet$questionsJson(String value);

    public void realmSet$eventId(String value);

    /**
     * dbRecordCreateTime is a primitive long and cannot be null, unlike the Double dates.
     */
    public long realmGet$dbRecordCreateTime();

    public void realmSet$longitude(String value);

    public Double realmGet$updateDate();

    public void realmSet$url(String value);

    public Double realmGet$createDate();

    public void realmSet$address(String value);

    public Double realmGet$startTime();

    public void realmSet$latitude(String value);

    public Double realmGet$endTime();

    public String realmGet$name();

    public RealmList<String> realmGet$images();

    public RealmList<AaCommRealmPostMediaAttachment> realmGet$mediaAttachments();

    public String realmGet$promotionId();

    public String realmGet$description();
}
