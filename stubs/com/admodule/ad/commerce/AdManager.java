package com.admodule.ad.commerce;

import android.util.Log;

/**
 * Stand-in for the ad SDK's manager: it holds no ads and logs each call.
 */
public class AdManager {

    public static void destroy(int position) {
        Log.i("AdStandIn", "destroy " + position);
    }

    public static void showPendingAd() {
        Log.i("AdStandIn", "showPendingAd");
    }
}
