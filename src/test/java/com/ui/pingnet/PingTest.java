/*
 * Logs in, opens the ping screen from the drawer's manage entry and runs the ping twice. Each run
 * must append exactly one row holding its average round-trip deviation and its packet loss.
 */
package com.ui.pingnet;

import android.support.v7.widget.RecyclerView;

import com.AppCase;
import com.AppHost;
import com.UserSteps;
import com.ui.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PingTest extends AppCase {
    @Test
    public void eachRunAppendsTheAverageRoundTripAndLossToThisMachine() {
        UserSteps.click(UserSteps.drawer(host, UserSteps.logInToHome(host, "picker1", "123456"), R.id.nav_manage)
                .findViewById(R.id.tv_set_ping));
        PingActivity ping = host.waitFor(PingActivity.class, 8000);
        assertNotNull(ping);
        RecyclerView list = ping.findViewById(R.id.recyclerview);
        for (int run = 1; run <= 2; run++) {
            // run is copied into an effectively final local so the lambda can read it.
            int n = run;
            UserSteps.click(ping.findViewById(R.id.ping));
            assertTrue(host.until(() -> list.getAdapter().getItemCount() == n, 30000));
        }
        host.pump(200);
        List<String> rows = AppHost.texts(list);
        assertEquals(2, rows.size());
        for (int run = 1; run <= 2; run++) {
            // Rows are matched by run number in either order. \d+ accepts any whole number of
            // milliseconds, while the loss must be exactly 0.0%.
            String row = "第" + run + "次   RTT平均偏差：\\d+ms  \n第" + run + "次   丢包率：0.0%";
            assertTrue(rows.toString(), rows.get(0).matches(row) || rows.get(1).matches(row));
        }
    }
}
