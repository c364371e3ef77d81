package com.admodule.ad.commerce;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import flow.frame.ad.requester.AdRequester;

/**
 * Stand-in for the ad SDK's loader: one requester per ad id, and ads that have nothing to show.
 */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();
    private final Map<Integer, AdRequester> requesters = new HashMap<>();

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public AdRequester getRequester(Activity activity, int id) {
        AdRequester requester = requesters.get(id);
        if (requester == null) {
            requester = new AdRequester();
            requesters.put(id, requester);
        }
        return requester;
    }

    /**
     * Uses up the loaded requester of the id, shown and closed at once; false when none is loaded.
     */
    public boolean showAd(Activity activity, int id, AdRequester.AdListenerAdapter listener) {
        AdRequester requester = getRequester(activity, id);
        if (!requester.isLoaded()) {
            return false;
        }
        requester.destroy();
        Log.i("AdStandIn", "showAd " + id);
        listener.onAdShown(requester);
        listener.onAdClosed(requester);
        return true;
    }
}
