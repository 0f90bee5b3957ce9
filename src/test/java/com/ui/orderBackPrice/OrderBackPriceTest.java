/*
 * Tests the price-difference refund screen for weighed goods. The screen is opened from home with
 * a PickBean.Channel that carries only a channel sheet number. Each order line has a checkbox;
 * ticking it shows a nested list with one weight field per unit. confirm returns the text of the
 * BackPriceDialog opened by vBtnConfirm, or null if none opens, which is how refusals are
 * asserted. A unit's refund is its expected weight minus the typed weight, for example 500 − 450 =
 * 50 g.
 */
package com.ui.orderBackPrice;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.AppCase;
import com.AppHost;
import com.UserSteps;
import com.model.PickBean;
import com.ui.home.HomeActivity;
import com.ui.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderBackPriceTest extends AppCase {
    private OrderBackPriceActivity open(HomeActivity from, String channelSheetno) {
        PickBean.Channel order = new PickBean.Channel();
        order.channel_sheetno = channelSheetno;
        from.startActivity(new Intent(from, OrderBackPriceActivity.class).putExtra("data", order));
        OrderBackPriceActivity screen = host.waitFor(OrderBackPriceActivity.class, 8000);
        assertNotNull(screen);
        RecyclerView lines = screen.findViewById(R.id.recyclerview);
        // getChildCount counts the row views laid out, not adapter items.
        assertTrue(host.until(() -> lines.getChildCount() == 2, 8000));
        return screen;
    }

    /**
     * Types the strings into the first grams.length weight fields of the line, in order; an empty
     * string clears a field, and later units are left untouched.
     */
    private static void weigh(RecyclerView lines, int line, String... grams) {
        RecyclerView units = lines.getChildAt(line).findViewById(R.id.item_child_protion);
        for (int i = 0; i < grams.length; i++) ((EditText) units.getChildAt(i).findViewById(R.id.item_child_gou)).setText(grams[i]);
    }

    private String confirm(OrderBackPriceActivity screen) {
        // Remembers the dialog shown before the click, so a dialog left from an earlier call is
        // not taken for a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        UserSteps.click(screen.findViewById(R.id.vBtnConfirm));
        host.pump(200);
        Dialog d = ShadowDialog.getLatestDialog();
        return d != before && d instanceof BackPriceDialog ? ((TextView) d.findViewById(R.id.tv_context)).getText().toString() : null;
    }

    /**
     * The list shows each line's name, barcode, item code and unit count; X2 means the apple line
     * has two units.
     */
    @Test
    public void weightsTypedPerUnitAreConfirmedAndSent() {
        HomeActivity home = UserSteps.logInToHome(host, "picker1", "123456");
        OrderBackPriceActivity screen = open(home, "7100000001");
        RecyclerView lines = screen.findViewById(R.id.recyclerview);
        assertEquals("[红富士苹果, 6901000000011, 100001, X2, 西红柿, 6902000000010, 200001, X1]", AppHost.texts(lines).toString());
        // Ticking the first line opens its unit list: two units, each expected at 500 g.
        lines.getChildAt(0).findViewById(R.id.radio).performClick();
        host.pump(300);
        assertEquals("[1.应拣重量：500g, 称重重量(g), 2.应拣重量：500g, 称重重量(g)]",
                AppHost.texts(lines.getChildAt(0).findViewById(R.id.item_child_protion)).toString());
        weigh(lines, 0, "450", "480");
        // 500 − 450 = 50 and 500 − 480 = 20, one entry per unit under 申请退差价2份.
        assertEquals("红富士苹果\n100001-6901000000011\n申请退差价2份\n    1.需退重量：50 g\n    2.需退重量：20 g\n\n", confirm(screen));
        UserSteps.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_affirm));
        assertTrue("a refund accepted closes the screen", host.until(screen::isFinishing, 8000));
        host.pump(300);
        // Reopening the same sheet after the refund is accepted shows X0 as the first line's unit
        // count.
        assertEquals("X0", UserSteps.text(open(home, "7100000001"), R.id.item_child_seq));
    }

    @Test
    public void onlyTickedLinesWithEveryUnitLighterThanExpectedReachTheDialog() {
        OrderBackPriceActivity screen = open(UserSteps.logInToHome(host, "picker1", "123456"), "7100000001");
        RecyclerView lines = screen.findViewById(R.id.recyclerview);
        // With nothing ticked, no dialog opens and the weight-check toast shows.
        assertNull("nothing ticked", confirm(screen));
        assertEquals("请检查输入的重量是否正确！", ShadowToast.getTextOfLatestToast());
        lines.getChildAt(1).findViewById(R.id.radio).performClick();
        host.pump(300);
        View warning = lines.getChildAt(1).findViewById(R.id.tv_change);
        // A refund of 50 g at 350 g means the tomato unit is expected at 400 g. Typing exactly 400
        // shows the tv_change warning and is refused, an empty field is refused, and 350 hides the
        // warning and reaches the dialog.
        weigh(lines, 1, "400");
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertNull("as heavy as expected", confirm(screen));
        weigh(lines, 1, "");
        assertNull("not weighed", confirm(screen));
        weigh(lines, 1, "350");
        assertEquals(View.GONE, warning.getVisibility());
        assertTrue(confirm(screen).contains("1.需退重量：50 g"));
    }

    @Test
    public void ticksAndWeightsStayWithTheirLineWhenRowsAreBoundAgain() {
        // One apple line of 6 units and six one-unit tomato lines, enough rows to scroll the first
        // line out of sight; the JSON uses single quotes and unquoted keys.
        String goods = "{item_code:'100001',qty:6}";
        for (int i = 0; i < 6; i++) goods += ",{item_code:'200001',qty:1}";
        server.addOrder("{channel_keyword:'MTWM',channel_sheetno:'7100000009',goods:[" + goods + "]}");
        OrderBackPriceActivity screen = open(UserSteps.logInToHome(host, "picker1", "123456"), "7100000009");
        RecyclerView lines = screen.findViewById(R.id.recyclerview);
        // Three clicks leave the line ticked, covering a tick that was undone and then redone.
        for (int i = 0; i < 3; i++) { // ticked, unticked, ticked again
            lines.getChildAt(0).findViewById(R.id.radio).performClick();
            host.pump(300);
        }
        RecyclerView units = lines.getChildAt(0).findViewById(R.id.item_child_protion);
        // Fills from the last unit to the first, so unit i gets the text 49i (490 to 495).
        for (int i = 5; i >= 0; i--) ((EditText) units.getChildAt(i).findViewById(R.id.item_child_gou)).setText("49" + i);
        // 60 steps of 50 px scroll the apple line away, so its row views are rebound to tomato
        // lines; none of those may keep the apple row's tick.
        for (int i = 0; i < 60; i++) { lines.scrollBy(0, 50); host.pump(20); }
        for (int i = 0; i < lines.getChildCount(); i++)
            assertFalse("a tomato line", ((CheckBox) lines.getChildAt(i).findViewById(R.id.radio)).isChecked());
        // Scrolling back must restore the tick and all six weights on the apple line.
        for (int i = 0; i < 60; i++) { lines.scrollBy(0, -50); host.pump(20); }
        assertTrue(((CheckBox) lines.getChildAt(0).findViewById(R.id.radio)).isChecked());
        assertEquals("[1.应拣重量：500g, 490, 2.应拣重量：500g, 491, 3.应拣重量：500g, 492, 4.应拣重量：500g, 493, 5.应拣重量：500g, 494, 6.应拣重量：500g, 495]",
                AppHost.texts(lines.getChildAt(0).findViewById(R.id.item_child_protion)).toString());
        // 500 minus 490 to 495 gives 10, 9, 8, 7, 6 and 5 g.
        assertEquals("红富士苹果\n100001-6901000000011\n申请退差价6份\n    1.需退重量：10 g\n    2.需退重量：9 g\n    3.需退重量：8 g\n"
                + "    4.需退重量：7 g\n    5.需退重量：6 g\n    6.需退重量：5 g\n\n", confirm(screen));
    }
}
