package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.text.Spanned;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galvinia.commonutils.spans.LinkSpan;
import com.galvinia.commonutils.ui.clipper.ClipboardHelper;
import com.galvinia.soltenor.activity.AaCommStartUpActivity;
import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.activity.ChatroomMessageInfoActivity;
import com.galvinia.soltenor.activity.ChatroomSearchActivity;
import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.adapter.UserGroupContactsAdapter;
import com.galvinia.soltenor.data.provider.AppPrefContent;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.CensorshipFilterUtil;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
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
import java.util.List;
import java.util.Set;

import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.event.StatePair;

import standin.MediaEndpoints;
import standin.Store;

/**
 * The chat jobs: the chat list with unread counts and presence, a room opened from it on its history, another
 * user's message arriving there through the broker, a text sent there going out through the broker, search finds a
 * message, a message's menu opens its info and copies, deletes (for the user), reports and recalls it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    final ProgramRunner program = new ProgramRunner();
    // a broker user of this run alone: other runs may use the same broker at the same time
    private final String carol = "carol" + System.nanoTime();
    final Store.Account me = program.server.store.addAccount("examplecorp", carol, "pw", "Carol");
    final Store.Account dave = program.server.store.addAccount("examplecorp", "dave", "pw", "Dave");
    final String daveToken = program.server.store.newSession(dave, "dev2").token;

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
        daveWrites("chat1", text);
    }

    private void daveWrites(String chatId, String text) throws Exception {
        daveSends(chatId, "{\"message\":\"" + text + "\"}");
    }

    private void daveSends(String chatId, String message) throws Exception {
        String body = "access_token=" + daveToken + "&routing_key=" + chatId + "&type=2&body="
                + URLEncoder.encode(message, StandardCharsets.UTF_8);
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(program.server.url() + "/send"))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @After
    public void stop() {
        program.stop();
    }

    /** The program started as a user starts it: its start runs on to the welcome screen (the messenger's broker session opens). */
    void launch() throws Exception {
        program.launch();
        for (int i = 0; i < 10 && !(program.front() instanceof AaCommStartUpActivity); i++) program.runUntilIdle();
    }

    /** The messenger's main screen (the no-Play-services notice seen) on its CHATS tab, chosen in the drawer. */
    void openChats() throws Exception {
        launch();
        program.start(new Intent(program.app, MainScreenActivity.class)).runUntilIdle();
        program.click(program.app.getString(R.string.ok));
        pickDrawerPage(R.string.content_chats);
    }

    /** The main screen's drawer opened and this page's entry tapped. */
    void pickDrawerPage(int page) throws Exception {
        ((DrawerLayout) program.front().findViewById(R.id.main_screen_drawer_layout)).openDrawer(Gravity.START, false);
        program.runUntilIdle();
        program.click(program.app.getString(page));
    }

    /** The chat list's row that shows this text. */
    View chatRow(String text) {
        ListView list = program.front().findViewById(R.id.chats_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ProgramRunner.find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no chat shows " + text + ": " + program.visibleTexts());
    }

    /** The room with Dave, opened from the chat list by a tap on its row. */
    private void openRoom() throws Exception {
        openRoom("Dave");
    }

    /** The room whose chat list row shows this name, opened by a tap on the row. */
    void openRoom(String name) throws Exception {
        openChats();
        tapChat(name);
    }

    /** A tap on the chat list's row that shows this name. */
    void tapChat(String name) throws Exception {
        program.tap(chatRow(name));
    }

    /** A text typed in the room and sent. */
    private void sendInTheRoom() throws Exception {
        openRoom();
        send("See you at noon");
    }

    /** This text typed in the open room and sent. */
    void send(String text) throws Exception {
        ((EditText) program.front().findViewById(R.id.chatroom_input_edittext)).setText(text);
        program.tap(program.front().findViewById(R.id.chatroom_send_btn));
    }

    /** Runs the program on until the condition holds (answers come through the job queue and the broker). */
    void await(java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            Thread.sleep(250);
            program.runUntilIdle();
        }
        assertTrue(program.visibleTexts().toString(), condition.getAsBoolean());
    }

    /** A finger flings the list down, towards its older rows, and lifts. */
    private void flingToOlder(ListView list) throws Exception {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, action,
                    at[0] + list.getWidth() / 2f, at[1] + list.getHeight() * (0.15f + 0.12f * Math.min(i, 5)), 0));
        }
        program.runUntilIdle();
    }

    /** A tap on the row of the front screen's contact picker for this name, scrolled to as a user would. */
    void pick(String name) throws Exception {
        ListView list = program.front().findViewById(R.id.usergroup_contacts_listview);
        for (int tries = 0; tries < 20; tries++) {
            for (int i = 0; i < list.getCount(); i++) {
                if (list.getItemAtPosition(i) instanceof UserGroupContactsAdapter.ContactRow
                        && name.equals(((UserGroupContactsAdapter.ContactRow) list.getItemAtPosition(i)).name)) {
                    list.setSelection(i);
                    program.runUntilIdle();
                    program.tap(list.getChildAt(i - list.getFirstVisiblePosition()));
                    return;
                }
            }
            // the roster is still on its way (the job queue and the broker)
            Thread.sleep(250);
            program.runUntilIdle();
        }
        throw new AssertionError("no contact " + name + " to pick: " + program.visibleTexts());
    }

    /** The message the server relayed in the chat with this text. */
    AmqpMsgResponseItem relayed(String chatId, String text) {
        return program.server.store.chatMessages.getOrDefault(chatId, List.of()).stream()
                .filter(item -> item.body.contains("\"message\":\"" + text + "\"")).findFirst().orElse(null);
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
    public void chatListLeftAndOpenedAgainWatchesTheSortOrderOnce() throws Exception {
        openChats();
        for (int page : new int[]{R.string.content_contacts, R.string.content_chats, R.string.content_contacts, R.string.content_chats}) {
            pickDrawerPage(page);
        }
        // only the chat list on screen follows the stored sort order; the ones left behind stopped with their views
        assertEquals(1, shadowOf(program.app.getContentResolver()).getContentObservers(AppPrefContent.AppPrefs.appPrefsUri).size());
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
        // Dave wrote 40 more; the room opens on the first unread and reads them all
        openChats();
        for (int i = 1; i <= 40; i++) daveWrites("Log " + i);
        await(() -> ProgramRunner.find(chatRow("Dave"), "Log 40") != null);
        tapChat("Dave");
        assertTrue(program.visibleTexts().contains("Good morning"));
        program.tap(program.front().findViewById(R.id.toolbar_left_imageview));
        assertFalse(program.front() instanceof ChatroomActivity);
        // Dave's messages were seen: once the read receipts are back, the row counts nothing unread
        await(() -> chatRow("Dave").findViewById(R.id.chats_list_unread_count).getVisibility() == View.GONE);
        // and the main screen's CHATS entry follows it
        ((DrawerLayout) program.front().findViewById(R.id.main_screen_drawer_layout)).openDrawer(Gravity.START, false);
        View chats = ProgramRunner.find(program.front().findViewById(R.id.drawer_items_layout), program.app.getString(R.string.content_chats));
        await(() -> chats.findViewById(R.id.drawer_item_bubble_textview).getVisibility() == View.GONE);
        // a silent message is on Dave's row but counted by no row, so the CHATS count stays the rows' sum, none
        daveSends("chat1", "{\"message\":\"Quiet note\",\"is_silent\":1}");
        await(() -> ProgramRunner.find(chatRow("Dave"), "Quiet note") != null);
        program.runFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, chatRow("Dave").findViewById(R.id.chats_list_unread_count).getVisibility());
        assertEquals(View.GONE, chats.findViewById(R.id.drawer_item_bubble_textview).getVisibility());
        // back in the room, it lists the newest 30 messages; scrolling up pages in the older ones above the place
        ((DrawerLayout) program.front().findViewById(R.id.main_screen_drawer_layout)).closeDrawer(Gravity.START, false);
        program.runUntilIdle();
        tapChat("Dave");
        ListView list = program.front().findViewById(R.id.chatroom_listview);
        int rows = list.getCount();
        for (int i = 0; i < 10 && list.getCount() == rows; i++) flingToOlder(list);
        // the page came in above the place: its newest row shows by Log 12, the top one before, Good morning not yet
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("Log 11") && !program.visibleTexts().contains("Good morning"));
        for (int i = 0; i < 10 && !program.visibleTexts().contains("Good morning"); i++) flingToOlder(list);
        assertTrue(program.visibleTexts().contains("Good morning"));
    }

    @Test
    public void aChatSwipedOpenIsMadeAFavorite() throws Exception {
        openChats();
        View row = chatRow("Dave");
        // a finger flings the row to the left: its front slides away from the actions behind it
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            row.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20 * i, actions[i], row.getWidth() * (0.9f - 0.35f * i), y, 0));
        }
        // the user taps the action at once, before the list's next refresh closes the open row
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        program.click(program.app.getString(R.string.contact_list_favorite));

        try (Cursor chat = program.app.getContentResolver().query(SoltenorContent.ChatList.CHAT_LIST_URI, null,
                SoltenorContent.ChatList.Columns.CHAT_ID.getName() + " = ?", new String[]{"chat1"}, null)) {
            assertTrue(chat.moveToFirst());
            assertEquals(1, chat.getInt(chat.getColumnIndexOrThrow(SoltenorContent.ChatList.Columns.IS_FAVORITE.getName())));
        }
    }

    @Test
    public void roomOpensAtTheFirstUnreadMessage() throws Exception {
        openChats();
        // eight messages read in the room before: Good morning and seven more
        for (int i = 1; i <= 7; i++) daveWrites("Read " + i);
        await(() -> ProgramRunner.find(chatRow("Dave"), "Read 7") != null);
        tapChat("Dave");
        program.tap(program.front().findViewById(R.id.toolbar_left_imageview));
        for (int i = 1; i <= 12; i++) daveWrites("Note " + i);
        await(() -> ProgramRunner.find(chatRow("Dave"), "Note 12") != null);
        // a finger's tap puts the device in touch mode (the runner's taps go round the window's input stage)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        tapChat("Dave");

        // the room opens on the first of Dave's unread messages, not on the oldest read ones nor on the newest
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("Note 1"));
        assertFalse(program.visibleTexts().contains("Note 12"));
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
        program.longPress(ProgramRunner.find(program.front().getWindow().getDecorView(), message));
        ListView menu = ((AlertDialog) program.dialog()).getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (entry.equals(String.valueOf(menu.getItemAtPosition(i)))) program.tap(menu.getChildAt(i - menu.getFirstVisiblePosition()));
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
        // pasted into the room's input from the app's own clip (the clipper's menu, the company allowing no outside copy)
        EditText input = program.front().findViewById(R.id.chatroom_input_edittext);
        input.onTextContextMenuItem(android.R.id.paste);
        assertEquals("Good morning", input.getText().toString());
    }

    @Test
    public void aWebAddressInAMessageOpensInTheBrowser() throws Exception {
        daveWrites("Menu: https://canteen.example/menu");
        openRoom();
        // the room's text view makes the address a link (SpanUtils through Linkify, commonutils' LinkSpan); a tap on it
        TextView message = (TextView) ProgramRunner.find(program.front().getWindow().getDecorView(), "Menu: https://canteen.example/menu");
        LinkSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), LinkSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(message);
        program.runUntilIdle();

        Intent browser = program.otherAppIntents.get(program.otherAppIntents.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://canteen.example/menu", browser.getDataString());
    }

    @Test
    public void deleteAMessageForMe() throws Exception {
        openRoom();
        messageMenu("Good morning", program.app.getString(R.string.chatroom_message_options_dialog_delete_msg));
        program.click(program.app.getString(R.string.ok));

        assertFalse(program.visibleTexts().contains("Good morning"));
        try (Cursor deleted = program.app.getContentResolver().query(SoltenorContent.Message.MESSAGE_URI, null,
                SoltenorContent.Message.Columns.CONTENT.getName() + " = ?", new String[]{"Good morning"}, null)) {
            assertFalse(deleted.moveToFirst());
        }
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

    @Test
    public void replyToAMessage() throws Exception {
        me.modules.add("message_reply");
        openRoom();
        messageMenu("Good morning", program.app.getString(R.string.chatroom_message_options_dialog_reply));
        send("Morning, Dave");

        String parentId = relayed("chat1", "Good morning").message_id;
        assertTrue(relayed("chat1", "Morning, Dave").body.contains("\"comment_parent_id\":\"" + parentId + "\""));
        // the sent reply shows the message it quotes above its own text
        View reply = ProgramRunner.find(program.front().getWindow().getDecorView(), "Morning, Dave");
        while (reply.findViewById(R.id.chatroom_msg_reply_item_content_layout) == null) reply = (View) reply.getParent();
        assertTrue(program.visibleTexts().toString(), ProgramRunner.find(reply.findViewById(R.id.chatroom_msg_reply_item_content_layout), "Good morning") != null);
    }

    @Test
    public void whisperToAGroupMember() throws Exception {
        Store.Account erin = program.server.store.addAccount("examplecorp", "erin", "pw", "Erin");
        MediaEndpoints.group(program.server, "ops", "Operations", 0, me, dave, erin);
        daveWrites("ops", "Briefing at nine");
        openRoom("Operations");
        // Dave's picture beside his message opens his card, and the card's whisper button starts a whisper to him
        View message = ProgramRunner.find(program.front().getWindow().getDecorView(), "Briefing at nine");
        while (message.findViewById(R.id.chatroom_msg_item_profile_imageview) == null) message = (View) message.getParent();
        program.tap(message.findViewById(R.id.chatroom_msg_item_profile_imageview));
        program.tap(program.dialog().findViewById(R.id.contact_card_whisper_btn));
        send("Only for you");

        assertEquals(dave.userId, relayed("ops", "Only for you").received_by);
    }

    @Test
    public void textWithACensoredWordIsNotSent() throws Exception {
        program.server.store.censors.add("darn");
        openRoom();
        // the main screen's login refresh brings the words; the filter reads them from the database in the background
        await(() -> CensorshipFilterUtil.containsCensorWord("darn"));
        send("Darn this rain");

        assertTrue(program.visibleTexts().contains(program.app.getString(R.string.censorship_dialog_title)));
        assertEquals(null, relayed("chat1", "Darn this rain"));
    }

    @Test
    public void theBrokerConnectionComesBackWithTheNetwork() throws Exception {
        openRoom();
        // the app's own connection reports (its broker client's recovery makes none)
        List<Boolean> connections = new java.util.concurrent.CopyOnWriteArrayList<>();
        SoltenorApp.getInstance().getEventBus().toObservable().ofType(StatePair.class).subscribe(state -> connections.add(state.enabled));
        // the network goes, and the broker's line with it: Dave's message waits in the broker
        program.network(false);
        program.server.broker.cutLines();
        daveWrites("Back online?");
        program.runFor(java.time.Duration.ofSeconds(5));
        assertFalse(program.visibleTexts().contains("Back online?"));
        assertFalse(connections.contains(true));

        program.network(true);
        await(() -> program.visibleTexts().contains("Back online?") && connections.contains(true));
    }

    @Test
    public void draftIsKeptForTheRoom() throws Exception {
        openRoom();
        ((EditText) program.front().findViewById(R.id.chatroom_input_edittext)).setText("Half a thought");
        // the user leaves the room with the back key; the system pauses the room as it goes (the runner doesn't)
        Activity room = program.front();
        room.onBackPressed();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(room);
        program.runUntilIdle();
        tapChat("Dave");

        assertEquals("Half a thought", ((EditText) program.front().findViewById(R.id.chatroom_input_edittext)).getText().toString());
    }

    @Test
    public void forwardAMessageToAContact() throws Exception {
        Store.Account erin = program.server.store.addAccount("examplecorp", "erin", "pw", "Erin");
        program.server.store.addUserGroup("examplecorp", SharedManagerProvider.getSharedManager().getContactRootGroupId(),
                "Example Corp", null, me, dave, erin);
        openRoom();
        messageMenu("Good morning", program.app.getString(R.string.chatroom_message_options_dialog_forward));
        program.tap(program.front().findViewById(R.id.chatroom_forward_panel_confirm_btn));
        // the picker: Erin chosen, then the toolbar's send
        pick("Erin");
        // the user herself, a member of the group, is not in the list to forward to
        ListView list = program.front().findViewById(R.id.usergroup_contacts_listview);
        for (int i = 0; i < list.getCount(); i++) assertFalse("Carol forwards to herself", list.getItemAtPosition(i)
                instanceof UserGroupContactsAdapter.ContactRow && me.userId.equals(((UserGroupContactsAdapter.ContactRow) list.getItemAtPosition(i)).userId));
        program.tap(program.front().findViewById(R.id.toolbar_right_textview));
        program.click(program.app.getString(R.string.ok));

        // the chat with Erin is made on the way and the message relayed there
        Set<String> meAndErin = Set.of(me.userId, erin.userId);
        await(() -> program.server.store.chats.entrySet().stream().anyMatch(chat -> chat.getValue().equals(meAndErin)
                && relayed(chat.getKey(), "Good morning") != null));
    }
}
