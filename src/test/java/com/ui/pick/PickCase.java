/*
 * Gives the pick-screen tests the local pick database through PickDataDispos and the steps a user
 * takes to reach and work the pick screen. open assigns the sheets to 10001, logs in as picker1,
 * ticks every order on the 待拣货 tab and submits, then waits until goods rows show. The other
 * helpers find rows, popups and dialogs on that screen and read what was stored. Most helpers pump
 * or wait after a click because the screen updates asynchronously, and the popup and dialog
 * helpers always look at the latest one shown.
 */
package com.ui.pick;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.AppCase;
import com.AppHost;
import com.UserSteps;
import com.adapter.TeamsAndHeaderAdapter;
import com.db.PickDataDispos;
import com.model.PickBean;
import com.model.PickGoodsBean;
import com.model.PickOrder;
import com.ui.home.HomeActivity;
import com.ui.home.PickFrament.PickFragment;
import com.ui.main.R;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the pick-screen tests share: a fresh server and app state per test, and the user's steps into and on the screen. */
abstract class PickCase extends AppCase {
    /**
     * Created in setUp from host.app; stored and order read the goods and orders the pick screen
     * wrote.
     */
    PickDataDispos db;

    @Before
    public void setUp() throws Exception {
        db = new PickDataDispos(host.app);
    }

    /** Logs in as picker1, who holds these orders, and takes them all from 待拣货 into the pick screen. */
    PickActivity open(String... sheets) {
        // Assigns before login so the orders are already listed when home first loads; take then
        // waits for exactly sheets.length orders.
        for (String s : sheets) server.assignOrder(s, "10001");
        return take(UserSteps.logInToHome(host, "picker1", "123456"), sheets.length);
    }

    /** The same, and waits until the push socket is open. */
    PickActivity openWithPushes(String... sheets) {
        PickActivity pick = open(sheets);
        // The server counts the sockets open for 10001; 15 s allows for the socket opening after
        // the screen shows.
        assertTrue("the push socket opens", host.until(() -> server.sockets("10001") > 0, 15000));
        return pick;
    }

    PickActivity take(HomeActivity home, int orders) {
        View tab = null;
        // Keeps the last PickFragment among the manager's fragments; if there is none, tab stays
        // null and the next line throws.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof PickFragment) tab = f.getView();
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        // Waits on the adapter's item count, so orders whose rows are not laid out still count.
        assertTrue("待拣货 lists them", host.until(() -> list.getAdapter().getItemCount() == orders, 10000));
        UserSteps.click(tab.findViewById(R.id.cb_all));
        UserSteps.click(tab.findViewById(R.id.home_tv_submit));
        PickActivity pick = host.waitFor(PickActivity.class, 10000);
        assertNotNull("the pick screen opens", pick);
        // The goods fill asynchronously, so no step may read them until goods(pick) is non-empty.
        assertTrue("its goods show", host.until(() -> !goods(pick).isEmpty(), 8000));
        return pick;
    }

    static AlertDialog dialog() {
        AlertDialog last = null;
        // Of all dialogs ever shown, keeps the last AlertDialog that is still showing, so
        // dismissed ones are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d instanceof AlertDialog) last = (AlertDialog) d;
        return last;
    }

    /** Waits for a dialog saying this, and taps its positive button. */
    void ok(String text) {
        // Waits up to 20 s because some dialogs follow changes made on the server.
        assertTrue("a dialog says " + text, host.until(() -> dialog() != null
                && AppHost.texts(dialog().getWindow().getDecorView()).toString().contains(text), 20000));
        UserSteps.click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        host.pump(300);
    }

    void menu(PickActivity pick, int id) {
        // Passes the item from the shadow's options menu straight to onOptionsItemSelected, which
        // needs the menu to have been created.
        pick.onOptionsItemSelected(shadowOf(pick).getOptionsMenu().findItem(id));
        host.pump(300);
    }

    /** Menu 完成, confirmed. */
    void submit(PickActivity pick) {
        menu(pick, R.id.action_save);
        ok("确认提交拣货单");
    }

    /** A row of the popup list the screen shows last (reasons, buyers). */
    View popupRow(int position) {
        host.pump(300);
        // findViewByPosition returns null for a row that is not laid out, so position must be on
        // screen.
        RecyclerView list = shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview);
        return list.getLayoutManager().findViewByPosition(position).findViewById(R.id.test);
    }

    List<String> popupTexts() {
        host.pump(300);
        return AppHost.texts(shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview));
    }

    /** The channel button at this position ("全部" first). */
    View channel(PickActivity pick, int position, int id) {
        RecyclerView head = pick.findViewById(R.id.recyclerview_head);
        return head.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    void tapChannel(PickActivity pick, int position) {
        UserSteps.click(channel(pick, position, R.id.item_channel_l5));
        // The wait's result is not asserted; the pump after it lets the goods list refresh for the
        // chosen channel.
        host.until(() -> ((RecyclerView) pick.findViewById(R.id.recyclerview_head)).getLayoutManager()
                .findViewByPosition(position).findViewById(R.id.item_channel_l5).isSelected(), 3000);
        host.pump(500);
    }

    /** The names of the goods rows, in order. */
    static List<String> goods(PickActivity pick) {
        // Reads the adapter's category list rather than views, so off-screen rows are included, in
        // category then goods order; the list is empty until an adapter is set.
        List<String> names = new ArrayList<>();
        RecyclerView teams = pick.findViewById(R.id.recyclerview_teams);
        if (teams.getAdapter() == null) return names;
        for (PickBean.Classify c : ((TeamsAndHeaderAdapter) teams.getAdapter()).getCategoryList())
            for (PickBean.GoodsEntity g : c.entity) names.add(g.name);
        return names;
    }

    /** The goods row of this name, scrolled into sight. */
    View row(PickActivity pick, String name) {
        RecyclerView teams = pick.findViewById(R.id.recyclerview_teams);
        // Uses the name's index in goods as its position; an unknown name gives -1.
        int position = goods(pick).indexOf(name);
        teams.scrollToPosition(position);
        host.pump(200);
        return teams.getLayoutManager().findViewByPosition(position);
    }

    /** The first order line under the goods row of this name. */
    View line(PickActivity pick, String name) {
        RecyclerView lines = row(pick, name).findViewById(R.id.recyclerview);
        // Returns null if the nested list has not laid out its first line.
        return lines.getLayoutManager().findViewByPosition(0);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    PickGoodsBean stored(String name) {
        // Returns the first stored goods whose item_name equals name, or null.
        for (PickGoodsBean g : db.pickGoodsDao.getAllGoods()) if (g.item_name.equals(name)) return g;
        return null;
    }

    PickOrder order(String sheet) {
        // Tests use a null result to check that an order was removed locally.
        return db.pickOrderDao.getPickOrderByIdOne(sheet);
    }
}
