/*
 * Checks that OkBus delivers one event to every activity registered under the same tag. It also
 * checks that after one receiver is destroyed and unRegister(20) runs, the receiver that remains
 * still gets the next event on that tag.
 */
package com.base.event;

import android.app.Activity;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OkBusTest {

    public static class Receiver extends Activity implements Event {
        final List<Message> got = new ArrayList<>();

        @Override
        public void call(Message msg) {
            // Stores a copy, so later changes to the delivered message cannot alter what the test
            // checks.
            got.add(Message.obtain(msg));
        }
    }

    @Test
    public void oneEventReachesEveryReceiverAndLeavingKeepsTheOthers() {
        Receiver home = Robolectric.buildActivity(Receiver.class).setup().get();
        // Kept as a controller so the tab can later be driven through pause, stop and destroy.
        ActivityController<Receiver> tab = Robolectric.buildActivity(Receiver.class).setup();
        OkBus.getInstance().register(20, home, -1);
        OkBus.getInstance().register(20, tab.get(), -1);

        OkBus.getInstance().onEvent(20, true);
        assertEquals(1, home.got.size());
        assertEquals(1, tab.get().got.size());
        assertEquals(20, home.got.get(0).what);
        assertEquals(true, home.got.get(0).obj);

        tab.get().finish();
        tab.pause().stop().destroy();
        OkBus.getInstance().unRegister(20);
        // The second event reaches home only: home's count goes to 2 while the tab's stays at 1.
        OkBus.getInstance().onEvent(20);
        assertEquals(2, home.got.size());
        assertEquals(1, tab.get().got.size());
    }
}
