/*
 * Robolectric tests of the news features on the messenger's main screen for a logged-in user:
 * unread counts, opening posts from a card, a notification or an important pop-up, likes and
 * picked reactions, comments and their deletion, a picture viewer with watermark and save, and
 * publishing with a camera photo. Construction seeds every test: a run-unique user and an editor
 * in the server store, a news channel whose only member is the user, the user's login and modules,
 * and a GetModuleJob queued in the background. Posts are made on the server with
 * NewsEndpoints.post and reach the app through the broker, so each step runs the program until
 * idle before it checks the screen. awaitShown repeats that for answers that take several rounds.
 * The static helpers take the ProgramRunner as an argument and so need no test instance.
 */
package com.galvinia.soltenor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.rabbitcommunicationscore.model.AmqpNewsItem;
import com.galvinia.soltenor.activity.AaCommStartUpActivity;
import com.galvinia.soltenor.activity.ImportantNewsPopUpDialogActivity;
import com.galvinia.soltenor.activity.CameraCaptureActivity;
import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.activity.NewsDetailActivity;
import com.galvinia.soltenor.activity.NewsImageViewerActivity;
import com.galvinia.soltenor.activity.NewsPublishActivity;
import com.galvinia.soltenor.activity.SecureBaseActivity;
import com.galvinia.soltenor.api.model.WatermarkResponse;
import com.galvinia.soltenor.job.GetModuleJob;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.NewsEndpoints;
import standin.Store;

/** The news jobs, from the messenger's main screen of a logged-in user; news comes through the broker. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    /**
     * JUnit 4 makes a new instance for each test, so each test has its own runner, server and
     * accounts.
     */
    final ProgramRunner program = new ProgramRunner();
    // a broker user of this run alone: other runs may use the same broker at the same time
    private final String carol = "carol" + System.nanoTime();
    /**
     * Field initializers run in textual order, so the runner and its store exist before these
     * accounts are added.
     */
    final Store.Account me = program.server.store.addAccount("examplecorp", carol, "pw", "Carol");
    /**
     * The editor writes the posts in most tests and is not a member of the channel.
     */
    final Store.Account editor = program.server.store.addAccount("examplecorp", "editor", "pw", "Editor");
    /**
     * One id serves as the key of the news channel and of the chat that holds its messages.
     */
    final String channel = "news.company.examplecorp";

    public NewsJobsTest() throws Exception {
        // The constructor body runs after the field initializers, so both accounts are already in
        // the store.
        loggedIn(program, me);
        program.server.store.newsChannels.put(channel, "Company news");
        program.server.store.chats.put(channel, Set.of(me.userId));
        // the login's step that keeps the account's modules (comments and reactions on news among them)
        me.modules.addAll(List.of("message_comment", "message_emoji"));
        // Queued only after the modules are in the store; it runs in the background once the
        // program runs, not here.
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetModuleJob(null));
    }

    /** A messenger user logged in as the login screens leave it: the server's session, with its broker login. */
    static void loggedIn(ProgramRunner program, Store.Account me) throws Exception {
        // Beyond the steps of the start-up test, this also sets the active account and the login
        // state, so the app starts as a logged-in user.
        String token = program.server.store.newSession(me, "dev").token;
        program.server.broker.issue(me.userName, token);
        SessionManager.getInstance().saveLoginCredentials(me.userId, me.userName, "pw");
        SessionManager.getInstance().setSessionToken(token, me.userId);
        SessionManager.getInstance().setActiveAccountId(me.userId);
        SessionManager.getInstance().setLoginState(true);
        // Stores the same last-version value as the start-up tests, which does not lead into the
        // upgrade wipe.
        SoltenorApp.getInstance().getAppPref().put("LAST_APP_VERSION_CODE", "2620007");
    }

    @After
    public void stop() {
        program.stop();
    }

    void openMainScreen() throws Exception {
        openMainScreen(program);
    }

    /** The program started, its main screen open (the no-Play-services notice seen) and its drawer open. */
    static void openMainScreen(ProgramRunner program) throws Exception {
        program.launch();
        // Up to 10 idle rounds, stopping early once the welcome screen is in front; nothing fails
        // here if it never appears.
        for (int i = 0; i < 10 && !(program.front() instanceof AaCommStartUpActivity); i++) program.runUntilIdle();
        // The main screen is started directly with an explicit intent, not reached through the
        // start-up screens.
        program.start(new Intent(program.app, MainScreenActivity.class)).runUntilIdle();
        // Dismisses the notice that the main screen shows first.
        program.click(program.app.getString(R.string.ok));
        ((DrawerLayout) program.front().findViewById(R.id.main_screen_drawer_layout)).openDrawer(Gravity.START, false);
        // The drawer opens without animation, so one idle round settles it.
        program.runUntilIdle();
    }

    /** A tap on the open drawer's entry: the drawer covers the toolbar, whose title bears the same word while its page shows. */
    static void pick(ProgramRunner program, int entry) throws Exception {
        // The search is limited to the drawer's item list; searching the whole window could find
        // the toolbar title instead.
        program.tap(ProgramRunner.find(program.front().findViewById(R.id.drawer_items_layout), program.app.getString(entry)));
    }

    /** The chats chosen in the drawer over the main screen's first page, the news (which reads the news it shows), and the drawer opened again. */
    private void awayFromTheNews() throws Exception {
        program.click(program.app.getString(R.string.content_chats));
        ((DrawerLayout) program.front().findViewById(R.id.main_screen_drawer_layout)).openDrawer(Gravity.START, false);
        // Reopening the drawer leaves the news tab unread-counting while the chats page shows.
        program.runUntilIdle();
    }

    @Test
    public void newsPostedInAChannelShowsUnreadOnTheNewsTab() throws Exception {
        openMainScreen();
        awayFromTheNews();
        NewsEndpoints.post(program.server, channel, editor.userId, "Canteen opens at noon");
        program.runUntilIdle();
        // With one post since leaving the news, the tab's unread count reads "1".
        assertTrue(program.visibleTexts().contains("1"));

        program.click(program.app.getString(R.string.content_news));
        // Opening the tab shows the post itself.
        assertTrue(program.visibleTexts().contains("Canteen opens at noon"));
    }

    /** Runs the program until the text shows (the server's answer comes through the broker), failing after a few rounds. */
    void awaitShown(String text) throws Exception {
        // At most 10 idle rounds, stopping as soon as the text shows; on failure, the message
        // lists what is visible.
        for (int i = 0; i < 10 && !program.visibleTexts().contains(text); i++) program.runUntilIdle();
        assertTrue(text + " not in " + program.visibleTexts(), program.visibleTexts().contains(text));
    }

    /** A user's tap on the shown text: the innermost clickable view that holds it takes it. */
    void tap(String text) throws Exception {
        tap(program, text);
    }

    static void tap(ProgramRunner program, String text) throws Exception {
        // Searches the whole window of the front activity; if no view holds the text, the error
        // lists the visible texts.
        View view = ProgramRunner.find(program.front().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("nothing shows " + text + ": " + program.visibleTexts());
        while (!view.isClickable()) view = (View) view.getParent();
        // Walks up from the view that holds the text to its first clickable ancestor and taps
        // that.
        program.tap(view);
    }

    /** The news tab open with a post of the editor's, and the post opened from its card. */
    private void openPost(String content) throws Exception {
        openMainScreen();
        NewsEndpoints.post(program.server, channel, editor.userId, content);
        // Lets the broker deliver the post before the news tab is picked, so its card is there to
        // tap.
        program.runUntilIdle();
        pick(program, R.string.content_news);
        tap(content);
    }

    @Test
    public void aPostOpensFromItsCard() throws Exception {
        openPost("Canteen opens at noon");
        assertTrue(program.front() instanceof NewsDetailActivity);
        assertTrue(program.visibleTexts().contains("Canteen opens at noon"));
    }

    @Test
    public void newsOpensFromItsNotification() throws Exception {
        openMainScreen();
        // The post's message id goes into the push payload as its target.
        String id = NewsEndpoints.post(program.server, channel, editor.userId, "Canteen opens at noon").message_id;
        program.runUntilIdle();
        // Sends the app to the background, so the push arrives as a notification rather than on
        // screen.
        program.pressHome();
        // the server's push for the post reaches the app in the background: a notification, tapped
        program.pushArrives(Map.of("default", "Company news: Canteen opens at noon",
                "custom", "{\"redirect_type\":2,\"target_id\":\"" + id + "\"}"));
        NotificationManager notifications = (NotificationManager) program.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification posted, expected to be the one this push produced.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Company news: Canteen opens at noon", shadowOf(notification).getContentText());
        // Sending the content intent does what a tap on the notification does.
        notification.contentIntent.send();
        program.runUntilIdle();

        assertTrue(program.front() instanceof NewsDetailActivity);
        assertTrue(program.visibleTexts().contains("Canteen opens at noon"));
    }

    @Test
    public void importantNewsPopsUpAndOpens() throws Exception {
        openMainScreen();
        awayFromTheNews();
        AmqpNewsItem news = new AmqpNewsItem();
        news.content = "Typhoon signal 8: offices close at 3 pm";
        // The important flag and dialog message make the pop-up appear over the main screen with
        // no user action.
        news.is_important = true;
        news.important_dialog_message = "Important: typhoon signal 8";
        NewsEndpoints.post(program.server, channel, editor.userId, news);
        program.runUntilIdle();
        assertTrue(program.front() instanceof ImportantNewsPopUpDialogActivity);
        assertTrue(program.visibleTexts().contains("Important: typhoon signal 8"));

        program.click(program.app.getString(R.string.news_important_open));
        assertTrue(program.front() instanceof NewsDetailActivity);
        assertTrue(program.visibleTexts().contains("Typhoon signal 8: offices close at 3 pm"));
    }

    @Test
    public void aLikedPostCountsTheLike() throws Exception {
        openPost("Canteen opens at noon");
        String like = program.app.getString(R.string.comment_like);
        // The button's label is the like text plus its count; "0" becomes "1" once the server's
        // answer comes back through the broker.
        program.click(like + " 0");
        awaitShown(like + " 1");
        // The post is the channel's only message, so it is at index 0; its count under the like's
        // emoji key must be 1.
        assertEquals(Integer.valueOf(1), program.server.store.chatMessages.get(channel).get(0).emoji_counts.get("\uD83D\uDC4D"));
    }

    @Test
    public void aSecondTapOnLikeTakesTheLikeBack() throws Exception {
        openPost("Canteen opens at noon");
        String like = program.app.getString(R.string.comment_like);
        program.click(like + " 0");
        awaitShown(like + " 1");
        program.click(like + " 1");
        awaitShown(like + " 0");
        // Taking the like back removes the entry altogether rather than leaving a zero count.
        assertTrue(program.server.store.chatMessages.get(channel).get(0).emoji_counts.isEmpty());
    }

    @Test
    public void aReactionPickedFromTheKimojiPickerShowsOnThePost() throws Exception {
        openPost("Canteen opens at noon");
        // "+" opens the reaction picker dialog.
        program.click("+");
        GridView people = pickerPage(1);
        program.tap(people.getChildAt(1));
        // The picked reaction shows on the post with a count of 1.
        awaitShown("\u2764 1");
    }

    @Test
    public void thePickerOpensOnTheRecentReactionsUnderTheirTitle() throws Exception {
        openPost("Canteen opens at noon");
        program.click("+");
        program.tap(pickerPage(1).getChildAt(1));
        awaitShown("\u2764 1");
        // After one reaction has been picked, the picker reopens on its recent page.
        program.click("+");
        TextView title = program.dialog().findViewById(com.soltenor.kimoji.ResourceIds.id.kimoji_selection_dialog_cate_title_textview);
        assertEquals("Recent", title.getText().toString());
    }

    private GridView pickerPage(int page) throws Exception {
        androidx.viewpager.widget.ViewPager pager = program.dialog().findViewById(com.soltenor.kimoji.ResourceIds.id.kimoji_selection_dialog_viewpager);
        // Switches the page without a smooth scroll; the idle round lets the pages lay out.
        pager.setCurrentItem(page, false);
        program.runUntilIdle();
        GridView grid = null;
        // ViewPager keeps neighbouring pages as children too, so the grid taken is the one that is
        // shown; the result stays null if none is.
        for (int i = 0; i < pager.getChildCount() && grid == null; i++) {
            View child = pager.getChildAt(i).findViewById(com.soltenor.kimoji.ResourceIds.id.kimoji_listing_gridview);
            if (child != null && child.isShown()) grid = (GridView) child;
        }
        return grid;
    }

    @Test
    public void aCommentOnAPostShowsUnderIt() throws Exception {
        openPost("Canteen opens at noon");
        android.widget.EditText input = program.front().findViewById(R.id.chat_input_edittext);
        input.setText("See you there");
        // Sends the typed text as a comment on the open post.
        program.tap(program.front().findViewById(R.id.chat_send_btn));
        awaitShown("See you there");
        // the server keeps it under the post, whose comment count went up
        List<AmqpMsgResponseItem> kept = program.server.store.chatMessages.get(channel);
        // The post is at index 0 and the comment at index 1, with the post's id as its parent id.
        assertEquals(kept.get(0).message_id, kept.get(1).comment_parent_id);
        // The comment label's count rises to 1.
        awaitShown(program.app.getString(R.string.news_comment) + " 1");

        // the comment's menu (a long press on it), Delete: the server takes it back and the count goes down again
        View comment = ProgramRunner.find(program.front().getWindow().getDecorView(), "See you there");
        while (!comment.isLongClickable()) comment = (View) comment.getParent();
        // A long press on the comment's first long-clickable ancestor opens its menu.
        program.longPress(comment);
        program.click(program.app.getString(R.string.news_comment_sheet_delete));
        // The deletion notice must be dismissed with OK before the count shows again.
        awaitShown(program.app.getString(R.string.news_detail_comment_deleted));
        program.click(program.app.getString(R.string.ok));
        awaitShown(program.app.getString(R.string.news_comment) + " 0");
        assertFalse(program.visibleTexts().contains("See you there"));
        // The list read earlier is the store's own list, so its size of 1 shows the server removed
        // the comment.
        assertEquals(1, kept.size());
    }

    @Test
    public void aPostsPictureOpensInTheViewerAndIsSaved() throws Exception {
        // Both modules are needed: one for the save button, one for the watermark.
        me.modules.add("attachment_save");
        // a company that lays its watermark over its screens
        me.modules.add("watermark_app");
        program.server.store.watermark = new WatermarkResponse();
        program.server.store.watermark.mode = 1;
        // A 40 by 30 blue PNG kept on the server as the editor's file; its id is attached to the
        // post.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        String image = program.server.store.addFile("canteen.png", "image/png", png.toByteArray(), editor.userId).id;
        openMainScreen();
        NewsEndpoints.post(program.server, channel, editor.userId, "New canteen menu", image);
        program.runUntilIdle();
        pick(program, R.string.content_news);
        tap("New canteen menu");

        // Tapping the attachment area opens the viewer; "1 / 1" is its position among one picture.
        program.tap(program.front().findViewById(R.id.news_detail_attach_img_layout));
        assertTrue(program.front() instanceof NewsImageViewerActivity);
        assertTrue(program.visibleTexts().contains("1 / 1"));
        // Polls up to 20 times at 500 ms, 10 s of program time in all, for the watermark bitmap to
        // be built.
        for (int i = 0; i < 20 && !((SecureBaseActivity) program.front()).hasWatermarkBitmap(); i++) program.runFor(Duration.ofMillis(500));
        assertTrue(((SecureBaseActivity) program.front()).hasWatermarkBitmap());

        // the system grants the storage permission the save asks for
        shadowOf(program.app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The save reports the path in a toast; the path is taken from its first '/', and the file
        // must hold the PNG's exact bytes.
        program.tap(program.front().findViewById(R.id.toolbar_right_imageview));
        String saved = ShadowToast.getTextOfLatestToast();
        File file = new File(saved.substring(saved.indexOf('/')));
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void newsWithAPhotoPublishedFromTheNewsTabReachesItsChannel() throws Exception {
        program.server.store.newsEditors.put(channel, Set.of(me.userId));
        // Being one of the channel's editors and holding the news_app module lets the user
        // publish.
        me.modules.add("news_app");
        // the device's camera app takes a photo when asked; the user allows the camera and the storage
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The camera app will return these JPEG bytes when the publish screen asks for a photo.
        program.cameraTakes(jpeg.toByteArray());
        shadowOf(program.app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        openMainScreen();
        pick(program, R.string.content_news);
        program.runUntilIdle();
        program.tap(program.front().findViewById(R.id.toolbar_right_imageview));
        assertTrue(program.front() instanceof NewsPublishActivity);
        // The publish screen shows the channel's name once it has loaded the channels the user may
        // publish to.
        awaitShown("Company news");

        ((EditText) program.front().findViewById(R.id.news_publish_title_edittext)).setText("Lunch talk at 1 pm");
        ((EditText) program.front().findViewById(R.id.news_publish_content_edittext)).setText("In the canteen, all welcome.");
        program.tap(program.front().findViewById(R.id.news_publish_photo_add_btn));
        program.click(program.app.getString(R.string.image_source_sheet_camera));
        assertTrue(program.front() instanceof CameraCaptureActivity);
        // The capture screen's confirm returns to the publish screen with the photo.
        program.tap(program.front().findViewById(R.id.toolbar_right_textview));
        assertTrue(program.front() instanceof NewsPublishActivity);
        // Two children in the photo grid once the photo is in.
        assertEquals(2, ((android.view.ViewGroup) program.front().findViewById(R.id.news_publish_photo_gridlayout)).getChildCount());
        program.tap(program.front().findViewById(R.id.toolbar_right_imageview));
        // Publishing shows a confirmation that the OK below dismisses.
        assertTrue(program.visibleTexts().contains(program.app.getString(R.string.news_publish_published)));
        program.click(program.app.getString(R.string.ok));

        // The published post is the channel's first message; it is sent by the user, and its
        // attachment is stored with the JPEG content type.
        AmqpMsgResponseItem published = program.server.store.chatMessages.get(channel).get(0);
        assertEquals(me.userId, published.sent_by);
        assertEquals("image/jpeg", program.server.store.files.get(published.attachments.get(0).attachment_id).contentType);
        // The new post's title then shows in the app.
        awaitShown("Lunch talk at 1 pm");
    }
}
