/*
 * Robolectric tests that deliver push messages to the app through a ProgramRunner backed by an
 * in-memory server store. They then check what the user would see: posted notifications, the front
 * activity, intents that were started and changes in the store. JUnit makes a new instance for
 * each test, so every test gets its own runner and account, logged in by the constructor and
 * stopped by the @After method. Each push is a map with the shown text under "default" and a JSON
 * string under "custom" that carries redirect_type, target_id and similar keys.
 */
package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvinia.soltenor.activity.AaCommInboxActivity;
import com.galvinia.soltenor.activity.AaCommOpenAccountInfoActivity;
import com.galvinia.soltenor.activity.AaCommPostContentActivity;
import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.activity.PopUpDialogActivity;
import com.galvinia.soltenor.activity.VoteDetailV2Activity;
import com.galvinia.soltenor.api.model.AaCommGetInboxResponse;
import com.galvinia.soltenor.api.model.VoteResponseV2;
import com.galvinia.soltenor.event.RangeBounds;
import com.galvinia.soltenor.fragment.ChatsFragment;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.Store;
import standin.SurveyEndpoints;

/** The push jobs: push messages as Firebase hands them to the app, their notifications and pop-ups, their taps, app links, the inbox. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * One runner per test instance; the account on the next line is registered in this runner's
     * server store.
     */
    private final ProgramRunner program = new ProgramRunner();
    /**
     * The nanoTime suffix gives each instance a distinct user name.
     */
    private final Store.Account me = program.server.store.addAccount("examplecorp", "carol" + System.nanoTime(), "pw", "Carol");

    /**
     * Runs before each test method, so every test starts with `me` logged in; some tests sign in
     * again through MainScreensJobsTest helpers with their own account.
     */
    public PushJobsTest() throws Exception {
        NewsJobsTest.loggedIn(program, me);
    }

    /**
     * Stops the runner after every test so no app state leaks into the next one.
     */
    @After
    public void stop() {
        program.stop();
    }

    /**
     * Queried afresh on every call, so it shows the notifications posted up to that moment through
     * Robolectric's shadow NotificationManager.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) program.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }


    @Test
    public void aPushInTheBackgroundIsNotifiedOnceAndBadged() throws Exception {
        NewsJobsTest.openMainScreen(program);
        program.pressHome();
        // Subscribing before the push arrives is what lets events posted while the push is handled
        // reach the list.
        List<Object> events = new ArrayList<>();
        SoltenorApp.getInstance().getEventBus().toObservable().subscribe(events::add);

        Map<String, String> push = Map.of("default", "Your shift starts at 9",
                "custom", "{\"redirect_type\":9,\"f_badge\":3,\"correlation_id\":\"c1\"}");
        program.pushArrives(push);
        // the same push again (one correlation id) is dropped
        program.pushArrives(push);

        assertEquals(1, notifications().size());
        assertEquals("Your shift starts at 9", shadowOf(notifications().get(0)).getContentText());
        assertEquals("SOLTENOR_NOTIFY_V2", notifications().get(0).getChannelId());
        // The first RangeBounds event carries the push's numbers: redirect_type 9 becomes start
        // and f_badge 3 becomes end. If no such event was posted, get() throws and the test fails.
        RangeBounds badge = (RangeBounds) events.stream().filter(e -> e instanceof RangeBounds).findFirst().get();
        assertEquals(9, badge.start);
        assertEquals(3, badge.end);
    }

    @Test
    public void aPushForTheAppInFrontPopsUp() throws Exception {
        // Unlike the first test, the app stays in front here, and the payload sets show_in_app.
        NewsJobsTest.openMainScreen(program);
        program.pushArrives(Map.of("default", "Fire drill at 3 pm", "custom", "{\"show_in_app\":true}"));

        assertTrue(program.front() instanceof PopUpDialogActivity);
        assertTrue(program.visibleTexts().contains("Fire drill at 3 pm"));
        // A push shown as a pop-up posts no system notification.
        assertTrue(notifications().isEmpty());
        program.click(program.app.getString(R.string.ok));
        assertTrue(program.front() instanceof MainScreenActivity);
    }

    @Test
    public void aTappedChatNotificationOpensTheChats() throws Exception {
        NewsJobsTest.openMainScreen(program);
        // The app is sent to the background so the push becomes a tappable notification.
        program.pressHome();
        program.pushArrives(Map.of("default", "Dave: lunch?", "custom", "{\"redirect_type\":1,\"target_id\":\"chat-1\"}"));

        // redirect_type 1 with a chat target must land on the main screen with the chats fragment
        // in its frame.
        Activity main = program.tapNotification();
        assertTrue(main instanceof MainScreenActivity);
        assertTrue(((MainScreenActivity) main).getSupportFragmentManager().findFragmentById(R.id.main_screen_fragment_frame) instanceof ChatsFragment);
    }

    @Test
    public void aTappedVoteNotificationOpensTheVote() throws Exception {
        String channel = "news.company.examplecorp";
        program.server.store.newsChannels.put(channel, "Company news");
        // Makes `me` the only member of the channel's chat so the vote message is delivered to
        // this account.
        program.server.store.chats.put(channel, Set.of(me.userId));
        VoteResponseV2 vote = new VoteResponseV2();
        vote.vote_id = "v1";
        vote.title = "Lunch vote";
        // Times are in seconds; the vote began an hour ago and lasts 7200 s, so it is open when
        // tapped.
        vote.vote_start = System.currentTimeMillis() / 1000.0 - 3600;
        vote.vote_end = vote.vote_start + 7200;
        VoteResponseV2.Option pizza = new VoteResponseV2.Option();
        pizza.option_id = "p";
        pizza.vote_id = "v1";
        pizza.content = "Pizza";
        vote.options = List.of(pizza);
        NewsJobsTest.openMainScreen(program);
        SurveyEndpoints.postVote(program.server, channel, me.userId, vote);
        // Lets the app take in the posted vote before it goes to the background.
        program.runUntilIdle();
        program.pressHome();
        // The push targets the message the vote was posted as, the first one stored for the
        // channel.
        String id = program.server.store.chatMessages.get(channel).get(0).message_id;
        program.pushArrives(Map.of("default", "Company news: Lunch vote", "custom",
                "{\"redirect_type\":3,\"target_id\":\"" + id + "\",\"vote_id\":\"v1\"}"));

        // The tapped activity is the failure message, so a wrong landing screen is named in the
        // report.
        assertTrue(String.valueOf(program.tapNotification()), program.front() instanceof VoteDetailV2Activity);
        assertTrue(program.visibleTexts().contains("Pizza"));
    }

    @Test
    public void aTappedPostNotificationOpensThePost() throws Exception {
        MainScreensJobsTest.signedIn(program, true, true);
        program.pushArrives(Map.of("default", "New post: canteen menu", "custom", "{\"redirect_type\":12,\"target_id\":\"post-7\"}"));

        program.tapNotification();
        assertTrue(String.valueOf(program.front()), program.front() instanceof AaCommPostContentActivity);
        // The push's target_id reaches the post screen as EXTRA_POST_ID.
        assertEquals("post-7", program.front().getIntent().getStringExtra("EXTRA_POST_ID"));
    }

    @Test
    public void aTappedVerificationNotificationOpensTheCommunityAccountsVerification() throws Exception {
        MainScreensJobsTest.signedIn(program, true, true);
        // the app is not running: the push wakes it, and its tap starts it
        program.pushArrives(Map.of("default", "Your staff card is verified", "custom", "{\"redirect_type\":101}"));

        program.tapNotification();
        // the account screen, asked to go on to the verification (it first asks for the one-time password of its profile mode)
        assertTrue(program.startedIntents.stream().anyMatch(intent -> AaCommOpenAccountInfoActivity.class.getName()
                .equals(intent.getComponent().getClassName()) && intent.getBooleanExtra("EXTRA_REDIRECT_TO_ACCOUNT_VERIFY", false)));
    }

    @Test
    public void theCommunityAppRegistersThePushTokenFirebaseHolds() throws Exception {
        // The token is set before start so the app finds it while signing in; await then polls
        // until the store holds it for the account the helper signs in.
        program.firebaseHoldsToken("fcm-community-1");
        MainScreensJobsTest.startSignedIn(program, true, true);
        Store.Account amy = program.server.store.find("hkaacom", "91234567");

        MainScreensJobsTest.await(program, () -> "fcm-community-1".equals(program.server.store.pushTokens.get(amy.userId)));
    }

    @Test
    public void anAppLinkToAPostOpensThePost() throws Exception {
        MainScreensJobsTest.signedIn(program, true, true);
        // the browser's link: the system finds the app's screen by the manifest's filter
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://hkgcommunity.example/post/post-42"));
        // resolveActivity picks the activity whose manifest filter matches the URL. Setting it as
        // the component makes the intent explicit for program.start.
        link.setComponent(program.app.getPackageManager().resolveActivity(link, 0).getComponentInfo().getComponentName());
        program.start(link).runUntilIdle();

        assertTrue(String.valueOf(program.front()), program.front() instanceof AaCommPostContentActivity);
        assertEquals("post-42", program.front().getIntent().getStringExtra("EXTRA_POST_ID"));
    }

    /**
     * Builds an inbox note stamped with the current time in whole seconds. A redirectType of 0
     * leaves extra null, so the note links to nothing.
     */
    private static AaCommGetInboxResponse note(String id, String content, int redirectType) {
        AaCommGetInboxResponse note = new AaCommGetInboxResponse();
        note.notification_id = id;
        note.content = content;
        note.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (redirectType == 0) return note; // links nothing
        note.extra = new AaCommGetInboxResponse.AaCommInboxExtra();
        note.extra.redirect_type = redirectType;
        return note;
    }

    /** The inbox row that shows this text. */
    private View row(String text) {
        // Finds the view showing the text, then climbs its parents until one holds the radio
        // image, which marks a whole inbox row. The loop expects the text to sit inside such a
        // row.
        View row = ProgramRunner.find(program.front().getWindow().getDecorView(), text);
        while (row.findViewById(R.id.aa_comm_inbox_item_radio_imageview) == null) row = (View) row.getParent();
        return row;
    }

    @Test
    public void theInboxOpensFromItsNotificationReadsArchivesAndOpensANotesItem() throws Exception {
        Store.Account amy = MainScreensJobsTest.signedIn(program, true, true);
        AaCommGetInboxResponse verify = note("n1", "Please verify your staff card", 101);
        AaCommGetInboxResponse closed = note("n2", "Canteen closed on Sunday", 0);
        program.server.store.inbox.put(amy.userId, List.of(verify, closed));
        // redirect_type 9 opens the inbox, unlike in the first test, where the same type only set
        // the badge.
        program.pushArrives(Map.of("default", "A new message in your inbox", "custom", "{\"redirect_type\":9}"));
        program.tapNotification();
        assertTrue(String.valueOf(program.front()), program.front() instanceof AaCommInboxActivity);

        // read: a note that links nothing is marked read (its unread dot goes; the server hears it through the job queue)
        NewsJobsTest.tap(program, "Canteen closed on Sunday");
        // The unread dot is hidden at once, before the server hears of the read.
        assertEquals(View.INVISIBLE, row("Canteen closed on Sunday").findViewById(R.id.aa_comm_inbox_item_dot_imageview).getVisibility());
        // Polls for up to 40 simulated seconds for the job queue's call. It reads is_read on the
        // same object put in the store, so it relies on the server updating that instance.
        for (int i = 0; i < 40 && closed.is_read != 1; i++) program.runFor(java.time.Duration.ofSeconds(1));
        assertEquals(1, (int) closed.is_read);
        // archived: selected in the edit mode, it leaves the list
        program.click(program.app.getString(R.string.aa_comm_inbox_edit));
        // Edit mode shows each row's radio image; tapping it selects the row for archiving.
        program.tap(row("Canteen closed on Sunday").findViewById(R.id.aa_comm_inbox_item_radio_imageview));
        program.click(program.app.getString(R.string.aa_comm_inbox_archive));
        assertFalse(program.visibleTexts().contains("Canteen closed on Sunday"));
        // a note's linked item: the account's verification
        NewsJobsTest.tap(program, "Please verify your staff card");
        assertTrue(program.startedIntents.stream().anyMatch(intent -> AaCommOpenAccountInfoActivity.class.getName()
                .equals(intent.getComponent().getClassName())));
    }
}
