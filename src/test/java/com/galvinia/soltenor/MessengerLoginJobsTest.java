/*
 * Drives the messenger side of the app under Robolectric through its login, registration and
 * security screens, against a local server whose store each test seeds with accounts, ID tokens
 * and flags. Each test gets a fresh ProgramRunner, switches the launched welcome screen to the
 * messenger with EmmSwitcher, then types and taps its way through screens, and checks the outcome
 * in SessionManager, in the server store or in the intents the program started. The helpers build
 * on one another: logIn adds the account and passes the user-ID and password screens, openMore
 * reaches the More entry from there, and lockAndReturn locks from More and opens the messenger
 * again.
 */
package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galvinia.soltenor.activity.AppPasswordSettingsActivity;
import com.galvinia.soltenor.activity.AppPasswordSettingsAuthActivity;
import com.galvinia.soltenor.activity.ChangePasswordActivity;
import com.galvinia.soltenor.activity.InputDomainActivity;
import com.galvinia.soltenor.activity.SetPasswordAndFinishRegActivity;
import com.galvinia.soltenor.activity.SecondFactorAuthActivity;
import com.galvinia.soltenor.activity.InputOtpActivity;
import com.galvinia.soltenor.activity.InputPasswordActivity;
import com.galvinia.soltenor.activity.InputUserIdActivity;
import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.activity.QrCodeWebLoginActivity;
import com.galvinia.soltenor.activity.SplashActivity;
import com.galvinia.soltenor.activity.RabbitMqLoginActivity;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.EmmSwitcher;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.hkgcommunity.R;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.Store;

/** The messenger login jobs: the messenger's login, registration and security screens, from the switch to the messenger. */
@RunWith(RobolectricTestRunner.class)
public class MessengerLoginJobsTest {

    /**
     * JUnit builds one instance per test method, so every test gets its own runner and its own
     * server store.
     */
    private final ProgramRunner program = new ProgramRunner();
    // a broker user of this run alone: other runs may use the same broker at the same time
    private final String dave = "dave" + System.nanoTime();

    /**
     * No login state is prepared here, unlike a logged-in setup; every test adds its own account
     * and logs in through the screens.
     */
    public MessengerLoginJobsTest() throws Exception {
    }

    @After
    public void stop() {
        // Runs after every test, failed ones included, so the runner's program is stopped before
        // the next test builds its own.
        program.stop();
    }

    /** From the welcome screen, switches over to the messenger. */
    private Activity switchToMessenger() throws Exception {
        // launch returns the first screen, and the switch starts from it; runUntilIdle then lets
        // the screen the switch opens come up and returns it, which
        // companyDomainIsAskedForAndChecked checks directly.
        EmmSwitcher.switchToEmm(program.launch());
        return program.runUntilIdle();
    }

    /**
     * Sets the text on the front screen's field directly; an id that names no view gives a
     * NullPointerException, and one naming a view that is not an EditText gives a
     * ClassCastException.
     */
    private void type(int id, String text) {
        ((EditText) program.front().findViewById(id)).setText(text);
    }

    /** Types into the view of the front screen and presses the button, as a user would. */
    private Activity enter(int field, String text, int button) throws Exception {
        type(field, text);
        program.tap(program.front().findViewById(button));
        // Returns whatever screen is in front after the tap, so callers can assert where the
        // button led.
        return program.front();
    }

    @Test
    public void userIdOfAnActiveAccountLeadsToThePassword() throws Exception {
        // The account has to exist on the server before the ID is submitted, or the ID screen has
        // nothing to find.
        program.server.store.addAccount("examplecorp", dave, "secret", "Dave");
        switchToMessenger();

        Activity screen = enter(R.id.login_id_view_input_user_id_edittext, dave, R.id.login_id_view_input_user_id_submit_btn);

        assertTrue(screen instanceof InputPasswordActivity);
        // The password screen receives the typed user name as its EXTRA_USER_NAME extra.
        assertEquals(dave, screen.getIntent().getStringExtra("EXTRA_USER_NAME"));
    }

    /** Dave, signed in with Google on the device, taps the Google button of the messenger's login. */
    private void logInWithGoogle() throws Exception {
        // Registers the account and maps the token "google-token-1" to it before sign-in, so the
        // server can resolve the token the sign-in hub hands back.
        offerSignInService("google", "google-token-1");
        // The hub answers with this account and the same ID token the server knows; a token
        // missing from idTokens would match no account.
        SignInHubActivity.signInAs(
                new GoogleSignInAccount("g-" + dave, "google-token-1", dave + "@gmail.example"));
        switchToMessenger();
        program.tap(program.front().findViewById(R.id.login_id_view_google_login_btn));
    }

    /** An account the company's sign-in service (azure, google) vouches for with this ID token. */
    private void offerSignInService(String provider, String idToken) {
        // The returned account is stored under the ID token in idTokens, and the provider name
        // goes into oauthProviders so the server offers that sign-in service.
        Store.Account account = program.server.store.addAccount("examplecorp", dave, "secret", "Dave");
        program.server.store.oauthProviders.add(provider);
        program.server.store.idTokens.put(idToken, account);
    }

    @Test
    public void azureSignInFindsTheAccountAndLogsIn() throws Exception {
        offerSignInService("azure", "aad-token-1");
        // the user signs in on Azure's page as this account
        com.microsoft.aad.adal.AuthenticationActivity.signInAs("aad-" + dave, dave + "@examplecorp.example", "aad-token-1");
        switchToMessenger();

        // Tapped on the messenger's user-ID screen, which the switch opened.
        program.tap(program.front().findViewById(R.id.login_id_view_azure_login_btn));

        // Checks that the password screen was started at some point, not that it is in front now.
        assertTrue(started(InputPasswordActivity.class));
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals(dave, SessionManager.getInstance().getActiveUsername());
        // The session keeps the Azure ID token it logged in with as its preferred method.
        assertEquals("aad-token-1", SessionManager.getInstance().getPreferAuthMethod().idToken);
    }

    @Test
    public void googleSignInFindsTheAccountAndLogsIn() throws Exception {
        logInWithGoogle();

        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals(dave, SessionManager.getInstance().getActiveUsername());
    }

    @Test
    public void googleSignInIsOfferedAgainWhenTheDeviceLostIt() throws Exception {
        logInWithGoogle();
        // the device's Google sign-in ends; locked and opened again, the app's silent sign-in fails
        GoogleSignIn.getClient(program.app, null).signOut();
        // Marks the session logged out, so going back to the start runs the login path again
        // instead of opening the app.
        SessionManager.getInstance().setLoginState(false);
        SoltenorApp.getInstance().returnToSplashDefault();
        program.runUntilIdle();
        // The start screen shown now is the welcome screen again, so the switch to the messenger
        // is repeated from whatever is in front.
        EmmSwitcher.switchToEmm(program.front());
        program.runUntilIdle();

        // the password screen, as the start opens it once the session has expired
        program.start(new Intent(program.app, InputPasswordActivity.class).putExtra("EXTRA_USER_NAME", dave)).runUntilIdle();
        // The Google button must be shown on the password screen, since the device's sign-in is
        // gone.
        assertTrue(program.front().findViewById(R.id.login_id_view_google_login_btn).isShown());
        program.tap(program.front().findViewById(R.id.login_id_view_google_login_btn));

        assertTrue(SessionManager.getInstance().isLoggedIn());
        // The same token comes back, since the sign-in hub still answers with the account set in
        // logInWithGoogle.
        assertEquals("google-token-1", SessionManager.getInstance().getPreferAuthMethod().idToken);
    }

    /** Whether an activity of this class was started. */
    private boolean started(Class<?> type) {
        // Matches on the component's class name; every recorded intent is expected to name a
        // component, as one with none would throw here.
        return program.startedIntents.stream().anyMatch(intent -> type.getName().equals(intent.getComponent().getClassName()));
    }

    @Test
    public void passwordLoginConnectsToTheBrokerAndOpensTheAppsMainScreen() throws Exception {
        program.server.store.addAccount("examplecorp", dave, "secret", "Dave");
        switchToMessenger();
        enter(R.id.login_id_view_input_user_id_edittext, dave, R.id.login_id_view_input_user_id_submit_btn);

        enter(R.id.input_password_password_edittext, "secret", R.id.input_password_submit_btn);

        assertTrue(started(RabbitMqLoginActivity.class));
        // The broker connection is ready once the password login has finished.
        assertTrue(SoltenorRabbitCommManager.checkPresenceReady().isReady());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals(dave, SessionManager.getInstance().getActiveUsername());
        // the messenger is dormant in this build (EmmSwitcher): the main screen it names is the community app's start
        assertTrue(started(SharedManagerProvider.getSharedManager().getMainActivityClass()));
    }

    @Test
    public void companyDomainIsAskedForAndChecked() throws Exception {
        // Turned on before launch, so the switch lands on the domain screen instead of the user-ID
        // screen.
        SharedManagerProvider.getSharedManager().setUseInputDomain(true);
        assertTrue(switchToMessenger() instanceof InputDomainActivity);

        type(R.id.input_domain_domain_edittext, "examplecorp");
        // Clicked by its visible label, as the domain screen's button is found by text.
        program.click("Submit");

        assertTrue(program.front() instanceof InputUserIdActivity);
        // The submitted domain is kept in the shared manager for later server calls.
        assertEquals("examplecorp", SharedManagerProvider.getSharedManager().getCompanyDomain());
    }

    @Test
    public void newDeviceIsRegisteredWithTheOneTimePasswordAndLogsIn() throws Exception {
        // otpForNewDevice makes the server ask for a one-time password for a device it does not
        // know yet.
        program.server.store.addAccount("examplecorp", dave, "secret", "Dave").otpForNewDevice = true;
        switchToMessenger();
        enter(R.id.login_id_view_input_user_id_edittext, dave, R.id.login_id_view_input_user_id_submit_btn);
        enter(R.id.input_password_password_edittext, "secret", R.id.input_password_submit_btn);
        // Confirms the notice the password step shows before the one-time password screen opens.
        program.click("OK");
        assertTrue(program.front() instanceof InputOtpActivity);

        // The server's outbox keys each sent code by its recipient, here the user name.
        enter(R.id.input_otp_edittext, program.server.store.outbox.get(dave), R.id.input_otp_submit_btn);

        // Exactly one device is registered for the account once the code is accepted.
        assertEquals(1, program.server.store.find("examplecorp", dave).devices.size());
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void newAccountProvesItsMobileSetsAPasswordAndLogsIn() throws Exception {
        // A null password marks an account with no password yet, so the ID leads to the
        // second-factor screen, which checks the stored mobile number.
        program.server.store.addAccount("examplecorp", dave, null, "Dave").mobile = "91234567";
        switchToMessenger();
        assertTrue(enter(R.id.login_id_view_input_user_id_edittext, dave, R.id.login_id_view_input_user_id_submit_btn)
                instanceof SecondFactorAuthActivity);

        enter(R.id.second_factor_edittext, "91234567", R.id.second_factor_submit_btn);
        program.click("OK");
        // For this flow the outbox keys the code by the mobile number, not the user name.
        enter(R.id.input_otp_edittext, program.server.store.outbox.get("91234567"), R.id.input_otp_submit_btn);
        type(R.id.set_password_new_password_edittext, "NewSecret1");
        // Both password fields must hold the same text; entering the second one presses submit.
        enter(R.id.set_password_reenter_password_edittext, "NewSecret1", R.id.set_password_submit_btn);

        // The server store keeps the password as typed, so it compares directly.
        assertEquals("NewSecret1", program.server.store.find("examplecorp", dave).password);
        assertEquals(1, program.server.store.find("examplecorp", dave).devices.size());
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void expiredPasswordIsChangedBeforeTheLogin() throws Exception {
        // passwordExpired makes the password step open the set-password screen instead of
        // finishing the login.
        program.server.store.addAccount("examplecorp", dave, "secret", "Dave").passwordExpired = true;
        switchToMessenger();
        enter(R.id.login_id_view_input_user_id_edittext, dave, R.id.login_id_view_input_user_id_submit_btn);
        enter(R.id.input_password_password_edittext, "secret", R.id.input_password_submit_btn);
        assertTrue(program.front() instanceof SetPasswordAndFinishRegActivity);

        type(R.id.set_password_new_password_edittext, "NewSecret1");
        enter(R.id.set_password_reenter_password_edittext, "NewSecret1", R.id.set_password_submit_btn);

        assertEquals("NewSecret1", program.server.store.find("examplecorp", dave).password);
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void passwordIsChangedFromTheProfile() throws Exception {
        program.server.store.addAccount("examplecorp", dave, "secret", "Dave");
        switchToMessenger();
        enter(R.id.login_id_view_input_user_id_edittext, dave, R.id.login_id_view_input_user_id_submit_btn);
        enter(R.id.input_password_password_edittext, "secret", R.id.input_password_submit_btn);
        // Opened directly, without going through the profile's menu.
        program.start(new Intent(program.app, ChangePasswordActivity.class)).runUntilIdle();
        // The hint confirms the field reached is the current-password one.
        assertEquals("Current password", ((EditText) program.front().findViewById(R.id.change_password_old_edittext)).getHint().toString());

        type(R.id.change_password_old_edittext, "secret");
        type(R.id.change_password_new_edittext, "NewSecret1");
        // The change is submitted from the toolbar's right image, not a form button.
        enter(R.id.change_password_reenter_edittext, "NewSecret1", R.id.toolbar_right_imageview);
        program.click("OK");

        assertEquals("NewSecret1", program.server.store.find("examplecorp", dave).password);
        // The session's saved password follows the change, so saved credentials still match the
        // server.
        assertEquals("NewSecret1", SessionManager.getInstance().getActivePassword());
    }

    /** Logs in with the password (the messenger's main screen then opens the screens the tests start). */
    private Store.Account logIn(String... modules) throws Exception {
        Store.Account account = program.server.store.addAccount("examplecorp", dave, "secret", "Dave");
        // Each module name turns on a More entry; logIn() with none adds no module.
        account.modules.addAll(List.of(modules));
        switchToMessenger();
        enter(R.id.login_id_view_input_user_id_edittext, dave, R.id.login_id_view_input_user_id_submit_btn);
        enter(R.id.input_password_password_edittext, "secret", R.id.input_password_submit_btn);
        return account;
    }

    /** Logged in, the messenger's main screen open (OK to its no-Play-services notice, and to its offer of the fingerprint login on a device with a reader) on its More entry. */
    private void openMore(String... modules) throws Exception {
        logIn(modules);
        // Started by the test, since the login itself ends on the community app's start screen.
        program.start(new Intent(program.app, MainScreenActivity.class)).runUntilIdle();
        List<android.app.Dialog> shown = new java.util.ArrayList<>(ShadowDialog.getShownDialogs());
        // Newest dialog first, so one shown on top of another is answered before the one beneath
        // it.
        java.util.Collections.reverse(shown);
        for (android.app.Dialog dialog : shown) {
            // Dialogs already dismissed are skipped, and one without an OK button yields null and
            // is left open.
            android.view.View ok = dialog.isShowing() ? ProgramRunner.find(dialog.getWindow().getDecorView(), program.app.getString(R.string.ok)) : null;
            if (ok != null) program.tap(ok);
        }
        program.runUntilIdle();
        ((DrawerLayout) program.front().findViewById(R.id.main_screen_drawer_layout)).openDrawer(Gravity.START, false);
        program.runUntilIdle();
        program.click(program.app.getString(R.string.content_more));
    }

    @Test
    public void webClientIsSignedInByScanningItsQrCode() throws Exception {
        shadowOf(program.app).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo()); // the scanner's beep
        // The login_qrcode module makes the More tab offer the web login entry clicked next.
        openMore("login_qrcode");
        program.click(program.app.getString(R.string.more_qrcode_web_login));

        // the camera sees the web page's code and the scanner reads it
        BarcodeView camera = ((DecoratedBarcodeView) program.front().findViewById(R.id.zing_code_scan_barcodeview)).getBarcodeView();
        // The scan screen's decode callback is private in BarcodeView; reflection reaches it so a
        // read code can be delivered without camera frames.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(camera)).barcodeResult(
                new BarcodeResult(new Result("{\"session_id\":\"web-1\"}", null, null, BarcodeFormat.QR_CODE), null));
        program.runUntilIdle();
        // Confirms the web login the scanned code asked for.
        program.click(program.app.getString(R.string.ok));

        // The server files the web login under the code's session_id, "web-1", with the logged-in
        // user.
        assertEquals(dave, program.server.store.webLogins.get("web-1").userName);
        // The scan screen has closed once the login is confirmed.
        assertFalse(program.front() instanceof QrCodeWebLoginActivity);
    }

    @Test
    public void lockReturnsToTheStartAndAsksForTheLoginAgain() throws Exception {
        // The app_lock module makes the More tab offer the lock entry.
        openMore("app_lock");
        program.click(program.app.getString(R.string.more_lock));
        program.click(program.app.getString(R.string.ok));

        assertFalse(SessionManager.getInstance().isLoggedIn());
        // The lock sends the app back to its start screen.
        assertTrue(started(SplashActivity.class));
    }

    /** The app's databases now (its settings, the user's messages), to see them gone after a reset. */
    private java.io.File[] databases() {
        // getDatabasePath("x") only serves to find the databases directory; no file named x needs
        // to exist, and only names ending in .db are listed.
        java.io.File[] files = program.app.getDatabasePath("x").getParentFile().listFiles((dir, name) -> name.endsWith(".db"));
        // Needs at least two databases, so the wipe is checked on more than one file; listFiles
        // gives null if the directory is missing.
        assertTrue(files != null && files.length > 1);
        return files;
    }

    /** The program's start screen was asked for again (after the process ended). */
    private long splashStarts() {
        // Counts instead of testing for any start, because the splash was already started once at
        // launch.
        return program.startedIntents.stream().filter(i -> SplashActivity.class.getName().equals(i.getComponent().getClassName())).count();
    }

    @Test
    public void resetWipesTheAppsDataAndRestartsIt() throws Exception {
        openMore("app_reset");
        java.io.File[] before = databases();
        // Taken before the reset, so only the restart the reset causes is counted.
        long starts = splashStarts();

        program.click("Reset app");
        program.click(program.app.getString(R.string.ok));

        for (java.io.File file : before) assertFalse(file + " is left", file.exists());
        // Exactly one more start of the splash, the restart after the wipe.
        assertEquals(starts + 1, splashStarts());
    }

    @Test
    public void fiveLogoTapsBetweenVersionTapsOfferClearingTheData() throws Exception {
        openMore();
        java.io.File[] before = databases();
        android.view.View logo = program.front().findViewById(R.id.more_logo_imageview);
        android.view.View version = program.front().findViewById(R.id.more_version_row);
        program.tap(version);
        // Five logo taps between two taps on the version row, in this order, bring up the
        // clear-data offer.
        for (int i = 0; i < 5; i++) program.tap(logo);
        program.tap(version);

        program.click("Clear data");

        // Every database listed before is gone afterwards.
        for (java.io.File file : before) assertFalse(file + " is left", file.exists());
    }

    @Test
    public void appPasscodeIsSetAndItsSettingsAskForThePasswordAfter() throws Exception {
        logIn();
        program.start(new Intent(program.app, AppPasswordSettingsActivity.class)).runUntilIdle();
        // Turning the switch on opens the passcode setup fields on the same screen.
        program.tap(program.front().findViewById(R.id.app_password_settings_toggle_switch));
        type(R.id.app_password_setup_new_password_edittext, "2468");
        enter(R.id.app_password_setup_reenter_password_edittext, "2468", R.id.app_password_setup_submit_btn);
        // The session holds the four-digit passcode just set.
        assertEquals("2468", SessionManager.getInstance().getActiveAppPassword());
        program.front().finish();

        program.start(new Intent(program.app, AppPasswordSettingsActivity.class)).runUntilIdle();
        // With a passcode set, opening the settings again leads to the auth screen first.
        assertTrue(program.front() instanceof AppPasswordSettingsAuthActivity);
        // The auth screen takes the account password "secret", not the passcode "2468".
        Activity settings = enter(R.id.input_password_password_edittext, "secret", R.id.input_password_submit_btn);

        assertTrue(settings instanceof AppPasswordSettingsActivity);
        // The change-passcode row shows only once a passcode is set.
        assertTrue(settings.findViewById(R.id.app_password_settings_change_password_layout).isShown());
    }

    /** Locked from the More tab, then the messenger opened again (with the device's network gone, or not). */
    private void lockAndReturn(boolean online) throws Exception {
        openMore("app_lock");
        program.click(program.app.getString(R.string.more_lock));
        program.click(program.app.getString(R.string.ok));
        // Dropping the active network after the lock means the lock itself still ran with the
        // network.
        if (!online) shadowOf(program.app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The lock left the start screen in front, so the messenger is switched to from there.
        EmmSwitcher.switchToEmm(program.front());
        program.runUntilIdle();
    }

    @Test
    public void offlinePasswordOpensTheAppAfterTheLockWithoutNetwork() throws Exception {
        // the company's login turns offline mode on; without it the start-up checks go to the server (its terms first)
        program.server.store.offlineMode = true;
        lockAndReturn(false);
        // Offline mode makes the return land on the password screen without reaching the server.
        assertTrue(program.front() instanceof InputPasswordActivity);

        enter(R.id.input_password_password_edittext, "wrong", R.id.input_password_submit_btn);
        // A wrong password is refused offline; the OK that follows dismisses the error.
        assertFalse(SessionManager.getInstance().isLoggedIn());
        program.click(program.app.getString(R.string.ok));
        enter(R.id.input_password_password_edittext, "secret", R.id.input_password_submit_btn);

        assertTrue(SessionManager.getInstance().isLoggedIn());
        // The right password checks out against the saved one and moves past the password screen.
        assertFalse(program.front() instanceof InputPasswordActivity);
    }

    /** The device has a fingerprint reader with a finger enrolled, a secure lock screen and its keystore. */
    private ShadowFingerprintManager fingerprintReader() {
        // Registers an Android keystore provider with java.security, so the app's fingerprint keys
        // can be made in the JVM.
        java.security.Security.addProvider(new androidkeystore.AndroidKeyStoreProvider());
        shadowOf(program.app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(program.app.getSystemService(android.app.KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager reader = Shadow.extract(program.app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        // One enrolled finger, so the device counts as having a fingerprint set up.
        reader.setDefaultFingerprints(1);
        return reader;
    }

    @Test
    public void fingerprintLogsInWithTheSavedPasswordAfterTheLock() throws Exception {
        // Set up before logging in, so the main screen finds a reader and makes its fingerprint
        // offer, which openMore accepts.
        ShadowFingerprintManager reader = fingerprintReader();
        lockAndReturn(true);
        // online, the start-up checks ask for the terms (the first start, logged out, skipped them)
        program.click("Accept");
        // After the lock the password screen offers the fingerprint login.
        assertTrue(program.front().findViewById(R.id.input_password_fingerprint_layout).isShown());
        // Taken before the scan, so exactly one new server session shows that the fingerprint led
        // to a real login with the saved password.
        int sessions = program.server.store.sessions.size();

        // Reports a successful scan to the callback the password screen registered.
        reader.authenticationSucceeds();
        program.runUntilIdle();

        assertEquals(sessions + 1, program.server.store.sessions.size());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertTrue(SoltenorRabbitCommManager.checkPresenceReady().isReady());
    }
}
