/*
 * Contract for loading Realm results as a Flowable from a parameter map.
 */
package com.base;

import io.reactivex.Flowable;
import io.realm.RealmResults;

import java.util.HashMap;

public interface DbRepository {

    Flowable<RealmResults> getData(HashMap<String, Object> params);

}
