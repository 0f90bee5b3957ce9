/*
 * Wraps one shared Gson instance for converting JSON to typed beans and lists, and objects back to
 * JSON.
 */
package com.base.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON to beans and back through one shared Gson.
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T jsonToBean(String json, Class<T> cls) {
        // Gson returns null for null or empty JSON and throws JsonSyntaxException for malformed
        // text.
        return gson.fromJson(json, cls);
    }

    /**
     * Elements come back as cls, not as maps.
     */
    public static <T> List<T> jsonToBeanList(String json, Class<T> cls) {
        // A plain List.class would give LinkedTreeMap elements; building List<cls> at runtime
        // gives real cls elements.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static String objectToJson(Object object) {
        return gson.toJson(object);
    }
}
