package com.galvinia.soltenor;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galvinia.soltenor.activity.AaCommStartUpActivity;
import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

import standin.NewsEndpoints;
import standin.Store;

/** Part 6a's news jobs, from the messenger's main screen of a logged-in user; news comes through the broker. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    private final ProgramRunner program = new ProgramRunner();
    // a broker user of this run alone: other runs may use the same broker at the same time
    private final String carol = "carol" + System.nanoTime();
    private final Store.Account me = program.server.store.addAccount("examplecorp", carol, "pw", "Carol");
    private final Store.Account editor = program.server.store.addAccount("examplecorp", "editor", "pw", "Editor");
    private final String channel = "news.company.examplecorp";

    public NewsJobsTest() throws Exception {
        // logged in as the login screens leave it: the server's session, with its broker login
        String token = program.server.store.newSession(me, "dev").token;
        program.server.broker.issue(carol, token);
        SessionManager.getInstance().saveLoginCredentials(me.userId, carol, "pw");
        SessionManager.getInstance().setSessionToken(token, me.userId);
        SessionManager.getInstance().setActiveAccountId(me.userId);
        SessionManager.getInstance().setLoginState(true);
        SoltenorApp.getInstance().getAppPref().put("LAST_APP_VERSION_CODE", "2620007");
        program.server.store.newsChannels.put(channel, "Company news");
        program.server.store.chats.put(channel, Set.of(me.userId));
    }

    @After
    public void stop() {
        program.stop();
    }

    /** The program started, its main screen open (the no-Play-services notice seen) and its drawer open. */
    private void openMainScreen() throws Exception {
        program.launch();
        for (int i = 0; i < 10 && !(program.front() instanceof AaCommStartUpActivity); i++) program.runUntilIdle();
        program.start(new Intent(program.app, MainScreenActivity.class)).runUntilIdle();
        program.click(program.app.getString(R.string.ok));
        ((DrawerLayout) program.front().findViewById(R.id.main_screen_drawer_layout)).openDrawer(Gravity.START, false);
        program.runUntilIdle();
    }

    @Test
    public void newsPostedInAChannelShowsUnreadOnTheNewsTab() throws Exception {
        openMainScreen();
        NewsEndpoints.post(program.server, channel, editor.userId, "Canteen opens at noon");
        program.runUntilIdle();
        assertTrue(program.visibleTexts().contains("1"));

        program.click(program.app.getString(R.string.content_news));
        assertTrue(program.visibleTexts().contains("Canteen opens at noon"));
    }
}
