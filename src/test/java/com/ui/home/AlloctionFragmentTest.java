/*
 * Drives the pool tab (待领取) on home through the server double. It covers paging with pull-up and
 * refresh with pull-down, the empty and closed states with their tab titles, the cap on selecting,
 * the search list, and the claim dialog's two ways out. Each test logs in fresh through HomeCase
 * and reaches the tab's views through in. Waits poll with host.until because the loads finish
 * later. The pool starts with five orders, as the waits for five rows show.
 */
package com.ui.home;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.UserSteps;
import com.db.PickOrderDao;
import com.ui.home.AlloctionFrament.AlloctionFragment;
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

/** The pool tab (待领取): pages, states, the cap, the search and claiming. */
@RunWith(RobolectricTestRunner.class)
public class AlloctionFragmentTest extends HomeCase {
    /**
     * Set by each test's login before view or title is called, since both read through it.
     */
    private HomeActivity home;

    private <T extends View> T view(int id) {
        return in(home, AlloctionFragment.class, id);
    }

    private String title() {
        // Page 0 of the home pager is the pool tab, and its title carries the order count.
        return home.pageAdapter.getPageTitle(0).toString();
    }

    @Test
    public void thePoolLoadsPageByPageAndRefreshes() {
        // The 18 added orders plus the starting five make 23: one page of 20, then 3 more on
        // load-more.
        for (int i = 0; i < 18; i++) server.addOrder(order(""));
        home = logIn();
        RecyclerView list = view(R.id.recyclerview);
        assertTrue(host.until(() -> rows(list) == 20, 8000));
        assertEquals("待领取（23）", title());
        pull(view(R.id.springView), false);
        assertTrue(host.until(() -> rows(list) == 23, 5000));
        pull(view(R.id.springView), false);
        // A second load-more past the end adds no rows and only shows this toast.
        assertTrue(host.until(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(23, rows(list));
        // Refresh drops the list back to the first page of 20.
        pull(view(R.id.springView), true);
        assertTrue(host.until(() -> rows(list) == 20, 5000));
    }

    @Test
    public void anEmptyPoolAndClosedClaimingShowTheirStates() {
        // Takes the five starting orders, 30000001 to 30000005, away so the pool is empty and the
        // title shows no count.
        for (int i = 1; i <= 5; i++) server.takeOrderElsewhere("3000000" + i);
        home = logIn();
        assertTrue(host.until(() -> view(R.id.ll_no_pick).getVisibility() == View.VISIBLE, 8000));
        assertEquals("待领取", title());
        server.addOrder(order(""));
        // With claiming switched off, the closed state replaces the list even though an order now
        // waits. Switching claiming back on shows the count again.
        server.setClaiming(false, 5);
        pull(view(R.id.springView), true);
        assertTrue(host.until(() -> view(R.id.ll_can_not_receive).getVisibility() == View.VISIBLE, 5000));
        assertEquals("待认领功能已关闭", title());
        server.setClaiming(true, 5);
        pull(view(R.id.springView), true);
        assertTrue(host.until(() -> "待领取（1）".equals(title()), 5000));
        assertEquals(View.GONE, view(R.id.ll_can_not_receive).getVisibility());
    }

    @Test
    public void rowsAndSelectAllAreCappedByMaxbillnumLessTheOrdersInHand() {
        // A cap of 6, minus the 2 orders assigned below, leaves 4 claimable while the pool still
        // shows 5.
        server.setClaiming(true, 6);
        server.addOrder(order(",\"assign\":\"10001\""));
        server.addOrder(order(",\"assign\":\"10001\""));
        home = logIn();
        RecyclerView list = view(R.id.recyclerview);
        assertTrue(host.until(() -> "待拣货（2）".equals(home.pageAdapter.getPageTitle(1).toString()) && rows(list) == 5, 8000));
        // Select-all over 5 rows would exceed 4, so it is refused with the toast.
        UserSteps.click(view(R.id.cb_all));
        assertEquals("最多只能领取4单", ShadowToast.getTextOfLatestToast());
        // The fifth tap is refused, so four rows stay selected.
        for (int i = 0; i < 5; i++) tapInRow(list, i, R.id.cb_click);
        assertEquals("最多只能领取4单", ShadowToast.getTextOfLatestToast());
        assertEquals("认领(4)", text(view(R.id.home_tv_submit)));
        assertEquals("合计： 15 商品", text(view(R.id.home_tv_num)));
    }

    @Test
    public void theSearchListsMatchesMarksTheSelectedAndHidesWhenCleared() {
        home = logIn();
        RecyclerView list = view(R.id.recyclerview), found = view(R.id.recycler_search);
        assertTrue(host.until(() -> rows(list) == 5, 8000));
        tapInRow(list, 1, R.id.cb_click);
        EditText box = view(R.id.ed_search);
        box.requestFocus();
        box.setText("71000000");
        UserSteps.click(view(R.id.iv_search));
        // "71000000" matches two rows. The row checked earlier must also show as checked in the
        // search list.
        assertTrue(host.until(() -> found.getVisibility() == View.VISIBLE && rows(found) == 2, 5000));
        host.pump(300);
        assertTrue(((CheckBox) found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_click)).isChecked());
        // Clearing the box hides the search list and shows the pool list again without a tap on
        // search.
        box.setText("");
        assertEquals(View.GONE, found.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        box.setText("nothing");
        UserSteps.click(view(R.id.iv_search));
        assertTrue(host.until(() -> view(R.id.ll_no_search_result).getVisibility() == View.VISIBLE, 5000));
    }

    /**
     * Claims rows 0 and 1 with the push socket open, leaving the dialog that reports the claim for
     * the caller to answer.
     */
    private void claimTwo() {
        home = logInWithPushes();
        RecyclerView list = view(R.id.recyclerview);
        assertTrue(host.until(() -> rows(list) == 5, 8000));
        tapInRow(list, 0, R.id.cb_click);
        tapInRow(list, 1, R.id.cb_click);
        UserSteps.click(view(R.id.home_tv_submit));
    }

    @Test
    public void claimedOrdersOpenThePickScreenOnStartPicking() {
        claimTwo();
        // The negative button starts picking: both orders land in the local store, and the server
        // marks 30000005 with picking_status 1.
        UserSteps.click(dialogWith("成功认领2单").getButton(Dialog.BUTTON_NEGATIVE));
        assertNotNull(host.waitFor(PickActivity.class, 8000));
        assertEquals(2, new PickOrderDao(host.app).getAllPickAllOrder().size());
        assertTrue(server.order("30000005").contains("\"picking_status\":\"1\""));
    }

    @Test
    public void claimedOrdersCanWaitInMyOrders() {
        claimTwo();
        // The positive button stays on home: the pool drops to 3, my orders show 2 after a
        // refresh, and the server keeps picking_status 0.
        UserSteps.click(dialogWith("成功认领2单").getButton(Dialog.BUTTON_POSITIVE));
        assertTrue(host.until(() -> "待领取（3）".equals(title()) && rows(view(R.id.recyclerview)) == 3, 5000));
        assertEquals(home, host.top());
        pull(in(home, PickFragment.class, R.id.springView), true);
        assertTrue(host.until(() -> "待拣货（2）".equals(home.pageAdapter.getPageTitle(1).toString()), 5000));
        assertTrue(server.order("30000005").contains("\"picking_status\":\"0\""));
    }

    @Test
    public void anEmptyOrHastyClaimIsRefusedAndAClaimOfNothingOnlyConfirms() {
        home = logIn();
        RecyclerView list = view(R.id.recyclerview);
        assertTrue(host.until(() -> rows(list) == 5, 8000));
        UserSteps.click(view(R.id.home_tv_submit));
        assertEquals("请选择要认领的拣货单", ShadowToast.getTextOfLatestToast());
        // A second submit straight after the first is refused by the interval. The 1000 ms pump
        // below waits that interval out before the real claim.
        UserSteps.click(view(R.id.home_tv_submit));
        assertEquals("提交过于频繁", ShadowToast.getTextOfLatestToast());
        // With a cap of 0, the one selected order exceeds the limit, so the dialog reports it and
        // offers only 确定.
        server.setClaiming(true, 0);
        tapInRow(list, 0, R.id.cb_click);
        host.pump(1000);
        UserSteps.click(view(R.id.home_tv_submit));
        AlertDialog d = dialogWith("成功认领0单，1单超出接单上限0单");
        assertEquals(View.GONE, d.getButton(Dialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals("确定", d.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
    }
}
