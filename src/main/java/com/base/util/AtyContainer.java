package com.base.util;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * The app's live activities, in the order they were created (BaseActivity adds and removes them).
 */
public class AtyContainer {
    private static final AtyContainer instance = new AtyContainer();
    private final Stack<Activity> activities = new Stack<>();

    private AtyContainer() {
    }

    public static AtyContainer getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : activities.toArray(new Activity[0])) {
            if (!activity.isFinishing()) activity.finish();
        }
        activities.clear();
    }

    /**
     * Whether the activity on top of the app's stack is of the class named className.
     */
    public boolean isForeground(Context context, String className) {
        return !activities.isEmpty() && activities.peek().getClass().getName().equals(className);
    }
}
