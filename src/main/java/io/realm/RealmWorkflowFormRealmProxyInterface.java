/*
 * Declares the accessor contract for a workflow form record: realmSet$ setters for its scalar
 * fields, for links to a creator, team and type, and for RealmList fields of custom field values,
 * stage pics and strings, plus realmGet$ getters for some of the scalars.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.RealmWorkflowTeam;
import com.galvinia.soltenor.realm.model.RealmWorkflowCreator;
import com.galvinia.soltenor.realm.model.RealmWorkflowType;
import com.galvinia.soltenor.realm.model.RealmWorkflowCustomFieldValue;
import com.galvinia.soltenor.realm.model.RealmWorkflowFormStagePic;

public interface RealmWorkflowFormRealmProxyInterface {
    void realmSet$createdAt(long value);

    void realmSet$position(int value);

    /**
     * The three link setters take model objects, while teamId and typeId below are separate string
     * setters, so nothing here keeps the two in agreement.
     */
    void realmSet$owner(RealmWorkflowCreator value);

    void realmSet$team(RealmWorkflowTeam value);

    void realmSet$type(RealmWorkflowType value);

    /**
     * customFields and extraFields take the same list type, so swapping the two arguments still
     * compiles.
     */
    void realmSet$customFields(RealmList<RealmWorkflowCustomFieldValue> value);

    void realmSet$progress(double value);

    void realmSet$extraFields(RealmList<RealmWorkflowCustomFieldValue> value);

    void realmSet$amount(double value);

    void realmSet$stages(RealmList<RealmWorkflowFormStagePic> value);

    void realmSet$enabled(boolean value);

    void realmSet$labels(RealmList<String> value);

    void realmSet$archived(boolean value);

    void realmSet$attachments(RealmList<String> value);

    void realmSet$pinned(boolean value);

    void realmSet$title(String value);

    void realmSet$stageId(String value);

    void realmSet$subtitle(String value);

    void realmSet$url(String value);

    void realmSet$color(String value);

    void realmSet$teamId(String value);

    void realmSet$typeId(String value);

    void realmSet$summary(String value);

    /**
     * Getters exist only for title, createdAt, stageId, subtitle, url, progress, color and
     * position; every other field has a setter here but no realmGet$ counterpart.
     */
    String realmGet$title();

    long realmGet$createdAt();

    String realmGet$stageId();

    String realmGet$subtitle();

    String realmGet$url();

    double realmGet$progress();

    String realmGet$color();

    int realmGet$position();


    String A();

    String B();

    double C();

    boolean D();

    boolean E();

    boolean F();

    RealmWorkflowCreator G();

    RealmWorkflowTeam H();

    RealmWorkflowType I();

    RealmList<RealmWorkflowCustomFieldValue> J();

    RealmList<RealmWorkflowCustomFieldValue> K();

    RealmList<RealmWorkflowFormStagePic> L();

    RealmList<String> M();

    String N();

    RealmList<String> O();
}
