package com.baibiantxcam.module.common.util;

public class AdTimestamps {
    /**
     * When the last tab-switch ad was shown, in milliseconds.
     */
    public static long sLastLoadTime;
}
