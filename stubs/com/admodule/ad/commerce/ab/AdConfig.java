package com.admodule.ad.commerce.ab;

/**
 * Stand-in for the ad SDK's remote ad ids: fixed, distinct ids.
 */
public class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public int getHomeAdPosition() {
        return 1;
    }

    public int getTabSwitchAdId() {
        return 2;
    }

    public int getExitAdId() {
        return 3;
    }

    public int getActivityResultAdId() {
        return 4;
    }
}
