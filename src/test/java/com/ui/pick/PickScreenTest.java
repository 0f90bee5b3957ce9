/*
 * Opens the pick screen on two server orders and acts on it as a user would, checking the UI text,
 * the stored goods rows and shared preferences after each step. Picking, out of stock and scanning
 * all write the same stored goods rows that stored reads back. The menu filters and the camera
 * scanner screen read those rows too. Scanning is checked three ways: text set into the scan
 * field, the result of the scan intent, and codes fed straight to the camera view's delegate. Most
 * checks poll with host.until or pump the looper first, since the lists rebind asynchronously.
 */
package com.ui.pick;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.AppHost;
import com.C;
import com.UserSteps;
import com.adapter.PickScanAdapter;
import com.base.util.SPUtils;
import com.model.PickBean;
import com.model.PickGoodsBean;
import com.ui.home.HomeActivity;
import com.ui.main.R;
import com.view.widget.ImagePreviewView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pick screen of a session: what it opens with, picking, out of stock, filters, scanning, calling the buyer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PickScreenTest extends PickCase {
    /**
     * Every goods name in display order across the four categories; the all filter must bring back
     * exactly this list.
     */
    private static final List<String> ALL = Arrays.asList("红富士苹果", "西红柿", "原味酸奶", "纯牛奶", "原味薯片");

    @Test
    public void opensWithChannelsCategoriesGoodsAndRemarks() {
        PickActivity pick = open("30000001", "30000002");
        // Opening a session marks the picker busy and stores its start time in preferences.
        assertTrue("the picker is busy", HomeActivity.isBusy);
        assertNotNull("the start time is kept", SPUtils.getInstance(host.app).getString("time", null));
        // After a leading entry for all orders, the head list shows each order's channel and
        // number, its time left and an after-sale label.
        assertEquals(Arrays.asList("全部", "美团外卖\n#1", "剩余：27分钟", "售后", "饿了么\n#2", "剩余：20分钟", "售后"),
                AppHost.texts(pick.findViewById(R.id.recyclerview_head)));
        assertEquals(Arrays.asList("水果", "蔬菜", "乳品", "零食"), AppHost.texts(pick.findViewById(R.id.recyclerview_category)));
        assertEquals(ALL, goods(pick));
        // The goods row shows the 3 ordered, and the child line beneath it names the order as
        // number then channel.
        assertEquals("3件", text(row(pick, "原味薯片"), R.id.item_right_tv_num));
        assertEquals("#2饿了么", text(line(pick, "原味薯片"), R.id.item_child_channel));
        assertTrue(AppHost.texts(pick.findViewById(R.id.pick_ll_note)).contains("美团外卖 #1 水果挑新鲜的"));
    }

    @Test
    public void pickingARowCategoriesAndImages() {
        PickActivity pick = open("30000001", "30000002");
        // Ticking a row's box picks the whole quantity at once. The stored row gets status "10"
        // with both a select and a complete time, and the count kept under the goods name plus
        // C.LINK_PICK_NO becomes 2.
        UserSteps.click(row(pick, "红富士苹果").findViewById(R.id.item_right_cb));
        PickGoodsBean apple = stored("红富士苹果");
        assertEquals("10", apple.picking_status);
        assertNotNull(apple.select_time);
        assertNotNull(apple.complete_time);
        assertEquals(2, SPUtils.getInstance(host.app).getInt("红富士苹果" + C.LINK_PICK_NO, 0));
        // The row text rebinds later, so the looper is pumped before the text is read as 2/2.
        host.pump(300);
        assertEquals("2/2件", text(row(pick, "红富士苹果"), R.id.item_right_tv_num));
        // Unticking sets the status back to "0" and records a deselect time.
        UserSteps.click(row(pick, "红富士苹果").findViewById(R.id.item_right_cb));
        assertEquals("0", stored("红富士苹果").picking_status);
        assertNotNull(stored("红富士苹果").deselect_time);

        RecyclerView categories = pick.findViewById(R.id.recyclerview_category);
        RecyclerView teams = pick.findViewById(R.id.recyclerview_teams);
        // Position 3 is the fourth category, 零食; selecting it scrolls the goods list until
        // position 4, the chips, is laid out.
        UserSteps.click(categories.getLayoutManager().findViewByPosition(3));
        host.pump(500);
        assertTrue(categories.getLayoutManager().findViewByPosition(3).findViewById(R.id.tv_category).isSelected());
        assertNotNull("零食 is in sight", teams.getLayoutManager().findViewByPosition(4));
        // An oversized negative scroll is clamped at the top, and the category selection follows
        // the scroll back to the first category.
        teams.scrollBy(0, -100000);
        host.pump(500);
        assertTrue("scrolling to the top selects 水果", categories.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tv_category).isSelected());

        // Tapping a row's image opens a preview dialog.
        UserSteps.click(row(pick, "西红柿").findViewById(R.id.item_right_img));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImagePreviewView && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void outOfStockIsCountedAndFiltersShowEachKind() {
        PickActivity pick = open("30000001", "30000002");
        // The out-of-stock dialog opens from the chips' child line; two adds and one subtract must
        // leave the field at 1.
        UserSteps.click(line(pick, "原味薯片").findViewById(R.id.item_child_oss));
        PickOOSDialog oos = (PickOOSDialog) ShadowDialog.getLatestDialog();
        EditText count = oos.findViewById(R.id.dialog_oos_edt);
        UserSteps.click(oos.findViewById(R.id.dialog_oos_img_add));
        UserSteps.click(oos.findViewById(R.id.dialog_oos_img_add));
        UserSteps.click(oos.findViewById(R.id.dialog_oos_img_sub));
        assertEquals("1", count.getText().toString());
        // A count above the 3 ordered is refused with a toast, and the dialog stays open for
        // another value.
        count.setText("4");
        UserSteps.click(oos.findViewById(R.id.btn_oos));
        assertEquals("缺货数量不能大于商品总数", ShadowToast.getTextOfLatestToast());
        assertTrue("more than the 3 ordered is refused", oos.isShowing());
        // An allowed count closes the dialog, stores oosNum "2" and sets the row status to "1";
        // after a pump the child line shows the shortfall.
        count.setText("2");
        UserSteps.click(oos.findViewById(R.id.btn_oos));
        assertFalse(oos.isShowing());
        assertEquals("2", stored("原味薯片").oosNum);
        assertEquals("1", stored("原味薯片").picking_status);
        host.pump(300);
        assertEquals("缺2件", text(line(pick, "原味薯片"), R.id.item_child_oss));

        // The apple is picked first so that each filter below gives a different, non-empty result.
        // Picked shows the apple, unpicked shows the three untouched goods, out of stock shows the
        // chips, and all shows the five.
        UserSteps.click(row(pick, "红富士苹果").findViewById(R.id.item_right_cb));
        filter(pick, R.id.action_yet_pick, Arrays.asList("红富士苹果"));
        filter(pick, R.id.action_no_pick, Arrays.asList("西红柿", "原味酸奶", "纯牛奶"));
        filter(pick, R.id.action_oos, Arrays.asList("原味薯片"));
        filter(pick, R.id.action_all_pick, ALL);
    }

    /**
     * Chooses a menu filter, then polls up to 5 s for the goods list to equal shown, since the
     * filtered list is redrawn asynchronously.
     */
    private void filter(PickActivity pick, int item, List<String> shown) {
        menu(pick, item);
        assertTrue(shown + " show", host.until(() -> goods(pick).equals(shown), 5000));
    }

    @Test
    public void scannersCountTheMatchingGoods() throws Exception {
        // Build.MODEL is set before the screen opens, so anything the screen reads from it at
        // start sees this model.
        ShadowBuild.setModel("V2_PRO");
        PickActivity pick = open("30000001", "30000002");
        EditText scanned = pick.findViewById(R.id.edit_text);
        // Text set into edit_text is taken as a scan. The first apple scan counts 1 of 2, the
        // second completes it to status "10", and a third only toasts that it is already picked.
        scanned.setText("6901000000011");
        host.pump(300);
        assertEquals("1/2件", text(row(pick, "红富士苹果"), R.id.item_right_tv_num));
        scanned.setText("6901000000011");
        assertEquals("10", stored("红富士苹果").picking_status);
        scanned.setText("6901000000011");
        assertEquals("6901000000011 已经拣完", ShadowToast.getTextOfLatestToast());
        // A code that matches no goods is refused. Scanning is also refused while a single channel
        // is selected, so the test goes back to channel 0 afterwards.
        scanned.setText("123");
        assertEquals("123 不是该拣货中商品", ShadowToast.getTextOfLatestToast());
        tapChannel(pick, 1);
        scanned.setText("6902000000010");
        assertEquals("请在全部中进行扫码操作", ShadowToast.getTextOfLatestToast());
        tapChannel(pick, 0);

        // the handheld's own scanner app answers its scan intent
        UserSteps.click(pick.findViewById(R.id.pick_scan));
        // The scan button starts an activity for result with the scanner's action. The answer is a
        // list of maps under "data", each holding a code under "VALUE", and delivering it picks
        // the tomato.
        ShadowActivity.IntentForResult asked = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals("com.summi.scan", asked.intent.getAction());
        HashMap<String, Object> code = new HashMap<>();
        code.put("VALUE", "6902000000010");
        ArrayList<HashMap<String, Object>> codes = new ArrayList<>(Arrays.asList(code));
        shadowOf(pick).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("data", codes));
        assertEquals("10", stored("西红柿").picking_status);

        // the camera scanner screen, given the session
        PickBean session = db.getPick(null, null);
        ScanPickActivity camera = Robolectric.buildActivity(ScanPickActivity.class,
                new Intent(host.app, ScanPickActivity.class).putExtra("Pick", session)).setup().get();
        RecyclerView list = camera.findViewById(R.id.recyclerview);
        // Codes reach the screen through the delegate it registered on its QRCodeView, which is
        // read by reflection.
        QRCodeView.Delegate device = delegateOf(camera.findViewById(R.id.vZxScan));
        // Each poll scans the chips again, because scans made while the screen waits after a
        // counted one do not count. Polling stops once the first row has counted 3, so no fourth
        // scan is made here.
        assertTrue("three chips are counted, one at a time", host.until(() -> {
            device.onScanQRCodeSuccess("6904000000018");
            List<PickBean.GoodsEntity> counted = ((PickScanAdapter) list.getAdapter()).getDatas();
            return !counted.isEmpty() && counted.get(0).pickNum == 3;
        }, 15000));
        assertTrue("a fourth is refused", scanUntil(device, "6904000000018", "商品已拣完"));
        assertTrue(scanUntil(device, "123", "扫码商品不在拣货列表中"));
        // Confirming returns the counted goods under TAG_CODE: one entry with the chips' barcode
        // and scanNum 3. The screen then finishes.
        UserSteps.click(camera.findViewById(R.id.vTvOk));
        List<PickBean.GoodsEntity> back = (List<PickBean.GoodsEntity>) shadowOf(camera).getResultIntent()
                .getSerializableExtra(ScanPickActivity.TAG_CODE);
        assertEquals(1, back.size());
        assertEquals("6904000000018", back.get(0).barcode);
        assertEquals(3, back.get(0).scanNum);
        assertTrue(camera.isFinishing());
    }

    /** The Delegate the screen gave its camera view: the device hands its codes there. */
    private static QRCodeView.Delegate delegateOf(QRCodeView view) throws Exception {
        // mDelegate is private to QRCodeView, so it is looked up on that class and opened with
        // setAccessible.
        Field delegate = QRCodeView.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        return (QRCodeView.Delegate) delegate.get(view);
    }

    /** Holds the code under the camera until the screen says this (a counted scan makes it wait a moment). */
    private boolean scanUntil(QRCodeView.Delegate device, String code, String toast) {
        // Scans again on every poll and returns false if the toast has not appeared within 10 s.
        // Only the latest toast is compared, so if that toast is already showing, one scan is
        // enough to return true.
        return host.until(() -> {
            device.onScanQRCodeSuccess(code);
            return toast.equals(ShadowToast.getTextOfLatestToast());
        }, 10000);
    }

    @Test
    public void theCameraScreenStopsItsTimerWhenClosed() {
        // Threads alive before the screen starts are snapshotted so that only threads it creates
        // are compared. Of those, only threads named like java.util.Timer's defaults, starting
        // with Timer, are kept, and exactly one is expected.
        List<Thread> before = new ArrayList<>(Thread.getAllStackTraces().keySet());
        org.robolectric.android.controller.ActivityController<ScanPickActivity> camera = Robolectric.buildActivity(
                ScanPickActivity.class, new Intent(host.app, ScanPickActivity.class).putExtra("Pick", new PickBean())).setup();
        List<Thread> timers = new ArrayList<>(Thread.getAllStackTraces().keySet());
        timers.removeAll(before);
        timers.removeIf(t -> !t.getName().startsWith("Timer"));
        assertEquals(1, timers.size());
        // Driving the screen through pause, stop and destroy must end that timer thread within 3
        // s.
        camera.pause().stop().destroy();
        assertTrue("its timer thread ends", host.until(() -> !timers.get(0).isAlive(), 3000));
    }

    @Test
    public void callingTheBuyerAsksForThePhoneAndDials() {
        PickActivity pick = open("30000001", "30000002");
        menu(pick, R.id.action_call);
        // The call menu lists each order's channel, number and buyer phone; the second row is
        // chosen.
        assertEquals(Arrays.asList("美团外卖  #1  13900000011", "饿了么  #2  13900000022"), popupTexts());
        UserSteps.click(popupRow(1));
        // Dialling goes through another screen that asks for CALL_PHONE. The grant is given to the
        // app and then reported to that screen with result 0, which is
        // PackageManager.PERMISSION_GRANTED.
        assertTrue(host.until(() -> host.top() != pick, 5000));
        Activity asking = host.top();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(request.requestedPermissions));
        shadowOf(host.app).grantPermissions(Manifest.permission.CALL_PHONE);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        // The last intent handed to the system must be ACTION_CALL with a tel: URI for the second
        // order's phone.
        assertTrue("it dials", host.until(() -> !host.leftToSystem.isEmpty()
                && "tel:13900000022".equals(String.valueOf(host.leftToSystem.get(host.leftToSystem.size() - 1).getData())), 5000));
        assertEquals(Intent.ACTION_CALL, host.leftToSystem.get(host.leftToSystem.size() - 1).getAction());
    }
}
