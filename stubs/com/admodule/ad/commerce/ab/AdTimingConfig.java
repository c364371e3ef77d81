package com.admodule.ad.commerce.ab;

/**
 * Stand-in for the ad SDK's remote timing of the tab-switch ad.
 */
public class AdTimingConfig {
    private static final AdTimingConfig INSTANCE = new AdTimingConfig();
    public boolean tabAdEnabled = true;
    /**
     * Seconds between two tab-switch ads.
     */
    public int tabAdInterval = 30;

    public static AdTimingConfig getInstance() {
        return INSTANCE;
    }

    public boolean isTabAdEnabled() {
        return tabAdEnabled;
    }

    public int getTabAdInterval() {
        return tabAdInterval;
    }
}
