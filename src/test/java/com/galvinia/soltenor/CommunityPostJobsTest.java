/*
 * Tests the community app's post features by driving the real screens under Robolectric against a
 * local server whose store each test seeds first. The usual path seeds topics and posts with
 * post(), writes a signed-in session into Realm, launches the app, and waits until the home list
 * shows the posts. From there a test taps rows and buttons and checks both what the front screen
 * shows and what the server store recorded. listRow() finds rows by scrolling every visible
 * RecyclerView, and await() polls for changes that arrive through the job queue. The survey tests
 * reuse this class's package-visible helpers and its signed-in user me.
 */
package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvinia.soltenor.activity.AaCommBookmarkActivity;
import com.galvinia.soltenor.activity.AaCommFilterActivity;
import com.galvinia.soltenor.activity.AaCommGeneralPdfViewerActivity;
import com.galvinia.soltenor.activity.AaCommImageViewerActivity;
import com.galvinia.soltenor.activity.AaCommMainScreenActivity;
import com.galvinia.soltenor.activity.AaCommManageTopicActivity;
import com.galvinia.soltenor.activity.AaCommPopUpWebActivity;
import com.galvinia.soltenor.activity.AaCommPostContentActivity;
import com.galvinia.soltenor.activity.AaCommSearchActivity;
import com.galvinia.soltenor.api.model.AaCommGetPostInfoResponse;
import com.galvinia.soltenor.api.model.AaCommGetPostResponse;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.ui.AaCommMainToolbar;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.artifex.mupdf.viewer.MupdfDocumentFragment;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import standin.Store;

/** The community-app post jobs: posts by topic, a post's actions, search, bookmarks, topics, promotions, the web pop-up. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPostJobsTest {

    /**
     * A fresh runner for each test, since JUnit makes a new instance per test method; stop() shuts
     * it down afterwards.
     */
    final ProgramRunner program = new ProgramRunner();
    /**
     * Null until signUp() runs; startWithPosts() creates the account only when no earlier step has
     * already done so.
     */
    Store.Account me;

    /**
     * Left empty, but Java lets field initialisers throw checked exceptions only if every
     * constructor declares them, so the throws clause must stay.
     */
    public CommunityPostJobsTest() throws Exception {
    }

    @After
    public void stop() {
        // Runs after each test, even a failed one, so no runner keeps working into the next test.
        program.stop();
    }

    String text(int id) {
        // Resolves a string resource through the app under test, so checks match whatever locale
        // text the screens show.
        return program.app.getString(id);
    }

    /** Runs the program on until the condition holds (the job queue's jobs wait their turn). */
    void await(BooleanSupplier condition) throws Exception {
        // The condition is tested before the first sleep, so one that already holds returns at
        // once. Otherwise there are at most 40 rounds of 250 ms, about ten seconds plus idle time.
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            Thread.sleep(250);
            // Each round drains the main looper's pending work so callbacks from finished
            // background jobs reach the views.
            program.runUntilIdle();
        }
        // The failure message names the front activity and its visible texts, which usually shows
        // which screen the app stopped on.
        assertTrue(program.front() + " " + program.visibleTexts().toString(), condition.getAsBoolean());
    }

    /**
     * The order is kept as a string, as the response model holds it; here "1" and "2" put Airport
     * news before Shops.
     */
    private static AaCommGetPostInfoResponse.AaCommCategoryResponse topic(String id, String name, String order) {
        AaCommGetPostInfoResponse.AaCommCategoryResponse topic = new AaCommGetPostInfoResponse.AaCommCategoryResponse();
        topic.category_id = id;
        topic.name = name;
        topic.order = order;
        // Not mandatory and subscribed by default, so both topics show without the user picking
        // them.
        topic.is_mandatory = "0";
        topic.is_default_subscribed = "1";
        return topic;
    }

    /** A published post of a topic, shown since an hour ago, that may be liked and shared. */
    AaCommGetPostResponse post(String id, String title, String topic, String html) {
        // Registering a post under an id that already exists replaces the earlier one in the store
        // map.
        AaCommGetPostResponse post = new AaCommGetPostResponse();
        post.post_id = id;
        post.title = title;
        post.caption = title + " in short";
        post.html_content = html;
        post.category_ids = List.of(topic);
        // Only the status value 9 is set here; the doc comment calls this a published post.
        post.status = 9;
        post.is_likable = 1;
        post.is_sharable = 1;
        // Seconds since the epoch minus 3600, so the display window began one hour before the
        // test. For example, 1,000,000,000 ms gives 1,000,000 s and a start of 996,400.
        post.display_start = String.valueOf(System.currentTimeMillis() / 1000 - 3600);
        // The share URL points at the local server, so a share request stays within the test.
        post.share_url = program.server.url() + "/share/" + id;
        // Returns the same object the store holds, so a caller can still add images, buttons or
        // linkage after this call and the server will serve them.
        program.server.store.posts.posts.put(id, post);
        return post;
    }

    /** The topics "Airport news" and "Shops" with a post each; a signed-in community user; the app started from its launcher. */
    void startWithPosts() throws Exception {
        Store store = program.server.store;
        // Topics are added to the store before any post refers to them by id ("news", "shops").
        store.postCategories.addAll(List.of(topic("news", "Airport news", "1"), topic("shops", "Shops", "2")));
        post("p-news", "Runway works", "news", "<p>The north runway is closed at night.</p>");
        post("p-shops", "Duty free sale", "shops", "<p>Ten percent off this week.</p>");
        // A test that signed up earlier, such as the bookmark test seeding saved posts, keeps its
        // account here.
        if (me == null) signUp();
        LoginResponse login = new LoginResponse();
        // A real server session, so the app's API calls are accepted under this user.
        login.session_token = store.newSession(me, "device").token;
        // Realm is opened and closed in try-with-resources; the transaction commits before the
        // launch below reads the data.
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(program.app)) {
            realm.executeTransaction(r -> {
                AaCommRealmAccountInfo session = r.createObject(AaCommRealmAccountInfo.class);
                // The Realm token is set to the account's user name, and the session token goes
                // inside the stored login JSON.
                session.setToken(me.userName);
                session.setLoginJson(JsonMapperUtils.toJson(login));
                session.setFailedAttempts(1);
                // A preference row with this key set to "true", written in the same transaction as
                // the session row.
                r.createObject(AaCommRealmPref.class, "KEY_WELCOME_INTEREST_INITED").setValue3("true");
            });
        }
        // The launcher must land straight on the community main screen; anything else fails here,
        // before the posts are awaited.
        assertTrue(program.launch() instanceof AaCommMainScreenActivity);
        await(() -> listed("Runway works", "Duty free sale"));
    }

    private void signUp() {
        me = program.server.store.addAccount("hkaacom", "852-61234567", "pw", "Amy");
        me.mobile = "852-61234567";
    }

    /**
     * The row of a list on the screen that shows this text, or null: each list is scrolled to each of its rows in turn, as a
     * swipe brings a row from below the window into it, and the row is looked at once it is laid out.
     */
    View listRow(String shown) {
        // Checked exceptions are wrapped so this can be called inside BooleanSupplier lambdas
        // passed to await().
        try {
            for (RecyclerView list : lists(program.front().getWindow().getDecorView(), new ArrayList<>())) {
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                    // A row below the window has no view holder until the list scrolls to it and
                    // lays out again, which runUntilIdle performs.
                    list.scrollToPosition(i);
                    program.runUntilIdle();
                    // Returns null while the position is not laid out; that row is then skipped,
                    // not waited for.
                    RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                    View found = row == null ? null : ProgramRunner.find(row.itemView, shown);
                    // The first match wins, searching lists in view-tree order and rows in adapter
                    // order; the lists stay scrolled to where the search stopped.
                    if (found != null) return found;
                }
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        // Hidden subtrees are skipped, so lists on inactive tabs or pages are never searched.
        if (!view.isShown()) return found;
        if (view instanceof RecyclerView) {
            // A RecyclerView's own children are not walked, so lists nested inside a list's rows
            // are not collected.
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** Whether the screen's lists hold a row showing each of these texts (the list scrolled to each, as a user would). */
    boolean listed(String... shown) {
        // Each text starts a fresh scan over every list, so the cost is rows times texts; with no
        // texts the result is true.
        for (String text : shown) {
            if (listRow(text) == null) return false;
        }
        return true;
    }

    /** Taps the list row that shows this text, its list first scrolled to it. */
    private void tapRow(String shown) throws Exception {
        View row = listRow(shown);
        // Falls back to any view in the window showing the text, for targets outside a
        // RecyclerView.
        if (row == null) row = ProgramRunner.find(program.front().getWindow().getDecorView(), shown);
        while (!row.isClickable()) row = (View) row.getParent();
        // The tap goes to the nearest clickable ancestor, or to the found view itself if it is
        // clickable.
        program.tap(row);
    }

    private void click(int id) throws Exception {
        program.tap(program.front().findViewById(id));
    }

    /** A post opened from the home list, its page loaded from the server. */
    void openPost(String title) throws Exception {
        tapRow(title);
        // The tap must have started the post page synchronously; the message names the actual
        // front activity otherwise.
        assertTrue(String.valueOf(program.front()), program.front() instanceof AaCommPostContentActivity);
        // Waits for the title view and the title text, since the page's content arrives from the
        // server after the screen opens.
        await(() -> program.front().findViewById(R.id.aa_comm_post_content_title_textview) != null
                && program.visibleTexts().contains(title));
    }

    private static WebView webView(View view) {
        // Depth-first: returns the first WebView in child order, or null if the tree has none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void homeListsThePostsAndATopicShowsItsOwn() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 30 blank bitmap; PNG is lossless, so the quality argument of 100 has no effect.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The image file is stored before the post names its id, so the list can fetch it as soon
        // as the row shows.
        post("p-map", "Terminal map", "news", "<p>See the map.</p>").images = List.of(program.server.store.addFile("map.png", "image/png", png.toByteArray(), "admin").id);
        startWithPosts();
        // the post's picture shows in its row
        await(() -> {
            // Climbs from the matching text view to the row's root, the direct child of the
            // RecyclerView, before looking up the row's picture.
            View row = listRow("Terminal map");
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return ((android.widget.ImageView) row.findViewById(R.id.aa_comm_post_list_item_imageview)).getDrawable() != null;
        });

        // Tapping the Shops tab should narrow the home list to that topic's posts.
        program.click("Shops");

        await(() -> listed("Duty free sale") && !listed("Runway works"));
    }

    @Test
    public void aPostsThreePicturesShowThreeDotsInItsRow() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String picture = program.server.store.addFile("map.png", "image/png", png.toByteArray(), "admin").id;
        // The same file id three times; the indicator counts entries in images, not distinct
        // files.
        post("p-map", "Terminal map", "news", "<p>See the map.</p>").images = List.of(picture, picture, picture);
        startWithPosts();
        View row = listRow("Terminal map");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // three dots 40 px across, 20 px apart
        View dots = row.findViewById(R.id.aa_comm_post_list_item_page_dot_indicator);
        // Three 40 px dots with two 20 px gaps need at least 3·40 + 2·20 = 160 px; the width is in
        // the message for a failed run.
        assertTrue(String.valueOf(dots.getWidth()), dots.isShown() && dots.getWidth() >= 3 * 40 + 2 * 20);
    }

    @Test
    public void postRowShowsItsTopicName() throws Exception {
        startWithPosts();
        await(() -> {
            View row = listRow("Runway works");
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            // contentEquals compares the CharSequence the TextView holds without converting it to
            // a String first.
            return "Airport news".contentEquals(((android.widget.TextView) row.findViewById(R.id.aa_comm_post_list_item_cate_textview)).getText());
        });
    }

    @Test
    public void postIsLikedSavedAndShared() throws Exception {
        startWithPosts();
        openPost("Runway works");

        // Like, bookmark and share are tapped one after another without waiting; all three server
        // records are awaited together below.
        click(R.id.aa_comm_post_content_favorite_btn);
        click(R.id.aa_comm_post_content_bookmark_btn);
        click(R.id.aa_comm_post_content_share_btn);

        await(() -> program.server.store.posts.of(me.userId, "like").contains("p-news")
                && program.server.store.posts.of(me.userId, "save").contains("p-news")
                && program.server.store.posts.of(me.userId, "share").contains("p-news"));
        // One like from one user, so the server's counter for the post must read exactly 1.
        assertEquals(1, program.server.store.posts.posts.get("p-news").likes);
        // The buttons' selected state follows the server's answers, so it is awaited rather than
        // asserted right after the taps.
        await(() -> program.front().findViewById(R.id.aa_comm_post_content_favorite_btn).isSelected()
                && program.front().findViewById(R.id.aa_comm_post_content_bookmark_btn).isSelected());
    }

    @Test
    public void postButtonOpensItsPageAndIsCounted() throws Exception {
        AaCommGetPostResponse withButton = post("p-book", "Lounge offer", "news", "<p>Book a seat.</p>");
        withButton.button_content = "Book now";
        // The button URL is on the local server, so the pop-up's page load stays within the test.
        withButton.button_url = program.server.url() + "/hkaa_community/eshop";
        startWithPosts();
        openPost("Lounge offer");

        program.click("Book now");

        assertTrue(program.front() instanceof AaCommPopUpWebActivity);
        // The pop-up must receive the post's exact button URL in its intent.
        assertEquals(withButton.button_url, program.front().getIntent().getStringExtra("EXTRA_URL"));
        // The tap is also reported to the server; the report arrives asynchronously, so it is
        // awaited.
        await(() -> program.server.store.posts.buttonTaps.contains("p-book"));
    }

    @Test
    public void attachmentOpensInTheImageViewer() throws Exception {
        AaCommGetPostResponse.AaCommMediaAttachmentResponse map = new AaCommGetPostResponse.AaCommMediaAttachmentResponse();
        // This attachment id has no file in the store; the test checks only which ids reach the
        // image viewer's intent.
        map.attachment_id = "file-map";
        map.filename = "terminal-map.png";
        map.content_type = "image/png";
        post("p-map", "Terminal map", "news", "<p>See the map.</p>").media_attachments = List.of(map);
        startWithPosts();
        openPost("Terminal map");

        tapRow("terminal-map.png");

        assertTrue(String.valueOf(program.front()), program.front() instanceof AaCommImageViewerActivity);
        assertEquals(List.of("file-map"), program.front().getIntent().getSerializableExtra("EXTRA_IMAGE_IDS"));
    }

    @Test
    public void pdfAttachmentIsFetchedAndShownInThePdfViewer() throws Exception {
        // A minimal byte sequence with a PDF header and end marker, encoded as US-ASCII so each
        // character is one byte.
        byte[] pdf = "%PDF-1.4\n%%EOF\n".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        AaCommGetPostResponse.AaCommMediaAttachmentResponse rules = new AaCommGetPostResponse.AaCommMediaAttachmentResponse();
        // Unlike the image case, the file is stored on the server, because the viewer downloads
        // it.
        rules.attachment_id = program.server.store.addFile("airside-rules.pdf", "application/pdf", pdf, "admin").id;
        rules.filename = "airside-rules.pdf";
        rules.content_type = "application/pdf";
        post("p-rules", "Airside rules", "news", "<p>Read the rules.</p>").media_attachments = List.of(rules);
        startWithPosts();
        openPost("Airside rules");

        tapRow("airside-rules.pdf");

        // the viewer fetched the file from the server, keeps it, and its document view reads it from there
        assertTrue(String.valueOf(program.front()), program.front() instanceof AaCommGeneralPdfViewerActivity);
        AaCommGeneralPdfViewerActivity viewer = (AaCommGeneralPdfViewerActivity) program.front();
        assertTrue(viewer.getSupportFragmentManager().findFragmentById(R.id.aa_comm_general_pdf_viewer_content_fragment_frame)
                instanceof MupdfDocumentFragment);
        // The bytes the viewer hands its document view for this id must equal what the server
        // stored.
        assertEquals(new String(pdf), new String(viewer.mupdfRequestDecryptFile(rules.attachment_id)));
    }

    @Test
    public void linkInAPostOpensTheWebPopUpWhichLoadsAndLogsIt() throws Exception {
        String link = program.server.url() + "/hkaa_community/food_court";
        post("p-food", "New restaurants", "news", "<p>See <a href=\"" + link + "\">the food court</a>.</p>");
        startWithPosts();
        openPost("New restaurants");

        WebView page = webView(program.front().getWindow().getDecorView());
        // the user taps the link: the web view asks its client whether the app takes it
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        // Lets the activity start that the link request queued run before the front screen is
        // checked.
        program.runUntilIdle();

        assertTrue(String.valueOf(program.front()), program.front() instanceof AaCommPopUpWebActivity);
        Activity popUp = program.front();
        // The pop-up's own WebView must have loaded exactly the tapped link.
        assertEquals(link, shadowOf(webView(popUp.getWindow().getDecorView())).getLastLoadedUrl());
        await(() -> program.server.store.webviewLog.contains(link));
        // The toolbar button with id 0 closes the pop-up; the activity is kept from before the tap
        // so it can be checked as finishing.
        program.tap(((AaCommToolbar) popUp.findViewById(R.id.aa_comm_pop_up_web_toolbar)).findButtonById(0));
        assertTrue(popUp.isFinishing());
    }

    @Test
    public void searchFindsPostsOnTheServerByTheirContent() throws Exception {
        startWithPosts();
        // The first button of the home toolbar opens search.
        program.tap(((AaCommMainToolbar) program.front().findViewById(R.id.aa_comm_home_toolbar)).findButton(0));
        assertTrue(String.valueOf(program.front()), program.front() instanceof AaCommSearchActivity);

        EditText bar = program.front().findViewById(R.id.aa_comm_search_bar_edittext);
        // a word of the post's content only: the server's search finds it, the device's title search would not
        bar.setText("closed");
        // Calling onEditorAction directly stands in for the keyboard's search key.
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        await(() -> listed("Runway works"));
        // Asserted once, after the match shows, because by then the results have arrived.
        assertFalse(listed("Duty free sale"));
    }

    @Test
    public void bookmarksAreFilteredByTheirKind() throws Exception {
        AaCommGetPostResponse.AaCommPostLinkage promotion = new AaCommGetPostResponse.AaCommPostLinkage();
        promotion.post_id = "p-promo";
        promotion.target_id = "promo-1";
        promotion.target_type = "promotion";
        // The linkage marks this post as a promotion, which the bookmark filter's promotion type
        // selects.
        post("p-promo", "Coffee voucher", "shops", "<p>A free coffee.</p>").linkage = List.of(promotion);
        // Signed up ahead of startWithPosts so the account id exists when its saved list is
        // seeded.
        signUp();
        // the user's saved posts, as the server tells them
        program.server.store.posts.of(me.userId, "save").addAll(List.of("p-news", "p-promo"));
        startWithPosts();
        program.click(text(R.string.aa_comm_main_tab_profile_title));
        program.click(text(R.string.aa_comm_bookmark_title));
        assertTrue(program.front() instanceof AaCommBookmarkActivity);
        await(() -> listed("Runway works", "Coffee voucher"));

        // The bookmark toolbar's button with id 1 opens the filter screen.
        program.tap(((AaCommToolbar) program.front().findViewById(R.id.aa_comm_bookmark_toolbar)).findButtonById(1));
        assertTrue(program.front() instanceof AaCommFilterActivity);
        click(R.id.aa_comm_filter_type_promotion_btn);
        // Applying returns to the bookmark list, which reloads with only promotion posts.
        click(R.id.aa_comm_filter_apply_btn);

        assertTrue(program.front() instanceof AaCommBookmarkActivity);
        await(() -> listed("Coffee voucher") && !listed("Runway works"));
    }

    @Test
    public void topicsAreMutedAndReordered() throws Exception {
        startWithPosts();
        program.click(text(R.string.aa_comm_main_tab_more_title));
        click(R.id.aa_comm_more_settings_item);
        click(R.id.aa_comm_settings_notifications_btn);
        assertTrue(program.front() instanceof AaCommManageTopicActivity);
        await(() -> listed("Airport news", "Shops"));

        // Shops' bell mutes it; Airport news is taken off the list and added back, at the end
        program.tap(topicRow("Shops").findViewById(R.id.aa_comm_manage_topic_item_bell_btn));
        program.tap(topicRow("Airport news").findViewById(R.id.aa_comm_manage_topic_item_remove_btn));
        // Tapping the removed topic's name adds it back, so the expected order becomes shops then
        // news.
        program.click("Airport news");
        Activity screen = program.front();
        // Back alone leaves the screen's pause and destroy to the test, which calls them through
        // the instrumentation below.
        screen.onBackPressed();
        // the system's part: the screen left is paused and destroyed (its pause sends the order)
        Instrumentation system = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        system.callActivityOnPause(screen);
        system.callActivityOnDestroy(screen);
        // Drains the work the pause queued so the requests reach the server before the await.
        program.runUntilIdle();

        String id = me.userId;
        // Shops must be the only muted topic, and the full order must be shops followed by news.
        await(() -> Set.of("shops").equals(program.server.store.mutedCategories.get(id))
                && List.of("shops", "news").equals(program.server.store.categoryOrder.get(id)));
    }

    private View topicRow(String name) {
        View row = listRow(name);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        return row;
    }

    @Test
    public void promotionOfAPostIsRedeemedOnce() throws Exception {
        AaCommGetPostResponse.AaCommPostLinkage link = new AaCommGetPostResponse.AaCommPostLinkage();
        link.post_id = "p-promo";
        link.target_id = "promo-1";
        link.target_type = "promotion";
        link.target_object = new AaCommGetPostResponse.AaCommPostLinkageTarget();
        link.target_object.promotion_id = "promo-1";
        link.target_object.name = "Coffee voucher";
        link.target_object.description = "<p>A free coffee.</p>";
        link.target_object.start_time = String.valueOf(System.currentTimeMillis() / 1000 - 3600);
        // Valid from an hour ago until seven days (7 × 86400 = 604800 s) from now, so the redeem
        // action is open.
        link.target_object.end_time = String.valueOf(System.currentTimeMillis() / 1000 + 7 * 86400);
        // An empty, not null, image list for the promotion.
        link.target_object.images = new ArrayList<>();
        post("p-promo", "Coffee voucher", "shops", "<p>For staff.</p>").linkage = List.of(link);
        startWithPosts();
        openPost("Coffee voucher");

        program.click(text(R.string.aa_comm_post_content_redeem));
        // Confirms the redeem dialog; the redemption is sent only after this.
        program.click(text(R.string.aa_comm_ok));

        // getOrDefault gives an empty set until the server has recorded any redemption for this
        // user.
        await(() -> program.server.store.posts.redeemed.getOrDefault(me.userId, Set.of()).contains("promo-1"));
        // The page switches to its redeemed text only after the server has answered.
        await(() -> program.visibleTexts().contains(text(R.string.aa_comm_post_content_redeemed)));
    }
}
