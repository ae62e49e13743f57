/*
 * Declares accessors for a post summary stored in Realm. The realmSet$ methods write each
 * persisted field, from the post key and title to the display, calendar and advertisement time
 * ranges and the linkage, category and image lists. The realmGet$ methods read back only a subset
 * of those fields.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmString;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage;

public interface AaCommRealmPostSummaryRealmProxyInterface {

    Double A();

    int B();

    String C();

    RealmList<AaCommRealmString> D();

    RealmList<String> E();

    int F();

    int G();

    RealmList<AaCommRealmPostSummaryLinkage> H();

    int I();

    String J();

    int K();

    Double L();

    Double M();

    Double N();

    Double O();

    Integer P();

    String Q();

    String R();

    String S();

    /**
     * Integer and Double setters take boxed values, so callers can hand them null, whereas the int
     * and long setters always carry a value.
     */
    void realmSet$dbRecordCreateTime(long value);

    void realmSet$isAdvertisement(Integer value);

    void realmSet$categoryIds(RealmList<AaCommRealmString> value);

    void realmSet$images(RealmList<String> value);

    void realmSet$linkage(RealmList<AaCommRealmPostSummaryLinkage> value);

    void realmSet$postId(String value);

    void realmSet$isLikable(int value);

    void realmSet$title(String value);

    void realmSet$isSharable(int value);

    void realmSet$caption(String value);

    void realmSet$shares(int value);

    void realmSet$createDate(Double value);

    void realmSet$shareUrl(String value);

    void realmSet$likes(int value);

    void realmSet$updateDate(Double value);

    void realmSet$advertisementBgColor(String value);

    void realmSet$popularity(int value);

    void realmSet$displayEnd(Double value);

    void realmSet$advertisementTextColor(String value);

    void realmSet$isShowInCalendar(int value);

    void realmSet$displayStart(Double value);

    void realmSet$sortTitle(String value);

    void realmSet$calendarStart(Double value);

    void realmSet$calendarEnd(Double value);

    void realmSet$advertisementStart(Double value);

    void realmSet$advertisementEnd(Double value);

    /**
     * Only seven fields have getters here; the others are written through this contract but not
     * read back through it.
     */
    String realmGet$postId();

    long realmGet$dbRecordCreateTime();

    Double realmGet$createDate();

    Double realmGet$updateDate();

    int realmGet$isLikable();

    String realmGet$title();

    Double realmGet$displayEnd();
}
