package com.galvinia.soltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.galvinia.soltenor.activity.ChangeLanguageActivity;
import com.galvinia.soltenor.activity.ChangeNotificationActivity;
import com.hkgcommunity.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import standin.Store;

/** Part 14's jobs: the messenger's MORE page and its settings, the community app's settings and language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private final ProgramRunner program = new ProgramRunner();
    // a broker user of this run alone: other runs may use the same broker at the same time
    private final String fay = "fay" + System.nanoTime();
    private final Store.Account me = program.server.store.addAccount("examplecorp", fay, "pw", "Fay");

    public SettingsJobsTest() throws Exception {
    }

    @After
    public void stop() {
        program.stop();
    }

    /** The messenger's MORE page, from the main screen's drawer, of a logged-in user. */
    private void openMore() throws Exception {
        NewsJobsTest.loggedIn(program, me);
        SoltenorApp.getInstance().setDebugFlag(true); // as the splash leaves it once its checks pass
        program.openDrawerEntry("MORE");
        program.click(program.app.getString(R.string.ok)); // the notice that Google Play services are missing
    }

    @Test
    public void messengerLanguageIsChosenFromTheMorePage() throws Exception {
        openMore();
        program.click(program.app.getString(R.string.more_language));

        program.click("简体中文");
        assertTrue(program.front() instanceof ChangeLanguageActivity);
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
        program.server.store.allowMute = true;
        openMore();
        program.click(text(R.string.more_settings));
        program.click(text(R.string.user_settings_notification_title));
        SwitchCompat news = program.front().findViewById(R.id.change_notification_news_switch);
        assertTrue(news.isChecked());

        news.performClick();
        MainScreensJobsTest.await(program, () -> "1".equals(SoltenorApp.getInstance().getAppPref().getString("MUTE_NEWS_NOTIFICATION")));

        assertEquals("1", me.muteNews);
        assertFalse(news.isChecked());
        assertTrue(program.front() instanceof ChangeNotificationActivity);
    }

    @Test
    public void fingerprintLoginIsTurnedOnInSettings() throws Exception {
        shadowOf(program.app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(program.app.getSystemService(android.app.KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager reader = Shadow.extract(program.app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        openMore();
        program.click(text(R.string.more_settings));
        SwitchCompat fingerprint = settingsRow(R.string.user_settings_fingerprint_title).findViewById(R.id.user_settings_item_switch);
        assertFalse(fingerprint.isChecked());

        fingerprint.performClick();
        assertEquals("true", SoltenorApp.getInstance().getAppPref().getString("USER_SETTINGS_FINGERPRINT_ENABLED"));
        fingerprint.performClick();
        assertEquals("false", SoltenorApp.getInstance().getAppPref().getString("USER_SETTINGS_FINGERPRINT_ENABLED"));
    }
}
