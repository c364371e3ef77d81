package com.admodule.ad.commerce.ab.base;

import android.content.Context;

import com.baibiantxcam.module.common.CommonPrefs;

/**
 * Stand-in for the ad SDK's preferences: the app's own, CommonPrefs.
 */
public class SharedPrefs {

    public static CommonPrefs getInstance(Context context) {
        return CommonPrefs.getInstance(context);
    }
}
