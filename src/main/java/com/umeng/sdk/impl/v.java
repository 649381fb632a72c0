/*
 * Reads and writes the private preferences file "sp" through the application held in b.app, so
 * b.onCreate must have run first. The runtime type of the default or the value picks the int, long
 * or string accessor.
 */
package com.umeng.sdk.impl;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences, typed by the default or the value given. */
public class v {
    private static SharedPreferences sp() {
        return b.app.getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    public static Object e(String key, Object def) {
        if (def instanceof Integer) return sp().getInt(key, (Integer) def);
        if (def instanceof Long) return sp().getLong(key, (Long) def);
        // Any default that is neither Integer nor Long is read as a String, and a null default
        // gives a string lookup with null as the fallback.
        return sp().getString(key, (String) def);
    }

    public static void f(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, (String) value);
        // apply updates memory at once and writes to disk in the background, so a later e call
        // already sees the value.
        editor.apply();
    }
}
