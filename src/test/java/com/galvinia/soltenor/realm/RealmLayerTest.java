package com.galvinia.soltenor.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.galvinia.soltenor.realm.model.Board;
import com.galvinia.soltenor.realm.model.Label;
import com.galvinia.soltenor.realm.model.Member;
import com.galvinia.soltenor.realm.model.Page;
import com.galvinia.soltenor.realm.model.Project2;
import com.galvinia.soltenor.realm.model.Reviewer;
import com.galvinia.soltenor.realm.model.Section;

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
        Realm.init(context);
        Realm community = AaCommRealmProvider.openAaCommRealm(context);
        Realm user = RealmFactory.openUserRealm(context, "user-1");

        community.executeTransaction(r -> r.copyToRealm(post("p1", "Opening hours", "news")));
        Project2 found = community.where(Project2.class).equalTo("title", "Opening hours").findFirst();
        assertEquals("p1", found.getPostId());
        community.executeTransaction(r -> r.createObject(Board.class, "like").getValues().add(label("p1")));
        assertEquals("p1", community.where(Board.class).equalTo("type", "like").findFirst().getValues().get(0).getValue());
        assertEquals(1, community.where(Project2.class).equalTo("categoryIds.value", "news").count());

        community.executeTransaction(r -> r.copyToRealmOrUpdate(post("p1", "Closed today", "news")));
        assertEquals(1, community.where(Project2.class).count());
        assertEquals("Closed today", community.where(Project2.class).equalTo("postId", "p1").findFirst().getTitle());

        user.executeTransaction(r -> {
            Section type = r.createObject(Section.class);
            type.setTypeId("leave");
            Reviewer template = r.createObject(Reviewer.class);
            template.setTemplateId("tpl-1");
            type.setTeamTemplate(template);
            Page stage = r.createObject(Page.class);
            stage.setName("Approval");
            type.getStages().add(stage);
        });
        Section type = user.where(Section.class).equalTo("teamTemplate.templateId", "tpl-1").findFirst();
        assertTrue(type.getOwner().isManaged());
        assertEquals("Approval", type.getStages().get(0).getName());

        RealmResults<Label> labels = community.where(Label.class).findAll();
        int before = labels.size();
        int[] seen = {0};
        labels.addChangeListener(results -> seen[0] = results.size());
        community.executeTransaction(r -> r.copyToRealm(label("events")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, seen[0]);

        community.close();
        user.close();
        Realm.deleteRealm(community.getConfiguration());
        Realm.deleteRealm(user.getConfiguration());
    }

    @Test
    public void insertRefusesATakenKeyAndAStoredKeyCannotChange() {
        Context context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        Realm user = RealmFactory.openUserRealm(context, "user-2");
        user.beginTransaction();
        user.insert(member("m1"));
        assertThrows(RealmPrimaryKeyConstraintException.class, () -> user.insert(member("m1")));
        Member stored = user.where(Member.class).equalTo("materialId", "m1").findFirst();
        assertThrows(RealmException.class, () -> stored.b("m2"));
        user.cancelTransaction();
        assertEquals(0, user.where(Member.class).count());
        user.close();
        Realm.deleteRealm(user.getConfiguration());
    }

    private static Member member(String materialId) {
        Member member = new Member();
        member.b(materialId);
        return member;
    }

    private static Project2 post(String id, String title, String category) {
        Project2 post = new Project2();
        post.setPostId(id);
        post.setTitle(title);
        RealmList<Label> categories = new RealmList<>();
        categories.add(label(category));
        post.setCategoryIds(categories);
        return post;
    }

    private static Label label(String value) {
        Label label = new Label();
        label.setValue(value);
        return label;
    }
}
