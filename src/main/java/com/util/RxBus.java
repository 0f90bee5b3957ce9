/*
 * Process-wide event bus built on a PublishSubject. send pushes any object to all current
 * subscribers, and each subscription filters by class and receives on the Android main thread.
 * Subscriptions are grouped under a caller-chosen tag so that unregister(tag) disposes all of them
 * at once. Objects sent while no matching subscriber exists are dropped.
 */
package com.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.Map;

public class RxBus {
    private static volatile RxBus mInstance;
    private final Subject<Object> subject;

    /**
     * PublishSubject只会把在订阅发生的时间点之后来自原始 Observable 的数据发射给观察者
     */
    private RxBus() {
        // toSerialized makes onNext calls from several threads reach observers one at a time.
        subject = PublishSubject.create().toSerialized();
    }

    public static RxBus getInstance() {
        if (mInstance == null) {
            synchronized (RxBus.class) {
                if (mInstance == null) {
                    mInstance = new RxBus();
                }
            }
        }
        return mInstance;
    }

    /**
     * 发送消息
     */
    public void send(Object object) {
        subject.onNext(object);
    }

    /**
     * 返回只发射指定类型消息的Observable
     */
    public <T> Observable<T> toObservale(Class<T> type) {
        // ofType passes instances of type and of its subclasses, cast to T.
        return subject.ofType(type);
    }

    /**
     * 管理订阅者
     */
    private Map<Object, CompositeDisposable> registerSubs = new HashMap<>();

    public void register(Object subTag) {
        if (registerSubs.get(subTag) == null) {
            CompositeDisposable subscription = new CompositeDisposable();
            registerSubs.put(subTag, subscription);
        }
    }

    /**
     * Calling register first is optional: a missing tag gets a new CompositeDisposable here as
     * well.
     */
    public <T> void subscribe(Object SubTag, final Class<T> type, Consumer<? super T> next) {
        if (registerSubs.get(SubTag) == null) {
            CompositeDisposable subscription = new CompositeDisposable();
            registerSubs.put(SubTag, subscription);
            subscription.add(toObservale(type)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(next));
        } else {
            registerSubs.get(SubTag).add(
                    toObservale(type)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(next));
        }
    }

    public void unregister(Object tag) {
        if (registerSubs.get(tag) != null) {
            // clear disposes every subscription under the tag, so its consumers stop receiving.
            // The tag can be subscribed again later.
            registerSubs.remove(tag).clear();
        }
    }
}
