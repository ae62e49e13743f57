/*
 * Robolectric tests for the community app's start-up path. Each launches the program through
 * ProgramRunner.launch, as Android does, and checks which activity ends up in front. Before
 * launching, a test changes one input to send the splash and start-up checks down a different
 * branch: the server store's version fields, the build tags, or the community Realm (a stored
 * login or a half-finished registration). Assertions then read visible texts, dialogs, intents
 * sent to other apps, app preferences and the Realm rows left by the launch.
 */
package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.galvinia.soltenor.activity.AaCommMainScreenActivity;
import com.galvinia.soltenor.activity.AaCommOtpActivity;
import com.galvinia.soltenor.activity.AaCommStartUpActivity;
import com.galvinia.soltenor.activity.SplashActivity;
import com.galvinia.soltenor.api.model.AaCommSasvInitResponse;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountState;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import io.realm.Realm;

/** The community app's start-up jobs, each from the program's start (manifest application and launcher). */
@RunWith(RobolectricTestRunner.class)
public class StartUpJobsTest {

    /**
     * Each test gets a fresh runner, so a changed store or Realm does not carry into the next
     * test.
     */
    private final ProgramRunner program = new ProgramRunner();

    public StartUpJobsTest() throws Exception {
    }

    @After
    public void stop() {
        program.stop();
    }

    private String text(int id) {
        return program.app.getString(id);
    }

    @Test
    public void coldStartPassesRootCheckLoadsCountryCodesAndShowsWelcome() throws Exception {
        // No state is prepared, so this is the first-run path.
        Activity screen = program.launch();

        assertTrue(screen instanceof AaCommStartUpActivity);
        // Loading the country codes at start-up leaves their version in the app preferences.
        assertEquals("1", SoltenorApp.getInstance().getAppPref().getValue("DB_COUNTRY_CODE_VER"));
        assertTrue(program.visibleTexts().contains(text(R.string.aa_comm_startup_welcome_title)));
    }

    @Test
    public void rootedDeviceStopsAtSplash() throws Exception {
        // Robolectric's Build.TAGS now reads "test-keys", which the splash's root check takes as a
        // rooted device, so the launch stops there.
        ShadowBuild.setTags("test-keys");

        Activity screen = program.launch();

        assertTrue(screen instanceof SplashActivity);
        assertTrue(program.visibleTexts().contains(text(R.string.splash_disable_root)));
    }

    @Test
    public void versionBelowMinimumForcesUpdate() throws Exception {
        // The server's minimum version is set above the running app's, so the start-up check
        // demands an update.
        program.server.store.minimumVersion = "2620008";

        program.launch();

        // The welcome screen must not appear behind the forced-update dialog.
        assertTrue(program.visibleTexts().contains(text(R.string.new_version_available)));
        assertFalse(program.visibleTexts().contains(text(R.string.aa_comm_startup_welcome_title)));
        // The positive button hands the store's update URL to another app as the latest intent's
        // data.
        program.tap(((AlertDialog) program.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(program.server.store.updateUrl, program.otherAppIntents.get(program.otherAppIntents.size() - 1).getDataString());
    }

    @Test
    public void optionalUpdateCanBePutOffToTheWelcomeScreen() throws Exception {
        // The same higher value as latest, not minimum, makes the update optional.
        program.server.store.latestVersion = "2620008";
        program.launch();
        assertTrue(program.visibleTexts().contains(text(R.string.new_version_download_later)));

        // The negative button puts the update off.
        program.tap(((AlertDialog) program.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE));

        assertTrue(program.visibleTexts().contains(text(R.string.aa_comm_startup_welcome_title)));
        // Putting off the update stores a time for the next reminder.
        assertFalse(SoltenorApp.getInstance().getAppPref().getString("NEXT_FORCE_UPDATE_REMIND_TIMESTAMP").isEmpty());
    }

    @Test
    public void storedAccountLogsInAgainAndOpensMain() throws Exception {
        // The store account's password equals the session token kept in the Realm below, so a
        // login repeated from the stored response matches the store.
        program.server.store.addAccount("hkaacom", "91234567", "old-session", "Amy").mobile = "91234567";
        LoginResponse last = new LoginResponse();
        last.session_token = "old-session";
        // The Realm is opened and closed before launch, so the app reads the committed row with
        // its own instance.
        Realm realm = AaCommRealmProvider.openAaCommRealm(program.app);
        realm.executeTransaction(r -> {
            AaCommRealmAccountInfo session = r.createObject(AaCommRealmAccountInfo.class);
            session.setToken("91234567");
            session.setLoginResponseJson(JsonMapperUtils.toJson(last));
            // The counter starts at -1; the test expects 1 after the relaunch.
            session.setFailedAttempts(-1);
        });
        realm.close();

        Activity screen = program.launch();

        assertTrue(screen instanceof AaCommMainScreenActivity);
        realm = AaCommRealmProvider.openAaCommRealm(program.app);
        assertEquals(1, realm.where(AaCommRealmAccountInfo.class).findFirst().getFailedAttempts());
        realm.close();
    }

    @Test
    public void unfinishedStaffRegistrationResumesOnTheOtpScreen() throws Exception {
        // as the mobile registration and the airport staff check (SASV) leave it
        Realm realm = AaCommRealmProvider.openAaCommRealm(program.app);
        realm.executeTransaction(r -> {
            // The state row holds the mobile number under setTheme together with a serialized
            // empty SASV response, the two things the OTP screen resumes from.
            AaCommRealmAccountState state = r.createObject(AaCommRealmAccountState.class);
            state.setFontSize(1);
            state.setTheme("91234567");
            state.setLineSpacing(3);
            state.setSasvInitResponse(JsonMapperUtils.toJson(new AaCommSasvInitResponse()));
        });
        realm.close();

        Activity screen = program.launch();

        assertTrue(screen instanceof AaCommOtpActivity);
        // The OTP text masks all but the last four digits: "91234567" is shown as "****4567".
        assertTrue(program.visibleTexts().contains(program.app.getString(R.string.aa_comm_otp_desc, "****4567")));
    }

    @Test
    public void languageToggleShowsWelcomeInChinese() throws Exception {
        Activity welcome = program.launch();

        // The language button sits on the welcome screen that the launch leaves in front.
        program.tap(welcome.findViewById(R.id.aa_comm_change_language_btn));

        assertEquals(1, AppLanguageManager.getCurrentLanguage());
        // The login label now appears in Chinese.
        assertTrue(program.visibleTexts().contains("登入"));
    }
}
