/*
 * Counts the application's started activities across start and stop. When the count drops to zero,
 * it marks the app as in the background. The next start clears that mark, and it calls onTriggered
 * only when enabled, a callback is set and that callback's isRootActivity() is true. register must
 * run before any counting happens.
 */
package com.baibiantxcam.module.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Calls its callback when the app comes back to the foreground after all its activities were
 * stopped, as after the Home key.
 */
public class HomeLifecycleHelper implements Application.ActivityLifecycleCallbacks {
    private static final HomeLifecycleHelper INSTANCE = new HomeLifecycleHelper();
    private boolean enabled;
    private Callback callback;
    private int startedCount;
    private boolean inBackground;

    public interface Callback {
        boolean onTriggered();

        boolean isRootActivity();
    }

    public static HomeLifecycleHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Starts counting the application's activities.
     */
    public void register(Application application) {
        // Starts from zero so the count matches activities started after registration.
        startedCount = 0;
        inBackground = false;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (inBackground) {
            inBackground = false;
            if (enabled && callback != null && callback.isRootActivity()) {
                // The boolean that onTriggered returns is not used here.
                callback.onTriggered();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // Moving between two activities never reaches zero, because Android starts the new one
        // before stopping the old one. Example: counts go 1, 2, then 1 after the old one stops.
        // Only when the last activity stops does the count reach 0 and mark the background.
        inBackground = startedCount == 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
