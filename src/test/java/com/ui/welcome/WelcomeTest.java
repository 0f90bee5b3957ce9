/*
 * Starts the app from its splash screen with saved credentials and checks where it leads. It may
 * go home with the chosen status, back to login when rights are missing, exit on back, or to the
 * pick screen when a session with goods is left in the local database. Each test seeds shared
 * preferences, and some also the local database, before host.launch, then answers the status
 * choice with UserSteps.chooseStatus.
 */
package com.ui.welcome;

import android.app.Activity;
import android.view.KeyEvent;

import com.App;
import com.AppCase;
import com.AppHost;
import com.UserSteps;
import com.base.util.SPUtils;
import com.model.ChannelBean;
import com.db.PickDataDispos;
import com.model.PickCateBean;
import com.model.PickGoodsBean;
import com.model.PickOrder;
import com.service.WebSocketService;
import com.ui.login.LoginActivity;
import com.ui.pick.PickActivity;
import com.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest extends AppCase {
    /**
     * The app's shared preferences, seeded and read by every test.
     */
    private SPUtils sp;

    @Before
    public void setUp() throws Exception {
        sp = SPUtils.getInstance(host.app);
    }

    @Test
    public void savedUserLogsInAndGoesHomeWithTheChosenStatus() {
        // Saved credentials let the splash log in by itself. Choosing status 0 leads home with the
        // channels, token, user, region and store codes stored and the picker reported online.
        sp.put("username", "picker1");
        sp.put("password", "123456");
        host.launch();
        Activity next = UserSteps.chooseStatus(host, 0);
        assertTrue(next instanceof HomeActivity);
        assertEquals(3, sp.getDataList("channel_list", ChannelBean.class).size());
        assertFalse(sp.getString("token", "").isEmpty());
        assertEquals("10001", App.getUserInfo().getCode());
        assertEquals("1001", sp.getString("region_code", null));
        assertEquals("1001", sp.getString("storeCode", null));
        assertEquals("待接单", sp.getString("status", null));
        assertEquals(Boolean.TRUE, server.online("10001"));
        assertNotNull(host.service(WebSocketService.class));
        // The push socket is polled for, since it may connect after home opens.
        assertTrue("the push socket connects to the same server", host.until(() -> server.sockets("10001") > 0, 10000));
    }

    /** The toast the splash ends on for picker1 with these rights; the login screen follows. */
    private String refusal(String picking, String usertype) {
        // Rights are set on the server before launch. The toast count is taken first so the wait
        // below only accepts a toast from this launch.
        server.setPickerRights("10001", picking, usertype);
        sp.put("username", "picker1");
        sp.put("password", "123456");
        int shown = ShadowToast.shownToastCount();
        host.launch();
        assertTrue(host.until(() -> ShadowToast.shownToastCount() > shown, 8000));
        // The pump gives the splash time to move on to the login screen after the toast.
        host.pump(1500);
        assertTrue(host.top() instanceof LoginActivity);
        assertNull(App.getUserInfo());
        // The host is closed and replaced so the next call launches a fresh app; the returned text
        // is read after the close.
        host.close();
        host = new AppHost();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void validateRefusesWithoutPickingRightsOrToOtherUsers() {
        // A picking right of "-1" or none, with usertype "-10000", gives the first refusal; right
        // "2" with usertype "-20000" gives the second.
        assertEquals("没开通拣货助手权限", refusal("-1", "-10000"));
        assertEquals("没开通拣货助手权限", refusal(null, "-10000"));
        assertEquals("您没有权限，请联系管理员", refusal("2", "-20000"));
    }

    @Test
    public void backKeyExits() {
        // Back on the first screen must end with exit status 0.
        assertEquals(0, UserSteps.exitStatus(host.launch(), new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    /** A session left in the local database: one order of picker1's, its category, and its goods if withGoods. */
    private PickDataDispos session(boolean withGoods) {
        // Stores order 30000009 with one category and, if withGoods, one goods row. It also saves
        // picker1's credentials so the splash logs in by itself.
        PickDataDispos db = new PickDataDispos(host.app);
        PickOrder order = new PickOrder();
        order.picking_sheetno = "30000009";
        order.channel_sheetno = "7100000009";
        order.channel_keyword = "MTWM";
        order.order_seq = "9";
        order.picking_status = "1";
        db.addPickOrder(order);
        PickCateBean cate = new PickCateBean();
        cate.id = "3000000901";
        cate.picking_sheetno = "30000009";
        cate.code = "01";
        cate.sort = "1";
        cate.name = "水果";
        db.addPickCate(cate);
        if (withGoods) {
            PickGoodsBean goods = new PickGoodsBean();
            goods.picking_sheetno = "30000009";
            goods.item_name = "红富士苹果";
            goods.item_code = "100001";
            goods.barcode = "6901000000011";
            goods.sale_price = "6.80";
            goods.original_price = "7.50";
            goods.sale_qty = "2";
            goods.picking_status = "0";
            goods.name = "水果";
            goods.code = "01";
            goods.sort = "1";
            db.addPickGoods(goods);
        }
        sp.put("username", "picker1");
        sp.put("password", "123456");
        return db;
    }

    @Test
    public void anUnfinishedSessionOpensThePickScreen() {
        // With goods left, choosing status 1 reopens the pick screen with a resume toast, and the
        // server keeps the picker offline.
        session(true);
        host.launch();
        Activity next = UserSteps.chooseStatus(host, 1);
        assertTrue(next instanceof PickActivity);
        assertEquals("请继续完成上次操作", ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.FALSE, server.online("10001"));
    }

    @Test
    public void aSessionWithoutGoodsIsClearedAndHomeOpens() {
        // Without goods, the leftover order and category are deleted and home opens as usual.
        PickDataDispos db = session(false);
        host.launch();
        assertTrue(UserSteps.chooseStatus(host, 0) instanceof HomeActivity);
        assertEquals(0, db.pickOrderDao.getAllPickAllOrder().size());
        assertEquals(0, db.pickCateDao.getAllCate().size());
    }
}
