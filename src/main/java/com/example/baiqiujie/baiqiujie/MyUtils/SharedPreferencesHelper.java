/*
 * Wraps one private SharedPreferences file, "baiqiujie" by default or any name given. put picks
 * the storage type from the value's runtime class and commits at once. getSharedPreference picks
 * the read type from the default's class, so a key must be read with a default of the same type it
 * was stored with.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Reads and writes one SharedPreferences file ("baiqiujie" holds the login session). A value is
 * stored under the type it is put with and read back under the type of the default.
 */
public class SharedPreferencesHelper {
    private static final String FILE_NAME = "baiqiujie";

    private SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        // Android hands back the same preferences object for the same name, so separate helpers on
        // one file see the same data.
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesHelper getInstance(Context context) {
        return new SharedPreferencesHelper(context, FILE_NAME);
    }

    public static SharedPreferencesHelper getInstance(Context context, String fileName) {
        return new SharedPreferencesHelper(context, fileName);
    }

    public void put(String key, Object object) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, Double included, is stored as its toString text; 1.5 becomes "1.5".
            // A null value is passed to putString as null, which removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // commit writes synchronously, so the value is on disk when put returns.
        editor.commit();
    }

    public Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        }
        // Reading a key with a default of another type than it was stored with throws
        // ClassCastException. For example, put("uid", 5) followed by a read with default "" fails.
        return sharedPreferences.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public Object getValue(String key, Object defaultObject) {
        // Same lookup as getSharedPreference.
        return getSharedPreference(key, defaultObject);
    }

    public void clear() {
        // Removes every key of this file only, and commits at once.
        sharedPreferences.edit().clear().commit();
    }

    public boolean contain(String key) {
        return sharedPreferences.contains(key);
    }

    public Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }
}
