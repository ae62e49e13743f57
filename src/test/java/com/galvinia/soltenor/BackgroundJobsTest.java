package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;
import android.database.Cursor;
import android.view.WindowManager;

import com.galvinia.soltenor.activity.SecureBaseActivity;
import com.galvinia.soltenor.api.model.WatermarkResponse;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.receiver.BackgroundDataTransferrer;
import com.galvinia.soltenor.service.CameraActiveService;
import com.galvinia.soltenor.util.CensorshipFilterUtil;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.Set;

import standin.Store;

/**
 * The background jobs: the maintenance tasks the messenger's main screen queues on its job service; the login
 * info refreshed when the app comes back to the front; the screens kept from capture, or capture audited; the company's
 * watermark, fetched with the modules, over the screens.
 */
// native graphics: the watermark's text is measured and drawn
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private final ProgramRunner program = new ProgramRunner();
    private final Store.Account me = program.server.store.addAccount("examplecorp", "carol" + System.nanoTime(), "pw", "Carol");

    public BackgroundJobsTest() throws Exception {
        NewsJobsTest.loggedIn(program, me);
    }

    @After
    public void stop() {
        program.stop();
    }

    @Test
    public void maintenanceTasksClearDecryptedCopiesLeftInTheCache() throws Exception {
        // a document opened before was decrypted into the cache folder for its viewer, and left there
        File left = new File(program.app.getCacheDir(), "PLAIN_FILE_report.pdf");
        assertTrue(left.createNewFile());
        NewsJobsTest.openMainScreen(program);

        assertFalse(left.exists());
    }

    @Test
    public void loginInfoIsRefreshedWhenTheAppComesBackToTheFront() throws Exception {
        NewsJobsTest.openMainScreen(program);
        program.pressHome();
        program.runFor(Duration.ofSeconds(2));
        // while the app was away, the company banned a word: the login info the app fetches on its return carries it
        program.server.store.censors.add("darn");
        program.backToApp();
        for (int i = 0; i < 20 && !CensorshipFilterUtil.containsCensorWord("darn"); i++) program.runFor(Duration.ofSeconds(1));

        assertTrue(CensorshipFilterUtil.containsCensorWord("darn"));
    }

    /** The app leaves the front and comes back twice: the first return refreshes the login info, the second applies it. */
    private void awayAndBackTwice() throws Exception {
        for (int i = 0; i < 2; i++) {
            program.pressHome();
            program.runFor(Duration.ofSeconds(2));
            program.backToApp();
        }
    }

    @Test
    public void screensAreKeptFromCaptureOrCaptureIsAudited() throws Exception {
        NewsJobsTest.openMainScreen(program);
        // the company blocks screen capture (rule 2): its screens are secure windows
        program.server.store.screenCaptureRestriction = 2;
        awayAndBackTwice();
        assertTrue((program.front().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        // it lets its users capture screens and audits each capture (rule 1)
        program.server.store.screenCaptureRestriction = 1;
        shadowOf(program.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        awayAndBackTwice();
        assertEquals(0, program.front().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        File shot = new File(program.app.getExternalFilesDir(null), "Pictures/Screenshots/Screenshot_20261216.png");
        shot.getParentFile().mkdirs();
        Files.write(shot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        program.screenshotTaken(shot);
        // the user is told, and the capture goes to the company's audit log with the screen it was taken on
        assertTrue(program.visibleTexts().contains(program.app.getString(R.string.screen_capture_message)));
        for (int i = 0; i < 20 && program.server.store.screenCaptures.isEmpty(); i++) program.runFor(Duration.ofSeconds(1));
        assertEquals("MainScreenActivity", program.server.store.screenCaptures.get(0)[0]);
    }

    @Test
    public void theCompanysWatermarkLiesOverItsScreens() throws Exception {
        me.modules.add("watermark_app");
        program.server.store.watermark = new WatermarkResponse();
        program.server.store.watermark.mode = 1;
        program.server.store.watermark.show_staff_id = 1;
        program.server.store.watermark.staff_id_color = "40FF0000";
        NewsJobsTest.openMainScreen(program);

        // the main screen opened once the modules came in carries it
        program.openDrawerEntry("CHATS");
        SecureBaseActivity screen = (SecureBaseActivity) program.front();
        for (int i = 0; i < 20 && !screen.hasWatermarkBitmap(); i++) program.runFor(Duration.ofMillis(500));
        assertTrue(screen.hasWatermarkBitmap());
    }

    /** How many of the messages in the app's database have this text in them. */
    private int stored(String text) {
        try (Cursor found = program.app.getContentResolver().query(SoltenorContent.Message.MESSAGE_URI, null,
                SoltenorContent.Message.Columns.CONTENT.getName() + " like ?", new String[]{"%" + text + "%"}, null)) {
            return found.getCount();
        }
    }

    /** The broker's count of the queue's messages waiting for the app, then of those given to it and not yet acknowledged. */
    private static String waitingAndUnacked(String queue) throws Exception {
        Process list = new ProcessBuilder("rabbitmqctl", "-q", "list_queues", "name", "messages_ready", "messages_unacknowledged").start();
        for (String line : new String(list.getInputStream().readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
            if (line.startsWith(queue + "\t")) return line.substring(queue.length() + 1);
        }
        throw new AssertionError("no queue " + queue);
    }

    @Test
    public void aBurstOfMessagesIsStoredAndAcknowledged() throws Exception {
        String daveToken = daveInChat1();
        NewsJobsTest.openMainScreen(program);

        // Dave sends 30 notes in a row: the server relays each through the broker to the user's message queue
        for (int i = 1; i <= 30; i++) daveWrites(daveToken, "Burst " + i);
        for (int i = 0; i < 20 && !(stored("Burst ") == 30 && waitingAndUnacked(me.userName + ".message").equals("0\t0")); i++) {
            program.runFor(Duration.ofSeconds(1));
        }

        // each is in the database, and the broker holds none of them any more: each delivery was acknowledged
        assertEquals(30, stored("Burst "));
        assertEquals("0\t0", waitingAndUnacked(me.userName + ".message"));
    }

    /** Dave, of the user's company, and the chat the two of them have. */
    private String daveInChat1() throws Exception {
        Store.Account dave = program.server.store.addAccount("examplecorp", "dave", "pw", "Dave");
        program.server.store.chats.put("chat1", Set.of(me.userId, dave.userId));
        return program.server.store.newSession(dave, "dev2").token;
    }

    /** Dave writes to the chat from his own device: the server relays it through the broker. */
    private void daveWrites(String daveToken, String text) throws Exception {
        String body = "access_token=" + daveToken + "&routing_key=chat1&type=2&body="
                + URLEncoder.encode("{\"message\":\"" + text + "\"}", StandardCharsets.UTF_8);
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(program.server.url() + "/send"))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /** The device's launcher shows counts on app icons: it takes the badge broadcast (the launcher is a device part). */
    private void launcherShowsBadges() {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.android.launcher3";
        launcher.activityInfo.name = "BadgeReceiver";
        shadowOf(program.app.getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);
    }

    /** The count the app last handed to the launcher for its icon (-1: none yet). */
    private int badge() {
        int count = -1;
        for (Intent sent : shadowOf(program.app).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) count = sent.getIntExtra("badge_count", -1);
        }
        return count;
    }

    @Test
    public void theUnreadCountIsOnTheChatsEntryAndTheAppIcon() throws Exception {
        String daveToken = daveInChat1();
        launcherShowsBadges();
        // Dave wrote twice before the app started: the messages wait in the user's queue
        daveWrites(daveToken, "Are you free?");
        daveWrites(daveToken, "Call me");
        NewsJobsTest.openMainScreen(program);
        for (int i = 0; i < 20 && stored("Call me") == 0; i++) program.runFor(Duration.ofSeconds(1));
        program.runFor(Duration.ofSeconds(1));

        // the main screen counts them (ReadCountService): its drawer's CHATS entry and the launcher's icon show 2
        View chats = (View) ProgramRunner.find(program.front().findViewById(R.id.main_screen_drawer_layout),
                program.app.getString(R.string.content_chats)).getParent();
        assertTrue(ProgramRunner.find(chats, "2") != null);
        assertEquals(2, badge());
    }

    @Test
    public void theAlarmFetchesTheMessagesMissedWhileTheAppWasGone() throws Exception {
        String daveToken = daveInChat1();
        launcherShowsBadges();
        NewsJobsTest.openMainScreen(program);
        // the user leaves the app (its broker connection closes), and the device loses its network
        program.pressHome();
        program.runFor(Duration.ofSeconds(2));
        program.network(false);
        daveWrites(daveToken, "Still there?");
        // the push for it came in as the network went: the offline fetch it starts waits, and the app sets its alarm
        program.pushArrives(Map.of("default", "Dave: Still there?", "custom", "{\"redirect_type\":1,\"target_id\":\"chat1\"}"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) program.app.getSystemService(Context.ALARM_SERVICE));
        for (int i = 0; i < 20 && alarms.peekNextScheduledAlarm() == null; i++) program.runFor(Duration.ofMillis(500));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(BackgroundDataTransferrer.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // the system ends the app's process while it is away: its job queue and the receivers it registered go with it
        SoltenorApp.getInstance().stopJobManager();
        for (ShadowApplication.Wrapper registered : shadowOf(program.app).getRegisteredReceivers()) {
            if (registered.intentFilter.hasAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION)) program.app.unregisterReceiver(registered.broadcastReceiver);
        }
        program.network(true);
        assertEquals(0, stored("Still there?"));

        // the alarm goes off: the system hands it to the receiver the manifest declares, which fetches what was missed
        alarm.operation.send();
        for (int i = 0; i < 20 && stored("Still there?") == 0; i++) program.runFor(Duration.ofSeconds(1));
        assertEquals(1, stored("Still there?"));
        assertEquals(1, badge());
    }

    @Test
    public void theAppKeepsAServiceRunningWhileTheCameraAppTakesAPhoto() throws Exception {
        // the device has a camera, and a camera app that answers the capture intent
        program.cameraAppAnswers(MediaStore.ACTION_IMAGE_CAPTURE);
        shadowOf(program.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        NewsJobsTest.openMainScreen(program);
        program.click(program.app.getString(R.string.content_profile));
        for (int i = 0; i < 20 && !program.front().findViewById(R.id.profile_take_avatar_btn).isShown(); i++) program.runFor(Duration.ofMillis(500));
        program.tap(program.front().findViewById(R.id.profile_take_avatar_btn));
        program.click(program.app.getString(R.string.image_source_sheet_camera));

        // the camera app is in front: the app holds a running service, so the system keeps its process for the photo
        Intent capture = program.otherAppIntents.get(program.otherAppIntents.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertTrue(program.runs(CameraActiveService.class));
        // the user backs out of the camera app: the result comes back, and the service ends
        shadowOf(program.front()).receiveResult(capture, Activity.RESULT_CANCELED, null);
        program.runUntilIdle();
        assertFalse(program.runs(CameraActiveService.class));
    }
}
