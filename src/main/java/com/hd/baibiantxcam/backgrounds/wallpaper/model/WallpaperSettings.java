package com.hd.baibiantxcam.backgrounds.wallpaper.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The wallpaper that the user set, kept in its own preferences file.
 */
public class WallpaperSettings {
    private final SharedPreferences prefs;

    private WallpaperSettings(Context context) {
        prefs = context.getSharedPreferences("wallpaper_settings", Context.MODE_PRIVATE);
    }

    public static WallpaperSettings getInstance(Context context) {
        return new WallpaperSettings(context);
    }

    /**
     * True while no wallpaper has been set.
     */
    public boolean isEmpty() {
        return prefs.getAll().isEmpty();
    }
}
