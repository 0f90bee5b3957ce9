/*
 * Creates an object of the given class through InstanceFactory.create and casts it to the caller's
 * type; any failure is printed and turns into null.
 */
package com.base.util;

import com.app.annotation.aspect.TimeLog;
import com.lanlaza.InstanceFactory;

public class InstanceUtil {

    @TimeLog
    public static <T> T getInstance(Class clazz) {
        try {
            return (T) InstanceFactory.create(clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
