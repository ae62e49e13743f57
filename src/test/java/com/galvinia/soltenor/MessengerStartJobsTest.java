/*
 * Robolectric tests that start the community app's welcome screen through ProgramRunner, switch to
 * the messenger with EmmSwitcher, and check where the messenger's start-up checks lead under
 * prepared states. Each test seeds the runner's server store, its broker and the app's
 * SessionManager and preferences. switchToMessenger runs that setup after launch and before the
 * switch, so it is in place when the start-up checks read it. stop() runs after every test, failed
 * ones too, and shuts the runner down.
 */
package com.galvinia.soltenor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.galvinia.soltenor.activity.AaCommStartUpActivity;
import com.galvinia.soltenor.activity.InputPasswordActivity;
import com.galvinia.soltenor.activity.InputUserIdActivity;
import com.galvinia.soltenor.activity.SplashActivity;
import com.galvinia.soltenor.activity.StartUpActivity;
import com.galvinia.soltenor.util.AppPreferences;
import com.galvinia.soltenor.util.EmmSwitcher;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Store;

import java.io.File;
import java.time.Duration;

/** The start-up jobs on the messenger side, reached from the community app's start through EmmSwitcher. */
@RunWith(RobolectricTestRunner.class)
public class MessengerStartJobsTest {

    /**
     * JUnit 4 makes a new instance for each test method, so every test gets its own runner and
     * server.
     */
    private final ProgramRunner program = new ProgramRunner();
    // a broker user of this run alone: other runs may use the same broker at the same time
    private final String carol = "carol" + System.nanoTime();

    public MessengerStartJobsTest() throws Exception {
    }

    @After
    public void stop() {
        program.stop();
    }

    private String text(int id) {
        // Resolves resources through the running app, so the assertions compare against the same
        // text the screens display.
        return program.app.getString(id);
    }

    /** From the welcome screen, after the given state is set, switches over to the messenger. */
    private Activity switchToMessenger(Runnable state) throws Exception {
        Activity welcome = program.launch();
        state.run();
        EmmSwitcher.switchToEmm(welcome);
        // The activity handed back once the program is idle is the screen the start-up checks
        // settled on.
        return program.runUntilIdle();
    }

    /** A messenger user logged in, as the login screens leave it: the server's user id and session token, its broker login. */
    private void loggedIn() {
        try {
            // The order keeps app and server in step: an account in the server's store, a session
            // on a "dev" device, the broker accepting carol with that token, then the same id,
            // name, password and token saved in SessionManager.
            Store.Account me = program.server.store.addAccount("examplecorp", carol, "pw", "Carol");
            String token = program.server.store.newSession(me, "dev").token;
            program.server.broker.issue(carol, token);
            SessionManager.getInstance().saveLoginCredentials(me.userId, carol, "pw");
            SessionManager.getInstance().setSessionToken(token, me.userId);
        } catch (Exception e) {
            // loggedIn is passed as a Runnable, which cannot throw checked exceptions, so they are
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
        // Unlike the "203" the upgrade test stores, this recorded version does not lead into the
        // wipe, as the terms tests show.
        SoltenorApp.getInstance().getAppPref().put("LAST_APP_VERSION_CODE", "2620007");
    }

    @Test
    public void pendingSwitchIsOfferedAndEnabled() throws Exception {
        // The pending flag is set before launch, so the welcome screen offers the switch on its
        // first show.
        EmmSwitcher.setPendingEnableEmm(program.app, true);
        program.launch();

        program.click(text(R.string.aa_comm_emm_enable_confirm));

        assertTrue(AppPreferences.getPreferences(program.app).getBoolean("PREF_KEY_ENABLE_APP_SWITCH", false));
    }

    @Test
    public void messengerStartUpChecksLeadANewUserToTheAccountIdScreen() throws Exception {
        // With no stored login, the start-up checks end on the account id screen.
        Activity screen = switchToMessenger(() -> { });

        assertTrue(screen instanceof InputUserIdActivity);
    }

    @Test
    public void blacklistedOsStopsTheMessengerStart() throws Exception {
        // The entry is "android_" plus the device's OS release; a release of 10 would give
        // "android_10".
        program.server.store.blacklistedOs.add("android_" + android.os.Build.VERSION.RELEASE);

        Activity screen = switchToMessenger(() -> { });

        assertTrue(screen instanceof StartUpActivity);
        assertTrue(program.visibleTexts().contains(text(R.string.splash_disable_blacklisted_os)));
    }

    @Test
    public void declinedNewTermsCloseTheMessenger() throws Exception {
        switchToMessenger(this::loggedIn);
        assertTrue(program.visibleTexts().contains("Decline"));

        program.click("Decline");

        // Declining closes the start screen: either nothing is in front, or something other than
        // StartUpActivity is.
        assertTrue(program.front() == null || !(program.front() instanceof StartUpActivity));
    }

    @Test
    public void acceptedNewTermsLeadARegisteredUserOnToThePasswordScreen() throws Exception {
        switchToMessenger(this::loggedIn);

        program.click("Accept");

        assertTrue(program.front() instanceof InputPasswordActivity);
    }

    @Test
    public void upgradeFromVersion203WipesData() throws Exception {
        File kept = new File(program.app.getFilesDir(), "kept");
        // A marker in the files directory; the wipe must delete it.
        assertTrue(kept.createNewFile());

        switchToMessenger(() -> {
            // The active account id and the stored version "203" together send the start-up down
            // the upgrade path.
            SessionManager.getInstance().setActiveAccountId(carol);
            SoltenorApp.getInstance().getAppPref().put("LAST_APP_VERSION_CODE", "203");
        });
        // the clean-up text shows for 6.5 s before the wipe and the restart
        program.runFor(Duration.ofMillis(6500));

        assertFalse(kept.exists());
        assertTrue(program.front() instanceof AaCommStartUpActivity);
    }

    @Test
    public void switchBackFromTheMessengerReturnsToTheWelcomeScreen() throws Exception {
        Activity messenger = switchToMessenger(() -> { });
        // The switch marks the messenger as the last screen; switching back must clear that mark.
        assertTrue(EmmSwitcher.isLastInEmmScreen(program.app));

        EmmSwitcher.switchToAca(messenger);
        program.runUntilIdle();

        assertTrue(program.front() instanceof AaCommStartUpActivity);
        assertFalse(EmmSwitcher.isLastInEmmScreen(program.app));
    }

    @Test
    public void sessionTimeoutLogsOutToSplash() throws Exception {
        switchToMessenger(this::loggedIn);
        // The timeout is in seconds, as the 60 s run below shows; the foreground call starts the
        // countdown from the front activity.
        SessionManager.getInstance().setSessionTimeoutDuration(60);
        SessionManager.getInstance().onActivityForeground(program.front());
        program.runUntilIdle();

        program.runFor(Duration.ofSeconds(60));

        // The logout is checked in the recorded started intents, which must include a
        // SplashActivity start whose EXTRA_IS_RESTART is true.
        assertTrue(program.startedIntents.stream().anyMatch(intent -> SplashActivity.class.getName()
                .equals(intent.getComponent().getClassName()) && intent.getBooleanExtra("EXTRA_IS_RESTART", false)));
    }
}
