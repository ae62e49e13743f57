package com.galvinia.soltenor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvinia.soltenor.util.CensorshipFilterUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import standin.Store;

/**
 * Part 16's background jobs: the maintenance tasks the messenger's main screen queues on its job service; the login
 * info refreshed when the app comes back to the front.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private final ProgramRunner program = new ProgramRunner();
    private final Store.Account me = program.server.store.addAccount("examplecorp", "carol" + System.nanoTime(), "pw", "Carol");

    public BackgroundJobsTest() throws Exception {
        NewsJobsTest.loggedIn(program, me);
    }

    @After
    public void stop() {
        program.stop();
    }

    @Test
    public void maintenanceTasksClearDecryptedCopiesLeftInTheCache() throws Exception {
        // a document opened before was decrypted into the cache folder for its viewer, and left there
        File left = new File(program.app.getCacheDir(), "PLAIN_FILE_report.pdf");
        assertTrue(left.createNewFile());
        NewsJobsTest.openMainScreen(program);

        assertFalse(left.exists());
    }

    @Test
    public void loginInfoIsRefreshedWhenTheAppComesBackToTheFront() throws Exception {
        NewsJobsTest.openMainScreen(program);
        program.pressHome();
        program.runFor(Duration.ofSeconds(2));
        // while the app was away, the company banned a word: the login info the app fetches on its return carries it
        program.server.store.censors.add("darn");
        program.backToApp();
        for (int i = 0; i < 20 && !CensorshipFilterUtil.containsCensorWord("darn"); i++) program.runFor(Duration.ofSeconds(1));

        assertTrue(CensorshipFilterUtil.containsCensorWord("darn"));
    }
}
