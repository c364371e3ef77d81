/*
 * Stores the application context statically, hands it to AdTabState, then registers
 * HomeLifecycleHelper so activity counting begins before any activity is created.
 */
package com.hd.baibiantxcam.backgrounds;

import android.app.Application;
import android.content.Context;

import com.admodule.ad.commerce.global.AdTabState;
import com.baibiantxcam.module.common.util.HomeLifecycleHelper;

public class BaibianApplication extends Application {
    public static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        AdTabState.setContext(this);
        HomeLifecycleHelper.getInstance().register(this);
    }
}
