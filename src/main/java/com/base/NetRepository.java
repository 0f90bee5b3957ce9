/*
 * Contract for fetching a DataArr as a Flowable from a parameter map.
 */
package com.base;

import com.base.entity.DataArr;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface NetRepository {

    Flowable<DataArr> getData(HashMap<String, Object> params);

}
