/*
 * The singleton holds no state besides itself; each call opens the "share_data" file through the
 * context it is given. put picks the editor method from the value's runtime type, and get picks
 * the getter from the default's type, so a key must be read with a default of the type it was
 * written with. saveObject and readObject store any Serializable object as Base64 text in a string
 * entry, through Java object streams.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Values kept in the app's SharedPreferences. Plain values are stored by their type; objects
 * (Serializable) are stored serialized, as Base64 text.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";
    private static SPUtils instance;

    public static SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    /**
     * Android caches a SharedPreferences instance per file name, so calling this on every access
     * doesn't reread the file.
     */
    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Integer, Boolean, Float and Long keep their type. Every other value, such as a Double
        // 1.5, is stored as its toString text "1.5" and can be read back only as a String.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Storing a null string removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * Reads the value stored under key, of the type of defaultValue, or defaultValue when none is.
     */
    public Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            // If the key holds a different type than the default, the getter throws
            // ClassCastException; for example, a Long written by put and read with the Integer
            // default 0 throws.
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Any other default reaches this cast, so it must be a String or null.
        return sp.getString(key, (String) defaultValue);
    }

    public void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public void saveObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The object and everything it references must be Serializable; otherwise writeObject
            // throws, and the catch below leaves the earlier value under the key unchanged.
            out.writeObject(object);
            // Closing flushes the stream's buffered bytes, so toByteArray sees the whole object.
            out.close();
            sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the object saved under key, or null when none is (or it can't be read back).
     */
    public <T> T readObject(Context context, String key, Class<T> clazz) {
        String text = sp(context).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            // The text is decoded with the same Base64 flag it was written with, which accepts the
            // line breaks that DEFAULT inserts.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            // An object of another class gives null instead of a ClassCastException.
            return clazz.isInstance(object) ? clazz.cast(object) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
