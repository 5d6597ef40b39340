/*
 * Stand-in for MMKV, the key-value store, whose native library can't load on the JVM. It keeps the
 * same members the app calls and stores the values in a SharedPreferences file of the context
 * that initialize was last given.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {
    private static final MMKV DEFAULT = new MMKV();
    private SharedPreferences prefs;

    public static String initialize(Context context) {
        DEFAULT.prefs = context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
        return context.getFilesDir() + "/mmkv";
    }

    /** Null until initialize has run. */
    public static MMKV defaultMMKV() {
        return DEFAULT.prefs != null ? DEFAULT : null;
    }

    public boolean decodeBool(String key) {
        return prefs.getBoolean(key, false);
    }

    public String decodeString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public MMKV putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
        return this;
    }
}
