package com.baibiantxcam.module.common.statistics;

import android.util.Log;

/**
 * Statistics events. There is no statistics service here, so each event goes to the log.
 */
public class Analytics {
    private static final String TAG = "Analytics";

    public static void trackEvent(String event) {
        Log.i(TAG, event);
    }

    public static void trackEventWithValue(String event, int value) {
        Log.i(TAG, event + "=" + value);
    }
}
