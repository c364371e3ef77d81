/*
 * Reads and writes booleans in the app's private "common_prefs" file; each getInstance call wraps
 * that same named file, so the wrapper holds no state of its own.
 */
package com.baibiantxcam.module.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences.
 */
public class CommonPrefs {
    private final SharedPreferences prefs;

    private CommonPrefs(Context context) {
        prefs = context.getSharedPreferences("common_prefs", Context.MODE_PRIVATE);
    }

    public static CommonPrefs getInstance(Context context) {
        return new CommonPrefs(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() writes to disk in the background, but getBoolean sees the new value at once.
        prefs.edit().putBoolean(key, value).apply();
    }
}
