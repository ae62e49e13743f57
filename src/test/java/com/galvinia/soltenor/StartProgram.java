package com.galvinia.soltenor;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): boots the program as Android does, with the manifest's application
 * and its MAIN/LAUNCHER activity, against the stand-in server; runs it until it waits for the
 * user, then prints the screen's visible texts and saves it as target/start-screen.png.
 * Not a test (its name doesn't end in Test): {@code mvn -B -ntp test -Dtest=StartProgram}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        ProgramRunner program = new ProgramRunner();
        try {
            Activity screen = program.launch();
            System.out.println("Screen: " + (screen == null ? "(none)" : screen.getClass().getName()));
            for (String text : program.visibleTexts()) {
                System.out.println("  " + text);
            }
            if (screen != null) {
                File png = program.screenshot(new File("target/start-screen.png"));
                System.out.println("Screenshot: " + png.getAbsolutePath());
            }
        } finally {
            program.stop();
        }
    }
}
