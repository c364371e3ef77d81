package com.baibiantxcam.module.common.adhelper;

/**
 * Stand-in for the list info-flow ad's preload; there is no ad service here.
 */
public class AbHelperListInfoFlow {

    public static void preload() {
    }
}
