/*
 * Checks that events the server double pushes over the socket reach home. Assignments, cancels,
 * goods changes and reassignments update the my-orders tab and its title. Orders taken elsewhere
 * or newly added update the pool, and an administrator's status change shows a dialog and updates
 * the header. Each test logs in with the push socket open, then changes server state and polls the
 * screen.
 */
package com.ui.home;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;

import com.AppHost;
import com.UserSteps;
import com.ui.home.AlloctionFrament.AlloctionFragment;
import com.ui.home.PickFrament.PickFragment;
import com.ui.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the push service posts reaches the tabs and home. */
@RunWith(RobolectricTestRunner.class)
public class HomePushTest extends HomeCase {
    private HomeActivity home;

    private String title(int tab) {
        return home.pageAdapter.getPageTitle(tab).toString();
    }

    private boolean soundPlays() {
        try {
            // Reads the media manager's private mediaPlayer field by reflection. A missing field
            // becomes an IllegalStateException, which fails the test.
            Field f = home.mediaPlayManager.getClass().getDeclaredField("mediaPlayer");
            f.setAccessible(true);
            MediaPlayer player = (MediaPlayer) f.get(home.mediaPlayManager);
            return player != null && player.isPlaying();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void myOrdersFollowNewCancelledChangedAndReassignedOrders() {
        home = logInWithPushes();
        RecyclerView list = in(home, PickFragment.class, R.id.recyclerview);
        // Assigning a pool order to picker 10001 adds it to my orders and plays the alert sound.
        server.assignOrder("30000005", "10001");
        assertTrue(host.until(() -> rows(list) == 1 && "待拣货（1）".equals(title(1)), 5000));
        assertTrue(soundPlays());
        // The test waits for the sound to stop before the next assignment, so the next soundPlays
        // check sees a new play.
        assertTrue("the one-second sound ends", host.until(() -> !soundPlays(), 5000));
        assertTrue(server.assignOrders("10001", "30000004", "30000003"));
        assertTrue(host.until(() -> rows(list) == 3 && "待拣货（3）".equals(title(1)), 5000));
        assertTrue(soundPlays());

        // A cancel removes the row without a dialog.
        server.cancelOrder("30000004");
        assertTrue(host.until(() -> rows(list) == 2 && "待拣货（2）".equals(title(1)), 5000));

        // A goods change asks for confirmation first, and the new total shows only after
        // confirming.
        server.changeGoods("30000005", "200001", 6);
        UserSteps.click(dialogWith("您有拣货单发生变更").getButton(Dialog.BUTTON_POSITIVE));
        assertTrue(host.until(() -> AppHost.texts(list).contains("总数量：8"), 5000));

        // Reassigning to another picker names that picker in the dialog and drops the row.
        server.assignOrder("30000003", "10002");
        UserSteps.click(dialogWith("已转派给李四").getButton(Dialog.BUTTON_POSITIVE));
        assertTrue(host.until(() -> rows(list) == 1 && "待拣货（1）".equals(title(1)), 5000));
    }

    @Test
    public void thePoolDropsOrdersTakenElsewhereAndHomeShowsTheStatusAnAdministratorSet() {
        home = logInWithPushes();
        RecyclerView pool = in(home, AlloctionFragment.class, R.id.recyclerview);
        assertTrue(host.until(() -> rows(pool) == 5, 5000));
        // Once 30000002 is taken by another picker, it leaves the pool and its sheet number
        // 7200000002 disappears from the row texts.
        server.takeOrderElsewhere("30000002");
        assertTrue(host.until(() -> rows(pool) == 4 && "待领取（4）".equals(title(0)), 5000));
        assertTrue(!AppHost.texts(pool).contains("7200000002"));
        // A new unassigned order must show in the pool without a pull.
        server.addOrder("{\"channel_keyword\":\"ELEM\",\"channel_sheetno\":\"7200000099\",\"order_seq\":\"9\","
                + "\"buyer\":{\"tel\":\"1\"},\"receiver\":{\"name\":\"吴先生\"},\"goods\":[{\"item_code\":\"100001\",\"qty\":1}]}");
        assertTrue("a new pool order shows at once", host.until(() -> rows(pool) == 5 && AppHost.texts(pool).contains("7200000099"), 5000));

        // Setting the picker to not accepting orders on the server raises a dialog, and the header
        // then shows 暂不接单.
        server.setPickerStatus("10001", false);
        UserSteps.click(dialogWith("你已被管理员设置为暂不接单").getButton(Dialog.BUTTON_POSITIVE));
        assertTrue(host.until(() -> HomeActivityTest.header(home).contains("暂不接单"), 5000));
    }
}
