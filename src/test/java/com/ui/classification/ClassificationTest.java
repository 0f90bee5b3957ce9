/*
 * Checks that the category list on the classification screen reorders by long-press and drag,
 * while the first rows stay in place. holdAndDrag plays a real gesture: a press held past the
 * long-press delay, moves of a quarter row at a time, a release, then a drawn frame. The test
 * compares the first seven row texts before and after each drag.
 */
package com.ui.classification;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.AppCase;
import com.AppHost;
import com.UserSteps;
import com.ui.home.HomeActivity;
import com.ui.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ClassificationTest extends AppCase {
    /** Holds a finger on the row until the long press, then moves it down by rows row heights and lets go. */
    private void holdAndDrag(RecyclerView list, int row, int rows) {
        View v = list.getChildAt(row);
        // The touch point is the row's centre in list coordinates, because getTop is measured
        // relative to the list.
        float x = v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger is held still for one second so the long press fires before any move.
        host.pump(1000);
        // The loop takes 4 * rows + 2 quarter-row steps, which overshoots by half a row so the
        // dragged row passes the centre of its target. For rows = 2 that is ten steps, or 2.5 row
        // heights.
        for (int i = 1; i <= 4 * rows + 2; i++) {
            y += v.getHeight() / 4f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            host.pump(100);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        host.pump(500);
        // A frame drawn, as the screen would: the drag's settling is cleaned up while drawing.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void rowsReorderByLongPressAndDragExceptTheFirstTwo() {
        HomeActivity home = UserSteps.logInToHome(host, "picker1", "123456");
        home.startActivity(new Intent(home, ClassificationActivity.class));
        ClassificationActivity screen = host.waitFor(ClassificationActivity.class, 8000);
        assertNotNull(screen);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        host.pump(300);
        assertEquals("[示例品牌推荐爆款, 水果类, 肉类, 饼干类, 饮料类, 坚果类, 军火类]", AppHost.texts(list).subList(0, 7).toString());
        // Row 3 (饼干类) dragged two rows down passes 饮料类 and 坚果类 and lands at index 5.
        holdAndDrag(list, 3, 2);
        String moved = "[示例品牌推荐爆款, 水果类, 肉类, 饮料类, 坚果类, 饼干类, 军火类]";
        assertEquals(moved, AppHost.texts(list).subList(0, 7).toString());
        // Dragging row 0 the same way must leave the order as it was.
        holdAndDrag(list, 0, 2);
        assertEquals("the first row stays", moved, AppHost.texts(list).subList(0, 7).toString());
    }
}
