/*
 * Declares the get and set pairs a Realm-backed workflow type record exposes, using the
 * realmGet$/realmSet$ naming that Realm's proxy classes implement. The fields are a long
 * timestamp, several strings, two ints, one link to a team template, two lists of linked model
 * objects and one list of plain strings.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.RealmWorkflowStage;
import com.galvinia.soltenor.realm.model.RealmWorkflowCustomField;
import com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate;

/**
 * Getters and setters alternate by position, except that realmGet$setupSubtitle() and realmGet$setupIntro() come together and are
 * followed by the two String setters realmSet$setupSubtitle() and realmSet$setupIntro().
 */
public interface RealmWorkflowTypeRealmProxyInterface {

    long realmGet$setupTimestamp();
    void realmSet$setupTimestamp(long value);
    String realmGet$setupName();
    void realmSet$setupName(String value);
    String realmGet$setupDetails();
    void realmSet$setupDetails(String value);
    String realmGet$setupIcon();
    void realmSet$setupIcon(String value);
    String realmGet$setupCode();
    void realmSet$setupCode(String value);
    String realmGet$setupSlug();
    void realmSet$setupSlug(String value);
    int realmGet$setupOrder();
    void realmSet$setupOrder(int value);
    int realmGet$setupAccent();
    void realmSet$setupAccent(int value);
    /**
     * Holds a single linked template object, unlike the list-valued fields below.
     */
    RealmWorkflowTeamTemplate realmGet$setupOwner();
    void realmSet$setupOwner(RealmWorkflowTeamTemplate value);
    /**
     * Pages and tasks are lists of linked model objects, each with its own element type.
     */
    RealmList<RealmWorkflowStage> realmGet$setupPages();
    void realmSet$setupPages(RealmList<RealmWorkflowStage> value);
    RealmList<RealmWorkflowCustomField> realmGet$setupTasks();
    void realmSet$setupTasks(RealmList<RealmWorkflowCustomField> value);
    String realmGet$setupSubtitle();
    String realmGet$setupIntro();
    void realmSet$setupSubtitle(String value);
    void realmSet$setupIntro(String value);
    /**
     * Tags hold plain String values rather than links to model objects.
     */
    RealmList<String> realmGet$setupTags();
    void realmSet$setupTags(RealmList<String> value);
}
