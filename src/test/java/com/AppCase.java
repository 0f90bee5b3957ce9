/*
 * Base class whose setup and teardown run around every test: startApp brings up the server and
 * host, and stopApp takes them down in reverse order.
 */
package com;

import android.Manifest;
import android.content.SharedPreferences;

import com.base.util.SPUtils;
import com.db.PickDataDispos;
import com.service.WebSocketService;
import com.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;

import server.PickServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: a fresh stand-in server that pick.server points at, the host, storage allowed by the
 * user, and the app's state as in a fresh process (the tests of a class share one JVM: its statics, the preferences
 * SPUtils keeps and the local database).
 */
public abstract class AppCase {
    protected PickServer server;
    protected AppHost host;

    @Before
    public void startApp() throws Exception {
        server = PickServer.start(0);
        // Set before AppHost is built, so the address is in place when the app starts.
        System.setProperty("pick.server", server.url());
        host = new AppHost();
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // SPUtils keeps its preferences in the private field sp; reflection reaches it, and commit
        // clears them at once, before any test reads them.
        Field sp = SPUtils.class.getDeclaredField("sp");
        sp.setAccessible(true);
        ((SharedPreferences) sp.get(SPUtils.getInstance(host.app))).edit().clear().commit();
        new PickDataDispos(host.app).delData();
        App.ordered.clear();
        App.isTimeout = false;
        HomeActivity.orderMap.clear();
        // One chained assignment zeroes all three counters.
        C.HOME_NUMBER = C.PICK_SIZE = App.PICK_NO = 0;
    }

    @After
    public void stopApp() throws Exception {
        // The host closes before the server so the app stops using it first; the property is
        // cleared last.
        host.close();
        WebSocketService.timeCancle(); // as when the process ends
        server.close();
        System.clearProperty("pick.server");
    }
}
