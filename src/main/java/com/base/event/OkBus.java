package com.base.event;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Tag-keyed event bus. Several receivers may share one tag; each is called with a Message whose
 * what is the tag and obj the posted data, on the thread it registered for.
 */
public class OkBus {
    public static final int DEFAULT = -1;//发送者线程
    public static final int UI = 0;//主线程
    public static final int BG = 1;//后台线程

    private static final OkBus INSTANCE = new OkBus();
    private final ConcurrentMap<Integer, List<Receiver>> receivers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newCachedThreadPool();

    private OkBus() {
    }

    public static OkBus getInstance() {
        return INSTANCE;
    }

    public OkBus register(int tag, Event event, int thread) {
        receivers.putIfAbsent(tag, new CopyOnWriteArrayList<Receiver>());
        receivers.get(tag).add(new Receiver(event, thread));
        return this;
    }

    /**
     * Receivers of a tag can be shared (HomeActivity and its fragments), so only those that are
     * going away - a finishing or destroyed activity, a removed or detached fragment - are dropped.
     */
    public OkBus unRegister(int tag) {
        List<Receiver> list = receivers.get(tag);
        if (list == null) return this;
        for (Receiver r : list) {
            if (!isAlive(r.event)) list.remove(r);
        }
        return this;
    }

    public OkBus onEvent(int tag) {
        return onEvent(tag, null);
    }

    public OkBus onEvent(int tag, Object data) {
        List<Receiver> list = receivers.get(tag);
        if (list == null) return this;
        for (final Receiver r : list) {
            final Message msg = new Message();
            msg.what = tag;
            msg.obj = data;
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    r.event.call(msg);
                }
            };
            if (r.thread == UI) {
                mainHandler.post(call);
            } else if (r.thread == BG) {
                background.execute(call);
            } else {
                call.run();
            }
        }
        return this;
    }

    private static boolean isAlive(Object o) {
        if (o instanceof Activity) return !((Activity) o).isFinishing() && !((Activity) o).isDestroyed();
        if (o instanceof Fragment) return !((Fragment) o).isRemoving() && isAlive(((Fragment) o).getActivity());
        return false;
    }

    private static class Receiver {
        final Event event;
        final int thread;

        Receiver(Event event, int thread) {
            this.event = event;
            this.thread = thread;
        }
    }
}
