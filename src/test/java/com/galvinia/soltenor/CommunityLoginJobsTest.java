/*
 * Drives the community app's sign-in and account screens end to end under Robolectric. Tests start
 * the app through a ProgramRunner, tap views and type into the front activity, then check both the
 * screen reached and the records kept by the runner's server store. Helpers build the shared
 * starting points: registerFromWelcome walks the welcome, terms and number screens, signedIn seeds
 * a server account and session plus the matching Realm rows before launching, and fromSettings and
 * accountInfo reach settings entries from the main screen. One-time codes are read back from the
 * store's outbox, camera shots come from the JPEG set by cameraSeesACard, and web sign-ins are
 * completed by posting to the page the web view loaded.
 */
package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galvinia.soltenor.activity.AaCommAccountInfoActivity;
import com.galvinia.soltenor.activity.AaCommAccountInfoCompanyActivity;
import com.galvinia.soltenor.activity.AaCommAccountVerificationActivity;
import com.galvinia.soltenor.activity.AaCommAirportStaffVerifyActivity;
import com.galvinia.soltenor.activity.AaCommChangeAccountInfoActivity;
import com.galvinia.soltenor.activity.AaCommCompanyStaffCardActivity;
import com.galvinia.soltenor.activity.AaCommDeleteAccountActivity;
import com.galvinia.soltenor.activity.AaCommHkiaLoginActivity;
import com.galvinia.soltenor.activity.AaCommLoginRegActivity;
import com.galvinia.soltenor.activity.AaCommLogoutActivity;
import com.galvinia.soltenor.activity.AaCommMainScreenActivity;
import com.galvinia.soltenor.activity.AaCommOctopusActivity;
import com.galvinia.soltenor.activity.AaCommOtpActivity;
import com.galvinia.soltenor.activity.AaCommVerifyIdActivity;
import com.galvinia.soltenor.api.model.AaCommGetPostInfoResponse;
import com.galvinia.soltenor.api.model.AaCommGetProfileResponse;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmCategory;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.CardCacheFiles;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;
import standin.Store;

/** The community login jobs: onboarding, one-time passwords, verification, account info, log out, delete. */
@RunWith(RobolectricTestRunner.class)
public class CommunityLoginJobsTest {

    /**
     * JUnit 4 makes a new instance of the class for every test method, so each test gets its own
     * runner, server store and app state.
     */
    private final ProgramRunner program = new ProgramRunner();

    public CommunityLoginJobsTest() throws Exception {
    }

    @After
    public void stop() {
        // Runs after every test, passed or failed, so one test's screens and server never leak
        // into the next.
        program.stop();
    }

    private void click(int id) throws Exception {
        // Looks the id up in whichever activity is in front at call time, so a click issued after
        // a screen change targets the new screen.
        program.tap(program.front().findViewById(id));
    }

    private void type(int id, String text) {
        ((EditText) program.front().findViewById(id)).setText(text);
    }

    private void clickDialogButton() throws Exception {
        // Only the positive button is reachable through this helper; every dialog the tests
        // confirm is answered with it.
        program.tap(program.dialog().findViewById(R.id.aa_comm_dialog_positive_btn));
    }

    /** The welcome screen's Login, the terms ticked and accepted, a mobile number sent. */
    private void registerUntilOtp(String mobile) throws Exception {
        // Asserts the OTP screen only after the number is sent; flows that expect a verification
        // screen instead call registerFromWelcome directly.
        registerFromWelcome(mobile);
        assertTrue(program.front() instanceof AaCommOtpActivity);
    }

    private void registerFromWelcome(String mobile) throws Exception {
        program.launch();
        click(R.id.aa_comm_startup_continue_btn);
        // the ticks show two seconds after the terms start loading: the user waits for them
        for (int i = 0; i < 10 && !program.front().findViewById(R.id.aa_comm_terms_confirm_1_tick_btn).isShown(); i++) {
            program.runFor(java.time.Duration.ofMillis(500));
        }
        // Accept can be tapped once both required ticks are set
        assertFalse(program.front().findViewById(R.id.aa_comm_terms_accept_btn).isEnabled());
        // After the first required tick the Accept button is checked again and must still be
        // disabled: one tick alone is not enough.
        click(R.id.aa_comm_terms_confirm_1_tick_btn);
        assertFalse(program.front().findViewById(R.id.aa_comm_terms_accept_btn).isEnabled());
        click(R.id.aa_comm_terms_confirm_2_tick_btn);
        // The optional marketing tick is set here, which is what the first test later reads back
        // from the KEY_TERMS_ACCEPT_MARKETING pref.
        click(R.id.aa_comm_terms_confirm_marketing_tick_btn);
        assertTrue(program.front().findViewById(R.id.aa_comm_terms_accept_btn).isEnabled());
        click(R.id.aa_comm_terms_accept_btn);
        assertTrue(program.front() instanceof AaCommLoginRegActivity);
        // The mobile option must be chosen before the dial code and number fields are filled.
        click(R.id.aa_comm_login_reg_mobile_btn);
        // The dial code and number end up joined with a hyphen in the store's keys, so mobile
        // "91234567" is looked up as "852-91234567".
        type(R.id.aa_comm_login_reg_dial_code_edittext, "852");
        type(R.id.aa_comm_login_reg_mobile_edittext, mobile);
        click(R.id.aa_comm_login_reg_submit_btn);
    }

    /** A signed-in community user as the app stores one, with a live session on the server; the app started with it. */
    private Store.Account signedIn(String profileToken) throws Exception {
        Store store = program.server.store;
        Store.Account account = store.addAccount("hkaacom", "852-61234567", "pw", "852-61234567");
        account.mobile = "852-61234567";
        LoginResponse login = new LoginResponse();
        // A real server session is created first so the token written into the login JSON is one
        // the store will accept on later calls.
        login.session_token = store.newSession(account, "device").token;
        // With a null token no profile token is registered on the server, which is what makes
        // account info fall back to an OTP in accountInfoAsksForOtpWithoutProfileToken.
        if (profileToken != null) {
            store.profileTokens.put(profileToken, account);
        }
        // try-with-resources closes this Realm instance before the app is launched and opens its
        // own.
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(program.app)) {
            // All rows are written in one transaction, so the app sees the account row and the
            // pref together or not at all.
            realm.executeTransaction(r -> {
                AaCommRealmAccountInfo session = r.createObject(AaCommRealmAccountInfo.class);
                session.setToken(account.userName);
                session.setLoginJson(JsonMapperUtils.toJson(login));
                session.setProfileToken(profileToken);
                session.setFailedAttempts(1);
                r.createObject(AaCommRealmPref.class, "KEY_WELCOME_INTEREST_INITED").setValue3("true");
            });
        }
        // The seeded rows must be enough for launch to skip the welcome flow; the helper fails
        // here otherwise.
        assertTrue(program.launch() instanceof AaCommMainScreenActivity);
        return account;
    }

    /** The main screen's More tab, its settings, then one of their entries. */
    private void fromSettings(int entry) throws Exception {
        // The More tab is picked by its localized title string rather than by a view id.
        program.click(program.app.getString(R.string.aa_comm_main_tab_more_title));
        click(R.id.aa_comm_more_settings_item);
        click(entry);
    }

    /** Account info, opened from the settings (the profile token known). */
    private Activity accountInfo() throws Exception {
        // Only reaches account info when a profile token was seeded; without one the OTP screen
        // comes first and the assertion fails.
        fromSettings(R.id.aa_comm_settings_account_info_btn);
        assertTrue(program.front() instanceof AaCommAccountInfoActivity);
        return program.front();
    }

    @Test
    public void termsThenMobileAndOtpRegisterAndOpenMain() throws Exception {
        registerUntilOtp("91234567");
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(program.app)) {
            // Reads back the pref set by the marketing tick in registerFromWelcome; findFirst is
            // dereferenced directly, so a missing pref fails the test with an exception.
            assertEquals("true", realm.where(AaCommRealmPref.class).equalTo("key", "KEY_TERMS_ACCEPT_MARKETING").findFirst().getValue3());
        }

        // The outbox is keyed by destination, here the hyphenated number, and its value is typed
        // as the code the server sent.
        type(R.id.aa_comm_otp_edittext, program.server.store.outbox.get("852-91234567"));
        click(R.id.aa_comm_otp_submit_btn);

        assertTrue(program.front() instanceof AaCommMainScreenActivity);
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(program.app)) {
            String token = realm.where(AaCommRealmAccountInfo.class).findFirst().getSessionToken();
            // The stored session token must map on the server to an account holding the number
            // that was registered.
            assertEquals("852-91234567", program.server.store.session(token).account.mobile);
        }
    }

    @Test
    public void knownMobileSignsInAgainByOtpToItsAccount() throws Exception {
        Store.Account account = program.server.store.addAccount("hkaacom", "852-91234573", "pw", "Amy Chan");
        account.mobile = "852-91234573";
        // verified when it registered: not asked again
        program.server.store.registrationRequires = java.util.List.of("ara_permit");
        registerUntilOtp("91234573");

        type(R.id.aa_comm_otp_edittext, program.server.store.outbox.get("852-91234573"));
        click(R.id.aa_comm_otp_submit_btn);

        assertTrue(program.front() instanceof AaCommMainScreenActivity);
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(program.app)) {
            String token = realm.where(AaCommRealmAccountInfo.class).findFirst().getSessionToken();
            // assertSame checks the session belongs to the very account seeded above rather than a
            // newly created one with the same number.
            assertSame(account, program.server.store.session(token).account);
        }
        // Signing in again by OTP must leave the existing account's name untouched.
        assertEquals("Amy Chan", account.name);
    }

    @Test
    public void wrongOtpIsRefusedAndTheScreenStays() throws Exception {
        registerUntilOtp("91234568");

        // A seven-character value with a letter cannot equal any code the store sent, so the
        // submit must fail.
        type(R.id.aa_comm_otp_edittext, "000000x");
        click(R.id.aa_comm_otp_submit_btn);

        assertTrue(program.front() instanceof AaCommOtpActivity);
        // The error is shown on the same screen rather than in a new activity.
        assertTrue(program.visibleTexts().contains(program.app.getString(R.string.aa_comm_otp_invalid)));
    }

    @Test
    public void accountInfoAsksForOtpWithoutProfileToken() throws Exception {
        signedIn(null);
        fromSettings(R.id.aa_comm_settings_account_info_btn);

        // Without a profile token the settings entry first asks for a code sent to the account's
        // mobile number.
        assertTrue(program.front() instanceof AaCommOtpActivity);
        type(R.id.aa_comm_otp_edittext, program.server.store.outbox.get("852-61234567"));
        click(R.id.aa_comm_otp_submit_btn);

        assertTrue(program.front() instanceof AaCommAccountInfoActivity);
    }

    @Test
    public void emailChangesAfterItsOtp() throws Exception {
        Store.Account account = signedIn("profile-1");

        // Every info row carries an edit button with the same id, so the button is looked up
        // inside the email row.
        program.tap(accountInfo().findViewById(R.id.aa_comm_account_info_email_item).findViewById(R.id.aa_comm_account_info_item_edit_btn));
        assertTrue(program.front() instanceof AaCommChangeAccountInfoActivity);
        // the email alone is asked, not the mobile number
        assertFalse(program.front().findViewById(R.id.aa_comm_change_account_info_mobile_edittext).isShown());
        type(R.id.aa_comm_change_account_info_email_edittext, "amy@example.org");
        click(R.id.aa_comm_change_account_info_submit_btn);
        // The code for an email change is sent to the new address, so the outbox is read under the
        // email, not the number.
        type(R.id.aa_comm_otp_edittext, program.server.store.outbox.get("amy@example.org"));
        click(R.id.aa_comm_otp_submit_btn);

        // The server account's email only changes after the code is confirmed.
        assertEquals("amy@example.org", account.email);
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        Store.Account account = signedIn("profile-2");
        fromSettings(R.id.aa_comm_settings_logout_btn);
        assertTrue(program.front() instanceof AaCommLogoutActivity);
        // Passing the visible texts as the message prints what the screen did show when the prompt
        // is missing.
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("Do you want to log out?"));

        // LogoutHelper ends the process to restart the app: the runner refuses the exit and ends its screens
        clickDialogButton();

        // Every server session is checked, so any session still tied to the account fails the
        // test.
        assertFalse(program.server.store.sessions.values().stream().anyMatch(s -> s.account == account));
    }

    @Test
    public void deleteAccountRemovesItOnTheServer() throws Exception {
        Store.Account account = signedIn("profile-3");
        fromSettings(R.id.aa_comm_settings_delete_account_btn);
        assertTrue(program.front() instanceof AaCommDeleteAccountActivity);
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("Your account and its data will be deleted. This cannot be undone."));

        // LogoutHelper ends the process to restart the app: the runner refuses the exit and ends its screens
        clickDialogButton();

        // The store no longer finds the account by its user name once deletion succeeds.
        assertNull(program.server.store.find("hkaacom", account.userName));
    }
    @Test
    public void airportStaffCardGoesToOctopusPhotosAndWaitsForApproval() throws Exception {
        // With the octopus method required, sending the number leads to the staff verification
        // screen instead of the OTP screen.
        program.server.store.registrationRequires = java.util.List.of("airport_octopus");
        registerFromWelcome("91234569");
        assertTrue(program.front() instanceof AaCommAirportStaffVerifyActivity);
        // The card field's hint is checked as literal text, so it depends on the test locale's
        // strings.
        assertEquals("Card number", ((EditText) program.front().findViewById(R.id.aa_comm_airport_staff_verify_card_number_edittext)).getHint().toString());
        type(R.id.aa_comm_airport_staff_verify_card_number_edittext, "12345678");
        type(R.id.aa_comm_airport_staff_verify_surname_edittext, "Chan");
        type(R.id.aa_comm_airport_staff_verify_given_name_edittext, "Amy");
        click(R.id.aa_comm_airport_staff_verify_submit_btn);
        assertTrue(program.front() instanceof AaCommOctopusActivity);

        cameraSeesACard();
        shoot(R.id.aa_comm_octopus_front_btn);
        shoot(R.id.aa_comm_octopus_back_btn);
        click(R.id.aa_comm_octopus_submit_btn);

        // The store keeps staff cards keyed by card number; the submitted card must be waiting for
        // approval with the surname and type sent.
        assertEquals("PENDING_APPROVAL", program.server.store.sasv.get("12345678").status);
        assertEquals("Chan", program.server.store.sasv.get("12345678").surname);
        assertEquals("AIRPORT_OCTOPUS", program.server.store.sasv.get("12345678").idType);
        // The confirmation dialog must be dismissed before the flow moves on to the OTP screen.
        clickDialogButton();
        assertTrue(program.front() instanceof AaCommOtpActivity);
    }

    @Test
    public void shortStaffCardNumberIsRefused() throws Exception {
        program.server.store.registrationRequires = java.util.List.of("airport_octopus");
        registerFromWelcome("91234570");
        // Seven digits, one fewer than the eight-digit card accepted in the previous test, must be
        // refused before anything reaches the server.
        type(R.id.aa_comm_airport_staff_verify_card_number_edittext, "1234567");
        click(R.id.aa_comm_airport_staff_verify_submit_btn);

        assertTrue(program.visibleTexts().contains(program.app.getString(R.string.aa_comm_airport_staff_verify_octopus_invalid_dialog_desc)));
        // An empty map proves the refusal happened in the app and no record was created.
        assertTrue(program.server.store.sasv.isEmpty());
    }

    /** The HKIARACE page the login screen loaded, signed in as the user would; its success address reaches the screen's web view. */
    private void signInOnHkiaracePage(Activity login, String email, String password) throws Exception {
        // The credentials are registered in the store first so the page it serves accepts them.
        program.server.store.hkiarace.put(email, password);
        // The web view is found by walking the login screen's whole view tree, since it has no id
        // used here.
        WebView web = find(login.getWindow().getDecorView(), WebView.class);
        // A real HTTP connection is opened to the address the web view last loaded, which is the
        // runner's server.
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        page.setDoOutput(true);
        // The form body encodes the email but not the password, so passwords passed here must not
        // contain form characters such as '&' or '='.
        page.getOutputStream().write(("email=" + java.net.URLEncoder.encode(email, "UTF-8") + "&password=" + password).getBytes());
        String html = new String(page.getInputStream().readAllBytes());
        // Takes the text after the first "url=" up to the next double quote; for a page containing
        // url=abc" the result is abc.
        String success = html.substring(html.indexOf("url=") + 4, html.indexOf('"', html.indexOf("url=")));
        // Calling the web view client's onPageFinished with that address stands in for the web
        // view reaching the page, which is where the login screen reacts.
        shadowOf(web).getWebViewClient().onPageFinished(web, success);
        // Lets the work queued by onPageFinished run before the caller checks results.
        program.runUntilIdle();
    }

    @Test
    public void hkiaraceSignInRegistersAndLogsIn() throws Exception {
        // the HKIARACE email's account chose its topics before: news first, sports muted
        Store store = program.server.store;
        Store.Account amy = store.addAccount("hkaacom", "amy@hkia.example", "pw", "Amy");
        amy.email = "amy@hkia.example";
        // Two topics are offered by the server; the account has only one in its saved order and
        // the other muted.
        store.postCategories.addAll(java.util.List.of(topic("news"), topic("sports")));
        store.categoryOrder.put(amy.userId, java.util.List.of("news"));
        store.mutedCategories.put(amy.userId, java.util.Set.of("sports"));
        program.launch();
        click(R.id.aa_comm_startup_continue_btn);
        // No wait for the ticks here and the optional marketing tick stays unset; only the two
        // required ticks are clicked before Accept.
        click(R.id.aa_comm_terms_confirm_1_tick_btn);
        click(R.id.aa_comm_terms_confirm_2_tick_btn);
        click(R.id.aa_comm_terms_accept_btn);
        // Choosing the HKIA option makes submit open the web sign-in screen instead of sending a
        // number.
        click(R.id.aa_comm_login_reg_hkia_btn);
        click(R.id.aa_comm_login_reg_submit_btn);
        assertTrue(program.front() instanceof AaCommHkiaLoginActivity);
        signInOnHkiaracePage(program.front(), "amy@hkia.example", "secret");

        try (Realm realm = AaCommRealmProvider.openAaCommRealm(program.app)) {
            String token = realm.where(AaCommRealmAccountInfo.class).findFirst().getSessionToken();
            assertEquals("amy@hkia.example", program.server.store.session(token).account.email);
            // The saved order lists news alone, so it lands at position 0 in the local category
            // table.
            assertEquals(Integer.valueOf(0), realm.where(AaCommRealmCategory.class).equalTo("categoryId", "news").findFirst().getOrder());
            // The muted topic is stored locally with level 1.
            assertEquals(1, realm.where(AaCommRealmCategory.class).equalTo("categoryId", "sports").findFirst().getLevel());
        }
        assertTrue(program.front() instanceof AaCommMainScreenActivity);
    }

    /**
     * Uses the id as the display name too, so each topic's name equals its id.
     */
    private static AaCommGetPostInfoResponse.AaCommCategoryResponse topic(String id) {
        AaCommGetPostInfoResponse.AaCommCategoryResponse topic = new AaCommGetPostInfoResponse.AaCommCategoryResponse();
        topic.category_id = id;
        topic.name = id;
        return topic;
    }

    @Test
    public void hkiaraceAccountIsLinkedToTheSignedInUser() throws Exception {
        Store.Account account = signedIn("profile-5");

        accountInfo();
        // The verification row of account info leads to the verification screen, whose login
        // button opens the web sign-in.
        click(R.id.aa_comm_account_info_verification_layout);
        click(R.id.aa_comm_account_verification_hkiarace_login_btn);
        assertTrue(program.front() instanceof AaCommHkiaLoginActivity);
        signInOnHkiaracePage(program.front(), "bob@hkia.example", "pw5");

        // The store links the web sign-in email to the already signed-in account's user id rather
        // than creating a new account.
        assertEquals("bob@hkia.example", program.server.store.hkiaraceLinks.get(account.userId));
    }

    @Test
    public void verificationStatusShowsPendingCardAndExpiredTrial() throws Exception {
        Store.Account account = signedIn("profile-6");
        // A staff card record is created in the pending state and attached to the signed-in
        // account below.
        program.server.store.addSasv("87654321", "Chan", "Amy").status = "PENDING_APPROVAL";
        program.server.store.sasv.get("87654321").account = account;
        // A negative lifetime of -1000 ms puts a trial's end one second before its start, so the
        // trial shows as already expired.
        program.server.store.trialLifetimeMs = -1000;

        accountInfo();
        // The verification screen is opened by its title text.
        program.click(program.app.getString(R.string.aa_comm_account_verification_title));
        assertTrue(program.front() instanceof AaCommAccountVerificationActivity);

        assertTrue(program.visibleTexts().contains(program.app.getString(R.string.aa_comm_account_verification_hkg_pending)));
        assertTrue(program.visibleTexts().contains(program.app.getString(R.string.aa_comm_account_verification_trial_expired)));
    }

    @Test
    public void editedNameIsSavedOnLeavingAndAnEmptyOneIsRefused() throws Exception {
        Store.Account account = signedIn("profile-7");
        Activity info = accountInfo();
        EditText name = find(info.findViewById(R.id.aa_comm_account_info_name_item), EditText.class);
        // All six field labels must be visible at once on the account info screen.
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().containsAll(java.util.List.of("Name", "Mobile", "Email", "Company", "Gender", "Month of birth")));

        // A name of just a space counts as empty: going back is blocked, the screen stays and the
        // empty-name message shows.
        name.setText(" ");
        info.onBackPressed();
        assertFalse(info.isFinishing());
        assertTrue(program.visibleTexts().contains(program.app.getString(R.string.aa_comm_account_info_empty_name)));

        name.setText("Amy Chan");
        info.onBackPressed();
        // Runs up to 20 idle passes, stopping early once the server account holds the new name;
        // the assertion below fails if it never does.
        for (int i = 0; i < 20 && !"Amy Chan".equals(account.name); i++) {
            program.runUntilIdle();
        }
        assertEquals("Amy Chan", account.name);
    }

    /** The camera may be used, and what it sees is a card (the picture a shot gives). */
    private void cameraSeesACard() {
        // The permission is granted on the shadow app so camera screens open without a prompt.
        shadowOf(program.app).grantPermissions(android.Manifest.permission.CAMERA);
        // A blank 480 by 640 ARGB bitmap is compressed to JPEG at quality 90; its bytes become the
        // picture a shot returns.
        android.graphics.Bitmap card = android.graphics.Bitmap.createBitmap(480, 640, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        card.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        com.otaliastudios.cameraview.CameraView.setScene(jpeg.toByteArray());
    }

    @Test
    public void numberSentAgainKeepsItsLoginModeAndNumber() throws Exception {
        program.server.store.registrationRequires = java.util.List.of("airport_octopus");
        registerFromWelcome("91234572");
        // back to the number, sent once more
        program.front().onBackPressed();
        program.runUntilIdle();
        assertTrue(program.front() instanceof AaCommLoginRegActivity);
        // Sending again without retyping must still reach staff verification, showing the login
        // mode and number were kept.
        click(R.id.aa_comm_login_reg_submit_btn);
        assertTrue(program.front() instanceof AaCommAirportStaffVerifyActivity);

        try (Realm realm = AaCommRealmProvider.openAaCommRealm(program.app)) {
            com.galvinia.soltenor.realm.model.AaCommRealmAccountState first = realm.where(com.galvinia.soltenor.realm.model.AaCommRealmAccountState.class).findFirst();
            // The first AaCommRealmAccountState row is expected to hold 1 in its font size field
            // and the hyphenated number in its theme field.
            assertEquals(1, first.getFontSize());
            assertEquals("852-91234572", first.getTheme());
        }
    }

    /** A shot of the camera screen (the camera sees the scene the test set), back on the screen that asked. */
    private void shoot(int button) throws Exception {
        click(button);
        // The shoot button on the camera screen takes the shot and returns to the screen that
        // opened it.
        click(R.id.aa_comm_id_camera_shoot_btn);
    }

    @Test
    public void araPermitPhotosAndDetailsPassTheCheck() throws Exception {
        program.server.store.registrationRequires = java.util.List.of("ara_permit");
        // The scene is set before registering so every shot in the flow gets the card picture.
        cameraSeesACard();
        registerFromWelcome("91234571");
        assertTrue(program.front() instanceof AaCommVerifyIdActivity);
        // the method the registration asks for, and only that one
        assertTrue(program.front().findViewById(R.id.aa_comm_verify_id_ara_permit_btn).isShown());
        assertFalse(program.front().findViewById(R.id.aa_comm_verify_id_octopus_btn).isShown());

        click(R.id.aa_comm_verify_id_ara_permit_btn);
        shoot(R.id.aa_comm_ara_permit_front_btn);
        shoot(R.id.aa_comm_ara_permit_back_btn);
        // The back shot must have produced a non-empty cropped file in the card cache.
        assertTrue(CardCacheFiles.getAraPermitBackCropped(program.app).length() > 0);
        type(R.id.aa_comm_ara_permit_company_edittext, "Airport Catering");
        type(R.id.aa_comm_ara_permit_name_edittext, "Chan Tai Man");
        click(R.id.aa_comm_ara_permit_expiry_textview);
        // Tapping the expiry text opens a DatePickerDialog, which the runner returns as the front
        // dialog.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) program.dialog();
        // DatePickerDialog months count from zero, so 11 selects the twelfth month.
        picker.updateDate(2030, 11, 31);
        program.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        type(R.id.aa_comm_ara_permit_number_edittext, "P1234567");
        click(R.id.aa_comm_ara_permit_submit_btn);

        // The store keeps permits keyed by permit number, holding the name that was typed.
        assertEquals("Chan Tai Man", program.server.store.araPermits.get("P1234567"));
        assertTrue(program.front() instanceof AaCommOtpActivity);
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(program.app)) {
            // The chosen expiry is stored in the account state's date format field as
            // day/month/year with two-digit day and month.
            assertEquals("31/12/2030", realm.where(com.galvinia.soltenor.realm.model.AaCommRealmAccountState.class).findFirst().getDateFormat());
        }
    }

    @Test
    public void hkiaraceExtendPageRenewsTheLink() throws Exception {
        Store.Account account = signedIn("profile-8");
        accountInfo();
        click(R.id.aa_comm_account_info_verification_layout);

        // the screen keeps its HKIARACE section and extend button hidden (no verification type shows them), so no finger reaches
        // the button: the extend page started as the button starts it
        program.start(new Intent(program.app, AaCommHkiaLoginActivity.class).putExtra("EXTRA_LOGIN_MODE", 3)).runUntilIdle();
        WebView web = find(program.front().getWindow().getDecorView(), WebView.class);
        // Login mode 3 makes the screen load the server's /hkiarace/extend page.
        assertEquals(program.server.url() + "/hkiarace/extend", shadowOf(web).getLastLoadedUrl());
        signInOnHkiaracePage(program.front(), "carol@hkia.example", "pw8");

        assertEquals("carol@hkia.example", program.server.store.hkiaraceLinks.get(account.userId));
        // After the renewed link the flow returns to the verification screen.
        assertTrue(program.front() instanceof AaCommAccountVerificationActivity);
    }

    @Test
    public void mobileHeldByAnotherAccountIsConfirmedThenChangedAfterItsOtp() throws Exception {
        // Another account already holds the target number, which makes the change ask for
        // confirmation first.
        program.server.store.addAccount("hkaacom", "852-98765432", "pw", "Bob").mobile = "852-98765432";
        Store.Account account = signedIn("profile-9");
        program.tap(accountInfo().findViewById(R.id.aa_comm_account_info_mobile_item).findViewById(R.id.aa_comm_account_info_item_edit_btn));

        type(R.id.aa_comm_change_account_info_dial_code_edittext, "852");
        type(R.id.aa_comm_change_account_info_mobile_edittext, "98765432");
        click(R.id.aa_comm_change_account_info_submit_btn);
        // The duplicate warning appears before any code is sent; confirming it then sends the code
        // to the new number.
        assertTrue(program.visibleTexts().contains(program.app.getString(R.string.aa_comm_change_account_info_duplicate_confirm_mobile)));
        clickDialogButton();
        type(R.id.aa_comm_otp_edittext, program.server.store.outbox.get("852-98765432"));
        click(R.id.aa_comm_otp_submit_btn);

        // The number moves to the signed-in account only after its code is confirmed.
        assertEquals("852-98765432", account.mobile);
        assertTrue(program.front() instanceof AaCommAccountInfoActivity);
    }

    /**
     * Builds a profile tag with an id and its display text, the shape the store's tag lists use.
     */
    private static AaCommGetProfileResponse.AaCommGetProfileTag tag(String id, String name) {
        AaCommGetProfileResponse.AaCommGetProfileTag tag = new AaCommGetProfileResponse.AaCommGetProfileTag();
        tag.tag_id = id;
        tag.tag = name;
        return tag;
    }

    @Test
    public void genderTypedInCompanyAndMarketingChoiceAreSentOnLeaving() throws Exception {
        // Gender, company and month-of-birth lists are set before signing in so the account info
        // screen loads them.
        program.server.store.profileTags = new AaCommGetProfileResponse.AaCommGetProfileAvailableTags();
        program.server.store.profileTags.gender = java.util.List.of(tag("g1", "Male"), tag("g2", "Female"));
        program.server.store.profileTags.company = java.util.List.of(tag("c1", "Airport Catering"));
        program.server.store.profileTags.month_of_birth = java.util.List.of(tag("m1", "January"));
        Store.Account account = signedIn("profile-10");
        Activity info = accountInfo();

        // the gender list's second entry (after its blank one)
        find(info.findViewById(R.id.aa_comm_account_info_gender_item), Spinner.class).setSelection(2);
        // The company row's edit button opens a separate company screen with a search bar and
        // list.
        program.tap(info.findViewById(R.id.aa_comm_account_info_company_item).findViewById(R.id.aa_comm_account_info_item_edit_btn));
        // a company not on the list, typed in: the list offers it first
        type(R.id.aa_comm_account_info_company_search_bar_edittext, "Cafe Bar");
        program.runUntilIdle();
        // The first list entry is tapped, which after the search is the typed company.
        program.tap(((RecyclerView) program.front().findViewById(R.id.aa_comm_account_info_company_recyclerview)).getChildAt(0));
        click(R.id.aa_comm_account_info_marketing_textview);
        info.onBackPressed();
        // Waits up to 20 idle passes for both the marketing flag and the tags to reach the server.
        for (int i = 0; i < 20 && (account.allowMarketing != 1 || account.tags.isEmpty()); i++) {
            program.runUntilIdle();
        }

        // The gender tag is sent by id, and a typed company is sent as ALL_COMPANY_TAG_ID with its
        // text in storeName.
        assertEquals(java.util.List.of("g2", AaCommAccountInfoCompanyActivity.ALL_COMPANY_TAG_ID), account.tags);
        assertEquals("Cafe Bar", account.storeName);
        assertEquals(1, account.allowMarketing);
    }

    @Test
    public void listedCompanyIsKeptWhenOnlyTheNameChanges() throws Exception {
        program.server.store.profileTags = new AaCommGetProfileResponse.AaCommGetProfileAvailableTags();
        program.server.store.profileTags.gender = java.util.List.of(tag("g1", "Male"));
        program.server.store.profileTags.company = java.util.List.of(tag("c1", "Airport Catering"));
        program.server.store.profileTags.month_of_birth = java.util.List.of(tag("m1", "January"));
        Store.Account account = signedIn("profile-11");
        account.name = "Amy";
        // The account starts with the listed company tag, which must survive a change to the name
        // alone.
        account.tags.add("c1");
        Activity info = accountInfo();

        find(info.findViewById(R.id.aa_comm_account_info_name_item), EditText.class).setText("Amy Chan");
        info.onBackPressed();
        for (int i = 0; i < 20 && !"Amy Chan".equals(account.name); i++) {
            program.runUntilIdle();
        }

        assertEquals("Amy Chan", account.name);
        // Only the name changed, so the tag list still holds exactly the one company id.
        assertEquals(java.util.List.of("c1"), account.tags);
    }

    @Test
    public void personalOctopusAndCompanyStaffCardPhotosGoForApproval() throws Exception {
        program.server.store.registrationRequires = java.util.List.of("airport_octopus");
        cameraSeesACard();
        registerFromWelcome("91234572");
        type(R.id.aa_comm_airport_staff_verify_card_number_edittext, "23456789");
        type(R.id.aa_comm_airport_staff_verify_surname_edittext, "Wong");
        type(R.id.aa_comm_airport_staff_verify_given_name_edittext, "Kit");
        click(R.id.aa_comm_airport_staff_verify_submit_btn);
        // nothing in the program gives the Octopus screen a card type other than the airport's (EXTRA_CARD_TYPE): a caller's intent does
        program.start(new Intent(program.app, AaCommOctopusActivity.class).putExtra("EXTRA_CARD_TYPE", 2)).runUntilIdle();
        shoot(R.id.aa_comm_octopus_front_btn);
        shoot(R.id.aa_comm_octopus_back_btn);
        click(R.id.aa_comm_octopus_submit_btn);
        // With card type 2 the Octopus screen leads on to the company staff card screen after its
        // shots are sent.
        assertTrue(program.front() instanceof AaCommCompanyStaffCardActivity);

        // Submitting before the staff card shots exist is refused with a prompt to fill in every
        // item.
        click(R.id.aa_comm_company_staff_card_submit_btn);
        assertTrue(program.visibleTexts().contains(program.app.getString(R.string.aa_comm_company_staff_card_input_all_items)));
        clickDialogButton();
        shoot(R.id.aa_comm_company_staff_card_front_btn);
        shoot(R.id.aa_comm_company_staff_card_back_btn);
        click(R.id.aa_comm_company_staff_card_submit_btn);

        Store.Sasv card = program.server.store.sasv.get("23456789");
        // The stored record combines both card kinds in its type and marks that staff card photos
        // arrived.
        assertEquals("PERSONAL_OCTOPUS_AND_STAFF_CARD", card.idType);
        assertTrue(card.staffCardPhotos);
        clickDialogButton();
        assertTrue(program.front() instanceof AaCommOtpActivity);
    }

    /**
     * Searches depth-first, checking a view before its children, and returns the first instance of
     * the type found; returns null when none matches.
     */
    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
