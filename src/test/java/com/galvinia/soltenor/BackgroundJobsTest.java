package com.galvinia.soltenor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.Store;

/** Part 16's background jobs: the maintenance tasks the messenger's main screen queues on its job service. */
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
}
