/*
 * Checks how server pushes reach the app after login. Every frame type must be posted on the OkBus
 * tag the app listens on, with the matching payload, and logged both to files and to the server. A
 * new order must bring a notice and a sound, and the cancel sound must obey its mute switch. logIn
 * registers a recorder on every tag once the socket is up, and posted polls that shared list for a
 * message with the wanted tag whose payload names a given text. Sound state is read by reflection
 * from the players held in fields of the home screen and of PushConfigUtil.
 */
package com.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Message;
import android.widget.Switch;

import com.App;
import com.EventTags;
import com.google.gson.Gson;
import com.AppCase;
import com.UserSteps;
import com.base.event.OkBus;
import com.base.util.PushConfigUtil;
import com.base.util.SPUtils;
import com.model.CanclePickBean;
import com.model.MasterAssignBean;
import com.model.PickOrder;
import com.model.PickReturnBean;
import com.model.RebatesBean;
import com.service.WebSocketService;
import com.ui.Set.SetActivity;
import com.ui.Set.SetPushActivity;
import com.ui.home.HomeActivity;
import com.ui.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushUtilTest extends AppCase {
    /**
     * The bus tags the recorder listens on; posted can only find messages posted on these.
     */
    private static final int[] TAGS = {EventTags.JUMP_TO_HOME_CANCLE, EventTags.JUMP_TO_HOME_PUSH_ONE,
            EventTags.JUMP_TO_HOME_PUSH_LIST, EventTags.JUMP_TO_HOME_CANCLE_A, EventTags.JUMP_TO_USER_UP,
            EventTags.JUMP_TO_USER_UP_PICK, EventTags.JUMP_TO_PICK_JIEDAN, EventTags.JUMP_TO_GUA_JIEDAN,
            EventTags.JUMP_TO_PICK_REBATES, EventTags.JUMP_TO_HOME_CHANGE, EventTags.JUMP_TO_HOME_CHANGE_A,
            EventTags.JUMP_TO_ALLOCTION_NEW, EventTags.JUMP_TO_ALLOCTION_CAN};
    /**
     * Written by bus callbacks and read by the test, so posted locks it while iterating, as
     * Collections.synchronizedList requires.
     */
    private final List<Message> bus = Collections.synchronizedList(new ArrayList<>());

    @After
    public void tearDown() throws Exception {
        // The socket is closed after each test so it does not carry over into the next one, whose
        // logIn waits for exactly one socket.
        WebSocketService.closeWebSocket();
    }

    private HomeActivity logIn() {
        HomeActivity home = UserSteps.logInToHome(host, "picker1", "123456");
        // Recorders are registered only after the server sees one socket. Each stores a copy made
        // with Message.obtain rather than the dispatched instance.
        assertTrue(host.until(() -> server.sockets("10001") == 1, 6000));
        for (int tag : TAGS) OkBus.getInstance().register(tag, m -> bus.add(Message.obtain(m)), -1);
        return home;
    }

    /** Waits for the tag with a payload that names this text; returns the payload. */
    private Object posted(int tag, String text) {
        // The array lets the lambda hand back its match. The last matching message in the list
        // wins, and an empty text matches any message with the tag, since every JSON string
        // contains the empty string.
        Object[] got = new Object[1];
        assertTrue("bus " + tag + " " + text, host.until(() -> {
            synchronized (bus) {
                for (Message m : bus) if (m.what == tag && new Gson().toJson(m.obj).contains(text)) got[0] = m;
            }
            return got[0] != null;
        }, 8000));
        return ((Message) got[0]).obj;
    }

    private static String order(String extra) {
        // extra is appended after the goods array, so it must begin with a comma.
        // order(",\"assign\":\"10001\"") adds an assign field, while order("") adds no field at
        // all.
        return "{\"channel_keyword\":\"MTWM\",\"receiver\":{\"name\":\"钱先生\"},\"buyer\":{\"note\":\"\"},"
                + "\"goods\":[{\"item_code\":\"100001\",\"qty\":1}]" + extra + "}";
    }

    private static String file(String name) throws Exception {
        // The path is the external storage directory followed by the parts of App.PATH_LOG_LIST
        // joined with nothing between, then the file name. The file is read whole as UTF-8.
        File f = new File(Environment.getExternalStorageDirectory() + String.join("", App.PATH_LOG_LIST), name);
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    private Notification notice() {
        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the notification posted with id 1, or null when there is none; the final check
        // relies on that null.
        return shadowOf(nm).getNotification(1);
    }

    /** Whether the player in this field of owner is playing. */
    private static boolean playing(Object owner, String field) {
        try {
            Field f = owner.getClass().getDeclaredField(field);
            f.setAccessible(true);
            Object value = f.get(owner);
            // A field that is not itself a MediaPlayer is treated as a wrapper, and its own
            // mediaPlayer field is read, so playing(home, "mediaPlayManager") reads
            // home.mediaPlayManager.mediaPlayer. getDeclaredField only sees fields declared on the
            // exact runtime class.
            return value instanceof MediaPlayer ? ((MediaPlayer) value).isPlaying() : playing(value, "mediaPlayer");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads a field declared on owner's own class, not an inherited one, after opening it with
     * setAccessible.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void eachFrameReachesTheBusWithItsPayloadAndIsLogged() throws Exception {
        logIn();
        // An order assigned to picker1 arrives alone on PUSH_ONE as a PickOrder.
        String mine = server.addOrder(order(",\"assign\":\"10001\""));
        assertEquals(mine, ((PickOrder) posted(EventTags.JUMP_TO_HOME_PUSH_ONE, mine)).picking_sheetno);

        // The three unassigned orders each go to ALLOCTION_NEW; waiting for c's number picks out
        // c's message.
        String a = server.addOrder(order("")), b = server.addOrder(order("")), c = server.addOrder(order(""));
        assertEquals(c, ((PickOrder) posted(EventTags.JUMP_TO_ALLOCTION_NEW, c)).picking_sheetno);
        // Assigning a and b together arrives as one list on PUSH_LIST in the given order, with b
        // at index 1. create_time is formatted as date and time to the second.
        assertTrue(server.assignOrders("10001", a, b));
        @SuppressWarnings("unchecked") List<PickOrder> list = (List<PickOrder>) posted(EventTags.JUMP_TO_HOME_PUSH_LIST, b);
        assertEquals(b, list.get(1).picking_sheetno);
        assertTrue(list.get(0).create_time, list.get(0).create_time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The batch again with one new order, as the socket hands a frame on: the new one goes on alone.
        PushUtil.getInstance().pushService(host.app, "new_picking;0;[" + server.order(b) + "," + server.order(c) + "]");
        // The earlier list held only a and b, so a PUSH_LIST message naming c can only come from
        // the frame just sent.
        assertEquals(c, ((List<PickOrder>) posted(EventTags.JUMP_TO_HOME_PUSH_LIST, c)).get(0).picking_sheetno);
        // An order taken by another picker reaches ALLOCTION_CAN.
        server.takeOrderElsewhere(c);
        assertEquals(c, ((CanclePickBean) posted(EventTags.JUMP_TO_ALLOCTION_CAN, c)).picking_sheetno);

        // A goods change on picker1's order is posted on two tags, and a partial return on the
        // rebates tag with its item details. A reassignment to 10002 is posted on two tags with
        // the picker code and the order list.
        server.changeGoods(mine, "100001", 2);
        assertEquals(mine, ((PickReturnBean) posted(EventTags.JUMP_TO_HOME_CHANGE_A, mine)).picking_sheetno);
        assertTrue(posted(EventTags.JUMP_TO_HOME_CHANGE, mine) instanceof PickReturnBean);
        server.partialReturn(mine, "100001", 1);
        RebatesBean rebates = (RebatesBean) posted(EventTags.JUMP_TO_PICK_REBATES, mine);
        assertEquals("100001", rebates.details.get(0).item_code);
        server.assignOrder(a, "10002");
        MasterAssignBean assign = (MasterAssignBean) posted(EventTags.JUMP_TO_GUA_JIEDAN, a);
        assertEquals("10002", assign.code);
        assertEquals(Collections.singletonList(a), assign.picking_nos);
        assertTrue(posted(EventTags.JUMP_TO_PICK_JIEDAN, a) instanceof MasterAssignBean);
        // Cancelling posts the bare order number on both cancel tags; a partial return of b is
        // posted on those same two tags.
        server.cancelOrder(mine);
        assertEquals(mine, posted(EventTags.JUMP_TO_HOME_CANCLE_A, mine));
        assertEquals(mine, posted(EventTags.JUMP_TO_HOME_CANCLE, mine));
        server.partialReturn(b, "100001", 1);
        assertEquals(b, posted(EventTags.JUMP_TO_HOME_CANCLE, b));
        assertEquals(b, posted(EventTags.JUMP_TO_HOME_CANCLE_A, b));

        // The empty text matches any message on the two status tags, and the stored status
        // changes.
        server.setPickerStatus("10001", false);
        posted(EventTags.JUMP_TO_USER_UP, "");
        posted(EventTags.JUMP_TO_USER_UP_PICK, "");
        assertEquals("暂不接单", SPUtils.getInstance(host.app).getString("status", ""));

        // New and cancelled orders are appended to local log files. The server must receive at
        // least 10 log entries, polled for as they arrive, and they must cover each log_status
        // below.
        assertTrue(file("new_pick.txt").contains(mine) && file("new_pick.txt").contains(b));
        assertTrue(file("cancel_pick.txt").contains(mine) && file("cancel_pick.txt").contains(b));
        assertTrue(host.until(() -> server.logs().size() >= 10, 5000));
        String logs = server.logs().toString();
        for (String s : new String[]{"new_picking", "new_backlog_picking", "del_backlog_picking", "order_pick",
                "partial_return", "change_picker", "pick_cancel", "return_order", "picker_online"}) {
            assertTrue(s, logs.contains("\"log_status\":\"" + s + "\""));
        }
    }

    @Test
    public void theNewOrderNoticeOpensTheAppAndTheCancelSoundCanBeMuted() throws Exception {
        HomeActivity home = logIn();
        // Any sound playing after login is stopped, so the wait below sees the sound this order
        // starts.
        home.stopPlaySound();
        String first = server.addOrder(order(",\"assign\":\"10001\""));
        posted(EventTags.JUMP_TO_HOME_PUSH_ONE, first);
        // The notice carries the new-order text, a channel registered with NotificationManager,
        // and a content intent for HomeActivity.
        Notification n = notice();
        assertEquals("您有一个新的拣货单", shadowOf(n).getContentText());
        assertNotNull("a notice names its channel", n.getChannelId());
        assertNotNull(((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(n.getChannelId()));
        assertEquals(HomeActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue("the new-order sound", host.until(() -> playing(home, "mediaPlayManager"), 3000));
        // As on a device, a call the player's state does not allow fails.
        shadowOf((MediaPlayer) field(field(home, "mediaPlayManager"), "mediaPlayer")).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // Under ASSERT, a stop followed by playback for the next order must be valid player
        // transitions, or the test fails.
        home.stopPlaySound();
        // An order added unassigned and then assigned to picker1 must start the sound again.
        server.assignOrders("10001", server.addOrder(order("")));
        assertTrue("plays again after a stop", host.until(() -> playing(home, "mediaPlayManager"), 3000));
        host.pump(1500);
        server.cancelOrder(first);
        posted(EventTags.JUMP_TO_HOME_CANCLE, first);
        assertTrue("the cancel sound", host.until(() -> playing(PushConfigUtil.getInstance(), "mMediaPlayer"), 3000));

        // The cancel sound must end before muting, so the last not-playing check cannot be failed
        // by this earlier sound.
        assertTrue(host.until(() -> !playing(PushConfigUtil.getInstance(), "mMediaPlayer"), 3000));
        UserSteps.drawer(host, home, R.id.nav_manage);
        UserSteps.click(host.waitFor(SetActivity.class, 5000).findViewById(R.id.tv_set_push));
        Switch mute = host.waitFor(SetPushActivity.class, 5000).findViewById(R.id.switch1);
        // The switch clears the stored cancel-voice preference.
        mute.performClick();
        assertFalse(SPUtils.getInstance(host.app).getBoolean("share_cancle_voice", true));
        ((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
        // Notice 1 was cancelled just before this, so the null check below shows that no notice is
        // left once the second order is cancelled. The cancel sound must also stay silent.
        String second = server.addOrder(order(",\"assign\":\"10001\""));
        posted(EventTags.JUMP_TO_HOME_PUSH_ONE, second);
        server.cancelOrder(second);
        posted(EventTags.JUMP_TO_HOME_CANCLE, second);
        host.pump(500);
        assertEquals(null, notice());
        assertFalse(playing(PushConfigUtil.getInstance(), "mMediaPlayer"));

        // Closing every screen must remove all their subscriptions from RxBus's registerSubs map.
        host.close();
        assertTrue("closed screens leave no bus entry", ((Map<?, ?>) field(RxBus.getInstance(), "registerSubs")).isEmpty());
    }
}
