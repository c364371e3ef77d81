package com.admodule.ad.commerce.ab;

/**
 * Stand-in for the ad SDK's remote A/B switches, on by default.
 */
public class AdSwitchConfig {
    private static final AdSwitchConfig INSTANCE = new AdSwitchConfig();
    public boolean wallpaperTabEnabled = true;
    public boolean bottomNavigationEnabled = true;

    public static AdSwitchConfig getInstance() {
        return INSTANCE;
    }

    public boolean isWallpaperTabEnabled() {
        return wallpaperTabEnabled;
    }

    public boolean isBottomNavigationEnabled() {
        return bottomNavigationEnabled;
    }
}
