package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galvinia.commonutils.ui.clipper.ClipboardHelper;
import com.galvinia.soltenor.activity.AaCommStartUpActivity;
import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.activity.ChatroomMessageInfoActivity;
import com.galvinia.soltenor.activity.ChatroomSearchActivity;
import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import standin.Store;

/**
 * Part 5a's chat jobs: the chat list with unread counts and presence, a room opened from it on its history, another
 * user's message arriving there through the broker, a text sent there going out through the broker, search finds a
 * message, a message's menu opens its info and copies, deletes (for the user), reports and recalls it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    private final ProgramRunner program = new ProgramRunner();
    // a broker user of this run alone: other runs may use the same broker at the same time
    private final String carol = "carol" + System.nanoTime();
    private final Store.Account me = program.server.store.addAccount("examplecorp", carol, "pw", "Carol");
    private final Store.Account dave = program.server.store.addAccount("examplecorp", "dave", "pw", "Dave");
    private final String daveToken = program.server.store.newSession(dave, "dev2").token;

    public ChatJobsTest() throws Exception {
        // the search's and the room's debounce run on the program's clock, as the runner drives it
        program.rxOnTheProgramClock();
        // logged in as the login screens leave it: the server's user id and session token, its broker login
        String token = program.server.store.newSession(me, "dev").token;
        program.server.broker.issue(carol, token);
        SessionManager.getInstance().saveLoginCredentials(me.userId, carol, "pw");
        SessionManager.getInstance().setSessionToken(token, me.userId);
        SessionManager.getInstance().setActiveAccountId(me.userId);
        SessionManager.getInstance().setLoginState(true);
        SoltenorApp.getInstance().getAppPref().put("LAST_APP_VERSION_CODE", "210");
        program.server.store.chats.put("chat1", Set.of(me.userId, dave.userId));
        // Dave wrote to the chat before: the server relays it to Carol's message queue and keeps it
        daveWrites("Good morning");
    }

    /** Dave writes to the chat from his own device: the server relays it through the broker as it does a broker send. */
    private void daveWrites(String text) throws Exception {
        String body = "access_token=" + daveToken + "&routing_key=chat1&type=2&body="
                + URLEncoder.encode("{\"message\":\"" + text + "\"}", StandardCharsets.UTF_8);
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(program.server.url() + "/send"))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @After
    public void stop() {
        program.stop();
    }

    /** The program started as a user starts it: its start runs on to the welcome screen (the messenger's broker session opens). */
    private void launch() throws Exception {
        program.launch();
        for (int i = 0; i < 10 && !(program.front() instanceof AaCommStartUpActivity); i++) program.runUntilIdle();
    }

    /** The messenger's main screen (the no-Play-services notice seen) on its CHATS tab, chosen in the drawer. */
    private void openChats() throws Exception {
        launch();
        program.start(new Intent(program.app, MainScreenActivity.class)).runUntilIdle();
        program.click(program.app.getString(R.string.ok));
        ((DrawerLayout) program.front().findViewById(R.id.main_screen_drawer_layout)).openDrawer(Gravity.START, false);
        program.runUntilIdle();
        program.click(program.app.getString(R.string.content_chats));
    }

    /** The chat list's row that shows this text. */
    private View chatRow(String text) {
        ListView list = program.front().findViewById(R.id.chats_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ProgramRunner.find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no chat shows " + text + ": " + program.visibleTexts());
    }

    /** The room with Dave, opened from the chat list by a tap on its row. */
    private void openRoom() throws Exception {
        openChats();
        ListView list = program.front().findViewById(R.id.chats_listview);
        View row = chatRow("Dave");
        list.performItemClick(row, list.getPositionForView(row), 0);
        program.runUntilIdle();
    }

    /** A text typed in the room and sent. */
    private void sendInTheRoom() throws Exception {
        openRoom();
        ((EditText) program.front().findViewById(R.id.chatroom_input_edittext)).setText("See you at noon");
        program.front().findViewById(R.id.chatroom_send_btn).performClick();
        program.runUntilIdle();
    }

    @Test
    public void chatListShowsUnreadCountAndPresence() throws Exception {
        openChats();
        daveWrites("Are you there?");
        program.runUntilIdle();

        View row = chatRow("Dave");
        assertTrue(ProgramRunner.find(row, "Are you there?") != null);
        // both of Dave's messages unread; Dave has a device signed in
        assertTrue(ProgramRunner.find(row, "2") != null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.chats_list_device_imageview).getVisibility());
    }

    @Test
    public void messageOfAnotherUserArrivesInTheOpenRoom() throws Exception {
        openRoom();
        assertTrue(program.front() instanceof ChatroomActivity);
        daveWrites("Lunch at one?");
        program.runUntilIdle();

        assertTrue(program.visibleTexts().contains("Lunch at one?"));
        // Dave's app is not connected: the room shows when he was last seen
        assertTrue(program.visibleTexts().stream().anyMatch(text -> text.startsWith("Last seen ")));
    }

    @Test
    public void roomShowsItsHistory() throws Exception {
        openRoom();
        assertTrue(program.visibleTexts().contains("Good morning"));
    }

    @Test
    public void textSentInTheRoomIsStoredAsSent() throws Exception {
        sendInTheRoom();

        try (Cursor sent = program.app.getContentResolver().query(SoltenorContent.Message.MESSAGE_URI, null,
                SoltenorContent.Message.Columns.CONTENT.getName() + " = ? and "
                        + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " = 0",
                new String[]{"See you at noon"}, null)) {
            assertTrue(sent.moveToFirst());
        }
        assertTrue(program.visibleTexts().contains("See you at noon"));
    }

    @Test
    public void searchInTheRoomFindsAMessage() throws Exception {
        launch();
        program.start(new Intent(program.app, ChatroomSearchActivity.class)
                .putExtra("EXTRA_CHAT_ID", "chat1").putExtra("EXTRA_PRE_FILL_KEYWORD", "morning")).runUntilIdle();
        assertTrue(program.visibleTexts().contains("Good morning"));
    }

    /** A long press on a message in the room, and the entry of its menu (a list dialog) with this label. */
    private void messageMenu(String message, String entry) throws Exception {
        ProgramRunner.find(program.front().getWindow().getDecorView(), message).performLongClick();
        program.runUntilIdle();
        ListView menu = ((AlertDialog) program.dialog()).getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (entry.equals(String.valueOf(menu.getItemAtPosition(i)))) menu.performItemClick(null, i, i);
        }
        program.runUntilIdle();
    }

    @Test
    public void messageInfoOfASentText() throws Exception {
        sendInTheRoom();
        messageMenu("See you at noon", "Message info");
        assertTrue(program.front() instanceof ChatroomMessageInfoActivity);
    }

    @Test
    public void copyAMessage() throws Exception {
        openRoom();
        messageMenu("Good morning", program.app.getString(R.string.chatroom_message_options_dialog_copy));
        assertEquals("Good morning", ClipboardHelper.load());
    }

    @Test
    public void deleteAMessageForMe() throws Exception {
        openRoom();
        messageMenu("Good morning", program.app.getString(R.string.chatroom_message_options_dialog_delete_msg));
        program.click(program.app.getString(R.string.ok));

        assertFalse(program.visibleTexts().contains("Good morning"));
        // Dave's message stays with the server for Dave
        assertTrue(program.server.store.chatMessages.get("chat1").stream().anyMatch(item -> item.body.contains("Good morning")));
    }

    @Test
    public void reportAMessage() throws Exception {
        me.modules.add("message_report");
        openRoom();
        messageMenu("Good morning", program.app.getString(R.string.chatroom_report_censor_message));
        program.click(program.app.getString(R.string.ok));

        assertTrue(program.visibleTexts().contains(program.app.getString(R.string.chatroom_report_censor_message_reported)));
        assertEquals(1, program.server.store.reports.size());
    }

    @Test
    public void recallASentText() throws Exception {
        sendInTheRoom();
        messageMenu("See you at noon", program.app.getString(R.string.chatroom_message_options_dialog_recall));

        assertTrue(program.visibleTexts().contains(program.app.getString(R.string.chatroom_message_options_dialog_recall_success)));
        assertFalse(program.visibleTexts().contains("See you at noon"));
    }
}
