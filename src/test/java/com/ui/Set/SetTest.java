/*
 * Tests the settings screen, reached from home's drawer after a full login. Its rows open the
 * about, help, push and network screens, and Back returns each time. The keep-alive row shows only
 * for a set manufacturer and asks for battery-optimisation exemption. The update row reports that
 * the app is current or downloads a newer package. Logout clears everything, the push switch
 * persists its value, and the help page keeps its links inside the app.
 */
package com.ui.Set;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;

import com.AppCase;
import com.UserSteps;
import com.base.util.SPUtils;
import com.service.WebSocketService;
import com.ui.about.AboutActivity;
import com.ui.main.R;
import com.ui.pingnet.PingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetTest extends AppCase {
    private SetActivity settings() {
        // Every test starts from a fresh login, so each one runs the whole path from the launcher
        // to home.
        return (SetActivity) UserSteps.drawer(host, UserSteps.logInToHome(host, "picker1", "123456"), R.id.nav_manage);
    }

    private <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        // Clicks a row and waits up to 8 s for the given screen class to be on top.
        UserSteps.click(from.findViewById(row));
        T opened = host.waitFor(screen, 8000);
        assertNotNull(opened);
        return opened;
    }

    private void back(Activity screen, Activity to) {
        // Sends both the down and the up event, as a device key press would; the wait is for the
        // exact activity instance to return to.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(host.until(() -> host.top() == to, 8000));
    }

    private static AlertDialog alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing AlertDialog counts, so a dismissed one reads as null.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    @Test
    public void rowsOpenAboutHelpPushAndTheNetworkCheck() {
        SetActivity set = settings();
        assertEquals("设置", set.getSupportActionBar().getTitle());
        // The keep-alive row is GONE here; the next test sets a manufacturer to make it visible.
        assertEquals(View.GONE, set.findViewById(R.id.tv_changzhu).getVisibility());
        back(open(set, R.id.tv_set_about, AboutActivity.class), set);
        back(open(set, R.id.tv_set_help, HelpActivity.class), set);
        back(open(set, R.id.tv_set_push, SetPushActivity.class), set);
        back(open(set, R.id.tv_set_ping, PingActivity.class), set);
    }

    @Test
    public void keepAliveRowShowsForAVendorAndAsksToIgnoreBatteryOptimisation() {
        // Set before login, so the settings screen sees it when it is created.
        ShadowBuild.setManufacturer("Xiaomi");
        SetActivity set = settings();
        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_changzhu).getVisibility());
        UserSteps.click(set.findViewById(R.id.tv_changzhu));
        List<String> asked = new ArrayList<>();
        // Drains the started-activity queue before any host step can start those activities.
        // Explicit intents are recorded by target package, the rest by action and data.
        for (Intent i; (i = shadowOf(host.app).getNextStartedActivity()) != null; )
            asked.add(i.getComponent() != null ? i.getComponent().getPackageName() : i.getAction() + " " + i.getDataString());
        // Expects the request for battery-optimisation exemption for this app's own package.
        assertTrue(asked.toString(), asked.contains(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS + " package:" + host.app.getPackageName()));
        assertTrue("the vendor's manager", asked.contains("com.miui.securitycenter"));
    }

    @Test
    public void updateRowSaysTheAppIsCurrentOrDownloadsTheNewerOne() throws Exception {
        SetActivity set = settings();
        UserSteps.click(set.findViewById(R.id.tv_set_update));
        // No update is offered yet, so the first press must end in the up-to-date toast.
        assertTrue(host.until(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 8000));
        File apk = File.createTempFile("pick-135", ".apk");
        Files.write(apk.toPath(), new byte[]{'P', 'K', 3, 4, 1, 3, 5});
        // A seven-byte file is offered as version code 135, version name 1.3.5.
        server.offerUpdate(135, "1.3.5", apk.getPath());
        UserSteps.click(set.findViewById(R.id.tv_set_update));
        assertTrue(host.until(() -> alert() != null, 8000));
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File got = new File(Environment.getExternalStorageDirectory(), "techfuser/pickhelp/update/pickhelp.apk");
        // Confirming starts the download; the saved file must reach the same length and then match
        // byte for byte.
        assertTrue("downloaded", host.until(() -> got.length() == apk.length(), 10000));
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(got.toPath()));
    }

    @Test
    public void logoutConfirmedGoesOfflineClosesTheSocketAndEverythingAndForgetsTheUser() {
        SetActivity set = settings();
        // Before logout the user is online and the socket service is running.
        assertTrue(server.online("10001"));
        assertNotNull(host.service(WebSocketService.class));
        UserSteps.click(set.findViewById(R.id.tv_ecxt));
        // A short pump lets the confirm dialog show before its message is read.
        host.pump(100);
        assertEquals("是否退出？", ((android.widget.TextView) alert().findViewById(android.R.id.message)).getText().toString());
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming finishes every screen, and the host removes each finished one until the stack
        // is empty.
        assertTrue("no screen is left", host.until(() -> host.top() == null, 8000));
        assertFalse(server.online("10001"));
        // OkHttp's send returns false on a socket that has been closed or cancelled.
        assertFalse("the socket is closed", WebSocketService.webSocket.send("ping"));
        assertNull(host.service(WebSocketService.class));
        SPUtils sp = SPUtils.getInstance(host.app);
        // Concatenation turns null into the text null, so this passes only when both values are
        // saved as empty strings.
        assertEquals("", sp.getString("username", null) + sp.getString("password", null));
        assertNull(sp.getString("storeCode", null));
    }

    @Test
    public void pushSwitchSavesTheCancelVoiceSetting() {
        SetActivity set = settings();
        SetPushActivity push = open(set, R.id.tv_set_push, SetPushActivity.class);
        Switch voice = push.findViewById(R.id.switch1);
        assertTrue("on by default", voice.isChecked());
        voice.performClick();
        // The switch writes false under share_cancle_voice at once, before the screen is left.
        assertFalse(SPUtils.getInstance(host.app).getBoolean("share_cancle_voice", true));
        back(push, set);
        // A new push screen reads the saved value back, so its switch opens off.
        assertFalse(((Switch) open(set, R.id.tv_set_push, SetPushActivity.class).findViewById(R.id.switch1)).isChecked());
    }

    @Test
    public void helpShowsTheLocalPageAndKeepsLinksInside() {
        HelpActivity help = open(settings(), R.id.tv_set_help, HelpActivity.class);
        WebView page = help.findViewById(R.id.webview);
        assertEquals("file:///android_asset/no_push.html", shadowOf(page).getLastLoadedUrl());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The loading dialog stays up until progress reaches 100.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertFalse("loaded", loading.isShowing());
        String link = "file:///android_asset/privacy_policy.html";
        // Returning true with the link as last loaded shows that the WebView loads it itself and
        // the link stays inside the app.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
    }
}
