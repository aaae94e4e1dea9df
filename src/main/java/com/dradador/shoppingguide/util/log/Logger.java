/*
 * Writes to the Android log under the one tag ShoppingGuide. There is one method per priority:
 * verbose, debug, info and error.
 */
package com.dradador.shoppingguide.util.log;

import android.util.Log;

/**
 * The app's log, one tag for every screen.
 */
public class Logger {

    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        Log.v(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
