/*
 * Registers a receiver for ACTION_CLOSE_SYSTEM_DIALOGS and maps the broadcast's reason to one
 * KeyFun callback; startListen and stopListen bracket the time it listens.
 */
package com.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells when the user leaves through the home key, a long press of it or the recent-apps key
 * (the system closes its dialogs with a "reason" then).
 */
public class HomeListener {
    private static final String REASON = "reason";
    private static final String REASON_HOME = "homekey";
    private static final String REASON_LONG_HOME = "assist";
    private static final String REASON_RECENT = "recentapps";

    private final Context context;
    private final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private KeyFun keyFun;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra(REASON);
            // keyFun is read at each broadcast, so setInterface may come before or after
            // startListen. Until it is set, or when no reason is given, broadcasts are ignored, as
            // are unlisted reasons.
            if (keyFun == null || reason == null) return;
            if (REASON_HOME.equals(reason)) keyFun.home();
            else if (REASON_LONG_HOME.equals(reason)) keyFun.longHome();
            else if (REASON_RECENT.equals(reason)) keyFun.recent();
        }
    };

    public HomeListener(Context context) {
        this.context = context;
    }

    public void setInterface(KeyFun keyFun) {
        this.keyFun = keyFun;
    }

    public void startListen() {
        context.registerReceiver(receiver, filter);
    }

    /**
     * Call once per startListen: unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    public void stopListen() {
        context.unregisterReceiver(receiver);
    }

    public interface KeyFun {
        void home();

        void recent();

        void longHome();
    }
}
