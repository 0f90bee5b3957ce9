/*
 * Walks the real screens through AppHost the way a user would: logging in from the launcher,
 * choosing a status, opening drawer rows and dispatching keys. Each step waits with host.until and
 * fails with an assertion message naming what did not happen. logInToHome chains the steps in
 * order: launcher, privacy dialog, name, store lookup, password, login button, status dialog.
 */
package com;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.base.util.SPUtils;
import com.ui.home.HomeActivity;
import com.ui.login.LoginActivity;
import com.ui.main.R;

import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the way in, step by step through the real screens. */
public final class UserSteps {
    private UserSteps() {
    }

    /** From the launcher: splash, login screen (privacy accepted, name, store lookup, password), login. */
    public static LoginActivity logInFromLauncher(AppHost host, String user, String password) {
        // Granted before launch, so the app finds storage access already allowed.
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.launch();
        LoginActivity login = host.waitFor(LoginActivity.class, 6000);
        assertNotNull("the login screen opens", login);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The privacy dialog may not appear; it is accepted only when the latest dialog is showing
        // and holds the OK button.
        if (privacy != null && privacy.isShowing() && privacy.findViewById(R.id.vBtnOk) != null) {
            click(privacy.findViewById(R.id.vBtnOk));
        }
        EditText name = login.findViewById(R.id.tl_name);
        EditText pass = login.findViewById(R.id.tl_pass);
        name.requestFocus();
        name.setText(user);
        // The name is typed and focus is moved to the password field. The test then waits for the
        // app to save storeCode before it types the password.
        pass.requestFocus();
        assertTrue("the store is found", host.until(
                () -> SPUtils.getInstance(host.app).getString("storeCode", null) != null, 5000));
        pass.setText(password);
        click(login.findViewById(R.id.fab));
        return login;
    }

    /** Waits for the status dialog and picks a choice (0 待接单, 1 暂不接单); returns the screen that opens. */
    public static Activity chooseStatus(AppHost host, int choice) {
        Activity from = host.top();
        assertTrue("the status dialog shows", host.until(() -> statusDialog() != null, 8000));
        // The dialog is looked up again after the wait. The list position and the row id both use
        // the choice index.
        ListView list = statusDialog().getListView();
        list.performItemClick(list.getChildAt(choice), choice, choice);
        // Waits for the top screen to change rather than for a given class, so the caller decides
        // which screen is the right one.
        assertTrue("the next screen opens", host.until(() -> host.top() != from, 8000));
        return host.top();
    }

    /** Logs in as a picker who accepts orders, and waits for home. */
    public static HomeActivity logInToHome(AppHost host, String user, String password) {
        logInFromLauncher(host, user, password);
        Activity next = chooseStatus(host, 0);
        assertTrue("home opens", next instanceof HomeActivity);
        return (HomeActivity) next;
    }

    /** Taps a row of home's drawer menu; returns the screen it opens. */
    public static Activity drawer(AppHost host, HomeActivity home, int itemId) {
        NavigationView nav = home.findViewById(R.id.nv_main_navigation);
        // performIdentifierAction returns false when no menu item has this id, which fails the
        // test at once.
        assertTrue(nav.getMenu().performIdentifierAction(itemId, 0));
        assertTrue("the screen opens", host.until(() -> host.top() != home, 8000));
        return host.top();
    }

    /** The status the app exits the process with when the activity gets this key event, or -1 if it does not exit. */
    public static int exitStatus(Activity activity, KeyEvent event) {
        // A one-element array lets the anonymous security manager hand the code back. checkExit
        // records the code and throws, so System.exit does not end the JVM; the exception unwinds
        // out of dispatchKeyEvent and is caught below. checkPermission allows every other check,
        // so installing the manager affects nothing else. The finally block removes the manager
        // even if the key event throws something else.
        final int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            activity.dispatchKeyEvent(event);
        } catch (SecurityException e) {
            // the app asked to exit: status holds the code
        } finally {
            System.setSecurityManager(null);
        }
        return status[0];
    }

    static AlertDialog statusDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Counts only a showing AlertDialog that has a list, and measures that list before
        // returning it.
        if (d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null) {
            ((AlertDialog) d).getListView().measure(0, 0);
            return (AlertDialog) d;
        }
        return null;
    }

    public static void click(View view) {
        assertNotNull(view);
        // performClick returns false when the view has no click listener, so a view that does
        // nothing fails here.
        assertTrue("can be clicked", view.performClick());
    }

    public static String text(Activity activity, int id) {
        // A missing id gives a NullPointerException, and a view that is not a TextView gives a
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
