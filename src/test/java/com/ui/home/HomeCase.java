/*
 * Base class for the home tests. It loads the shared preferences before each test and provides the
 * steps a user takes on home: logging in, waiting for the push socket, reading the latest dialog,
 * pulling a SpringView, finding a view inside a tab and tapping inside a row. order builds pool
 * orders that extra can assign or mark, and rows counts adapter items rather than laid-out rows.
 */
package com.ui.home;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AppCase;
import com.AppHost;
import com.UserSteps;
import com.base.util.SPUtils;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** What the home tests share: a fresh server and app state for each test, and the user's steps on home. */
abstract class HomeCase extends AppCase {
    /**
     * Set in setUp so tests can read the saved config, token and status.
     */
    SPUtils sp;

    @Before
    public void setUp() throws Exception {
        sp = SPUtils.getInstance(host.app);
    }

    HomeActivity logIn() {
        return UserSteps.logInToHome(host, "picker1", "123456");
    }

    /** Logs in and waits until the push service's socket is open. */
    HomeActivity logInWithPushes() {
        HomeActivity home = logIn();
        // The server counts picker 10001's open sockets. Pushes sent before one opens would be
        // missed.
        assertTrue("the push socket opens", host.until(() -> server.sockets("10001") > 0, 10000));
        return home;
    }

    /** An order in the seed's form, two lines (3 items); extra adds keys such as the picker it is assigned to. */
    static String order(String extra) {
        // extra is spliced in after the goods array, so it must begin with a comma, as
        // ",\"assign\":\"10001\"" does. An empty extra leaves an unassigned pool order.
        return "{\"channel_keyword\":\"MTWM\",\"age_minutes\":8,\"receiver\":{\"name\":\"钱先生\"},\"buyer\":{\"note\":\"\"},"
                + "\"goods\":[{\"item_code\":\"100001\",\"qty\":2},{\"item_code\":\"300001\",\"qty\":1}]" + extra + "}";
    }

    static AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when the latest dialog is not an AlertDialog or is no longer showing, so
        // dialogWith keeps waiting.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /** Waits for a dialog showing this text. */
    AlertDialog dialogWith(String text) {
        // Waits up to 8 s for a showing dialog whose texts contain this text, and fails the test
        // otherwise.
        assertTrue("a dialog says " + text, host.until(() -> dialog() != null
                && AppHost.texts(dialog().getWindow().getDecorView()).toString().contains(text), 8000));
        return dialog();
    }

    /** Scrolls the list in this SpringView to its top or end, pulls it further down (refresh) or up (load more), lets go. */
    void pull(View spring, boolean down) {
        // The SpringView's first child is taken to be the list.
        RecyclerView list = (RecyclerView) ((ViewGroup) spring).getChildAt(0);
        // The list must sit at its top before a pull down, or at its last row before a pull up, so
        // the drag pulls the SpringView instead of scrolling the list.
        list.scrollToPosition(down ? 0 : rows(list) - 1);
        host.pump(200);
        long t = SystemClock.uptimeMillis();
        // The finger starts 10 px inside the top or bottom edge. Ten moves of 60 px then carry it
        // 600 px, and it lifts after 120 ms.
        float x = spring.getWidth() / 2f, y = down ? 10 : spring.getHeight() - 10;
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + (down ? 60 : -60) * i, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + (down ? 600 : -600), 0));
    }

    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The view with this id in the home tab that fragment class shows. */
    static <T extends View> T in(HomeActivity home, Class<? extends Fragment> tab, int id) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // The first fragment of that class is used, and its view must already exist.
            if (tab.isInstance(f)) return f.getView().findViewById(id);
        }
        throw new AssertionError("no tab " + tab);
    }

    /** Taps the view with this id in the row at this position, scrolling it into sight first. */
    void tapInRow(RecyclerView list, int position, int id) {
        // Scrolls and pumps first so the row has a bound view holder to tap.
        list.scrollToPosition(position);
        host.pump(200);
        UserSteps.click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
        host.pump(100);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
