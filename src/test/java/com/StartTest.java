/*
 * Checks the start of the app: the splash screen and its version text, the delay before it moves
 * on to login, and that an unreachable server still ends on exactly one login screen.
 */
package com;

import android.widget.TextView;

import com.ui.login.LoginActivity;
import com.ui.main.R;
import com.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppCase {
    @Test
    public void splashShowsVersionThenLoginOpensWithNoSavedUser() {
        assertTrue(host.launch() instanceof WelcomeActivity);
        assertEquals("V1.3.4", ((TextView) host.top().findViewById(R.id.tv_version)).getText().toString());
        // At 1500 ms the splash must still be on top, so the move to login has to happen later
        // than that but within the following five seconds.
        host.pump(1500);
        assertTrue("still on the splash before its delay", host.top() instanceof WelcomeActivity);
        assertNotNull(host.waitFor(LoginActivity.class, 5000));
    }

    @Test
    public void anUnreachableServerSendsToOneLoginScreen() throws Exception {
        // Closes the server before launch, so every request made during the start fails.
        server.close();
        host.launch();
        assertNotNull(host.waitFor(LoginActivity.class, 2500));
        // Keeps running after login shows, so a second, late start of the login screen would be
        // counted.
        host.pump(3000);
        assertEquals(1, host.count(LoginActivity.class));
    }
}
