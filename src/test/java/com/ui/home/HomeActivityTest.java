/*
 * Checks home beyond its tabs: the drawer header and saved config after login, the dialog for an
 * order left midway, toasts when the network is down, the drawer and back button, the status
 * popup, and a return from outside that logs in again. header reads the texts of the drawer
 * header, and slide runs the drawer's animation frame by frame. Server state is set before logIn
 * because home loads it on open.
 */
package com.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.App;
import com.AppHost;
import com.C;
import com.UserSteps;
import com.db.PickOrderDao;
import com.service.WebSocketService;
import com.ui.Set.SetActivity;
import com.ui.home.AlloctionFrament.AlloctionFragment;
import com.ui.main.R;
import com.ui.personalstatistics.StatisticsActivity;
import com.ui.pick.PickActivity;
import com.ui.todaypick.TodayPickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: its header, the resumed orders, the drawer, the status and the return from outside the app. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends HomeCase {

    /**
     * Joins all texts of the navigation view's first header into one list string, so tests can
     * check it with contains.
     */
    static String header(HomeActivity home) {
        return AppHost.texts(((NavigationView) home.findViewById(R.id.nv_main_navigation)).getHeaderView(0)).toString();
    }

    @Test
    public void opensWithTheHeaderTodaysCountAndTheConfig() {
        // The order is assigned and finished (picking_status 10), so it counts as today's pick.
        // Its complete_time feeds the header's last-pick time.
        String done = server.addOrder(order(",\"assign\":\"10001\",\"picking_status\":\"10\",\"age_minutes\":2,\"pick_minutes\":0"));
        // Pulls the numeric complete_time out of the order's JSON with a regex that keeps only the
        // digits after the key.
        long at = Long.parseLong(server.order(done).replaceAll(".*\"complete_time\":(\\d+).*", "$1"));
        HomeActivity home = logIn();
        // App.PICK_NO reaching 1 shows that today's count has loaded before the header is read.
        assertTrue(host.until(() -> App.PICK_NO == 1, 8000));
        String header = header(home);
        for (String s : new String[]{"张三", "13800000001", "演示一号店", "待接单", "今日拣货：1",
                "上次拣货：" + new SimpleDateFormat("HH:mm").format(new Date(at))}) {
            // Each expected text must appear in the header, including the last-pick time formatted
            // as HH:mm in the local zone.
            assertTrue(header + " has " + s, header.contains(s));
        }
        // The config saved from the server: a broadcast count of 1, the claim cap of 5 and an
        // assign status of "1".
        assertTrue(host.until(() -> sp.getInt("broadcastnum", -1) == 1, 5000));
        assertEquals(5, sp.getInt("maxbillnum", -1));
        assertEquals("1", sp.getString("assign_status", null));
    }

    @Test
    public void anOrderLeftMidwayIsResumedFromItsDialog() {
        // picking_status 1 on an assigned order is what raises the unfinished-order dialog on
        // login.
        String sheet = server.addOrder(order(",\"assign\":\"10001\",\"picking_status\":\"1\""));
        logIn();
        UserSteps.click(dialogWith("请先处理未完成的拣货单!").getButton(Dialog.BUTTON_POSITIVE));
        assertNotNull(host.waitFor(PickActivity.class, 8000));
        // Opening the pick screen from the dialog finishes home.
        assertEquals(0, host.count(HomeActivity.class));
        assertEquals(sheet, new PickOrderDao(host.app).getAllPickAllOrder().get(0).picking_sheetno);
        assertTrue(server.order(sheet).contains("\"picking_status\":\"1\""));
    }

    @Test
    public void anOrderLeftMidwayThatCannotBeStoredKeepsHomeAndSaysSo() {
        // An order with a null buyer is not stored. The expected result is an error toast, home
        // kept on top, and an empty local store.
        server.addOrder("{\"channel_keyword\":\"MTWM\",\"buyer\":null,\"receiver\":{\"name\":\"钱先生\"},"
                + "\"goods\":[{\"item_code\":\"100001\"}],\"assign\":\"10001\",\"picking_status\":\"1\"}");
        HomeActivity home = logIn();
        UserSteps.click(dialogWith("请先处理未完成的拣货单!").getButton(Dialog.BUTTON_POSITIVE));
        assertTrue(host.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("请求出错"), 8000));
        host.pump(500);
        assertEquals(home, host.top());
        assertEquals(0, new PickOrderDao(host.app).getAllPickAllOrder().size());
    }

    @Test
    public void withTheNetworkDownEachLoadOfHomeSaysSo() {
        // An array so the anonymous watcher can record the toast count at the moment home opens.
        int[] before = {0};
        host.watcher = new AppHost.Watcher() {
            @Override
            public void screen(Activity activity, String why) {
                if (why.endsWith("HomeActivity")) { // the network drops as home opens
                    before[0] = ShadowToast.shownToastCount();
                    // Points the app's server address at port 1 on the loopback address, where
                    // nothing listens, so every later request fails.
                    System.setProperty("pick.server", "http://127.0.0.1:1");
                }
            }

            @Override
            public void dialog(Dialog dialog) {
            }
        };
        HomeActivity home = logIn();
        // the header, the config (on open and on resume), the orders left midway, the pool, my orders
        assertTrue(host.until(() -> ShadowToast.shownToastCount() - before[0] == 6, 8000));
        home.onBackPressed();
        // Back is pressed first so the return comes from outside the app.
        host.leaveAndComeBack(() -> { });
        // the header, the config, the login again, the pool, my orders
        assertTrue(host.until(() -> ShadowToast.shownToastCount() - before[0] == 11, 8000));
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    /** Lets the drawer slide, as the frames a device draws would. */
    void slide(DrawerLayout drawer) {
        // Fifteen pumps of 40 ms, about 600 ms in all, each followed by computeScroll to advance
        // the slide as drawn frames would.
        for (int i = 0; i < 15; i++) {
            host.pump(40);
            drawer.computeScroll();
        }
    }

    @Test
    public void theDrawerOpensItsScreensAndBackClosesItThenLeavesTheApp() {
        HomeActivity home = logIn();
        DrawerLayout drawer = home.findViewById(R.id.dl_main_drawer);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        int[] items = {R.id.nav_share, R.id.nav_theme, R.id.nav_manage};
        Class<?>[] screens = {TodayPickActivity.class, StatisticsActivity.class, SetActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Toolbar child 1 is the control that opens the drawer.
            UserSteps.click(toolbar.getChildAt(1));
            slide(drawer);
            assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
            assertTrue(screens[i].isInstance(UserSteps.drawer(host, home, items[i])));
            host.top().finish();
            assertTrue(host.until(() -> host.top() == home, 5000));
        }
        // Each return to home from a drawer screen adds one, so three returns give 3.
        assertEquals(3, C.HOME_NUMBER);
        // The first back only closes the open drawer and starts nothing.
        home.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerVisible(Gravity.LEFT));
        assertNull(shadowOf(home).getNextStartedActivity());
        // The second back sends a home-category intent to the launcher, resets the count to 0 and
        // leaves home unfinished.
        home.onBackPressed();
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals(0, C.HOME_NUMBER);
        assertFalse(home.isFinishing());
    }

    @Test
    public void theStatusLabelSetsTheStatusThroughItsPopup() {
        HomeActivity home = logIn();
        View header = ((NavigationView) home.findViewById(R.id.nv_main_navigation)).getHeaderView(0);
        UserSteps.click(header.findViewById(R.id.tv_user_state));
        PopupWindow pop = shadowOf(host.app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // The popup item sets the status to 暂不接单. The status is saved locally, shown in the header
        // and sent to the server, and the popup closes.
        UserSteps.click(pop.getContentView().findViewById(R.id.pop_user_out_tv));
        assertTrue(host.until(() -> "暂不接单".equals(sp.getString("status", null)), 5000));
        assertTrue(header(home).contains("暂不接单"));
        assertEquals(Boolean.FALSE, server.online("10001"));
        assertFalse(pop.isShowing());
    }

    @Test
    public void comingBackFromOutsideLogsInAgainAndRestartsThePushService() {
        HomeActivity home = logIn();
        assertTrue(host.until(() -> host.service(WebSocketService.class) != null, 8000));
        Object service = host.service(WebSocketService.class);
        String token = sp.getString("token", null);
        RecyclerView pool = in(home, AlloctionFragment.class, R.id.recyclerview);
        assertTrue(host.until(() -> rows(pool) == 5, 5000));
        home.onBackPressed();
        // An order added while the app is away must appear in the pool after the return.
        host.leaveAndComeBack(() -> server.addOrder(order("")));
        // A changed token shows the login ran again. The push service must then be a new instance.
        assertTrue(host.until(() -> !token.equals(sp.getString("token", null)), 8000));
        assertTrue("the pool reloads", host.until(() -> rows(pool) == 6, 5000));
        assertTrue(host.until(() -> host.service(WebSocketService.class) != null
                && host.service(WebSocketService.class) != service, 8000));
    }
}
