/*
 * Checks the update offered at launch: setUp serves a fixed apk and saves a login, then each test
 * answers the update dialog and checks the file written and the screen reached. A forced update
 * must keep its dialog up, an optional one must let the user go on, and cancelling, with the saved
 * login or after a fresh one, must write nothing.
 */
package com.util;

import android.os.Environment;

import com.AppCase;
import com.AppHost;
import com.UserSteps;
import com.base.util.SPUtils;
import com.ui.home.HomeActivity;
import com.ui.main.R;
import com.ui.update.dialog.UpdateDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The update check on the way in: the server names version 135 and serves its apk. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends AppCase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private byte[] apk;

    @Before
    public void setUp() throws Exception {
        // 3 << 20 is 3,145,728 bytes; seed 7 gives the same content on every run, which the
        // byte-for-byte checks below rely on.
        apk = new byte[3 << 20];
        new Random(7).nextBytes(apk);
        File file = tmp.newFile("pick-135.apk");
        Files.write(file.toPath(), apk);
        // Offered here with false; the forced test offers the same file again with true.
        server.offerUpdate(135, "1.3.5", file.getPath(), false);
        SPUtils sp = SPUtils.getInstance(host.app);
        sp.put("username", "picker1");
        sp.put("password", "123456");
    }

    private UpdateDialog updateDialog() {
        assertTrue("the update dialog shows", host.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog, 8000));
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

    private File downloaded() {
        return new File(Environment.getExternalStorageDirectory(), "techfuser/pickhelp/update/pickhelp_1.3.5.apk");
    }

    @Test
    public void forcedUpdateDownloadsAndKeepsTheUserThere() throws Exception {
        server.offerUpdate(135, "1.3.5", tmp.getRoot() + "/pick-135.apk", true);
        host.launch();
        UpdateDialog d = updateDialog();
        UserSteps.click(d.findViewById(R.id.app_update_btn_update));
        // A file of the right size could still hold wrong bytes, so waiting on the length alone is
        // not enough and the full content is compared next.
        assertTrue(host.until(() -> downloaded().length() == apk.length, 20000));
        assertArrayEquals(apk, Files.readAllBytes(downloaded().toPath()));
        // Lets the app run on after the download, so a status dialog opened late would become the
        // latest dialog and fail the check below.
        host.pump(1000);
        assertTrue(d.isShowing());
        assertSame("no status choice past a forced update", d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void optionalUpdateDownloadsWhileTheUserGoesOn() throws Exception {
        host.launch();
        UpdateDialog d = updateDialog();
        UserSteps.click(d.findViewById(R.id.app_update_btn_update));
        assertFalse(d.isShowing());
        // Choosing status 0 must lead to HomeActivity while the download still runs; the file is
        // only checked after that.
        assertTrue(UserSteps.chooseStatus(host, 0) instanceof HomeActivity);
        assertTrue(host.until(() -> downloaded().length() == apk.length, 20000));
        assertArrayEquals(apk, Files.readAllBytes(downloaded().toPath()));
    }

    @Test
    public void cancellingOpensTheStatusDialogOnSplashAndLogin() {
        host.launch();
        UserSteps.click(updateDialog().findViewById(R.id.app_update_btn_cancel));
        assertTrue(UserSteps.chooseStatus(host, 1) instanceof HomeActivity);

        // Second pass: with the saved username removed, the new launch goes through the login
        // screen as picker2.
        host.close();
        SPUtils.getInstance(host.app).remove("username");
        host = new AppHost();
        UserSteps.logInFromLauncher(host, "picker2", "123456");
        UserSteps.click(updateDialog().findViewById(R.id.app_update_btn_cancel));
        assertTrue(UserSteps.chooseStatus(host, 1) instanceof HomeActivity);
        // The offer was cancelled on both passes, so no file may have been written.
        assertFalse(downloaded().exists());
    }
}
