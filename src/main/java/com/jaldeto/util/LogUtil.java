/*
 * Writes messages at error level through android.util.Log while DEBUG is on.
 */
package com.jaldeto.util;

import android.util.Log;

public class LogUtil {

    private static final boolean DEBUG = true;

    public static void log(String key, String msg) {
        if (DEBUG) {
            Log.e(key, msg);
        }
    }
}
