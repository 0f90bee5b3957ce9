/*
 * Runs the whole app once under AppHost and records, as numbered PNG files followed by their
 * visible texts, each screen as it is left or finished, each dialog as it shows, and the top
 * screen at the end. The watcher produces all of this output; run only launches, pumps for the set
 * time, reports the final top screen and closes the host.
 */
package com;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: runs the app under Robolectric as its host for a bounded time (-Dlaunch.seconds, default 20), printing
 * each screen's class and texts and saving it as target/screens/NN-Name.png. Not a test (surefire's default pattern
 * leaves it out): run it with mvn -q test -Dtest=LaunchApp [-Dpick.server=http://127.0.0.1:8089].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    /**
     * File counter. It is pre-incremented, so the first file is 01 and the names sort in the order
     * shown.
     */
    private int shown;

    @Test
    public void run() {
        AppHost host = new AppHost();
        host.watcher = new AppHost.Watcher() {
            @Override
            public void screen(Activity activity, String why) {
                show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView(), why);
            }

            @Override
            public void dialog(Dialog dialog) {
                show("dialog", dialog.getWindow().getDecorView(), "shown");
            }
        };
        host.launch();
        // launch.seconds is read as a long; when it is unset the run lasts 20 × 1000 = 20000 ms.
        host.pump(Long.getLong("launch.seconds", 20) * 1000);
        if (host.top() != null) host.watcher.screen(host.top(), "at the end of the run");
        host.close();
    }

    private void show(String name, View view, String why) {
        File png = new File("target/screens", String.format("%02d-%s.png", ++shown, name));
        AppHost.snapshot(view, png);
        System.out.println("=== " + name + " (" + why + ") -> " + png);
        for (String text : AppHost.texts(view)) System.out.println("    " + text);
    }
}
