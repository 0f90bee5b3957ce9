/*
 * Opens a finished order's detail from today's picks list and checks its header, total, status,
 * category column and goods list. It also checks that the two lists follow each other: tapping a
 * category scrolls the goods to that category's first item, and scrolling the goods back moves the
 * selection. selected reports which category rows are selected, and drag plays a slow vertical
 * finger drag.
 */
package com.ui.detail;

import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.AppCase;
import com.AppHost;
import com.UserSteps;
import com.ui.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class PickDetailTest extends AppCase {
    /**
     * Concatenates the child indices of the selected rows, so it returns "1" when only the second
     * laid-out row is selected and "" when none is. The indices are of laid-out children, not
     * adapter positions.
     */
    static String selected(RecyclerView cats) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < cats.getChildCount(); i++) if (cats.getChildAt(i).isSelected()) b.append(i);
        return b.toString();
    }

    /**
     * Drags from the view's centre by dy in ten equal moves 100 ms apart, ending at y - dy after
     * one second. A positive dy moves the finger up and a negative dy moves it down.
     */
    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x, y - dy * i / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - dy, 0));
    }

    @Test
    public void theChosenOrderShowsItsHeaderCategoriesAndGoodsThatFollowEachOther() {
        // Eight goods whose item codes fall into four leading-digit groups of 3, 2, 2 and 1,
        // matching the four categories awaited below.
        server.addOrder("{channel_keyword:'JDDJ',channel_sheetno:'7400000041',order_seq:'41',age_minutes:2,assign:'10001',"
                + "picking_status:'10',pick_minutes:0,receiver:{name:'钱女士'},goods:[{item_code:'100001'},{item_code:'100002'},"
                + "{item_code:'100003'},{item_code:'200001'},{item_code:'200002'},{item_code:'300001'},{item_code:'300002'},{item_code:'400001'}]}");
        RecyclerView today = UserSteps.drawer(host, UserSteps.logInToHome(host, "picker1", "123456"), R.id.nav_share)
                .findViewById(R.id.recyclerview);
        assertTrue(host.until(() -> today.getChildCount() == 1, 8000));
        UserSteps.click(today.getChildAt(0));
        PickDetailActivity detail = host.waitFor(PickDetailActivity.class, 8000);
        assertNotNull(detail);
        RecyclerView cats = detail.findViewById(R.id.recyclerview_category);
        RecyclerView goods = detail.findViewById(R.id.recyclerview_teams);
        assertTrue(host.until(() -> goods.getAdapter().getItemCount() == 8 && cats.getAdapter().getItemCount() == 4, 8000));
        host.pump(300);
        assertEquals("[订单详情, #41, 钱女士, 京东到家, 7400000041, 下单时间：]",
                AppHost.texts(detail.getWindow().getDecorView()).subList(0, 6).toString());
        assertEquals("￥104.50", UserSteps.text(detail, R.id.tv_detail_money));
        assertEquals("已完成", UserSteps.text(detail, R.id.tv_detail_order_status));
        assertEquals("[水果, 蔬菜, 乳品, 零食]", AppHost.texts(cats).toString());
        assertEquals("0", selected(cats));
        assertEquals("红富士苹果", AppHost.texts(goods).get(0));
        LinearLayoutManager shown = (LinearLayoutManager) goods.getLayoutManager();
        UserSteps.click(cats.getChildAt(1));
        host.pump(300);
        // Fruit holds the first three goods (positions 0 to 2), so vegetables start at position 3.
        assertEquals("蔬菜's first goods on top", 3, shown.findFirstVisibleItemPosition());
        assertEquals("1", selected(cats));
        // A dy of -2000 drags the finger 2000 px down, which scrolls the goods back to the top and
        // moves the selection back to row 0.
        drag(goods, -2000);
        host.pump(300);
        assertEquals(0, shown.findFirstVisibleItemPosition());
        assertEquals("scrolling selects", "0", selected(cats));
    }
}
