package com.baibiantxcam.module.common.base.activity;

import com.baibiantxcam.module.common.base.titlebar.TitleBarViews;

/**
 * The title bar that a CommonActivity shows above its content.
 */
public interface INavigationBar {

    enum NavigationBarStyle {
        NONE, NORMAL
    }

    NavigationBarStyle getNavigationBarStyle();

    /**
     * Called for the NORMAL style with the views of the bar.
     */
    void initNavigationBar(TitleBarViews titleBarViews);
}
