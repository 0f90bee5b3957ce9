/*
 * Drives the login screen and its privacy popup against the test server, checking what each step
 * leaves in the preferences read through SPUtils. The privacy popup is recognized as the latest
 * showing dialog that has a vBtnOk button. Tests that are not about the popup set isYS to true
 * first, so the popup does not cover the form. Snackbar messages are read by collecting every text
 * in the window's decor view.
 */
package com.ui.login;

import android.app.Dialog;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.App;
import com.AppCase;
import com.AppHost;
import com.UserSteps;
import com.base.util.SPUtils;
import com.ui.home.HomeActivity;
import com.ui.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppCase {
    /**
     * Bound in setUp before any step, so puts made at the start of a test land before the login
     * screen reads them.
     */
    private SPUtils sp;

    @Before
    public void setUp() throws Exception {
        sp = SPUtils.getInstance(host.app);
    }

    /**
     * Launches the app and fails the test unless the login screen comes up within 8 seconds.
     */
    private LoginActivity loginScreen() {
        host.launch();
        LoginActivity login = host.waitFor(LoginActivity.class, 8000);
        assertNotNull(login);
        return login;
    }

    /**
     * Returns null unless the newest dialog is showing and has vBtnOk, so another dialog or a
     * dismissed popup is not taken for the privacy popup.
     */
    private static Dialog privacy() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.vBtnOk) != null ? d : null;
    }

    private static String snackbar(LoginActivity login) {
        return AppHost.texts(login.getWindow().getDecorView()).toString();
    }

    /**
     * A good login must store the typed name and password and a non-empty token, load the user's
     * name, and leave code 10001 online on the server.
     */
    @Test
    public void goodLoginSavesTheUserAndOpensHome() {
        HomeActivity home = UserSteps.logInToHome(host, "picker1", "123456");
        assertNotNull(home);
        assertEquals("picker1", sp.getString("username", null));
        assertEquals("123456", sp.getString("password", null));
        assertEquals("张三", App.getUserInfo().getName());
        assertFalse(sp.getString("token", "").isEmpty());
        assertEquals(Boolean.TRUE, server.online("10001"));
    }

    @Test
    public void privacyPopupShowsUntilAcceptedAndItsLinkShowsThePolicy() {
        LoginActivity login = loginScreen();
        // The popup's WebView loads the privacy policy bundled in the app's assets.
        Dialog popup = privacy();
        assertNotNull("the privacy popup shows", popup);
        assertEquals("file:///android_asset/privacy_policy.html",
                shadowOf((WebView) popup.findViewById(R.id.wv_content)).getLastLoadedUrl());
        UserSteps.click(popup.findViewById(R.id.vBtnOk));
        assertFalse(popup.isShowing());
        // isYS records acceptance; it is what keeps the popup away after the restart below.
        assertTrue(sp.getBoolean("isYS", false));
        UserSteps.click(login.findViewById(R.id.vTvYsbhzc));
        assertTrue("the link shows it again", popup.isShowing());
        UserSteps.click(popup.findViewById(R.id.vBtnOk));

        // A new host restarts the app while the preferences outlive it, so the final check sees
        // the saved acceptance.
        host.close();
        host = new AppHost();
        loginScreen();
        assertNull("accepted once, not shown again", privacy());
    }

    @Test
    public void closingThePrivacyPopupFinishesAllActivities() {
        LoginActivity login = loginScreen();
        // Closing instead of accepting must finish the login screen and leave isYS unset.
        UserSteps.click(privacy().findViewById(R.id.vBtnClose));
        assertTrue(login.isFinishing());
        assertFalse(sp.getBoolean("isYS", false));
    }

    @Test
    public void refusedLoginsTellWhy() {
        sp.put("isYS", true);
        LoginActivity login = loginScreen();
        EditText name = login.findViewById(R.id.tl_name), pass = login.findViewById(R.id.tl_pass);
        UserSteps.click(login.findViewById(R.id.fab));
        // The current snackbar text is the assertion message, so a failure shows what the screen
        // actually said.
        assertTrue(snackbar(login), host.until(() -> snackbar(login).contains("用户名不能为空!"), 3000));

        // Moving focus from the name field to the password field starts a store lookup for the
        // typed name, as the storeCode waits below show.
        name.requestFocus();
        name.setText("nobody");
        pass.requestFocus();
        UserSteps.click(login.findViewById(R.id.fab));
        assertTrue(host.until(() -> snackbar(login).contains("密码不能为空!"), 3000));
        pass.setText("123456");
        // Gives the lookup for an unknown name time to finish before submitting; that submit must
        // toast that no store matched.
        host.pump(1500);
        UserSteps.click(login.findViewById(R.id.fab));
        assertEquals("no store for that name", "请检查用户名是否正确", ShadowToast.getTextOfLatestToast());

        // A known name fills storeCode and storeName in preferences once focus leaves the name
        // field.
        name.requestFocus();
        name.setText("picker1");
        pass.requestFocus();
        assertTrue(host.until(() -> "1001".equals(sp.getString("storeCode", null)), 5000));
        assertEquals("演示一号店", sp.getString("storeName", null));
        pass.setText("654321");
        UserSteps.click(login.findViewById(R.id.fab));
        // A wrong password shows the server's error message and leaves no token.
        assertTrue("the server's errmsg", host.until(() -> snackbar(login).contains("用户名或密码错误"), 5000));
        assertEquals("", sp.getString("token", ""));

        name.requestFocus();
        name.setText("nobody");
        pass.requestFocus();
        // Switching back to an unknown name clears storeCode, so a store found for one user is not
        // kept for another.
        assertTrue("no store left from picker1", host.until(() -> sp.getString("storeCode", null) == null, 5000));
    }

    /**
     * A saved name with a wrong password makes the automatic login fail; the screen then shows
     * both saved values and no token is stored.
     */
    @Test
    public void aFailedAutoLoginOpensTheScreenWithTheSavedValues() {
        sp.put("isYS", true);
        sp.put("username", "picker1");
        sp.put("password", "000000");
        LoginActivity login = loginScreen();
        assertEquals("picker1", UserSteps.text(login, R.id.tl_name));
        assertEquals("000000", UserSteps.text(login, R.id.tl_pass));
        assertEquals("", sp.getString("token", ""));
    }

    @Test
    public void backKeyExits() {
        sp.put("isYS", true);
        // The back key on the login screen must exit with status 0.
        assertEquals(0, UserSteps.exitStatus(loginScreen(), new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }
}
