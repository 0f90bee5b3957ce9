/*
 * Exercises WebSocketService after a full login to home. It covers the foreground notification and
 * wake lock, the socket path and store query, the tick that pings and posts refresh events,
 * reconnection, the timed and forced logins, log upload, and the token broadcast. Time-driven
 * paths are triggered by tickAt, which writes the private sum_time field by reflection instead of
 * waiting one or twenty minutes. Events posted on OkBus collect in a synchronized list that posted
 * reads under its lock.
 */
package com.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Message;

import com.App;
import com.AppCase;
import com.EventTags;
import com.UserSteps;
import com.base.event.OkBus;
import com.base.util.SPUtils;
import com.db.PickLogDao;
import com.model.LogBean;
import com.ui.welcome.WelcomeActivity;
import com.util.AliLogUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebSocketServiceTest extends AppCase {
    private final List<Message> bus = Collections.synchronizedList(new ArrayList<>());

    @After
    public void tearDown() throws Exception {
        // webSocket is static, so without this a socket opened in one test would outlive it.
        WebSocketService.closeWebSocket();
    }

    private WebSocketService service() {
        return (WebSocketService) host.service(WebSocketService.class);
    }

    private String token() {
        return SPUtils.getInstance(host.app).getString("token", "");
    }

    /** Sets the service's clock so that its next 2 s tick falls on time. */
    private void tickAt(long time) throws Exception {
        Field f = WebSocketService.class.getDeclaredField("sum_time");
        f.setAccessible(true);
        // Stores a value 2000 below the target, so the next 2 s tick brings the clock to exactly
        // that target; tickAt(60000) stores 58000.
        f.set(service(), time - 2000);
    }

    private boolean posted(int tag, Object obj) {
        synchronized (bus) {
            // A null obj matches only messages whose obj is null; otherwise equals decides.
            for (Message m : bus) if (m.what == tag && (obj == null ? m.obj == null : obj.equals(m.obj))) return true;
        }
        return false;
    }

    @Test
    public void startsAfterTheStatusChoiceAndKeepsTheSocketAlive() throws Exception {
        UserSteps.logInToHome(host, "picker1", "123456");
        Notification n = shadowOf(service()).getLastForegroundNotification();
        // Tapping the notification must open the splash screen.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(host.until(() -> server.sockets("10001") == 1, 6000));
        HttpUrl url = WebSocketService.webSocket.request().url();
        // The socket URL carries the saved token in its path and the store code 1001 as a query
        // parameter.
        assertEquals("/push/echo/" + token(), url.encodedPath());
        assertEquals("1001", url.queryParameter("store"));

        for (int tag : new int[]{EventTags.JUMP_TO_HOME_UPDATE, EventTags.JUMP_TO_PICK_REFRESH})
            OkBus.getInstance().register(tag, m -> bus.add(Message.obtain(m)), -1);
        tickAt(60000);
        // At the one-minute mark the test expects exactly one ping, a home update carrying true,
        // and a pick refresh with no object.
        assertTrue(host.until(() -> server.pings() == 1 && posted(EventTags.JUMP_TO_HOME_UPDATE, true)
                && posted(EventTags.JUMP_TO_PICK_REFRESH, null), 6000));

        WebSocket dropped = WebSocketService.webSocket;
        dropped.cancel();
        // Cancelling the socket must bring a new WebSocket object and server.sockets("10001") back
        // to 1.
        assertTrue(host.until(() -> WebSocketService.webSocket != dropped && server.sockets("10001") == 1, 8000));
    }

    @Test
    public void logsInAgainOnTimeoutWhenLoggedOutAndEveryTwentyMinutes() throws Exception {
        UserSteps.logInToHome(host, "picker1", "123456");
        assertTrue(host.until(() -> server.sockets("10001") == 1, 6000));
        // Three passes, one trigger each: the App timeout flag, isLogin cleared, and the 20-minute
        // mark at 1200000 ms. Each must bring a new token and a new service whose socket path ends
        // in that token, and each must reset both flags.
        for (int i = 0; i < 3; i++) {
            String before = token();
            WebSocketService old = service();
            if (i == 0) App.isTimeout = true;
            if (i == 1) WebSocketService.isLogin = false;
            if (i == 2) tickAt(1200000);
            assertTrue("login " + i, host.until(() -> !before.equals(token()) && service() != null && service() != old
                    && WebSocketService.webSocket.request().url().encodedPath().endsWith(token())
                    && server.sockets("10001") == 1, 8000));
            assertFalse(App.isTimeout);
            assertTrue(WebSocketService.isLogin);
        }
    }

    @Test
    public void aRefusedLoginIsTriedAgainAndAStoppedServiceLetsGoOfItsSocket() {
        UserSteps.logInToHome(host, "picker1", "123456");
        assertTrue(host.until(() -> server.sockets("10001") == 1, 6000));
        WebSocketService old = service();
        SPUtils.getInstance(host.app).put("password", "000000");
        WebSocketService.isLogin = false;
        host.pump(5000);
        // With a wrong saved password the login fails: over 5 s the same service stays in place
        // and isLogin stays false.
        assertTrue("no restart on a refused login", service() == old && !WebSocketService.isLogin);
        SPUtils.getInstance(host.app).put("password", "123456");
        // With the right password restored, the retry succeeds, and this shows as a new service
        // instance.
        assertTrue(host.until(() -> service() != old && WebSocketService.isLogin && server.sockets("10001") == 1, 8000));
        // This stop reaches the host through the shadow application's stopped-service queue; the
        // host destroys the controller, so service() becomes null.
        host.app.stopService(new Intent(host.app, WebSocketService.class));
        assertTrue(host.until(() -> service() == null && server.sockets("10001") == 0, 6000));
    }

    @Test
    public void storedErrorAndWarningRecordsAreUploadedEachMinute() throws Exception {
        UserSteps.logInToHome(host, "picker1", "123456");
        PickLogDao dao = new PickLogDao(host.app);
        // Clears any stored logs first, so the two rows added below are the only ones.
        for (LogBean b : dao.getAllLog()) dao.del(b);
        AliLogUtils.setError(new HttpException(Response.error(500, ResponseBody.create(null, "down"))));
        AliLogUtils.setWarn(new LogBean());
        List<LogBean> rows = dao.getAllLog();
        assertEquals(2, rows.size());
        assertEquals("Error", rows.get(0).level);
        // An HTTP 500 error is stored at level Error with status 500 and the request URL on the
        // test server; the plain warning is stored at level Warn with log_type 1.
        assertEquals("500", rows.get(0).log_status);
        assertTrue(rows.get(0).request_url.startsWith(server.url()));
        assertEquals("Warn", rows.get(1).level);
        assertEquals("1", rows.get(1).log_type);

        int sent = server.logs().size();
        tickAt(60000);
        assertTrue(host.until(() -> dao.getAllLog().isEmpty(), 8000));
        List<String> logs = server.logs();
        // After the minute mark the table must be empty and the server must hold exactly two more
        // logs than before, with the error first.
        assertEquals(sent + 2, logs.size());
        assertTrue(logs.get(sent).contains("\"log_error_desc\":\"retrofit2.HttpException: HTTP 500 Response.error()\""));
    }

    @Test
    public void theTokenBroadcastReachesItsReceiver() {
        host.launch();
        host.app.sendBroadcast(new Intent(WebSocketService.INTENT_UPDATE_TOKEN));
        host.pump(200);
        // The receiver is detected by the fixed message it logs under the PickHelper tag.
        assertTrue(ShadowLog.getLogsForTag("PickHelper").stream().anyMatch(l -> "aaaaaa".equals(l.msg)));
    }
}
