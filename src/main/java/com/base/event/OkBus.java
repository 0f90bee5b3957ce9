/*
 * Process-wide map from integer tag to a list of receivers. onEvent builds a fresh Message for
 * each receiver and calls it directly, so delivery is synchronous on the caller's thread and
 * follows registration order. The thread argument of register is not read.
 */
package com.base.event;

import android.app.Activity;
import android.os.Message;
import android.support.v4.app.Fragment;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tag-keyed event bus. Several receivers may share one tag; each is called with a Message whose
 * what is the tag and obj the posted data, on the poster's thread (every register call passes -1).
 */
public class OkBus {
    private static final OkBus INSTANCE = new OkBus();
    /**
     * Copy-on-write lists let onEvent and unRegister iterate while other code registers or removes
     * receivers.
     */
    private final ConcurrentMap<Integer, List<Event>> receivers = new ConcurrentHashMap<>();

    private OkBus() {
    }

    public static OkBus getInstance() {
        return INSTANCE;
    }

    public OkBus register(int tag, Event event, int thread) {
        // putIfAbsent and then get keeps the first list if two threads register the same tag at
        // once.
        receivers.putIfAbsent(tag, new CopyOnWriteArrayList<Event>());
        // Duplicates are not checked, so registering the same Event twice makes it get called
        // twice per post.
        receivers.get(tag).add(event);
        return this;
    }

    /**
     * Receivers of a tag can be shared (HomeActivity and its fragments), so only those that are
     * going away - a finishing or destroyed activity, a removed or detached fragment - are dropped.
     */
    public OkBus unRegister(int tag) {
        List<Event> list = receivers.get(tag);
        if (list == null) return this;
        for (Event e : list) {
            // Removing while iterating works because the copy-on-write iterator walks a snapshot.
            // Any Event that is neither an Activity nor a Fragment, such as a lambda, counts as
            // not alive and is always removed.
            if (!isAlive(e)) list.remove(e);
        }
        return this;
    }

    public OkBus onEvent(int tag) {
        return onEvent(tag, null);
    }

    public OkBus onEvent(int tag, Object data) {
        List<Event> list = receivers.get(tag);
        if (list == null) return this;
        for (Event e : list) {
            // A new Message for each receiver, so one receiver changing msg cannot affect the
            // next.
            Message msg = new Message();
            msg.what = tag;
            msg.obj = data;
            e.call(msg);
        }
        return this;
    }

    private static boolean isAlive(Object o) {
        if (o instanceof Activity) return !((Activity) o).isFinishing() && !((Activity) o).isDestroyed();
        // A fragment with no activity is treated as not alive, because isAlive(null) returns
        // false.
        if (o instanceof Fragment) return !((Fragment) o).isRemoving() && isAlive(((Fragment) o).getActivity());
        return false;
    }
}
