/*
 * Logs in, opens settings through the drawer's manage item, taps the about row, and checks that
 * the about screen shows the app's version label.
 */
package com.ui.about;

import com.AppCase;
import com.UserSteps;
import com.ui.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AboutTest extends AppCase {
    @Test
    public void aboutShowsTheVersionName() {
        UserSteps.click(UserSteps.drawer(host, UserSteps.logInToHome(host, "picker1", "123456"), R.id.nav_manage)
                .findViewById(R.id.tv_set_about));
        // Waits up to 8 seconds for the about screen. A null result means it never opened, which
        // the next assertion reports.
        AboutActivity about = host.waitFor(AboutActivity.class, 8000);
        assertNotNull(about);
        assertEquals("Android版：V1.3.4", UserSteps.text(about, R.id.tv_about_v));
    }
}
