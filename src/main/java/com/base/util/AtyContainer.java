/*
 * Reads the activity stack that App keeps in App.store, so it can finish every live activity or
 * check which one was created most recently.
 */
package com.base.util;

import android.app.Activity;
import android.content.Context;

import com.App;

import java.util.Stack;

/**
 * The app's live activities, as App.store keeps them in creation order.
 */
public class AtyContainer {
    private static final AtyContainer instance = new AtyContainer();

    private AtyContainer() {
    }

    public static AtyContainer getInstance() {
        return instance;
    }

    public void finishAllActivity() {
        // Copying the stack to an array first means activities that remove themselves from store
        // while finishing cannot disturb the loop.
        for (Activity activity : App.getAppContext().store.toArray(new Activity[0])) {
            if (!activity.isFinishing()) activity.finish();
        }
    }

    /**
     * Whether the most recently created live activity is of the class named className.
     */
    public boolean isForeground(Context context, String className) {
        Stack<Activity> activities = App.getAppContext().store;
        // peek gives the top of the stack, which is the last activity pushed; the class name must
        // be fully qualified to match.
        return !activities.isEmpty() && activities.peek().getClass().getName().equals(className);
    }
}
