package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import com.galvinia.soltenor.activity.CameraCaptureActivity;
import com.galvinia.soltenor.activity.ContactImageViewerActivity;
import com.galvinia.soltenor.activity.EditProfileActivity;
import com.galvinia.soltenor.hook.ProfileHook;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvinia.soltenor.activity.AaCommJargonBusterActivity;
import com.galvinia.soltenor.activity.AaCommPhoneBookActivity;
import com.galvinia.soltenor.activity.AaCommStartUpActivity;
import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.activity.UserGroupContactsActivity;
import com.galvinia.soltenor.api.model.AaCommJargonResponse;
import com.galvinia.soltenor.api.model.AaCommPhoneBookResponse;
import com.galvinia.soltenor.fragment.ContactCardDialogFragment;
import com.galvinia.soltenor.hook.ContactCardHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.MediaEndpoints;
import standin.Store;

/**
 * The contacts jobs: the organisation tree and its contacts from the messenger's CONTACTS tab, a contact's card and
 * what it starts, a contact's avatar, the user's own profile, avatar and QR code and its edit, the own avatar changed,
 * chats found by a contact's name across Chinese scripts, the community app's phone book and jargon buster.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {

    private final ProgramRunner program = new ProgramRunner();
    // a broker user of this run alone: other runs may use the same broker at the same time
    private final String fay = "fay" + System.nanoTime();
    private final Store.Account me = program.server.store.addAccount("examplecorp", fay, "pw", "Fay");
    private final Store.Account gus = program.server.store.addAccount("examplecorp", "gus", "pw", "Gus");

    public ContactsJobsTest() throws Exception {
        me.email = "fay@example.com";
        me.mobile = "61234567";
        gus.email = "gus@example.com";
        gus.mobile = "69876543";
        gus.title = "Duty manager";
        // the company's tree: its root (everyone's group), an Operations group with Gus in it
        String root = SharedManagerProvider.getSharedManager().getContactRootGroupId();
        program.server.store.addUserGroup("examplecorp", root, "Example Corp", null, me, gus);
        program.server.store.addUserGroup("examplecorp", "ops", "Operations", root, gus);
        // logged in as the login screens leave it: the server's user id and session token, its broker login
        String token = program.server.store.newSession(me, "dev").token;
        program.server.broker.issue(fay, token);
        SessionManager.getInstance().saveLoginCredentials(me.userId, fay, "pw");
        SessionManager.getInstance().setSessionToken(token, me.userId);
        SessionManager.getInstance().setActiveAccountId(me.userId);
        SessionManager.getInstance().setLoginState(true);
        SoltenorApp.getInstance().getAppPref().put("LAST_APP_VERSION_CODE", "2620007");
    }

    @After
    public void stop() {
        program.stop();
    }

    private String text(int id) {
        return program.app.getString(id);
    }

    /** Runs the program on until the condition holds (the roster comes through the job queue and the broker). */
    private void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            Thread.sleep(250);
            program.runUntilIdle();
        }
        assertTrue(program.visibleTexts().toString(), condition.getAsBoolean());
    }

    /** The program started to its welcome screen (the broker session open), then the messenger's main screen, this drawer entry chosen. */
    private void openPage(int entry) throws Exception {
        program.launch();
        for (int i = 0; i < 10 && !(program.front() instanceof AaCommStartUpActivity); i++) program.runUntilIdle();
        program.start(new Intent(program.app, MainScreenActivity.class)).runUntilIdle();
        program.click(text(R.string.ok));
        DrawerLayout drawer = program.front().findViewById(R.id.main_screen_drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        program.runUntilIdle();
        program.click(text(entry));
    }

    /** Taps the row of the front screen's contact list that shows this text. */
    private void tapRow(String text) throws Exception {
        await(() -> program.visibleTexts().contains(text));
        ListView list = program.front().findViewById(R.id.usergroup_contacts_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (ProgramRunner.find(row, text) != null) {
                program.tap(row);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** A company's contact card that offers chat, dial and email (the default one leaves email out). */
    public static class MailingContactCardHook extends ContactCardHook {
        @Override
        public int getFlags() {
            return 2 | 8 | 16;
        }
    }

    /** Gus's card opened from the CONTACTS tab, this button of it tapped. */
    private void cardAction(int button) throws Exception {
        tapRow("Gus");
        await(() -> program.visibleTexts().contains("Duty manager"));
        program.tap(program.dialog().findViewById(button));
    }

    @Test
    public void contactsTabBrowsesTheTreeToAContactsCard() throws Exception {
        openPage(R.string.content_contacts);
        // the page's menu button opens the drawer
        program.tap(program.front().findViewById(R.id.toolbar_left_imageview));
        DrawerLayout drawer = program.front().findViewById(R.id.main_screen_drawer_layout);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        drawer.closeDrawer(Gravity.START, false);
        program.runUntilIdle();
        tapRow("Operations");
        assertTrue(program.front() instanceof UserGroupContactsActivity);
        tapRow("Gus");
        ContactCardDialogFragment card = (ContactCardDialogFragment) ((UserGroupContactsActivity) program.front())
                .getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ContactCardDialogFragment).findFirst().orElse(null);
        assertTrue(card != null);
        assertTrue(program.visibleTexts().contains("Duty manager"));
    }

    /** A picture the server keeps (a user's avatar), one colour all over. */
    private String picture(int colour) {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        return program.server.store.addFile("avatar.png", "image/png", png.toByteArray(), null).id;
    }

    /** The picture an image view shows (as 32-bit colours), once it shows one of this colour in its middle. */
    private Bitmap shown(ImageView view, int colour) throws Exception {
        await(() -> view.getDrawable() instanceof BitmapDrawable && colour(view) == colour);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static int colour(ImageView view) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /** This account writes to the chat from its own device: the server relays it through the broker. */
    private void writes(Store.Account from, String chatId, String text) throws Exception {
        String body = "access_token=" + program.server.store.newSession(from, "dev2").token + "&routing_key=" + chatId + "&type=2&body="
                + URLEncoder.encode("{\"message\":\"" + text + "\"}", StandardCharsets.UTF_8);
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(program.server.url() + "/send"))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @Test
    public void groupMembersCardWhispersToHim() throws Exception {
        // Fay, Ivo and Pia in the company's tree (a department under its root, a team in that); a group chat of the three, where Ivo wrote
        Store.Account ivo = program.server.store.addAccount("examplecorp", "ivo", "pw", "Ivo");
        Store.Account pia = program.server.store.addAccount("examplecorp", "pia", "pw", "Pia");
        String root = SharedManagerProvider.getSharedManager().getContactRootGroupId();
        program.server.store.addUserGroup("examplecorp", root, "Example Corp", null, me, ivo, pia);
        program.server.store.addUserGroup("examplecorp", "terminal-ops", "terminal-ops", root, ivo, pia);
        program.server.store.addUserGroup("examplecorp", "berth", "Berth team", "terminal-ops", ivo);
        MediaEndpoints.group(program.server, "team", "Team", 0, me, ivo, pia);
        writes(ivo, "team", "Bay 9 cleared");
        // the group's card from the CONTACTS tab opens its room
        openPage(R.string.content_contacts);
        tapRow("Team");
        program.tap(program.dialog().findViewById(R.id.contact_card_chat_btn));
        assertTrue(String.valueOf(program.front()), program.front() instanceof ChatroomActivity);
        await(() -> program.visibleTexts().contains("Bay 9 cleared"));

        // the room's picture, Ivo's by his message, opens his card, whose whisper button starts a whisper to him alone
        program.tap(program.front().findViewById(R.id.chatroom_msg_item_profile_imageview));
        await(() -> program.dialog() != null && program.dialog().findViewById(R.id.contact_card_whisper_btn).isShown());
        program.tap(program.dialog().findViewById(R.id.contact_card_whisper_btn));
        assertTrue(program.front().findViewById(R.id.chatroom_whisper_panel).isShown());
        ((EditText) program.front().findViewById(R.id.chatroom_input_edittext)).setText("Can you cover gate 5?");
        program.tap(program.front().findViewById(R.id.chatroom_send_btn));
        await(() -> program.server.store.chatMessages.getOrDefault("team", List.of()).stream()
                .anyMatch(item -> item.body.contains("Can you cover gate 5?") && ivo.userId.equals(item.received_by)));
    }

    @Test
    public void contactsAvatarOpensFullScreen() throws Exception {
        gus.pic = picture(Color.BLUE);
        openPage(R.string.content_contacts);
        cardAction(R.id.contact_card_avatar_imageview);
        assertTrue(String.valueOf(program.front()), program.front() instanceof ContactImageViewerActivity);
        assertEquals(40, shown(program.front().findViewById(R.id.image_viewer_imageview), Color.BLUE).getWidth());
    }

    /** A company's profile page that shows the user's QR code (its staff code). */
    public static class QrCodeProfileHook extends ProfileHook {
        @Override
        public boolean isSearchEnabled() {
            return true;
        }

        @Override
        public String getProfileSubtitle(String email, String uid, String staffId, String departmentCode) {
            return "staff:" + email;
        }
    }

    @Test
    public void ownProfileShowsTheAccountItsAvatarAndQrCode() throws Exception {
        me.pic = picture(Color.GREEN);
        HookRegistry.registerHook("PROFILE", QrCodeProfileHook.class);
        try {
            openPage(R.string.content_profile);
            await(() -> program.visibleTexts().containsAll(List.of("Fay", "fay@example.com", "61234567")));
            // the account's picture, loaded in place of the placeholder
            ImageView avatar = program.front().findViewById(R.id.profile_qr_code_avatar_imageview);
            await(() -> avatar.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
            Bitmap code = ((BitmapDrawable) ((ImageView) program.front().findViewById(R.id.profile_qr_code_imageview)).getDrawable()).getBitmap();
            int[] pixels = new int[code.getWidth() * code.getHeight()];
            code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
            // white on black, as the default colours give it
            assertEquals("staff:fay@example.com", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels).invert()))).getText());
        } finally {
            HookRegistry.registerHook("PROFILE", ProfileHook.class);
        }
    }

    @Test
    public void ownAvatarIsChangedToAPhotoFromTheCamera() throws Exception {
        // the camera app's photo (at the app's largest image size: the host's graphics don't draw a scaled bitmap)
        Bitmap photo = Bitmap.createBitmap(1800, 1350, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        program.cameraTakes(jpeg.toByteArray());
        shadowOf(program.app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        openPage(R.string.content_profile);
        await(() -> program.front().findViewById(R.id.profile_take_avatar_btn).isShown());
        program.tap(program.front().findViewById(R.id.profile_take_avatar_btn));
        program.click(text(R.string.image_source_sheet_camera));
        assertTrue(String.valueOf(program.front()), program.front() instanceof CameraCaptureActivity);
        program.tap(program.front().findViewById(R.id.toolbar_right_textview));
        // the photo is uploaded and declared as the user's picture; the page shows it
        await(() -> me.pic != null && program.server.store.files.containsKey(me.pic));
        assertEquals("image/jpeg", program.server.store.files.get(me.pic).contentType);
        ImageView avatar = program.front().findViewById(R.id.profile_avatar_imageview);
        await(() -> avatar.getDrawable() instanceof BitmapDrawable && Color.red(colour(avatar)) > 200 && Color.green(colour(avatar)) < 60);
    }

    @Test
    public void chatsAreFoundByTheirContactsNameWrittenInTheOtherScript() throws Exception {
        Store.Account chan = program.server.store.addAccount("examplecorp", "chan", "pw", "陳國強");
        program.server.store.chats.put("chat1", java.util.Set.of(me.userId, chan.userId));
        program.server.store.chats.put("chat2", java.util.Set.of(me.userId, gus.userId));
        writes(chan, "chat1", "Gate 12 is open");
        writes(gus, "chat2", "Lunch at one?");
        openPage(R.string.content_chats);
        await(() -> program.visibleTexts().containsAll(List.of("陳國強", "Gus")));
        // typed in simplified characters, the traditional name is found and the other chat left out
        ((EditText) program.front().findViewById(R.id.search_bar_edittext)).setText("陈国强");
        await(() -> program.visibleTexts().contains("陳國強") && !program.visibleTexts().contains("Gus"));
    }

    @Test
    public void editedPublicMessageIsDeclaredAndShown() throws Exception {
        openPage(R.string.content_profile);
        await(() -> program.visibleTexts().contains("Fay"));
        program.tap(program.front().findViewById(R.id.toolbar_right_imageview));
        assertTrue(String.valueOf(program.front()), program.front() instanceof EditProfileActivity);
        await(() -> program.visibleTexts().contains("61234567"));
        ((EditText) program.front().findViewById(R.id.edit_profile_item_public_msg_edittext)).setText("On leave until Monday");
        program.tap(program.front().findViewById(R.id.toolbar_right_imageview));
        await(() -> "On leave until Monday".equals(me.publicMessage));
        // the server's answer updates the user's entry: back on the profile page it shows
        program.tap(program.front().findViewById(R.id.toolbar_left_imageview));
        await(() -> program.visibleTexts().contains("On leave until Monday"));
    }

    @Test
    public void contactCardCallsMailsAndChats() throws Exception {
        me.modules.add("contact_dial");
        HookRegistry.registerHook("CONTACT_CARD", MailingContactCardHook.class);
        try {
            openPage(R.string.content_contacts);
            cardAction(R.id.contact_card_dial_btn);
            program.click(text(R.string.phone_dial_dialog_call));
            cardAction(R.id.contact_card_email_btn);
            cardAction(R.id.contact_card_chat_btn);
        } finally {
            HookRegistry.registerHook("CONTACT_CARD", ContactCardHook.class);
        }
        // the dialer has Gus's number, a mail app his address, and the chat with him opened
        assertEquals(Intent.ACTION_DIAL, program.otherAppIntents.get(0).getAction());
        assertEquals("tel:69876543", program.otherAppIntents.get(0).getDataString());
        assertEquals(Intent.ACTION_SENDTO, program.otherAppIntents.get(1).getAction());
        assertEquals("gus@example.com", program.otherAppIntents.get(1).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(String.valueOf(program.front()), program.front() instanceof ChatroomActivity);
        assertEquals(gus.userId, program.front().getIntent().getStringExtra("EXTRA_CONTACT_ID"));
        // the chat not made yet is declared on the server
        await(() -> program.server.store.chats.containsValue(java.util.Set.of(me.userId, gus.userId)));
    }

    @Test
    public void contactCardWithoutTheDialModuleOffersNoCall() throws Exception {
        // the company's card offers dialing, but the user has no dial module: Gus's number is neither shown nor callable
        HookRegistry.registerHook("CONTACT_CARD", MailingContactCardHook.class);
        try {
            openPage(R.string.content_contacts);
            tapRow("Gus");
            await(() -> program.visibleTexts().contains("Duty manager"));
        } finally {
            HookRegistry.registerHook("CONTACT_CARD", ContactCardHook.class);
        }
        assertFalse(program.visibleTexts().contains("69876543"));
        assertEquals(View.GONE, program.dialog().findViewById(R.id.contact_card_dial_btn).getVisibility());
    }

    @Test
    public void phoneBookListsTheNumbersAndDialsOne() throws Exception {
        AaCommPhoneBookResponse police = new AaCommPhoneBookResponse();
        police.item_id = "pb1";
        police.name = "Airport Police";
        police.phone_no = "21818888";
        AaCommPhoneBookResponse lost = new AaCommPhoneBookResponse();
        lost.item_id = "pb2";
        lost.name = "Lost and Found";
        lost.phone_no = "21817777";
        program.server.store.phoneBook.addAll(List.of(police, lost));
        MainScreensJobsTest.startSignedIn(program, true, true);
        program.click(text(R.string.aa_comm_main_tab_more_title));
        program.click(text(R.string.aa_comm_more_phone_book));
        assertTrue(program.front() instanceof AaCommPhoneBookActivity);
        await(() -> program.visibleTexts().containsAll(List.of("Airport Police", "21818888", "Lost and Found")));

        program.click("Lost and Found");
        assertEquals("tel:21817777", program.otherAppIntents.get(0).getDataString());
    }

    @Test
    public void phoneBookLetterJumpsToItsSectionAgainAfterTheListIsScrolled() throws Exception {
        // sections A and B of 15 numbers each, then L of 20: L starts at row 30
        for (String letter : List.of("A", "B", "L")) {
            for (int i = 1; i <= (letter.equals("L") ? 20 : 15); i++) {
                AaCommPhoneBookResponse entry = new AaCommPhoneBookResponse();
                entry.item_id = "pb-" + letter + i;
                entry.name = letter + " desk " + (char) ('a' + i);
                entry.phone_no = "2181" + (1000 + i);
                program.server.store.phoneBook.add(entry);
            }
        }
        MainScreensJobsTest.startSignedIn(program, true, true);
        program.click(text(R.string.aa_comm_main_tab_more_title));
        program.click(text(R.string.aa_comm_more_phone_book));
        RecyclerView list = program.front().findViewById(R.id.aa_comm_phone_book_recyclerview);
        await(() -> list.getAdapter().getItemCount() == 50);
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        android.view.ViewGroup strip = program.front().findViewById(R.id.aa_comm_phone_book_fast_scroll_view);
        View letterL = strip.getChildAt(2);
        assertEquals("L", ((android.widget.TextView) letterL).getText().toString());

        program.tap(letterL);
        assertEquals(30, rows.findFirstVisibleItemPosition());
        // a finger drags the list back up towards B, then taps L again in a new touch
        int[] at = new int[2];
        list.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 4 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            list.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100 * i, action,
                    at[0] + list.getWidth() / 3f, at[1] + list.getHeight() * (0.2f + 0.1f * i), 0));
        }
        program.runUntilIdle();
        assertTrue(String.valueOf(rows.findFirstVisibleItemPosition()), rows.findFirstVisibleItemPosition() < 30);

        program.tap(letterL);
        assertEquals(30, rows.findFirstVisibleItemPosition());
    }

    @Test
    public void jargonBusterListsTheTermsWithTheirMeaning() throws Exception {
        AaCommJargonResponse term = new AaCommJargonResponse();
        term.item_id = "j1";
        term.name = "ETA";
        term.description = "Estimated time of arrival";
        program.server.store.jargons.add(term);
        MainScreensJobsTest.startSignedIn(program, true, true);
        program.click(text(R.string.aa_comm_main_tab_more_title));
        program.click(text(R.string.aa_comm_more_jargon));
        assertTrue(program.front() instanceof AaCommJargonBusterActivity);
        await(() -> program.visibleTexts().containsAll(List.of("ETA", "Estimated time of arrival")));
    }
}
