/*
 * Writes debug and error lines to Logcat under one fixed tag.
 */
package com.umeng.sdk.impl;

import android.util.Log;

/** The app's log. */
public class t {
    private static final String TAG = "game";

    /** Logs the name of the calling method. */
    public static void d() {
        // Index 0 of a fresh stack trace is this d() itself, so index 1 is its caller.
        d(new Throwable().getStackTrace()[1].getMethodName());
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
