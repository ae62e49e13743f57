/*
 * Exercises the two Realm databases the app opens: the shared community one from
 * AaCommRealmProvider and a per-user one from RealmFactory. The first test stores a post, queries
 * it by a field and through its category list, replaces it by primary key, builds linked workflow
 * objects and checks a change listener on the main looper. The second test checks that insert
 * refuses a repeated key and that a cancelled transaction leaves nothing behind. Each test closes
 * its Realms and deletes their files.
 */
package com.galvinia.soltenor.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions;
import com.galvinia.soltenor.realm.model.AaCommRealmString;
import com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus;
import com.galvinia.soltenor.realm.model.RealmWorkflowStage;
import com.galvinia.soltenor.realm.model.AaCommRealmPostSummary;
import com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate;
import com.galvinia.soltenor.realm.model.RealmWorkflowType;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmLayerTest {

    @Test
    public void storesQueriesUpdatesFollowsLinksAndNotifies() {
        Context context = RuntimeEnvironment.getApplication();
        // Realm.init must run before any Realm is opened. Each test calls it because Robolectric
        // gives every test a new application.
        Realm.init(context);
        Realm community = AaCommRealmProvider.openAaCommRealm(context);
        Realm user = RealmFactory.openUserRealm(context, "user-1");

        // copyToRealm copies the unmanaged post, together with its category list, into the Realm.
        community.executeTransaction(r -> r.copyToRealm(post("p1", "Opening hours", "news")));
        AaCommRealmPostSummary found = community.where(AaCommRealmPostSummary.class).equalTo("title", "Opening hours").findFirst();
        assertEquals("p1", found.getPostId());
        // The second argument to createObject is the primary key value, here "like".
        community.executeTransaction(r -> r.createObject(AaCommRealmPostInteractions.class, "like").getValues().add(label("p1")));
        assertEquals("p1", community.where(AaCommRealmPostInteractions.class).equalTo("type", "like").findFirst().getValues().get(0).getValue());
        // The dot path queries through the categoryIds list and matches posts with any category
        // whose value is "news".
        assertEquals(1, community.where(AaCommRealmPostSummary.class).equalTo("categoryIds.value", "news").count());

        // copyToRealmOrUpdate finds the stored post by its primary key and overwrites it, so the
        // count stays 1 and the title changes.
        community.executeTransaction(r -> r.copyToRealmOrUpdate(post("p1", "Closed today", "news")));
        assertEquals(1, community.where(AaCommRealmPostSummary.class).count());
        assertEquals("Closed today", community.where(AaCommRealmPostSummary.class).equalTo("postId", "p1").findFirst().getTitle());

        user.executeTransaction(r -> {
            RealmWorkflowType type = r.createObject(RealmWorkflowType.class);
            type.setTypeId("leave");
            RealmWorkflowTeamTemplate template = r.createObject(RealmWorkflowTeamTemplate.class);
            template.setTemplateId("tpl-1");
            type.setTeamTemplate(template);
            RealmWorkflowStage stage = r.createObject(RealmWorkflowStage.class);
            stage.setName("Approval");
            type.getStages().add(stage);
        });
        // The query follows the teamTemplate link to match on the template's id.
        RealmWorkflowType type = user.where(RealmWorkflowType.class).equalTo("teamTemplate.templateId", "tpl-1").findFirst();
        assertTrue(type.getOwner().isManaged());
        assertEquals("Approval", type.getStages().get(0).getName());

        RealmResults<AaCommRealmString> labels = community.where(AaCommRealmString.class).findAll();
        int before = labels.size();
        // A one-element array lets the listener lambda store a result that the test reads
        // afterwards.
        int[] seen = {0};
        labels.addChangeListener(results -> seen[0] = results.size());
        community.executeTransaction(r -> r.copyToRealm(label("events")));
        // Change listeners are delivered through the main looper, and idling it runs them before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, seen[0]);

        community.close();
        user.close();
        // Realm deletes the files only when every instance of that configuration is closed, hence
        // the close calls above.
        Realm.deleteRealm(community.getConfiguration());
        Realm.deleteRealm(user.getConfiguration());
    }

    @Test
    public void insertRefusesATakenKeyAndAStoredKeyCannotChange() {
        Context context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        Realm user = RealmFactory.openUserRealm(context, "user-2");
        // Everything below runs inside one transaction, which cancelTransaction rolls back at the
        // end.
        user.beginTransaction();
        user.insert(member("m1"));
        // A second object with the same key must be refused while the first is still in the
        // transaction.
        assertThrows(RealmPrimaryKeyConstraintException.class, () -> user.insert(member("m1")));
        RealmTrainingCourseMaterialUserStatus stored = user.where(RealmTrainingCourseMaterialUserStatus.class).equalTo("materialId", "m1").findFirst();
        // Setting this field on the stored object is expected to throw.
        assertThrows(RealmException.class, () -> stored.realmSet$displayName("m2"));
        user.cancelTransaction();
        // The rollback removed the first insert, so no row is left.
        assertEquals(0, user.where(RealmTrainingCourseMaterialUserStatus.class).count());
        user.close();
        Realm.deleteRealm(user.getConfiguration());
    }

    private static RealmTrainingCourseMaterialUserStatus member(String materialId) {
        RealmTrainingCourseMaterialUserStatus member = new RealmTrainingCourseMaterialUserStatus();
        // This is the only field the helper sets: the argument goes into displayName.
        member.realmSet$displayName(materialId);
        return member;
    }

    /**
     * Builds an unmanaged post with exactly one category label.
     */
    private static AaCommRealmPostSummary post(String id, String title, String category) {
        AaCommRealmPostSummary post = new AaCommRealmPostSummary();
        post.setPostId(id);
        post.setTitle(title);
        RealmList<AaCommRealmString> categories = new RealmList<>();
        categories.add(label(category));
        post.setCategoryIds(categories);
        return post;
    }

    private static AaCommRealmString label(String value) {
        AaCommRealmString label = new AaCommRealmString();
        label.setValue(value);
        return label;
    }
}
