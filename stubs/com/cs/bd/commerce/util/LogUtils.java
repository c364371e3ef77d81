package com.cs.bd.commerce.util;

import android.util.Log;

/**
 * Stand-in for the commerce SDK's logger, over android.util.Log.
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
