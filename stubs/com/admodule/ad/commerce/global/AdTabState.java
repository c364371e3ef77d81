package com.admodule.ad.commerce.global;

import android.content.Context;

/**
 * Stand-in for the ad SDK's global state: the home's tab and the application context.
 */
public class AdTabState {
    public static int currentTab;
    private static Context context;

    public static void setContext(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getContext() {
        return context;
    }
}
