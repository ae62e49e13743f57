/*
 * Robolectric tests for the messenger's MORE page and its settings, and for the community app's
 * settings and language screens, each driven through ProgramRunner. Each instance adds its own
 * account under a nanoTime-suffixed name. openMore logs that account in through
 * NewsJobsTest.loggedIn, queues a GetModuleJob, opens the drawer's MORE entry and dismisses a
 * notice. openCommunitySettings goes through MainScreensJobsTest.startSignedIn instead. Tests then
 * tap through screens and check app preferences, the store account's fields, intents sent to other
 * apps and visible texts, with MainScreensJobsTest.await waiting for background work. The hook
 * test puts the default MoreScreenHook back in a finally block.
 */
package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.widget.SwitchCompat;

import com.galvinia.soltenor.activity.AaCommLanguageActivity;
import com.galvinia.soltenor.activity.AaCommManageTopicActivity;
import com.galvinia.soltenor.activity.AaCommSettingsActivity;
import com.galvinia.soltenor.activity.AaCommTermsActivity;
import com.galvinia.soltenor.activity.ChangeLanguageActivity;
import com.galvinia.soltenor.activity.ChangeNotificationActivity;
import com.galvinia.soltenor.fragment.TermsDialogFragment;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.MoreScreenHook;
import com.galvinia.soltenor.job.GetModuleJob;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.hkgcommunity.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import standin.Store;

/** The settings jobs: the messenger's MORE page and its settings, the community app's settings and language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * This must stay above fay and me, whose initialisers use program.server in textual order.
     */
    private final ProgramRunner program = new ProgramRunner();
    // a broker user of this run alone: other runs may use the same broker at the same time
    private final String fay = "fay" + System.nanoTime();
    /**
     * The account is created as a field initialiser, before any test method runs, so every test
     * starts with it in the store.
     */
    private final Store.Account me = program.server.store.addAccount("examplecorp", fay, "pw", "Fay");

    /**
     * Java lets instance initialisers throw checked exceptions only if every constructor declares
     * them, which this explicit constructor does.
     */
    public SettingsJobsTest() throws Exception {
    }

    @After
    public void stop() {
        program.stop();
    }

    /** The messenger's MORE page, from the main screen's drawer, of a logged-in user. */
    private void openMore() throws Exception {
        // The login is the same shared helper the news tests use, so it leaves the app in the same
        // signed-in state.
        NewsJobsTest.loggedIn(program, me);
        SoltenorApp.getInstance().setDebugFlag(true); // as the splash leaves it once its checks pass
        // The job fetches the account's modules from the server; the MORE page builds its rows
        // from them.
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetModuleJob(null)); // the account's modules, as the login keeps them
        program.openDrawerEntry("MORE");
        // The dialog is dismissed through its OK label, which must match the app's own string
        // resource.
        program.click(program.app.getString(R.string.ok)); // the notice that Google Play services are missing
    }

    @Test
    public void messengerLanguageIsChosenFromTheMorePage() throws Exception {
        openMore();
        // Each label comes from resources rather than literals, so the click follows whatever
        // language the app is currently in.
        program.click(program.app.getString(R.string.more_language));

        // The option is clicked by its native-script label, which does not change with the app
        // language.
        program.click("简体中文");
        assertTrue(program.front() instanceof ChangeLanguageActivity);
        // The screen reloads in the chosen language: its title reads 语言 and the sc option is
        // marked selected.
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("语言"));
        assertTrue(program.front().findViewById(R.id.change_language_sc_imageview).isSelected());
        assertEquals("2", SoltenorApp.getInstance().getAppPref().getString("APP_FIRST_LOGIN_LANGUAGE_CODE"));
    }

    private String text(int id) {
        return program.app.getString(id);
    }

    /** The settings row of this title on the MORE page's settings screen. */
    private View settingsRow(int title) {
        View row = ProgramRunner.find(program.front().getWindow().getDecorView(), text(title));
        while (row.getParent() != null && ((View) row.getParent()).getId() != R.id.user_settings_content_layout) row = (View) row.getParent();
        return row;
    }

    @Test
    public void newsNotificationsAreTurnedOffOnTheServer() throws Exception {
        // The store is allowed to accept mute requests before the screen sends one.
        program.server.store.allowMute = true;
        openMore();
        program.click(text(R.string.more_settings));
        program.click(text(R.string.user_settings_notification_title));
        SwitchCompat news = program.front().findViewById(R.id.change_notification_news_switch);
        // News notifications start switched on for a fresh account.
        assertTrue(news.isChecked());

        program.tap(news);
        // The toggle's request runs in the background; the preference changes only after the
        // server answers, so the test polls instead of reading at once.
        MainScreensJobsTest.await(program, () -> "1".equals(SoltenorApp.getInstance().getAppPref().getString("MUTE_NEWS_NOTIFICATION")));

        // The server's copy of the account now holds the mute flag, not just the device.
        assertEquals("1", me.muteNews);
        assertFalse(news.isChecked());
        assertTrue(program.front() instanceof ChangeNotificationActivity);
    }

    @Test
    public void notificationLevelIsRegisteredWithTheTokenFirebaseGave() throws Exception {
        // The runner hands the app a push token as if Firebase had issued it, before the screens
        // are opened.
        program.tokenIssued("fcm-token-1");
        openMore();
        // Without this preference value the sender level may not be offered; it is written after
        // login so login does not overwrite it.
        SoltenorApp.getInstance().getAppPref().putString("HIGHEST_NOTIFICATION_LEVEL", "1"); // the company lets users choose up to the sender, as the login keeps it
        program.click(text(R.string.more_settings));
        program.click(text(R.string.user_settings_notification_title));
        // Choosing the sender level and then the toolbar's right-hand text confirms the choice.
        program.tap(program.front().findViewById(R.id.change_notification_level_sender_btn));
        program.tap(program.front().findViewById(R.id.toolbar_right_textview));
        // Confirming registers the level together with the token Firebase gave, so the store's
        // push token for this user shows that the request arrived.
        MainScreensJobsTest.await(program, () -> "fcm-token-1".equals(program.server.store.pushTokens.get(me.userId)));

        assertEquals("1", SoltenorApp.getInstance().getAppPref().getString("NOTIFICATION_LEVEL"));
    }

    @Test
    public void fingerprintLoginIsTurnedOnInSettings() throws Exception {
        // Four conditions make fingerprint login possible on the simulated device: the system
        // feature, a secure keyguard, detected hardware and one enrolled fingerprint.
        shadowOf(program.app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(program.app.getSystemService(android.app.KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager reader = Shadow.extract(program.app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        openMore();
        program.click(text(R.string.more_settings));
        // The switch is looked up inside this row only, since each settings row shares the switch
        // id.
        SwitchCompat fingerprint = settingsRow(R.string.user_settings_fingerprint_title).findViewById(R.id.user_settings_item_switch);
        assertFalse(fingerprint.isChecked());

        // Each tap flips the preference, which is stored as the strings "true" and "false" rather
        // than a boolean.
        program.tap(fingerprint);
        assertEquals("true", SoltenorApp.getInstance().getAppPref().getString("USER_SETTINGS_FINGERPRINT_ENABLED"));
        program.tap(fingerprint);
        assertEquals("false", SoltenorApp.getInstance().getAppPref().getString("USER_SETTINGS_FINGERPRINT_ENABLED"));
    }

    @Test
    public void outOfOfficeUntilAChosenDayIsDeclared() throws Exception {
        // The out-of-office row appears only for accounts having this module, which GetModuleJob
        // picks up inside openMore.
        me.modules.add("out_of_office");
        openMore();
        program.click(text(R.string.more_settings));
        program.tap(settingsRow(R.string.user_settings_out_of_office_title).findViewById(R.id.user_settings_item_switch));

        // the dialog's calendar: the last day of this month; its time: 23:30
        AlertDialog range = (AlertDialog) program.dialog();
        Calendar day = Calendar.getInstance();
        // The last day of the current month as text, for example "30" in a 30-day month. It is
        // searched inside the calendar view only, so other views showing the same number are not
        // tapped.
        String last = String.valueOf(day.getActualMaximum(Calendar.DAY_OF_MONTH));
        program.tap(ProgramRunner.find(range.findViewById(R.id.user_settings_out_of_office_calendarview), last));
        program.tap(range.findViewById(R.id.user_settings_out_of_office_time_layout));
        // Tapping the time layout opens a TimePickerDialog, which Robolectric reports as the
        // latest dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(23, 30);
        program.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // The range dialog is confirmed only after the time dialog closes, so the chosen time is
        // part of the declaration.
        program.tap(range.getButton(DialogInterface.BUTTON_POSITIVE));
        // The server marks the account state "1" once it accepts the declaration, so waiting on it
        // waits for the request.
        MainScreensJobsTest.await(program, () -> "1".equals(me.userState));

        // The expected end rebuilds the same moment in local time: the last day of the month at
        // 23:30:00.000, divided by 1000 to compare in seconds with the server's userStateUntil.
        day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.set(Calendar.HOUR_OF_DAY, 23);
        day.set(Calendar.MINUTE, 30);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        assertEquals(day.getTimeInMillis() / 1000, Long.parseLong(me.userStateUntil));
        // The screen's until-text fills the resource's %1$s with the same moment as
        // day/month/year, hour:minute, ending in "23:30".
        String until = text(R.string.user_settings_out_of_office_until).replace("%1$s", new SimpleDateFormat("dd/MM/yyyy, HH:mm").format(day.getTime()));
        MainScreensJobsTest.await(program, () -> program.visibleTexts().contains(until));
    }

    /** A company whose MORE page offers a feedback address. */
    public static class FeedbackMoreScreenHook extends MoreScreenHook {
        @Override
        public String getFeedbackEmail() {
            return "feedback@examplecorp.example";
        }
    }

    @Test
    public void morePageTellsTheVersionChecksForUpdatesTakesFeedbackAndShowsTheTerms() throws Exception {
        me.modules.add("tnc");
        // The class goes into HookRegistry before openMore, so the page is built with it; the
        // finally block re-registers the default class.
        HookRegistry.registerHook("MORE_SCREEN", FeedbackMoreScreenHook.class);
        try {
            openMore();
            // The page shows the running app's version.
            assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("Version 1.1.4"));

            program.click(text(R.string.more_check_version));
            assertTrue(program.visibleTexts().contains(text(R.string.more_check_version_up_to_date)));
            program.click(text(R.string.ok));

            program.click(text(R.string.more_feedback));
            // The feedback mail is the latest intent handed to another app.
            Intent mail = program.otherAppIntents.get(program.otherAppIntents.size() - 1);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("feedback@examplecorp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
            // The subject starts with a bracketed app name followed by the bracketed version.
            assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("[HKG Community][1.1.4]"));

            program.click(text(R.string.more_terms));
            // The terms appear as a TermsDialogFragment in the front activity, not as a new
            // activity.
            assertTrue(((FragmentActivity) program.front()).getSupportFragmentManager().getFragments().stream()
                    .anyMatch(fragment -> fragment instanceof TermsDialogFragment && fragment.isVisible()));
        } finally {
            HookRegistry.registerHook("MORE_SCREEN", MoreScreenHook.class);
        }
    }

    /** The community app's settings, from its main screen's More tab, of a signed-in account. */
    private void openCommunitySettings() throws Exception {
        // The signed-in community start-up is shared with the main-screen tests.
        MainScreensJobsTest.startSignedIn(program, true, true);
        program.click(text(R.string.aa_comm_main_tab_more_title));
        program.click(text(R.string.aa_comm_more_settings));
        assertTrue(program.front() instanceof AaCommSettingsActivity);
    }

    @Test
    public void communitySettingsOpenTopicsTermsAndContact() throws Exception {
        openCommunitySettings();
        // The settings page shows the contact address and the app version as plain texts.
        assertTrue(program.visibleTexts().contains("support@contact.example"));
        assertTrue(program.visibleTexts().contains("1.1.4"));

        program.click(text(R.string.aa_comm_settings_notifications));
        assertTrue(program.front() instanceof AaCommManageTopicActivity);
        // The child screen is finished and the looper drained so that the settings activity is
        // back in front before the next click.
        program.front().finish();
        program.runUntilIdle();
        program.click(text(R.string.aa_comm_settings_terms));
        assertTrue(program.front() instanceof AaCommTermsActivity);
        // Opened from settings, the terms screen gets the view-mode extra.
        assertTrue(program.front().getIntent().getBooleanExtra("EXTRA_IS_VIEW_MODE", false));
        // read only: no ticks, no Accept or Decline
        assertFalse(program.front().findViewById(R.id.aa_comm_terms_confirm_1_tick_btn).isShown());
        assertFalse(program.front().findViewById(R.id.aa_comm_terms_accept_btn).isShown());
        program.front().finish();
        program.runUntilIdle();
        program.click(text(R.string.aa_comm_settings_contact_us));
        // The contact row sends a mail intent whose first recipient is the address shown on the
        // page.
        Intent mail = program.otherAppIntents.get(program.otherAppIntents.size() - 1);
        assertEquals("support@contact.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void communityLanguageTurnsTheSettingsChinese() throws Exception {
        openCommunitySettings();
        program.click(text(R.string.aa_comm_settings_language));

        // The option is clicked by its native-script label.
        program.click("繁體中文");
        assertTrue(program.front() instanceof AaCommLanguageActivity);
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("語言"));
        assertTrue(program.front().findViewById(R.id.aa_comm_language_tc_btn).isSelected());
        // Traditional Chinese is language 1 in AppLanguageManager, the same value the welcome
        // screen's toggle sets.
        assertEquals(1, AppLanguageManager.getCurrentLanguage());

        // Going back shows that the settings screen was rebuilt in the new language too.
        program.front().finish();
        program.runUntilIdle();
        assertTrue(program.visibleTexts().toString(), program.visibleTexts().containsAll(List.of("設定", "語言", "聯絡我們")));
    }
}
