/*
 * Drives pushes from the test server into an open pick session and checks how the screen, local
 * storage and navigation react. Each test opens the pick screen on some orders and makes the
 * server push one event. It then waits for the matching prompt with ok and polls the UI with
 * host.until, because pushed updates land asynchronously.
 */
package com.ui.pick;

import android.support.v7.widget.RecyclerView;

import com.App;
import com.AppHost;
import com.base.util.SPUtils;
import com.model.PickOrder;
import com.ui.home.HomeActivity;
import com.ui.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What the server pushes while a session is open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PickPushTest extends PickCase {

    @Test
    public void statusChangesAndCancelsShowDuringTheSession() {
        PickActivity pick = openWithPushes("30000001", "30000002");
        server.setPickerStatus("10001", false);
        ok("你已被管理员设置为暂不接单");
        assertEquals("暂不接单", SPUtils.getInstance(host.app).getString("status", null));

        // A quantity change on order #2 must reach the row already on screen, so the row's count
        // is polled rather than read once.
        server.changeGoods("30000002", "400001", 1);
        ok("饿了么 #2有商品发生变更");
        assertTrue(host.until(() -> "1件".equals(text(row(pick, "原味薯片"), R.id.item_right_tv_num)), 3000));

        server.cancelOrder("30000002");
        ok("饿了么 #2 被取消了");
        // The cancelled order stays in local storage with status "-1", and its channel entry in
        // the head list gains a cancel label.
        assertEquals("-1", order("30000002").picking_status);
        assertTrue(host.until(() -> AppHost.texts(channel(pick, 2, R.id.item_channel_l5)).contains("取消"), 3000));
        assertTrue("the session goes on with #1", host.top() == pick && !pick.isFinishing());
    }

    @Test
    public void newOrdersAreMergedWhileFewerThanFiveAreInHand() {
        PickActivity pick = openWithPushes("30000001", "30000002", "30000003", "30000004");
        // With four orders in hand, a fifth assignment is offered as a merge.
        server.assignOrder("30000005", "10001");
        ok("您有新的订单，是否合单?");
        RecyclerView head = pick.findViewById(R.id.recyclerview_head);
        // Six head entries are the five orders plus the leading entry that lists them all.
        assertTrue("#5 joins", host.until(() -> head.getAdapter().getItemCount() == 6, 8000));
        assertNotNull(order("30000005"));
        assertTrue(goods(pick).size() > 0 && stored("上海青") != null);
        assertTrue("its picking starts", server.order("30000005").contains("\"picking_status\":\"1\""));
        menu(pick, R.id.action_call);
        // The call menu lists one row per order, so five rows confirm the merge.
        assertEquals(5, popupTexts().size());

        // The test waits until the sixth order appears in App.newPicks, so the missing dialog
        // afterwards shows the offer was withheld, not that it had not yet arrived.
        String sixth = server.addOrder("{\"channel_keyword\":\"JDDJ\",\"assign\":\"10001\",\"goods\":[{\"item_code\":\"100002\",\"qty\":1}]}");
        assertTrue(host.until(() -> {
            for (PickOrder o : App.newPicks) if (o.picking_sheetno.equals(sixth)) return true;
            return false;
        }, 8000));
        host.pump(1000);
        assertNull("a sixth is not offered", dialog());
    }

    @Test
    public void cancellingTheLastOrderEndsTheSession() {
        openWithPushes("30000001");
        server.cancelOrder("30000001");
        ok("美团外卖 #1 被取消了");
        // Cancelling the only order ends the session: home opens and both the order and the goods
        // tables are emptied.
        assertNotNull("home opens", host.waitFor(HomeActivity.class, 8000));
        assertTrue(db.pickOrderDao.getAllPickAllOrder().isEmpty());
        assertTrue(db.pickGoodsDao.getAllGoods().isEmpty());
    }
}
