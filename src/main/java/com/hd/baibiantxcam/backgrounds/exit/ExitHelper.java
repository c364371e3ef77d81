package com.hd.baibiantxcam.backgrounds.exit;

import com.baibiantxcam.module.common.util.HomeLifecycleHelper;

public class ExitHelper {

    /**
     * On leaving the app: the finished home is no longer called back.
     */
    public static void onExit() {
        HomeLifecycleHelper.getInstance().setEnabled(false);
        HomeLifecycleHelper.getInstance().setCallback(null);
    }
}
