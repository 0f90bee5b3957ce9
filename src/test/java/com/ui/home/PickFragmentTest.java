/*
 * Tests the 待拣货 tab of the home screen under Robolectric against the test server. Each test seeds
 * orders on the server, logs in, waits for the tab's list, then drives its controls and checks the
 * screen, the local database or the server's copy of an order. The view and title helpers read the
 * HomeActivity held in home, so logIn must run before either is called. Loading runs
 * asynchronously, so every check of rows, titles or toasts waits through host.until with a timeout
 * rather than asserting at once.
 */
package com.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.AppHost;
import com.UserSteps;
import com.db.PickOrderDao;
import com.ui.home.PickFrament.PickFragment;
import com.ui.main.R;
import com.ui.pick.PickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tab of my orders (待拣货): loading, selecting and submitting, reassigning. */
@RunWith(RobolectricTestRunner.class)
public class PickFragmentTest extends HomeCase {
    /**
     * Set by logIn in each test; view and title fail if it is still null.
     */
    private HomeActivity home;

    /**
     * Looks the id up inside the PickFragment's view tree, not the whole activity, so ids that
     * other tabs also use are not confused.
     */
    private <T extends View> T view(int id) {
        return in(home, PickFragment.class, id);
    }

    /**
     * Page 1 of the home pager is this tab; once a load completes, its title carries the order
     * count in full-width brackets.
     */
    private String title() {
        return home.pageAdapter.getPageTitle(1).toString();
    }

    /**
     * With no orders the empty view shows. Two orders are then added, one for 10001 and one for
     * 10002, and only one row appears after the refresh, so the tab lists just the first.
     */
    @Test
    public void myOrdersLoadRefreshAndShowTheEmptyView() {
        home = logIn();
        assertTrue(host.until(() -> view(R.id.ll_no_pick).getVisibility() == View.VISIBLE, 8000));
        assertEquals("待拣货", title());
        String a = server.addOrder(order(",\"assign\":\"10001\""));
        server.addOrder(order(",\"assign\":\"10002\""));
        pull(view(R.id.springView), true);
        RecyclerView list = view(R.id.recyclerview);
        assertTrue(host.until(() -> rows(list) == 1 && "待拣货（1）".equals(title()), 5000));
        assertEquals(View.GONE, view(R.id.ll_no_pick).getVisibility());
        // After the server changes a goods quantity of order a, a second pull must show the new
        // total, which proves a refresh rereads quantities.
        server.changeGoods(a, "100001", 5);
        pull(view(R.id.springView), true);
        assertTrue(host.until(() -> AppHost.texts(list).contains("总数量：6"), 5000));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    /**
     * Three orders for the same picker: select-all counts 3 orders and 9 goods, so each
     * contributes 3. Unticking row 2 drops the counts to 2 and 6, and submitting stores only the
     * two ticked orders locally and marks a and b as picking_status 1 on the server.
     */
    @Test
    public void theSelectionOpensThePickScreen() {
        String a = server.addOrder(order(",\"assign\":\"10001\"")), b = server.addOrder(order(",\"assign\":\"10001\""));
        server.addOrder(order(",\"assign\":\"10001\""));
        home = logIn();
        RecyclerView list = view(R.id.recyclerview);
        assertTrue(host.until(() -> rows(list) == 3, 8000));
        UserSteps.click(view(R.id.cb_all));
        assertEquals("拣货(3)", text(view(R.id.home_tv_submit)));
        assertEquals("合计： 9 商品", text(view(R.id.home_tv_num)));
        tapInRow(list, 2, R.id.cb_click);
        assertEquals("拣货(2)", text(view(R.id.home_tv_submit)));
        assertEquals("合计： 6 商品", text(view(R.id.home_tv_num)));
        UserSteps.click(view(R.id.home_tv_submit));
        assertNotNull(host.waitFor(PickActivity.class, 8000));
        assertEquals(2, new PickOrderDao(host.app).getAllPickAllOrder().size());
        assertTrue(server.order(a).contains("\"picking_status\":\"1\""));
        assertTrue(server.order(b).contains("\"picking_status\":\"1\""));
    }

    /**
     * The seeded order has a null buyer and a bare goods line; submitting it must end in a toast
     * starting 请求出错 while home stays on top.
     */
    @Test
    public void anOrderThatCannotBeStoredOrALoadThatFailsKeepsHomeAndSaysSo() {
        server.addOrder("{\"channel_keyword\":\"MTWM\",\"buyer\":null,\"receiver\":{\"name\":\"钱先生\"},"
                + "\"goods\":[{\"item_code\":\"100001\"}],\"assign\":\"10001\"}");
        home = logIn();
        assertTrue(host.until(() -> rows(view(R.id.recyclerview)) == 1, 8000));
        UserSteps.click(view(R.id.cb_all));
        UserSteps.click(view(R.id.home_tv_submit));
        assertTrue(host.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("请求出错"), 8000));
        // Lets any pending transition settle before checking that no other activity came to the
        // front.
        host.pump(500);
        assertEquals(home, host.top());
        // The refresh after this must end in the network-failure toast.
        System.setProperty("pick.server", "http://127.0.0.1:1"); // the network drops
        pull(view(R.id.springView), true);
        assertTrue(host.until(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    /**
     * Only 10002 is set online, so the reassign popup lists exactly one picker. Choosing it moves
     * order a off this tab (2 rows to 1) and sets its picker code on the server.
     */
    @Test
    public void theReassignIconGivesTheOrderToAnOnlinePicker() {
        String a = server.addOrder(order(",\"assign\":\"10001\""));
        server.addOrder(order(",\"assign\":\"10001\""));
        server.setPickerStatus("10002", true);
        home = logIn();
        RecyclerView list = view(R.id.recyclerview);
        assertTrue(host.until(() -> rows(list) == 2, 8000));
        tapInRow(list, 0, R.id.itme_order_assign);
        assertTrue(host.until(() -> shadowOf(host.app).getLatestPopupWindow() != null
                && shadowOf(host.app).getLatestPopupWindow().isShowing(), 5000));
        PopupWindow pop = shadowOf(host.app).getLatestPopupWindow();
        RecyclerView pickers = pop.getContentView().findViewById(R.id.recyclerview);
        // The popup's list fills after the popup shows, so a short pump comes before counting its
        // rows.
        host.pump(200);
        assertEquals(1, rows(pickers));
        assertEquals("李四  13800000002", text(pickers.getChildAt(0).findViewById(R.id.test)));
        UserSteps.click(pickers.getChildAt(0).findViewById(R.id.test));
        assertTrue(host.until(() -> rows(list) == 1 && "待拣货（1）".equals(title()), 5000));
        assertTrue(server.order(a).contains("\"picker\":{\"code\":\"10002\""));
    }

    /**
     * Six orders are one more than the five-order cap. Submitting with nothing ticked, submitting
     * after select-all, and reassigning with no online picker are each refused by toast, and the
     * list keeps all 6 rows.
     */
    @Test
    public void noSelectionMoreThanFiveOrNobodyToTakeTheOrderIsRefused() {
        for (int i = 0; i < 6; i++) server.addOrder(order(",\"assign\":\"10001\""));
        home = logIn();
        RecyclerView list = view(R.id.recyclerview);
        assertTrue(host.until(() -> rows(list) == 6, 8000));
        UserSteps.click(view(R.id.home_tv_submit));
        assertEquals("请选择拣货单", ShadowToast.getTextOfLatestToast());
        UserSteps.click(view(R.id.cb_all));
        // Gives the select-all time to apply to every row before submit is tapped.
        host.pump(1000);
        UserSteps.click(view(R.id.home_tv_submit));
        assertEquals("您最多只能选择5单", ShadowToast.getTextOfLatestToast());
        tapInRow(list, 0, R.id.itme_order_assign);
        assertTrue(host.until(() -> "暂时没有可转派的拣货员".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(6, rows(list));
    }
}
