/*
 * Drives the today's-picks list against orders the test server holds for picker1. The list
 * refreshes when pulled down and pages when pulled up on its SpringView, and pull synthesises that
 * gesture. Each test logs in, opens the list from the drawer and waits on child or item counts,
 * since loading is asynchronous. The tests cover a failed refresh, paging to its end, a refresh
 * that restarts at page 1, opening a row's detail, and a reused row that must drop an overtime
 * label.
 */
package com.ui.todaypick;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.AppCase;
import com.UserSteps;
import com.liaoinstan.springview.widget.SpringView;
import com.ui.detail.PickDetailActivity;
import com.ui.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TodayPickTest extends AppCase {
    /** Drags across the middle of the view by dy pixels (down > 0) and lets go. */
    static void pull(View view, float dy) {
        // All events share down time t and advance 10 ms per step, with the up at t + 120 ms. For
        // dy = 800 the moves go 80, 160, … 800 px below the centre; a negative dy drags upward.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void aFailedRefreshLeavesNoRowsToTap() {
        server.addOrder("{channel_keyword:'ELEM',assign:'10001',picking_status:'10',goods:[{item_code:'100001',qty:1}]}");
        TodayPickActivity today = (TodayPickActivity) UserSteps.drawer(host,
                UserSteps.logInToHome(host, "picker1", "123456"), R.id.nav_share);
        RecyclerView list = today.findViewById(R.id.recyclerview);
        // The single order with status "10" shows as one child before the refresh is made to fail.
        assertTrue(host.until(() -> list.getChildCount() == 1, 8000));
        System.setProperty("pick.server", "http://127.0.0.1:1"); // the network drops
        pull(today.findViewById(R.id.springView), 800);
        assertTrue(host.until(() -> host.app.getString(R.string.err_net).equals(ShadowToast.getTextOfLatestToast()), 8000));
        // After the failure toast the looper is pumped, so the list has finished redrawing before
        // its children are counted.
        host.pump(200);
        assertEquals("no rows are left to tap", 0, list.getChildCount());
    }

    @Test
    public void pagesLoadOnPullUpRefreshOnPullDownAndARowOpensItsDetail() {
        // Twelve orders with sequences 30 to 41 fill one page of 10 and a second page of 2.
        for (int i = 0; i < 12; i++) {
            server.addOrder("{channel_keyword:'ELEM',order_seq:'" + (30 + i) + "',age_minutes:2,assign:'10001',"
                    + "picking_status:'10',pick_minutes:0,receiver:{name:'客户" + i + "'},goods:[{item_code:'100001',qty:1}]}");
        }
        TodayPickActivity today = (TodayPickActivity) UserSteps.drawer(host,
                UserSteps.logInToHome(host, "picker1", "123456"), R.id.nav_share);
        RecyclerView list = today.findViewById(R.id.recyclerview);
        SpringView spring = today.findViewById(R.id.springView);
        assertTrue("page 1", host.until(() -> list.getAdapter().getItemCount() == 10, 8000));

        // Each pull up is made with the last row scrolled into view.
        list.scrollToPosition(9);
        host.pump(200);
        pull(spring, -800);
        assertTrue("page 2 appended", host.until(() -> list.getAdapter().getItemCount() == 12, 8000));
        list.scrollToPosition(11);
        host.pump(200);
        pull(spring, -800);
        // A third pull up finds nothing more, toasts so, and leaves the 12 rows as they are.
        assertTrue(host.until(() -> "没有更多的数据".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals(12, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        host.pump(200);
        // Pulling down from the top reloads page 1, replacing the 12 rows with 10.
        pull(spring, 800);
        assertTrue("refreshed from page 1", host.until(() -> list.getAdapter().getItemCount() == 10, 8000));

        host.pump(200);
        // The first row's sequence text is read before the tap so the detail screen can be checked
        // against it.
        String seq = ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_today_num)).getText().toString();
        UserSteps.click(list.getChildAt(0));
        PickDetailActivity detail = host.waitFor(PickDetailActivity.class, 8000);
        assertNotNull(detail);
        assertEquals(seq, UserSteps.text(detail, R.id.tv_detail_num));
    }

    @Test
    public void aCancelledOrderBoundToTheRowOfAnOvertimeOneShowsNoOvertime() {
        // The first order is 60 minutes old with 10 minutes of stocking and 30 of picking at
        // status "10", so it shows an overtime label. The second has no status given and is not
        // listed until it is cancelled.
        server.addOrder("{channel_keyword:'ELEM',age_minutes:60,stocking_minutes:10,assign:'10001',"
                + "picking_status:'10',pick_minutes:30,goods:[{item_code:'100001',qty:1}]}");
        String cancelled = server.addOrder("{channel_keyword:'ELEM',assign:'10001',goods:[{item_code:'100001',qty:1}]}");
        TodayPickActivity today = (TodayPickActivity) UserSteps.drawer(host,
                UserSteps.logInToHome(host, "picker1", "123456"), R.id.nav_share);
        RecyclerView list = today.findViewById(R.id.recyclerview);
        assertTrue(host.until(() -> list.getChildCount() == 1, 8000));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_out_time).getVisibility());

        server.cancelOrder(cancelled);
        pull(today.findViewById(R.id.springView), 800);
        // After the cancel and a refresh, the cancelled order takes row 0, the view that showed
        // the overtime order. That row must show the cancelled text and hide the overtime label.
        assertTrue(host.until(() -> list.getChildCount() == 2, 8000));
        assertEquals("已取消", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_item_today_time)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_out_time).getVisibility());
    }
}
