/*
 * Drives the app's main screens end to end under Robolectric, through a ProgramRunner that holds
 * the app, a local server with its store and broker, and the screen in front. Each test seeds the
 * server's store and the app's local login state, either a community session in the realm or a
 * messenger login in SessionManager. It then starts a screen, clicks, taps and awaits until the
 * server's store or the front screen shows the expected result. Two families are covered: the
 * community main screen with its bottom tabs, welcome flow and expired state, and the messenger
 * main screen with its drawer, news, in-app links and shares from other apps. The static await and
 * startSignedIn take the runner as a parameter, so they work without an instance of this class.
 */
package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ImageView;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galvinia.soltenor.activity.AaCommMainScreenActivity;
import com.galvinia.soltenor.fragment.AaCommAccountExpiredFragment;
import com.galvinia.soltenor.fragment.AaCommCalendarFragment;
import com.galvinia.soltenor.fragment.AaCommHkiaFragment;
import com.galvinia.soltenor.fragment.AaCommHomeFragment;
import com.galvinia.soltenor.fragment.AaCommMoreFragment;
import com.galvinia.soltenor.fragment.AaCommProfileFragment;
import com.galvinia.soltenor.activity.AaCommOpenAccountInfoActivity;
import com.galvinia.soltenor.activity.AaCommPhoneBookActivity;
import com.galvinia.soltenor.activity.AaCommPopUpWebActivity;
import com.galvinia.soltenor.activity.AaCommStartUpActivity;
import com.galvinia.soltenor.activity.AaCommTutorialActivity;
import com.galvinia.soltenor.activity.ChatroomActivity;
import com.galvinia.soltenor.activity.DrawerLargeQrCodeViewerActivity;
import com.galvinia.soltenor.activity.FullScreenAdsActivity;
import com.galvinia.soltenor.activity.GeneralImageViewerActivity;
import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.activity.SecureBaseActivity;
import com.galvinia.soltenor.activity.ShareToActivity;
import com.galvinia.soltenor.activity.ShareToUsergroupContactsActivity;
import com.galvinia.soltenor.activity.NewsDetailActivity;
import com.galvinia.soltenor.api.model.AaCommGetAccPageResponse;
import com.galvinia.soltenor.api.model.AaCommGetPostInfoResponse;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.api.model.WatermarkResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.ui.AaCommBottomBar;
import com.galvinia.soltenor.ui.AaCommMainToolbar;
import com.galvinia.soltenor.fragment.ChatsFragment;
import com.galvinia.soltenor.fragment.EventFragment;
import com.galvinia.soltenor.fragment.HomeTopicsFragment;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.SideDrawerHook;
import com.galvinia.soltenor.util.SessionManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.rabbitcommunicationscore.model.AmqpNewsItem;
import io.realm.Realm;
import standin.NewsEndpoints;
import standin.Store;
import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** The main screens' jobs: the main screens and the ways between them. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensJobsTest {

    /**
     * JUnit makes a fresh instance for each test method, so each test gets its own runner, app,
     * server and store.
     */
    private final ProgramRunner program = new ProgramRunner();

    public MainScreensJobsTest() throws Exception {
    }

    @After
    public void stop() {
        // Runs after every test, including one whose assertion failed, so the runner is always
        // stopped.
        program.stop();
    }

    /**
     * Resolves the label through the running app, so clicks match the text the screen actually
     * shows.
     */
    private String text(int id) {
        return program.app.getString(id);
    }

    /** Runs the program on until the condition holds (the job queue's jobs wait their turn behind retried ones). */
    private void await(BooleanSupplier condition) throws Exception {
        await(program, condition);
    }

    /**
     * Polls at most 40 times with a 250 ms sleep each, about 10 s in all, running the program's
     * pending work after each sleep. If the condition already holds, the loop body never runs and
     * nothing is advanced.
     */
    static void await(ProgramRunner program, BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            Thread.sleep(250);
            program.runUntilIdle();
        }
        // Rechecks the condition after the loop, so a timeout fails here as an assertion rather
        // than passing silently.
        assertTrue(condition.getAsBoolean());
    }

    private AaCommMainScreenActivity startSignedIn(boolean welcomeDone, boolean allowUse) throws Exception {
        return startSignedIn(program, welcomeDone, allowUse);
    }

    /** A signed-in community account as the login stores it; its start-up screen opens the main screen (other parts' tests start there too). */
    static AaCommMainScreenActivity startSignedIn(ProgramRunner program, boolean welcomeDone, boolean allowUse) throws Exception {
        signedIn(program, welcomeDone, allowUse);
        // runUntilIdle returns whatever screen is in front once the start has settled. The check
        // below puts that screen's description into the failure message when it is not the main
        // screen.
        Activity screen = program.start(new Intent(program.app, AaCommMainScreenActivity.class)).runUntilIdle();
        assertTrue(String.valueOf(screen), screen instanceof AaCommMainScreenActivity);
        return (AaCommMainScreenActivity) screen;
    }

    /** A community account signed in as the login leaves it (its session in the app's realm). */
    static Store.Account signedIn(ProgramRunner program, boolean welcomeDone, boolean allowUse) throws Exception {
        // The mobile number is used as the account's user name, and the same number is passed to
        // find on the next lines to open the server session.
        Store.Account amy = program.server.store.addAccount("hkaacom", "91234567", "pw", "Amy");
        amy.mobile = "91234567";
        LoginResponse last = new LoginResponse();
        // The stored login carries a real token from a fresh server session, so calls the app
        // makes with it are accepted by the local server.
        last.session_token = program.server.store.newSession(program.server.store.find("hkaacom", "91234567"), "device").token;
        last.aca = new LoginResponse.Aca();
        // The expired-trial test passes false here together with a zero trial lifetime, and
        // expects the expired screen instead of the tabs.
        last.aca.is_allow_use = allowUse;
        // executeTransaction commits before the try block closes this realm instance.
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(program.app)) {
            realm.executeTransaction(r -> {
                AaCommRealmAccountInfo session = r.createObject(AaCommRealmAccountInfo.class);
                session.setToken("91234567");
                session.setLoginResponseJson(JsonMapperUtils.toJson(last));
                session.setFailedAttempts(1);
                // Without this pref row the main screen treats the welcome as not done and shows
                // the welcome dialog, as the first-run test expects.
                if (welcomeDone) r.createObject(AaCommRealmPref.class, "KEY_WELCOME_INTEREST_INITED").setValue3("true");
            });
        }
        SoltenorApp.getInstance().setDebugFlag(true); // as the splash sets it on its way to the start-up screens
        return amy;
    }

    /**
     * Yields null instead of throwing when another screen is in front, so the instanceof checks
     * simply fail.
     */
    private Object tabShown() {
        return program.front() instanceof AaCommMainScreenActivity ? ((AaCommMainScreenActivity) program.front())
                .getSupportFragmentManager().findFragmentById(R.id.aa_comm_main_activity_fragment_frame) : null;
    }

    @Test
    public void tabsShowTheirScreensAndRefreshInBackground() throws Exception {
        // Welcome done and use allowed, so the home tab opens with no dialog in the way.
        startSignedIn(true, true);
        assertTrue(tabShown() instanceof AaCommHomeFragment);

        // Each tab is chosen by clicking its title text from the bar, after which the fragment
        // frame holds that tab's fragment.
        program.click(text(R.string.aa_comm_main_tab_acc_title));
        assertTrue(tabShown() instanceof AaCommHkiaFragment);
        program.click(text(R.string.aa_comm_main_tab_profile_title));
        assertTrue(tabShown() instanceof AaCommProfileFragment);
        program.click(text(R.string.aa_comm_main_tab_calendar_title));
        assertTrue(tabShown() instanceof AaCommCalendarFragment);
        Drawable calendarBackground = ((AaCommCalendarFragment) tabShown()).requireView().getBackground();
        // An opaque background is required; the message names what goes wrong otherwise.
        assertTrue("the Home list shows through the Calendar tab", calendarBackground != null && calendarBackground.getOpacity() == PixelFormat.OPAQUE);
        // Tapping the calendar toolbar's title must leave the main screen in front; the message
        // names any screen opened instead.
        program.tap(((AaCommMainToolbar) ((AaCommCalendarFragment) tabShown()).requireView().findViewById(R.id.aa_comm_calendar_toolbar)).getTitleTextView());
        assertTrue("a finger on the Calendar tab's title opens " + program.front(), program.front() instanceof AaCommMainScreenActivity);
        program.click(text(R.string.aa_comm_main_tab_more_title));
        assertTrue(tabShown() instanceof AaCommMoreFragment);
        program.click(text(R.string.aa_comm_main_tab_home_title));
        assertTrue(tabShown() instanceof AaCommHomeFragment);

        // the background refresh: the session's login again from the server, the current phase stored
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(program.app)) {
            // The name can only have come from the server, since the seeded login response never
            // set a user name.
            assertEquals("Amy", realm.where(AaCommRealmAccountInfo.class).findFirst().parseLoginResponse().user.name);
            assertTrue(realm.where(AaCommRealmPref.class).equalTo("key", "KEY_CURRENT_PHASE_CONFIG").findFirst().getValue3().contains("2"));
        }
    }

    /**
     * Builds a category row as the post-info response lists it; order and is_mandatory are
     * strings, with "1" marking the mandatory topic in the test below.
     */
    private static AaCommGetPostInfoResponse.AaCommCategoryResponse topic(String id, String name, String order, String mandatory) {
        AaCommGetPostInfoResponse.AaCommCategoryResponse topic = new AaCommGetPostInfoResponse.AaCommCategoryResponse();
        topic.category_id = id;
        topic.name = name;
        topic.order = order;
        topic.is_mandatory = mandatory;
        return topic;
    }

    @Test
    public void firstRunShowsWelcomeTutorialAndSavesChosenTopics() throws Exception {
        // Three topics in order 1, 2, 3, only the first one mandatory.
        program.server.store.postCategories.addAll(List.of(topic("news", "Airport news", "1", "1"),
                topic("sports", "Sports", "2", "0"), topic("food", "Food", "3", "0")));
        // welcomeDone is false, so no welcome pref row exists and the welcome dialog appears.
        AaCommMainScreenActivity main = startSignedIn(false, true);
        assertTrue(program.visibleTexts().contains(text(R.string.aa_comm_main_welcome_dialog_title)));

        program.click(text(R.string.aa_comm_main_welcome_dialog_btn));
        assertTrue(program.front() instanceof AaCommTutorialActivity);
        program.click(text(R.string.aa_comm_tutorial_skip));
        // the system's part: the tutorial's result goes back to the main screen that asked for it
        ReflectionHelpers.callInstanceMethod(main, "onActivityResult", ClassParameter.from(int.class, 1),
                ClassParameter.from(int.class, Activity.RESULT_CANCELED), ClassParameter.from(Intent.class, null));
        // The call passes request code 1, a cancelled result and no data. Running until idle then
        // lets the main screen fetch the topics and show the interest dialog.
        program.runUntilIdle();
        await(() -> program.visibleTexts().containsAll(List.of("Airport news", "Sports", "Food")));
        // Clicking Sports unchooses it. The server then gets Sports muted and the other two kept
        // in their order, news (1) before food (3), as the await below checks.
        program.click("Sports");
        program.click(text(R.string.aa_comm_main_interest_dialog_done));

        // The user id is read back from the store because the store assigns it when the account is
        // added.
        String userId = program.server.store.find("hkaacom", "91234567").userId;
        // Awaited because the choice reaches the server through the job queue, not at once.
        await(() -> Set.of("sports").equals(program.server.store.mutedCategories.get(userId))
                && List.of("news", "food").equals(program.server.store.categoryOrder.get(userId)));
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(program.app)) {
            // The same pref row that startSignedIn writes for a finished welcome is now set by the
            // app itself.
            assertEquals("true", realm.where(AaCommRealmPref.class).equalTo("key", "KEY_WELCOME_INTEREST_INITED").findFirst().getValue3());
        }
    }

    @Test
    public void moreChoosesBottomBarItemsAndOpensItsItems() throws Exception {
        startSignedIn(true, true);
        program.click(text(R.string.aa_comm_main_tab_more_title));
        // The toolbar is looked up after the More tab is shown, since it belongs to that tab's
        // view.
        AaCommMainToolbar toolbar = program.front().findViewById(R.id.aa_comm_more_toolbar);

        // Between the toolbar's buttons 0 and 1, the jargon and shop items are clicked. The bottom
        // bar then has tab items at 5 and 7, and both labels are visible.
        program.tap(toolbar.findButton(0));
        program.click(text(R.string.aa_comm_more_jargon));
        program.click(text(R.string.aa_comm_more_hkia_shop));
        program.tap(toolbar.findButton(1));

        AaCommBottomBar bar = program.front().findViewById(R.id.aa_comm_main_activity_bottom_bar);
        assertNotNull(bar.findTabItem(5));
        assertNotNull(bar.findTabItem(7));
        assertTrue(program.visibleTexts().containsAll(List.of(text(R.string.aa_comm_more_hkia_shop), text(R.string.aa_comm_more_jargon))));
        // After the bar is changed, the More list still opens its items; the phone book opens its
        // own activity.
        program.click(text(R.string.aa_comm_more_phone_book));
        assertTrue(program.front() instanceof AaCommPhoneBookActivity);
    }

    @Test
    public void accTabListsBookingsAndOpensOne() throws Exception {
        AaCommGetAccPageResponse booking = new AaCommGetAccPageResponse();
        booking.item_id = "acc-1";
        booking.name = "Lounge booking";
        // The booking's URL points at the local server, so the page the pop-up loads is served by
        // the test's server.
        booking.url = program.server.url() + "/hkaa_community/eshop";
        program.server.store.accPages.add(booking);
        startSignedIn(true, true);

        program.click(text(R.string.aa_comm_main_tab_acc_title));
        // The tab's list loads from the server's accPages, so the row is awaited rather than
        // expected at once.
        await(() -> program.visibleTexts().contains("Lounge booking"));
        program.click("Lounge booking");

        assertTrue(program.front() instanceof AaCommPopUpWebActivity);
        // The pop-up web screen receives the booking's URL in EXTRA_URL unchanged.
        assertEquals(booking.url, program.front().getIntent().getStringExtra("EXTRA_URL"));
    }

    @Test
    public void moreOpensTheShopPageAndLogsIt() throws Exception {
        startSignedIn(true, true);
        program.click(text(R.string.aa_comm_main_tab_more_title));

        // The shop item hands the URL to another app, recorded last in otherAppIntents, and also
        // logs the visit to the server's webview log. The log is awaited because it goes through
        // the job queue.
        program.tap(program.front().findViewById(R.id.aa_comm_more_hkia_shop_item));

        String url = program.server.url() + "/hkaa_community/eshop";
        assertEquals(url, program.otherAppIntents.get(program.otherAppIntents.size() - 1).getDataString());
        await(() -> program.server.store.webviewLog.contains(url));
    }

    @Test
    public void expiredTrialShowsTheExpiredScreenInsteadOfTabs() throws Exception {
        // A zero trial lifetime together with allowUse false puts the account past its trial.
        program.server.store.trialLifetimeMs = 0;
        AaCommMainScreenActivity main = startSignedIn(true, false);

        assertTrue(tabShown() instanceof AaCommAccountExpiredFragment);
        // The expired state hides the bottom bar, so no tab can be reached.
        assertEquals(View.GONE, main.findViewById(R.id.aa_comm_main_activity_bottom_bar).getVisibility());
        // The account's name appears on the expired screen once it has been loaded from the
        // server.
        await(() -> program.visibleTexts().contains("Amy"));
        program.click(text(R.string.aa_comm_account_expired_info));
        // The account-info screen must be started with EXTRA_REDIRECT_TO_ACCOUNT_VERIFY set to
        // true.
        assertTrue(program.startedIntents.stream().anyMatch(intent -> intent.getComponent().getClassName()
                .equals(AaCommOpenAccountInfoActivity.class.getName()) && intent.getBooleanExtra("EXTRA_REDIRECT_TO_ACCOUNT_VERIFY", false)));
    }

    /** A messenger account logged in as the login screens leave it (its session and broker login), with these modules. */
    private Store.Account messengerAccount(String... modules) throws Exception {
        // The nanoTime suffix gives each call its own user name, so accounts made in one test do
        // not clash in the store.
        Store.Account me = program.server.store.addAccount("examplecorp", "erin" + System.nanoTime(), "pw", "Erin");
        me.modules.addAll(List.of(modules));
        String token = program.server.store.newSession(me, "dev").token;
        // The broker is given a login for the same token, so the messenger's broker session can
        // open with it.
        program.server.broker.issue(me.userName, token);
        SessionManager.getInstance().saveLoginCredentials(me.userId, me.userName, "pw");
        SessionManager.getInstance().setSessionToken(token, me.userId);
        SessionManager.getInstance().setActiveAccountId(me.userId);
        SessionManager.getInstance().setLoginState(true);
        // Seeds the app preference read under LAST_APP_VERSION_CODE with a fixed value.
        SoltenorApp.getInstance().getAppPref().put("LAST_APP_VERSION_CODE", "2620007");
        return me;
    }

    /** The program started, then the messenger's main screen (the no-Play-services notice seen). */
    private void openMessengerMainScreen() throws Exception {
        program.launch();
        startMessengerMainScreen();
    }

    /** The program's start run on to the welcome screen (the messenger's broker session open), then the messenger's main screen. */
    private void startMessengerMainScreen() throws Exception {
        // Runs at most ten rounds waiting for the start-up screen; the messenger main screen is
        // started afterwards whether or not it appeared.
        for (int i = 0; i < 10 && !(program.front() instanceof AaCommStartUpActivity); i++) program.runUntilIdle();
        program.start(new Intent(program.app, MainScreenActivity.class)).runUntilIdle();
        // Clicking OK dismisses the notice named in the comment above.
        program.click(text(R.string.ok));
    }

    private void openDrawer() throws Exception {
        ((DrawerLayout) program.front().findViewById(R.id.main_screen_drawer_layout)).openDrawer(Gravity.START, false);
        program.runUntilIdle();
    }

    private Object messengerPageShown() {
        // Casts the front screen, so this throws if the messenger main screen is not in front.
        return ((MainScreenActivity) program.front()).getSupportFragmentManager().findFragmentById(R.id.main_screen_fragment_frame);
    }

    @Test
    public void messengerDrawerHoldsTheAccountsModulesAndOpensTheirPages() throws Exception {
        // Only the event module is added; the other entries checked below are present without any
        // module.
        messengerAccount("event_app");
        openMessengerMainScreen();
        openDrawer();
        // the login info the main screen asks for brings the account's modules: the drawer gets their pages
        await(() -> program.visibleTexts().contains(text(R.string.content_event)));
        assertTrue(program.visibleTexts().containsAll(List.of(text(R.string.content_news), text(R.string.content_chats),
                text(R.string.content_contacts), text(R.string.content_profile), text(R.string.content_more))));

        // Each page is chosen from an open drawer, so the drawer is opened again before Chats is
        // picked.
        program.click(text(R.string.content_event));
        assertTrue(messengerPageShown() instanceof EventFragment);
        openDrawer();
        program.click(text(R.string.content_chats));
        assertTrue(messengerPageShown() instanceof ChatsFragment);
    }

    @Test
    public void drawerKeepsTheMenuRowsOfBothWorkflowAndReportTypes() throws Exception {
        // Both modules are enabled, and one workflow type and one report type are each marked
        // visible_in_app_menu = 1. The drawer must list the names of both side by side.
        messengerAccount("team_workflow", "store_report_app");
        com.galvinia.soltenor.api.model.WorkflowTypeResponse form = new com.galvinia.soltenor.api.model.WorkflowTypeResponse();
        form.type_id = "t-leave";
        form.name = "Leave request";
        form.visible_in_app_menu = 1;
        program.server.store.workflows.types.add(form);
        com.galvinia.soltenor.api.model.JobDispatchType report = new com.galvinia.soltenor.api.model.JobDispatchType();
        report.type_id = "t-repair";
        report.name = "Repair";
        report.visible_in_app_menu = 1;
        program.server.store.jobDispatches.types.add(report);
        openMessengerMainScreen();
        openDrawer();

        await(() -> program.visibleTexts().containsAll(List.of("Leave request", "Repair")));
    }

    @Test
    public void anAdvertisementInTheNewsOpensFullScreenAtLaunch() throws Exception {
        // No modules are needed here, only the account's membership in the advertisement channel.
        Store.Account me = messengerAccount();
        // the company's advertisement channel (its chat id tagged for the default page), one ad posted with its picture
        String channel = "news.category.NEWS.advertisement";
        program.server.store.newsChannels.put(channel, "Offers");
        program.server.store.chats.put(channel, Set.of(me.userId));
        AmqpNewsItem ad = new AmqpNewsItem();
        ad.content = "Half price lunch";
        ad.images = "ad-picture";
        // The returned item's message_id is what both the ads screen and the news detail must
        // carry.
        AmqpMsgResponseItem posted = NewsEndpoints.post(program.server, channel, me.userId, ad);

        openMessengerMainScreen();
        // At launch the full-screen ad is in front instead of the main screen.
        assertTrue(program.front() instanceof FullScreenAdsActivity);
        assertEquals(posted.message_id, program.front().getIntent().getStringExtra("EXTRA_ADS_NEWS_MSG_ID"));

        // Tapping the picture starts the news detail for the same message id.
        program.tap(program.front().findViewById(R.id.full_screen_ads_imageview));
        assertTrue(program.startedIntents.stream().anyMatch(intent -> intent.getComponent().getClassName()
                .equals(NewsDetailActivity.class.getName()) && posted.message_id.equals(intent.getStringExtra("EXTRA_NEWS_MESSAGE_ID"))));
    }

    /** A company's side drawer (HookRegistry is how a company's build varies it): the profile panel shows the company's QR code. */
    public static class QrCodeSideDrawerHook extends SideDrawerHook {
        @Override
        public boolean isDrawerDividerVisible() {
            return true;
        }

        /**
         * Returns a fixed label whatever the profile fields are; the test reads this same text
         * back out of the QR code.
         */
        @Override
        public String getDrawerLabel(String email, String contactId, String staffId, String departmentCode, String name,
                                     String title, String department) {
            return "company-code";
        }
    }

    @Test
    public void profileQrCodeOfTheDrawerOpensFullScreen() throws Exception {
        messengerAccount();
        // HookRegistry is set through a static method, so the finally block puts the default hook
        // back. Without it, a later test in the same run would still get this drawer.
        HookRegistry.registerHook("SIDE_DRAWER", QrCodeSideDrawerHook.class);
        try {
            openMessengerMainScreen();
            openDrawer();
            program.tap(program.front().findViewById(R.id.drawer_profile_qr_code_layout));
        } finally {
            HookRegistry.registerHook("SIDE_DRAWER", SideDrawerHook.class);
        }

        assertTrue(String.valueOf(program.front()), program.front() instanceof DrawerLargeQrCodeViewerActivity);
        // The QR picture is taken from the image view's BitmapDrawable.
        Bitmap code = ((BitmapDrawable) ((ImageView) program.front().findViewById(R.id.drawer_large_qr_code_imageview)).getDrawable()).getBitmap();
        // One ARGB int per pixel, in rows, with the row stride equal to the width.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // white on the drawer's black, as the default colours give it
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels).invert()))).getText();
        // ZXing expects dark modules on a light ground, which invert() gives for the
        // white-on-black code.
        assertEquals("company-code", read);
    }

    @Test
    public void textSharedFromAnotherAppIsHandedToTheShareTarget() throws Exception {
        Store.Account me = messengerAccount();
        // a colleague in the company's tree (its root group holds everyone)
        Store.Account hal = program.server.store.addAccount("examplecorp", "hal", "pw", "Hal");
        // The colleague and the current account are both put in the group whose id is the contact
        // root, so the colleague shows up in the share target's contacts.
        program.server.store.addUserGroup("examplecorp", SharedManagerProvider.getSharedManager().getContactRootGroupId(), "Example Corp", null, me, hal);
        program.launch();

        // another app shares a text: the system finds the app's receiver by its SEND filter
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Meet at gate 23");
        // Exactly one activity of the app must accept a plain-text SEND, or the assertion fails.
        List<ResolveInfo> receivers = program.app.getPackageManager().queryIntentActivities(share, 0);
        assertEquals(1, receivers.size());
        // Started with that activity's class set explicitly, as the system would after resolving
        // the share.
        program.start(share.setClassName(program.app, receivers.get(0).activityInfo.name)).runUntilIdle();
        // the share taken, the program starts anew; its messenger's main screen hands the share on to the
        // share screen, whose one target (the contacts) takes it
        startMessengerMainScreen();
        // ShareToActivity is started along the way, while the contacts target ends up in front.
        assertTrue(program.startedIntents.stream().anyMatch(intent -> intent.getComponent().getClassName().equals(ShareToActivity.class.getName())));
        assertTrue(String.valueOf(program.front()), program.front() instanceof ShareToUsergroupContactsActivity);
        // A text share arrives as share type 0; the video test below expects 2.
        assertEquals(0, program.front().getIntent().getIntExtra("EXTRA_SHARE_TYPE", -1));
        assertEquals("Meet at gate 23", program.front().getIntent().getStringExtra("EXTRA_SHARE_TEXT"));

        // the contact picked and the share confirmed: the chat with Hal opens with the text, which is sent there
        await(() -> program.visibleTexts().contains("Hal"));
        ListView contacts = program.front().findViewById(R.id.usergroup_contacts_listview);
        // rowShowing returns a child index, so getChildAt picks the row view itself.
        View row = contacts.getChildAt(rowShowing(contacts, "Hal"));
        program.tap(row);
        // OK confirms the share to the picked contact.
        program.click(text(R.string.ok));
        assertTrue(String.valueOf(program.front()), program.front() instanceof ChatroomActivity);
        // The chat input is filled with the shared text before anything is sent.
        assertEquals("Meet at gate 23", ((EditText) program.front().findViewById(R.id.chatroom_input_edittext)).getText().toString());
        program.tap(program.front().findViewById(R.id.chatroom_send_btn));
        // Succeeds only for a chat whose members are exactly these two accounts and which holds a
        // message containing the text.
        await(() -> program.server.store.chatMessages.entrySet().stream().anyMatch(chat -> program.server.store.chats.get(chat.getKey())
                .equals(Set.of(me.userId, hal.userId)) && chat.getValue().stream().anyMatch(item -> item.body.contains("Meet at gate 23"))));
    }

    @Test
    public void videoSharedFromAnotherAppIsHandedToTheShareTarget() throws Exception {
        messengerAccount();
        // a 40 s video of the device's album, well under the select limit
        File clip = new File(program.app.getCacheDir(), "clip.mp4");
        // Four bytes stand for the file; the album entry added next gives it a 40000 ms duration.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24});
        program.videoInAlbum(clip, "Camera", 40000);
        program.launch();

        // another app shares it: taken (not refused as too long), the share screen's one target gets it as a video
        Intent share = new Intent(Intent.ACTION_SEND).setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1"));
        // The first receiver for a video SEND is started explicitly, as in the text case.
        program.start(share.setClassName(program.app, program.app.getPackageManager().queryIntentActivities(share, 0).get(0).activityInfo.name)).runUntilIdle();
        startMessengerMainScreen();
        assertTrue(String.valueOf(program.front()), program.front() instanceof ShareToUsergroupContactsActivity);
        // A video share arrives as share type 2.
        assertEquals(2, program.front().getIntent().getIntExtra("EXTRA_SHARE_TYPE", -1));
    }

    @Test
    public void shareWithNothingInItLeavesTheUserWhereTheyWere() throws Exception {
        program.launch();

        // another app shares a text with no text in it: nothing to take, so the receiving screen closes
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        program.start(share.setClassName(program.app, program.app.getPackageManager().queryIntentActivities(share, 0).get(0).activityInfo.name)).runUntilIdle();

        // The receiving screen has closed, so the start-up screen is in front again.
        assertTrue(String.valueOf(program.front()), program.front() instanceof AaCommStartUpActivity);
    }

    /**
     * Searches only the rows currently laid out as children, not the whole adapter, so a row
     * scrolled out of view fails with the AssertionError.
     */
    private static int rowShowing(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ProgramRunner.find(list.getChildAt(i), text) != null) return i;
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Depth-first search through the view tree, returning the first WebView found, or null when
     * there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void soltenorLinkInANewsOpensTheScreenItNames() throws Exception {
        // a company that lays its watermark over its screens
        Store.Account me = messengerAccount("watermark_app");
        // Watermark mode 1 is set together with the watermark module; the last step awaits a
        // watermark bitmap on the image viewer.
        program.server.store.watermark = new WatermarkResponse();
        program.server.store.watermark.mode = 1;
        // A separate account posts the news, so the current account only receives it.
        Store.Account editor = program.server.store.addAccount("examplecorp", "editor", "pw", "Editor");
        String channel = "news.company.examplecorp";
        program.server.store.newsChannels.put(channel, "Company news");
        program.server.store.chats.put(channel, Set.of(me.userId));
        // The news is posted after the main screen is open, and running until idle lets it reach
        // the app.
        openMessengerMainScreen();
        String picture = program.server.url() + "/static/terminal-map";
        // The picture URL is URL-encoded into the src parameter. The viewer must receive it
        // decoded, equal to picture, in EXTRA_IMAGE_URL.
        String link = "soltenor://webview/image?src=" + URLEncoder.encode(picture, StandardCharsets.UTF_8);
        AmqpNewsItem news = new AmqpNewsItem();
        news.content = "Terminal map";
        news.html_content = "<p>The new <a href=\"" + link + "\">terminal map</a></p>";
        NewsEndpoints.post(program.server, channel, editor.userId, news);
        program.runUntilIdle();
        openDrawer();
        // the drawer's entry (the toolbar under the open drawer says "News" too)
        program.tap(ProgramRunner.find(program.front().findViewById(R.id.drawer_content_layout), text(R.string.content_news)));
        // the post's card takes the tap
        View card = ProgramRunner.find(program.front().getWindow().getDecorView(), "Terminal map");
        while (!card.isClickable()) card = (View) card.getParent();
        // The card is the nearest clickable ancestor of the title text, found by the climb on the
        // lines above.
        program.tap(card);
        assertTrue(String.valueOf(program.front()), program.front() instanceof NewsDetailActivity);

        WebView page = webView(program.front().getWindow().getDecorView());
        // Robolectric's shadow records the last loadDataWithBaseURL call; the page's HTML must
        // keep the link as written.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(link));
        // the user taps the link: the web view asks its client whether the app takes it
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        program.runUntilIdle();
        assertTrue(String.valueOf(program.front()), program.front() instanceof GeneralImageViewerActivity);
        assertEquals(picture, program.front().getIntent().getStringExtra("EXTRA_IMAGE_URL"));
        // Awaited because the watermark bitmap is made after the viewer opens.
        await(() -> ((SecureBaseActivity) program.front()).hasWatermarkBitmap());
    }

    @Test
    public void homeShowsFeaturedNewsBannersAndATopicGridThatOpensPages() throws Exception {
        Store.Account me = messengerAccount();
        Store.Account editor = program.server.store.addAccount("examplecorp", "editor", "pw", "Editor");
        // a company whose drawer starts with the home page (AppConfig's setting), and its featured news channel
        SharedManagerProvider.getSharedManager().setDefaultContentPages(List.of("HOME", "NEWS", "CHATS", "CONTACTS", "PROFILE", "MORE"));
        String channel = "news.category.apptask.featured_news";
        program.server.store.newsChannels.put(channel, "Featured");
        program.server.store.chats.put(channel, Set.of(me.userId));
        AmqpNewsItem featured = new AmqpNewsItem();
        featured.content = "Summer fair at the terminal";
        featured.images = "fair-picture";
        // The featured post is made before launch, so the home page's banner can show it when it
        // first loads.
        NewsEndpoints.post(program.server, channel, editor.userId, featured);

        openMessengerMainScreen();
        openDrawer();
        program.click(text(R.string.content_home));
        assertTrue(messengerPageShown() instanceof HomeTopicsFragment);
        await(() -> program.visibleTexts().contains("Summer fair at the terminal"));

        // Waits until the grid exists and has four cells laid out.
        await(() -> program.front().findViewById(R.id.home_grid_item_page_gridview) != null
                && ((GridView) program.front().findViewById(R.id.home_grid_item_page_gridview)).getChildCount() == 4);
        GridView topics = program.front().findViewById(R.id.home_grid_item_page_gridview);
        // The Chats cell is found by its label within the grid; tapping it switches the page frame
        // to Chats.
        View chats = ProgramRunner.find(topics, text(R.string.content_chats));
        program.tap(chats);
        assertTrue(messengerPageShown() instanceof ChatsFragment);
    }
}
