/*
 * Runs whole pick sessions on a fixed 360×640 dp screen, so the same rows are laid out on every
 * run. Each test opens one or two sheets through PickCase, then hangs up and resumes, handles
 * after-sale returns and cancels, submits, goes back, or restarts the app. It then checks the
 * screen, the local database and the server's copy of the order. Channel positions count from 1
 * after 全部: channel 1 is sheet 30000001 and channel 2 is 30000002.
 */
package com.ui.pick;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.AppHost;
import com.UserSteps;
import com.base.util.SPUtils;
import com.ui.home.HomeActivity;
import com.ui.main.R;
import com.ui.orderreturn.OrderRetrunActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A session's course: hang-up, after-sale, submit, going back, and coming back to it after a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PickFlowTest extends PickCase {

    /**
     * The two sheets hold five goods together; hanging up the first leaves two in 全部, so the first
     * sheet holds the other three.
     */
    @Test
    public void hangingUpHidesTheOrderAndResumingBringsItBack() {
        PickActivity pick = open("30000001", "30000002");
        // The hang-up button shows only once a single channel is selected.
        assertEquals("全部 has no hang-up", View.GONE, pick.findViewById(R.id.pick_guaqi).getVisibility());
        tapChannel(pick, 1);
        assertEquals(View.VISIBLE, pick.findViewById(R.id.pick_guaqi).getVisibility());
        UserSteps.click(pick.findViewById(R.id.pick_guaqi));
        // Reason row 1 is read before it is tapped; the tap turns the button into 恢复 and records
        // status 2 and the reason on the local order.
        assertEquals("配送地址有误", ((TextView) popupRow(1)).getText().toString());
        UserSteps.click(popupRow(1));
        assertEquals("恢复", text(pick.getWindow().getDecorView(), R.id.pick_guaqi));
        assertEquals("2", order("30000001").picking_status);
        assertEquals("配送地址有误", order("30000001").hang_up_reason_name);
        assertTrue(host.until(() -> AppHost.texts(channel(pick, 1, R.id.item_channel_l5)).contains("挂起"), 3000));
        tapChannel(pick, 0);
        assertTrue(host.until(() -> goods(pick).equals(Arrays.asList("纯牛奶", "原味薯片")), 5000));

        // Tapping 恢复 on the same channel resumes: the button reads 挂起 again, the status returns to
        // 1, and 全部 shows all five goods.
        tapChannel(pick, 1);
        UserSteps.click(pick.findViewById(R.id.pick_guaqi));
        assertEquals("挂起", text(pick.getWindow().getDecorView(), R.id.pick_guaqi));
        assertEquals("1", order("30000001").picking_status);
        tapChannel(pick, 0);
        assertTrue(host.until(() -> goods(pick).size() == 5, 5000));
    }

    @Test
    public void partialReturnAndMerchantCancel() {
        // Waits for the push socket because the change and cancel dialogs below come after changes
        // on the server.
        PickActivity pick = openWithPushes("30000001", "30000002");
        // The first after-sale choice on channel 1 opens the return screen, which lists the
        // order's three lines.
        afterSale(pick, 1, 0);
        OrderRetrunActivity back = host.waitFor(OrderRetrunActivity.class, 8000);
        RecyclerView lines = back.findViewById(R.id.recyclerview);
        assertTrue(host.until(() -> lines.getAdapter().getItemCount() == 3, 5000));
        UserSteps.click(back.findViewById(R.id.vBtnConfirm));
        assertEquals("请选择退货的商品", ShadowToast.getTextOfLatestToast());
        View apple = lines.getLayoutManager().findViewByPosition(0);
        // Two taps up and one down give a return quantity of 1; after confirming, the stored
        // residue and the row both read 1.
        UserSteps.click(apple.findViewById(R.id.vIVPush));
        UserSteps.click(apple.findViewById(R.id.vIVPush));
        UserSteps.click(apple.findViewById(R.id.vIVLess));
        assertEquals("1", text(apple, R.id.vTvReturnNum));
        UserSteps.click(back.findViewById(R.id.vBtnConfirm));
        assertNotNull(host.waitFor(PickActivity.class, 8000));
        ok("美团外卖 #1有商品发生变更");
        assertEquals("1", stored("红富士苹果").residue_qty);
        host.pump(300);
        assertEquals("1件", text(row(pick, "红富士苹果"), R.id.item_right_tv_num));

        // The same first choice on channel 2 leads to cancelling that order: two confirmations,
        // then status -1 locally and on the server, and the channel shows 取消.
        afterSale(pick, 2, 0);
        ok("饿了么2确定取消？");
        ok("饿了么 #2 被取消了");
        assertEquals("-1", order("30000002").picking_status);
        assertTrue(server.order("30000002").contains("\"picking_status\":\"-1\""));
        assertTrue(host.until(() -> AppHost.texts(channel(pick, 2, R.id.item_channel_l5)).contains("取消"), 3000));
    }

    /** 售后 on this channel: the first cancel reason, then the choice at this position. */
    private void afterSale(PickActivity pick, int channel, int choice) {
        // performItemClick needs the list child at choice to be laid out.
        UserSteps.click(channel(pick, channel, R.id.btn_sh));
        UserSteps.click(popupRow(0));
        host.pump(300);
        ListView choices = dialog().getListView();
        choices.performItemClick(choices.getChildAt(choice), choice, choice);
        host.pump(300);
    }

    /**
     * Submitting while goods are unticked is refused by toast; once every goods row is ticked,
     * submit completes.
     */
    @Test
    public void submitIsRefusedWhileGoodsAreUnpickedThenCompletes() {
        PickActivity pick = open("30000001");
        submit(pick);
        assertEquals("还有未拣完的商品无法完成", ShadowToast.getTextOfLatestToast());
        for (String name : goods(pick)) UserSteps.click(row(pick, name).findViewById(R.id.item_right_cb));
        submit(pick);
        // A completed session clears the local orders and goods and the saved time, and the server
        // marks the order 10.
        assertNotNull("home opens", host.waitFor(HomeActivity.class, 8000));
        assertTrue(db.pickOrderDao.getAllPickAllOrder().isEmpty());
        assertTrue(db.pickGoodsDao.getAllGoods().isEmpty());
        assertNull(SPUtils.getInstance(host.app).getString("time", null));
        assertTrue(server.order("30000001").contains("\"picking_status\":\"10\""));
    }

    /**
     * Every goods row is ticked before the server changes order 1's goods, so only order 1 is
     * refused at submit. Order 2 is completed on the server and removed locally, and the screen
     * goes on with order 1's three goods.
     */
    @Test
    public void ordersTheServerKeepsAreShownAgainAlone() {
        PickActivity pick = openWithPushes("30000001", "30000002");
        for (String name : goods(pick)) UserSteps.click(row(pick, name).findViewById(R.id.item_right_cb));
        server.changeGoods("30000001", "200001", 3);
        ok("美团外卖 #1有商品发生变更");
        tapChannel(pick, 2);
        submit(pick);
        ok("#1商品发生变更，请核对后重新提交");
        assertTrue("only the kept order is left", host.until(() -> goods(pick).equals(Arrays.asList("红富士苹果", "西红柿", "原味酸奶")), 5000));
        // The head row now holds 全部 plus a single channel with its label, time left and after-sale
        // button.
        assertEquals(Arrays.asList("全部", "美团外卖\n#1", "剩余：27分钟", "售后"), AppHost.texts(pick.findViewById(R.id.recyclerview_head)));
        assertNull(order("30000002"));
        tapChannel(pick, 1);
        assertTrue(server.order("30000002").contains("\"picking_status\":\"10\""));
        // The call menu lists only the remaining order's buyer.
        menu(pick, R.id.action_call);
        assertEquals(Arrays.asList("美团外卖  #1  13900000011"), popupTexts());
        // Submitting again completes the kept order and returns home.
        submit(pick);
        assertNotNull("home opens", host.waitFor(HomeActivity.class, 8000));
    }

    /**
     * Going back after ticking one row ends the session: local orders are cleared, the server
     * status returns to 0, and taking the order again starts unticked with a stored status of 0.
     */
    @Test
    public void goingBackEndsTheSessionAndTheOrderStartsAfresh() {
        PickActivity pick = open("30000001");
        UserSteps.click(row(pick, "红富士苹果").findViewById(R.id.item_right_cb));
        pick.onBackPressed();
        ok("返回会终止当前拣货流程");
        HomeActivity home = host.waitFor(HomeActivity.class, 8000);
        assertNotNull("home opens", home);
        assertTrue(db.pickOrderDao.getAllPickAllOrder().isEmpty());
        assertTrue(server.order("30000001").contains("\"picking_status\":\"0\""));
        pick = take(home, 1);
        assertFalse("nothing is picked yet", ((CheckBox) row(pick, "红富士苹果").findViewById(R.id.item_right_cb)).isChecked());
        assertEquals("0", stored("红富士苹果").picking_status);
    }

    /**
     * The saved session time must survive a restart; choosing status 0 on launch leads back to the
     * pick screen with the same three goods.
     */
    @Test
    public void startingTheAppWithAnUnfinishedSessionOpensIt() {
        open("30000001");
        String started = SPUtils.getInstance(host.app).getString("time", null);
        host.close();
        host = new AppHost();
        host.launch();
        PickActivity pick = (PickActivity) UserSteps.chooseStatus(host, 0);
        assertTrue(host.until(() -> goods(pick).size() == 3, 8000));
        assertEquals(started, SPUtils.getInstance(host.app).getString("time", null));
    }
}
