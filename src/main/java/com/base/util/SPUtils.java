/*
 * Stores every app setting in the single private SharedPreferences file "pick_help". Simple types
 * go in natively, while other values are saved as their toString text. Objects are saved as Base64
 * of their Java serialization and lists as Gson JSON. Every write uses apply, so it returns before
 * the data reaches disk.
 */
package com.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * One SharedPreferences file for the whole app. A null value removes its key; objects are kept as
 * Base64 of their Java serialization, lists as JSON.
 */
public class SPUtils {
    private static final String FILE_NAME = "pick_help";
    /**
     * Created by the first caller and reused for the rest of the process.
     */
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        // Uses the application context, so the singleton never keeps an activity alive.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(Context context) {
        if (instance == null) instance = new SPUtils(context);
        return instance;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as a Double, is stored as its toString text and must be read
            // back with getString.
            editor.putString(key, value.toString());
        }
        // apply writes in the background; a read right after it already sees the new value in
        // memory.
        editor.apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * The object must be Serializable; if it is not, the exception is caught and the old value
     * stays in place.
     */
    public void setObject(String key, Object object) {
        if (object == null) {
            remove(key);
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(object);
            out.close();
            // NO_WRAP keeps the text on one line, matching the flag used to decode it in
            // getObject.
            put(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when the key is absent or its value cannot be read back.
     */
    @SuppressWarnings("unchecked")
    public <T> T getObject(String key, Class<T> clazz) {
        // The clazz argument does not check the stored type. A mismatch shows up as a
        // ClassCastException where the caller uses the result.
        String value = sp.getString(key, null);
        if (value == null) return null;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            Object object = in.readObject();
            in.close();
            return (T) object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public <T> void setDataList(String key, List<T> list) {
        // A null list removes the key, so getDataList then returns null rather than an empty list.
        put(key, list == null ? null : GsonUtils.objectToJson(list));
    }

    public <T> List<T> getDataList(String key, Class<T> clazz) {
        String json = sp.getString(key, null);
        // An absent key gives null. A stored "[]" gives an empty list.
        if (json == null) return null;
        return GsonUtils.jsonToBeanList(json, clazz);
    }
}
